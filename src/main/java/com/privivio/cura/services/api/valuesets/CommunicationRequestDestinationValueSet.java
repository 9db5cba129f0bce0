/*
 * Defines three destination codes as digit strings under one shared code system, id and url.
 * Alongside the string code, getIntCode exposes each code as a number. The static binder maps
 * constants to their string codes and back.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CommunicationRequestDestinationValueSet implements CuraInlineValueSet {

	E_BOX("1"),
	PRINT("2"),
	DIGITAL_POST("5");

	public static final String URL = "http://curafhir.dk/vs/communicationRequestDestination-valueSet";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/communicationRequestDestination-valueSet";
	public static final String ID = "communicationRequestDestination-valueSet";

	public static final IValueSetEnumBinder<CommunicationRequestDestinationValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CommunicationRequestDestinationValueSet.class);

	private final String code;

	CommunicationRequestDestinationValueSet(String code) {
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
	
	/**
	 * Parses the stored code on every call, so PRINT gives 2 and DIGITAL_POST gives 5. Each code
	 * declared here is a digit string, so parseInt does not throw for these constants.
	 */
	public int getIntCode() {
		return Integer.parseInt(code);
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
