package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraEndDateDt;

import java.util.Date;
import java.util.List;

/**
 * The end date if a reason for ending is given, which describes an end date on a remote system, e.g. client died, changed registration, deregistered, the GP moved or dismissed.
 */
public class CuraEndDate extends DtWrapper<CuraEndDateDt> {
	/** Constructor of a new instance. */
	public CuraEndDate() {
		// Delegates with null, so the wrapper gets an empty end-date FHIR object.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraEndDate(CuraEndDateDt object) {
		// Null is swapped for an empty FHIR object, so the wrapped object is never null.
		super((object != null) ? object : new CuraEndDateDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Field names */
	public static final String FIELD_DATE  = "date";
	/**
	 * Field names accepted by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_ENDREASON  = "endReason";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Gets the value(s) for <em>date</em> (The date for which the reason for ending is valid from.).
	*/
	public Date getDate() {
		// Returns the Date held by the wrapped DateDt.
		return fhir._getDate().getValue();
	}

	/**
	* Sets the value for <em>date</em> (The date for which the reason for ending is valid from.)
	*/
	public CuraEndDate setDate(Date theValue) {
		// A DateDt built from a Date keeps day precision; null clears the field.
		fhir._setDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	* Gets the value(s) for <em>endReason</em> (The reason for ending).
	*/
	public Coding getEndReason() {
		// Builds a new Coding wrapper on each call over the same FHIR coding.
		return new Coding(fhir._getEndReason());
	}

	/**
	* Sets the value for <em>endReason</em> (The reason for ending)
	*/
	public CuraEndDate setEndReason(Coding theValue) {
		// Stores the given Coding's own FHIR element; null clears the reason.
		fhir._setEndReason((theValue == null) ? null : theValue.getBaseDt());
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


}
