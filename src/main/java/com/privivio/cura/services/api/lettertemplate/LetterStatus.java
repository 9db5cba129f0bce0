/*
 * Enumerates letter states, each tied to a string code, and forCode maps a code back to its
 * constant.
 */
package com.privivio.cura.services.api.lettertemplate;

public enum LetterStatus {

	NONE(""), PROPOSED("PROPOSED"), PLANNED("PLANNED"), REQUESTED("REQUESTED"), SUCCESS("SUCCESS"), FAILED("FAILED");

	private final String code;

	LetterStatus(final String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Null or unknown codes fall back to NONE, and the match is case-sensitive, so "planned" also
	 * gives NONE.
	 */
	public static LetterStatus forCode(final String code) {
		if (code == null) {
			return NONE;
		}
		for (final LetterStatus letterStatus : LetterStatus.values()) {
			if (letterStatus.getCode().equals(code)) {
				return letterStatus;
			}
		}
		return NONE;
	}

	/**
	 * Prints the code, so NONE prints as an empty string.
	 */
	@Override
	public String toString() {
		return getCode();
	}

}
