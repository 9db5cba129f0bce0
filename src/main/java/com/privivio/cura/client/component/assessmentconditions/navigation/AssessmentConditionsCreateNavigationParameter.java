package com.privivio.cura.client.component.assessmentconditions.navigation;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

/**
 * Navigation parameter for creating new entry that extends {@link CreateNavigationParameter}.
 */
public class AssessmentConditionsCreateNavigationParameter extends CreateNavigationParameter {
    /**
     * Passed through unchanged; nothing here checks it for null or empty values.
     */
    private final String code;

    public AssessmentConditionsCreateNavigationParameter(String code){
        this.code = code;
    }

    /**
     * @return Returns the specified code.
     */
    public String getCode(){
        return code;
    }
}
