/*
 * Exposes the patient reference of a social functioning assessment, plus the search parameter name
 * used to query by patient.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public interface SocialFunctioningAssessment extends Identifiable {
	
	/**
	 * The declared search path is Condition.patient, not a path on this assessment's own resource
	 * type.
	 */
	@SearchParamDefinition(name="patient", path="Condition.patient")
	public static final String SP_PATIENT = "patient";

	public Reference<CuraCitizen> getPatient();
	
}
