/*
 * Collects the criteria for a street name lookup: a street name, a post code, a municipality code
 * and an optional house number range given as two strings. The three constructors let callers
 * supply none of these, the first three, or all five. Every field also has a setter, so any field
 * may still be null when the object is read.
 */
package com.privivio.cura.services.api.integration.dawa;

public class StreetNamesInput {

    private String streetName;
    private String postCode;
    private String municipalityCode;
    private String houseNumberFrom;
    private String houseNumberTo;

    public StreetNamesInput() {
    }

    /**
     * The house number bounds stay null here; use the five-argument constructor or the setters to
     * give a range.
     */
    public StreetNamesInput(String streetName, String postCode, String municipalityCode) {
        this.streetName = streetName;
        this.postCode = postCode;
        this.municipalityCode = municipalityCode;
    }

    /**
     * houseNumberFrom and houseNumberTo are stored as plain strings, so no numeric order between
     * them is checked here.
     */
    public StreetNamesInput(String streetName, String postCode, String municipalityCode, String houseNumberFrom, String houseNumberTo) {
        this.streetName = streetName;
        this.postCode = postCode;
        this.municipalityCode = municipalityCode;
        this.houseNumberFrom = houseNumberFrom;
        this.houseNumberTo = houseNumberTo;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getHouseNumberFrom() {
        return houseNumberFrom;
    }

    public void setHouseNumberFrom(String houseNumber) {
        this.houseNumberFrom = houseNumber;
    }

    public String getHouseNumberTo() {
        return houseNumberTo;
    }

    public void setHouseNumberTo(String houseNumber) {
        this.houseNumberTo = houseNumber;
    }

    public String getMunicipalityCode() {
        return municipalityCode;
    }

    public void setMunicipalityCode(String municipalityCode) {
        this.municipalityCode = municipalityCode;
    }

}
