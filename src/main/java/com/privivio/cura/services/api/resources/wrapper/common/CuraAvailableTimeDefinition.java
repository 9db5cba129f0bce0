/*
 * Wraps a CuraAvailableTimeDefinitionDt element that describes when something is available. It
 * holds a start and end date, a start and end time of day, a list of weekdays, a frequency, and
 * two flags for holidays and prolonging. Dates are stored as DateDt, weekdays as bound codes of
 * the HAPI FHIR days-of-week enum, and the flags as BooleanDt. The start and end times are read
 * and written through CuraTime wrappers around the element's own time objects, not as plain
 * strings. The string getters for these times always throw, so callers must use getCuraStartTime
 * and getCuraEndTime.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAvailableTimeDefinitionDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CuraAvailableTimeDefinition extends DtWrapper<CuraAvailableTimeDefinitionDt> {

    public static final String VS_DAYSOFWEEK = "http://hl7.org/fhir/ValueSet/days-of-week";

    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_STARTTIME = "startTime";
    public static final String FIELD_ENDTIME = "endTime";
    public static final String FIELD_DAYSOFWEEK = "daysOfWeek";
    public static final String FIELD_FREQUENCY = "frequency";
    public static final String FIELD_USEHOLIDAYS = "useHolidays";
    public static final String FIELD_PROLONGPOSSIBILITY = "prolongPossibility";

    public CuraAvailableTimeDefinition() {
        this(null);
    }

    /**
     * A null element is replaced by a new empty one, so the time setters always have an element to
     * fetch their time objects from.
     */
    public CuraAvailableTimeDefinition(CuraAvailableTimeDefinitionDt curaAvailableTimeDefinitionDt) {
        super(curaAvailableTimeDefinitionDt == null ? new CuraAvailableTimeDefinitionDt() : curaAvailableTimeDefinitionDt);
    }

    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    public CuraAvailableTimeDefinition setStartDate(Date theValue) {
        // DateDt holds a calendar date rather than a date-time, so the start and end dates are
        // kept as dates.
        fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public Date getEndDate() {
        return fhir._getEndDate().getValue();
    }

    public CuraAvailableTimeDefinition setEndDate(Date theValue) {
        fhir._setEndDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * @deprecated Use {@link #getCuraStartTime()} instead.
     * @return always throws UnsupportedOperationException
     * @throws UnsupportedOperationException
     */
    @Deprecated
    public String getStartTime() {
        // Always throws. The start time is reachable only as a CuraTime through getCuraStartTime.
        throw new UnsupportedOperationException("Use getCuraStartTime() instead");
    }

    public CuraTime getCuraStartTime() {
        // Wraps the element's start time object in a new CuraTime on each call.
        return new CuraTime(fhir._getStartTime());
    }

    public CuraAvailableTimeDefinition setStartTime(String theValue) {
        // There is no _setStartTime call here. The value is written by CuraTime.setTime into the
        // time object that _getStartTime returns.
        new CuraTime(fhir._getStartTime()).setTime(theValue, false);
        return this;
    }

    /**
     * @deprecated Use {@link #getCuraEndTime()} instead.
     * @return always throws UnsupportedOperationException
     * @throws UnsupportedOperationException
     */
    @Deprecated
    public String getEndTime() {
        // Always throws. The end time is reachable only as a CuraTime through getCuraEndTime.
        throw new UnsupportedOperationException("Use getCuraEndTime() instead");
    }

    public CuraTime getCuraEndTime() {
        return new CuraTime(fhir._getEndTime());
    }

    public CuraAvailableTimeDefinition setEndTime(String theValue) {
        // Writes the end time through CuraTime into the element's own end time object, the same
        // way setStartTime does for the start time.
        new CuraTime(fhir._getEndTime()).setTime(theValue, false);
        return this;
    }

    public List<DaysOfWeekEnum> getDaysOfWeeks() {
        List<BoundCodeDt<DaysOfWeekEnum>> list = fhir._getDaysOfWeek();
        List<DaysOfWeekEnum> curaList = new ArrayList<>();

        for (BoundCodeDt<DaysOfWeekEnum> obj : list) {
            // Null and empty codes both become null, so positions are kept. For example, [MONDAY
            // code, empty code, WEDNESDAY code] gives [MONDAY, null, WEDNESDAY].
            curaList.add(obj == null || obj.isEmpty() ? null : obj.getValueAsEnum());
        }
        // The result is an unmodifiable copy, so later changes to the element are not reflected in
        // it.
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list passes null to the element. Otherwise each day is bound through
     * DaysOfWeekEnum.VALUESET_BINDER, and null days are kept as null entries.
     */
    public CuraAvailableTimeDefinition setDaysOfWeeks(List<DaysOfWeekEnum> curaList) {
        if (curaList == null) {
            fhir._setDaysOfWeek(null);
        } else {
            List<BoundCodeDt<DaysOfWeekEnum>> list = new ArrayList<>();
            for (DaysOfWeekEnum obj : curaList) {
                list.add(obj == null ? null : new BoundCodeDt(DaysOfWeekEnum.VALUESET_BINDER, obj));
            }
            fhir._setDaysOfWeek(list);
        }
        return this;
    }

    public CuraAvailableTimeDefinition addDaysOfWeek(DaysOfWeekEnum curaObj) {
        // Appends to the list returned by _getDaysOfWeek instead of building a new one like
        // setDaysOfWeeks.
        fhir._getDaysOfWeek().add(curaObj == null ? null : new BoundCodeDt(DaysOfWeekEnum.VALUESET_BINDER, curaObj));
        return this;
    }

    public Integer getFrequency() {
        return fhir._getFrequency().getValue();
    }

    public CuraAvailableTimeDefinition setFrequency(Integer theValue) {
        fhir._setFrequency(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public Boolean getUseHolidays() {
        // The Boolean stays null when the element holds no value, so callers must not unbox it
        // without checking.
        return fhir._getUseHolidays().getValue();
    }

    public CuraAvailableTimeDefinition setUseHolidays(Boolean theValue) {
        fhir._setUseHolidays(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Boolean getProlongPossibility() {
        return fhir._getProlongPossibility().getValue();
    }

    public CuraAvailableTimeDefinition setProlongPossibility(Boolean theValue) {
        fhir._setProlongPossibility(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the wrapped element's search parameter lookup.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
