package com.privivio.cura.client.component.assessmentconditions.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

/**
 * Navigation parameter for edit area that extends {@link EditNavigationParameter}.
 */
public class AssessmentConditionsEditAreaNavigationParameter extends EditNavigationParameter {

    /**
     * Kept next to the resource ID so the edit screen knows whether to copy follow up and last
     * assessed down to the conditions.
     */
    private boolean allowPropagateFollowUpAndLastAssessed;

    /**
     * @param id Resource ID for the area to edit.
     * @param allowPropagateFollowUpAndLastAssessed Whether follow up and last assessed are to be propagated to conditions.
     */
    public AssessmentConditionsEditAreaNavigationParameter(IdDt id, boolean allowPropagateFollowUpAndLastAssessed){
        // The base class holds the ID of the area being edited.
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
