package com.privivio.cura.client.component.assessmentconditions.navigation;

/**
 * Navigation parameter for creating new area that extends {@link AssessmentConditionsCreateNavigationParameter}.
 */
public class AssessmentConditionsCreateAreaNavigationParameter extends AssessmentConditionsCreateNavigationParameter{

    /**
     * Fixed at construction; there is no setter, so a new parameter is needed to change it.
     */
    private boolean allowPropagateFollowUpAndLastAssessed;

    public AssessmentConditionsCreateAreaNavigationParameter(String code, boolean allowPropagateFollowUpAndLastAssessed){
        // The code is kept by the base class and read back through getCode().
        super(code);
        this.allowPropagateFollowUpAndLastAssessed = allowPropagateFollowUpAndLastAssessed;
    }

    /**
     * @return Returns true if follow up and last assessed are to be propagated to conditions; otherwise, false.
     */
    public boolean getAllowPropagateFollowUpAndLastAssessed(){
        return allowPropagateFollowUpAndLastAssessed;
    }
}
