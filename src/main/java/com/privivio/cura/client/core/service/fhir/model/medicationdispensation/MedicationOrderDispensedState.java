package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

/**
 * Represents the dispensed state of a medication order.
 */
public enum MedicationOrderDispensedState
{
    /**
     * State used to represent a medication order that hasn't been dispensed.
     */
    NOT_DISPENSED,
    /**
     * State used to represent a medication order that cannot be dispensed at current moment. 
     */
    CANNOT_DISPENSE,
    /**
     * State used to represent a medication order that has been fully dispensed.
     */
    DISPENSED,
    /**
     * State used to represent a medication order that has been partially dispensed.  
     */
    PARTIALLY_DISPENSED,
    /**
     * State used to represent a medication order that has been handled.
     */
    HANDLED;
}
