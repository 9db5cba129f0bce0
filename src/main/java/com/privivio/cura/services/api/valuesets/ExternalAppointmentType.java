/*
 * Classifies external appointments by origin as a value set with stored codes, and of maps a
 * received code string to a constant, falling back to UNKNOWN_APPOINTMENT_TYPE when nothing
 * matches.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

import java.util.Arrays;

public enum ExternalAppointmentType implements CuraInlineValueSet {
	MUNICIPALITY_APPOINTMENT("MunicipalityAppointment"),
	PRACTITIONER_APPOINTMENT("PractitionerAppointment"),
	REGIONAL_APPOINTMENT("RegionalAppointment"),
	UNKNOWN_APPOINTMENT_TYPE("Ukendt");

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/external-appointment-type";
	public static final String ID = "external-appointment-type";
	public static final String URL = "http://curafhir.dk/vs/external-appointment-type";
	public static final IValueSetEnumBinder<ExternalAppointmentType> VALUESET_BINDER = new CuraEnumBinder<>(ExternalAppointmentType.class);

	private final String code;

	ExternalAppointmentType(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		return this.code;
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getUrl() {
		return URL;
	}


    public static ExternalAppointmentType of(String name) {
    	// Compares with type.getCode().equals(name), so a null name matches nothing and yields the
    	// fallback instead of throwing; of("RegionalAppointment") gives REGIONAL_APPOINTMENT,
    	// while of("regionalappointment") gives UNKNOWN_APPOINTMENT_TYPE.
    	return Arrays.stream(values()).filter(type -> type.getCode().equals(name)).findAny().orElse(UNKNOWN_APPOINTMENT_TYPE);
    }

}
