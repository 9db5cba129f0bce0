/*
 * Models an external reference made of a description string and a URI, which HAPI FHIR serializes
 * as two extensions, one per child field. The block is filled either through the raw _get/_set
 * accessors or from a parsed map by setValuesFromMap. That method reads the value stored under
 * each extension URL key, checks how many entries the "extension" multimap holds for it, then
 * passes the map on for any other extensions. getFieldValuesForSearchParam turns the stored values
 * into plain strings for search matching, and wrap hands the block to a wrapper type.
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
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.MedcomExternalReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class MedcomExternalReferenceDt extends BaseIdentifiableElement implements CuraFhirDataType{


    /**
     * Field names accepted by getFieldValuesForSearchParam; any other name, including null-free
     * unknown strings, yields an empty list.
     */
    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_URL = "url";

    /**
     * These URLs are also the keys setValuesFromMap looks up, both directly in the value map and
     * in its "extension" multimap.
     */
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/description";

    public static final String EXTURL_URL = "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/url";

    /**
     * Declared as exactly one child (min 1, max 1) and carried in the extension named by
     * EXTURL_DESCRIPTION rather than as a core element.
     */
    @Child(name = "description", min = 1, max = 1, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "A description of the link")
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourDescription;

    @Child(name = "url", min = 1, max = 1, type = {
            UriDt.class
    })
    @Description(shortDefinition = "", value = "The reference link")
    @Extension(url = EXTURL_URL, definedLocally = false, isModifier = false)
    protected UriDt ourUrl;

    public MedcomExternalReferenceDt() {
        // A random UUID is assigned only when no element id exists yet.
        if (this.getElementSpecificId() == null) {

            this.setElementSpecificId(UUID.randomUUID().toString());

        }
    }

    /**
     * Takes the given id as is; no UUID fallback is applied on this path.
     */
    public MedcomExternalReferenceDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {

        // ElementUtil counts null children as empty, so a block whose fields were never set and
        // whose base parts are empty reports true.
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[] {ourDescription, ourUrl});
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only children that hold content and match theType are returned; with both fields null
        // the list is empty.
        return ElementUtil.allPopulatedChildElements(theType, ourDescription, ourUrl);
    }

    /**
     * Allows getting the raw HAPI DT type {@link MedcomExternalReferenceDt#ourDescription}, creating it if absent.
     */
    public StringDt _getDescription() {
        // Lazily creates an empty StringDt, so after this call the field is non-null even when it
        // holds no value.
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    /**
     * Allows setting of the raw HAPI type {@link MedcomExternalReferenceDt#ourDescription}.
     */
    public MedcomExternalReferenceDt _setDescription(StringDt theValue) {
        this.ourDescription = theValue;
        return this;
    }

    /**
     * Allows getting the raw HAPI DT type {@link MedcomExternalReferenceDt#ourUrl}, creating it if absent.
     */
    public UriDt _getUrl() {
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }

    /**
     * Allows setting of the raw HAPI type {@link MedcomExternalReferenceDt#ourUrl}.
     */
    public MedcomExternalReferenceDt _setUrl(UriDt theValue) {
        this.ourUrl = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id is taken from the map before any child field is read.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtension = (valueMap.get("extension") != null);
        // Hands over the description entries from the "extension" multimap, or null when the map
        // has no "extension" entry, with a limit of 1 that matches the max = 1 cardinality.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        // Only the first item of the list stored under the URL key is read, so when that key is
        // present its list must hold at least one item; when the key is absent null is passed as
        // the object to convert.
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DESCRIPTION) ? ((List) valueMap.get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_URL) : null, EXTURL_URL, 1);
        this.ourUrl = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_URL) ? ((List) valueMap.get(EXTURL_URL)).iterator().next() : null, UriDt.class, parentResource);
        // The URLs this class maps itself are passed together with the map, so the remaining
        // extensions can be told apart from them.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String [] {EXTURL_DESCRIPTION,EXTURL_URL}), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String field) {
        List<String> values = new ArrayList<>();
        switch (field) {
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    values.add(ourDescription.toString());
                }
                break;
            case FIELD_URL:
                if (ourUrl != null) {
                    values.add(ourUrl.getValue());
                }
                break;
        }
        // Drops entries that are null, the literal "null" or empty, which covers a field created
        // by _getDescription or _getUrl but never given a value.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Each call builds a new wrapper around this block.
     */
    public MedcomExternalReference wrap() {
        return new MedcomExternalReference(this);
    }
}
