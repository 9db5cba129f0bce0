/*
 * Holds an optional amount, type code and duration as a HAPI FHIR block element, each child
 * reached through lazily creating getters and chaining setters. The emptiness and child-listing
 * overrides read the same three fields, so a child left out of either would be skipped by HAPI's
 * emptiness check or child traversal. getFieldValuesForSearchParam turns one named field into a
 * list of strings for searching, and wrap hands this element to a CuraAmountAndType.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountAndType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Block
public class CuraAmountAndTypeDt extends BaseIdentifiableElement implements IResourceBlock {

	public static final String FIELD_TYPE = "type";
	public static final String FIELD_DURATION = "duration";
	public static final String FIELD_AMOUNT = "amount";

	/**
	 * Each extension URL is the field name with a leading hash, for example "#amount", so these
	 * are relative rather than absolute URLs.
	 */
	public static final String EXTURL_TYPE = "#" + FIELD_TYPE;
	public static final String EXTURL_DURATION = "#" + FIELD_DURATION;
	public static final String EXTURL_AMOUNT = "#" + FIELD_AMOUNT;

	@Child(name = FIELD_AMOUNT, type = IntegerDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", formalDefinition = "")
	@Extension(url = EXTURL_AMOUNT, definedLocally = false, isModifier = false)
	protected IntegerDt ourAmount;

	@Child(name = FIELD_TYPE, type = CodeDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", formalDefinition = "")
	@Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
	protected BoundCodeDt<AmountTypeValueSet> ourType;

	@Child(name = FIELD_DURATION, type = IntegerDt.class, min = 0, max = 1) 
	@Description(shortDefinition = "", formalDefinition = "")
	@Extension(url = EXTURL_DURATION, definedLocally = false, isModifier = false)
	protected IntegerDt ourDuration;

	/**
	 * True only when the inherited base part is empty and each of the three children is null or
	 * itself empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourAmount, ourType, ourDuration);
	}

	/**
	 * Children come back in the order listed here, amount, type, then duration, keeping only
	 * populated ones assignable to theType.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourAmount, ourType, ourDuration);
	}

	/**
	 * Gets the value(s) for <b>amount</b> ().
	 * creating it if it does
	 * not exist. Will not return <code>null</code>.
	 *
	 * 
	 */
	public IntegerDt _getAmount() {
		// Because the getter creates the child, merely reading it makes the field non-null, so a
		// later search lookup sees it; any null, "null" or empty string form is then filtered out
		// there.
		if (ourAmount == null) {
			ourAmount = new IntegerDt();
		}
		return ourAmount;
	}

	/**
	 * Sets the value for <b>amount</b>.
	 */
	public CuraAmountAndTypeDt _setAmount(IntegerDt theValue) {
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
			// The binder ties this code to AmountTypeValueSet, matching the field's type
			// parameter.
			ourType = new BoundCodeDt<AmountTypeValueSet>(AmountTypeValueSet.VALUESET_BINDER);
		}
		return ourType;
	}

	/**
	 * Sets the value for <b>type</b>.
	 */
	public CuraAmountAndTypeDt _setType(BoundCodeDt<AmountTypeValueSet> theValue) {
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
	public CuraAmountAndTypeDt _setDuration(IntegerDt theValue) {
		ourDuration = theValue;
		return this;
	}

	/**
	 * Yields at most one string: the value of the field whose name equals searchParam. An unknown
	 * name gives an empty list, and a null name throws NullPointerException from the string
	 * switch.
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
		
		default:
			break;
		}
		// Strips placeholder values, so an amount whose string form is null or "null" leaves the
		// list empty instead of adding a blank entry.
		list.removeAll(Arrays.asList(null, "null", ""));
		return list;
	}

	/**
	 * Each call creates a new CuraAmountAndType from this element.
	 */
	public CuraAmountAndType wrap() {
		return new CuraAmountAndType(this);
	}

}
