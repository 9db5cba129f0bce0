/*
 * Lists three kinds of home as coded values under one shared code system, id and url. Each
 * constant returns its own code through getCode, and the static binder converts between constants
 * and those code strings.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CitizenHomeTypeValueSet implements CuraInlineValueSet {

	OWN_HOME("OWN_HOME"),
	NURSING_HOME("NURSING_HOME"),
	SENIOR_HOUSING("SENIOR_HOUSING");

	public static final String URL = "http://curafhir.dk/vs/citizen-home-type-valueset";
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/citizen-home-type-valueset";
	public static final String ID = "citizen-home-type-valueset";

	public static final IValueSetEnumBinder<CitizenHomeTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CitizenHomeTypeValueSet.class);

	private final String code;

	/**
	 * Here each code string matches its constant name, but lookups through the binder still
	 * compare getCode, not name().
	 */
	CitizenHomeTypeValueSet(String code) {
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
