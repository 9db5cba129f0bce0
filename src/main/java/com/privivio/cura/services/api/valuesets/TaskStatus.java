/*
 * Enumerates eleven task statuses, each emitting a stored code string. They share system, id and
 * url strings and one binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum TaskStatus implements CuraInlineValueSet
{
	/**
	 * The code spellings vary: IN_PROGRESS emits "in progress" with a space, while
	 * ENTERED_IN_ERROR uses hyphens. TaskOverviewStatus copies three of these codes.
	 */
	DRAFT( "draft" ), REQUESTED( "requested" ), RECEIVED( "received" ), ACCEPTED( "accepted" ), REJECTED( "rejected" ), READY( "ready" ), IN_PROGRESS(
			"in progress" ), ON_HOLD( "on hold" ), FAILED( "failed" ), ENTERED_IN_ERROR( "entered-in-error" ), COMPLETED( "completed" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/taskStatus";
	public static final String ID = "taskStatus";
	public static final String URL = "http://curafhir.dk/vs/taskStatus";
	public static final IValueSetEnumBinder<TaskStatus> VALUESET_BINDER = new CuraEnumBinder<>( TaskStatus.class );
	private final String code;

	TaskStatus( String code )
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
