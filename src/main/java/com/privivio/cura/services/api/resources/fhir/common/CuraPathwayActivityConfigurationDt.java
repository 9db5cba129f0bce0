/*
 * Models a FHIR DSTU2 block element that holds a required coding and an optional string, each
 * carried as an extension under its own URL. setValuesFromMap fills the element from a parsed map
 * keyed by those URLs. getFieldValuesForSearchParam turns a field into the strings that searches
 * match, and wrap hands the element to a wrapper class. The FIELD_ constants serve as both child
 * names and search parameter names, and the EXTURL_ constants serve as both extension URLs and map
 * keys.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraPathwayActivityConfigurationDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * The annotation marks this as required (min = 1), but no constructor fills it. It stays null
	 * until it is set, read from a map or created by its lazy getter.
	 */
	@Child(name = CuraPathwayActivityConfigurationDt.FIELD_ACTIVITYTYPE, min = 1, max = 1, type = {CodingDt.class})
	@Extension(url = CuraPathwayActivityConfigurationDt.EXTURL_ACTIVITYTYPE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "The possible code of the activity that may be delivered or performed under the pathway")
	protected CodingDt ourActivityType;

	@Child(name = CuraPathwayActivityConfigurationDt.FIELD_VARIANT, min = 0, max = 1, type = {StringDt.class})
	@Extension(url = CuraPathwayActivityConfigurationDt.EXTURL_VARIANT, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "The possible variation of the activity that may be delivered or performed under the pathway")
	protected StringDt ourVariant;

	public static final String FIELD_ACTIVITYTYPE = "activityType";

	public static final String FIELD_VARIANT = "variant";

	public static final String EXTURL_ACTIVITYTYPE = "http://curafhir.dk/x/CuraPathwayActivityConfiguration/activityType";

	public static final String EXTURL_VARIANT = "http://curafhir.dk/x/CuraPathwayActivityConfiguration/variant";

	/**
	 * Only an element that has no id yet gets a random UUID. setValuesFromMap later overwrites it
	 * with the id found in the map.
	 */
	public CuraPathwayActivityConfigurationDt() {
		super();
		String id = this.getElementSpecificId();
		if (id == null)
			this.setElementSpecificId(java.util.UUID.randomUUID().toString());
	}

	/**
	 * Stores the id as given, so a null argument leaves the element without an id, unlike the
	 * no-argument constructor.
	 */
	public CuraPathwayActivityConfigurationDt(String elementId) {
		super();
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourActivityType, ourVariant);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourActivityType, ourVariant);
	}

	/**
	 * Creates an empty coding on the first call so callers can chain setters on it. After that the
	 * field is non-null, so getFieldValuesForSearchParam enters its branch even if the coding is
	 * left empty.
	 */
	public CodingDt _getActivityType() {
		if (ourActivityType == null)
			ourActivityType = new CodingDt();
		return ourActivityType;
	}

	public CuraPathwayActivityConfigurationDt _setActivityType(CodingDt theValue) {
		ourActivityType = theValue;
		return this;
	}

	public StringDt _getVariant() {
		if (ourVariant == null)
			ourVariant = new StringDt();
		return ourVariant;
	}

	public CuraPathwayActivityConfigurationDt _setVariant(StringDt theValue) {
		ourVariant = theValue;
		return this;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		
		// Calling get on a missing extension map would throw NullPointerException, so null is
		// passed to the size check instead.
		boolean hasExtension = valueMap.get("extension") != null;

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ACTIVITYTYPE) : null, EXTURL_ACTIVITYTYPE,
				1);
		ourActivityType = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_ACTIVITYTYPE) ? ((List<Object>) valueMap.get(EXTURL_ACTIVITYTYPE)).iterator().next() : null,
				CodingDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_VARIANT) : null, EXTURL_VARIANT, 1);
		ourVariant = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_VARIANT) ? ((List<Object>) valueMap.get(EXTURL_VARIANT)).iterator().next() : null, StringDt.class,
				parentResource);
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_ACTIVITYTYPE, EXTURL_VARIANT), valueMap);
				
	}

	/**
	 * Returns the strings a search parameter is matched against. An unknown parameter or an unset
	 * field gives an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> fieldValues = new ArrayList<String>();
		switch (searchParam) {
		case FIELD_ACTIVITYTYPE:
			if (ourActivityType != null) {
				// A coding with system S and code C yields "S|C". With no system it yields both
				// "null|C" and "|C", so a search written either way finds it.
				String system = ourActivityType.getSystem();
				fieldValues.add(system + "|" + ourActivityType.getCode());
				if (system == null)
					fieldValues.add("|" + ourActivityType.getCode());
			}
			break;
		case FIELD_VARIANT:
			if (ourVariant != null)
				fieldValues.add(ourVariant.toString());
			break;
		default:
			break;
		}

		// Removes every entry that is null, the literal "null" or empty, so a missing value adds
		// nothing to the result.
		fieldValues.removeAll(Arrays.asList(null, "null", ""));
		return fieldValues;
	}

	/**
	 * Builds a new wrapper around this element on every call; nothing is cached.
	 */
	public CuraPathwayActivityConfiguration wrap() {
		return new CuraPathwayActivityConfiguration(this);
	}
}
