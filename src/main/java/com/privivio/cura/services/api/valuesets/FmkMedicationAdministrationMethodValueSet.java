/*
 * Holds two medication administration method codes, each constant carrying a lower-case code
 * string distinct from its name, with a shared code system, id and URL and an IValueSetEnumBinder
 * for HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum FmkMedicationAdministrationMethodValueSet implements CuraInlineValueSet {
	
	ADMINISTERED("administered"), HANDOUT("handout");
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/fmk-medication-administration-method";
	public static final String ID = "fmk-medication-administration-method";
	public static final String URL = "http://curafhir.dk/vs/fmk-medication-administration-method";

	public static final IValueSetEnumBinder<FmkMedicationAdministrationMethodValueSet> VALUESET_BINDER = new CuraEnumBinder<FmkMedicationAdministrationMethodValueSet>(FmkMedicationAdministrationMethodValueSet.class);

	/**
	 * Lower-case code used in FHIR data, e.g. HANDOUT has code handout; getCode returns this, not
	 * name().
	 */
	private final String code;

	private FmkMedicationAdministrationMethodValueSet(String code) {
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
