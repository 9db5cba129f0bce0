/*
 * Holds the latest effectuation of dosage-dispensed medication as a FHIR block element with three
 * optional values, each bound to its own extension URL: complete and display as strings, and a
 * date stamp. setValuesFromMap loads them and the element id from a parsed map, checking that each
 * URL occurs at most once. The _get and _set methods build or edit the element directly,
 * getFieldValuesForSearchParam renders one field as search keys, and wrap passes the element to a
 * CuraLatestDosageDispensingEffectuation wrapper. The three fields are the only state these
 * methods share.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLatestDosageDispensingEffectuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraLatestDosageDispensingEffectuationDt extends BaseIdentifiableElement implements CuraFhirDataType {
    public static final String FIELD_DISPLAY = "display";
    public static final String FIELD_COMPLETE = "complete";
    public static final String FIELD_DATESTAMP = "dateStamp";

    public static final String EXTURL_DISPLAY = "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/display";
    public static final String EXTURL_COMPLETE = "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/complete";
    public static final String EXTURL_DATESTAMP = "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/dateStamp";

    /**
     * All three children are optional and single-valued and share the same description text, so
     * only their names and types tell them apart.
     */
    @Child(name = FIELD_COMPLETE, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_COMPLETE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Latest effectuation of dosage dispensed medication")
    protected StringDt ourComplete;
    @Child(name = FIELD_DATESTAMP, type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DATESTAMP, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Latest effectuation of dosage dispensed medication")
    protected DateTimeDt ourDateStamp;
    @Child(name = FIELD_DISPLAY, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DISPLAY, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Latest effectuation of dosage dispensed medication")
    protected StringDt ourDisplay;

    /**
     * Assigns a random UUID as the element id unless the base constructor set one;
     * setValuesFromMap later overwrites it with the id from the input map.
     */
    @SuppressWarnings("WeakerAccess")
    public CuraLatestDosageDispensingEffectuationDt() {
        super();
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes the element id from the caller instead of generating one.
     */
    @SuppressWarnings("WeakerAccess")
    public CuraLatestDosageDispensingEffectuationDt(String theValue) {
        super();
        setElementSpecificId(theValue);

    }

    /**
     * True only when the base element parts and all three fields are empty; a field created by a
     * _get method but never filled is still empty for ElementUtil.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDisplay, ourComplete, ourDateStamp);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDisplay, ourComplete, ourDateStamp);
    }

    /**
     * Creates and keeps an empty StringDt on first call, so after any read the field is non-null
     * and the search-key method takes its non-null branch; _getComplete and _getDateStamp do the
     * same.
     */
    public StringDt _getDisplay() {
        if (ourDisplay == null) {
            ourDisplay = new StringDt();
        }
        return ourDisplay;
    }

    /**
     * Stores the argument as given, null included, and returns this for chaining.
     */
    @SuppressWarnings("UnusedReturnValue")
    public CuraLatestDosageDispensingEffectuationDt _setDisplay(StringDt theValue) {
        ourDisplay = theValue;
        return this;
    }

    public StringDt _getComplete() {
        if (ourComplete == null) {
            ourComplete = new StringDt();
        }
        return ourComplete;
    }

    @SuppressWarnings("UnusedReturnValue")
    public CuraLatestDosageDispensingEffectuationDt _setComplete(StringDt theValue) {
        ourComplete = theValue;
        return this;
    }

    public DateTimeDt _getDateStamp() {
        if (ourDateStamp == null) {
            ourDateStamp = new DateTimeDt();
        }
        return ourDateStamp;
    }

    @SuppressWarnings("UnusedReturnValue")
    public CuraLatestDosageDispensingEffectuationDt _setDateStamp(DateTimeDt theValue) {
        ourDateStamp = theValue;
        return this;
    }

    /**
     * Sets the id first, then display, complete and date stamp. Each gets a max-one count check on
     * the extension multimap and a value taken from the first element of the List stored under its
     * URL key in valueMap itself, or null when that key is absent. The unknown-extension pass
     * comes last.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // With no "extension" entry, each count check receives null instead of a list.
        boolean hasExtension = valueMap.get("extension") != null;

        Collection<Object> displayList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraLatestDosageDispensingEffectuationDt.EXTURL_DISPLAY) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(displayList, CuraLatestDosageDispensingEffectuationDt.EXTURL_DISPLAY, 1);
        ourDisplay = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraLatestDosageDispensingEffectuationDt.EXTURL_DISPLAY) ? ((List<Object>) valueMap.get(CuraLatestDosageDispensingEffectuationDt.EXTURL_DISPLAY)).iterator().next() : null, StringDt.class, parentResource);

        Collection<Object> completeList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraLatestDosageDispensingEffectuationDt.EXTURL_COMPLETE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(completeList, CuraLatestDosageDispensingEffectuationDt.EXTURL_COMPLETE, 1);
        ourComplete = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraLatestDosageDispensingEffectuationDt.EXTURL_COMPLETE) ? ((List<Object>) valueMap.get(CuraLatestDosageDispensingEffectuationDt.EXTURL_COMPLETE)).iterator().next() : null, StringDt.class, parentResource);

        Collection<Object> dateStampList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraLatestDosageDispensingEffectuationDt.EXTURL_DATESTAMP) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(dateStampList, CuraLatestDosageDispensingEffectuationDt.EXTURL_DATESTAMP, 1);
        ourDateStamp = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraLatestDosageDispensingEffectuationDt.EXTURL_DATESTAMP) ? ((List<Object>) valueMap.get(CuraLatestDosageDispensingEffectuationDt.EXTURL_DATESTAMP)).iterator().next() : null, DateTimeDt.class, parentResource);

        // The three URLs listed here mark which extensions the handler treats as known.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(CuraLatestDosageDispensingEffectuationDt.EXTURL_DISPLAY, CuraLatestDosageDispensingEffectuationDt.EXTURL_COMPLETE, CuraLatestDosageDispensingEffectuationDt.EXTURL_DATESTAMP), valueMap);
    }

    /**
     * Returns the search keys for one field named by a FIELD_ constant; a name matching no case,
     * or a null field, gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> keys = new ArrayList<>();
        switch (searchParam) {
            case FIELD_DATESTAMP:
                if (ourDateStamp != null) {
                    // The date stamp is rendered with getValueAsString, while the two string
                    // fields use toString.
                    keys.add(ourDateStamp.getValueAsString());
                }
                break;
            case FIELD_COMPLETE:
                if (ourComplete != null) {
                    keys.add(ourComplete.toString());
                }
                break;
            case FIELD_DISPLAY:
                if (ourDisplay != null) {
                    keys.add(ourDisplay.toString());
                }
                break;
        }
        // Removes every null, "null" and empty entry, so an unset value adds no key.
        keys.removeAll(Arrays.asList(null, "null", ""));
        return keys;
    }

    /**
     * Wraps the internal dt.
     *
     * @return The wrapped dt in a CuraLatestDosageDispensingEffectuation.
     */
    public CuraLatestDosageDispensingEffectuation wrap(){
        return new CuraLatestDosageDispensingEffectuation(this);
    }
}
