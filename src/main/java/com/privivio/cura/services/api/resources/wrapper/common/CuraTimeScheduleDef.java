package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeFrequencyDefDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeScheduleDefDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The CuraTimeScheduleDef datatype describes a time schedule.
 * Has a start date and an end date, indicating the period within the schedule should return dates
 * Specifies if holidays are used in the schedule
 *
 */
public class CuraTimeScheduleDef extends DtWrapper<CuraTimeScheduleDefDt> {
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_USEHOLIDAYS = "useHolidays";
	public static final String FIELD_TIMEFREQUENCYDEF = "timeFrequencyDef";

	public CuraTimeScheduleDef() {
		this(null);
	}

	public CuraTimeScheduleDef(final CuraTimeScheduleDefDt base) {
		// A null base is replaced with an empty datatype, so every getter below can dereference
		// getBaseDt() without a null check.
		super((base == null) ? new CuraTimeScheduleDefDt() : base);
	}

	/**
	 * Returns the specified start date of the schedule
	 */
	public Date getStartDate() {
		return getBaseDt()._getStartDate().getValue();
	}

	/**
	 * Defines the start date of the schedule
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeScheduleDef setStartDate(final Date theValue) {
		// Passing null clears the field instead of wrapping a null Date.
		getBaseDt()._setStartDate((theValue == null) ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Returns the specified end date of the schedule
	 */
	public Date getEndDate() {
		return getBaseDt()._getEndDate().getValue();
	}

	/**
	 * Defines the end date of the schedule
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeScheduleDef setEndDate(final Date theValue) {
		getBaseDt()._setEndDate((theValue == null) ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Returns whether the schedule uses holidays
	 */
	public Boolean getUseHolidays() {
		return getBaseDt()._getUseHolidays().getValue();
	}

	/**
	 * Defines whether the schedule uses holidays
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeScheduleDef setUseHolidays(final Boolean theValue) {
		getBaseDt()._setUseHolidays((theValue == null) ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Returns a list of defined TimeFrequencyDefs. Returns a read-only list, use
	 * the mutation methods to edit the list of TimeFrequencyDefs
	 *
	 * @see #addTimeFrequencyDef()
	 * @see #addTimeFrequencyDef(com.privivio.cura.services.api.resources.wrapper.common.CuraTimeFrequencyDef)
	 * @see #setTimeFrequencyDefs(java.util.List)
	 */
	public List<CuraTimeFrequencyDef> getTimeFrequencyDefs() {
		final List<CuraTimeFrequencyDefDt> data = getBaseDt()._getTimeFrequencyDef();
		final List<CuraTimeFrequencyDef> result = new ArrayList<>();
		for (final CuraTimeFrequencyDefDt dt : data) {
			// Null entries in the underlying list are kept as null so positions match between the
			// wrapper list and the datatype list.
			result.add((dt == null) ? null : new CuraTimeFrequencyDef(dt));
		}
		// The list is rebuilt on every call and made unmodifiable; adding to it would not reach
		// the datatype, so callers must use the add and set methods.
		return Collections.unmodifiableList(result);
	}

	/**
	 * Sets the TimeFrequencyDef schedule for the schedule
	 *
	 * @param theValue A list of TimeFrequencyDefs
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeScheduleDef setTimeFrequencyDefs(final List<CuraTimeFrequencyDef> theValue) {
		if (theValue == null) {
			// The cast picks the List overload of _setTimeFrequencyDef for a null argument.
			getBaseDt()._setTimeFrequencyDef((List<CuraTimeFrequencyDefDt>) null);
		} else {
			final List<CuraTimeFrequencyDefDt> list = new ArrayList<>();
			for (final CuraTimeFrequencyDef timeFrequencyDef : theValue) {
				// Each wrapper's own datatype is stored, not a copy, so later changes through that
				// wrapper show up in this schedule.
				list.add((timeFrequencyDef == null) ? null : timeFrequencyDef.getBaseDt());
			}
			getBaseDt()._setTimeFrequencyDef(list);
		}
		return this;
	}

	/**
	 * Adds a TimeFrequencyDefs schedule to the schedule
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeScheduleDef addTimeFrequencyDef(final CuraTimeFrequencyDef theValue) {
		// Appends directly to the datatype's live list; a null argument adds a null entry rather
		// than being ignored.
		getBaseDt()._getTimeFrequencyDef().add((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Creates a new TimeFrequencyDefs schedule and add it to the CuraTimeScheduleDef
	 *
	 * @return Returns the newly create instance of a CuraTimeFrequencyDef. Used
	 * for chaining where the caller wants to specify details about the
	 * TimeFrequencyDef
	 */
	public CuraTimeFrequencyDef addTimeFrequencyDef() {
		final CuraTimeFrequencyDef timeFrequencyDef = new CuraTimeFrequencyDef();
		// The wrapper is added before it is returned, so any setters the caller chains on it
		// change the stored entry.
		addTimeFrequencyDef(timeFrequencyDef);
		return timeFrequencyDef;
	}

	/**
	 * Returns the field values of the base datatype for the given search parameter
	 *
	 * @return the field values
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(final String fieldName) {
		return getBaseDt().getFieldValuesForSearchParam(fieldName);
	}

}
