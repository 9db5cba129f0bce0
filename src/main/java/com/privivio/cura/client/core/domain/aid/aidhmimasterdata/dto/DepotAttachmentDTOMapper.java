/*
 * Converts aid kind attachments between DepotAttachmentsData and DepotAttachmentDTO. Reading walks
 * the aid configuration's attachment list and copies the file metadata into an
 * AttachmentReferenceDTO, along with the type code and the citizen access flag. Writing builds one
 * DepotAttachmentsData per DTO, and the per-file overload turns the reference back into a
 * CuraAttachment.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import ca.uhn.fhir.model.primitive.UnsignedIntDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAttachmentsData;

import java.util.ArrayList;
import java.util.List;

public class DepotAttachmentDTOMapper {
	
	/**
	 * A null configuration returns an empty, mutable list. Otherwise there is one DTO per
	 * attachment entry, in the configuration's order.
	 */
	public static List<DepotAttachmentDTO> map(DepotAidConfiguration aidConfiguration) {
		List<DepotAttachmentDTO> depotAttachments = new ArrayList<>();
		
		if(aidConfiguration != null) {
			for (DepotAttachmentsData depotAttachmentsData : aidConfiguration.getAttachmentsDatas()) {		

				DepotAttachmentDTO depotAttachmentDTO = new DepotAttachmentDTO();

				AttachmentReferenceDTO attachmentReferenceDTO = new AttachmentReferenceDTO();
				// Each entry's attachment must be non-null, since its fields are read directly.
				CuraAttachment curaAttachment = depotAttachmentsData.getAttachment();
				attachmentReferenceDTO.url = curaAttachment.getUrl();
				attachmentReferenceDTO.creation = curaAttachment.getCreation();
				// The size is copied only when both the wrapper and its value exist. Otherwise the
				// reference's size is left untouched.
				if (curaAttachment.getSize() != null && curaAttachment.getSize().getValue() != null) {
					attachmentReferenceDTO.size = curaAttachment.getSize().getValue().intValue();
				}
				attachmentReferenceDTO.contentType = curaAttachment.getContentType();
				attachmentReferenceDTO.title = curaAttachment.getTitle();

				depotAttachmentDTO.attachmentReferenceDTO = attachmentReferenceDTO;

				// The citizen access flag becomes visibleToCitizen; the name differs between the
				// two models.
				depotAttachmentDTO.visibleToCitizen = depotAttachmentsData.getCitizenAccess();
				depotAttachmentDTO.attachmentType = CodeDTO.mapDTO(depotAttachmentsData.getAttachmentType());				
				depotAttachments.add(depotAttachmentDTO);
			}
		}
		
		return depotAttachments;
	}
	
	public static CuraAttachment map(AttachmentReferenceDTO attachmentReferenceDTO) {
		CuraAttachment curaAttachment = new CuraAttachment();
		curaAttachment.setUrl(attachmentReferenceDTO.url);
		curaAttachment.setTitle(attachmentReferenceDTO.title);
		curaAttachment.setCreation(attachmentReferenceDTO.creation);
		curaAttachment.setContentType(attachmentReferenceDTO.contentType);
		curaAttachment.setSize(new UnsignedIntDt(attachmentReferenceDTO.size));
		return curaAttachment;
	}

	/**
	 * The list must be non-null. The result holds one entry per DTO, in the same order, and is
	 * used to replace the configuration's whole attachment list.
	 */
	public static List<DepotAttachmentsData> map(List<DepotAttachmentDTO> depotAttachmentDTOS) {
		List<DepotAttachmentsData> depotAttachmentsDatas = new ArrayList<>();
		for (DepotAttachmentDTO depotAttachmentDTO : depotAttachmentDTOS) {
			DepotAttachmentsData attachmentsData = new DepotAttachmentsData();
			attachmentsData.setCitizenAccess(depotAttachmentDTO.visibleToCitizen);
			attachmentsData.setAttachmentType(CodeDTO.mapCodeableConcept(depotAttachmentDTO.attachmentType));
			attachmentsData.setAttachment(map(depotAttachmentDTO.attachmentReferenceDTO));
			depotAttachmentsDatas.add(attachmentsData);
		}
		return depotAttachmentsDatas;
	}

}
