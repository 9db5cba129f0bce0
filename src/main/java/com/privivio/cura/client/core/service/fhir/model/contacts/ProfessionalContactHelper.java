/*
 * Helpers for professional contacts: building a blank DTO by mapping an empty citizen contact,
 * detecting a free-text code, and formatting a name with its association for display.
 */
package com.privivio.cura.client.core.service.fhir.model.contacts;

import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTO;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import org.apache.commons.lang3.StringUtils;

public class ProfessionalContactHelper {
	
	public static ProfessionalContactDTO create() {
		CuraCitizen.Contact contact = new CuraCitizen.Contact();
		return ProfessionalContactDTOMapper.toDTO(contact);
	}
	
	/**
	 * True only for a coding that carries display text but neither a code nor a system.
	 */
	public static boolean isOtherCode(CodeDTO<?> otherCode) {
		return otherCode != null && otherCode.getCoding() != null && otherCode.getCoding().getDisplay() != null 
				&& otherCode.getCoding().getCode() == null
				&& otherCode.getCoding().getSystem() == null;
	}

	/**
	 * A blank name becomes "". With association "Org" and no name, " (Org)" is trimmed to "(Org)".
	 * Without an association value the name is returned untrimmed.
	 */
	public static String getNameAndAssociation(ProfessionalContactDTO professionalContact) {
		String name = "";
		if (!StringUtils.isBlank(professionalContact.name)) {
			name = professionalContact.name;
		}
		if (professionalContact.association != null && professionalContact.association.value != null) {
			return (name + " (" + professionalContact.association.value + ")").trim();
		}
		else {
			return name;
		}
	}
}
