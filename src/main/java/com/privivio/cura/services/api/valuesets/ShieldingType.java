/*
 * Enumerates three shielding kinds, each emitting a stored code string. They share system, id and
 * url strings under the initiative-purpose-type id rather than a name matching the enum, plus one
 * binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ShieldingType implements CuraInlineValueSet
{
	/**
	 * Codes differ from constant names in case and punctuation, so JOURNALDATA emits
	 * "Journal_data". Any lookup must compare against getCode, not name().
	 */
	CHILDREN_AND_YOUTH( "Children_and_youth" ), SOCIAL( "Social" ), JOURNALDATA( "Journal_data" );
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/initiative-purpose-type";
	public static final String ID = "initiative-purpose-type";
	public static final String URL = "http://curafhir.dk/vs/initiative-purpose-type";
	public static final IValueSetEnumBinder<ShieldingType> VALUESET_BINDER = new CuraEnumBinder<>( ShieldingType.class );
	private final String code;

	ShieldingType( String code )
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
