package com.privivio.cura.client.component.assessmentconditions.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

/**
 * Navigation parameter for a read-only summary of an assessment area that extends {@link ReadOnlyNavigationParameter}.
 */
public class AssessmentConditionsReadOnlyAreaNavigationParameter extends ReadOnlyNavigationParameter {

    /**
     * Same flag as on the edit and create area parameters, so the read-only screen can pass it on
     * when it opens editing.
     */
    private boolean allowPropagateFollowUpAndLastAssessed;

    /**
     * @param id Resource ID for the area to view.
     * @param allowPropagateFollowUpAndLastAssessed Whether follow up and last assessed are to be propagated to conditions.
     */
    public AssessmentConditionsReadOnlyAreaNavigationParameter(IdDt id, boolean allowPropagateFollowUpAndLastAssessed){
        super(id);
        this.allowPropagateFollowUpAndLastAssessed = allowPropagateFollowUpAndLastAssessed;
    }

    /**
     * @return Returns true if follow up and last assessed are to be propagated to conditions; otherwise, false.
     */
    public boolean getAllowPropagateFollowUpAndLastAssessed(){
        return allowPropagateFollowUpAndLastAssessed;
    }
}
