/*
 * Holds one key/value pair of two string children, each carried as a FHIR extension under its own
 * URL. setValuesFromMap fills the element from a parsed map: it sets the id first, then reads and
 * size-checks each child in turn, and finally hands the remaining extensions to the
 * unknown-extension handler. isEmpty, getAllPopulatedChildElementsOfType, setValuesFromMap and
 * getFieldValuesForSearchParam each list both children, so a new child must be added to all four.
 * wrap passes this element to the Field wrapper.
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
import com.privivio.cura.services.api.resources.wrapper.common.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class FieldDt extends BaseIdentifiableElement implements CuraFhirDataType {

	public static final String EXTURL_KEY = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/key";
	public static final String EXTURL_VALUE = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/value";
	public static final String FIELD_KEY = "key";
	public static final String FIELD_VALUE = "value";

	/**
	 * Gives each new element a random UUID id unless one is already set, so elements built in code
	 * still carry a distinct id.
	 */
	public FieldDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * The given id is stored as is, with no check for null or reuse.
	 */
	public FieldDt(String elementId) {
		setElementSpecificId(elementId);
	}

	/**
	 * min = 1 and max = 1 mark the key as required and single in the model.
	 */
	@Child(max = 1, min = 1, name = FIELD_KEY, type = { StringDt.class })
	@Description(shortDefinition="", value="The name of the merge field (without spaces - the exact name in the word document)")
	@Extension(url = EXTURL_KEY, definedLocally = false, isModifier = false)
	protected StringDt ourKey;
	@Child(max = 1, min = 1, name = FIELD_VALUE, type = { StringDt.class })
	@Description(shortDefinition="", value="Json encoded object representing either a context object or a string containing the value of the merge field exactly as the user typed it.")
	@Extension(url = EXTURL_VALUE, definedLocally = false, isModifier = false)
	protected StringDt ourValue;

	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourKey, ourValue);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourKey, ourValue);
	}

	/**
	 * Creates an empty StringDt on first read, so after a getter call the field is non-null.
	 * isEmpty still treats it as empty, but getFieldValuesForSearchParam will include its string
	 * form.
	 */
	public StringDt _getKey() {
		if (ourKey == null) {
			ourKey = new StringDt();
		}
		return ourKey;
	}

	public FieldDt _setKey(StringDt theValue) {
		ourKey = theValue;
		return this;
	}

	public StringDt _getValue() {
		if (ourValue == null) {
			ourValue = new StringDt();
		}
		return ourValue;
	}

	public FieldDt _setValue(StringDt theValue) {
		ourValue = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// The id read from the map replaces any UUID assigned by the no-argument constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// The count is taken from the multi-valued "extension" map, but the value is read from the
		// top-level entry under the same URL. With no extension map, null is passed to the size
		// check.
		boolean hasExtension = valueMap.get("extension") != null;
		Collection<Object> extensionItemsForKey = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
				EXTURL_KEY) : null;
		// A limit of 1 matches max = 1 on the child.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionItemsForKey, EXTURL_KEY, 1);
		// If the URL key is absent, null is passed as the source object; if it is present, only
		// the first list item is read.
		ourKey = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_KEY)
				? ((List<Object>) valueMap.get(EXTURL_KEY)).iterator().next()
				: null, StringDt.class, parentResource);
		Collection<Object> extensionItemsForValue = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
				EXTURL_VALUE) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionItemsForValue, EXTURL_VALUE, 1);
		ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_VALUE)
				? ((List<Object>) valueMap.get(EXTURL_VALUE)).iterator().next()
				: null, StringDt.class, parentResource);
		// Runs last with both handled URLs, so only extensions under other URLs count as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_KEY, EXTURL_VALUE), valueMap);
	}

	/**
	 * An unrecognised parameter name returns an empty list. A null name throws
	 * NullPointerException, because the switch is on a String.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) { 
		List<String> returnvalue = new ArrayList<String>();
		switch (searchParam) {
		case FIELD_KEY:
			if (ourKey != null) {returnvalue.add(ourKey.toString()); }
			break;
		case FIELD_VALUE:
			if (ourValue != null) {returnvalue.add(ourValue.toString()); }
			break;
		}
		// Drops entries whose string form is null, the text "null" or empty, so a key holding ""
		// yields [] rather than [""].
		returnvalue.removeAll(Arrays.asList(null,"null",""));
		return returnvalue;
	}
	
	public Field wrap() {
		return new Field(this);
	} 
}
