/*
 * Models the surrogate in a negative consent, holding a full name and a title as two string
 * extensions that HAPI FHIR serializes. The block is filled through the raw _get/_set accessors or
 * from a parsed map by setValuesFromMap, which sets the element id, checks and reads each
 * extension by URL, then passes the map on for other extensions. getFieldValuesForSearchParam
 * returns the name or title as search strings, and wrap gives the block to a wrapper type.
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
import com.privivio.cura.services.api.resources.wrapper.common.NegativeConsentSurrogate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class NegativeConsentSurrogateDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Names understood by getFieldValuesForSearchParam; other names produce an empty list.
     */
    public static final String FIELD_NAME = "name";

    public static final String FIELD_TITLE = "title";

    /**
     * These URLs are the keys setValuesFromMap reads, both in the value map and in its "extension"
     * multimap.
     */
    public static final String EXTURL_NAME = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/name";

    public static final String EXTURL_TITLE = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/title";

    /**
     * Exactly one name, carried in the extension at EXTURL_NAME.
     */
    @Child(name = "name", min = 1, max = 1, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The full name of the surrogate.")
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;

    @Child(name = "title", min = 1, max = 1, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The title of the surrogate (Doctor, Professor, Uncle...).")
    @Extension(url = EXTURL_TITLE, definedLocally = false, isModifier = false)
    protected StringDt ourTitle;

    public NegativeConsentSurrogateDt() {
        // A random UUID is assigned only when no element id exists yet.
        if (this.getElementSpecificId() == null) {

            this.setElementSpecificId(UUID.randomUUID().toString());

        }
    }

    /**
     * The supplied id is used directly, with no UUID fallback.
     */
    public NegativeConsentSurrogateDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {

        // Both strings must be null or empty, together with the base parts, for the surrogate to
        // count as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[] {ourTitle, ourName});
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourTitle, ourName);
    }

    /**
     * Allows getting the raw HAPI DT type {@link NegativeConsentSurrogateDt#ourTitle}, creating it if absent.
     */
    public StringDt _getTitle() {
        // Lazily creates an empty StringDt, so after this call the field is non-null even without
        // a value.
        if (ourTitle == null) {
            ourTitle = new StringDt();
        }
        return ourTitle;
    }

    /**
     * Allows setting of the raw HAPI type {@link NegativeConsentSurrogateDt#ourTitle}.
     */
    public NegativeConsentSurrogateDt _setTitle(StringDt theValue) {
        this.ourTitle = theValue;
        return this;
    }

    /**
     * Allows getting the raw HAPI DT type {@link NegativeConsentSurrogateDt#ourName}, creating it if absent.
     */
    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     * Allows setting of the raw HAPI type {@link NegativeConsentSurrogateDt#ourName}.
     */
    public NegativeConsentSurrogateDt _setName(StringDt theValue) {
        this.ourName = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id is set from the map before title and name are read.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtension = (valueMap.get("extension") != null);
        // Hands the title entries from the "extension" multimap, or null when the map has no
        // "extension" entry, to a check with limit 1.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TITLE) : null, EXTURL_TITLE, 1);
        // Only the first item under the URL key is read, so a present key needs a non-empty list;
        // an absent key passes null as the object to convert.
        this.ourTitle = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_TITLE) ? ((List) valueMap.get(EXTURL_TITLE)).iterator().next() : null, StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
        this.ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_NAME) ? ((List) valueMap.get(EXTURL_NAME)).iterator().next() : null, StringDt.class, parentResource);
        // Both known URLs go along with the map so the remaining extensions can be told apart from
        // them.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[] { EXTURL_TITLE, EXTURL_NAME }), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String field) {
        List<String> values = new ArrayList<>();
        switch (field) {
            case FIELD_NAME:
                if (ourName != null) {
                    // The string form of the StringDt is used; a name created by _getName but
                    // never set is removed by the filter below.
                    values.add(ourName.toString());
                }
                break;
            case FIELD_TITLE:
                if (ourTitle != null) {
                    values.add(ourTitle.toString());
                }
                break;
        }
        // Drops entries that are exactly null, "null" or empty, so the result holds only real
        // text.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Each call builds a new wrapper around this surrogate.
     */
    public NegativeConsentSurrogate wrap() {
        return new NegativeConsentSurrogate(this);
    }

}
