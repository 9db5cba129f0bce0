/*
 * Defines four response-type codes, "0" through "3", under one shared code system, id and url.
 * getIntCode turns the string code into a number, and the static binder maps constants to their
 * string codes and back.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CommunicationRequestResponseTypeValueSet implements CuraInlineValueSet {

	NO_ANSWER_BUT_WITH_THE_WRONG_CODE("0"),
	NO_ANSWER("1"),
	DEFAULT_DKAL_ANSWERS("2"),
	USER_CHOICE_OF_ANSWERS("3");

	public static final String URL = "http://curafhir.dk/vs/communicationRequestResponseType-valueSet";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/communicationRequestResponseType-valueSet";
	public static final String ID = "communicationRequestResponseType-valueSet";

	public static final IValueSetEnumBinder<CommunicationRequestResponseTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CommunicationRequestResponseTypeValueSet.class);

	private final String code;

	CommunicationRequestResponseTypeValueSet(String code) {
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
	
	/**
	 * Parses the code on each call, so NO_ANSWER gives 1 and USER_CHOICE_OF_ANSWERS gives 3. All
	 * four codes are digit strings, so parseInt succeeds for every constant.
	 */
	public int getIntCode() {
		return Integer.parseInt(code);
	}
}
