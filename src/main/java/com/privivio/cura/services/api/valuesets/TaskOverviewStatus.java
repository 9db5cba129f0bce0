/*
 * Offers a three-status subset for task overviews under its own system, id and url. Each code is
 * copied from the matching TaskStatus constant, so READY emits "ready" and IN_PROGRESS emits "in
 * progress".
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum TaskOverviewStatus implements CuraInlineValueSet
{
	/**
	 * These initializers read TaskStatus constants, so TaskStatus is initialized first. Changing a
	 * code there changes the code here as well.
	 */
	READY( TaskStatus.READY.getCode() ), IN_PROGRESS( TaskStatus.IN_PROGRESS.getCode() ), COMPLETED( TaskStatus.COMPLETED.getCode() );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/taskOverviewStatus";
	public static final String ID = "taskOverviewStatus";
	public static final String URL = "http://curafhir.dk/vs/taskOverviewStatus";
	public static final IValueSetEnumBinder<TaskOverviewStatus> VALUESET_BINDER = new CuraEnumBinder<>( TaskOverviewStatus.class );
	private final String code;

	TaskOverviewStatus( String code )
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
