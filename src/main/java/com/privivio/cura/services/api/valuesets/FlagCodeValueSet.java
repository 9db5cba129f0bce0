/*
 * Defines flag codes under one shared code system, id and URL, each constant holding a camel-case
 * code string, and exposes them to HAPI FHIR through VALUESET_BINDER.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum FlagCodeValueSet implements CuraInlineValueSet {

	DRUG_ALLERGY("drugAllergy"),
	OTHER_ALLERGY("otherAllergy"),

	EXTERNAL_MEDICATION_CHANGE("externalMedicationChange"),
	
	CITIZEN_ADMITTED("citizenAdmitted"),
	CITIZEN_TERMINAL("citizenTerminal"),
	PREVENTIVE_VISIT_DECLINED("preventiveVisitDeclined"),

	CITIZEN_ACTIVE("citizenActive"),

	CITIZEN_MASTERDATA_FSK_SYNCH("citizenMasterdataFskSynch"),

	CITIZEN_ACUTE_OUTPATIENT("citizenAcuteOutpatient"),
	CITIZEN_ON_LEAVE_FROM_ADMISSION("citizenOnLeaveFromAdmission"),

	CLINICAL_CONSENT("clinicalConcent");
	
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/flagCode-valueSet";
	public static final String ID = "flagCode-valueSet";
	public static final String URL = "http://curafhir.dk/vs/flagCode-valueSet";

	public static final IValueSetEnumBinder<FlagCodeValueSet> VALUESET_BINDER = new CuraEnumBinder<FlagCodeValueSet>(FlagCodeValueSet.class);

	/**
	 * The code travels in FHIR data and is written independently of the constant name, so incoming
	 * codes must match the string exactly as spelled here, not a form derived from name().
	 */
	private final String code;

	private FlagCodeValueSet(String code) {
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
