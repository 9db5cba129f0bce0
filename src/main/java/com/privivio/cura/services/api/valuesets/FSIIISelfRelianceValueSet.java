/*
 * Maps four self-reliance codes of an external code system to constants carrying a code and Danish
 * display. getCoding wraps a constant's system, code and display in a one-coding
 * CodeableConceptDt, and getEnum maps such a concept back to its constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

@Deprecated
public enum FSIIISelfRelianceValueSet implements CuraInlineValueSet {

	SELF_RELIANT("C1", "Udfører selv (FSIII)"),
	PARTIALLY_SELF_RELIANT("C2", "Udfører dele af (FSIII)"),
	NOT_SELF_RELIANT("C3", "Udfører ikke selv (FSIII)"),
	NOT_APPLICABLE("C4", "Ikke relevant (FSIII)");

	public static final String CODE_SYSTEM = "http://fs3.nu/cs/C";
	public static final String ID = "self-reliance-valueset";
	public static final String URL = "http://curafhir.dk/vs/self-reliance-valueset";

	private final String code;
	private String display;

	private FSIIISelfRelianceValueSet(String code, String display) {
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

		return new CodeableConceptDt().addCoding(coding.codingDt);
	}

	public static FSIIISelfRelianceValueSet getEnum(CodeableConceptDt codeableConceptDt) {
		// An empty concept returns null; isEmpty is called directly on the argument, so the caller
		// must pass a non-null concept.
		if (codeableConceptDt.isEmpty()) {
			return null;
		}
		// Only the first coding is consulted; code C4 yields NOT_APPLICABLE, and a code outside C1
		// to C4 reaches the IllegalArgumentException.
		String code = codeableConceptDt.getCodingFirstRep().getCode();
		for (FSIIISelfRelianceValueSet enumValue : FSIIISelfRelianceValueSet.values()) {
			if (enumValue.getCode().equals(code)) {
				return enumValue;
			}
		}
		throw new IllegalArgumentException("Could not find code from enum " + code);
	}
}
