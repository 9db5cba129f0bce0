/*
 * Wraps a CuraTemplateFieldDt for one field of a letter template: a key, a type coded from
 * LetterTemplateFieldType, a mandatory flag and a list of dropdown values. Getters unwrap HAPI
 * primitives and bound codes into Java values, and setters wrap them back and return this for
 * chaining. The dropdown list is read as an unmodifiable snapshot of new wrappers, replaced as a
 * whole by setDropdownFieldValues, or extended in place through the add methods.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDropdownFieldValueDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTemplateFieldDt;
import com.privivio.cura.services.api.valuesets.LetterTemplateFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CuraTemplateField extends DtWrapper<CuraTemplateFieldDt>
{
	
	/**
	 * URL of the value set that the type code draws on.
	 */
	public static final String VS_TYPE  						= "http://curafhir.dk/vs/letterTemplateFieldType-valueSet";

	public static final String FIELD_DROPDOWNFIELDVALUE 		= "dropdownFieldValue";
	public static final String FIELD_KEY 						= "key";
	public static final String FIELD_MANDATORY 					= "mandatory";
	public static final String FIELD_TYPE 						= "type";

	public CuraTemplateField()
	{
		this(null);
	}

	/**
	 * A null element is replaced by a new empty CuraTemplateFieldDt before it reaches the
	 * superclass.
	 */
	public CuraTemplateField(CuraTemplateFieldDt dt)
	{
		super(dt == null ? new CuraTemplateFieldDt() : dt);
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String name) {
		return fhir.getFieldValuesForSearchParam(name);
	}

    public String getKey() {
		return fhir._getKey().getValue();
    }
 
    public CuraTemplateField setKey(String theKey) {
		fhir._setKey(theKey == null ? null : new StringDt(theKey));
	    return this;
    }
    /**
     * An empty type code gives null. Otherwise the BoundCodeDt turns the stored code into a
     * LetterTemplateFieldType through its binder.
     */
    public LetterTemplateFieldType getType() {
    	if (fhir._getType().isEmpty()) return null;
        return (LetterTemplateFieldType) fhir._getType().getValueAsEnum();
    }

    /**
     * Wraps the enum in a BoundCodeDt tied to the type's binder, and null clears the field.
     */
    public CuraTemplateField setType(LetterTemplateFieldType theValue) {
    	fhir._setType(
    		theValue == null ? null
    			: new BoundCodeDt<LetterTemplateFieldType>(LetterTemplateFieldType.VALUESET_BINDER, theValue)
    		);
        return this;
    }
    public Boolean getMandatory() {
		return fhir._getMandatory().getValue();
    }
 
    public CuraTemplateField setMandatory(Boolean theMandatory) {
		fhir._setMandatory(theMandatory == null ? null : new BooleanDt(theMandatory));
	    return this;
    }

	/**
	 * Returns a snapshot: a new unmodifiable list of new wrappers in the same order, with null
	 * entries kept as null. Calling add on it throws UnsupportedOperationException.
	 */
	public List<CuraDropdownFieldValue> getDropdownFieldValues() {
		List<CuraDropdownFieldValueDt> original = fhir._getDropdownFieldValue();
		List<CuraDropdownFieldValue> altered = new ArrayList<CuraDropdownFieldValue>();
		for (CuraDropdownFieldValueDt itemDt : original) {
			altered.add(itemDt == null ? null : new CuraDropdownFieldValue(itemDt));
		}
		return Collections.unmodifiableList(altered);
	}
	
	/**
	 * Null is passed on to the element. Otherwise the wrappers are unwrapped into a new list that
	 * replaces the current one, so the caller's list is not linked to the element afterwards.
	 */
	public CuraTemplateField setDropdownFieldValues(List<CuraDropdownFieldValue> theDropdownFieldValue) {
		if (theDropdownFieldValue == null) {
			fhir._setDropdownFieldValue(null);
		} else {
			List<CuraDropdownFieldValueDt> newList = new ArrayList<CuraDropdownFieldValueDt>();
			for (CuraDropdownFieldValue item : theDropdownFieldValue) {
				newList.add(item == null ? null : item.getBaseDt());
			}
			fhir._setDropdownFieldValue(newList);
		}
		return this;
	}
	
	/**
	 * Appends straight into the element's own list, so the new entry shows up in later calls to
	 * getDropdownFieldValues.
	 */
	public CuraTemplateField addDropdownFieldValue(CuraDropdownFieldValue theDropdownFieldValue) {
		fhir._getDropdownFieldValue().add(theDropdownFieldValue == null ? null : theDropdownFieldValue.getBaseDt());
		return this;
	}

	/**
	 * Adds an empty dropdown value and returns it for the caller to fill in.
	 */
	public CuraDropdownFieldValue addDropdownFieldValue() {
		CuraDropdownFieldValue res = new CuraDropdownFieldValue();
		addDropdownFieldValue(res); 
		return res;
	}

}
