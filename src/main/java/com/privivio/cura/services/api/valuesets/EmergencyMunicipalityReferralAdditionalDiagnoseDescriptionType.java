/*
 * Maps diagnose description types for emergency municipality referrals to lowercase code strings
 * under one code system, ID and URL. fromCode turns a received code back into its constant by
 * comparing it with each value's getCode in declaration order.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType implements CuraInlineValueSet {

	UNSPECIFIED_DIAGNOSE("uspec_diagnose"), 
	REFERRAL_DIAGNOSE("henv_diagnose"), 
	SECONDARY_DIAGNOSE("bidiagnose"), 
	ADDITIONAL_DIAGNOSE("tillaegsdiagnose"), 
	PRIMARY_DIAGNOSE("aktionsdiagnose"), 
	TEMPORARY_DIAGNOSE("midlertidig_diagnose"), 
	PROCESS_DIAGNOSE("forloebsdiagnose");

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/em-municip-referral-additional-diagnose-desc-type";
	public static final String ID = "em-municip-referral-additional-diagnose-desc-type";
	public static final String URL = "http://curafhir.dk/vs/em-municip-referral-additional-diagnose-desc-type";
	public static final IValueSetEnumBinder<EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType> VALUESET_BINDER = new CuraEnumBinder<>(EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType.class);

	private final String code;

	EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType(String code) {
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
	 * Matching uses String.equals, so it is exact and case-sensitive: bidiagnose gives
	 * SECONDARY_DIAGNOSE, while BIDIAGNOSE finds nothing and throws.
	 */
	public static EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType fromCode(String code) {
		
		for (EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType type : values()) {
			// Because code is the receiver of equals, a null argument throws NullPointerException
			// on the first comparison.
			if (code.equals(type.getCode())) {
				return type;
			}
		}

		// Reached only when no constant's code matches; the message shows the rejected code in
		// brackets.
		throw new IllegalArgumentException(String.format("No constant matches: [%s]", code));
	}
	
}
