/*
 * Records where a code entry came from and when it is valid, as three optional string children
 * (date, source, year-and-week), each carried as a FHIR extension under its own URL.
 * setValuesFromMap builds the element from a parsed map: it sets the id, then reads date,
 * year-and-week and source in that order, checking that each occurs at most once, and then passes
 * the remaining extensions to the unknown-extension handler. isEmpty,
 * getAllPopulatedChildElementsOfType, setValuesFromMap and getFieldValuesForSearchParam each name
 * all three children, so adding a child means editing all four. wrap passes this element to the
 * FmkCodeSourceAndValidity wrapper.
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
import com.privivio.cura.services.api.resources.wrapper.common.FmkCodeSourceAndValidity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class FmkCodeSourceAndValidityDt extends BaseIdentifiableElement implements CuraFhirDataType {

	public static final String EXTURL_DATE = "http://curafhir.dk/x/fmkCodeSourceAndValidity/date";
	public static final String EXTURL_SOURCE = "http://curafhir.dk/x/fmkCodeSourceAndValidity/source";
	public static final String EXTURL_YEARANDWEEK = "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek";
	public static final String FIELD_DATE = "date";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_YEARANDWEEK = "yearAndWeek";

	/**
	 * Assigns a random UUID as the element id when none is set, so a new element has an id before
	 * any map is parsed.
	 */
	public FmkCodeSourceAndValidityDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the caller's id unchanged; null or repeated ids are accepted.
	 */
	public FmkCodeSourceAndValidityDt(String elementId) {
		setElementSpecificId(elementId);
	}

	/**
	 * min = 0 makes each of the three children optional; max = 1 allows one value each.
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
	 * Held as a plain string, e.g. "201910". This class does not check its format.
	 */
	@Child(max = 1, min = 0, name = FIELD_YEARANDWEEK, type = { StringDt.class })
	@Description(shortDefinition="", value="The year and week validity of the entity (e.g. 201910)\nIf the source is local the date can be omitted.")
	@Extension(url = EXTURL_YEARANDWEEK, definedLocally = false, isModifier = false)
	protected StringDt ourYearAndWeek;

	@Override
	public boolean isEmpty() {
		// The children are listed here in a different order from their declarations. Order does
		// not affect the result, but each child must appear.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDate, ourYearAndWeek, ourSource);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourDate, ourYearAndWeek, ourSource);
	}

	/**
	 * A missing child is created empty on first read, so calling this getter makes ourDate
	 * non-null while isEmpty still treats it as empty.
	 */
	public StringDt _getDate() {
		if (ourDate == null) {
			ourDate = new StringDt();
		}
		return ourDate;
	}

	public FmkCodeSourceAndValidityDt _setDate(StringDt theValue) {
		ourDate = theValue;
		return this;
	}

	public StringDt _getYearAndWeek() {
		if (ourYearAndWeek == null) {
			ourYearAndWeek = new StringDt();
		}
		return ourYearAndWeek;
	}

	public FmkCodeSourceAndValidityDt _setYearAndWeek(StringDt theValue) {
		ourYearAndWeek = theValue;
		return this;
	}

	public StringDt _getSource() {
		if (ourSource == null) {
			ourSource = new StringDt();
		}
		return ourSource;
	}

	public FmkCodeSourceAndValidityDt _setSource(StringDt theValue) {
		ourSource = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// Taking the id from the map overwrites the UUID from the no-argument constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// Checked once and reused for all three children. Without an "extension" entry, each size
		// check receives null instead of a collection.
		boolean hasExtension = valueMap.get("extension") != null;
		Collection<Object> extensionItemsForDate = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
				EXTURL_DATE) : null;
		// At most one date extension is allowed, matching max = 1.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionItemsForDate, EXTURL_DATE, 1);
		// The date is read from the top-level entry keyed by its URL, using only the first list
		// item; if the key is absent, null is passed as the source object.
		ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATE)
				? ((List<Object>) valueMap.get(EXTURL_DATE)).iterator().next()
				: null, StringDt.class, parentResource);
		// Same pattern as for date, applied to year-and-week before source.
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
		// Called after all three children are read, with their URLs, so only extensions under any
		// other URL are treated as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DATE, EXTURL_YEARANDWEEK, EXTURL_SOURCE),
				valueMap);
	}

	/**
	 * Returns at most one value: the string form of the child that matches searchParam. An unknown
	 * name gives an empty list, and a null name throws NullPointerException in the String switch.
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
		// Removes null, the text "null" and empty strings, so an existing but blank source yields
		// an empty list rather than [""].
		returnvalue.removeAll(Arrays.asList(null,"null",""));
		return returnvalue;
	}
	
	public FmkCodeSourceAndValidity wrap() {
		return new FmkCodeSourceAndValidity(this);
	} 
}
