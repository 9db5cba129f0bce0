/*
 * Holds a HAPI FHIR DSTU2 block with two extension children, a coded delay reason and an earliest
 * start date, each tied to its own extension URL. setValuesFromMap fills both fields from a parsed
 * map, checks that each URL occurs at most once among the extensions, and passes any other
 * extensions to handleUnknownExtensions. isEmpty and getAllPopulatedChildElementsOfType expose the
 * two fields to the framework as the block's children. getFieldValuesForSearchParam turns those
 * fields into strings for search matching. The underscore getters create a blank value on first
 * call, so they never return null.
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelayedReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraDelayedReasonDt extends BaseIdentifiableElement implements CuraFhirDataType {

	public static final String FIELD_EARLIESTSTARTDATE = "earliestStartDate";
	public static final String FIELD_DELAYEDREASON = "delayedReason";

	public static final String EXTURL_DELAYEDREASON = "http://curafhir.dk/x/CuraDelayedReason/delayedReason";
	@Child(name = FIELD_DELAYEDREASON, type = CodingDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_DELAYEDREASON, definedLocally = false, isModifier = false)
	@Description(
		shortDefinition="",
		value="Reason for delaying start date using code system: http://curafhir.dk/cs/DelayedReason"
	)
	protected CodingDt ourDelayedReason;

	public static final String EXTURL_EARLIESTSTARTDATE = "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate";
	@Child(name = FIELD_EARLIESTSTARTDATE, type = DateDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_EARLIESTSTARTDATE, definedLocally = false, isModifier = false)
	@Description(
		shortDefinition="",
		value="Delayed start date on pathways/activities"
	)
	protected DateDt ourEarliestStartDate;

	/**
	 * When the superclass leaves the element id unset, a new block gets a random UUID, so each
	 * instance has an id before setValuesFromMap overwrites it with the id from the map.
	 */
	public CuraDelayedReasonDt() {
		super();
		if (getElementSpecificId() == null ) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Unlike the no-argument constructor, this one does no null check and generates no UUID, so a
	 * null argument leaves the block with no id.
	 */
	public CuraDelayedReasonDt(final String theId) {
		setElementSpecificId(theId);
	}
	
	@Override
	public boolean isEmpty() {
		// A blank DateDt or CodingDt created by the underscore getters still counts as empty here.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourEarliestStartDate, ourDelayedReason);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourEarliestStartDate, ourDelayedReason);
	}
		
	/**
	 * Stores the created DateDt in the field, so values set on the returned object become part of
	 * this block.
	 */
	public DateDt _getEarliestStartDate() {
		if(ourEarliestStartDate == null) {
			ourEarliestStartDate = new DateDt();
		}
		return ourEarliestStartDate;
	}

	public CuraDelayedReasonDt _setEarliestStartDate(final DateDt theValue) {
		ourEarliestStartDate = theValue;
		return this;
	}

	public CodingDt _getDelayedReason() {
		if(ourDelayedReason == null) {
			ourDelayedReason = new CodingDt();
		}
		return ourDelayedReason;
	}

	public CuraDelayedReasonDt _setDelayedReason(final CodingDt theValue) {
		ourDelayedReason = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> theValueMap, BaseResource parentResource) {
		// The id is read from the map first and is set even when neither extension is present.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueMap).getIdPart());

		// Extensions arrive as a MultiValuedMap keyed by URL; when the map has no extension entry,
		// null is passed to the size check.
		boolean containsExtensions = theValueMap.get("extension") != null;
		Collection extensions = containsExtensions ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_EARLIESTSTARTDATE) : null;
		// Allows at most one extension with this URL, matching max = 1 on the field.
		ValueFromObjectUtil.validateMaxSizeOfList(extensions, EXTURL_EARLIESTSTARTDATE, 1);
		// Only the first element of the list stored under the URL key is used; if the key is
		// missing, null is passed as the source and getValueFromObject decides the result.
		ourEarliestStartDate = ValueFromObjectUtil.getValueFromObject(
			theValueMap, 
			theValueMap.containsKey(EXTURL_EARLIESTSTARTDATE) ? ((List<?>) theValueMap.get(EXTURL_EARLIESTSTARTDATE)).iterator().next() : null, 
			DateDt.class,
			parentResource
		);

		extensions = containsExtensions ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_DELAYEDREASON) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensions, EXTURL_DELAYEDREASON, 1);
		ourDelayedReason = ValueFromObjectUtil.getValueFromObject(
			theValueMap, 
			theValueMap.containsKey(EXTURL_DELAYEDREASON) ? ((List<?>) theValueMap.get(EXTURL_DELAYEDREASON)).iterator().next() : null, 
			CodingDt.class,
			parentResource
		);

		// Both known URLs are listed so that only the remaining extensions are handled as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_EARLIESTSTARTDATE,EXTURL_DELAYEDREASON), theValueMap);
	}

    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> myResult = new ArrayList<>();
        switch(theParamName) {
			// For system S and code C this adds S|C; with no system, string concatenation gives
			// null|C, and |C is added alongside it.
			case "delayedReason": if (ourDelayedReason != null) {
				String codeSystem = ourDelayedReason.getSystem();
				myResult.add(codeSystem + "|" + ourDelayedReason.getCode());
				if (codeSystem == null) {
					myResult.add("|" + ourDelayedReason.getCode());
				}
			};
			break;
			case "earliestStartDate": if (ourEarliestStartDate != null) {
			myResult.add(ourEarliestStartDate.getValueAsString());
		};
			break;
		}
        // Drops every null, literal "null" and empty entry, for example a date whose
        // getValueAsString is null; an unrecognised parameter name returns an empty list.
        myResult.removeAll(Arrays.asList(null, "null", ""));
        return myResult;
    }
	
	public CuraDelayedReason wrap() {
		return new CuraDelayedReason(this);
	}
}
