/*
 * Defines a two-value status set, active and resolved, where each constant stores the lowercase
 * code given to its constructor and all constants report the same code system, ID and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum DiagnosisReasonStatusValueSet implements CuraInlineValueSet {
	ACTIVE("active"),
	RESOLVED("resolved"),
	;

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/diagnosisReason-status-valueSet";
	public static final String ID = "diagnosisReason-status-valueSet";
	public static final String URL = "http://curafhir.dk/vs/diagnosisReason-status-valueSet";
	public static final IValueSetEnumBinder<DiagnosisReasonStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(DiagnosisReasonStatusValueSet.class);

	private final String code;
	DiagnosisReasonStatusValueSet(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// Returns the stored lowercase code rather than name(), so ACTIVE yields active.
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
