/*
 * Converts between Guardian resources and guardian DTOs both ways. toDTO reads a resource into a
 * GuardianInfoDTO, toEditDTO wraps that result with client timestamps, and fromDTO writes a DTO
 * onto a given or new Guardian; the list methods map each element and keep input order.
 */
package com.privivio.cura.client.core.domain.guardian;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GuardianInfoDTOMapper {

	public static List<GuardianInfoDTO> toDTOs(List<Guardian> guardians) {
		return guardians.stream().map(g -> toDTO(g)).collect(Collectors.toList());
	}

	public static List<GuardianInfoDTO> toEditDTOs(List<Guardian> guardians,
												   Map<Guardian, ClientTimestampsDTO> clientTimestamps) {
		// A guardian absent from the map gets null timestamps, since Map.get returns null; the
		// list is typed as GuardianInfoDTO but holds GuardianEditInfoDTO objects.
		return guardians.stream().map(g -> toEditDTO(g, clientTimestamps.get(g))).collect(Collectors.toList());
	}

	public static GuardianInfoDTO toDTO(Guardian guardian) {
		GuardianInfoDTO dto = new GuardianInfoDTO();
		dto.givenName = guardian.getName().getGiven();
		dto.familyName = guardian.getName().getFamily();
		dto.note = guardian.getNote();
		dto.address = PersonAddressDTOMapper.toDTO(guardian.getAddress());
		dto.contactPoints = ContactPointDTOMapper.toDTOs(guardian.getTelecoms());
		// Only the first coding of the relationship concept is kept; an empty relationship yields
		// null.
		dto.relationship = !guardian.getRelationship().isEmpty() ? CodeDTO.mapDTO(new Coding(guardian.getRelationship().getCodingFirstRep())) : null;
		dto.guardianStartDate = guardian.getPeriod().getStart();
		dto.guardianEndDate = guardian.getPeriod().getEnd();
		dto.guardianship = guardian.getGuardianType();
		dto.subjectOfGuardianship = guardian.getSubjectOfGuardianship();
		dto.id = new FHIRId(guardian.getId());
		dto.citizenId = new FHIRId(guardian.getCitizen().getId());
		// The CPR system's identifier value is passed through CprUtil.format for display, whereas
		// fromDTO stores the CprUtil.getNormalisedCpr form.
		dto.cprNumber = CprUtil.format(FHIRResourceHelper.getIdentifierValue(guardian.getIdentifiers(), IdentifierSystemEnum.CPR.value()));
		// Attachments stay null, not an empty list, when the resource has none.
		if (guardian.getAttachments() != null && !guardian.getAttachments().isEmpty()) {
			dto.attachments = AttachmentReferenceMapper.mapAll(guardian.getAttachments());
		}
		return dto;
	}
	
	public static GuardianEditInfoDTO toEditDTO(Guardian guardian, ClientTimestampsDTO clientTimestampsDTO) {
		GuardianEditInfoDTO dto = new GuardianEditInfoDTO(toDTO(guardian));
		dto.clientTimestamps = clientTimestampsDTO;
		return dto;
	}

	public static Guardian fromDTO(GuardianInfoDTO dto, Guardian guardian) {
		// With null a new Guardian is made, as fromDTOs always does; otherwise the given one is
		// changed in place and returned.
		if (guardian == null) {
			guardian = new Guardian();
		}

		guardian.setCitizen(dto.citizenId.getReference(CuraCitizen.class));
		guardian.getName().setGiven(dto.givenName);
		guardian.getName().setFamily(dto.familyName);
		guardian.setNote(dto.note);

		guardian.getPeriod().setStart(dto.guardianStartDate);
		guardian.getPeriod().setEnd(dto.guardianEndDate);

		guardian.setGuardianType(dto.guardianship);
		guardian.setSubjectOfGuardianship(dto.subjectOfGuardianship);

		// Attachments are always replaced from the DTO, even when its list is null.
		guardian.setAttachments(AttachmentReferenceMapper.mapAllToFHIR(dto.attachments));

		// A null CPR number leaves the existing identifiers untouched; otherwise an identifier
		// holding the normalised number goes through FHIRResourceHelper.addOrReplaceIdentifier.
		if (dto.cprNumber != null) {
			Identifier cprIdentifier = new Identifier(IdentifierSystemEnum.CPR.value(), CprUtil.getNormalisedCpr(dto.cprNumber));
			guardian.setIdentifiers(FHIRResourceHelper.addOrReplaceIdentifier(guardian.getIdentifiers(), cprIdentifier));
		}

		if (dto.address != null) {
			guardian.setAddress(PersonAddressDTOMapper.fromDTO(dto.address, guardian.getAddress() != null ? guardian.getAddress() : null));
			// The c/o line is set after setAddress so it lands on the address just stored on the
			// guardian.
			if (dto.address.address != null) {
				guardian.getAddress().setCoLine(dto.address.address.coName);
			}
		}

		// A missing relationship or coding sets the guardian's relationship to null rather than
		// keeping the old one.
		guardian.setRelationship(dto.relationship != null && dto.relationship.getCoding() != null ? new CodeableConceptDt().addCoding(dto.relationship.getCoding().codingDt) : null);

		guardian.setTelecoms(ContactPointDTOMapper.fromDTOs(dto.contactPoints, guardian.getTelecoms()));

		return guardian;

	}

	public static List<Guardian> fromDTOs(List<GuardianInfoDTO> dtos) {
		return dtos.stream().map(d -> fromDTO(d, null)).collect(Collectors.toList());
	}
}
