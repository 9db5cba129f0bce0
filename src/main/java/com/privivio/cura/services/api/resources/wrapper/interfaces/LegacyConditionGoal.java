package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Goal wrapper contract with citizen and unfinished accessors. The citizen is reached through the
 * Goal subject.
 */
public interface LegacyConditionGoal extends Identifiable {
	
	/**
	 * SP_ constants are search parameter names. The annotation maps each name to its path in the
	 * Goal resource.
	 */
	@SearchParamDefinition(name = "Goal-subject", path = "Goal.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * The parameter name is hyphenated, while the path it maps to is dotted.
	 */
	@SearchParamDefinition(name = "Goal-unfinished-practitioner", path = "Goal.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

    /**
     * Parameter for subject searches. Its name must equal SP_SUBJECT, while the getters below call
     * the subject the citizen.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

	/**
	 * Makes a search also return the referenced subject.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Goal:subject");
	
    /**
     * Its name must equal SP_UNFINISHED_PRACTITIONER.
     */
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");
	
	/**
	 * Makes a search also return the practitioner referenced from the unfinished element.
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Goal:unfinished.practitioner");

	
    /**
     * Returns the FHIR Reference to the CuraCitizen instance that participates in the
     * context of the LegacyConditionGoal, meaning the LegacyConditionGoal
     * refers to the CuraCitizen.
     * 
     * @return The FHIR Reference to the CuraCitizen instance that participates
     *         in the context of the LegacyConditionGoal instance,
     *         meaning the LegacyConditionGoal refers to the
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
     * Sets the LegacyConditionGoal fhir wrapper instance's context to the
     * CuraCitizen referred to by the given Reference instance, meaning the
     * LegacyConditionGoal refers to the CuraCitizen.
     * 
     * @param value
     *            - The Reference to the CuraCitizen that participates in the
     *            context of the LegacyConditionGoal wrapper instance.
     * @return - the LegacyConditionGoal wrapper instance that the method was
     *         invoked on.
     */
	public LegacyConditionGoal setCitizen(Reference<CuraCitizen> value);

    /**
     * Sets the LegacyConditionGoal fhir wrapper instance's 
     * unfinished field to the given CuraUnfinished instance.
     * 
     * @param curaUnfinished
     *            - The CuraUnfinished instance to be set on the wrapped BaseDt instance.
     * @return A handle to the LegacyConditionGoal fhir wrapper instance.
     */
	public LegacyConditionGoal setUnfinished(CuraUnfinished curaUnfinished);

}
