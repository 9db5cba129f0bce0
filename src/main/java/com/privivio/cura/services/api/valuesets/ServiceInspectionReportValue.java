/*
 * Maps three inspection outcomes to readable code strings, which getCode returns in place of the
 * constant names. System, id and url are fixed strings, the same for every constant, and the
 * binder is built once from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ServiceInspectionReportValue implements CuraInlineValueSet
{
	OK( "Ok" ), DEFECT_FIXED( "Defect fixed" ), DEFECT_NEEDS_FIXING( "Defect needs fixing" );
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/serviceInspectionValue";
	public static final String ID = "serviceInspectionValue";
	public static final String URL = "http://curafhir.dk/vs/serviceInspectionValue";
	public static final IValueSetEnumBinder<ServiceInspectionReportValue> VALUESET_BINDER = new CuraEnumBinder<>(
			ServiceInspectionReportValue.class );
	/**
	 * Holds the emitted code, which differs from name(): DEFECT_NEEDS_FIXING emits "Defect needs
	 * fixing", with spaces.
	 */
	private final String code;

	ServiceInspectionReportValue( String code )
	{
		this.code = code;
	}

	@Override
	public String getSystem()
	{
		return CODE_SYSTEM;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public String getId()
	{
		return ID;
	}

	@Override
	public String getUrl()
	{
		return URL;
	}
}
