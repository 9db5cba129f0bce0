/*
 * Holds a single price part of an invoice line item: a type code bound to
 * InvoicePriceComponentType plus a decimal amount, each also reachable as an extension URL. The
 * type starts out as BASE and has a getter but no setter. The amount is created lazily or set
 * through a chaining setter. setValuesFromMap replaces both fields from a parsed parameter map,
 * and getFieldValuesForSearchParam turns them into search strings.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.PriceComponent;
import com.privivio.cura.services.api.valuesets.InvoicePriceComponentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR data type represent priceComponent in Invoice/lineItem
 */

@Block
public class PriceComponentDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_AMOUNT = "amount";

	public static final String EXTURL_TYPE = "http://curafhir.dk/x/Invoice/lineItem/priceComponent/type";
	public static final String EXTURL_AMOUNT = "http://curafhir.dk/x/Invoice/lineItem/priceComponent/amount";


    /**
     * Because of this initializer every new component already carries the BASE code, and only
     * setValuesFromMap can replace it.
     */
    @Child(name = FIELD_TYPE, type = CodeDt.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = PriceComponentDt.EXTURL_TYPE)
    @Description(shortDefinition = "", value = "Always 'base' (This field is mandatory in the HL7 Invoice model)")
    protected BoundCodeDt<InvoicePriceComponentType> ourType = new BoundCodeDt<>(InvoicePriceComponentType.VALUESET_BINDER, InvoicePriceComponentType.BASE);


	@Child(name = FIELD_AMOUNT, type = DecimalDt.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = PriceComponentDt.EXTURL_AMOUNT)
    @Description(shortDefinition = "", value = "Total price to be charged for the activity this month")
    protected DecimalDt ourAmount;


	/**
	 * Constructor creating a new element with a random elementSpecificId.
	 */
	public PriceComponentDt() {
		if (this.getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}


	/**
	 * Constructor creating a new element with the provided elementSpecificId.
	 * 
	 * @param theCuraId Id to identify the element
	 */
	public PriceComponentDt(String theCuraId) {
		this.setElementSpecificId(theCuraId);
	}
	
	
	@Override
	public boolean isEmpty() {
		// Since ourType starts with a value, a freshly built component is not empty even before an
		// amount is set.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourType, ourAmount);
	}

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourType, ourAmount);
    }


	/**
	 * Returns a list of values for a given search parameter path (i.e. only field name)
	 *
	 * @param thePath The search parameter path
	 * 
	 * @return A list of values that can be used for search matching
	 */
	public List<String> getFieldValuesForSearchParam(String thePath) {
		List<String> paramList = new ArrayList<>();
		// A null path throws NullPointerException from the String switch. Unknown paths return an
		// empty list.
		switch (thePath) {
		case FIELD_TYPE:
			if (ourType != null) {
				// Adds the raw code string, without a system. A BoundCodeDt left without a value
				// gives null here, and the removal step below drops it.
				paramList.add(ourType.getValue());
			}
			break;
		case FIELD_AMOUNT:
			if (ourAmount != null) {
				// getValueAsString gives the decimal's text form, or null when unset, which the
				// removal step below drops.
				paramList.add(ourAmount.getValueAsString());
			}
			break;
		}

		
		paramList.removeAll(Arrays.asList(null, "null", ""));//Remove null, empty, and the string "null"
		return paramList;
	}


	/**
	 * Return the type.
	 */
	public BoundCodeDt<InvoicePriceComponentType> _getType() {
		// This runs only if setValuesFromMap stored null. Unlike the field initializer, the new
		// code is bound to the value set but holds no value, not BASE.
		if (ourType == null) {
			ourType = new BoundCodeDt<>(InvoicePriceComponentType.VALUESET_BINDER);
		}
		return ourType;
	}
	


	/**
	 * Return the amount.
	 */
	public DecimalDt _getAmount() {
		if (ourAmount == null) {
			// Keeps the new empty decimal, so after this call ourAmount is never null and a search
			// on amount reaches getValueAsString.
			ourAmount = new DecimalDt();
		}
		return ourAmount;
	}

	/**
	 * Sets the amount value
	 */
	public PriceComponentDt _setAmount(DecimalDt theValue) {
		// Accepts null, and returns this for chaining.
		ourAmount = theValue;
		return this;
	}


	/**
	 * Sets values for a new PriceComponentDt
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValuesFromMap(Map<String, Object> theParamsMap, BaseResource theParent) {
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theParamsMap).getIdPart());
		MultiValuedMap<String, Object> extensionMap = (theParamsMap.get("extension") != null) ? (MultiValuedMap<String, Object>) theParamsMap.get("extension") : null;
		
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
		// Overwrites the default BASE with the utility's result even when the key is missing, in
		// which case null is passed in. The list under the key must not be empty when present,
		// because only its first element is read.
		ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(theParamsMap.containsKey(EXTURL_TYPE) ? ((List<Object>) theParamsMap.get(EXTURL_TYPE)).iterator().next() : null, InvoicePriceComponentType.VALUESET_BINDER);
		
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_AMOUNT) : null, EXTURL_AMOUNT, 1);
		// Same pattern as the type: the count is checked against the "extension" multimap, but the
		// value is the first element of the list stored under the URL key.
		ourAmount = ValueFromObjectUtil.getValueFromObject(theParamsMap, theParamsMap.containsKey(EXTURL_AMOUNT) ? ((List<Object>) theParamsMap.get(EXTURL_AMOUNT)).iterator().next() : null, DecimalDt.class, theParent);

		List<String> handledExtensions = Arrays.asList(EXTURL_TYPE, EXTURL_AMOUNT);
		// Comes last, after both known URLs are read, and receives them as the handled list.
		ValueFromObjectUtil.handleUnknownExtensions(this, theParent, handledExtensions, theParamsMap);
	}
	
	
	/**
	 * Returns a PriceComponent wrapping this object
	 * 
	 * @return a wrapped PriceComponent
	 */
	public PriceComponent wrap() {
	    // Each call makes a new wrapper around this instance.
	    return new PriceComponent(this);
	}
}
