/*
 * Defines four request-type codes under one shared code system, id and url. The static binder
 * converts between constants and code strings by exact match, so codes that contain spaces must be
 * passed exactly as written.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CommunicationRequestTypeValueSet implements CuraInlineValueSet {

	CLINICAL_EMAIL("clinical email"),
	REPORT_OF_ADMISSION("report of admission"),
	PREPARED_REPORT_OF_ADMISSION("prepared report of admission"),
	/**
	 * CommunicationReasonValueSet also uses the code "NAB" under a different system. The
	 * two-argument fromCodeString keeps them apart by checking the system first.
	 */
	NAB("NAB");

	public static final String URL = "http://curafhir.dk/vs/communication-request-type-valueSet";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/communication-request-type-valueSet";
	public static final String ID = "communication-request-type-valueSet";

	public static final IValueSetEnumBinder<CommunicationRequestTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CommunicationRequestTypeValueSet.class);

	private final String code;

	CommunicationRequestTypeValueSet(String code) {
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
