/*
 * Defines three resource-type codes under one shared code system, id and url. The static binder
 * converts between constants and their codes by exact string comparison.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CuraBasicResourceTypeValueSet implements CuraInlineValueSet {

	/**
	 * Each code is a complete profile address, not a short token. A lookup must supply the whole
	 * string; a prefix or a trailing slash will not match.
	 */
	SIMPLE_TASK("http://curafhir.dk/p/CuraSimpleTask"),
	REQUEST_TASK("http://curafhir.dk/p/CuraRequestTask"),
	CARE_HOME_TASK("http://curafhir.dk/p/CuraCareHomeTask");
	
	public static final String URL = "http://curafhir.dk/vs/cura-basic-resource-type";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/cura-basic-resource-type";
	public static final String ID = "cura-basic-resource-type";

	public static final IValueSetEnumBinder<CuraBasicResourceTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CuraBasicResourceTypeValueSet.class);

	private final String code;

	CuraBasicResourceTypeValueSet(String code) {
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
