package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

/**
 * How a medication order is dispensed.
 */
public enum MedicationOrderDispensationTypeEnum
{
    /**
     * Pill dispensation type
     */
    PILLBOX_DISPENSED,
    /**
     * Dosage bag type
     */
    DOSAGE_BAG_DISPENSED,
    /**
     * No dispensed type selected
     */
    NON_DISPENSED,
    /**
     * PN Medication dispensed type selected
     */
    PN_MEDICATION;
}
