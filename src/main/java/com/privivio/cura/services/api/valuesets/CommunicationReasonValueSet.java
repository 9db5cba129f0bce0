/*
 * Defines five reason codes under one shared code system, id and url. The static binder converts
 * constants to code strings and back; several codes are phrases rather than single tokens.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CommunicationReasonValueSet implements CuraInlineValueSet {

	GENERAL("general"),
	/**
	 * Codes may contain spaces and differ in case, such as "use of force" and "NAB". Lookup uses
	 * String.equals, so "nab" would not match NAB.
	 */
	USE_OF_FORCE("use of force"),
	REQUEST_ORDER("request order"),
	NAB("NAB"),
	SMDB("SMDB");

	public static final String URL = "http://curafhir.dk/vs/communication-reason-valueSet";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/communication-reason-valueSet";
	public static final String ID = "communication-reason-valueSet";

	public static final IValueSetEnumBinder<CommunicationReasonValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CommunicationReasonValueSet.class);

	private final String code;

	CommunicationReasonValueSet(String code) {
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
