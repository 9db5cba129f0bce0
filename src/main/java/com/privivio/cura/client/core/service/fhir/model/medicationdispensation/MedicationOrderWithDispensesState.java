package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

/**
 * Represents the state of a prescription.
 * 
 * @see MedicationOrderDispensedState
 */
public enum MedicationOrderWithDispensesState
{
    /**
     * Valid medication order
     */
	VALID, 
	/**
	 * The remaining states have no documented meaning.
	 */
	NEW, 
	CHANGED, 
	DISCONTINUED;
}
