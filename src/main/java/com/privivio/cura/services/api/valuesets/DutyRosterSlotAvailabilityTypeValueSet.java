/*
 * Defines a duty roster slot's availability as Present or Absent, each constant storing its
 * capitalized code, with one shared code system, ID and URL and a binder built from the enum
 * class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum DutyRosterSlotAvailabilityTypeValueSet implements CuraInlineValueSet {


	PRESENT("Present"),
	ABSENT("Absent"),
	;

	/**
	 * The system, ID and URL share the base DutyRostetSlotCategory-valueSet rather than the enum's
	 * own name.
	 */
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/DutyRostetSlotCategory-valueSet";
	public static final String ID = "DutyRostetSlotCategory-valueSet";
	public static final String URL = "http://curafhir.dk/vs/DutyRostetSlotCategory-valueSet";
	public static final IValueSetEnumBinder<DutyRosterSlotAvailabilityTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(DutyRosterSlotAvailabilityTypeValueSet.class);

	private final String code;
	DutyRosterSlotAvailabilityTypeValueSet(String code) {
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
}
