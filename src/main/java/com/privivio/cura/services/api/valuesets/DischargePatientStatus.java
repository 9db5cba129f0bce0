/*
 * Enumerates discharge outcomes for a patient as a value set whose codes are the constant names,
 * sharing one code system, ID and value-set URL and a binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum DischargePatientStatus implements CuraInlineValueSet {
	DEAD,
	DISCHARGED_TO_HOME,
	DISCHARGED_TO_ELSEWHERE,
	MOVED_TO_HOSPITAL_DEPARTMENT,
	UNDISCLOSED,
	MOVED_TO_HOSPITAL,
	;

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/discharge-patient-status";
	public static final String ID = "discharge-patient-status";
	public static final String URL = "http://curafhir.dk/vs/discharge-patient-status";
	public static final IValueSetEnumBinder<DischargePatientStatus> VALUESET_BINDER = new CuraEnumBinder<>(DischargePatientStatus.class);

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// Codes come from name(), so MOVED_TO_HOSPITAL yields MOVED_TO_HOSPITAL exactly.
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
