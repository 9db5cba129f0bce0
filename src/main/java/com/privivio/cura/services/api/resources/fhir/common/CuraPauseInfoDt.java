/*
 * Models a FHIR DSTU2 block element with an optional period, who and when, each carried as an
 * extension under its own URL. Unlike CuraPauseDt, every child here has min = 0, so any of them
 * may be absent. setValuesFromMap loads the fields from a parsed map keyed by the extension URLs,
 * and the lazy getters and chaining setters give direct access. getFieldValuesForSearchParam
 * produces search strings, including the derived period.start and period.end, and wrap returns a
 * wrapper object.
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraPauseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraPauseInfoDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * Optional, so null is a valid state here and simply yields no search values.
	 */
	@Child(name = CuraPauseInfoDt.FIELD_PERIOD, min = 0, max = 1, type = {PeriodDt.class})
	@Extension(url = CuraPauseInfoDt.EXTURL_PERIOD, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Medication order pause period")
	protected PeriodDt ourPeriod;

	@Child(name = CuraPauseInfoDt.FIELD_WHO, min = 0, max = 1, type = {StringDt.class})
	@Extension(url = CuraPauseInfoDt.EXTURL_WHO, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Medication order pause by who")
	protected StringDt ourWho;

	@Child(name = CuraPauseInfoDt.FIELD_WHEN, min = 0, max = 1, type = {DateTimeDt.class})
	@Extension(url = CuraPauseInfoDt.EXTURL_WHEN, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "When medication order pause was paused")
	protected DateTimeDt ourWhen;

	public static final String FIELD_PERIOD = "period";

	public static final String FIELD_WHO = "who";

	public static final String FIELD_WHEN = "when";

	/**
	 * Each URL is also the map key from which setValuesFromMap reads that field's value and the
	 * key of its extension list.
	 */
	public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/period";

	public static final String EXTURL_WHO = "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/who";

	public static final String EXTURL_WHEN = "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/when";

	/**
	 * A random UUID is set only when the base class has no id. A later setValuesFromMap call
	 * overwrites it with the id from the map.
	 */
	public CuraPauseInfoDt() {
		super();
		String id = this.getElementSpecificId();
		if (id == null)
			this.setElementSpecificId(java.util.UUID.randomUUID().toString());
	}

	/**
	 * Stores the caller's id unchanged, including null.
	 */
	public CuraPauseInfoDt(String elementId) {
		super();
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPeriod, ourWho, ourWhen);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourPeriod, ourWho, ourWhen);
	}

	/**
	 * Creates an empty period on first access. From then on the field is non-null, so the period
	 * search branches run and rely on the filter to drop empty results.
	 */
	public PeriodDt _getPeriod() {
		if (ourPeriod == null)
			ourPeriod = new PeriodDt();
		return ourPeriod;
	}

	public CuraPauseInfoDt _setPeriod(PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}

	public StringDt _getWho() {
		if (ourWho == null)
			ourWho = new StringDt();
		return ourWho;
	}

	public CuraPauseInfoDt _setWho(StringDt theValue) {
		ourWho = theValue;
		return this;
	}

	public DateTimeDt _getWhen() {
		if (ourWhen == null)
			ourWhen = new DateTimeDt();
		return ourWhen;
	}

	public CuraPauseInfoDt _setWhen(DateTimeDt theValue) {
		ourWhen = theValue;
		return this;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		
		// Avoids calling get on a null extension map; without one, each size check receives null.
		boolean hasExtension = valueMap.get("extension") != null;

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
		ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_PERIOD) ? ((List<Object>) valueMap.get(EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class,
				parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WHO) : null,
				EXTURL_WHO, 1);
		ourWho = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_WHO) ? ((List<Object>) valueMap.get(EXTURL_WHO)).iterator().next() : null, StringDt.class,
				parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WHEN) : null, EXTURL_WHEN, 1);
		ourWhen = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_WHEN) ? ((List<Object>) valueMap.get(EXTURL_WHEN)).iterator().next() : null, DateTimeDt.class,
				parentResource);
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PERIOD, EXTURL_WHO, EXTURL_WHEN), valueMap);
		
	}

	/**
	 * Returns the string values a search parameter matches. An unknown name or an unset field
	 * leaves the list empty.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> fieldValues = new ArrayList<String>();
		switch (searchParam) {
		case FIELD_PERIOD:
			if (ourPeriod != null)
				fieldValues.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
			break;
		case FIELD_PERIOD + ".start":
			if (ourPeriod != null)
				fieldValues.add(ourPeriod.getStartElement().getValueAsString());
			break;
		case FIELD_PERIOD + ".end":
			// Only the end is added. An open period yields null here, which the filter removes.
			if (ourPeriod != null)
				fieldValues.add(ourPeriod.getEndElement().getValueAsString());
			break;
		case FIELD_WHO:
			if (ourWho != null)
				fieldValues.add(ourWho.toString());
			break;
		case FIELD_WHEN:
			if (ourWhen != null)
				fieldValues.add(ourWhen.getValueAsString());
			break;
		default:
			break;
		}

		// Drops null, "null" and empty entries, so fields without a value add nothing.
		fieldValues.removeAll(Arrays.asList(null, "null", ""));
		return fieldValues;
	}

	/**
	 * Creates a new wrapper around this element on each call.
	 */
	public CuraPauseInfo wrap() {
		return new CuraPauseInfo(this);
	}
}
