/*
 * Defines four channel codes under one shared code system, id and url. Each constant reports its
 * own lower-case code, and the static binder resolves codes back to constants by exact string
 * match.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CommunicationChannelValueSet implements CuraInlineValueSet {

	DIGITAL_POST("digitalPost"), 
	NAB("nab"), 
	SMDB("smdb"), 
	CONCERN("concern");

	public static final String URL = "http://curafhir.dk/vs/communication-channel-valueSet";
    
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/communication-channel-valueSet";
	public static final String ID = "communication-channel-valueSet";

	/**
	 * Resolves "nab" to NAB, but "NAB" has no match here and throws IllegalArgumentException.
	 */
	public static final IValueSetEnumBinder<CommunicationChannelValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CommunicationChannelValueSet.class);

	private final String code;

	CommunicationChannelValueSet(String code) {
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
