/*
 * Holds the label and web address of an instructions link as a FHIR DSTU2 block. Each of its two
 * string children is carried as an extension under a fixed URL. setValuesFromMap fills both
 * children from a parsed map, getFieldValuesForSearchParam turns them into search strings, and
 * wrap hands this element to its wrapper type. The underscore getters create empty children on
 * demand, so reading a field through them leaves it non-null from then on.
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
import com.privivio.cura.services.api.resources.wrapper.common.DynamicObservationInstructionLink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class DynamicObservationInstructionLinkDt
	extends BaseIdentifiableElement
	implements CuraFhirDataType
{
	/**
	 * These URLs name each child in serialized form. setValuesFromMap also uses them as lookup
	 * keys, and passes them as the known-URL list for unknown-extension handling.
	 */
	public static final String EXTURL_INSTRUCTIONSLINKTEXT = "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText";
	public static final String EXTURL_INSTRUCTIONSLINKURL = "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl";
	
	/**
	 * Parameter names that getFieldValuesForSearchParam matches; any other name yields an empty
	 * list.
	 */
	public static final String FIELD_INSTRUCTIONSLINKTEXT = "instructionsLinkText";
	public static final String FIELD_INSTRUCTIONSLINKURL = "instructionsLinkUrl";

	/**
	 * Declared required and single-valued through min and max of 1.
	 */
	@Child(name = "instructionsLinkText", min = 1, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", value = "Short text describing the web link that points to an external website.")
	@Extension(url = EXTURL_INSTRUCTIONSLINKTEXT, isModifier = false, definedLocally = false)
	protected StringDt ourInstructionsLinkText;
	
	@Child(name = "instructionsLinkUrl", min = 1, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", value = "A web link that points to an external website.")
	@Extension(url = EXTURL_INSTRUCTIONSLINKURL, isModifier = false, definedLocally = false)
	protected StringDt ourInstructionsLinkUrl;

	/**
	 * Gives a new element a random UUID as its element id when none is set, so every instance
	 * built this way starts with an id.
	 */
	public DynamicObservationInstructionLinkDt()
	{
		super();
		if(getElementSpecificId() == null)
			setElementSpecificId(UUID.randomUUID().toString());
	}
	
	/**
	 * Uses the supplied id as is, with no UUID fallback.
	 */
	public DynamicObservationInstructionLinkDt(String elementId)
	{
		super();
		setElementSpecificId(elementId);
	}
	
	@Override
	public boolean isEmpty()
	{
		// True only when the inherited id and extension data and both children are all empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourInstructionsLinkText, ourInstructionsLinkUrl);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	{
		return ElementUtil.allPopulatedChildElements(theType, ourInstructionsLinkText, ourInstructionsLinkUrl);
	}
	
	/**
	 * Lazily creates and stores an empty value, so after this call the field is no longer null and
	 * getFieldValuesForSearchParam sees it.
	 */
	public StringDt _getInstructionsLinkText()
	{
		if(ourInstructionsLinkText == null)
			ourInstructionsLinkText = new StringDt();
		return ourInstructionsLinkText;
	}
	
	public DynamicObservationInstructionLinkDt _setInstructionsLinkText(StringDt theValue)
	{
		ourInstructionsLinkText = theValue;
		return this;
	}
	
	public StringDt _getInstructionsLinkUrl()
	{
		if(ourInstructionsLinkUrl == null)
			ourInstructionsLinkUrl = new StringDt();
		return ourInstructionsLinkUrl;
	}
	
	public DynamicObservationInstructionLinkDt _setInstructionsLinkUrl(StringDt theValue)
	{
		ourInstructionsLinkUrl = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
	{	
		// The id read from the map replaces any UUID the no-argument constructor assigned.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		final boolean hasExtension = valueMap.get("extension") != null;
		
		// The limit of 1 is checked against the entries under this URL in the map's extension
		// multimap. The value itself is read from the map's own entry for the URL, and only the
		// first element of that list is used; if the key is absent, null is passed instead.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_INSTRUCTIONSLINKTEXT) : null, EXTURL_INSTRUCTIONSLINKTEXT, 1);
		ourInstructionsLinkText = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_INSTRUCTIONSLINKTEXT) ? ((List<Object>)valueMap.get(EXTURL_INSTRUCTIONSLINKTEXT)).iterator().next() : null, StringDt.class, parentResource);
		
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_INSTRUCTIONSLINKURL) : null, EXTURL_INSTRUCTIONSLINKURL, 1);
		ourInstructionsLinkUrl = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_INSTRUCTIONSLINKURL) ? ((List<Object>)valueMap.get(EXTURL_INSTRUCTIONSLINKURL)).iterator().next() : null, StringDt.class, parentResource);
		
		// Receives both known URLs so that any other extensions in the map are handled apart from
		// the two children.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_INSTRUCTIONSLINKTEXT, EXTURL_INSTRUCTIONSLINKURL), valueMap);
	}

	public List<String> getFieldValuesForSearchParam(String paramName)
	{
		List<String> resultList = new ArrayList<>();
		
		switch(paramName)
		{
			case FIELD_INSTRUCTIONSLINKTEXT:
				if (ourInstructionsLinkText != null)	resultList.add(ourInstructionsLinkText.toString());
				break;
			
			case FIELD_INSTRUCTIONSLINKURL:
				if (ourInstructionsLinkUrl != null)		resultList.add(ourInstructionsLinkUrl.toString());
				break;
		}

		// Drops null, the literal text null and empty strings, so an unset child adds nothing to
		// the result.
		resultList.removeAll(Arrays.asList(null, "null", ""));
		
		return resultList;
	}
	
	/**
	 * Passes this element itself to the wrapper constructor.
	 */
	public DynamicObservationInstructionLink wrap()
	{
		return new DynamicObservationInstructionLink(this);
	}
}
