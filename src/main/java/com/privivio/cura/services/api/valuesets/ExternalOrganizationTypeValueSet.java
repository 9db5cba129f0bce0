/*
 * Enumerates organization type codes under one code system, id and URL shared by every constant,
 * while each constant carries its own camel-case code string. VALUESET_BINDER exposes the enum to
 * HAPI FHIR as an IValueSetEnumBinder built over this class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ExternalOrganizationTypeValueSet implements CuraInlineValueSet {
	GENERAL_PRACTITIONER("GeneralPractitioner"),
	SPECIAL_PRACTITIONER("SpecialPractitioner"),
	HOSPITAL("Hospital"),
	MUNICIPALITY("Municipality"),
	PHARMACY("Pharmacy"),
	HOSPITAL_PHARMACY("HospitalPharmacy"),
	PRIVATE("Private"),
	REGION("Region"),
	STATE("State"),
	OTHER("Other");

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/externalOrganizationType-valueSet";
	public static final String ID = "externalOrganizationType-valueSet";
	public static final String URL = "http://curafhir.dk/vs/externalOrganizationType-valueSet";

	public static final IValueSetEnumBinder<ExternalOrganizationTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<ExternalOrganizationTypeValueSet>(ExternalOrganizationTypeValueSet.class);

	/**
	 * Code string written to and matched against FHIR data; it is set per constant and differs
	 * from name(), so renaming a constant leaves its code unchanged.
	 */
	private final String code;

	private ExternalOrganizationTypeValueSet(String code) {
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
