/*
 * Holds the requester's name and phone number for an aid requisition.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;

public class AidRequisitionRequesterDTO {

    public String name;
    public String phoneNumber;

    public AidRequisitionRequesterDTO() {
    }

    /**
     * Copies the practitioner's name and phone number as they are, without formatting.
     */
    public AidRequisitionRequesterDTO(Practitioner practitioner) {
        this.name = practitioner.getName();
        this.phoneNumber = practitioner.getPhoneNumber();
    }
}
