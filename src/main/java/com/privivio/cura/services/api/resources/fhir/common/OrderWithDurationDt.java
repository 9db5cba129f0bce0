/*
 * A FHIR block element that ties a planned activity reference to its duration in minutes, both
 * stored as extensions with one occurrence each. Values arrive through lazy getters and chaining
 * setters or in bulk through setValuesFromMap. setValuesFromMap sets the id, checks each
 * extension's count, reads the first value of each field and passes the map on for unknown
 * extensions. getFieldValuesForSearchParam gives the reference value or the duration text for a
 * named field, and wrap hands this same instance to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraPlannedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.OrderWithDuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()	
public class OrderWithDurationDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * The field is a reference, and the Child annotation's type names the planned procedure
	 * request resource it points to.
	 */
	@Description(shortDefinition="", value="Reference to the planned activity.")
	@Child(name = FIELD_PLANNEDACTIVITY, min = 1, max = 1, type = { CuraPlannedProcedureRequestFHIR.class })
	@Extension(url = EXTURL_PLANNEDACTIVITY, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourPlannedActivity;

	public static final String FIELD_PLANNEDACTIVITY = "plannedActivity";
	
	public static final String EXTURL_PLANNEDACTIVITY = "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivity";

	@Description(shortDefinition="", value="Duration in minutes of the activity.")
	@Child(name = FIELD_PLANNEDACTIVITYDURATION, min = 1, max = 1, type = { IntegerDt.class })
	@Extension(url = EXTURL_PLANNEDACTIVITYDURATION, isModifier = false, definedLocally = false)
	protected IntegerDt ourPlannedActivityDuration;

	public static final String FIELD_PLANNEDACTIVITYDURATION = "plannedActivityDuration";
	
	public static final String EXTURL_PLANNEDACTIVITYDURATION = "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivityDuration";

	/**
	 * A fresh element gets a random UUID string as its id.
	 */
	public OrderWithDurationDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the caller's id as given, with no UUID fallback.
	 */
	public OrderWithDurationDt(String theElementId) {
		setElementSpecificId(theElementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base parts and both children are null or empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPlannedActivity, ourPlannedActivityDuration);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourPlannedActivity, ourPlannedActivityDuration);
	}

	/**
	 * Never returns null: an absent reference is created empty and stored in the field.
	 */
	public ResourceReferenceDt _getPlannedActivity() {
		if (ourPlannedActivity == null) {
			ourPlannedActivity = new ResourceReferenceDt();
		}

		return ourPlannedActivity;
	}

	public OrderWithDurationDt _setPlannedActivity(ResourceReferenceDt theValue) {
		ourPlannedActivity = theValue;
		return this;
	}

	/**
	 * Likewise creates and stores an empty IntegerDt, which has no number until one is set.
	 */
	public IntegerDt _getPlannedActivityDuration() {
		if (ourPlannedActivityDuration == null) {
			ourPlannedActivityDuration = new IntegerDt();
		}

		return ourPlannedActivityDuration;
	}

	public OrderWithDurationDt _setPlannedActivityDuration(IntegerDt theValue) {
		ourPlannedActivityDuration = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> metaValues, BaseResource theParent) {
		// The map's id part replaces the UUID from the constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(metaValues).getIdPart());
		// Without this guard, a URL lookup on a missing extension map would throw
		// NullPointerException.
		boolean hasExtensions = metaValues.get("extension") != null;

		//Start handling plannedActivity
		{
			// The count check uses the extension multimap with a maximum of 1. The value is the
			// first entry of the list under the URL key itself, and that list must not be empty or
			// next() throws NoSuchElementException.
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_PLANNEDACTIVITY) : null, EXTURL_PLANNEDACTIVITY, 1);
			ourPlannedActivity = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_PLANNEDACTIVITY) ? ((List<Object>) metaValues.get(EXTURL_PLANNEDACTIVITY)).iterator().next() : null,
				ResourceReferenceDt.class,
				theParent);
		}

		//Start handling plannedActivityDuration
		{
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_PLANNEDACTIVITYDURATION) : null, EXTURL_PLANNEDACTIVITYDURATION, 1);
			ourPlannedActivityDuration = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_PLANNEDACTIVITYDURATION) ? ((List<Object>) metaValues.get(EXTURL_PLANNEDACTIVITYDURATION)).iterator().next() : null,
				IntegerDt.class,
				theParent);
		}

		//Evaluate unknown extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, theParent, Arrays.asList(EXTURL_PLANNEDACTIVITY, EXTURL_PLANNEDACTIVITYDURATION), metaValues);
	}

	/**
	 * Unmatched names yield an empty list, and a null name throws NullPointerException from the
	 * String switch.
	 */
	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> retval = new ArrayList<>();
		switch (paramName) {
			case FIELD_PLANNEDACTIVITY :				{
					if (ourPlannedActivity != null) {
						// Adds the reference's value; a null value is removed by the filter below.
						retval.add(ourPlannedActivity.getReference().getValue());
					}
				}
				break;

			case FIELD_PLANNEDACTIVITYDURATION :				{
					if (ourPlannedActivityDuration != null) {
						// The duration goes through getValueAsString, so its index form is the
						// plain number.
						retval.add(ourPlannedActivityDuration.getValueAsString());
					}
				}
				break;
		}

		// Strips null, "null" and empty strings. For example, a duration of 30 gives ["30"], while
		// an IntegerDt with no number gives null and leaves the list empty.
		retval.removeAll(Arrays.asList(null, "null", ""));
		return retval;
	}

	/**
	 * The wrapper receives this instance itself.
	 */
	public OrderWithDuration wrap() {
		return new OrderWithDuration(this);
	}
}
