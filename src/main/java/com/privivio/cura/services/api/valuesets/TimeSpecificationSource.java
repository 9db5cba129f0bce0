/*
 * Records whether a time specification was inherited or given by a user, as two constants with
 * stored code strings. Both share fixed system, id and url strings and one binder built from the
 * enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum TimeSpecificationSource implements CuraInlineValueSet
{
	/**
	 * The codes are camel-cased, so USER_SPECIFIED emits "UserSpecified" rather than its constant
	 * name.
	 */
	INHERITED( "Inherited" ), USER_SPECIFIED( "UserSpecified" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/TimeSpecificationSource-valueSet";
	public static final String ID = "TimeSpecificationSource-valueSet";
	public static final String URL = "http://curafhir.dk/vs/TimeSpecificationSource-valueSet";
	public static final IValueSetEnumBinder<TimeSpecificationSource> VALUESET_BINDER = new CuraEnumBinder<>( TimeSpecificationSource.class );
	private final String code;

	TimeSpecificationSource( String code )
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
	public String getUrl()
	{
		return URL;
	}

	@Override
	public String getId()
	{
		return ID;
	}
}
