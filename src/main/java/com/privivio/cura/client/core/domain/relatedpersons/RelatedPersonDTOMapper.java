/*
 * Converts related persons between the FHIR wrapper CuraRelatedPerson and RelatedPersonDTO.
 * Reading copies name, note, address, contact points, relationship, primary flag, CPR and ids into
 * a new DTO. Writing updates a given wrapper in place, or a fresh one, so values the DTO leaves
 * null under the guarded fields are kept. Address and contact point conversion goes to their own
 * mappers. The relationship passes through RelationshipValue on the way in and through a new
 * CodeableConceptDt on the way out.
 */
package com.privivio.cura.client.core.domain.relatedpersons;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.services.api.relatedperson.RelatedPersonUtility;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;

import java.util.List;
import java.util.stream.Collectors;

public class RelatedPersonDTOMapper {

    /**
     * List order is kept, and each element goes through toDTO.
     */
    public static List<RelatedPersonDTO> toDTOs(List<CuraRelatedPerson> relatedPersonList) {
        return relatedPersonList.stream().map(RelatedPersonDTOMapper::toDTO).collect(Collectors.toList());
    }

    public static RelatedPersonDTO toDTO(CuraRelatedPerson curaRelatedPerson) {
        RelatedPersonDTO dto = new RelatedPersonDTO();
        dto.givenName = curaRelatedPerson.getName().getGiven();
        dto.familyName = curaRelatedPerson.getName().getFamily();
        dto.note = curaRelatedPerson.getNote();
        dto.address = PersonAddressDTOMapper.toDTO(curaRelatedPerson.getAddress());
        dto.contactPoints = ContactPointDTOMapper.toDTOs(curaRelatedPerson.getTelecoms());
        // When the helper returns null, valueOf turns that into a null RelationshipValue, and the
        // DTO's relationship stays null.
        dto.relationship = getValuesetCodeFromRelationshipValue(RelationshipValue.valueOf(FHIRResourceHelper.getOnlyCodingOrNull(curaRelatedPerson.getRelationship())));
        // getPrimary is a nullable Boolean, so an absent flag reads as false instead of failing on
        // unboxing.
        dto.isPrimary = curaRelatedPerson.getPrimary() != null && curaRelatedPerson.getPrimary();
        dto.cprNumber = CprUtil.format(RelatedPersonUtility.getCPROrNull(curaRelatedPerson));
        dto.id = new FHIRId(curaRelatedPerson.getId());
        dto.citizenId = new FHIRId(curaRelatedPerson.getCitizen().getId());
        return dto;
    }

    /**
     * Writes the DTO onto oldPerson and returns that same object, creating one when null. Fields
     * under the null checks below keep their old values when the DTO leaves them null, so a
     * partial DTO does not wipe the CPR, address or relationship.
     */
    public static CuraRelatedPerson fromDTO(RelatedPersonDTO relatedPersonDTO, CuraRelatedPerson oldPerson) {
        if (oldPerson == null) {
            oldPerson = new CuraRelatedPerson();
        }
        oldPerson.setCitizen(relatedPersonDTO.citizenId.getReference(CuraCitizen.class));
        oldPerson.getName().setGiven(relatedPersonDTO.givenName);
        oldPerson.getName().setFamily(relatedPersonDTO.familyName);
        oldPerson.setPrimary(relatedPersonDTO.isPrimary);
        oldPerson.setNote(relatedPersonDTO.note);
        // The stored CPR is normalised from the display format. A null CPR leaves any existing
        // identifier as it is.
        if (relatedPersonDTO.cprNumber != null) {
            RelatedPersonUtility.setOrUpdateCPR(oldPerson, CprUtil.getNormalisedCpr(relatedPersonDTO.cprNumber));
        }
        if (relatedPersonDTO.address != null) {
            oldPerson.setAddress(PersonAddressDTOMapper.fromDTO(relatedPersonDTO.address, oldPerson.getAddress()));
            // Runs after the address mapper, so the DTO's coName is the c/o value that remains on
            // the address.
            oldPerson.getAddress().setCoLine(relatedPersonDTO.address.address.coName);
        }
        if (relatedPersonDTO.relationship != null) {
            // A relationship DTO without a coding clears the stored relationship. A coding is
            // wrapped in a new CodeableConceptDt.
            oldPerson.setRelationship(relatedPersonDTO.relationship.getCoding() == null
                    ? null : new CodeableConceptDt().addCoding(relatedPersonDTO.relationship.getCoding().codingDt));
        }
        // Unlike the guarded fields above, contact points are always passed on, together with the
        // wrapper's existing telecoms.
        oldPerson.setTelecoms(ContactPointDTOMapper.fromDTOs(relatedPersonDTO.contactPoints, oldPerson.getTelecoms()));

        return oldPerson;
    }

    /**
     * Builds a new wrapper for each DTO, since no existing person is given.
     */
    public static List<CuraRelatedPerson> fromDTOs(List<RelatedPersonDTO> relatedPersonDTOList) {
        return relatedPersonDTOList.stream()
                .map(relatedPersonDTO -> fromDTO(relatedPersonDTO, null))
                .collect(Collectors.toList());
    }

    /**
     * Null in gives null out. Otherwise the relationship's coding becomes a CodeDTO.
     */
    private static CodeDTO<?> getValuesetCodeFromRelationshipValue(RelationshipValue relationshipValue) {
        if (relationshipValue != null) {
            return CodeDTO.mapDTO(relationshipValue.getCoding().codingDt);
        }
        return null;
    }
}
