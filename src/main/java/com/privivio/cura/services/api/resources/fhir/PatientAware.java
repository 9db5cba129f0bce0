package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.primitive.IdDt;

/**
 * A resource that carries a reference to a patient, which callers can read and replace through
 * this interface.
 */
public interface PatientAware extends IResource {

    /**
     * Gets the reference to the patient linked to the resource.
     * @return the reference to the patient linked to the resource
     */
    IdDt getPatientReference();

    /**
     * Sets the reference to the patient linked to the resource.
     * @param patientReference reference to the patient linked to the resource
     */
    void setPatientReference(IdDt patientReference);

}
