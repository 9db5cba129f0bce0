/*
 * Defines five external organisation-type codes under one shared code system, id and url. The
 * static binder converts between constants and their capitalised code strings.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CuraExternalOrganizationTypeValueSet implements CuraInlineValueSet {

	/**
	 * Codes start with a capital letter and are matched with String.equals, so "practitioner" does
	 * not resolve.
	 */
	PRACTITIONER("Practitioner"),
	PHARMACY("Pharmacy"),
	OTHER("Other"),
	HOSPITAL("Hospital"),
	MUNICIPALITY("Municipality");

	public static final String URL = "http://curafhir.dk/vs/curaExternalOrganizationType-valueSet";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/curaExternalOrganizationType-valueSet";
	public static final String ID = "curaExternalOrganizationType-valueSet";

	public static final IValueSetEnumBinder<CuraExternalOrganizationTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(CuraExternalOrganizationTypeValueSet.class);

	private final String code;

	CuraExternalOrganizationTypeValueSet(String code) {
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
