/*
 * Wraps a CuraFmkReview2Dt with the same three fields and access pattern as CuraFmkReview, but
 * over a separate Dt type. Getters unwrap the StringDt or DateTimeDt from the inherited fhir
 * field. Setters wrap non-null values, pass null through and return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraFmkReview2Dt;

import java.util.Date;
import java.util.List;

public class CuraFmkReview2 extends DtWrapper<CuraFmkReview2Dt> {

	public CuraFmkReview2() {
		this(null);
	}

	/**
	 * A null base becomes a new CuraFmkReview2Dt, so the wrapper always has a Dt behind it.
	 */
	public CuraFmkReview2(CuraFmkReview2Dt base) {
		super(base == null ? new CuraFmkReview2Dt() : base);
	}

	public static final String FIELD_DISPLAY = "display";

	/**
	 * null safe getter for display
	 *
	 */

	public String getDisplay() {
		return fhir._getDisplay().getValue();
	}

	/**
	 * null safe setter for display
	 *
	 */

	public CuraFmkReview2 setDisplay( String theValue) {
		// A null display reaches _setDisplay as null; any other String is wrapped in a new
		// StringDt.
		fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_COMPLETE = "complete";

	/**
	 * null safe getter for complete
	 *
	 */

	public String getComplete() {
		return fhir._getComplete().getValue();
	}

	/**
	 * null safe setter for complete
	 *
	 */

	public CuraFmkReview2 setComplete( String theValue) {
		fhir._setComplete(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_DATESTAMP = "dateStamp";

	/**
	 * null safe getter for dateStamp
	 *
	 */

	public Date getDateStamp() {
		// Returns the Date held inside the DateTimeDt from _getDateStamp.
		return fhir._getDateStamp().getValue();
	}

	/**
	 * null safe setter for dateStamp
	 *
	 */

	public CuraFmkReview2 setDateStamp( Date theValue) {
		// A Date is wrapped in a new DateTimeDt; null passes through unwrapped.
		fhir._setDateStamp(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		// Search parameter lookup is passed straight to the wrapped Dt.
		return fhir.getFieldValuesForSearchParam(theName);
	}
}
