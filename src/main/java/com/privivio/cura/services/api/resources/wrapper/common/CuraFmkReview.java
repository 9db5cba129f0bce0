/*
 * Wraps a CuraFmkReviewDt and exposes display, complete and dateStamp. Getters unwrap the StringDt
 * or DateTimeDt from the inherited fhir field. Setters wrap a non-null value in a new primitive,
 * pass null through unchanged and return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraFmkReviewDt;

import java.util.Date;
import java.util.List;

public class CuraFmkReview extends DtWrapper<CuraFmkReviewDt> {

	public CuraFmkReview() {
		this(null);
	}

	/**
	 * A null base is replaced with a new CuraFmkReviewDt, so the no-argument constructor yields a
	 * usable empty wrapper.
	 */
	public CuraFmkReview(CuraFmkReviewDt base) {
		super(base == null ? new CuraFmkReviewDt() : base);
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

	public CuraFmkReview setDisplay( String theValue) {
		fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_COMPLETE = "complete";

	/**
	 * null safe getter for complete
	 *
	 */

	public String getComplete() {
		// The complete value is a String, not a Boolean, and is returned exactly as stored.
		return fhir._getComplete().getValue();
	}

	/**
	 * null safe setter for complete
	 *
	 */

	public CuraFmkReview setComplete( String theValue) {
		fhir._setComplete(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_DATESTAMP = "dateStamp";

	/**
	 * null safe getter for dateStamp
	 *
	 */

	public Date getDateStamp() {
		// Returns the java.util.Date inside the DateTimeDt from _getDateStamp.
		return fhir._getDateStamp().getValue();
	}

	/**
	 * null safe setter for dateStamp
	 *
	 */

	public CuraFmkReview setDateStamp( Date theValue) {
		// A Date is wrapped in a new DateTimeDt; null is passed to _setDateStamp as null.
		fhir._setDateStamp(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		// Delegates search parameter lookup to the wrapped Dt unchanged.
		return fhir.getFieldValuesForSearchParam(theName);
	}
}
