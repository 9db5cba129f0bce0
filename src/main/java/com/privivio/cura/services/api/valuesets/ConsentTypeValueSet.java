/*
 * Defines two consent-type codes under one shared code system, id and url, and the static binder
 * converts between constants and code strings.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ConsentTypeValueSet implements CuraInlineValueSet {
	/**
	 * Constant names differ from their codes: NEGATIVE is "deny". Enum.valueOf("deny") would
	 * therefore fail, and code lookups must go through the binder.
	 */
	NEGATIVE("deny"), 
	POSITIVE("permit");

	public static final String URL = "http://curafhir.dk/vs/consentType-valueSet";
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/consentType-valueSet";
	public static final String ID = "consentType-valueSet";

	public static final IValueSetEnumBinder<ConsentTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ConsentTypeValueSet.class);

	private final String code;

	ConsentTypeValueSet(String code) {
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
