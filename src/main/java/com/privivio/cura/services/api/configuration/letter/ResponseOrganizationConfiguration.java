/*
 * Names a standard unit and a list of alternative receivers, both final and set only through the
 * annotated constructor.
 */
package com.privivio.cura.services.api.configuration.letter;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class ResponseOrganizationConfiguration implements Serializable {

    private final String standardUnit;

    private final List<String> alternativeReceivers;

    @JsonCreator
    public ResponseOrganizationConfiguration(String standardUnit, List<String> alternativeReceivers) {
        this.standardUnit = standardUnit;
        this.alternativeReceivers = alternativeReceivers;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    /**
     * Returns the constructor's list reference unchanged, so it is null whenever null was passed.
     */
    public List<String> getAlternativeReceivers() {
        return alternativeReceivers;
    }

}
