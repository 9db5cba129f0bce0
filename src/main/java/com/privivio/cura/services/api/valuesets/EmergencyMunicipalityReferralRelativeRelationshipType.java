/*
 * Maps relative relationship types for emergency municipality referrals to stored code strings
 * under one code system, ID and URL; fromCode reverses the mapping by scanning values() and
 * comparing each getCode exactly.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum EmergencyMunicipalityReferralRelativeRelationshipType implements CuraInlineValueSet {
	UNSPECIFIED_RELATIVE("uspec_paaroerende"),
	SPOUSE("aegtefaelle"),
	COHABITING("samlevende"),
	MOTHER("mor"),
	FATHER("far"),
	SON("soen"),
	DAUGHTER("datter");

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/em-municip-referral-relative-relationship-type";
	public static final String ID = "em-municip-referral-relative-relationship-type";
	public static final String URL = "http://curafhir.dk/vs/em-municip-referral-relative-relationship-type";
	public static final IValueSetEnumBinder<EmergencyMunicipalityReferralRelativeRelationshipType> VALUESET_BINDER = new CuraEnumBinder<>(EmergencyMunicipalityReferralRelativeRelationshipType.class);

	private final String code;

	EmergencyMunicipalityReferralRelativeRelationshipType(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		return this.code;
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	/**
	 * For example fromCode("mor") returns MOTHER, while an unmatched or differently cased code
	 * throws IllegalArgumentException instead of falling back, unlike ExternalAppointmentType.of.
	 */
	public static EmergencyMunicipalityReferralRelativeRelationshipType fromCode(String code) {

		for (EmergencyMunicipalityReferralRelativeRelationshipType type : values()) {
			// code is the receiver of equals, so passing null throws NullPointerException before
			// any constant is checked.
			if (code.equals(type.getCode())) {
				return type;
			}
		}

		throw new IllegalArgumentException(String.format("No constant matches: [%s]", code));
	}
}
