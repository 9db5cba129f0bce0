package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDischargeSummaryCommunicationRequest_RequestReferralDt;

import java.util.List;

/**
 *
 * Identificerer en henvisning, som modtageren skal matche udskrivningsbeskeden op imod.
 */
public class CuraDischargeSummaryCommunicationRequest_RequestReferral extends DtWrapper<CuraDischargeSummaryCommunicationRequest_RequestReferralDt>
{

	// ************************************
	// Public static final constant fields
	// ************************************
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_RECEIVED = "received";
	public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
	public static final String FIELD_DIAGNOSETYPECODE = "diagnoseTypeCode";
	public static final String FIELD_DIAGNOSETEXT = "diagnoseText";

	// ****************
	// Public methods
	// ****************

	/**
	 * Construct a new {@link CuraDischargeSummaryCommunicationRequest_RequestReferral} with the underlying FHIR object.
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral()
	{
		this(null);
	}

	/**
	 * Construct a new {@link CuraDischargeSummaryCommunicationRequest_RequestReferral} with the provided FHIR object.
	 *
	 * @param fhir
	 *            The FHIR object to wrap.
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral(final CuraDischargeSummaryCommunicationRequest_RequestReferralDt fhir)
	{
		// Null becomes a new empty object so getters can use fhir without a null check.
		super(fhir == null ? new CuraDischargeSummaryCommunicationRequest_RequestReferralDt() : fhir);
	}

	/**
	 * Returns the identifier
	 *
	 * @return the identifier
	 */
	public Identifier getIdentifier()
	{
		// The returned Identifier shares the stored element; edits through it write back.
		return new Identifier(fhir._getIdentifier());
	}

	/**
	 * Set the identifier
	 *
	 * @param theValue
	 *            The identifier
	 * @return fluent api
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral setIdentifier(final Identifier theValue)
	{
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the Received
	 *
	 * @return the Received
	 */
	public java.util.Date getReceived()
	{
		return fhir._getReceived().getValue();
	}

	/**
	 * Set the Received
	 *
	 * @param theValue
	 *            The Received
	 * @return fluent api
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral setReceived(final java.util.Date theValue)
	{
		// Received keeps the time part because it is stored as a date-time.
		fhir._setReceived(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
		return this;
	}

	/**
	 * Returns the DiagnoseCode
	 *
	 * @return the DiagnoseCode
	 */
	public String getDiagnoseCode()
	{
		return fhir._getDiagnoseCode().getValue();
	}

	/**
	 * Set the DiagnoseCode
	 *
	 * @param theValue
	 *            The DiagnoseCode
	 * @return fluent api
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral setDiagnoseCode(final String theValue)
	{
		// Diagnose code, type code and text are separate plain strings; nothing here checks that
		// they agree.
		fhir._setDiagnoseCode(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	/**
	 * Returns the DiagnoseTypeCode
	 *
	 * @return the DiagnoseTypeCode
	 */
	public String getDiagnoseTypeCode()
	{
		return fhir._getDiagnoseTypeCode().getValue();
	}

	/**
	 * Set the DiagnoseTypeCode
	 *
	 * @param theValue
	 *            The DiagnoseTypeCode
	 * @return fluent api
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral setDiagnoseTypeCode(final String theValue)
	{
		fhir._setDiagnoseTypeCode(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	/**
	 * Returns the DiagnoseText
	 *
	 * @return the DiagnoseText
	 */
	public String getDiagnoseText()
	{
		return fhir._getDiagnoseText().getValue();
	}

	/**
	 * Set the DiagnoseText
	 *
	 * @param theValue
	 *            The DiagnoseText
	 * @return fluent api
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral setDiagnoseText(final String theValue)
	{
		fhir._setDiagnoseText(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field)
	{
		// Searches are answered by the wrapped object using the FIELD_ names above.
		return fhir.getFieldValuesForSearchParam(field);
	}
}
