/*
 * Serializable holder for a citizen's address lines, city, postal code and protection flag, filled
 * through chained add methods that each return this.
 */
package com.privivio.cura.services.api.aiddepot;

import java.io.Serializable;
import java.util.List;

public class AidCitizenAddressDTO implements Serializable {

    private List<String> addressLines;
    private String city;
    private String postalCode;

    /**
     * Primitive, so the flag is false until addIsAddressProtected sets it.
     */
    private boolean isAddressProtected;

    public List<String> getAddressLines() {
        return addressLines;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public boolean isAddressProtected() {
        return isAddressProtected;
    }

    public AidCitizenAddressDTO addAddressLines(List<String> addressLines) {
        // Stores the given list reference itself, so later changes to that list show through
        // getAddressLines.
        this.addressLines = addressLines;
        return this;
    }

    public AidCitizenAddressDTO addCity(String city) {
        this.city = city;
        return this;
    }

    public AidCitizenAddressDTO addPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public AidCitizenAddressDTO addIsAddressProtected(boolean isAddressProtected) {
        this.isAddressProtected = isAddressProtected;
        return this;
    }
}
