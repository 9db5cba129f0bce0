/*
 * Lists effectuation method codes whose code is the constant name itself, with one shared code
 * system, id and URL, plus an IValueSetEnumBinder for HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum FMKEffectuationMethodValueSet implements CuraInlineValueSet {
	
	INDGIVET, UDLEVERET, EN_ELLER_FLERGANGS_UDLEVERING, DOSISDISPENSERET_APOTEKSUDLEVERING;
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/fmk-effectuation-method";
	public static final String ID = "fmk-effectuation-method";
	public static final String URL = "http://curafhir.dk/vs/fmk-effectuation-method";
	
	public static final IValueSetEnumBinder<FMKEffectuationMethodValueSet> VALUESET_BINDER = new CuraEnumBinder<FMKEffectuationMethodValueSet>(FMKEffectuationMethodValueSet.class);
	
	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// The code is name(), so renaming a constant such as INDGIVET changes the code that is
		// sent and accepted.
		return this.name();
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
