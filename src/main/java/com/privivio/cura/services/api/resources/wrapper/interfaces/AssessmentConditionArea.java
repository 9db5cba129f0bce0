package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Assessment condition areas are defined by the FHIR Condition resource, as
 * specified by the CURA implementation guide.
 * 
 */
public interface AssessmentConditionArea extends Identifiable {
	
	/**
	 * SP_ constants are search parameter names. The annotation maps each name to its path in the
	 * Condition resource.
	 */
	@SearchParamDefinition(name = "Condition-code", path = "Condition.code")
	public static final String SP_CODE = "code";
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
	 * Include for the follow-up organization. No SP_ constant is declared here for that path.
	 */
	public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");

	/**
	 * Client-side token parameter for code searches. Its name must equal SP_CODE.
	 */
	public static final TokenClientParam CODE = new TokenClientParam("code");

    /**
     * Returns the FHIR Reference to the CuraCitizen instance that participates in the
     * context of the AssessmentConditionArea, meaning the AssessmentConditionArea
     * refers to the CuraCitizen.
     * 
     * @return The FHIR Reference to the CuraCitizen instance that participates
     *         in the context of the AssessmentConditionArea instance,
     *         meaning the AssessmentConditionArea refers to the
     *         CuraCitizen.
     */
	public Reference<CuraCitizen> getCitizen();

	/**
	 * Returns the {@link ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt} for the AssessmentConditionArea.
	 * @return The {@link ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt} for the AssessmentConditionArea.
	 */	
	public CodeableConceptDt getCode();
    
    /**
     * Sets the AssessmentConditionArea fhir wrapper instance's context to the
     * CuraCitizen referred to by the given Reference instance, meaning the
     * AssessmentConditionArea refers to the CuraCitizen.
     * 
     * @param value
     *            - The Reference to the CuraCitizen that participates in the
     *            context of the AssessmentConditionArea wrapper instance.
     * @return - the AssessmentConditionArea wrapper instance that the method was
     *         invoked on.
     */
	public AssessmentConditionArea setCitizen(Reference<CuraCitizen> value);

    /**
     * Sets the AssessmentConditionArea fhir wrapper instance's 
     * code to the given codeableConcept
     * 
     * @param code
     *            - The codeableConcept to be set on the wrapped BaseDt instance.
     * @return A handle to the AssessmentConditionArea fhir wrapper instance.
     */
	public AssessmentConditionArea setCode(CodeableConceptDt code);


}
