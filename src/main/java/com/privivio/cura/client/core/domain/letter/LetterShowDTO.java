/*
 * Holds one letter's details for display and is filled field by field by
 * LetterDTOMapper.mapLetterShowDTO. Unlike LetterDTO it carries attachments but no
 * inbound-communication cards or template category.
 */
package com.privivio.cura.client.core.domain.letter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LetterShowDTO {
    public FHIRId id;
    public CommunicationRequestStatusEnum status;
    public String statusDetails;
    public RecipientDTO recipient;
    public String title;
    public FHIRId context;
    public List<AttachmentReferenceDTO> attachments = new ArrayList<>();
    /**
     * True for FAILED or REJECTED status, so it always agrees with status as mapped.
     */
    public boolean isFailed;
    public Date requestedDate;
    public boolean isDynamicTemplateLetter;
}
