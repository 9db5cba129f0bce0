/*
 * Models a FHIR DSTU2 block for an external link, made of a description string and a URI, each
 * bound to its own extension URL and declared with min = 1 and max = 1. setValuesFromMap builds
 * the element from a parsed map: it sets the id, allows at most one value per extension URL and
 * converts the first value of each field to StringDt or UriDt. getFieldValuesForSearchParam
 * returns the stored values by field name, and wrap passes the element to its wrapper type.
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
import com.privivio.cura.services.api.resources.wrapper.common.MedcomEmergencyExternalReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class MedcomEmergencyExternalReferenceDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * The FIELD_ constants are the search keys; the EXTURL_ constants are used in the annotations
     * and as map keys when reading.
     */
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_URL = "url";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/description";
    public static final String EXTURL_URL = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/url";

    @Child(name = "description", type = StringDt.class, min = 1, max = 1, summary = false, modifier = false)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A description of the link")
    protected StringDt ourDescription;

    @Child(name = "url", type = UriDt.class, min = 1, max = 1, summary = false, modifier = false)
    @Extension(url = EXTURL_URL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The reference link")
    protected UriDt ourUrl;

    public MedcomEmergencyExternalReferenceDt() {

        // A random UUID string becomes the element id when none is set yet; setValuesFromMap
        // replaces it with the id from the map.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public MedcomEmergencyExternalReferenceDt(String theId) {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the inherited base state and both children are all empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDescription, ourUrl);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDescription, ourUrl);
    }

    public StringDt _getDescription() {
        // Lazy creation means the field stops being null once this getter runs, even if no value
        // is set on it.
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public MedcomEmergencyExternalReferenceDt _setDescription(StringDt theValue) {
        this.ourDescription = theValue;
        return this;
    }

    public UriDt _getUrl() {
        // Same lazy creation as the description getter, here producing an empty UriDt.
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }

    public MedcomEmergencyExternalReferenceDt _setUrl(UriDt theValue) {
        this.ourUrl = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource resource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        boolean hasExtensions = map.get("extension") != null;
        
        // The limit of 1 matches max = 1 on each child, and the count is checked before the value
        // is read. The value is taken from the first element of the list stored under the URL key,
        // or null if the key is absent.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_DESCRIPTION) ? ((List<Object>) map.get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, resource);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_URL) : null, EXTURL_URL, 1);
        this.ourUrl = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_URL) ? ((List<Object>) map.get(EXTURL_URL)).iterator().next() : null, UriDt.class, resource);


        // Receives the two known URLs so they are set apart from any other extension found in the
        // map.
        ValueFromObjectUtil.handleUnknownExtensions(this, resource, Arrays.asList(new String[]{EXTURL_DESCRIPTION, EXTURL_URL}), map);
    }

    public List<String> getFieldValuesForSearchParam(String key) {
        List<String> values = new ArrayList<String>();
        switch (key) {
        
        case FIELD_DESCRIPTION:
            if (ourDescription != null) {
                values.add(ourDescription.toString());
            }
            break;
        
        case FIELD_URL:
            if (ourUrl != null) {
                // The URI is read through getValue, while the description uses toString; both give
                // plain strings that the filter below can compare.
                values.add(ourUrl.getValue());
            }
            break;
        
        default:
            break;
        }
        // Removes null, "null" and empty strings, so an unset or lazily created empty field gives
        // an empty list, as does an unknown key.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }
    
    public MedcomEmergencyExternalReference wrap() {
        return new MedcomEmergencyExternalReference(this);
    }

}
