package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

/**
 * State of a medication effectuation. Can be active or empty.
 */
public enum MedicationEffectuationState
{
    /**
     * State used to represent that the effectuation is active
     */
    ACTIVE, 
    /**
     * Empty medication state.
     */
    EMPTY;
}
