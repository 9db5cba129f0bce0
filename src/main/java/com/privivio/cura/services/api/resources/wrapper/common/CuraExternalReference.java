/*
 * Wraps a CuraExternalReferenceDt and exposes its reference id and version as Strings. Each setter
 * wraps a non-null value in a new StringDt, passes null through unchanged and returns this for
 * chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalReferenceDt;

import java.util.List;

public class CuraExternalReference extends DtWrapper<CuraExternalReferenceDt> {

	public CuraExternalReference() {
		this(null);
	}

	/**
	 * Passing null creates a fresh CuraExternalReferenceDt, so the wrapper never starts without a
	 * Dt to read from.
	 */
	public CuraExternalReference(CuraExternalReferenceDt base) {
		super(base == null ? new CuraExternalReferenceDt() : base);
	}

	public static final String FIELD_REFERENCEID = "referenceId";

	/**
	 * null safe getter for referenceId
	 *
	 */

	public String getReferenceId() {
		return fhir._getReferenceId().getValue();
	}

	/**
	 * null safe setter for referenceId
	 *
	 */

	public CuraExternalReference setReferenceId( String theValue) {
		// A null argument reaches _setReferenceId as null; any other String is wrapped in a new
		// StringDt.
		fhir._setReferenceId(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_VERSION = "version";

	/**
	 * null safe getter for version
	 *
	 */

	public String getVersion() {
		// Reads the version from the StringDt held by the Dt, as a String rather than as a typed
		// version.
		return fhir._getVersion().getValue();
	}

	/**
	 * null safe setter for version
	 *
	 */

	public CuraExternalReference setVersion( String theValue) {
		fhir._setVersion(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		// Search parameter lookup is passed straight to the wrapped Dt.
		return fhir.getFieldValuesForSearchParam(theName);
	}
}
