/*
 * Holds a free-text query, a municipality code and the flag allowAccessAddress for an address
 * search. All three can be set at construction or changed later through setters.
 */
package com.privivio.cura.services.api.integration.dawa;

public class SearchAddressesInput {

    private String queryString;
    private String municipalityCode;
    private boolean allowAccessAddress;

    /**
     * Leaves queryString and municipalityCode null and allowAccessAddress false.
     */
    public SearchAddressesInput() {}

    public SearchAddressesInput(String queryString, String municipalityCode, boolean allowAccessAddress) {
        this.queryString = queryString;
        this.municipalityCode = municipalityCode;
        this.allowAccessAddress = allowAccessAddress;
    }

    /**
     * Variant without a municipality code: that field stays null here, so readers of
     * getMunicipalityCode must handle null.
     */
    public SearchAddressesInput(String queryString, boolean allowAccessAddress) {
        this.queryString = queryString;
        this.allowAccessAddress = allowAccessAddress;
    }

    public String getQueryString() {
        return queryString;
    }

    public String getMunicipalityCode() {
        return municipalityCode;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setMunicipalityCode(String municipalityCode) {
        this.municipalityCode = municipalityCode;
    }

    public boolean isAllowAccessAddress() {
        return allowAccessAddress;
    }

    public void setAllowAccessAddress(boolean allowAccessAddress) {
        this.allowAccessAddress = allowAccessAddress;
    }
}
