package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDelayedReasonDt;

import java.util.List;

/**
 *
 * Defines the delay reason.
 */
public class CuraDelayedReason extends DtWrapper<CuraDelayedReasonDt>
{

	// ************************************
	// Public static final constant fields
	// ************************************
	public static final String FIELD_EARLIESTSTARTDATE = "earliestStartDate";
	/**
	 * Field name constants are passed to getFieldValuesForSearchParam, so each must match the key
	 * the wrapped object recognises for that field.
	 */
	public static final String FIELD_DELAYEDREASON = "delayedReason";

	// ****************
	// Public methods
	// ****************

	/**
	 * Construct a new {@link CuraDelayedReason} with the underlying FHIR object.
	 */
	public CuraDelayedReason()
	{
		this(null);
	}

	/**
	 * Construct a new {@link CuraDelayedReason} with the provided FHIR object.
	 *
	 * @param fhir
	 *            The FHIR object to wrap.
	 */
	public CuraDelayedReason(final CuraDelayedReasonDt fhir)
	{
		// A null argument is replaced by a fresh empty object, so the wrapper never holds null and
		// getters can dereference fhir directly.
		super(fhir == null ? new CuraDelayedReasonDt() : fhir);
	}

	/**
	 * Returns the earliest start date
	 *
	 * @return the earliest start date
	 */
	public java.util.Date getEarliestStartDate()
	{
		// Assumes the getter returns a non-null DateDt even when unset; an unset date comes back
		// as null rather than throwing.
		return fhir._getEarliestStartDate().getValue();
	}

	/**
	 * Set the earliest start date
	 *
	 * @param theValue
	 *            The earliest start date
	 * @return fluent api
	 */
	public CuraDelayedReason setEarliestStartDate(final java.util.Date theValue)
	{
		// Passing null clears the field instead of storing an empty DateDt.
		fhir._setEarliestStartDate(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateDt(theValue));
		return this;
	}

	/**
	 * Returns the delayedReason
	 *
	 * @return the delayedReason
	 */
	public Coding getDelayedReason()
	{
		// Each call builds a new Coding around the same underlying element, so changes made
		// through it write to this object.
		return new Coding<>(fhir._getDelayedReason());
	}

	/**
	 * Set the delayedReason
	 *
	 * @param theValue
	 *            The delayedReason
	 * @return fluent api
	 */
	public CuraDelayedReason setDelayedReason(final Coding theValue)
	{
		fhir._setDelayedReason(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field)
	{
		return fhir.getFieldValuesForSearchParam(field);
	}
}
