/*
 * Serializable holder for a requisition contact person's name, phone number and primary flag.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import java.io.Serializable;

public class AidRequisitionRelatedPersonDTO implements Serializable {

    public String givenName;
    public String familyName;
    public boolean isPrimary;
    public String phoneNumber;

    public AidRequisitionRelatedPersonDTO(String givenName, String familyName, boolean isPrimary, String phoneNumber) {
        this.givenName = givenName;
        this.familyName = familyName;
        this.isPrimary = isPrimary;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Leaves the strings null and isPrimary false, as the contact mapper relies on.
     */
    public AidRequisitionRelatedPersonDTO() {
    }

}
