/*
 * Lists organization type codes whose code is the constant name, sharing one code system, id and
 * URL and exposed to HAPI FHIR through VALUESET_BINDER.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum FmkOrganizationTypeValueSet implements CuraInlineValueSet {
	
	INDLAGT, VISITERET_TIL_HJEMMESYGEPLEJEN, ANDEN_TYPE;
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/fmk-organization-type-valueSet";
	public static final String ID = "fmk-organization-type-valueSet";
	public static final String URL = "http://curafhir.dk/vs/fmk-organization-type-valueSet";

	public static final IValueSetEnumBinder<FmkOrganizationTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<FmkOrganizationTypeValueSet>(FmkOrganizationTypeValueSet.class);

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// name() is the code, so ANDEN_TYPE is sent and matched as that exact upper-case string;
		// renaming a constant changes its code.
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
