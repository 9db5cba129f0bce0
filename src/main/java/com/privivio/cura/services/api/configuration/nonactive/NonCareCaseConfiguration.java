/*
 * Holds one case type string as an entry of NonCareCasesConfiguration's list; the no-argument
 * constructor leaves it null.
 */
package com.privivio.cura.services.api.configuration.nonactive;

import java.io.Serializable;

public class NonCareCaseConfiguration implements Serializable {

    private String caseType;

    /**
     * Constructor of the NonCareCaseConfiguration.
     */
    public NonCareCaseConfiguration() {
    }

    /**
     * Constructor of the NonCareCaseConfiguration.
     *
     * @param caseType The case type.
     */
    public NonCareCaseConfiguration(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseType() {
        return caseType;
    }

    @Override
    public String toString() {
        // A null case type is printed as the text null by string concatenation.
        return "NonCareCaseConfiguration{" +
                "caseType='" + caseType + '}';
    }
}
