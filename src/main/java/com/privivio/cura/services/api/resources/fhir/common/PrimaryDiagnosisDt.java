/*
 * Holds a diagnosis as three independent text values (a diagnosis code, a qualifier for that code,
 * and free text), each a StringDt child also exposed under its own extension URL. Each field can
 * be set through a chaining setter or a lazy getter that creates an empty StringDt.
 * setValuesFromMap fills all three from a parsed parameter map and then passes the handled URLs on
 * for extension handling. getFieldValuesForSearchParam and wrap give access to the stored values
 * as search strings and as a PrimaryDiagnosis wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.PrimaryDiagnosis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR data type for diagnoses.
 */

@Block
public class PrimaryDiagnosisDt extends BaseIdentifiableElement implements CuraFhirDataType {


	public static final String FIELD_DIAGNOSISCODE = "diagnosisCode";
	public static final String EXTURL_DIAGNOSISCODE = "http://curafhir.dk/x/diagnosisCode";

    @Child(name = FIELD_DIAGNOSISCODE, type = StringDt.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = PrimaryDiagnosisDt.EXTURL_DIAGNOSISCODE)
    @Description(shortDefinition = "", value = "The code number for a diagnosis.")
    protected StringDt ourDiagnosisCode;


	public static final String FIELD_TYPECODE = "typeCode";
	public static final String EXTURL_TYPECODE = "http://curafhir.dk/x/typeCode";


    @Child(name = FIELD_TYPECODE, type = StringDt.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = PrimaryDiagnosisDt.EXTURL_TYPECODE)
    @Description(shortDefinition = "", value = "A qualifier for the used code.")
    protected StringDt ourTypeCode;
    
    
	public static final String FIELD_TEXT = "text";
	public static final String EXTURL_TEXT = "http://curafhir.dk/x/text";

    @Child(name = FIELD_TEXT, type = StringDt.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = PrimaryDiagnosisDt.EXTURL_TEXT)
    @Description(shortDefinition = "", value = "Free text for a diagnosis.")
    protected StringDt ourText;



	/**
	 * Constructor creating a new element with a random elementSpecificId.
	 */
	public PrimaryDiagnosisDt() {
		if (this.getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}


	/**
	 * Constructor creating a new element with the provided elementSpecificId.
	 * 
	 * @param theCuraId Id to identify the element
	 */
	public PrimaryDiagnosisDt(String theCuraId) {
		// Unlike the default constructor, this sets no random id, so a null argument leaves the id
		// null.
		this.setElementSpecificId(theCuraId);
	}


	@Override
	public boolean isEmpty() {
		// Empty only when the base part and all three strings are empty. Children created by the
		// lazy getters but never filled still count as empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnosisCode, ourTypeCode, ourText);
	}

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDiagnosisCode, ourTypeCode, ourText);
    }

	/**
	 * Returns a list of values for a given search parameter path (i.e. only field name)
	 *
	 * @param thePath The search parameter path
	 * 
	 * @return A list of values that can be used for search matching
	 */
	public List<String> getFieldValuesForSearchParam(String thePath) {
		List<String> paramList = new ArrayList<>();
		// A null path throws NullPointerException, and any path other than the three names returns
		// an empty list.
		switch (thePath) {
		case FIELD_DIAGNOSISCODE:
			if (ourDiagnosisCode != null) {
				// Uses toString on the StringDt rather than a value getter. Any null, empty or
				// "null" result is dropped by the removal step below.
				paramList.add(ourDiagnosisCode.toString());
			}
			break;
		case FIELD_TYPECODE:
			if (ourTypeCode != null) {
				paramList.add(ourTypeCode.toString());
			}
			break;
		case FIELD_TEXT:
			if (ourText != null) {
				paramList.add(ourText.toString());
			}
			break;
		}

		// For example, a diagnosis code field that exists but holds "" gives no search value at
		// all.
		paramList.removeAll(Arrays.asList(null, "null", ""));//Remove null, empty, and the string "null"
		return paramList;
	}


	/**
	 * Return the diagnosisCode.
	 */
	public StringDt _getDiagnosisCode() {
		// Stores the new empty StringDt, so later searches on this path enter the non-null branch
		// but add nothing after the removal step.
		if (ourDiagnosisCode == null) {
			ourDiagnosisCode = new StringDt();
		}
		return ourDiagnosisCode;
	}

	/**
	 * Sets the diagnosisCode value
	 */
	public PrimaryDiagnosisDt _setDiagnosisCode(StringDt theValue) {
		// Accepts null, and returns this so setters can be chained.
		ourDiagnosisCode = theValue;
		return this;
	}
	

	/**
	 * Return the typeCode.
	 */
	public StringDt _getTypeCode() {
		if (ourTypeCode == null) {
			ourTypeCode = new StringDt();
		}
		return ourTypeCode;
	}

	/**
	 * Sets the typeCode value
	 */
	public PrimaryDiagnosisDt _setTypeCode(StringDt theValue) {
		ourTypeCode = theValue;
		return this;
	}


	/**
	 * Return the text.
	 */
	public StringDt _getText() {
		if (ourText == null) {
			ourText = new StringDt();
		}
		return ourText;
	}

	/**
	 * Sets the text value
	 */
	public PrimaryDiagnosisDt _setText(StringDt theValue) {
		ourText = theValue;
		return this;
	}


	/**
	 * Sets values for a new PrimaryDiagnosisDt
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValuesFromMap(Map<String, Object> theParamsMap, BaseResource theParent) {
		// The id is read from the map first and replaces any id set by a constructor.
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theParamsMap).getIdPart());
		MultiValuedMap<String, Object> extensionMap = (theParamsMap.get("extension") != null) ? (MultiValuedMap<String, Object>) theParamsMap.get("extension") : null;
		
		// Each field repeats the same pair of steps: check the entry count in the "extension"
		// multimap, then take the first element of the list stored under the same URL directly in
		// theParamsMap.
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_DIAGNOSISCODE) : null, EXTURL_DIAGNOSISCODE, 1);
		// The list under the key must not be empty when the key is present, since next() on an
		// empty iterator throws NoSuchElementException. If the key is missing, null is passed in.
		ourDiagnosisCode = ValueFromObjectUtil.getValueFromObject(theParamsMap, theParamsMap.containsKey(EXTURL_DIAGNOSISCODE) ? ((List<Object>) theParamsMap.get(EXTURL_DIAGNOSISCODE)).iterator().next() : null, StringDt.class, theParent);
		
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_TYPECODE) : null, EXTURL_TYPECODE, 1);
		ourTypeCode = ValueFromObjectUtil.getValueFromObject(theParamsMap, theParamsMap.containsKey(EXTURL_TYPECODE) ? ((List<Object>) theParamsMap.get(EXTURL_TYPECODE)).iterator().next() : null, StringDt.class, theParent);
		
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_TEXT) : null, EXTURL_TEXT, 1);
		ourText = ValueFromObjectUtil.getValueFromObject(theParamsMap, theParamsMap.containsKey(EXTURL_TEXT) ? ((List<Object>) theParamsMap.get(EXTURL_TEXT)).iterator().next() : null, StringDt.class, theParent);

		// Lists exactly the three URLs read above, so it must be updated whenever a field is added
		// or removed.
		List<String> handledExtensions = Arrays.asList(EXTURL_DIAGNOSISCODE, EXTURL_TYPECODE, EXTURL_TEXT);
		ValueFromObjectUtil.handleUnknownExtensions(this, theParent, handledExtensions, theParamsMap);
	}


	/**
	 * Returns a PrimaryDiagnosis wrapping this object
	 * 
	 * @return a PrimaryDiagnosis
	 */
	public PrimaryDiagnosis wrap() {
	    // Returns a new wrapper on each call, always around this same instance.
	    return new PrimaryDiagnosis(this);
	}
}
