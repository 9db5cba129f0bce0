/*
 * Three mandatory-related values as an inline value set, with short codes that differ from the
 * constant names: MANDATORY_VALUE is Mandatory, OPTIONAL_VALUE is Optional and SPECIAL_CASE_VALUE
 * is Special.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Valueset for Mandatory values.
 */
public enum MandatoryTestValueSet implements CuraInlineValueSet {
	MANDATORY_VALUE("Mandatory"), OPTIONAL_VALUE("Optional"), SPECIAL_CASE_VALUE("Special");

	public final static String CODE_SYSTEM = "http://curafhir.dk/cs/mandatory-valueSet";
	public final static String ID = "mandatory-valueSet";
	public final static String URL = "http://curafhir.dk/vs/mandatory-valueSet";
	public final static IValueSetEnumBinder<MandatoryTestValueSet> VALUESET_BINDER = new CuraEnumBinder<MandatoryTestValueSet>(
			MandatoryTestValueSet.class);

	private final String code;

	MandatoryTestValueSet(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	/**
	 * Returns the short code, so code-based lookups use Special rather than SPECIAL_CASE_VALUE.
	 */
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
