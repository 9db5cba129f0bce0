package com.privivio.cura.services.api.configuration.childrenandyouth;

import java.io.Serializable;

/**
 * Configuration of case types that use the children and youth understanding of a Case
 */
public class ChildrenAndYouthCaseConfiguration implements Serializable {

    /**
     * The field has no setter, so the no-arg constructor leaves it null unless it is filled by
     * reflection.
     */
    private String caseType;

    public ChildrenAndYouthCaseConfiguration() {
    }

    public ChildrenAndYouthCaseConfiguration(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseType() {
        return caseType;
    }

    @Override
    public String toString() {
        // The opening quote before the value is never closed in the output.
        return "ChildrenAndYouthCaseConfiguration{" +
            "caseType='" + caseType +
            '}';
    }
}
