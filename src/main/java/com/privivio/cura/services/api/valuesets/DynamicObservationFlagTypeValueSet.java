/*
 * Enumerates dynamic observation flag types as a value set; each constant stores a PascalCase code
 * that getCode returns, and all share one code system, ID and URL plus a binder built from the
 * enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum DynamicObservationFlagTypeValueSet implements CuraInlineValueSet {

	IMPORTANT("Important"),
	IMPORTANT_ON_CITIZEN("ImportantOnCitizen"),
	BASIC_INFO("BasicInfo"),
	/**
	 * NONE is an ordinary constant whose code is the string None, distinct from a null flag type.
	 */
	NONE("None"),

; 	
	

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/dynamicObservationFlagType-valueSet";
	public static final String ID = "dynamicObservationFlagType-valueSet";
	public static final String URL = "http://curafhir.dk/vs/dynamicObservationFlagType-valueSet";
	public static final IValueSetEnumBinder<DynamicObservationFlagTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(DynamicObservationFlagTypeValueSet.class);
	
	private final String code;
	DynamicObservationFlagTypeValueSet(String code) {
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

}
