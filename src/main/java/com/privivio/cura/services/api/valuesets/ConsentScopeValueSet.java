/*
 * Defines three consent-scope codes under one shared code system, id and url. Each constant
 * returns its lower-case code, and the static binder converts between constants and code strings.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ConsentScopeValueSet implements CuraInlineValueSet {

	GENERAL("general"),
	PRIVACY("privacy"),
	TREATMENT("treatment");

	public static final String URL = "http://curafhir.dk/vs/consentScope-valueSet";
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/consentScope-valueSet";
	public static final String ID = "consentScope-valueSet";

	public static final IValueSetEnumBinder<ConsentScopeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ConsentScopeValueSet.class);

	private final String code;

	ConsentScopeValueSet(String code) {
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
