/*
 * Wraps a single case type string as one entry of the list kept by AlcoholAbuseCasesConfiguration.
 */
package com.privivio.cura.services.api.configuration.nab;

import java.io.Serializable;

public class AlcoholAbuseCaseConfiguration implements Serializable {

    /**
     * Not final, so the no-argument constructor can leave it null, and getCaseType then returns
     * null.
     */
    private String caseType;

    /**
     * Constructor of the AlcoholAbuseCaseConfiguration.
     */
    public AlcoholAbuseCaseConfiguration() {
    }

    /**
     * Constructor of the AlcoholAbuseCaseConfiguration.
     *
     * @param caseType The case type.
     */
    public AlcoholAbuseCaseConfiguration(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseType() {
        return caseType;
    }

    @Override
    public String toString() {
        // The value is quoted, so a null case type prints as caseType='null'.
        return "AlcoholAbuseCaseConfiguration{" +
                "caseType='" + caseType + '\'' +
                '}';
    }
}
