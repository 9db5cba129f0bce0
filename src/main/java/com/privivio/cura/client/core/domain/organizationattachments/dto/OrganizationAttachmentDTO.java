/*
 * Gives organization attachments their own type, adding no fields to the inherited attachment
 * reference.
 */
package com.privivio.cura.client.core.domain.organizationattachments.dto;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;

public class OrganizationAttachmentDTO extends AttachmentReferenceDTO {
}
