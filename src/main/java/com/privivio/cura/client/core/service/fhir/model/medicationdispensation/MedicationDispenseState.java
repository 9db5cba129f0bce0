/*
 * The two dispense states the model uses, which map to IN_PROGRESS and STOPPED.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

public enum MedicationDispenseState {
    ACTIVE,
    STOPPED
}
