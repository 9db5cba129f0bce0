/*
 * Defines two operation-outcome codes under one shared code system, id and url. Each constant
 * returns its snake_case code, and the static binder resolves codes back to constants by exact
 * match, throwing IllegalArgumentException otherwise.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CuraOperationOutcomeValueSet implements CuraInlineValueSet {

	REFERENTIAL_INTEGRITY_DELETE("referential_integrity_delete"),
	REFERENTIAL_INTEGRITY_CREATE("referential_integrity_create");

	public static final String URL = "http://curafhir.dk/vs/curaOperationOutcome-valueSet";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/curaOperationOutcome-valueSet";
	public static final String ID = "curaOperationOutcome-valueSet";

	public static final IValueSetEnumBinder<CuraOperationOutcomeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CuraOperationOutcomeValueSet.class);

	private final String code;

	CuraOperationOutcomeValueSet(String code) {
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
