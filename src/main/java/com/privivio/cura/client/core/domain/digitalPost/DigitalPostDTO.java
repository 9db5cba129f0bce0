/*
 * The full editable form of one digital post, filled and read back by DigitalPostDTOMapper, and
 * serializable as a whole.
 */
package com.privivio.cura.client.core.domain.digitalPost;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DigitalPostDTO implements Serializable {
    public FHIRId id;
    public FHIRId citizenId;
    public FHIRId recipientId;
    public String recipientName;
    public String subject;
    public String message;
    /**
     * Set only when the source request has more than one payload; otherwise it stays null.
     */
    public List<AttachmentReferenceDTO> attachments;
    public DigitalPostComputedStatusEnum status;
    public Date requestedDate;
    public CommunicationReasonValueSet reason;
    public List<FHIRId> reasonReferences;
    /**
     * Filled only when a draft request is mapped, never when a sent communication is mapped.
     */
    public UnfinishedDocumentationDTO pinned;
}
