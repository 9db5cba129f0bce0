/*
 * Carries one case-type string for drug-abuse cases, with no setter, so the value is set only at
 * construction.
 */
package com.privivio.cura.services.api.configuration.smdb;

import java.io.Serializable;

public class DrugAbuseCaseConfiguration implements Serializable {

    private String caseType;

    /**
     * The no-arg constructor leaves caseType null.
     */
    public DrugAbuseCaseConfiguration() {
    }

    public DrugAbuseCaseConfiguration(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseType() {
        return caseType;
    }

    @Override
    public String toString() {
        return "DrugAbuseCaseConfiguration{" +
            "caseType='" + caseType + '\'' +
            '}';
    }
}
