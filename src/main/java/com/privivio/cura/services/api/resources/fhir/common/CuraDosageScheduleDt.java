/*
 * A FHIR block element that holds one scheduled dose as a time and a quantity, each also bound to
 * a fixed extension URL. Both constructors set the element id, either to a random UUID or to a
 * given value. setValuesFromMap then replaces that id and fills both children from a parsed value
 * map through ValueFromObjectUtil. The getters create empty children on demand,
 * getFieldValuesForSearchParam turns the children into strings for search matching, and wrap hands
 * the element to CuraDosageSchedule.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDosageSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR block data type for a dosage schedule entry (time and quantity)
 */
@Block()
public class CuraDosageScheduleDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_QUANTITY = "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/quantity";
    public static final String EXTURL_TIME = "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/time";

    public static final String FIELD_QUANTITY = "quantity";
    public static final String FIELD_TIME = "time";

    @Child(name = "quantity", min = 1, max = 1, type = QuantityDt.class)
    @Extension(url = EXTURL_QUANTITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Dosage instructions for the medication order/quantity")
    protected QuantityDt ourQuantity;

    @Child(name = "time", min = 1, max = 1, type = TimeDt.class)
    @Extension(url = EXTURL_TIME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Dosage instructions for the medication order/time")
    protected TimeDt ourTime;


    /**
     * The null check keeps any id already set during super(); otherwise each new instance gets its
     * own random UUID.
     */
    public CuraDosageScheduleDt() {
        super();
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }


    /**
     * The id is stored exactly as given, including null, and no UUID is generated.
     */
    public CuraDosageScheduleDt(String resourceId) {
        super();
        this.setElementSpecificId(resourceId);
    }


    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourTime, ourQuantity);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return (List) ElementUtil.allPopulatedChildElements(theType, ourTime, ourQuantity);
    }

    /**
     * Getter
     *
     * @return Returns the current FHIR datatype for attribute time
     */
    public TimeDt _getTime() {
        // Never returns null: a missing child is created and stored, so later calls and
        // getFieldValuesForSearchParam see that same object.
        if (ourTime == null) {
            ourTime = new TimeDt();
        }
        return ourTime;
    }

    /**
     * Setter
     *
     * @param theValue the FHIR datatype to be set as the value for attribute time
     */
    public CuraDosageScheduleDt _setTime(final TimeDt theValue) {
        // Accepts null, which clears the child, and returns this so setters can be chained.
        ourTime = theValue;
        return this;
    }

    /**
     * Getter
     *
     * @return Returns the current FHIR datatype for attribute quantity
     */
    public QuantityDt _getQuantity() {
        // Same on-demand creation as _getTime, so callers can populate the quantity in place.
        if (ourQuantity == null) {
            ourQuantity = new QuantityDt();
        }
        return ourQuantity;
    }

    /**
     * Setter
     *
     * @param theValue the FHIR datatype to be set as the value for attribute quantity
     */
    public CuraDosageScheduleDt _setQuantity(final QuantityDt theValue) {
        ourQuantity = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
        // Overwrites whatever id the constructor assigned with the id read from the map.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Each extension may occur at most once; only its first value is read
        final boolean isExtensionDefined = valueMap.get("extension") != null;

        // The occurrence check reads the "extension" multimap, but the value itself comes from the
        // top-level map entry keyed by the same URL. Only its first list element is used, and null
        // is passed when that key is absent.
        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionDefined ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TIME) : null, EXTURL_TIME, 1);
        ourTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_TIME) ? ((List) valueMap.get(EXTURL_TIME)).iterator().next() : null, TimeDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionDefined ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_QUANTITY) : null, EXTURL_QUANTITY, 1);
        // Follows the same two steps as for time, with a limit of one occurrence.
        ourQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_QUANTITY) ? ((List) valueMap.get(EXTURL_QUANTITY)).iterator().next() : null, QuantityDt.class, parentResource);

        // Hands every extension other than the two known URLs to the shared unknown-extension
        // handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_TIME, EXTURL_QUANTITY), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> objectsToReturn = new ArrayList<String>();
        // A null searchParam throws NullPointerException, because Java switches on strings call
        // hashCode on the value.
        switch (searchParam) {
            case FIELD_TIME:
                if (ourTime != null) {
                    // At most one string is ever added, because each field holds a single child.
                    objectsToReturn.add(ourTime.toString());
                }
                break;
            case FIELD_QUANTITY:
                if (ourQuantity != null) {
                    objectsToReturn.add(ourQuantity.toString());
                }
                break;
            default:
                // Empty - it is ok for a search parameter not to match an existing field on the FHIR data type!
        }

        // Remove null and empty values
        objectsToReturn.removeAll(Arrays.asList(null, "null", ""));

        return objectsToReturn;
    }

    /**
     * Each call builds a new wrapper around this same element rather than around a copy.
     */
    public CuraDosageSchedule wrap() {
        return new CuraDosageSchedule(this);
    }

}
