/*
 * Carries a single municipality code as a string, set through the constructor or the setter; the
 * no-argument constructor leaves it null until setMunicipalityCode is called.
 */
package com.privivio.cura.services.api.integration.dawa;

public class PostalCodesInput {

    private String municipalityCode;

    public PostalCodesInput() {}

    public PostalCodesInput(String municipalityCode) {
        this.municipalityCode = municipalityCode;
    }


    public void setMunicipalityCode(String municipalityCode) {
        this.municipalityCode = municipalityCode;
    }

    public String getMunicipalityCode() {
        return municipalityCode;
    }
}
