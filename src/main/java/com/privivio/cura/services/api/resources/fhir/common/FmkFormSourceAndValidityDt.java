/*
 * Records where a form entry came from and when it is valid, as three optional string children
 * (date, source, year-and-week), each mapped to a FHIR extension URL. setValuesFromMap reads a
 * parsed map in a fixed order: first the id, then date, year-and-week and source, checking that
 * each extension occurs at most once, and last the unknown-extension handling with the three known
 * URLs. The four methods that touch children (isEmpty, getAllPopulatedChildElementsOfType,
 * setValuesFromMap, getFieldValuesForSearchParam) each list all three, so they must be changed
 * together. wrap hands the element to the FmkFormSourceAndValidity wrapper.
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
import com.privivio.cura.services.api.resources.wrapper.common.FmkFormSourceAndValidity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class FmkFormSourceAndValidityDt extends BaseIdentifiableElement implements CuraFhirDataType {

	public static final String EXTURL_DATE = "http://curafhir.dk/x/fmkFormSourceAndValidity/date";
	public static final String EXTURL_SOURCE = "http://curafhir.dk/x/fmkFormSourceAndValidity/source";
	public static final String EXTURL_YEARANDWEEK = "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek";
	public static final String FIELD_DATE = "date";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_YEARANDWEEK = "yearAndWeek";

	/**
	 * A random UUID becomes the id unless one is already present, so a freshly built element is
	 * identifiable before parsing.
	 */
	public FmkFormSourceAndValidityDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Stores the supplied id without checking it for null or duplicates.
	 */
	public FmkFormSourceAndValidityDt(String elementId) {
		setElementSpecificId(elementId);
	}

	/**
	 * All three children are optional (min = 0) and single-valued (max = 1).
	 */
	@Child(max = 1, min = 0, name = FIELD_DATE, type = { StringDt.class })
	@Description(shortDefinition="", value="The date for the validity of this entity\nIf the source is local the date can be omitted.")
	@Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
	protected StringDt ourDate;
	@Child(max = 1, min = 0, name = FIELD_SOURCE, type = { StringDt.class })
	@Description(shortDefinition="", value="The source of this entry (e.g. MedicinPriser.dk)")
	@Extension(url = EXTURL_SOURCE, definedLocally = false, isModifier = false)
	protected StringDt ourSource;
	/**
	 * Stored as free text such as "201910", with no format check in this class.
	 */
	@Child(max = 1, min = 0, name = FIELD_YEARANDWEEK, type = { StringDt.class })
	@Description(shortDefinition="", value="The year and week validity of the entity (e.g. 201910)\nIf the source is local the date can be omitted.")
	@Extension(url = EXTURL_YEARANDWEEK, definedLocally = false, isModifier = false)
	protected StringDt ourYearAndWeek;

	@Override
	public boolean isEmpty() {
		// True only when the base element and all three children are empty; a child created by a
		// getter but left blank still counts as empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDate, ourYearAndWeek, ourSource);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourDate, ourYearAndWeek, ourSource);
	}

	/**
	 * Creates an empty date on first access instead of returning null, which makes the field
	 * non-null from then on.
	 */
	public StringDt _getDate() {
		if (ourDate == null) {
			ourDate = new StringDt();
		}
		return ourDate;
	}

	public FmkFormSourceAndValidityDt _setDate(StringDt theValue) {
		ourDate = theValue;
		return this;
	}

	public StringDt _getYearAndWeek() {
		if (ourYearAndWeek == null) {
			ourYearAndWeek = new StringDt();
		}
		return ourYearAndWeek;
	}

	public FmkFormSourceAndValidityDt _setYearAndWeek(StringDt theValue) {
		ourYearAndWeek = theValue;
		return this;
	}

	public StringDt _getSource() {
		if (ourSource == null) {
			ourSource = new StringDt();
		}
		return ourSource;
	}

	public FmkFormSourceAndValidityDt _setSource(StringDt theValue) {
		ourSource = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// The id taken from the map replaces any UUID from the no-argument constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// Evaluated once for all three lookups; without an "extension" entry, the size checks get
		// null.
		boolean hasExtension = valueMap.get("extension") != null;
		Collection<Object> extensionItemsForDate = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
				EXTURL_DATE) : null;
		// Limit 1 matches max = 1 on the date child.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionItemsForDate, EXTURL_DATE, 1);
		// Only the first list item under the date URL is used; if the URL is missing, null is
		// passed on as the source object.
		ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATE)
				? ((List<Object>) valueMap.get(EXTURL_DATE)).iterator().next()
				: null, StringDt.class, parentResource);
		// Year-and-week is read after date and before source, following the same count-then-read
		// steps.
		Collection<Object> extensionItemsForYearAndWeek = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
				.get(EXTURL_YEARANDWEEK) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionItemsForYearAndWeek, EXTURL_YEARANDWEEK, 1);
		ourYearAndWeek = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_YEARANDWEEK)
				? ((List<Object>) valueMap.get(EXTURL_YEARANDWEEK)).iterator().next()
				: null, StringDt.class, parentResource);
		Collection<Object> extensionItemsForSource = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
				EXTURL_SOURCE) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionItemsForSource, EXTURL_SOURCE, 1);
		ourSource = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SOURCE)
				? ((List<Object>) valueMap.get(EXTURL_SOURCE)).iterator().next()
				: null, StringDt.class, parentResource);
		// Runs after all children are read; extensions under URLs other than these three are
		// handled as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DATE, EXTURL_YEARANDWEEK, EXTURL_SOURCE),
				valueMap);
	}

	/**
	 * Picks the child named by searchParam and returns its string form, or an empty list if the
	 * name is unknown. A null name fails with NullPointerException in the String switch.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) { 
		List<String> returnvalue = new ArrayList<String>();
		switch (searchParam) {
		case FIELD_DATE:
			if (ourDate != null) {returnvalue.add(ourDate.toString()); }
			break;
		case FIELD_YEARANDWEEK:
			if (ourYearAndWeek != null) {returnvalue.add(ourYearAndWeek.toString()); }
			break;
		case FIELD_SOURCE:
			if (ourSource != null) {returnvalue.add(ourSource.toString()); }
			break;
		}
		// Filters out null, "null" and empty entries, so a blank date yields [] rather than [""].
		returnvalue.removeAll(Arrays.asList(null,"null",""));
		return returnvalue;
	}
	
	public FmkFormSourceAndValidity wrap() {
		return new FmkFormSourceAndValidity(this);
	} 
}
