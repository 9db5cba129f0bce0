package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationFormulaDt;

import java.util.List;

/**
 * Formula to calculate component values
 */
public class CuraDynamicObservationFormula extends DtWrapper<CuraDynamicObservationFormulaDt> {
	/** Constructor of a new instance. */
	public CuraDynamicObservationFormula() {
		// Delegates with null, so the wrapper gets an empty formula FHIR object.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraDynamicObservationFormula(CuraDynamicObservationFormulaDt object) {
		// Null is replaced by a new FHIR object, so the accessors never meet a null one.
		super((object != null) ? object : new CuraDynamicObservationFormulaDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Field names */
	public static final String FIELD_FORMULA  = "formula";
	/**
	 * Field names accepted by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_COMPONENT  = "component";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Gets the value(s) for <em>formula</em> (mustache format script to calculate the component value based on existing field values).
	*/
	public String getFormula() {
		// Returns the raw script text from the wrapped StringDt.
		return fhir._getFormula().getValue();
	}

	/**
	* Sets the value for <em>formula</em> (mustache format script to calculate the component value based on existing field values).
	*/
	public CuraDynamicObservationFormula setFormula(String theValue) {
		// Null clears the formula; other text is wrapped in a new StringDt.
		fhir._setFormula(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	* Gets the value(s) for <em>component</em> (The component within the dynamic observation that is calculated)
	*/
	public String getComponent() {
		// Returns the name of the target component from the StringDt the FHIR getter gives back.
		return fhir._getComponent().getValue();
	}

	/**
	* Sets the value for <em>component</em> (The component within the dynamic observation that is calculated)
	*/
	public CuraDynamicObservationFormula setComponent(String theValue) {
		// Null clears the component; other text is wrapped in a new StringDt.
		fhir._setComponent(theValue == null ? null : new StringDt(theValue));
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
