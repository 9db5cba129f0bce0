/*
 * Pairs one medication order with the kind of dispensation chosen for it, such as pillbox, dosage
 * bag, non-dispensed or PN medication; both values are fixed at construction and only read
 * afterwards.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.io.Serializable;

/**
 * A medication order together with its dispensation type.
 */
public class MedicationOrderWithDispensationType implements Serializable
{
    private final MedicationOrder medicationOrder;

    private final MedicationOrderDispensationTypeEnum type;

    public MedicationOrderWithDispensationType(MedicationOrder medicationOrder, MedicationOrderDispensationTypeEnum type)
    {
        this.medicationOrder = medicationOrder;
        this.type = type;
    }

    public MedicationOrder getMedicationOrder()
    {
        return medicationOrder;
    }

    public MedicationOrderDispensationTypeEnum getType()
    {
        return type;
    }
}
