/*
 * Maps two coded values of an external code system to constants, each with a code and Danish
 * display text. getCoding turns a constant into a one-coding CodeableConceptDt, and getEnum reads
 * such a concept back by its first coding's code, so the two round-trip.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

@Deprecated
public enum FSIIIFunctioningImpactValueSet implements CuraInlineValueSet {

	NO_IMPACT("D1", "Oplever ikke begrænsninger (FSIII)"),
	IMPACT("D2", "Oplever begrænsninger (FSIII)");

	public static final String CODE_SYSTEM = "http://fs3.nu/cs/D";
	public static final String ID = "functioning-impact-valueset";
	public static final String URL = "http://curafhir.dk/vs/functioning-impact-valueset";

	private final String code;
	private String display;

	private FSIIIFunctioningImpactValueSet(String code, String display) {
		this.code = code;
		this.display = display;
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

		// The new concept holds one coding carrying this constant's system, code and display.
		return new CodeableConceptDt().addCoding(coding.codingDt);
	}

	public static FSIIIFunctioningImpactValueSet getEnum(CodeableConceptDt codeableConceptDt) {
		// An empty concept gives null; isEmpty is called on the argument itself, so callers must
		// pass a non-null concept.
		if (codeableConceptDt.isEmpty()) {
			return null;
		}
		// Only the first coding is read; a concept coded D2 yields IMPACT, while an unknown or
		// null code falls through to the exception below.
		String code = codeableConceptDt.getCodingFirstRep().getCode();
		for (FSIIIFunctioningImpactValueSet enumValue : FSIIIFunctioningImpactValueSet.values()) {
			if (enumValue.getCode().equals(code)) {
				return enumValue;
			}
		}
		throw new IllegalArgumentException("Could not find code from enum " + code);
	}

}
