/*
 * Static helpers for internal contacts: a display label of practitioner name plus resolved role,
 * checks of a wrapper contact's responsibility code, and comparison of a practitioner reference
 * against a practitioner by id part.
 */
package com.privivio.cura.client.core.service.fhir.model.contacts;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

public class InternalContactHelper {

	/**
	 * Private so the helper is never instantiated.
	 */
	private InternalContactHelper() {}
	
	/**
	 * The role suffix is added only when a role resolves: name X with role display Y gives "X
	 * (Y)", otherwise just X.
	 */
	public static String getNameAndRoleText(InternalContact internalContact)  {
		CuraPractitioner.PractitionerRole pracRoleType = Practitioner.getRoleFromCoding(internalContact.getPractitioner(), internalContact.getPractitionerRole());
		String pathwayRoleText =  ""; 
		if (pracRoleType != null) {
			pathwayRoleText = " (" +pracRoleType.getRole().getCodingFirstRep().getDisplay() +")";
		}
		
		return internalContact.getPractitioner().getName()+pathwayRoleText ;
	}
	
	/**
	 * Compares code strings; the contact's responsibility must be non-null or the call fails.
	 */
	public static boolean isInternalContactPathwayResponsible(CitizenInternalContact internalContact) {
		return InternalContactResponsibilityEnum.PATHWAY_RESPONSIBLE.getCode()
				.equals(internalContact.getResponsibility().getCode());
	}
	public static boolean isInternalContactPreventiveHomecareResponsible(CitizenInternalContact internalContact) {
		return InternalContactResponsibilityEnum.PREVENTIVE_HOMECARE_RESPONSIBLE.getCode()
				.equals(internalContact.getResponsibility().getCode());
	}
	
	/**
	 * Only id parts are compared, so references differing in base or version still count as the
	 * same practitioner.
	 */
	public static boolean arePractitionersEqual(Reference<?> practitionerRef, Practitioner practitioner) {
		return practitionerRef.getBaseDt().getReference().getIdPart().equals(practitioner.getId().getIdPart());
	}
}
