package com.privivio.cura.services.api.configuration.requestdecision;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the request decision entries in a list that starts empty. The getter exposes the live
 * list, so callers can add to it.
 */
public class RequestDecisionsConfiguration implements Serializable {

    private final List<RequestDecisionConfiguration> requestDecisionConfigurations;

    @JsonCreator
    public RequestDecisionsConfiguration() {
        this.requestDecisionConfigurations = new ArrayList<>();
    }

    public List<RequestDecisionConfiguration> getRequestDecisionConfigurations() {
        return requestDecisionConfigurations;
    }

    /**
     * Check if the supplied case type is found in the configured request decisions.
     *
     * @param caseType The case type.
     * @return true if the case type was found, otherwise false.
     */
    public boolean contains(String caseType) {
        for (RequestDecisionConfiguration requestDecisionConfiguration : requestDecisionConfigurations) {
            if (requestDecisionConfiguration.getCaseType().equals(caseType)) {
                return true;
            }
        }
        return false;
    }
}
