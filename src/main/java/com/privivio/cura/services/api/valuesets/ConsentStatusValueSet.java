/*
 * Defines three consent-status codes under one shared code system, id and url. The static binder
 * maps each constant to its lower-case code and back, throwing IllegalArgumentException when a
 * code is not listed.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ConsentStatusValueSet implements CuraInlineValueSet {

	ACTIVE("active"),
	DELETED("deleted"),
	REJECTED("rejected");

	public static final String URL = "http://curafhir.dk/vs/consentStatus-valueSet";
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/consentStatus-valueSet";
	public static final String ID = "consentStatus-valueSet";

	public static final IValueSetEnumBinder<ConsentStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ConsentStatusValueSet.class);

	private final String code;

	ConsentStatusValueSet(String code) {
		this.code = code;
	}
	
	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getUrl() {
		return URL;
	}
}
