/*
 * Defines two message-status codes under one shared code system, id and url. The static binder
 * maps each constant to its lower-case code and back.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ClinicalEmailStatusValueSet implements CuraInlineValueSet {

	ORIGINAL("original"), 
	CORRECTION("correction");

	public static final String URL = "http://curafhir.dk/vs/clinicalEmail-status-valueSet";
    
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/clinicalEmail-status-valueSet";
	public static final String ID = "clinicalEmail-status-valueSet";

	public static final IValueSetEnumBinder<ClinicalEmailStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ClinicalEmailStatusValueSet.class);

	/**
	 * Compared with String.equals by the binder, so "Original" would not resolve to ORIGINAL and
	 * would throw IllegalArgumentException.
	 */
	private final String code;

	ClinicalEmailStatusValueSet(String code) {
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
