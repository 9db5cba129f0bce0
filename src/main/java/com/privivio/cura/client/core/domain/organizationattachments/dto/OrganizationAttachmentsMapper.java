/*
 * Converts between HAPI FHIR DSTU2 attachment elements and organization attachment DTOs, copying
 * creation time, title, content type, size and URL field by field. The FHIR-to-DTO direction and
 * the list helper are static; the reverse direction needs a mapper instance.
 */
package com.privivio.cura.client.core.domain.organizationattachments.dto;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAttachmentsMapper {

    public static OrganizationAttachmentDTO map(AttachmentDt attachmentDt) {
        OrganizationAttachmentDTO dto = new OrganizationAttachmentDTO();
        dto.creation = attachmentDt.getCreation();
        dto.title = attachmentDt.getTitle();
        dto.contentType = attachmentDt.getContentType();
        // A missing size is not copied, so the DTO keeps whatever size it was created with.
        if(attachmentDt.getSize() != null) {
            dto.size = attachmentDt.getSize();
        }
        dto.url = attachmentDt.getUrl();
        return dto;
    }

    public AttachmentDt map(OrganizationAttachmentDTO dto) {
        AttachmentDt dt = new AttachmentDt();
        dt.setCreation(new DateTimeDt(dto.creation));
        dt.setTitle(dto.title);
        dt.setContentType(dto.contentType);
        // A size of zero is treated as absent and not set on the FHIR element.
        if(dto.size != 0) {
            dt.setSize(dto.size);
        }
        dt.setUrl(dto.url);
        return dt;
    }

    public static List<OrganizationAttachmentDTO> mapAll(List<AttachmentDt> attachmentDts) {
        List<OrganizationAttachmentDTO> list = new ArrayList<>();

        // Keeps input order; a null list fails here, so callers must pass a list, even an empty
        // one.
        for(AttachmentDt dt : attachmentDts) {
            list.add(map(dt));
        }

        return list;
    }
}
