/*
 * Defines a HAPI FHIR block element that holds one coding and an integer percentage share, each
 * carried as an extension under a fixed URL. The no-argument constructor gives a new instance a
 * random UUID as its element id. setValuesFromMap then replaces that id and both fields from a
 * parsed field map, and checks that each URL has at most one extension value.
 * getFieldValuesForSearchParam turns a named field into the strings a search matches against, and
 * wrap builds the wrapper type around the element.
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
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPackageContents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraActivityPackageContentsDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /*
  - Each activity package contents entry has the following build-up:
            . A code
            . The percentage share of the activity package assigned to that code
    */

    public static final String EXTURL_CODE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/code";
    public static final String EXTURL_PERCENTAGE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/percentage";

    // - Code + Percentage share
    public static final String FIELD_CODE = "code";
    /**
     * Serialized as the extension at EXTURL_CODE rather than as a core FHIR element, and declared
     * with a cardinality of exactly one.
     */
    @Child(name = FIELD_CODE, type = CodingDt.class, min = 1, max = 1)
    @Extension(url=EXTURL_CODE, definedLocally=false, isModifier=false)
    @Description(shortDefinition = "", value = "Activity code")
    protected CodingDt ourCode;

    public static final String FIELD_PERCENTAGE = "percentage";
    /**
     * Stored as given, so this class does no range check on the share.
     */
    @Child(name = FIELD_PERCENTAGE, type = IntegerDt.class, min = 1, max = 1)
    @Extension(url=EXTURL_PERCENTAGE, definedLocally=false, isModifier=false)
    @Description(shortDefinition = "", value = "Code percentage share of an activity package - e.g. 25")
    protected IntegerDt ourPercentage;

    /**
     * Instances built in code get a fresh random UUID as their id, and setValuesFromMap later
     * overwrites it with the id found in the map.
     */
    public CuraActivityPackageContentsDt () {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }
    /**
     * The given id is stored unchanged, whatever its value.
     */
    public CuraActivityPackageContentsDt (String theId) {
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // The element counts as empty only if the base parts and both fields are empty, and fields
        // that were never set are null and count as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCode, ourPercentage);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCode, ourPercentage);
    }

    /**
     * Creating the coding on demand lets callers chain setters, but afterwards the field is no
     * longer null, so isEmpty and getFieldValuesForSearchParam no longer treat it as unset.
     */
    public CodingDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodingDt();
        }
        return ourCode;
    }

    public CuraActivityPackageContentsDt _setCode(CodingDt value) {
        ourCode = value;
        return this;
    }

    public IntegerDt _getPercentage() {
        if (ourPercentage == null) {
            ourPercentage = new IntegerDt();
        }
        return ourPercentage;
    }

    public CuraActivityPackageContentsDt _setPercentage(IntegerDt value) {
        ourPercentage = value;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> fieldValuesMap, BaseResource parentResource) {

        // elementSpecificId
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(fieldValuesMap).getIdPart());

        // When present, the extension entry is a MultiValuedMap keyed by URL and is used only to
        // count values per URL, while each field's value is read from the top-level entry under
        // the same URL.
        boolean hasExtensions = fieldValuesMap.get("extension") != null;

        // code
        Collection<?> valueList = hasExtensions ?
                ((MultiValuedMap<String, ?>) fieldValuesMap.get("extension")).get(EXTURL_CODE) : null;
        // valueList is null when the map has no extension entry at all, and a list of two or more
        // codes goes past the allowed maximum of one.
        ValueFromObjectUtil.validateMaxSizeOfList(valueList, EXTURL_CODE, 1);
        // Only the first element of the list is used, so an empty list makes next() throw
        // NoSuchElementException, and a missing key passes null to the converter.
        Object value = fieldValuesMap.containsKey(EXTURL_CODE) ?
                ((List<?>) fieldValuesMap.get(EXTURL_CODE)).iterator().next() : null;
        ourCode = ValueFromObjectUtil.getValueFromObject(fieldValuesMap, value, CodingDt.class, parentResource);

        // percentage
        valueList = hasExtensions ?
                ((MultiValuedMap<String, ?>) fieldValuesMap.get("extension")).get(EXTURL_PERCENTAGE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueList, EXTURL_PERCENTAGE, 1);
        value = fieldValuesMap.containsKey(EXTURL_PERCENTAGE) ?
                ((List<?>)fieldValuesMap.get(EXTURL_PERCENTAGE)).iterator().next() : null;
        ourPercentage = ValueFromObjectUtil.getValueFromObject(fieldValuesMap, value, IntegerDt.class, parentResource);

        // Warning on unknown extensions
        List<String> knownExtensions = Arrays.asList(
                EXTURL_CODE,
                EXTURL_PERCENTAGE
        );
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, knownExtensions, fieldValuesMap);
    }

    /**
     * Builds the match strings for a field name, and an unknown name returns an empty list; for
     * example, system "urn:s" with code "A" gives ["urn:s|A"], while a null system with code "A"
     * also adds "|A".
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {

        List<String> values = new ArrayList<>();

        switch(searchParamName) {

            case FIELD_CODE:
                if (ourCode != null) {
                    String codeSystem = ourCode.getSystem();
                    values.add(codeSystem + "|" + ourCode.getCode());
                    if (codeSystem == null) {
                        values.add("|" + ourCode.getCode());
                    }
                }
                break;

            case FIELD_PERCENTAGE:
                // An unset IntegerDt yields a null string, which the clean-up step below then
                // removes.
                if (ourPercentage != null) values.add(ourPercentage.getValueAsString());
                break;
        }

        // Remove null and empty values
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    /**
     * Each call creates a new CuraActivityPackageContents around this element.
     */
    public CuraActivityPackageContents wrap() {
        return new CuraActivityPackageContents(this);
    }
}
