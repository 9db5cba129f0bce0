/*
 * Models a FHIR DSTU2 resource block for an external link, holding a description string and a URI,
 * each bound to its own extension URL and declared with min = 1 and max = 1. setValuesFromMap sets
 * the element id from a parsed map, reads the first value stored under each extension URL and
 * converts it to StringDt or UriDt. getFieldValuesForSearchParam returns the stored values by
 * field name, and wrap passes the element to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.MedcomEmergencyExternalReferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class MedcomEmergencyExternalReferencesDt extends BaseIdentifiableElement implements IResourceBlock {

    /**
     * The FIELD_ constants are the keys accepted by getFieldValuesForSearchParam; the EXTURL_
     * constants are used in the annotations and as map keys in setValuesFromMap.
     */
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_URL = "url";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/description";
    public static final String EXTURL_URL = "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/url";

    @Child(name = "description", type = StringDt.class, min = 1, max = 1, summary = false, modifier = false)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "A description of the link")
    protected StringDt ourDescription;

    @Child(name = "url", type = UriDt.class, min = 1, max = 1, summary = false, modifier = false)
    @Extension(url = EXTURL_URL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "The reference link")
    protected UriDt ourUrl;

    public MedcomEmergencyExternalReferencesDt() {

        // The random UUID id is set only when no id exists yet and is replaced when
        // setValuesFromMap runs.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public MedcomEmergencyExternalReferencesDt(String theId) {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty only when the inherited base state and both children are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDescription, ourUrl);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDescription, ourUrl);
    }

    public StringDt _getDescription() {
        // Creates the child on first access, so after this call the field is non-null and isEmpty
        // depends on whether a value was set on it.
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public MedcomEmergencyExternalReferencesDt _setDescription(StringDt theValue) {
        this.ourDescription = theValue;
        return this;
    }

    public UriDt _getUrl() {
        // Same lazy pattern, producing an empty UriDt.
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }

    public MedcomEmergencyExternalReferencesDt _setUrl(UriDt theValue) {
        this.ourUrl = theValue;
        return this;
    }

    public void setValuesFromMap(Map<String, Object> map, BaseResource resource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        map.get("extension");
        
        // Only the first element of the list under the URL key is used, and null is passed to
        // getValueFromObject when the key is absent.
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_DESCRIPTION) ? ((List<Object>) map.get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, resource);
        
        this.ourUrl = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_URL) ? ((List<Object>) map.get(EXTURL_URL)).iterator().next() : null, UriDt.class, resource);


        // Runs after the known fields are read and receives their two URLs together with the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, resource, Arrays.asList(new String[]{EXTURL_DESCRIPTION, EXTURL_URL}), map);
    }

    /**
     * For example, the key "url" with a stored URI gives a one-item list holding that URI string.
     * An unknown key returns an empty list, and a null key throws NullPointerException from the
     * String switch.
     */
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
                values.add(ourUrl.getValue());
            }
            break;
        
        default:
            break;
        }
        // Removes null, "null" and empty strings, so an unset or lazily created empty field
        // contributes nothing.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }
    
    public MedcomEmergencyExternalReferences wrap() {
        return new MedcomEmergencyExternalReferences(this);
    }

}
