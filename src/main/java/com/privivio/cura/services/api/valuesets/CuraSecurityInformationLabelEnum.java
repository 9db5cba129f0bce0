/*
 * Lists security information labels as coded values. Unlike the inline value sets, it implements
 * ValueSetEnum and SecurityInformationLabel directly and has no id, url or binder. getSystem
 * returns the same code system literal for every constant.
 */
package com.privivio.cura.services.api.valuesets;

public enum CuraSecurityInformationLabelEnum implements ValueSetEnum, SecurityInformationLabel {

	AID("Aid"),
	ALCOHOL_ABUSE("AlcoholAbuse"),
	BOFORM("Boform"),
	CARE("Care"),
	DRUG_ABUSE("DrugAbuse"),
	EXTERNAL("External"),
	HOUSING("Housing"),
	MEDICINE("Medicine"),
	PREVENTIVE_HOMECARE("PreventiveHomecare"),
	PRIVATE("Private"),
	PSYCHOLOGY("Psychology"),
	RECORD_DATA("RecordData"),
	SOCIAL("Social"),
	CHILDREN_AND_YOUTH("ChildrenAndYouth");

	private final String code;

	CuraSecurityInformationLabelEnum(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		return "http://curafhir.dk/cs/security-information-label";
	}

	@Override
	public String getCode() {
		return this.code;
	}
}
