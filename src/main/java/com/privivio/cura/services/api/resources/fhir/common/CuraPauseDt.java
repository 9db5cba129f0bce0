/*
 * Models a FHIR DSTU2 block element that records a pause: a period, who ordered it and when it was
 * created. Each child is required by its annotation and carried as an extension under its own URL.
 * Values arrive through setValuesFromMap from a parsed map keyed by the URLs, can be read and
 * replaced through the lazy getters and chaining setters, and are turned into search strings by
 * getFieldValuesForSearchParam. The FIELD_ constants name both the children and the search
 * parameters, and the search side adds the derived names period.start and period.end.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraPauseDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * The description allows a period with no end, which the combined period search value renders
	 * as a trailing "null".
	 */
	@Child(name = CuraPauseDt.FIELD_PERIOD, min = 1, max = 1, type = {PeriodDt.class})
	@Extension(url = CuraPauseDt.EXTURL_PERIOD, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "The period defining the pause. Can be without an end date")
	protected PeriodDt ourPeriod;

	@Child(name = CuraPauseDt.FIELD_PAUSEDBY, min = 1, max = 1, type = {StringDt.class})
	@Extension(url = CuraPauseDt.EXTURL_PAUSEDBY, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Information about the entity which ordered the pause.")
	protected StringDt ourPausedBy;

	@Child(name = CuraPauseDt.FIELD_PAUSEDAT, min = 1, max = 1, type = {DateTimeDt.class})
	@Extension(url = CuraPauseDt.EXTURL_PAUSEDAT, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "The date and time on which the pause was created.")
	protected DateTimeDt ourPausedAt;

	public static final String FIELD_PERIOD = "period";

	public static final String FIELD_PAUSEDBY = "pausedBy";

	public static final String FIELD_PAUSEDAT = "pausedAt";

	/**
	 * These URLs are also the keys under which setValuesFromMap looks up each field's value and
	 * extension list.
	 */
	public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraMedicationOrder/pause/period";

	public static final String EXTURL_PAUSEDBY = "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedBy";

	public static final String EXTURL_PAUSEDAT = "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedAt";

	/**
	 * Assigns a random UUID only if the base class has no id yet. setValuesFromMap replaces it
	 * with the id taken from the map.
	 */
	public CuraPauseDt() {
		super();
		String id = this.getElementSpecificId();
		if (id == null)
			this.setElementSpecificId(java.util.UUID.randomUUID().toString());
	}

	/**
	 * Uses the given id as is, so a null argument leaves the element without an id.
	 */
	public CuraPauseDt(String elementId) {
		super();
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPeriod, ourPausedBy, ourPausedAt);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourPeriod, ourPausedBy, ourPausedAt);
	}

	/**
	 * Lazily creates an empty period so callers can set its start or end directly. Once this is
	 * called, the field is non-null even if nothing is set on it.
	 */
	public PeriodDt _getPeriod() {
		if (ourPeriod == null)
			ourPeriod = new PeriodDt();
		return ourPeriod;
	}

	/**
	 * Accepts null, which clears the field and makes all three period search branches return
	 * nothing.
	 */
	public CuraPauseDt _setPeriod(PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}

	public StringDt _getPausedBy() {
		if (ourPausedBy == null)
			ourPausedBy = new StringDt();
		return ourPausedBy;
	}

	public CuraPauseDt _setPausedBy(StringDt theValue) {
		ourPausedBy = theValue;
		return this;
	}

	public DateTimeDt _getPausedAt() {
		if (ourPausedAt == null)
			ourPausedAt = new DateTimeDt();
		return ourPausedAt;
	}

	public CuraPauseDt _setPausedAt(DateTimeDt theValue) {
		ourPausedAt = theValue;
		return this;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		
		// Worked out once so the casts below run only when an extension map exists; without one,
		// null goes to each size check.
		boolean hasExtension = valueMap.get("extension") != null;

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
		ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_PERIOD) ? ((List<Object>) valueMap.get(EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class,
				parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAUSEDBY) : null, EXTURL_PAUSEDBY, 1);
		ourPausedBy = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_PAUSEDBY) ? ((List<Object>) valueMap.get(EXTURL_PAUSEDBY)).iterator().next() : null, StringDt.class,
				parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAUSEDAT) : null, EXTURL_PAUSEDAT, 1);
		ourPausedAt = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_PAUSEDAT) ? ((List<Object>) valueMap.get(EXTURL_PAUSEDAT)).iterator().next() : null, DateTimeDt.class,
				parentResource);
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PERIOD, EXTURL_PAUSEDBY, EXTURL_PAUSEDAT),
				valueMap);
		
	}

	/**
	 * Maps a search parameter name to string values. Unknown names and unset fields give an empty
	 * list.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> fieldValues = new ArrayList<String>();
		switch (searchParam) {
		case FIELD_PERIOD:
			if (ourPeriod != null)
				fieldValues.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
			break;
		case FIELD_PERIOD + ".start":
			// Only the start is added. If it has no value, the resulting null is removed by the
			// filter and the list comes back empty.
			if (ourPeriod != null)
				fieldValues.add(ourPeriod.getStartElement().getValueAsString());
			break;
		case FIELD_PERIOD + ".end":
			if (ourPeriod != null)
				fieldValues.add(ourPeriod.getEndElement().getValueAsString());
			break;
		case FIELD_PAUSEDBY:
			if (ourPausedBy != null)
				fieldValues.add(ourPausedBy.toString());
			break;
		case FIELD_PAUSEDAT:
			if (ourPausedAt != null)
				fieldValues.add(ourPausedAt.getValueAsString());
			break;
		default:
			break;
		}

		// Strips null, "null" and empty entries, so a search never receives a placeholder for a
		// missing value.
		fieldValues.removeAll(Arrays.asList(null, "null", ""));
		return fieldValues;
	}

	/**
	 * Returns a new wrapper bound to this element on every call.
	 */
	public CuraPause wrap() {
		return new CuraPause(this);
	}
}
