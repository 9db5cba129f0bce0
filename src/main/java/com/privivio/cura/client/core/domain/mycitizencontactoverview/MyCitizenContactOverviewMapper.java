/*
 * Turns a citizen, their admission flag and internal contacts into contact overview rows. The
 * citizen-only map fills identity and admission fields. The contact overload builds on it and adds
 * one contact's fields. The list overload emits one row per contact, or a single contact-less row
 * when there are none. mapCitizen is a separate path that takes the contact and practitioner
 * directly and does not set location state or most-recent admission.
 */
package com.privivio.cura.client.core.domain.mycitizencontactoverview;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MyCitizenContactOverviewMapper {

	/**
	 * Null contact or practitioner is allowed: contactName and responsibility fall back to "",
	 * primaryContact to false, and the ids to null.
	 */
	public static MyCitizenContactOverviewDTO mapCitizen(CuraCitizen citizen, CitizenInternalContact citizenInternalContact, CuraPractitioner practitioner, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
		MyCitizenContactOverviewDTO dto = new MyCitizenContactOverviewDTO();
		// No admission flag model means the citizen is shown as not admitted.
		dto.citizenAdmitted = citizenAdmissionFlagModel != null ? citizenAdmissionFlagModel.isActive() : false;
		dto.citizenDead = CitizenHelper.isDeceased(citizen);
		dto.citizenFirstName = citizen.getName().getGiven();
		dto.citizenLastName = citizen.getName().getFamily();
		dto.citizenId = new FHIRId(citizen.getId());
		dto.CPR = citizen.getIdentifier().getValue();
		// Full name is given name, a space, then family name, for example "Anna" and "Berg" give
		// "Anna Berg".
		dto.contactName = practitioner != null ? practitioner.getName().getGiven() + " " + practitioner.getName().getFamily() : "";
		dto.practitionerId = practitioner != null ? new FHIRId(practitioner.getId()) : null;
		dto.primaryContact = citizenInternalContact != null && citizenInternalContact.getPrimaryContact() != null ? citizenInternalContact.getPrimaryContact() : false;
		dto.responsibility = citizenInternalContact != null && citizenInternalContact.getResponsibility() != null ? citizenInternalContact.getResponsibility().getCode() : "";
		dto.internalContactId = citizenInternalContact != null ? new FHIRId(citizenInternalContact.getId()) : null;
		return dto;
	}

	/**
	 * Fills only citizen and admission fields. Contact fields keep their defaults: null ids and
	 * names, and primaryContact false.
	 */
	public static MyCitizenContactOverviewDTO map(CuraCitizen curaCitizen, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
		MyCitizenContactOverviewDTO dto = new MyCitizenContactOverviewDTO();
		dto.citizenDead = CitizenHelper.isDeceased(curaCitizen);
		dto.citizenFirstName = curaCitizen.getName().getGiven();
		dto.citizenLastName = curaCitizen.getName().getFamily();
		dto.citizenId = new FHIRId(curaCitizen.getId());
		dto.CPR = curaCitizen.getIdentifier().getValue();

		dto.citizenAdmitted = citizenAdmissionFlagModel != null && citizenAdmissionFlagModel.isActive();
		dto.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(citizenAdmissionFlagModel);
		// Reads dto.citizenAdmitted first so that a null admission flag model is never
		// dereferenced, since citizenAdmitted is false in that case.
		dto.isMostRecentAdmission = dto.citizenAdmitted && citizenAdmissionFlagModel.isMostRecentAdmission();
		return dto;
	}

	/**
	 * Requires a non-null contact whose practitioner reference is also non-null, because both are
	 * dereferenced without checks.
	 */
	public static MyCitizenContactOverviewDTO map(CuraCitizen curaCitizen, CitizenAdmissionFlagModel citizenAdmissionFlagModel, CitizenInternalContact internalContact) {
		var dto = map(curaCitizen, citizenAdmissionFlagModel);
		dto.internalContactId = new FHIRId(internalContact.getId());
		// A missing primary-contact flag counts as false.
		dto.primaryContact = Boolean.TRUE.equals(internalContact.getPrimaryContact() == null ? false : internalContact.getPrimaryContact());

		// Without a responsibility, the field stays null here, unlike mapCitizen, which uses "".
		if (internalContact.getResponsibility() != null) {
			dto.responsibility = internalContact.getResponsibility().getCode();
		}

		dto.practitionerId = new FHIRId(internalContact.getPractitioner().getId());

		// The practitioner resource may be unresolved. In that case contactName stays null while
		// practitionerId is still set from the reference.
		var practitioner = internalContact.getPractitioner().getResource(CuraPractitioner.class);

		if (practitioner != null) {
			dto.contactName = practitioner.getName().getGiven() + " " + practitioner.getName().getFamily();
		}
		return dto;
	}

	/**
	 * For example, three contacts give three rows that repeat the same citizen fields. A null or
	 * empty list gives one row, so the citizen still appears in the overview.
	 */
	public static List<MyCitizenContactOverviewDTO> map(CuraCitizen curaCitizen, CitizenAdmissionFlagModel citizenAdmissionFlagModel, List<CitizenInternalContact> internalContacts) {
		if (internalContacts == null || internalContacts.isEmpty()) {
			return Collections.singletonList(map(curaCitizen, citizenAdmissionFlagModel));
		} else {
			return internalContacts.stream()
					.map(internalContact -> map(curaCitizen, citizenAdmissionFlagModel, internalContact))
					.collect(Collectors.toList());
		}
	}


}
