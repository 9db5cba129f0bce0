/*
 * Enumerates delivery priority choices as a value set whose codes are the constant names
 * themselves, with fixed code system, ID and URL constants and a binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum DeliveryPriorityValueSet implements CuraInlineValueSet {
	SEND_TO_ANOTHER_ADDRESS_ON_THE_SAME_DAY,
	SEND_TO_ANOTHER_ADDRESS_BY_POST,
	SEND_TO_THE_PATIENTS_ADDRESS_ON_THE_SAME_DAY,
	SEND_TO_THE_PATIENTS_ADDRESS_BY_POST,
	PICK_UP_AT_PHARMACY,
	;

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/delivery-priority";
	public static final String ID = "delivery-priority";
	public static final String URL = "http://curafhir.dk/vs/delivery-priority";
	public static final IValueSetEnumBinder<DeliveryPriorityValueSet> VALUESET_BINDER = new CuraEnumBinder<>(DeliveryPriorityValueSet.class);

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// Returns name(), so renaming a constant also changes the code it reports.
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
