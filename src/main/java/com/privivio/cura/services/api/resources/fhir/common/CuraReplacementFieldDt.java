/*
 * Defines a FHIR block element holding one replacement field: a key naming the field (min = 1) and
 * an optional string value, each tied to its own extension URL. setValuesFromMap fills both from a
 * parsed map, checking each URL against a limit of one value in the map's "extension" multimap,
 * and then passes any other URLs to the unknown-extension handling. HAPI's emptiness and traversal
 * hooks see both children. getFieldValuesForSearchParam turns one of them into index strings, and
 * wrap() hands the element to the CuraReplacementField wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraReplacementField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraReplacementFieldDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Each URL is both the extension URL declared on its field and the key setValuesFromMap reads
     * from the map and from its "extension" multimap.
     */
    public static final String EXTURL_KEY = "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/key";
    public static final String EXTURL_VALUE = "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/value";

    public static final String FIELD_KEY = "key";
    public static final String FIELD_VALUE = "value";

    /**
     * The key is declared required (min = 1); the value below is optional (min = 0).
     */
    @Child(name = FIELD_KEY, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_KEY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The name of the replacement field.")
    protected StringDt ourKey;

    @Child(name = FIELD_VALUE, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_VALUE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The value of the replacement field.")
    protected StringDt ourValue;

    public CuraReplacementFieldDt() {
        super();
        // An instance built without an id gets a random UUID, which setValuesFromMap replaces with
        // the id from the map.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraReplacementFieldDt(String theId) {
        super();
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourKey, ourValue);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists the same children as isEmpty; both calls need updating together when a field is
        // added.
        return ElementUtil.allPopulatedChildElements(theType, ourKey, ourValue);
    }

    /**
     * Getter for key
     */
    public StringDt _getKey() {
        // Creates an empty StringDt on first access, which makes the field non-null for
        // getFieldValuesForSearchParam even if no text is ever set.
        if (ourKey == null) {
            ourKey = new StringDt();
        }
        return ourKey;
    }

    /**
     * Setter for key
     */
    public CuraReplacementFieldDt _setKey(StringDt theUrl) {
        // Stores the argument as the key, null included, and returns this for chaining.
        this.ourKey = theUrl;
        return this;
    }

    /**
     * Getter for value
     */
    public StringDt _getValue() {
        if (ourValue == null) {
            ourValue = new StringDt();
        }
        return ourValue;
    }

    /**
     * Setter for value
     */
    public CuraReplacementFieldDt _setValue(StringDt theUrl) {
        this.ourValue = theUrl;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource parentResource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        // The multimap serves only the count checks; values come from the top-level keys of the
        // map.
        MultiValuedMap<String, Object> extensionMap = map.get("extension") != null ? (MultiValuedMap<String, Object>) map.get("extension") : null;

        // The limit of 1 matches max = 1 on the key; a missing multimap or URL passes null to the
        // check.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_KEY) : null, EXTURL_KEY, 1);
        // Only the first listed value is used; an empty list makes iterator().next() throw
        // NoSuchElementException, and an absent key passes null.
        ourKey = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_KEY) ? ((List<Object>) map.get(EXTURL_KEY)).iterator().next() : null, StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_VALUE) : null, EXTURL_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_VALUE) ? ((List<Object>) map.get(EXTURL_VALUE)).iterator().next() : null, StringDt.class, parentResource);

        // Runs after both known fields are set, with exactly their URLs, so only other extensions
        // reach this handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_KEY, EXTURL_VALUE), map);
    }

    /**
     * Returns index strings for "key" or "value": a key "name" gives ["name"], while a value set
     * to "" gives an empty list, since empty strings are removed; any other parameter name also
     * gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> valuesToIndexList = new ArrayList<>();
        switch (theParamName) {
            case FIELD_KEY:
                if (ourKey != null) {
                    valuesToIndexList.add(ourKey.toString());
                }
                break;
            case FIELD_VALUE:
                if (ourValue != null) {
                    valuesToIndexList.add(ourValue.toString());
                }
                break;
        }
        // Removing null, "null" and "" drops fields that exist but carry no text, such as ones
        // created by the lazy getters.
        valuesToIndexList.removeAll(Arrays.asList(null, "null", ""));
        return valuesToIndexList;
    }

    /**
     * Each call builds a new CuraReplacementField around this element.
     */
    public CuraReplacementField wrap() {
        return new CuraReplacementField(this);
    }
}
