/*
 * Wraps a ClinicalInformationDt: free text, the practitioner who signed it and the role they
 * signed in. Strings become StringDt and wrappers are unwrapped to their base elements on write,
 * with null passed through; setters return this.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.ClinicalInformationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.List;

public class ClinicalInformation extends DtWrapper<ClinicalInformationDt>
{
	public static final String	FIELD_SIGNEDBY		= "signedBy";
	public static final String	FIELD_SIGNEDBYROLE	= "signedByRole";
	public static final String	FIELD_TEXT			= "text";

	public ClinicalInformation()
	{
		this(null);
	}

	/**
	 * Substitutes a new empty element for null, so later accessors have something to delegate to.
	 */
	public ClinicalInformation(ClinicalInformationDt data)
	{
		super(data == null ? new ClinicalInformationDt() : data);
	}

	public String getText()
	{
		return fhir._getText().getValue();
	}

	public ClinicalInformation setText(String theValue)
	{
		fhir._setText(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Typed to CuraPractitioner, the only kind of signer the setter accepts.
	 */
	public Reference<CuraPractitioner> getSignedBy()
	{
		return new Reference<CuraPractitioner>(fhir._getSignedBy());
	}

	public ClinicalInformation setSignedBy(Reference<CuraPractitioner> theValue)
	{
		fhir._setSignedBy(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getSignedByRole()
	{
		return new Coding(fhir._getSignedByRole());
	}

	public ClinicalInformation setSignedByRole(Coding theValue)
	{
		fhir._setSignedByRole(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
}
