/*
 * Holds translation details as a HAPI FHIR block element with three extension children: the
 * language as a string and two boolean flags for approved and arranged. setValuesFromMap fills the
 * three fields from a parsed map keyed by extension URL and hands any other extensions to
 * ValueFromObjectUtil.handleUnknownExtensions. getFieldValuesForSearchParam reads one field back
 * as strings, and wrap passes the element to the Translation wrapper. Getters create empty
 * children lazily and setters return this, sharing the same fields the parser and search method
 * use.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class TranslationDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Required single child (min and max 1) written as the extension at
     * EXTURL_TRANSLATIONLANGUAGE; the two BooleanDt fields below are declared the same way.
     */
    @Child(max=1,min=1,name=FIELD_TRANSLATIONLANGUAGE,type=StringDt.class)	
    @Description(shortDefinition="", value="Indicates the translation language needed as part of the activities in the care plan")  
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_TRANSLATIONLANGUAGE)	
	protected StringDt ourTranslationLanguage;
	/*
	 * Child extension url for the TranslationDt 		
	 */
	public static final String EXTURL_TRANSLATIONLANGUAGE = "http://curafhir.dk/x/translation/translationLanguage";
	/*
	 * Field name used for search parameters
	 */
	public static final String FIELD_TRANSLATIONLANGUAGE= "translationLanguage";
	
    @Child(max=1,min=1,name=FIELD_TRANSLATIONAPPROVED,type=BooleanDt.class)	
    @Description(shortDefinition="", value="Indicates that translation is approved as part of the activities in the care plan")  
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_TRANSLATIONAPPROVED)	
	protected BooleanDt ourTranslationApproved;
	/**
	 * Child extension url for the TranslationDt 		
	 */
	public static final String EXTURL_TRANSLATIONAPPROVED = "http://curafhir.dk/x/translation/translationApproved";
	/*
	 * Field name used for search parameters
	 */
	public static final String FIELD_TRANSLATIONAPPROVED= "translationApproved";
	
    @Child(max=1,min=1,name=FIELD_TRANSLATIONARRANGED,type=BooleanDt.class)	
    @Description(shortDefinition="", value="Indicates that translation is arranged (eg. translator was booked) as part of the activities in the care plan")  
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_TRANSLATIONARRANGED)	
	protected BooleanDt ourTranslationArranged;
	/*
	 * Child extension url for the TranslationDt 		
	 */
	public static final String EXTURL_TRANSLATIONARRANGED = "http://curafhir.dk/x/translation/translationArranged";
	/*
	 * Field name used for search parameters
	 */
	public static final String FIELD_TRANSLATIONARRANGED= "translationArranged";	
	
	
	/**
	 * Gives the element a random UUID string as its id when none is set, so each element made this
	 * way has one.
	 */
	public TranslationDt() {
		if(this.getElementSpecificId()==null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		} 
	}
	/**
	 * Constructor that takes an elementId for the element
	 * @param elementId - The elementID for the translation element
	 */
	public TranslationDt(String elementId)  {		
		// Calls super() rather than this(), skipping the UUID default; the caller's id, null
		// included, is used as is.
		super();
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base element part and all three children are empty; a BooleanDt
		// created by a lazy getter but never set still counts as empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourTranslationLanguage, ourTranslationApproved, ourTranslationArranged);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourTranslationLanguage, ourTranslationApproved, ourTranslationArranged);
	}

	public StringDt _getTranslationLanguage() {
		// The first call stores a new empty StringDt so callers can set its value in place; the
		// two boolean getters work the same way.
		if (ourTranslationLanguage == null) {
			ourTranslationLanguage = new StringDt();
		}
		return ourTranslationLanguage;
	}
	/**
	 * The translationLanguage for the translation
	 */
	public TranslationDt _setTranslationLanguage(StringDt theTranslationLanguage) {
		// Keeps the given reference, null allowed, and returns this for chaining; the other
		// setters behave alike.
		this.ourTranslationLanguage = theTranslationLanguage;
		return this;
	}


	public BooleanDt _getTranslationApproved() {
		if (ourTranslationApproved == null) {
			ourTranslationApproved = new BooleanDt();
		}
		return ourTranslationApproved;
	}
	/**
	 * The translationApproved for the translation
	 */
	public TranslationDt _setTranslationApproved(BooleanDt theTranslationApproved) {
		this.ourTranslationApproved = theTranslationApproved;
		return this;
	}

	public BooleanDt _getTranslationArranged() {
		if (ourTranslationArranged == null) {
			ourTranslationArranged = new BooleanDt();
		}
		return ourTranslationArranged;
	}
	/**
	 * The translationArranged for the translation
	 */
	public TranslationDt _setTranslationArranged(BooleanDt theTranslationArranged) {
		this.ourTranslationArranged = theTranslationArranged;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		
		//--- Fetch the elementId 
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		
		// Stays null if the map has no "extension" entry; otherwise it is refreshed for each URL
		// and checked against a limit of one, so a repeated language or flag goes to the util's
		// size check.
		Collection<Object> extensionObject = null;
		if (valueMap.get("extension") != null) {
			extensionObject = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_TRANSLATIONLANGUAGE);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(extensionObject, EXTURL_TRANSLATIONLANGUAGE, 1);
		Object extObject;
		// Only the first element of the list under the URL key is used; a missing key gives null,
		// and an empty list would make next() throw NoSuchElementException.
		extObject = valueMap.containsKey(EXTURL_TRANSLATIONLANGUAGE) ? ((List<Object>) valueMap.get(EXTURL_TRANSLATIONLANGUAGE)).iterator().next() : null;
		ourTranslationLanguage = ValueFromObjectUtil.getValueFromObject(valueMap, extObject, StringDt.class, parentResource);

		if (valueMap.get("extension") != null) {
			extensionObject = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_TRANSLATIONAPPROVED);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(extensionObject, EXTURL_TRANSLATIONAPPROVED, 1);
		extObject = valueMap.containsKey(EXTURL_TRANSLATIONAPPROVED) ? ((List<Object>) valueMap.get(EXTURL_TRANSLATIONAPPROVED)).iterator().next() : null;
		// Parsed as a BooleanDt with the same map and parent resource, following the same steps as
		// the language field.
		ourTranslationApproved = ValueFromObjectUtil.getValueFromObject(valueMap, extObject, BooleanDt.class, parentResource);

		if (valueMap.get("extension") != null) {
			extensionObject = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_TRANSLATIONARRANGED);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(extensionObject, EXTURL_TRANSLATIONARRANGED, 1);
		extObject = valueMap.containsKey(EXTURL_TRANSLATIONARRANGED) ? ((List<Object>) valueMap.get(EXTURL_TRANSLATIONARRANGED)).iterator().next() : null;
		ourTranslationArranged = ValueFromObjectUtil.getValueFromObject(valueMap, extObject, BooleanDt.class, parentResource);

		// Called after the three known fields and given their URLs, so any remaining extension in
		// the map is passed to the util for this element.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[] { EXTURL_TRANSLATIONLANGUAGE, EXTURL_TRANSLATIONAPPROVED, EXTURL_TRANSLATIONARRANGED}), valueMap);		
	}

	public List<String> getFieldValuesForSearchParam(String theSearchParam) {

		List<String> theValues = new ArrayList<String>();
		
		// An unknown name returns an empty list and a null name throws NullPointerException from
		// the string switch. The language is read with toString(), the flags with
		// getValueAsString().
		switch (theSearchParam) {		

			case FIELD_TRANSLATIONLANGUAGE:
				if (ourTranslationLanguage != null)
					theValues.add(ourTranslationLanguage.toString());
			break;
		
			case FIELD_TRANSLATIONAPPROVED:
				if (ourTranslationApproved != null)
					theValues.add(ourTranslationApproved.getValueAsString());
			break;
		
			case FIELD_TRANSLATIONARRANGED:
				if (ourTranslationArranged != null)
					theValues.add(ourTranslationArranged.getValueAsString());
			break;
			
		}
		
		// Removes null, "null" and empty strings; e.g. an approved flag set to true gives
		// ["true"], while an unset BooleanDt left by a lazy getter gives [].
		theValues.removeAll(Arrays.asList(null, "null", ""));
		return theValues;
	}

	//----------------------- Wrapper -----------------------
	
	public Translation wrap() {
		// Creates a new Translation around this element each time it is called.
		return new Translation(this);
	}
	
}
