/*
 * Wraps a task timing made of a start time, an end time, a repeat count, a repeat unit and a list
 * of weekdays. The time fields go in and out as strings held in TimeDt, and the unit and weekdays
 * are enums bound to their value sets. The weekday list is copied both ways between bound codes
 * and enums, with null or empty entries kept in place as nulls. Setters return this so calls can
 * be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.TimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.TaskTimingDt;
import com.privivio.cura.services.api.valuesets.RepeatUnitEnum;
import com.privivio.cura.services.api.valuesets.WeekDaysEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskTiming extends DtWrapper<TaskTimingDt> {

    public final static String FIELD_STARTTIME = "startTime";
    public final static String FIELD_ENDTIME = "endTime";
    public final static String FIELD_REPEAT = "repeat";
    public final static String FIELD_REPEATUNIT = "repeatUnit";
    public final static String FIELD_WEEKDAYS = "weekDays";

    /**
     * These two identifiers name the value sets that the repeat unit and weekday codes are bound
     * to.
     */
    public final static String VS_REPEATUNIT = "http://curafhir.dk/vs/repeatUnitEnum-valueSet";
    public final static String VS_WEEKDAYS = "http://curafhir.dk/vs/weekDays-valueSet";

    public TaskTiming() {
        this(null);
    }

    public TaskTiming(TaskTimingDt fhir) {
        // Substituting an empty backing object for null lets each getter read its field directly.
        super(fhir != null ? fhir : new TaskTimingDt());
    }

    public String getStartTime() {
        return fhir._getStartTime().getValue();
    }

    public TaskTiming setStartTime(String theValue) {
        // The string is stored as given inside a TimeDt, and null clears the field.
        fhir._setStartTime(theValue == null ? null : new TimeDt(theValue));
        return this;
    }

    public String getEndTime() {
        return fhir._getEndTime().getValue();
    }

    public TaskTiming setEndTime(String theValue) {
        fhir._setEndTime(theValue == null ? null : new TimeDt(theValue));
        return this;
    }

    public Integer getRepeat() {
        // The result is a boxed Integer, so callers must expect null when no repeat is set before
        // unboxing.
        return fhir._getRepeat().getValue();
    }

    public TaskTiming setRepeat(Integer theValue) {
        fhir._setRepeat(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public RepeatUnitEnum getRepeatUnit() {
        // An empty code gives null instead of being converted to an enum.
        return fhir._getRepeatUnit().isEmpty() ? null : fhir._getRepeatUnit().getValueAsEnum();
    }

    public TaskTiming setRepeatUnit(RepeatUnitEnum theValue) {
        fhir._setRepeatUnit(theValue == null ? null : new BoundCodeDt<RepeatUnitEnum>(RepeatUnitEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public List<WeekDaysEnum> getWeekDayses() {
        List<BoundCodeDt<WeekDaysEnum>> fhirList = fhir._getWeekDays();
        List<WeekDaysEnum> curaList = new ArrayList<WeekDaysEnum>();

        for (BoundCodeDt<WeekDaysEnum> fhirObj : fhirList) {
            // Entries that are null or empty become null, so the result has the same length and
            // order as the stored list; for example, a set code, an empty code and a null entry
            // give its enum, null and null.
            WeekDaysEnum curaObj = (fhirObj == null || fhirObj.isEmpty()) ? null : fhirObj.getValueAsEnum();
            curaList.add(curaObj);
        }

        // The returned list is read-only, so changes have to go through setWeekDayses or
        // addWeekDays.
        return Collections.unmodifiableList(curaList);
    }

    public TaskTiming setWeekDayses(List<WeekDaysEnum> curaList) {
        if (curaList == null) {
            // Passing a null list clears the weekdays, while an empty list stores an empty list.
            fhir._setWeekDays(null);
            return this;
        }

        List<BoundCodeDt<WeekDaysEnum>> fhirList = new ArrayList<BoundCodeDt<WeekDaysEnum>>();
        for (WeekDaysEnum curaObj : curaList) {
            // A null element is kept as a null entry, so the positions match the list that was
            // passed in.
            BoundCodeDt<WeekDaysEnum> fhirObj = (curaObj == null ? null : new BoundCodeDt<WeekDaysEnum>(WeekDaysEnum.VALUESET_BINDER, curaObj));
            fhirList.add(fhirObj);
        }

        fhir._setWeekDays(fhirList);

        return this;
    }

    public TaskTiming addWeekDays(WeekDaysEnum curaObj) {
        // The code is appended to the list that _getWeekDays returns, and a null argument adds a
        // null entry instead of being skipped.
        fhir._getWeekDays().add((curaObj == null ? null : new BoundCodeDt<WeekDaysEnum>(WeekDaysEnum.VALUESET_BINDER, curaObj)));
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return ((TaskTimingDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}
