/*
 * Exposes a CaseStructuredAttachmentDataDt as a URL String and a category Coding, converting to
 * UriDt and CodingDt when writing. Setters return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CaseStructuredAttachmentDataDt;

import java.util.List;

public class CaseStructuredAttachmentData extends DtWrapper<CaseStructuredAttachmentDataDt>
{
	public static final String	FIELD_CATEGORYCODE	= "categoryCode";
	public static final String	FIELD_URL			= "url";

	public CaseStructuredAttachmentData()
	{
		this(null);
	}

	/**
	 * Null input is swapped for a new empty element before reaching the superclass.
	 */
	public CaseStructuredAttachmentData(CaseStructuredAttachmentDataDt data)
	{
		super(data == null ? new CaseStructuredAttachmentDataDt() : data);
	}

	public String getUrl()
	{
		return fhir._getUrl().getValue();
	}

	public CaseStructuredAttachmentData setUrl(String theValue)
	{
		fhir._setUrl(theValue == null ? null : new UriDt(theValue));
		return this;
	}

	/**
	 * Each call wraps the current element in a new Coding.
	 */
	public Coding getCategoryCode()
	{
		return new Coding(fhir._getCategoryCode());
	}

	public CaseStructuredAttachmentData setCategoryCode(Coding theValue)
	{
		fhir._setCategoryCode(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
}
