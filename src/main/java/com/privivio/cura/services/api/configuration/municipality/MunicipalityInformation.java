/*
 * Carries a municipality's identifying strings: the same code and system values as
 * MunicipalityConfiguration, plus name, EAN and CVR. All are final and assigned once in the
 * constructor Jackson uses, so an instance never changes after it is created; each getter returns
 * its stored value unchanged.
 */
package com.privivio.cura.services.api.configuration.municipality;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class MunicipalityInformation implements Serializable {

    private final String municipalityName;
    private final String municipalityEan;
    private final String municipalityCvr;
    private final String municipalityCode;
    private final String municipalitySystem;

    /**
     * Constructor of the MunicipalityInformation.
     */
    @JsonCreator
    public MunicipalityInformation(String municipalityName, String municipalityEan, String municipalityCvr, String municipalityCode, String municipalitySystem) {
        // Parameter order is name, EAN, CVR, code, system, so any caller passing values by
        // position must keep exactly this order or fields end up swapped.
        this.municipalityName = municipalityName;
        this.municipalityEan = municipalityEan;
        this.municipalityCvr = municipalityCvr;
        this.municipalityCode = municipalityCode;
        this.municipalitySystem = municipalitySystem;
    }

    public String getMunicipalityCode() {
        return municipalityCode;
    }

    public String getMunicipalitySystem() {
        return municipalitySystem;
    }

    public String getMunicipalityName() {
        return municipalityName;
    }

    public String getMunicipalityEan() {
        return municipalityEan;
    }

    public String getMunicipalityCvr() {
        return municipalityCvr;
    }
}
