/*
 * Converts FHIR attachments into case attachment DTOs, and converts them back through the shared
 * attachment mapper.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;

import java.util.ArrayList;
import java.util.List;

public class CaseAttachmentDTOMapper {

    /**
     * Each FHIR attachment is first mapped to a generic reference DTO, then its five fields are
     * copied onto a new case DTO. Input order is kept, an empty input list gives an empty list,
     * and placedOn is left unset.
     */
    public static List<CaseAttachmentDTO> map(List<AttachmentDt> attachmentsFhir) {
        List<CaseAttachmentDTO> attachments = new ArrayList<>();
        for (AttachmentDt attachmentDt : attachmentsFhir) {
            AttachmentReferenceDTO attachmentDTO = AttachmentReferenceMapper.map(attachmentDt);
            CaseAttachmentDTO caseAttachmentDTO = new CaseAttachmentDTO();
            caseAttachmentDTO.title = attachmentDTO.title;
            caseAttachmentDTO.size = attachmentDTO.size;
            caseAttachmentDTO.creation = attachmentDTO.creation;
            caseAttachmentDTO.url = attachmentDTO.url;
            caseAttachmentDTO.contentType = attachmentDTO.contentType;
            attachments.add(caseAttachmentDTO);
        }
        return attachments;
    }

    /**
     * Instance method, unlike map; the whole list is passed straight to
     * AttachmentReferenceMapper.mapAllToFHIR.
     */
    public List<AttachmentDt> mapToFHIR(List<CaseAttachmentDTO> dtos) {
        return AttachmentReferenceMapper.mapAllToFHIR(dtos);
    }
}
