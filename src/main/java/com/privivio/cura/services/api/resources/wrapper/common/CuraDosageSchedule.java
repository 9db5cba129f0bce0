package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDosageScheduleDt;

import java.util.List;

/**
 * Dosage Schedule defines what dose to take and when to take it.  
 * Schedules are used to describe a pattern of doses that are intended to be taken over a period of time.
 * The course can be presented as a repetition pattern of quantities and times to take the quantities in measured units over the period.
 */
public class CuraDosageSchedule extends DtWrapper<CuraDosageScheduleDt> {
	/** Constructor of a new instance. */
	public CuraDosageSchedule() {
		// Delegates to the FHIR-type constructor with null, so the wrapper always starts on a
		// fresh, empty CuraDosageScheduleDt.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraDosageSchedule(CuraDosageScheduleDt object) {
		// A null argument is replaced here, so the wrapped FHIR object is never null for the
		// accessors below.
		super((object != null) ? object : new CuraDosageScheduleDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Dose Schedule fields */
	public static final String FIELD_QUANTITY  = "quantity";
	/**
	 * These names are the keys a caller can pass to getFieldValuesForSearchParam.
	 */
	public static final String FIELD_TIME  = "time";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Recurrence within the Day
    * @return An instance of {@link QuantityDt}
	*/
	public QuantityDt getQuantity() {
		return fhir._getQuantity();
	}

	/**
	* Recurrence within the Day
    * - parameter theValue An instance of {@link QuantityDt}
	*/
	public CuraDosageSchedule setQuantity(QuantityDt theValue) {
		// Returns this so that setters can be chained.
		fhir._setQuantity(theValue);
		return this;
	}

	/**
	* Returns a list of field values for a named search parameter.
	*
	* @param searchParam The name of the search parameter
	* @return The field values, or an empty collection
	*/
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


	/**
	* Not supported; use {@link #getCuraTime()} instead.
	*/
	@Deprecated
	public String getTime() {
		// Always throws; the time is reached only through getCuraTime(), which wraps the FHIR time
		// element.
		throw new UnsupportedOperationException("Use getCuraTime() instead");
	}

	/**
	* Not supported; use {@link #getCuraTime()} instead.
	*/
	@Deprecated
	public CuraDosageSchedule setTime(String theValue) {
		// Always throws, even for null; nothing is written to the FHIR object.
		throw new UnsupportedOperationException("Use getCuraTime() instead");
	}

	/**
	* Time Schedule within the Day
    * @return A wrapper instance of {@link CuraTime}
	*/
	public CuraTime getCuraTime() {
		// Each call builds a new CuraTime over the same FHIR time element, so changes made through
		// it land in this schedule.
		return new CuraTime(fhir._getTime());
	}
}
