/*
 * Holds one case type string used as an entry of RequestDecisionsConfiguration, whose contains
 * method compares each entry's case type to a given one with equals.
 */
package com.privivio.cura.services.api.configuration.requestdecision;

import java.io.Serializable;

public class RequestDecisionConfiguration implements Serializable {

    /**
     * Stays null when the no-argument constructor is used.
     */
    private String caseType;

    /**
     * Constructor of the RequestDecisionConfiguration.
     */
    public RequestDecisionConfiguration() {
    }

    /**
     * Constructor of the RequestDecisionConfiguration.
     *
     * @param caseType The case type.
     */
    public RequestDecisionConfiguration(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseType() {
        return caseType;
    }

    @Override
    public String toString() {
        return "RequestDecisionConfiguration{" +
                "caseType='" + caseType + '}';
    }
}
