/*
 * Holds one invoice line item, a required reference to the charged item and a required price
 * component, as a HAPI FHIR block whose two fields each travel as an extension under their own
 * fixed URL. Values come in either through the lazy getters and chaining setters or from a parsed
 * map in setValuesFromMap. getFieldValuesForSearchParam turns a search path into plain strings,
 * passing nested price paths on to PriceComponentDt. isEmpty, getAllPopulatedChildElementsOfType,
 * setValuesFromMap and the search switch all list the same two fields, so a new field has to be
 * added in each of them.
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
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.ChargeItemFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.LineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class LineItemDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    @SuppressWarnings("unused") // used by HAPI API
    public LineItemDt()
    {
        // Give each element a UUID, to align with HAPI's element id management.
        if (this.getElementSpecificId() == null)
        {
            // A random UUID is set only when no element id exists yet.
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public LineItemDt(String id)
    {
        // The caller's id is used as given, with no UUID fallback.
        this.setElementSpecificId(id);
    }

    @Override
    public boolean isEmpty()
    {
        // The element counts as empty only when both the base parts and both child fields are
        // empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourChargeItem, ourPriceComponent);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourChargeItem, ourPriceComponent);
    }

    /**
     * Gets the value(s) for <b>chargeItem</b> (ChargeItem)
     *
     * <p>
     * <b>Definition:</b>
     * Information about the item (CuraGrantedProcedureRequest) being invoiced
     * </p>
     */
    public ResourceReferenceDt _getChargeItem()
    {
        // Calling this getter creates an empty reference, so the field is non-null from then on.
        if (ourChargeItem == null)
        {
            ourChargeItem = new ResourceReferenceDt();
        }
        return ourChargeItem;
    }

    /**
     * Sets the value(s) for <b>chargeItem</b> (ChargeItem)
     *
     * <p>
     * <b>Definition:</b>
     * Information about the item (CuraGrantedProcedureRequest) being invoiced
     * </p>
     */
    public LineItemDt _setChargeItem(ResourceReferenceDt theValue)
    {
        ourChargeItem = theValue;
        return this;
    }


    public static final String EXTURL_CHARGEITEM = "http://curafhir.dk/x/Invoice/lineItem/chargeItem";
    public static final String FIELD_CHARGEITEM = "chargeItem";

    /**
     * The field holds a ResourceReferenceDt, while the declared target type ChargeItemFHIR names
     * the resource it points to; min = 1 marks the field as required.
     */
    @Child(name = FIELD_CHARGEITEM, min = 1, type = { ChargeItemFHIR.class })
    @Description(shortDefinition = "", value = "Information about the item (CuraGrantedProcedureRequest) being invoiced")
    @Extension (url = EXTURL_CHARGEITEM, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourChargeItem;


    /**
     * Gets the value(s) for <b>priceComponent</b> (PriceComponent)
     *
     * <p>
     * <b>Definition:</b>
     * Price component of a line time specifying how the expense is priced (per minute, hour or day etc.)
     * </p>
     */
    public PriceComponentDt _getPriceComponent()
    {
        if (ourPriceComponent == null)
        {
            ourPriceComponent = new PriceComponentDt();
        }
        return ourPriceComponent;
    }

    /**
     * Sets the value(s) for <b>priceComponent</b> (PriceComponent)
     *
     * <p>
     * <b>Definition:</b>
     * Price component of a line time specifying how the expense is priced (per minute, hour or day etc.)
     * </p>
     */
    public LineItemDt _setPriceComponent(PriceComponentDt theValue)
    {
        ourPriceComponent = theValue;
        return this;
    }


    public static final String EXTURL_PRICECOMPONENT = "http://curafhir.dk/x/Invoice/lineItem/priceComponent";
    public static final String FIELD_PRICECOMPONENT = "priceComponent";

    @Child(name = FIELD_PRICECOMPONENT, min = 1, type = { PriceComponentDt.class })
    @Description(shortDefinition = "", value = "Price component of a line time specifying how the expense is priced (per minute, hour or day etc.)")
    @Extension (url = EXTURL_PRICECOMPONENT, definedLocally = false, isModifier = false)
    protected PriceComponentDt ourPriceComponent;

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // Reading this once means each size check below gets null instead of casting a missing
        // extension map.
        boolean hasExtensions = valueMap.get("extension") != null;

        // The size check runs on the extension multimap, while the value on the next line is read
        // from the top-level key of the same map.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CHARGEITEM) : null, EXTURL_CHARGEITEM, 1);
        // Only the first element of the list under the URL is read; if the key is absent, null is
        // passed in.
        ourChargeItem = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CHARGEITEM) ? ((List) valueMap.get(EXTURL_CHARGEITEM)).iterator().next() : null, ResourceReferenceDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRICECOMPONENT) : null, EXTURL_PRICECOMPONENT, 1);
        ourPriceComponent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PRICECOMPONENT) ? ((List) valueMap.get(EXTURL_PRICECOMPONENT)).iterator().next() : null, PriceComponentDt.class, parentResource);

        // Both known URLs are passed so that only the remaining extensions are handed on as
        // unknown; a new field's URL must be added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CHARGEITEM, EXTURL_PRICECOMPONENT), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String theSearchParam)
    {
        List<String> listToReturn = new ArrayList<>();
        switch (theSearchParam)
        {
            case "chargeItem":
                if (ourChargeItem != null)
                {
                    // Adds the raw reference string of the charge item reference.
                    listToReturn.add(ourChargeItem.getReference().getValue());
                }
                break;
            // Both price paths pass the full path string on unchanged, so PriceComponentDt must
            // recognise the same names.
            case "priceComponent.type":
                if (ourPriceComponent != null)
                {
                    listToReturn.addAll(ourPriceComponent.getFieldValuesForSearchParam(theSearchParam));
                }
                break;
            case "priceComponent.amount":
                if (ourPriceComponent != null)
                {
                    listToReturn.addAll(ourPriceComponent.getFieldValuesForSearchParam(theSearchParam));
                }
                break;
        }

        // Strips nulls, the literal "null" and empty strings: ["x", null, ""] becomes ["x"]. An
        // unrecognised parameter skips every case and returns an empty list.
        listToReturn.removeAll(Arrays.asList(null,"null",""));
        return listToReturn;
    }

    public LineItem wrap()
    {
        // Each call builds a new wrapper around this same instance.
        return new LineItem(this);
    }
}
