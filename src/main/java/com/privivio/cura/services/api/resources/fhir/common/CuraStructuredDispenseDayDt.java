package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraStructuredDispenseDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI FHIR block element for one dispense day: a single date plus one or more dosage times, each
 * child serialized as an extension under its EXTURL constant.
 */
@Block()
public class CuraStructuredDispenseDayDt extends BaseIdentifiableElement implements CuraFhirDataType {

    // These fields must be used for URLs used for extensions.
    public static final String EXTURL_DATE = "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/date";
    public static final String EXTURL_DOSAGETIME = "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime";

    // These fields must be used for static values used to refer to the fields in the class
    public static final String FIELD_DATE = "date";
    public static final String FIELD_DOSAGETIME = "dosageTime";

    // Lazily created by the getter
    @Child(name = FIELD_DATE, max = 1, min = 1, type = {ca.uhn.fhir.model.primitive.DateDt.class})
    @Description(shortDefinition = "", value = "Structured dispense as given in the dosage instruction")
    @Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
    protected ca.uhn.fhir.model.primitive.DateDt ourDate;

    // Lazily created by the getter
    @Child(name = FIELD_DOSAGETIME, max = Child.MAX_UNLIMITED, min = 1, type = {CuraDosageTimeDt.class})
    @Description(shortDefinition = "", value = "Structured dispense as given in the dosage instruction")
    @Extension(url = EXTURL_DOSAGETIME, definedLocally = false, isModifier = false)
    protected List<CuraDosageTimeDt> ourDosageTime;

    public CuraStructuredDispenseDayDt() {
        // The check keeps any id the superclass has already set; otherwise every new element gets
        // a random UUID as its element id.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraStructuredDispenseDayDt(String elementId) {
        // The id is taken as given, including null, with no random fallback.
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // An empty or all-empty dosage time list counts as empty, so a list made only by the
        // getter does not make the element non-empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDate, ourDosageTime);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDate, ourDosageTime);
    }

    public DateDt _getDate() {
        if (ourDate == null) {
            ourDate = new DateDt();
        }
        return ourDate;
    }

    public CuraStructuredDispenseDayDt _setDate(DateDt theValue) {
        ourDate = theValue;
        return this;
    }

    /**
     * Returns the list of dosage times, creating an empty list if it is not set.
     */
    public List<CuraDosageTimeDt> _getDosageTime() {
        // The list is created on first access and kept, so callers can add to the returned list
        // directly.
        if (ourDosageTime == null) {
            ourDosageTime = new java.util.ArrayList<CuraDosageTimeDt>();
        }
        return ourDosageTime;
    }

    public CuraStructuredDispenseDayDt _setDosageTime(List<CuraDosageTimeDt> theValue) {
        // The given list is stored as is, not copied; later changes by the caller show up here.
        ourDosageTime = theValue;
        return this;
    }

    /**
     * Sets the fields of the complex datatype from the Input Map
     *
     * @param valueMap - a map containing values to set
     * @param parentResource - if parent if a resource, it is this resource otherwise it is the resource containing the value map (used for recursive calls to retrieve referenced objects)
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        // Take the element id from the value map
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        //*****************************************************************************
        // set value and check max size for fields
        //*****************************************************************************

        // FIELD_DATE - single value
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DATE) : null, EXTURL_DATE, 1);
        // Only the first entry under the date URL is used; the size check above rejects more than
        // one.
        ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_DATE) ? ((List) valueMap.get(EXTURL_DATE)).iterator().next() : null), DateDt.class, parentResource);

        // FIELD_DOSAGETIME - list of values
        ourDosageTime = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (valueMap.containsKey(EXTURL_DOSAGETIME) ? valueMap.get(EXTURL_DOSAGETIME) : null), CuraDosageTimeDt.class, parentResource);

        // set extensions, unless they have been handled above
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DATE, EXTURL_DOSAGETIME), valueMap);
    }

    // Values of the given field used for search
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> retval = new ArrayList<String>();
        switch (searchParam) {
            case FIELD_DATE:
                if (ourDate != null) {
                    retval.add(ourDate.getValueAsString());
                }
                break;
            // Nested search params such as "dosageTime.time" are passed on unchanged to each
            // dosage time, and the results of all entries are joined in list order.
            case FIELD_DOSAGETIME + ".time":
            case FIELD_DOSAGETIME + ".dose":
                if (ourDosageTime != null) {
                    for (CuraDosageTimeDt field : ourDosageTime) {
                        retval.addAll(field.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
        }
        // Remove null and empty values
        retval.removeAll(Arrays.asList(null, "null", ""));
        return retval;
    }

    public CuraStructuredDispenseDay wrap() {
        return new CuraStructuredDispenseDay(this);
    }

}
