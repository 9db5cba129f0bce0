/*
 * Enumerates two supply request reasons, each emitting a lower-case code string with a space. They
 * share fixed system, id and url strings and one binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum SupplyRequestReason implements CuraInlineValueSet
{
	/**
	 * The code contains a space, so WARD_STOCK emits "ward stock", not its constant name.
	 */
	PATIENT_CARE( "patient care" ), WARD_STOCK( "ward stock" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/supplyRequestReason";
	public static final String ID = "supplyRequestReason";
	public static final String URL = "http://curafhir.dk/vs/supplyRequestReason";
	public static final IValueSetEnumBinder<SupplyRequestReason> VALUESET_BINDER = new CuraEnumBinder<>( SupplyRequestReason.class );
	private final String code;

	SupplyRequestReason( String code )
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
