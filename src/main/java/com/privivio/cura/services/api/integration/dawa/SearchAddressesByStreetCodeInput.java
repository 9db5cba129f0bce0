/*
 * Bundles a numeric municipality code, a numeric street code and a house number string into one
 * mutable parameter object, with a getter and setter for each value.
 */
package com.privivio.cura.services.api.integration.dawa;

public class SearchAddressesByStreetCodeInput {

    private int municipalityCode;
    private int streetCode;
    private String houseNumber;


    /**
     * Takes the street code first and the municipality code second, the reverse of the field
     * order. Both are int, so the compiler cannot catch a swapped pair. There is no no-argument
     * constructor.
     */
    public SearchAddressesByStreetCodeInput(int streetCode, int municipalityCode, String houseNumber) {
        this.municipalityCode = municipalityCode;
        this.streetCode = streetCode;
        this.houseNumber = houseNumber;
    }

    public int getMunicipalityCode() {
        return municipalityCode;
    }

    public void setMunicipalityCode(int municipalityCode) {
        this.municipalityCode = municipalityCode;
    }


    public int getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(int streetCode) {
        this.streetCode = streetCode;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
}
