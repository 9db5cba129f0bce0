/*
 * Wraps a CuraTimeBlockDefDt for a time block: a day of the week coded from the HL7 days-of-week
 * value set, plus a start and an end time. The day is read and written as a DaysOfWeekEnum through
 * a bound code. The times are reached through CuraTime objects built over the element's own time
 * values. The String time getters always throw, so reads must use getCuraStartTime and
 * getCuraEndTime. The String setters build a CuraTime over the current value, call setTime on it,
 * and then drop it.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeBlockDefDt;

import java.util.List;

public class CuraTimeBlockDef extends DtWrapper<CuraTimeBlockDefDt>
{
	public static final String VS_DAYOFWEEK  					= "http://hl7.org/fhir/ValueSet/days-of-week";

	public static final String FIELD_DAYOFWEEK 					= "dayOfWeek";
	public static final String FIELD_ENDTIME 					= "endTime";
	public static final String FIELD_STARTTIME 					= "startTime";

	public CuraTimeBlockDef()
	{
		this(null);
	}

	public CuraTimeBlockDef(CuraTimeBlockDefDt dt)
	{
		super(dt == null ? new CuraTimeBlockDefDt() : dt);
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String name) {
		return fhir.getFieldValuesForSearchParam(name);
	}
	
    public DaysOfWeekEnum getDayOfWeek() {
    	// An empty code yields null. Otherwise the bound code is converted to DaysOfWeekEnum
    	// through its binder.
    	if (fhir._getDayOfWeek().isEmpty()) return null;
        return (DaysOfWeekEnum) fhir._getDayOfWeek().getValueAsEnum();
    }

    public CuraTimeBlockDef setDayOfWeek(DaysOfWeekEnum theValue) {
    	fhir._setDayOfWeek(
    		theValue == null ? null
    			: new BoundCodeDt<DaysOfWeekEnum>(DaysOfWeekEnum.VALUESET_BINDER, theValue)
    		);
        return this;
    }

    /**
     * use getCuraStartTime() instead
     */
    @Deprecated
    public String getStartTime() {
    	// Always throws, so any caller still using the String getter fails at run time rather than
    	// getting a value.
    	throw new UnsupportedOperationException("Use getCuraStartTime() instead");
    }
    /**
     * Builds a new CuraTime over the element's start-time value on each call.
     */
    public CuraTime getCuraStartTime() {
    	return new CuraTime(fhir._getStartTime());
    }
 
    public CuraTimeBlockDef setStartTime(String theStartTime) {
    	// The string goes to CuraTime.setTime together with the flag false, with no null check at
    	// this level.
    	new CuraTime(fhir._getStartTime()).setTime(theStartTime, false);
	    return this;
    }

    /**
     * Use getCuraEndTime instead
     */
    @Deprecated
    public String getEndTime() {
    	// Always throws, so the end time must be read through getCuraEndTime.
    	throw new UnsupportedOperationException("Use getCuraEndTime() instead");
    }
    public CuraTime getCuraEndTime() {
    	return new CuraTime(fhir._getEndTime());
    }
 
    public CuraTimeBlockDef setEndTime(String theEndTime) {
    	// Works like setStartTime but on the element's end-time value.
    	new CuraTime(fhir._getEndTime()).setTime(theEndTime, false);
	    return this;
    }
}
