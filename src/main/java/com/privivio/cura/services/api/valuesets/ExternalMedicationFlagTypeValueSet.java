/*
 * Enumerates the external medication flag types as a value set; each constant stores a code that
 * spells its name in PascalCase, such as ADVIS_LOST giving AdvisLost, and all share one code
 * system, ID and URL plus a binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ExternalMedicationFlagTypeValueSet implements CuraInlineValueSet {

	MEDICINE_CARD_INVALIDATED("MedicineCardInvalidated"),
	MEDICATION_ORDER("MedicationOrder"),
	PRESCRIPTION_MEDICATION_CREATED("PrescriptionMedicationCreated"),
	PRESCRIPTION_MEDICATION_ATTACHED("PrescriptionMedicationAttached"),
	EFFECTUATION_CREATED("EffectuationCreated"),
	PRESCRIPTION_RENEWAL_CANCELLED("PrescriptionRenewalCancelled"),
	PRESCRIPTION_RENEWAL_DELETED("PrescriptionRenewalDeleted"),
	DOSE_DISPENSING_CARD_UPDATED("DoseDispensingCardUpdated"),
	ADVIS_LOST("AdvisLost"),

/**
 * The last constant keeps a trailing comma before this semicolon, so a new constant can be added
 * on its own line just above it.
 */
; 	
	

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/externalMedication-flagType-valueSet";
	public static final String ID = "externalMedication-flagType-valueSet";
	public static final String URL = "http://curafhir.dk/vs/externalMedication-flagType-valueSet";
	public static final IValueSetEnumBinder<ExternalMedicationFlagTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ExternalMedicationFlagTypeValueSet.class);
	
	private final String code;
	ExternalMedicationFlagTypeValueSet(String code) {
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
