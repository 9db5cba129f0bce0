/*
 * Holds the street name, house identifier, street identifier and municipality code of one address,
 * as AddressParser fills them in from a CuraAddress. Lombok generates every getter. Only
 * municipalityCode gets a Lombok setter; the other three fields have hand-written setters.
 * Equality and hashing cover all four fields, so two inputs built from the same address compare
 * equal.
 */
package com.privivio.cura.services.api.integration.addressinfo;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
public class AddressInfoInput {

    private String streetName;
    private String houseIdentifier;
    private String streetIdentifier;

    @Setter
    @Getter
    private String municipalityCode;

    public AddressInfoInput() {
    }

    public AddressInfoInput(String streetName, String houseIdentifier) {
        this.streetName = streetName;
        this.houseIdentifier = houseIdentifier;
    }

    /**
     * The fourth parameter is stored in municipalityCode even though its name differs.
     */
    public AddressInfoInput(String streetName, String houseIdentifier, String streetIdentifier, String municipalityIdentifier) {
        this.streetName = streetName;
        this.houseIdentifier = houseIdentifier;
        this.streetIdentifier = streetIdentifier;
        this.municipalityCode = municipalityIdentifier;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setHouseIdentifier(String houseIdentifier) {
        this.houseIdentifier = houseIdentifier;
    }

    public void setStreetIdentifier(String streetIdentifier) {
        this.streetIdentifier = streetIdentifier;
    }


    /**
     * Requires exactly the same class and compares each field null-safely, so two inputs whose
     * fields are all null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressInfoInput that = (AddressInfoInput) o;
        return Objects.equals(streetName, that.streetName)
                && Objects.equals(houseIdentifier, that.houseIdentifier)
                && Objects.equals(streetIdentifier, that.streetIdentifier)
                && Objects.equals(municipalityCode, that.municipalityCode);
    }

    /**
     * Hashes the same four fields as equals, so changing a field after the object is put in a
     * hash-based set or map changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(streetName, houseIdentifier, streetIdentifier, municipalityCode);
    }

    @Override
    public String toString() {
        return "AddressInfoInput{streetName='" + streetName + "', houseIdentifier='" + houseIdentifier
                + "', streetIdentifier='" + streetIdentifier + "', municipalityCode='" + municipalityCode + "'}";
    }
}
