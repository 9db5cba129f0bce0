package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDosageTimeDt;

import java.util.List;

/**
 * Dosage Schedule defines what dose to take and when to take it.  
 * Schedules are used to describe a pattern of doses that are intended to be taken over a period of time.
 * The course can be presented as a repetition pattern of quantities and times to take the quantities in measured units over the period.
 */
public class CuraDosageTime extends DtWrapper<CuraDosageTimeDt> {
	/** Constructor of a new instance. */
	public CuraDosageTime() {
		// Delegates with null, so a new wrapper always holds a fresh, empty CuraDosageTimeDt.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraDosageTime(CuraDosageTimeDt object) {
		// Null is swapped for an empty FHIR object, so the wrapped object is never null.
		super((object != null) ? object : new CuraDosageTimeDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Dose Schedule fields */
	public static final String FIELD_DOSE  = "dose";
	/**
	 * Field names accepted by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_TIME  = "time";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Recurrence within the Day
    * @return An instance of {@link QuantityDt}
	*/
	public QuantityDt getDose() {
		return fhir._getDose();
	}

	/**
	* Recurrence within the Day
    * - parameter theValue An instance of {@link QuantityDt}
	*/
	public CuraDosageTime setDose(QuantityDt theValue) {
		// Stores the given QuantityDt itself; null is passed straight through to the FHIR setter.
		fhir._setDose(theValue);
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
		// Always throws; read the time through getCuraTime() instead.
		throw new UnsupportedOperationException("Use getCuraTime() instead");
	}

	/**
	* Not supported; use {@link #getCuraTime()} instead.
	*/
	@Deprecated
	public CuraDosageTime setTime(String theValue) {
		// Always throws for any argument, and the FHIR object is left as it was.
		throw new UnsupportedOperationException("Use getCuraTime() instead");
	}

	/**
	* Time Schedule within the Day
    * @return A wrapper instance of {@link CuraTime}
	*/
	public CuraTime getCuraTime() {
		// Builds a new CuraTime wrapper on every call over the same FHIR time element.
		return new CuraTime(fhir._getTime());
	}
}
