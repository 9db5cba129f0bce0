/*
 * Holds the optional amount, type, duration, frequency and frequency unit of an activity as a HAPI
 * FHIR block element that carries its own element id. Values are filled either through lazily
 * creating getters and chaining setters or in bulk by setValuesFromMap, which reads each child
 * from a map keyed by absolute extension URL and finally passes the known URLs to
 * ValueFromObjectUtil.handleUnknownExtensions. The same five fields back emptiness, child listing,
 * map reading and getFieldValuesForSearchParam, so a new child has to be added in each of those
 * places. wrap exposes the element through a CuraAmountType.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraAmountTypeDt extends BaseIdentifiableElement implements CuraFhirDataType {

	public static final String FIELD_TYPE = "type";
	public static final String FIELD_FREQUENCYUNIT = "frequencyUnit";
	public static final String FIELD_FREQUENCY = "frequency";
	public static final String FIELD_DURATION = "duration";
	public static final String FIELD_AMOUNT = "amount";

	/**
	 * Each extension URL is one shared prefix plus the matching field name, so a child's URL ends
	 * with its element name; setValuesFromMap looks values up by these exact strings.
	 */
	public static final String EXTURL_TYPE = "http://curafhir.dk/x/AmountType/" + FIELD_TYPE;
	public static final String EXTURL_FREQUENCYUNIT = "http://curafhir.dk/x/AmountType/" + FIELD_FREQUENCYUNIT;
	public static final String EXTURL_FREQUENCY = "http://curafhir.dk/x/AmountType/" + FIELD_FREQUENCY;
	public static final String EXTURL_DURATION = "http://curafhir.dk/x/AmountType/" + FIELD_DURATION;
	public static final String EXTURL_AMOUNT = "http://curafhir.dk/x/AmountType/" + FIELD_AMOUNT;
	
	@Child(name = FIELD_AMOUNT, type = IntegerDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_AMOUNT, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The execution allowed for the activity - can be in number of times, minutes per week, etc.")
	protected IntegerDt ourAmount;

	/**
	 * Declared to HAPI as CodeDt but held as a BoundCodeDt so the code is tied to
	 * AmountTypeValueSet.
	 */
	@Child(name = FIELD_TYPE, type = CodeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Type of the amount configured for the activity")
	protected BoundCodeDt<AmountTypeValueSet> ourType;

	@Child(name = FIELD_DURATION, type = IntegerDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_DURATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Configured duration for each execution of the activity")
	protected IntegerDt ourDuration;

	@Child(name = FIELD_FREQUENCY, type = IntegerDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_FREQUENCY, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "How often the activity should occur in relation to its frequency unit")
	protected IntegerDt ourFrequency;

	/**
	 * Bound to HAPI's UnitsOfTimeEnum value set, so the unit is a FHIR units-of-time code.
	 */
	@Child(name = FIELD_FREQUENCYUNIT, type = CodeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_FREQUENCYUNIT, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The unit of time the activity should be delivered in - days/weeks/months")
	protected BoundCodeDt<UnitsOfTimeEnum> ourFrequencyUnit;
	
	/**
	 * A new element gets a random UUID string as its element id, so instances built this way carry
	 * distinct ids.
	 */
	public CuraAmountTypeDt() {
		if (getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	/**
	 * Uses the caller's id as given, with no generated fallback.
	 */
	public CuraAmountTypeDt(String elementId) {
		this.setElementSpecificId(elementId);
	}
	
	/**
	 * True only when the inherited base part is empty and all five children are null or themselves
	 * empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourFrequency, ourFrequencyUnit, ourAmount, ourType, ourDuration);
	}

	/**
	 * Populated children are returned in the order listed here, frequency first, not in field
	 * declaration order.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourFrequency, ourFrequencyUnit, ourAmount, ourType, ourDuration);
	}

	/**
	 * Gets the value(s) for <b>frequency</b> ().
	 * creating it if it does
	 * not exist. Will not return <code>null</code>.
	 *
	 * 
	 */
	public IntegerDt _getFrequency() {
		// Reading creates the child, so after this call the field is non-null and a search lookup
		// will consider it.
		if (ourFrequency == null) {
			ourFrequency = new IntegerDt();
		}
		return ourFrequency;
	}

	/**
	 * Sets the value for <b>frequency</b>.
	 */
	public CuraAmountTypeDt _setFrequency(IntegerDt theValue) {
		ourFrequency = theValue;
		return this;
	}

	
	/**
	 * Gets the value(s) for <b>frequencyUnit</b> ().
	 * creating it if it does
	 * not exist. Will not return <code>null</code>.
	 *
	 * 
	 */
	public BoundCodeDt<UnitsOfTimeEnum> _getFrequencyUnit() {
		if (ourFrequencyUnit == null) {
			ourFrequencyUnit = new BoundCodeDt<UnitsOfTimeEnum>(UnitsOfTimeEnum.VALUESET_BINDER);
		}
		return ourFrequencyUnit;
	}

	/**
	 * Sets the value for <b>frequencyUnit</b>.
	 */
	public CuraAmountTypeDt _setFrequencyUnit(BoundCodeDt<UnitsOfTimeEnum> theValue) {
		ourFrequencyUnit = theValue;
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>amount</b> ().
	 * creating it if it does
	 * not exist. Will not return <code>null</code>.
	 *
	 * 
	 */
	public IntegerDt _getAmount() {
		if (ourAmount == null) {
			ourAmount = new IntegerDt();
		}
		return ourAmount;
	}

	/**
	 * Sets the value for <b>amount</b>.
	 */
	public CuraAmountTypeDt _setAmount(IntegerDt theValue) {
		ourAmount = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>type</b> ().
	 * creating it if it does
	 * not exist. Will not return <code>null</code>.
	 *
	 * 
	 */
	public BoundCodeDt<AmountTypeValueSet> _getType() {
		if (ourType == null) {
			ourType = new BoundCodeDt<AmountTypeValueSet>(AmountTypeValueSet.VALUESET_BINDER);
		}
		return ourType;
	}

	/**
	 * Sets the value for <b>type</b>.
	 */
	public CuraAmountTypeDt _setType(BoundCodeDt<AmountTypeValueSet> theValue) {
		ourType = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>duration</b> ().
	 * creating it if it does
	 * not exist. Will not return <code>null</code>.
	 *
	 * 
	 */
	public IntegerDt _getDuration() {
		if (ourDuration == null) {
			ourDuration = new IntegerDt();
		}
		return ourDuration;
	}

	/**
	 * Sets the value for <b>duration</b>.
	 */
	public CuraAmountTypeDt _setDuration(IntegerDt theValue) {
		ourDuration = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// The id is set first from the map, replacing whatever id the constructor assigned.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		// valueMap is read in two ways: an "extension" entry holding a MultiValuedMap keyed by
		// URL, used only for the size checks, and each value itself stored as a List under its URL
		// key.
		boolean hasExtensions = valueMap.get("extension") != null;
		// Every child follows the same two steps: reject more than one value for the URL in the
		// extension map, matching max = 1 on the @Child, then take the first element of the List
		// under the URL key, or null when the key is absent. A key holding a non-List throws
		// ClassCastException, and an empty List throws NoSuchElementException from next().
		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FREQUENCY) : null,
				EXTURL_FREQUENCY, 1);
		ourFrequency = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_FREQUENCY) ? ((List<?>) valueMap.get(EXTURL_FREQUENCY)).iterator().next()
						: null,
				IntegerDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FREQUENCYUNIT) : null,
				EXTURL_FREQUENCYUNIT, 1);
		// Coded children go through getValueFromObjectInBoundCode with their binder and are cast
		// back to the bound type with an unchecked cast.
		ourFrequencyUnit = (BoundCodeDt<UnitsOfTimeEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(
				valueMap.containsKey(EXTURL_FREQUENCYUNIT) ? ((List<?>) valueMap.get(EXTURL_FREQUENCYUNIT)).iterator().next()
						: null,
				UnitsOfTimeEnum.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AMOUNT) : null,
				EXTURL_AMOUNT, 1);
		ourAmount = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_AMOUNT) ? ((List<?>) valueMap.get(EXTURL_AMOUNT)).iterator().next()
						: null,
				IntegerDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE,
				1);
		ourType = (BoundCodeDt<AmountTypeValueSet>) ValueFromObjectUtil
				.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_TYPE)
						? ((List<?>) valueMap.get(EXTURL_TYPE)).iterator().next() : null,
						AmountTypeValueSet.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DURATION) : null,
				EXTURL_DURATION, 1);
		ourDuration = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_DURATION) ? ((List<?>) valueMap.get(EXTURL_DURATION)).iterator().next()
						: null,
				IntegerDt.class, parentResource);

		// Runs last and receives all five known URLs, so extensions in the map beyond these are
		// left to this call.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_FREQUENCY, EXTURL_FREQUENCYUNIT, EXTURL_AMOUNT, EXTURL_TYPE, EXTURL_DURATION), valueMap);
	}
	
	
	/**
	 * Yields at most one string, for the field named by searchParam; an unknown name gives an
	 * empty list, and a null name throws NullPointerException from the string switch.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> list = new ArrayList<String>();

		switch (searchParam) {
		
		case FIELD_DURATION:
			if (ourDuration != null)
				list.add(ourDuration.getValueAsString());
			break;
			
		case FIELD_AMOUNT:
			if (ourAmount != null)
				list.add(ourAmount.getValueAsString());
			break;				
		case FIELD_TYPE:
			if (ourType != null)
				list.add(ourType.getValue());
			break;			
		case FIELD_FREQUENCY:
			if (ourFrequency != null)
				list.add(ourFrequency.getValueAsString());
			break;
		case FIELD_FREQUENCYUNIT:
			// For coded fields the raw code string from getValue is added, not a display text.
			if (ourFrequencyUnit != null)
				list.add(ourFrequencyUnit.getValue());
			break;				
		default:
			break;
		}
		// Removes null, the literal "null" and empty strings, so an unset child never shows up;
		// for example a frequency whose string form is null leaves the list empty.
		list.removeAll(Arrays.asList(null, "null", ""));
		return list;
	}
	
	/**
	 * Each call creates a new CuraAmountType from this element.
	 */
	public CuraAmountType wrap() {
		return new CuraAmountType(this);
	}
}
