/*
 * Serializable carrier for one aid kind attachment: the file reference, its attachment type code
 * and whether citizens may see it.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.AttachmentsType;

import java.io.Serializable;

public class DepotAttachmentDTO implements Serializable{
	public AttachmentReferenceDTO attachmentReferenceDTO;
	public CodeDTO<AttachmentsType> attachmentType;
	public Boolean visibleToCitizen;
}
