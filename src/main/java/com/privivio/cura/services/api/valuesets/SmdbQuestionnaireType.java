/*
 * Enumerates eight questionnaire types under one shared system, id and url. Each constant stores
 * its code string, and the binder is built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum SmdbQuestionnaireType implements CuraInlineValueSet
{
	/**
	 * Each code string is identical to its constant name, so here getCode and name() agree.
	 * Renaming a constant alone would not change its code.
	 */
	ANM( "ANM" ), IVAER( "IVAER" ), TILB( "TILB" ), KVAL( "KVAL" ), INDS( "INDS" ), YDEL( "YDEL" ), UDSK( "UDSK" ), AFSL( "AFSL" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/SmdbQuestionnaireType";
	public static final String ID = "SmdbQuestionnaireType";
	public static final String URL = "http://curafhir.dk/vs/SmdbQuestionnaireType";
	public static final IValueSetEnumBinder<SmdbQuestionnaireType> VALUESET_BINDER = new CuraEnumBinder<>( SmdbQuestionnaireType.class );
	private final String code;

	SmdbQuestionnaireType( String code )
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
