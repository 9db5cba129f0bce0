package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeSpecificationDt;
import com.privivio.cura.services.api.valuesets.TimeSpecificationSource;
import com.privivio.cura.services.api.valuesets.WeekDaysEnum;

import java.util.List;

/**
 * The CuraTimeSpecification datatype defines a weekday with a start time and an end time
 *
 */
public class CuraTimeSpecification extends DtWrapper<CuraTimeSpecificationDt> {
	public static final String VS_WEEKDAY = "http://curafhir.dk/vs/weekDays-valueSet";
	public static final String FIELD_WEEKDAY = "weekDay";
	public static final String VS_TIMESPECIFICATIONSOURCE = "http://curafhir.dk/vs/TimeSpecificationSource-valueSet";
	public static final String FIELD_TIMESPECIFICATIONSOURCE = "timeSpecificationSource";
	public static final String FIELD_TIMESTART = "timeStart";
	public static final String FIELD_TIMEEND = "timeEnd";

	public CuraTimeSpecification() {
		this(null);
	}

	public CuraTimeSpecification(final CuraTimeSpecificationDt base) {
		// A null base is replaced with an empty datatype, so the getters never see a null base.
		super((base == null) ? new CuraTimeSpecificationDt() : base);
	}

	/**
	 * Returns the weekday, or null if it is not set
	 */
	public WeekDaysEnum getWeekDay() {
		// An empty code is reported as null instead of being resolved against the value set.
		if (getBaseDt()._getWeekDay().isEmpty()) {
			return null;
		}
		return getBaseDt()._getWeekDay().getValueAsEnum();
	}

	/**
	 * Defines the weekday for the timespecification
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeSpecification setWeekDay(final WeekDaysEnum theValue) {
		// The code is bound to the weekday value set binder so it round-trips through
		// getValueAsEnum; null clears the field.
		getBaseDt()._setWeekDay((theValue == null) ? null : new BoundCodeDt<>(WeekDaysEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Returns the value of the TimeSpecificationSource valueset
	 *
	 * @return A value from the TimeSpecificationSource valueset
	 */
	public TimeSpecificationSource getTimeSpecificationSource() {
		// Same empty check as the weekday: no stored code gives null.
		if (getBaseDt()._getTimeSpecificationSource().isEmpty()) {
			return null;
		}
		return getBaseDt()._getTimeSpecificationSource().getValueAsEnum();
	}

	/**
	 * Defines the TimeSpecificationSource
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeSpecification setTimeSpecificationSource(final TimeSpecificationSource theValue) {
		getBaseDt()._setTimeSpecificationSource(
				(theValue == null) ? null : new BoundCodeDt<>(TimeSpecificationSource.VALUESET_BINDER, theValue));
		return this;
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

	/**
	 * Returns the start time of the time specification
	 *
	 * @deprecated use {@link #getCuraTimeStart()} instead
	 */
	@Deprecated
	public String getTimeStart() {
		// Always throws; callers must use getCuraTimeStart.
		throw new UnsupportedOperationException("Use getCuraTimeStart() instead");
	}

	/**
	 * Returns the start time as CuraTime.
	 *
	 * @return start time
	 */
	public CuraTime getCuraTimeStart() {
		// Wraps the stored start-time element itself, so changes through the returned CuraTime
		// affect this specification.
		return new CuraTime(getBaseDt()._getTimeStart());
	}

	/**
	 * Defines the start time of the timespecification.
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeSpecification setTimeStart(final String theValue) {
		// Writes through a temporary CuraTime onto the stored start-time element; the wrapper is
		// discarded and the element keeps the value.
		new CuraTime(getBaseDt()._getTimeStart()).setTime(theValue, false);
		return this;
	}

	/**
	 * Returns the end time of the time specification
	 *
	 * @deprecated use {@link #getCuraTimeEnd()} instead
	 */
	@Deprecated
	public String getTimeEnd() {
		// Always throws; callers must use getCuraTimeEnd.
		throw new UnsupportedOperationException("Use getCuraTimeEnd() instead");
	}

	/**
	 * Returns the end time as CuraTime.
	 *
	 * @return end time
	 */
	public CuraTime getCuraTimeEnd() {
		return new CuraTime(getBaseDt()._getTimeEnd());
	}

	/**
	 * Defines the end time of the timespecification.
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimeSpecification setTimeEnd(final String theValue) {
		// Writes onto the stored end-time element the same way as setTimeStart.
		new CuraTime(getBaseDt()._getTimeEnd()).setTime(theValue, false);
		return this;
	}

}
