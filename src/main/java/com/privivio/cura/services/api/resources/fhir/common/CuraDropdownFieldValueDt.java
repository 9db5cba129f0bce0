/*
 * Models one entry of a dropdown field as a key and an optional value, both strings, in a HAPI
 * FHIR DSTU2 block whose children are written as extensions under fixed URLs. The element is built
 * empty with a random id or with a given id, then filled by the chaining setters, by getters that
 * create a child on first use, or by setValuesFromMap from a parsed map.
 * getFieldValuesForSearchParam turns either field into search strings, and wrap puts this element
 * inside a CuraDropdownFieldValue.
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraDropdownFieldValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Specific Cura extension to provide values for dropdowns.
 */
@Block
public class CuraDropdownFieldValueDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String FIELD_KEY  = "key";
	public static final String FIELD_VALUE  = "value";
	public static final String EXTURL_KEY  = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/key";
	public static final String EXTURL_VALUE  = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/value";

	/**
	 * The key is declared mandatory with min=1 while the value below has min=0; neither
	 * constructor nor setter enforces this here.
	 */
	@Child(name=FIELD_KEY, min=1, max=1, type=StringDt.class)
	@Extension(url=EXTURL_KEY, isModifier=false, definedLocally=false)
	@Description(shortDefinition="",
	value="Name of a dropdown field entry")
	protected StringDt ourKey; 

	@Child(name=FIELD_VALUE, min=0, max=1, type=StringDt.class)
	@Extension(url=EXTURL_VALUE, isModifier=false, definedLocally=false)
	@Description(shortDefinition="",
	value="Value of a dropdown field entry")
	protected StringDt ourValue; 

	/**
	 * Gives each element made this way a random UUID id unless the base constructor already set
	 * one.
	 */
	public CuraDropdownFieldValueDt(){
		super();

		if (this.getElementSpecificId() == null){
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	/**
	 * The id is taken unchecked, so null or a duplicate id is kept as given.
	 */
	public CuraDropdownFieldValueDt(String elementId){
		super();

		this.setElementSpecificId(elementId);
	}

	/**
	 * Both the base part and the two strings must be empty for the whole entry to count as empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourKey, ourValue);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourKey, ourValue);
	}

	public StringDt _getKey() {
		if (ourKey == null) {
			ourKey = new StringDt();
		}
		return ourKey;
	}
	public CuraDropdownFieldValueDt _setKey(StringDt value) {
		this.ourKey = value;
		return this;
	}

	/**
	 * Creating and storing an empty StringDt here makes ourValue non-null, which changes what a
	 * later search on value sees.
	 */
	public StringDt _getValue() {
		if (ourValue == null) {
			ourValue = new StringDt();
		}
		return ourValue;
	}
	public CuraDropdownFieldValueDt _setValue(StringDt value) {
		this.ourValue = value;
		return this;
	}

	/**
	 * Overwrites the id, key and value; each child is first checked to have at most one entry
	 * under its URL in the nested extension map, then read from the first item of the list under
	 * the same URL at the top of itemMap, or from null when that key is absent.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> itemMap, BaseResource parentResource) {
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(itemMap).getIdPart());
		// Validate that the extension lists I expect will be of no more than max 1 extension objects.
		ValueFromObjectUtil.validateMaxSizeOfList(itemMap.get("extension") != null? ((MultiValuedMap<String, Object>) itemMap.get("extension")).get(EXTURL_KEY):null, EXTURL_KEY, 1);
		this.ourKey = ValueFromObjectUtil.getValueFromObject(itemMap, itemMap.containsKey(EXTURL_KEY)?((List<Object>) itemMap.get(EXTURL_KEY)).iterator().next():null, StringDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(itemMap.get("extension") != null? ((MultiValuedMap<String, Object>) itemMap.get("extension")).get(EXTURL_VALUE):null, EXTURL_VALUE, 1);
		this.ourValue = ValueFromObjectUtil.getValueFromObject(itemMap, itemMap.containsKey(EXTURL_VALUE)?((List<Object>) itemMap.get(EXTURL_VALUE)).iterator().next():null, StringDt.class, parentResource);

		// Called after both known children are read, with their URLs, so leftover entries of
		// itemMap are passed on with the parent resource.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_KEY, EXTURL_VALUE), itemMap);
	}

	/**
	 * Only the names key and value match; anything else returns an empty list, and null throws
	 * NullPointerException in the switch.
	 */
	public List<String> getFieldValuesForSearchParam(String parameter) {
		List<String> values = new ArrayList<String>();

		switch(parameter){
		case FIELD_KEY:
			if (ourKey != null){
				values.add(ourKey.toString());
			}
			break;
		case FIELD_VALUE:
			if (ourValue != null){
				values.add(ourValue.toString());
			}
			break;
		}		

		// Do not return empty values
		values.removeAll(Arrays.asList(null, "null", ""));

		// Empty when the field is null or its text is exactly "" or "null", otherwise one entry.
		return values;
	}

	/**
	 * The wrapper is created fresh on each call around this instance.
	 */
	public CuraDropdownFieldValue wrap(){
		return new CuraDropdownFieldValue(this);
	}
}
