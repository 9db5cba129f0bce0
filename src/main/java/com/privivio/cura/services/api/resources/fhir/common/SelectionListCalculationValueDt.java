/*
 * Holds a selection-list calculation value as a FHIR block element: a required string value set id
 * plus a list of one or more CodingDt mappings. According to the field description, each coding's
 * code links to a value set option and its display holds that option's calculation value.
 * setValuesFromMap limits the value set id to one extension value but converts the whole list
 * stored under the mapping URL. getFieldValuesForSearchParam emits one or two system|code strings
 * per mapping.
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
import com.privivio.cura.services.api.resources.wrapper.common.SelectionListCalculationValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class SelectionListCalculationValueDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_VALUESETID = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/valueSetId";
    public static final String EXTURL_MAPPING = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/mapping";

    public static final String FIELD_VALUESETID = "valueSetId";
    public static final String FIELD_MAPPING = "mapping";

    @Child(min = 1, max = 1, name = "valueSetId", type = {StringDt.class})
    @Extension(url = EXTURL_VALUESETID, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The reference to the value set containing the selection list")
    protected StringDt ourValueSetId;

    /**
     * max = -1 leaves the number of mappings unbounded, which is why the field is a List and
     * setValuesFromMap applies no size check to it.
     */
    @Child(min = 1, max = -1, name = "mapping", type = {CodingDt.class})
    @Extension(url = EXTURL_MAPPING, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "Mapping from the option in the valueset to the value used in the calculation.\n" +
            "                        The link is made through the code of the option in the valueset, which will be stored in the code of the coding.\n" +
            "                        The calculation value is stored in the display of the coding.")
    protected List<CodingDt> ourMapping;

    /**
     * Every element needs either an id or an uuid
     **/
    public SelectionListCalculationValueDt() {
        // A UUID is generated only when no id is set; setValuesFromMap overwrites it with the
        // map's id.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Constructor
     **/
    public SelectionListCalculationValueDt(String elementId) {
        setElementSpecificId(elementId);
    }


    @Override
    public boolean isEmpty() {
        // An empty or null mapping list counts as empty here, alongside an empty value set id and
        // base element.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourValueSetId, ourMapping);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourValueSetId, ourMapping);
    }


    public StringDt _getValueSetId() {
        if (ourValueSetId == null) {
            ourValueSetId = new StringDt();
        }
        return ourValueSetId;
    }

    public SelectionListCalculationValueDt _setValueSetId(StringDt theValue) {
        ourValueSetId = theValue;
        return this;
    }

    /**
     * Lazily assigns a new ArrayList, so callers can add codings directly; the field is non-null
     * afterwards.
     */
    public List<CodingDt> _getMapping() {
        if (ourMapping == null) {
            ourMapping = new ArrayList<>();
        }
        return ourMapping;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here; null
     * clears the mappings.
     */
    public SelectionListCalculationValueDt _setMapping(List<CodingDt> theValue) {
        ourMapping = theValue;
        return this;
    }


    /*** Creation and validation of values extracted from map ***/

    @SuppressWarnings({"SingleStatementInBlock", "unchecked"})
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The map's id is applied first, replacing any constructor UUID.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // A non-null "extension" entry must be a MultiValuedMap keyed by URL, or the cast below
        // throws ClassCastException.
        Boolean containsUnknownExtensions = valueMap.get("extension") != null;

        Collection<String> multiValuesetId = containsUnknownExtensions
                ? ((MultiValuedMap<String, String>) valueMap.get("extension")).get(EXTURL_VALUESETID)
                : null;
        // Only the value set id is checked against a limit of one extension value; the collection
        // is null only without an "extension" entry.
        ValueFromObjectUtil.validateMaxSizeOfList(multiValuesetId, EXTURL_VALUESETID, 1);
        ourValueSetId = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_VALUESETID) ? ((List<Object>) valueMap.get(EXTURL_VALUESETID)).iterator().next() : null,
                StringDt.class, parentResource);

        // Unlike the single fields, the whole value under the mapping key is passed on, not just
        // its first item; null is passed when the key is missing.
        ourMapping = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                valueMap.containsKey(EXTURL_MAPPING) ? valueMap.get(EXTURL_MAPPING) : null,
                CodingDt.class, parentResource);

        // Runs after both fields are set, with the two URLs this class maps itself.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_VALUESETID, EXTURL_MAPPING), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> valuesOfInterest = new ArrayList<>();

        // A null fieldName throws NullPointerException here, and an unknown name yields an empty
        // list.
        switch (fieldName) {
            case FIELD_VALUESETID:
                if (ourValueSetId != null) {
                    valuesOfInterest.add(ourValueSetId.toString());
                }
                break;
            case FIELD_MAPPING:
                if (ourMapping != null && ourMapping.size() > 0) {
                    // Each coding adds system|code, plus |code when its system is null. For
                    // codings (s, A) and (null, B) the list becomes "s|A", "null|B" and "|B", in
                    // list order.
                    for (CodingDt curMap : ourMapping) {
                        String curSystem = curMap.getSystem();
                        valuesOfInterest.add(curSystem + "|" + curMap.getCode());
                        if (curSystem == null) {
                            valuesOfInterest.add("|" + curMap.getCode());
                        }
                    }
                }
                break;
        }

        // Only entries exactly equal to null, "null" or "" are removed, so strings such as
        // "null|B" stay.
        valuesOfInterest.removeAll(Arrays.asList(null, "null", ""));
        return valuesOfInterest;
    }

    @SuppressWarnings("unchecked")
    public SelectionListCalculationValue wrap() {
        // Each call wraps this same element in a new SelectionListCalculationValue.
        return new SelectionListCalculationValue(this);
    }
}
