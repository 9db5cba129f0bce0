/*
 * Lists order status codes that reuse the constant names as codes, under one code system, id and
 * URL, with an IValueSetEnumBinder for HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum FmkOrderStatusValueSet implements CuraInlineValueSet {
	
	IN_PROGRESS, CANCELLED, COMPLETED;
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/fmk-order-status";
	public static final String ID = "fmk-order-status";
	public static final String URL = "http://curafhir.dk/vs/fmk-order-status";

	public static final IValueSetEnumBinder<FmkOrderStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<FmkOrderStatusValueSet>(FmkOrderStatusValueSet.class);

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// Codes are the upper-case constant names, e.g. IN_PROGRESS, so a rename changes the code.
		return name();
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
