package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDropdownFieldValueDt;

import java.util.List;

/**
 * Contains the key and the display value of the specific field selected
 */
public class CuraDropdownFieldValue extends DtWrapper<CuraDropdownFieldValueDt> {
	/** Constructor of a new instance. */
	public CuraDropdownFieldValue() {
		// Delegates with null, so the wrapper starts on an empty CuraDropdownFieldValueDt.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraDropdownFieldValue(CuraDropdownFieldValueDt object) {
		// Null is replaced by a new FHIR object, so later accessors can call into it without a
		// null check.
		super((object != null) ? object : new CuraDropdownFieldValueDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Field names */
	public static final String FIELD_KEY  = "key";
	public static final String FIELD_VALUE  = "value";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Gets the value(s) for <em>key</em> (The unique database key (id / guid) for the selected value).
	*/
	public String getKey() {
		// Returns the string inside the StringDt that the FHIR getter gives back.
		return fhir._getKey().getValue();
	}

	/**
	* Sets the value for <em>key</em> (The unique database key (id / guid) for the selected value)
	*/
	public CuraDropdownFieldValue setKey(String theValue) {
		// A null key is stored as null rather than as an empty StringDt.
		fhir._setKey(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	* Gets the value(s) for <em>value</em> (the pretty code value for showing in forms)
	*/
	public String getValue() {
		// Reads the display text from the StringDt that the FHIR getter gives back.
		return fhir._getValue().getValue();
	}

	/**
	* Sets the value for <em>value</em> (the pretty code value for showing in forms)
	*/
	public CuraDropdownFieldValue setValue(String theValue) {
		// Null clears the field; any other text is wrapped in a new StringDt.
		fhir._setValue(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	* Returns a list of field values for a named search parameter.
	*
	* @param searchParam The name of the search parameter
	* @return The field values, or an empty collection
	*/
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


}
