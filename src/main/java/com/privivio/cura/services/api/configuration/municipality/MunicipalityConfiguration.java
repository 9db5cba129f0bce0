/*
 * Holds a code and a municipality system value, both final and set once in the constructor that
 * Jackson uses to build instances; the getters return them unchanged.
 */
package com.privivio.cura.services.api.configuration.municipality;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class MunicipalityConfiguration implements Serializable {

    private final String code;
    private final String municipalitySystem;

    /**
     * Constructor of the MunicipalityConfiguration.
     */
    @JsonCreator
    public MunicipalityConfiguration(String code, String municipalitySystem) {
        // Values are stored as given, with no null or blank checks.
        this.code = code;
        this.municipalitySystem = municipalitySystem;
    }

    public String getCode() {
        return code;
    }

    public String getMunicipalitySystem() {
        return municipalitySystem;
    }
}
