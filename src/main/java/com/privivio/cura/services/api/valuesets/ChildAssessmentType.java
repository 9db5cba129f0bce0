/*
 * Defines two coded values that share one code system, value-set id and url, while each constant
 * carries its own code string. The static binder turns these constants into code strings and back.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ChildAssessmentType implements CuraInlineValueSet {

	CHILD_ASSESSMENT("child_assessment"),
	CHILD_ASSESSMENT_TOOL("child_assessment_tool");

	public static final String URL = "http://curafhir.dk/vs/child-assessment-type";
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/child-assessment-type";
	public static final String ID = "child-assessment-type";

	/**
	 * Created from this enum's class, so lookups search exactly the two constants declared above.
	 */
	public static final IValueSetEnumBinder<ChildAssessmentType> VALUESET_BINDER = new CuraEnumBinder<>(ChildAssessmentType.class);

	private final String code;

	ChildAssessmentType(String code) {
		this.code = code;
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
}
