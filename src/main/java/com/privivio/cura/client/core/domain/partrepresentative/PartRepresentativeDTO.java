/*
 * Serializable client-side form of a part representative linked to a citizen: name, CPR number,
 * relationship code, contact points, address, note, validity period and attachments.
 */
package com.privivio.cura.client.core.domain.partrepresentative;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.RelatedPersonRelationship;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PartRepresentativeDTO implements Serializable {
    public FHIRId id;
    public FHIRId citizenId;
    public String givenName;
    public String familyName;
    /**
     * Holds the CPR as formatted by toDTO; fromDTO normalises it before storing.
     */
    public String cprNumber;
    public CodeDTO<RelatedPersonRelationship> relationship;
    public List<ContactPointDTO> contactPoints;
    public String note;
    public PersonAddressDTO address;
    public Date startDate;
    public Date endDate;
    /**
     * Left null, not empty, when the representative has no attachments.
     */
    public List<AttachmentReferenceDTO> attachments;
}
