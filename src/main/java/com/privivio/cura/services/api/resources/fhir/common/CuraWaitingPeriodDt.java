/*
 * Models a waiting period as one period and one coded reason, both carried as extensions, and fits
 * into HAPI FHIR's element model through isEmpty and child traversal. setValuesFromMap fills the
 * element from a parsed map keyed by extension URL. It checks that each URL occurs at most once,
 * then hands any other extensions to the shared utility. getFieldValuesForSearchParam turns the
 * current fields into strings for search indexing, and wrap puts the element inside its wrapper
 * type. The getters create missing children on first access, so reading a field changes what later
 * null checks see.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraWaitingPeriodDt extends BaseIdentifiableElement implements CuraFhirDataType {
	/**
	 * Each URL is used twice: as the extension URL in the child annotation, and as the key under
	 * which setValuesFromMap looks up that field's values.
	 */
	public static final String  EXTURL_PERIOD           = "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period";
	public static final String  EXTURL_REASON           = "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason";

	public static final String  FIELD_PERIOD            = "period";
	public static final String  FIELD_REASON            = "reason";

	@Child(max = 1, min = 1, name = FIELD_PERIOD, type = PeriodDt.class)
	@Description(shortDefinition = "", value = "The period when waiting period is active")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_PERIOD)
	protected PeriodDt ourPeriod;
	@Child(max = 1, min = 1, name = FIELD_REASON, type = CodingDt.class)
	@Description(shortDefinition = "", value = "Reason why this request has been waiting")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_REASON)
	protected CodingDt ourReason;

	/**
	 * A new element gets a random UUID as its element id whenever none is set, so every instance
	 * built this way starts out identifiable.
	 */
	public CuraWaitingPeriodDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the caller's id instead of generating one.
	 */
	public CuraWaitingPeriodDt(final String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// Counts as empty only when the inherited base part and both children are empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPeriod, ourReason);
	}

	@Override
	public <T extends IElement>List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourPeriod, ourReason);
	}

	/**
	 * Creates an empty period on first access so callers can fill it in place; from then on the
	 * null checks in getFieldValuesForSearchParam no longer skip the period.
	 */
	public PeriodDt _getPeriod() {
		if (ourPeriod == null) {
			ourPeriod = new PeriodDt();
		}
		return ourPeriod;
	}

	public CuraWaitingPeriodDt _setPeriod(final PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}

	public CodingDt _getReason() {
		if (ourReason == null) {
			ourReason = new CodingDt();
		}
		return ourReason;
	}

	public CuraWaitingPeriodDt _setReason(final CodingDt theValue) {
		ourReason = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		final boolean hasExtension = valueMap.get("extension") != null;
		// Counts the period entries under the "extension" multimap; when the map has no
		// "extension" entry, null is passed to the size check.
		Collection<Object> values = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_PERIOD) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_PERIOD, 1);
		// The value is read from the list stored directly under the URL key, and only its first
		// element is used; when the key is absent, null goes to getValueFromObject.
		ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PERIOD) ? ((List<Object>)valueMap.get(EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class, parentResource);
		values = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_REASON) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_REASON, 1);
		ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_REASON) ? ((List<Object>)valueMap.get(EXTURL_REASON)).iterator().next() : null, CodingDt.class, parentResource);
		// Runs after both known URLs are handled and is given them, so only other extensions are
		// treated as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PERIOD,EXTURL_REASON) , valueMap);
	}

	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		final List<String> result = new ArrayList<>();
		// A parameter name that matches no case leaves the result empty; a null name throws
		// NullPointerException from the string switch.
		switch(searchParam) {
			case "period.start": {
				if (ourPeriod != null) {
					result.add(ourPeriod.getStartElement().getValueAsString());
				}
				break;
			}
			case "period.end": {
				if (ourPeriod != null) {
					result.add(ourPeriod.getEndElement().getValueAsString());
				}
				break;
			}
			case "period": {
				if (ourPeriod != null) {
					// Joins start and end with a pipe; a missing side shows up as the text null,
					// so a period with only an end E yields "null|E".
					result.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
				}
				break;
			}
			case "reason": {
				if (ourReason != null) {
					final String system = ourReason.getSystem();
					// Indexes as system|code. With no system and code X this adds "null|X", and
					// the next line also adds "|X" so that a search with an empty system still
					// matches.
					result.add(system + "|" + ourReason.getCode());
					if (system == null) {
						result.add("|" + ourReason.getCode());
					}
				}
				break;
			}
		}
		// Drops every null, literal "null" and empty entry, such as a missing start under
		// period.start; combined strings like "null|X" are kept.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	public CuraWaitingPeriod wrap() {
		// Each call builds a new wrapper around this element.
		return new CuraWaitingPeriod(this);
	}

}
