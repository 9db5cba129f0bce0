package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
* The AssessmentConditionFollowup interface follows the FHIR Condition element
* and gives access to its follow-up information.
*/
public interface AssessmentConditionFollowup extends Identifiable {
	
	/**
	 * Search parameter names here use dotted follow-up paths. The annotation name uses hyphens in
	 * their place.
	 */
	@SearchParamDefinition(name = "Condition-followUp-followupDate", path = "Condition.followUp.followupDate")
	public static final String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";
	@SearchParamDefinition(name = "Condition-followUp-responsibleFollowupOrganization", path = "Condition.followUp.responsibleFollowupOrganization")
	public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";
	@SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
	public static final String SP_PATIENT = "patient";

    /**
     * Client-side parameter for patient searches. Its name must equal SP_PATIENT.
     */
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");

	/**
	 * Makes a search also return the referenced citizen.
	 */
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * Its name must equal SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION.
     */
    public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam("followUp.responsibleFollowupOrganization");

	/**
	 * Makes a search also return the organization responsible for the follow-up.
	 */
	public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");

	/**
	 * Date parameter for follow-up date searches. Its name must equal SP_FOLLOWUP_FOLLOWUPDATE.
	 */
	public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam("followUp.followupDate");

    /**
     * Returns the FHIR Reference to the CuraCitizen instance that participates in the
     * context of the AssessmentConditionFollowup wrapper instance, meaning the
     * AssessmentConditionFollowup wrapper instance refers to the CuraCitizen.
     * 
     * @return The FHIR Reference to the CuraCitizen instance that participates
     *         in the context of the AssessmentConditionFollowup wrapper instance,
     *         meaning the AssessmentConditionFollowup wrapper instance refers to the
     *         CuraCitizen.
     */
	public Reference<CuraCitizen> getCitizen();

	/**
	 * Returns the code of the condition.
	 */
	public CodeableConceptDt getCode();

    /**
     * Returns the follow-up information. This contract has getters only.
     */
    public FollowUp getFollowUp();

	/**
	 * Returns the area as a Coding. This contract has getters only, with no matching setter.
	 */
	public Coding getArea();

}
