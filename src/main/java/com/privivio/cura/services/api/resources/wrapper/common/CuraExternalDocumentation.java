/*
 * Wraps a CuraExternalDocumentationDt and exposes its description, document, file name and date
 * through getters and chainable setters. Getters read through the inherited fhir field, which the
 * constructors always fill with a Dt. Setters wrap String and Date arguments in new StringDt or
 * DateTimeDt objects. A null argument is passed to the Dt's setter as null instead of being
 * wrapped.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalDocumentationDt;

import java.util.Date;
import java.util.List;

public class CuraExternalDocumentation extends DtWrapper<CuraExternalDocumentationDt> {

	public CuraExternalDocumentation() {
		this(null);
	}

	/**
	 * A null base is replaced by a new empty CuraExternalDocumentationDt, so the no-argument
	 * constructor still gives every getter and setter a Dt to work on.
	 */
	public CuraExternalDocumentation(CuraExternalDocumentationDt base) {
		super(base == null ? new CuraExternalDocumentationDt() : base);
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

	public CuraExternalDocumentation setDescription( String theValue) {
		// Returning this lets calls be chained, as in setDescription("a").setFileName("b").
		fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_DOCUMENT = "document";

	/**
	 * null safe getter for document
	 *
	 */

	public Base64BinaryDt getDocument() {
		// Unlike the String and Date getters, this returns the Base64BinaryDt from _getDocument
		// itself rather than an unwrapped value.
		return fhir._getDocument();
	}

	/**
	 * null safe setter for document
	 *
	 */

	public CuraExternalDocumentation setDocument( Base64BinaryDt theValue) {
		// The Base64BinaryDt is handed over unchanged, null included, with no wrapping step.
		fhir._setDocument(theValue);
		return this;
	}

	public static final String FIELD_FILENAME = "fileName";

	/**
	 * null safe getter for fileName
	 *
	 */

	public String getFileName() {
		return fhir._getFileName().getValue();
	}

	/**
	 * null safe setter for fileName
	 *
	 */

	public CuraExternalDocumentation setFileName( String theValue) {
		fhir._setFileName(theValue == null ? null : new StringDt(theValue));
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

	public CuraExternalDocumentation setDate( Date theValue) {
		fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		// Search parameter lookup is delegated unchanged to the wrapped Dt.
		return fhir.getFieldValuesForSearchParam(theName);
	}
}
