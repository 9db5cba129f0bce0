/*
 * Lists doc-to-mail distribution channels as a value set; each constant stores an explicit code,
 * here equal to its name, and all share one code system, ID and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum Doc2MailDistributionChannel implements CuraInlineValueSet {
	KMDPRINT("KMDPRINT"),
	EBOKS("EBOKS"),
	EBOKSKMDPRINT("EBOKSKMDPRINT"),
	;


	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/doc-to-mail-distribution-channel-valueset";
	public static final String ID = "doc-to-mail-distribution-channel-valueset";
	public static final String URL = "http://curafhir.dk/vs/doc-to-mail-distribution-channel-valueset";
	public static final IValueSetEnumBinder<Doc2MailDistributionChannel> VALUESET_BINDER = new CuraEnumBinder<>(Doc2MailDistributionChannel.class);


	private final String code;
	/**
	 * Storing the code explicitly instead of using name() lets a constant be renamed without
	 * changing its reported code.
	 */
	Doc2MailDistributionChannel(String code) {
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
