/*
 * Serializable holder that pairs the related-person DTO being edited with the id of a primary
 * contact. The DTO is fixed at construction, while primaryContactId stays null until
 * setPrimaryContactId is called.
 */
package com.privivio.cura.client.component.relatedpersons.editor;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;

import java.io.Serializable;

class EditCitizenRelatedPersonDataModel implements Serializable {

	private RelatedPersonDTO relatedPerson;
	private FHIRId primaryContactId;

	public EditCitizenRelatedPersonDataModel(RelatedPersonDTO relatedPerson) {
		this.relatedPerson = relatedPerson;
	}

	public RelatedPersonDTO getRelatedPerson() {
		return relatedPerson;
	}

	public FHIRId getPrimaryContactId() {
		return primaryContactId;
	}

	public void setPrimaryContactId(FHIRId primaryContactId) {
		this.primaryContactId = primaryContactId;
	}

}
