/*
 * Immutable value that pairs a system, a code and display text; all three are set once in the
 * constructor and are only read afterward.
 */
package com.privivio.cura.services.api.valuesets;

public class CodeDef {
	
	private final String system;
	private final String code;
	private final String displayText;
	
	public CodeDef(String system, String code, String displayText) {
		this.system = system;
		this.code = code;
		this.displayText = displayText;
	}
	
	public String getSystem() {
		return system;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getDisplayText() {
		return displayText;
	}
}
