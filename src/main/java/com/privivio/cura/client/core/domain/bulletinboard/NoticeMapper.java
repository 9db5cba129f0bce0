/*
 * Converts between CuraNotice resources and NoticeDTOs. mapToDTO copies every display field and
 * resolves the creator and the organizations into their DTO forms. mapFromDTO sets the creator on
 * a new notice and then calls updateFromDTO. updateFromDTO writes only the editable fields, so it
 * can also update an existing notice without touching its creator.
 */
package com.privivio.cura.client.core.domain.bulletinboard;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraNotice;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

public class NoticeMapper {

	public static NoticeDTO mapToDTO(CuraNotice curaNotice) {
		NoticeDTO dto = new NoticeDTO();
		dto.id = new FHIRId(curaNotice.getId());
		// When the creator reference is not resolved to a resource, the practitioner DTO is built
		// from the reference id alone, with the id part as the second argument.
		if(curaNotice.getCreator().getResource() == null) {
			dto.creator = PractitionerDTO.mapDTO(new FHIRId(curaNotice.getCreator().getId()), curaNotice.getCreator().getId().getIdPart());
		} else {
			dto.creator = PractitionerDTO.mapDTO((CuraPractitioner) curaNotice.getCreator().getResource());
		}
		dto.organization = getOrganizationDTOs(curaNotice);
		dto.postsInSubOrganizations = curaNotice.getPostInSubOrganizations();
		dto.title = curaNotice.getTitle();
		dto.message = curaNotice.getMessage();
		dto.startDate = curaNotice.getStartDate();
		dto.endDate = curaNotice.getEndDate();
		dto.active = curaNotice.getActive();
		// A null important value on the resource becomes false.
		dto.important = Boolean.TRUE.equals(curaNotice.getImportant());
		// lastUpdated feeds the tie-break in NoticeDTO.compareTo.
		dto.lastUpdated = curaNotice.getLastUpdateTime();
		return dto;
	}

	public static CuraNotice mapFromDTO(NoticeDTO noticeDTO) {
		CuraNotice curaNotice = new CuraNotice();
		// The creator is set only when a notice is created from a DTO, and creator.id must be
		// non-null here.
		curaNotice.setCreator(noticeDTO.creator.id.getReference());
		return updateFromDTO(curaNotice, noticeDTO);
	}

	public static CuraNotice updateFromDTO(CuraNotice curaNotice, NoticeDTO noticeDTO) {
		curaNotice.setOrganizations(ReferenceDTO.mapReferencesDTO(noticeDTO.organization));
		curaNotice.setStartDate(noticeDTO.startDate);
		curaNotice.setEndDate(noticeDTO.endDate);
		curaNotice.setTitle(noticeDTO.title);
		curaNotice.setMessage(noticeDTO.message);
		curaNotice.setPostInSubOrganizations(noticeDTO.postsInSubOrganizations);
		curaNotice.setActive(noticeDTO.active);
		curaNotice.setImportant(Boolean.TRUE.equals(noticeDTO.important));
		return curaNotice;
	}

	/**
	 * Keeps the resource's organization order. An organization whose resource is resolved is
	 * mapped together with its name; an unresolved one is mapped from the reference alone.
	 */
	private static List<ReferenceDTO> getOrganizationDTOs(CuraNotice curaNotice) {
		List<ReferenceDTO> list = new ArrayList<>();
		for(Reference<CuraOrganization> organization:curaNotice.getOrganizations()) {
			CuraOrganization org = organization.getResource(CuraOrganization.class);
			if(org != null) {
				list.add(ReferenceDTOMapper.map(organization,org.getName()));
			} else {
				list.add(ReferenceDTOMapper.map(organization));
			}
		}
		return list;
	}
}
