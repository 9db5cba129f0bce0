package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.valuesets.DiagnosisReasonStatusValueSet;

import java.util.List;

/**
 * Wraps a diagnosis reason whose status is restricted to a fixed value set.
 */
public class CuraDiagnosisReason extends DtWrapper<CuraDiagnosisReasonDt>
{

	// ************************************
	// Public static final constant fields
	// ************************************
	public static final String VS_STATUS = "http://curafhir.dk/vs/diagnosisReason-status-valueSet";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_DATERECORDED = "dateRecorded";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_ENDDATE = "endDate";

	// ****************
	// Public methods
	// ****************

	/**
	 * Construct a new {@link CuraDiagnosisReason} with the underlying FHIR object.
	 */
	public CuraDiagnosisReason()
	{
		this(null);
	}

	/**
	 * Construct a new {@link CuraDiagnosisReason} with the provided FHIR object.
	 *
	 * @param fhir
	 *            The FHIR object to wrap.
	 */
	public CuraDiagnosisReason(final CuraDiagnosisReasonDt fhir)
	{
		// Null input is replaced by a new empty object.
		super(fhir == null ? new CuraDiagnosisReasonDt() : fhir);
	}

	/**
	 * Returns the code
	 *
	 * @return the code
	 */
	public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCode()
	{
		// Returns the stored CodeableConceptDt itself, not a copy, so edits to it change this
		// object.
		return fhir._getCode();
	}

	/**
	 * Set the code
	 *
	 * @param theValue
	 *            The code
	 * @return fluent api
	 */
	public CuraDiagnosisReason setCode(final ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue)
	{
		// Null is passed straight through here, unlike the other setters that map null explicitly.
		fhir._setCode(theValue);
		return this;
	}

	/**
	 * Returns the source
	 *
	 * @return the source
	 */
	public String getSource()
	{
		return fhir._getSource().getValue();
	}

	/**
	 * Set the source
	 *
	 * @param theValue
	 *            The source
	 * @return fluent api
	 */
	public CuraDiagnosisReason setSource(final String theValue)
	{
		fhir._setSource(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	/**
	 * Returns the status
	 *
	 * @return the status
	 */
	public DiagnosisReasonStatusValueSet getStatus()
	{
		// An empty status returns null so no enum lookup is attempted on an unset code.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Set the status
	 *
	 * @param theValue
	 *            The status
	 * @return fluent api
	 */
	public CuraDiagnosisReason setStatus(final DiagnosisReasonStatusValueSet theValue)
	{
		// The binder ties the code to the status value set; null clears the field.
		fhir._setStatus(theValue == null ? null : new ca.uhn.fhir.model.primitive.BoundCodeDt<>(DiagnosisReasonStatusValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Returns the dateRecorded
	 *
	 * @return the dateRecorded
	 */
	public java.util.Date getDateRecorded()
	{
		return fhir._getDateRecorded().getValue();
	}

	/**
	 * Set the dateRecorded
	 *
	 * @param theValue
	 *            The dateRecorded
	 * @return fluent api
	 */
	public CuraDiagnosisReason setDateRecorded(final java.util.Date theValue)
	{
		// Stored as a date-time, so the time part is kept.
		fhir._setDateRecorded(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
		return this;
	}

	/**
	 * Returns the endDate
	 *
	 * @return the endDate
	 */
	public java.util.Date getEndDate()
	{
		return fhir._getEndDate().getValue();
	}

	/**
	 * Set the endDate
	 *
	 * @param theValue
	 *            The endDate
	 * @return fluent api
	 */
	public CuraDiagnosisReason setEndDate(final java.util.Date theValue)
	{
		fhir._setEndDate(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field)
	{
		return fhir.getFieldValuesForSearchParam(field);
	}
}
