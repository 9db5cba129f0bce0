/*
 * Serializable bean holding a depot address as three free strings: city, street with number and
 * postal code, with no parsing or validation.
 */
package com.privivio.cura.services.api.configuration.aid.serviceinspection;

import java.io.Serializable;

/**
 * The address of the depot that service inspections are made from.
 */
public class DepotAddress implements Serializable {
    private String city;
    private String streetWithNumber;
    /**
     * A String, so leading zeros and letters are kept as given; nothing checks its format.
     */
    private String postalCode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreetWithNumber() {
        return streetWithNumber;
    }

    public void setStreetWithNumber(String streetWithNumber) {
        this.streetWithNumber = streetWithNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
