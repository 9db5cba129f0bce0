/*
 * Case attachment: the shared attachment reference fields plus a placedOn string.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;

public class CaseAttachmentDTO extends AttachmentReferenceDTO {
    public String placedOn;
}
