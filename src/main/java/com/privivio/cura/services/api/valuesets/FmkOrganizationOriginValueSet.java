/*
 * Lists organization origin codes whose code is the constant name, sharing one code system, id and
 * URL and exposed to HAPI FHIR through VALUESET_BINDER.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum FmkOrganizationOriginValueSet implements CuraInlineValueSet {
	
	MUNICIPALITY, OWN_ORGANIZATION, EXTERNAL_ORGANIZATION;
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/fmk-organization-origin-valueSet";
	public static final String ID = "fmk-organization-origin-valueSet";
	public static final String URL = "http://curafhir.dk/vs/fmk-organization-origin-valueSet";

	public static final IValueSetEnumBinder<FmkOrganizationOriginValueSet> VALUESET_BINDER = new CuraEnumBinder<FmkOrganizationOriginValueSet>(FmkOrganizationOriginValueSet.class);

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// name() is the code, so EXTERNAL_ORGANIZATION is sent and matched as that exact
		// upper-case string; renaming a constant changes its code.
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
