/*
 * Wraps a CuraExternalLinkDt and exposes its url, description and date as plain Java values.
 * Getters unwrap the primitive held in the inherited fhir field. Setters wrap non-null arguments
 * in new UriDt, StringDt or DateTimeDt objects and return this for chaining. A null argument is
 * passed on as null.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalLinkDt;

import java.util.Date;
import java.util.List;

public class CuraExternalLink extends DtWrapper<CuraExternalLinkDt> {

	public CuraExternalLink() {
		this(null);
	}

	/**
	 * A null base becomes a new empty CuraExternalLinkDt, which the no-argument constructor relies
	 * on.
	 */
	public CuraExternalLink(CuraExternalLinkDt base) {
		super(base == null ? new CuraExternalLinkDt() : base);
	}

	public static final String FIELD_URL = "url";

	/**
	 * null safe getter for url
	 *
	 */

	public String getUrl() {
		return fhir._getUrl().getValue();
	}

	/**
	 * null safe setter for url
	 *
	 */

	public CuraExternalLink setUrl( String theValue) {
		// The url is stored as a UriDt rather than a StringDt, but getUrl still returns it as a
		// plain String.
		fhir._setUrl(theValue == null ? null : new UriDt(theValue));
		return this;
	}

	public static final String FIELD_DESCRIPTION = "description";

	/**
	 * null safe getter for description
	 *
	 */

	public String getDescription() {
		return fhir._getDescription().getValue();
	}

	/**
	 * null safe setter for description
	 *
	 */

	public CuraExternalLink setDescription( String theValue) {
		fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_DATE = "date";

	/**
	 * null safe getter for date
	 *
	 */

	public Date getDate() {
		return fhir._getDate().getValue();
	}

	/**
	 * null safe setter for date
	 *
	 */

	public CuraExternalLink setDate( Date theValue) {
		// The Date is wrapped in a new DateTimeDt; null is passed to _setDate unwrapped.
		fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		// Delegates search parameter lookup to the wrapped Dt without change.
		return fhir.getFieldValuesForSearchParam(theName);
	}
}
