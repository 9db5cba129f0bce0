package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Condition wrapper contract with citizen and unfinished accessors. It exposes no code.
 */
public interface LegacyConditionArea extends Identifiable {
	
	/**
	 * SP_ constants are search parameter names. The annotation maps each name to its path in the
	 * Condition resource.
	 */
	@SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
	public static final String SP_PATIENT = "patient";
	/**
	 * The parameter name is hyphenated, while the path it maps to is dotted.
	 */
	@SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

    /**
     * Client-side parameter for patient searches. Its name must equal SP_PATIENT.
     */
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");

	/**
	 * Makes a search also return the referenced citizen.
	 */
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");
	
    /**
     * Its name must equal SP_UNFINISHED_PRACTITIONER.
     */
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");
	
	/**
	 * Makes a search also return the practitioner referenced from the unfinished element.
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");

    /**
     * Returns the FHIR Reference to the CuraCitizen instance that participates in the
     * context of the LegacyConditionArea, meaning the LegacyConditionArea
     * refers to the CuraCitizen.
     * 
     * @return The FHIR Reference to the CuraCitizen instance that participates
     *         in the context of the LegacyConditionArea instance,
     *         meaning the LegacyConditionArea refers to the
     *         CuraCitizen.
     */
	public Reference<CuraCitizen> getCitizen();

   /**
    * Returns the contained CuraUnfinished instance, which contains primarily information
    * regarding unfinished elements.
    * 
    * @return  - The contained CuraUnfinished instance, which contains primarily
    *         information regarding unfinished elements.
    */
    public CuraUnfinished getUnfinished();

    /**
     * Sets the LegacyConditionArea fhir wrapper instance's context to the
     * CuraCitizen referred to by the given Reference instance, meaning the
     * LegacyConditionArea refers to the CuraCitizen.
     * 
     * @param value
     *            - The Reference to the CuraCitizen that participates in the
     *            context of the LegacyConditionArea wrapper instance.
     * @return - the LegacyConditionArea wrapper instance that the method was
     *         invoked on.
     */
	public LegacyConditionArea setCitizen(Reference<CuraCitizen> value);

    /**
     * Sets the LegacyConditionArea fhir wrapper instance's 
     * unfinished field to the given CuraUnfinished instance.
     * 
     * @param curaUnfinished
     *            - The CuraUnfinished instance to be set on the wrapped BaseDt instance.
     * @return A handle to the LegacyConditionArea fhir wrapper instance.
     */
	public LegacyConditionArea setUnfinished(CuraUnfinished curaUnfinished);

}
