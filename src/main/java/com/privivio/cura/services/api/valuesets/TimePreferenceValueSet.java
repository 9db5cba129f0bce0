/*
 * Enumerates time-of-day and weekday preferences in one value set, each emitting a readable code
 * string. They share fixed system, id and url strings and one binder built from the enum class.
 * Hour ranges appear only as text inside the codes and are never parsed.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum TimePreferenceValueSet implements CuraInlineValueSet
{
	/**
	 * MORNING carries no hour range, while EARLY_MORNING and LATE_MORNING carry "05 - 09" and "09
	 * - 11". The three are separate codes that nothing here relates.
	 */
	MORNING( "Morning" ),
	EARLY_MORNING( "Morning (05 - 09)" ),
	LATE_MORNING( "Morning (09 - 11)" ),
	MIDDAY( "Midday (11 - 13)" ),
	AFTERNOON( "Afternoon (13 - 17)" ),
	EVENING( "Evening (17 - 21)" ),
	/**
	 * The range "21 - 05" runs past midnight only in its label; no code here computes times from
	 * it.
	 */
	NIGHT( "Night (21 - 05)" ),
	/**
	 * Weekday constants share the code system with the time-of-day constants, so one preference
	 * code can name either kind.
	 */
	MONDAY( "Monday" ),
	TUESDAY( "Tuesday" ),
	WEDNESDAY( "Wednesday" ),
	THURSDAY( "Thursday" ),
	FRIDAY( "Friday" ),
	SATURDAY( "Saturday" ),
	SUNDAY( "Sunday" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/timePreference-valueSet";
	public static final String ID = "timePreference-valueSet";
	public static final String URL = "http://curafhir.dk/vs/timePreference-valueSet";
	public static final IValueSetEnumBinder<TimePreferenceValueSet> VALUESET_BINDER = new CuraEnumBinder<>( TimePreferenceValueSet.class );
	private final String code;

	TimePreferenceValueSet( String code )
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
