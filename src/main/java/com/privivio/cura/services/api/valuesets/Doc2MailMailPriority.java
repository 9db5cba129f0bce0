/*
 * Defines the doc-to-mail priorities A and B as a value set, each storing its code, with one
 * shared code system, ID and URL and a binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum Doc2MailMailPriority implements CuraInlineValueSet {
	A("A"),
	B("B"),
	;


	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/doc-to-mail-priority-valueset";
	public static final String ID = "doc-to-mail-priority-valueset";
	public static final String URL = "http://curafhir.dk/vs/doc-to-mail-priority-valueset";
	public static final IValueSetEnumBinder<Doc2MailMailPriority> VALUESET_BINDER = new CuraEnumBinder<>(Doc2MailMailPriority.class);

	private final String code;
	Doc2MailMailPriority(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// Returns the constructor's code, here the same single letter as the constant.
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
