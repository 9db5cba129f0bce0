/*
 * Converts part representatives between the server wrapper PartRepresentative and
 * PartRepresentativeDTO, delegating address, contact point, attachment and relationship code
 * conversion to their own mappers. toDTO reads every field and formats the CPR number for display;
 * fromDTO writes the DTO onto an existing representative, or a fresh one, normalising the CPR
 * back. The list helpers map element by element, keeping order. fromDTOs always creates new
 * wrappers, so it suits new records rather than updates.
 */
package com.privivio.cura.client.core.domain.partrepresentative;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.PartRepresentative;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.List;
import java.util.stream.Collectors;

public class PartRepresentativeDTOMapper {

    public static List<PartRepresentativeDTO> toDTOs(List<PartRepresentative> partRepresentatives) {
        // Maps each element with toDTO in input order.
        return partRepresentatives.stream().map(e -> PartRepresentativeDTOMapper.toDTO(e))
                .collect(Collectors.toList());
    }

    public static PartRepresentativeDTO toDTO(PartRepresentative partRepresentative) {
        PartRepresentativeDTO dto = new PartRepresentativeDTO();

        dto.givenName = partRepresentative.getName().getGiven();
        dto.familyName = partRepresentative.getName().getFamily();
        dto.note = partRepresentative.getNote();
        dto.address = PersonAddressDTOMapper.toDTO(partRepresentative.getAddress());
        dto.contactPoints = ContactPointDTOMapper.toDTOs(partRepresentative.getTelecoms());
        // Only the first coding of the relationship concept is kept; a missing relationship yields
        // null.
        dto.relationship = partRepresentative.getRelationship() != null ?
                CodeDTO.mapDTO(new Coding(partRepresentative.getRelationship().getCodingFirstRep())) :
                null;
        dto.id = new FHIRId(partRepresentative.getId());
        // getCitizen, getIdentifier, getPeriod and getName are dereferenced without checks, so the
        // wrapper must return non-null values for them.
        dto.citizenId = new FHIRId(partRepresentative.getCitizen().getId());
        // The stored CPR is formatted for display; fromDTO reverses this with getNormalisedCpr.
        dto.cprNumber = CprUtil.format(partRepresentative.getIdentifier().getValue());
        dto.startDate = partRepresentative.getPeriod().getStart();
        dto.endDate = partRepresentative.getPeriod().getEnd();

        // Null or empty attachments leave dto.attachments null, so consumers must handle null
        // rather than an empty list.
        if (partRepresentative.getAttachments() != null && !partRepresentative.getAttachments().isEmpty()) {
            dto.attachments = AttachmentReferenceMapper.mapAll(partRepresentative.getAttachments());
        }

        return dto;
    }

    public static PartRepresentative fromDTO(PartRepresentativeDTO partRepresentativeDTO, PartRepresentative oldPartRepresentative) {
        // Without an existing representative a new one is built; otherwise it is updated in place,
        // keeping its id and attachments, which fromDTO does not write.
        if (oldPartRepresentative == null) {
            oldPartRepresentative = new PartRepresentative();
        }

        // citizenId must be set, since it is dereferenced to build the citizen reference.
        oldPartRepresentative.setCitizen(partRepresentativeDTO.citizenId.getReference(CuraCitizen.class));
        oldPartRepresentative.getName().setGiven(partRepresentativeDTO.givenName);
        oldPartRepresentative.getName().setFamily(
                partRepresentativeDTO.familyName);
        oldPartRepresentative.setNote(partRepresentativeDTO.note);

        // A null CPR keeps the existing identifier; otherwise it is replaced by a new identifier
        // holding the normalised number.
        if (partRepresentativeDTO.cprNumber != null) {
            Identifier identifier = new Identifier();
            identifier.setValueAsCPR(CprUtil.getNormalisedCpr(partRepresentativeDTO.cprNumber));
            oldPartRepresentative.setIdentifier(identifier);
        }

        // A null address leaves the stored one unchanged; otherwise the current address is passed
        // to PersonAddressDTOMapper.fromDTO along with the new values.
        if (partRepresentativeDTO.address != null) {
            oldPartRepresentative.setAddress(PersonAddressDTOMapper.fromDTO(partRepresentativeDTO.address,
                    oldPartRepresentative.getAddress()));
        }

        // Unlike the address, a missing relationship or coding is written as null instead of
        // keeping the stored value.
        oldPartRepresentative.setRelationship(partRepresentativeDTO.relationship != null && partRepresentativeDTO.relationship.getCoding() != null ?
                new CodeableConceptDt().addCoding(partRepresentativeDTO.relationship.getCoding().codingDt) :
                null);
        // Contact points are always rewritten from the DTO list, with the current telecoms passed
        // to the contact point mapper.
        oldPartRepresentative
                .setTelecoms(ContactPointDTOMapper.fromDTOs(partRepresentativeDTO.contactPoints,
                        oldPartRepresentative.getTelecoms()));
        // Start and end are copied as given, null included.
        oldPartRepresentative.getPeriod().setStart(partRepresentativeDTO.startDate);
        oldPartRepresentative.getPeriod().setEnd(partRepresentativeDTO.endDate);
        return oldPartRepresentative;
    }

    public static List<PartRepresentative> fromDTOs(List<PartRepresentativeDTO> partRepresentativeDTOList) {
        // Each DTO becomes a new wrapper because null is passed as the existing representative.
        return partRepresentativeDTOList.stream().map(p -> PartRepresentativeDTOMapper.fromDTO(p, null)).collect(
                Collectors.toList());
    }
}
