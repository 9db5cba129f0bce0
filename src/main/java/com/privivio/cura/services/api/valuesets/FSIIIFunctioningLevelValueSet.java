/*
 * Maps six functioning level codes to constants, each with a numeric level, a code and Danish
 * display text. getCoding builds a one-coding CodeableConceptDt from a constant, and getEnum
 * resolves such a concept back through its first coding's code.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public enum FSIIIFunctioningLevelValueSet implements CuraInlineValueSet {

	NO_LIMITATIONS(0, "B1", "Ingen / ubetydelige begrænsninger (FSIII)"),
	SLIGHT_LIMITATIONS(1, "B2", "Lette begrænsninger (FSIII)"),
	MODERATE_LIMITATIONS(2, "B3", "Moderate begrænsninger (FSIII)"),
	SEVERE_LIMITATIONS(3, "B4", "Svære begrænsninger (FSIII)"),
	TOTAL_LIMITATIONS(4, "B5", "Totale begrænsninger (FSIII)"),
	NOT_APPLICABLE(9, "B6", "Ikke relevant (FSIII)");

	public static final String CODE_SYSTEM = "http://fs3.nu/cs/B";
	public static final String ID = "functioning-level-valueset";
	public static final String URL = "http://curafhir.dk/vs/functioning-level-valueset";

	/**
	 * Numeric level kept apart from the code: B1 to B5 give 0 to 4, but NOT_APPLICABLE (B6) gives
	 * 9, so the number cannot be derived from the code or the ordinal.
	 */
	private final int number;
	private final String code;
	private String display;

	private FSIIIFunctioningLevelValueSet(int number, String code, String display) {
		this.number = number;
		this.code = code;
		this.display = display;
	}

	public int getNumber() {
		return number;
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

	@Override
	public String getDisplay() {
		return display;
	}

	public CodeableConceptDt getCoding() {
		Coding<?> coding = new Coding<>();
		coding.setSystem(getSystem());
		coding.setCode(getCode());
		coding.setDisplay(this.display);

		return new CodeableConceptDt().addCoding(coding.codingDt);
	}

	public static FSIIIFunctioningLevelValueSet getEnum(CodeableConceptDt codeableConceptDt) {
		// Both a null and an empty concept yield null rather than an exception.
		if (codeableConceptDt == null || codeableConceptDt.isEmpty()) {
			return null;
		}
		String code = codeableConceptDt.getCodingFirstRep().getCode();
		for (FSIIIFunctioningLevelValueSet enumValue : FSIIIFunctioningLevelValueSet.values()) {
			if (enumValue.getCode().equals(code)) {
				return enumValue;
			}
		}
		// Reached when no constant's code equals the first coding's code, including a null code,
		// since equals(null) is false for every constant.
		throw new IllegalArgumentException("Could not find code from enum " + code);
	}

}
