/*
 * Serializable holder for a citizen's identity, contact details, nested AidCitizenAddressDTO and
 * deceased flag, built by chaining the add methods, each of which sets one field and returns this.
 */
package com.privivio.cura.services.api.aiddepot;

import java.io.Serializable;

public class AidCitizenDetailsDTO implements Serializable {
    private String id;
    private String cprNumber;
    private String givenName;
    private String familyName;
    private String phoneNumber;

    /**
     * Serialization of this DTO includes the address, which is possible because
     * AidCitizenAddressDTO is itself Serializable.
     */
    private AidCitizenAddressDTO address;

    /**
     * Primitive, so a citizen counts as not deceased unless addDeceased(true) is called.
     */
    private boolean deceased;

    public String getId() {
        return id;
    }

    public String getCprNumber() {
        return cprNumber;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public AidCitizenAddressDTO getAddress() {
        return address;
    }

    public boolean isDeceased() {
        return deceased;
    }

    /**
     * Returning this lets calls chain, as in new
     * AidCitizenDetailsDTO().addId(id).addGivenName(name).
     */
    public AidCitizenDetailsDTO addId(String id) {
        this.id = id;
        return this;
    }

    public AidCitizenDetailsDTO addCprNumber(String cprNumber) {
        this.cprNumber = cprNumber;
        return this;
    }

    public AidCitizenDetailsDTO addGivenName(String givenName) {
        this.givenName = givenName;
        return this;
    }

    public AidCitizenDetailsDTO addFamilyName(String familyName) {
        this.familyName = familyName;
        return this;
    }

    public AidCitizenDetailsDTO addPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public AidCitizenDetailsDTO addAddress(AidCitizenAddressDTO address) {
        this.address = address;
        return this;
    }

    public AidCitizenDetailsDTO addDeceased(boolean deceased) {
        this.deceased = deceased;
        return this;
    }
}
