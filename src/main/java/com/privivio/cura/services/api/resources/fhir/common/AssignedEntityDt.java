/*
 * Models an assigned-entity block with two required string children, a display string and an id
 * string, each kept as an extension under its URL constant. New instances get a random UUID
 * element id. setValuesFromMap then replaces that id with the one from the map, fills each child
 * from the first entry listed under its URL, and passes both URLs to handleUnknownExtensions.
 * getFieldValuesForSearchParam returns one field's string form for search indexing, and wrap
 * builds an AssignedEntity around this element.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.AssignedEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block()
public class AssignedEntityDt extends BaseIdentifiableElement implements IResourceBlock {
	public static final String FIELD_DISPLAYSTRING = "displayString";
	public static final String FIELD_IDSTRING = "idString";
	public static final String EXTURL_DISPLAYSTRING = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/assignedEntity/displayString"  ; 
	public static final String EXTURL_IDSTRING = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/assignedEntity/idString"  ; 

	public AssignedEntityDt() {
		// Gives a default-built block a random UUID id unless an id is already present.
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	@Override
	public boolean isEmpty() {
		// Both strings and the base part must be empty for the block to count as empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDisplayString, ourIdString);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourDisplayString, ourIdString);
	}

	/**
	 * Getter for DisplayString
	 * 
	 * The assigned AidEntity's identifier, consisting of HMI-number + sequence number.
	 */
	public StringDt _getDisplayString() {
		// Lazily creates and stores an empty StringDt, so the field is non-null after any getter
		// call.
		if (ourDisplayString == null) {
			ourDisplayString = new StringDt();
		}
		return ourDisplayString;
	}

	/**
	 * Setter for DisplayString
	 * 
	 * The assigned AidEntity's identifier, consisting of HMI-number + sequence number.
	 */
	public AssignedEntityDt _setDisplayString(StringDt theValue) {
		ourDisplayString = theValue;
		return this;
	}

	/**
	 * Getter for IdString
	 * 
	 * External Fhir Id of the assigned AidEntity linked to this activity
	 */
	public StringDt _getIdString() {
		// Same lazy creation as the display string: reading the id string turns a null field into
		// an empty StringDt.
		if (ourIdString == null) {
			ourIdString = new StringDt();
		}
		return ourIdString;
	}

	/**
	 * Setter for IdString
	 * 
	 * External Fhir Id of the assigned AidEntity linked to this activity
	 */
	public AssignedEntityDt _setIdString(StringDt theValue) {
		ourIdString = theValue;
		return this;
	}

	@Child(name = FIELD_DISPLAYSTRING, type = StringDt.class, min = 1, max = 1)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_DISPLAYSTRING)
	@Description(shortDefinition = "", formalDefinition = "The assigned AidEntity's identifier, consisting of HMI-number + sequence number.")
	protected StringDt ourDisplayString;

	@Child(name = FIELD_IDSTRING, type = StringDt.class, min = 1, max = 1)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_IDSTRING)
	@Description(shortDefinition = "", formalDefinition = "External Fhir Id of the assigned AidEntity linked to this activity")
	protected StringDt ourIdString;

	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

		// The map's id replaces the UUID set by the constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		Object extensionObject = valueMap.get("extension");

		Object objDisplayString = null;
		if (valueMap.containsKey(EXTURL_DISPLAYSTRING)) {
			// Expects a non-empty List under the URL; only its first element is used.
			objDisplayString = ((List<Object>) valueMap.get(EXTURL_DISPLAYSTRING)).iterator().next();
		}
		ourDisplayString = ValueFromObjectUtil.<StringDt>getValueFromObject(valueMap, objDisplayString, StringDt.class, parentResource);

		Object objIdString = null;
		if (valueMap.containsKey(EXTURL_IDSTRING)) {
			objIdString = ((List<Object>) valueMap.get(EXTURL_IDSTRING)).iterator().next();
		}
		// objIdString is null when the URL is absent from the map.
		ourIdString = ValueFromObjectUtil.<StringDt>getValueFromObject(valueMap, objIdString, StringDt.class, parentResource);

		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DISPLAYSTRING, EXTURL_IDSTRING), valueMap);
	}

	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> retVal = new ArrayList<>();
		switch (paramName) {

		case FIELD_DISPLAYSTRING:
			if (ourDisplayString != null) {
				// Uses the StringDt's toString form as the search value; null, "null" and empty
				// results are removed below.
				retVal.add(ourDisplayString.toString());
			}
			break;
		case FIELD_IDSTRING:
			if (ourIdString != null) {
				retVal.add(ourIdString.toString());
			}
			break;

		}
		// After this filtering, an unknown field name or an unset field yields an empty list.
		retVal.removeAll(Arrays.asList(null, "null", ""));
		return retVal;
	}

	/**
	 * A new AssignedEntity wrapper is built around this element on every call.
	 */
	public AssignedEntity wrap() {
		return new AssignedEntity(this);
	}

}
