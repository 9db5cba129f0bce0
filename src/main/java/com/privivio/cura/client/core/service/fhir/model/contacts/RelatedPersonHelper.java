/*
 * Helpers for related persons: a blank DTO with no id, formatted address and name labels, and
 * conversion of the relationship between CodeDTO and RelationshipValue in both directions, with
 * null passed through as null.
 */
package com.privivio.cura.client.core.service.fhir.model.contacts;

import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTOMapper;
import com.privivio.cura.client.core.domain.relatedpersons.RelationshipValue;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.address.AddressHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;

public class RelatedPersonHelper {

	public static RelatedPersonDTO create() {
		RelatedPersonDTO relatedPersonDTO = RelatedPersonDTOMapper.toDTO(new CuraRelatedPerson());
		// The id is cleared to null so the freshly mapped blank DTO carries no identifier.
		relatedPersonDTO.id = null;
		return relatedPersonDTO;
	}
	
	public static String getRelatedPersonAddress(RelatedPersonDTO relatedPerson) {
		return AddressHelper.formatAddress(relatedPerson.address.address);
	}
	
	/**
	 * The separating space is always present and nothing is trimmed: given "Ann" with no family
	 * name gives "Ann ", and both missing gives " ".
	 */
	public static String getName(RelatedPersonDTO relatedPersonDTO) {
		String name = "";
		name += (relatedPersonDTO.givenName != null ? relatedPersonDTO.givenName : "");
		name += " " + (relatedPersonDTO.familyName != null ? relatedPersonDTO.familyName : "");
		return name;
	}
	
	/**
	 * For example, name "Ann Lee" with relationship display "Daughter" gives "Ann Lee (Daughter)";
	 * with no relationship only the name is returned.
	 */
	public static String getNameAndRelation(RelatedPersonDTO relatedPerson) {
		String name = RelatedPersonHelper.getName(relatedPerson);
		RelationshipValue pracRelationshipType = getRelationship(relatedPerson.relationship);
		String pathwayRoleText =  ""; //$NON-NLS-1$
		if (pracRelationshipType != null) {
			pathwayRoleText = " (" +pracRelationshipType.getDisplayText() +")";  //$NON-NLS-1$//$NON-NLS-2$
		}
		
		return name +pathwayRoleText;
	}

	/**
	 * Maps the DTO to its coding and resolves it through RelationshipValue.valueOf; a null input
	 * returns null.
	 */
	public static RelationshipValue getRelationship(CodeDTO<?> relationship) {
		if (relationship != null) {
			return RelationshipValue.valueOf(CodeDTO.mapCoding(relationship));
		}
		return null;
	}
	
	/**
	 * Reverse of the lookup above: builds a CodeDTO from the value's coding, or returns null for
	 * null.
	 */
	public static CodeDTO<?> getRelationship(RelationshipValue relationship) {
		if (relationship != null) {
			return CodeDTO.mapDTO(relationship.getCoding().codingDt);
		}
		return null;
	}
}
