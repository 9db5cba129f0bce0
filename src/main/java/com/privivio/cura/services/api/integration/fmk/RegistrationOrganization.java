/*
 * Holds an organization's identifiers, name and contact details as a value object. Only id and
 * name are required; id is fixed after construction, while name alone can be replaced, under the
 * same non-null check.
 */
package com.privivio.cura.services.api.integration.fmk;

import org.apache.commons.lang3.Validate;

public class RegistrationOrganization {

    private String id;
    private String sorId;
    private String sorType;
    private String name;
    private String emailAddress;
    private String telephoneNumber;
    private String addressLine;

    /**
     * sorId, sorType, emailAddress, telephoneNumber and addressLine are not checked and may be
     * null, so callers must handle their absence.
     */
    public RegistrationOrganization(String id, String sorId, String sorType, String name,  String emailAddress, String telephoneNumber, String addressLine) {
        Validate.notNull(id,"The organization fhir id must not be null");
        Validate.notNull(name,"The organization name must not be null");
        this.id = id;
        this.sorId = sorId;
        this.sorType = sorType;
        this.name = name;
        this.emailAddress = emailAddress;
        this.telephoneNumber = telephoneNumber;
        this.addressLine = addressLine;
    }

    public String getId() {
        return id;
    }

    public String getSorId() {
        return sorId;
    }

    public String getSorType() {
        return sorType;
    }

    public String getName() {
        return name;
    }

    /**
     * Rejects null with NullPointerException, so the non-null name required by the constructor
     * holds for the object's whole life.
     */
    public void setName(String name) {
        Validate.notNull(name,"The organization name must not be null");
        this.name = name;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getAddressLine() {
        return addressLine;
    }


}
