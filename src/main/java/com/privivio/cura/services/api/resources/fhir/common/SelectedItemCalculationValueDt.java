/*
 * Holds a selected-item calculation value as a FHIR block element with two required single
 * children: a string value set id and one CodingDt mapping. According to the field description,
 * the mapping's code links to an option in the value set and its display holds the calculation
 * value. Values arrive either through the chained _set methods or from a parsed map in
 * setValuesFromMap, which checks that each URL has at most one extension value before converting
 * the first listed value. getFieldValuesForSearchParam turns the value set id or the mapping's
 * system and code into search strings.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.SelectedItemCalculationValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class SelectedItemCalculationValueDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_VALUESETID = "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/valueSetId";
    public static final String EXTURL_MAPPING = "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/mapping";

    public static final String FIELD_VALUESETID = "valueSetId";
    public static final String FIELD_MAPPING = "mapping";

    /**
     * Both children are single-valued (min and max 1), and their extension URLs are the EXTURL
     * constants above.
     */
    @Child(min = 1, max = 1, name = "valueSetId", type = {StringDt.class})
    @Extension(url = EXTURL_VALUESETID, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The reference to the value set containing the selection list")
    protected StringDt ourValueSetId;

    @Child(min = 1, max = 1, name ="mapping", type = {CodingDt.class})
    @Extension(url = EXTURL_MAPPING, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "Mapping from the option in the valueset to the value used in the calculation.\n" +
            "                        The link is made through the code of the option in the valueset, which will be stored in the code of the coding.\n" +
            "                        The calculation value is stored in the display of the coding.")
    protected CodingDt ourMapping;

    /**
     * Every element needs either an id or an uuid
     **/
    public SelectedItemCalculationValueDt() {
        // A UUID is generated only when no id is set; setValuesFromMap overwrites it with the
        // map's id.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Constructor
     **/
    public SelectedItemCalculationValueDt(String elementId) {
        setElementSpecificId(elementId);
    }


    @Override
    public boolean isEmpty() {
        // Empty only when the base element and both children are empty; a CodingDt created by
        // _getMapping and never filled still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourValueSetId, ourMapping);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourValueSetId, ourMapping);
    }


    /**
     * Both getters lazily assign an empty instance, so they never return null, but the field stops
     * being null once called.
     */
    public StringDt _getValueSetId() {
        if (ourValueSetId == null) {
            ourValueSetId = new StringDt();
        }
        return ourValueSetId;
    }

    /**
     * Setters accept null, which clears the child, and return this for chaining.
     */
    public SelectedItemCalculationValueDt _setValueSetId(StringDt theValue) {
        ourValueSetId = theValue;
        return this;
    }

    public CodingDt _getMapping() {
        if (ourMapping == null) {
            ourMapping = new CodingDt();
        }
        return ourMapping;
    }

    public SelectedItemCalculationValueDt _setMapping(CodingDt theValue) {
        ourMapping = theValue;
        return this;
    }


    /*** Creation and validation of values extracted from map ***/

    @SuppressWarnings({"SingleStatementInBlock", "unchecked"})
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The map's id is applied first, replacing any constructor UUID.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // A non-null "extension" entry must be a MultiValuedMap keyed by URL, or the casts below
        // throw ClassCastException.
        Boolean containsUnknownExtensions = valueMap.get("extension") != null;

        Collection<String> multiValuesetId = containsUnknownExtensions
            ? ((MultiValuedMap<String, String>) valueMap.get("extension")).get(EXTURL_VALUESETID)
            : null;
        // Extension values under this URL are checked against a limit of 1; the collection is null
        // only when there is no "extension" entry.
        ValueFromObjectUtil.validateMaxSizeOfList(multiValuesetId, EXTURL_VALUESETID, 1);
        // Only the first listed value under the URL key is converted; an empty list there makes
        // next() throw NoSuchElementException.
        ourValueSetId = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(EXTURL_VALUESETID) ? ((List<Object>) valueMap.get(EXTURL_VALUESETID)).iterator().next() : null,
            StringDt.class, parentResource);

        Collection<String> multiMapping = containsUnknownExtensions
            ? ((MultiValuedMap<String, String>) valueMap.get("extension")).get(EXTURL_MAPPING)
            : null;
        ValueFromObjectUtil.validateMaxSizeOfList(multiMapping, EXTURL_MAPPING, 1);
        ourMapping = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(EXTURL_MAPPING) ? ((List<Object>) valueMap.get(EXTURL_MAPPING)).iterator().next() : null,
            CodingDt.class, parentResource);

        // Runs after both fields are set, with the two URLs this class maps itself.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_VALUESETID, EXTURL_MAPPING), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> valuesOfInterest = new ArrayList<String>();

        // A null fieldName throws NullPointerException here, and an unknown name yields an empty
        // list.
        switch (fieldName) {
            case FIELD_VALUESETID:
                if (ourValueSetId != null) {
                    valuesOfInterest.add(ourValueSetId.toString());
                }
                break;
            case FIELD_MAPPING:
                if (ourMapping != null) {
                    String systemValue = ourMapping.getSystem();
                    // Search strings take the form system|code. With system "s" and code "A" this
                    // gives "s|A". With a null system, string concatenation gives "null|A", and
                    // the next line adds "|A" too; both survive the removeAll below, because only
                    // an exact "null" is removed.
                    valuesOfInterest.add(systemValue + "|" + ourMapping.getCode());
                    if (systemValue == null) {
                        valuesOfInterest.add("|" + ourMapping.getCode());
                    }
                }
                break;
        }

        // Drops entries equal to null, "null" or "", such as a value set id whose string form is
        // empty.
        valuesOfInterest.removeAll(Arrays.asList(null, "null", ""));
        return valuesOfInterest;
    }

    @SuppressWarnings("unchecked")
  public SelectedItemCalculationValue wrap() {
        // Each call wraps this same element in a new SelectedItemCalculationValue.
        return new SelectedItemCalculationValue(this);
    }
}
