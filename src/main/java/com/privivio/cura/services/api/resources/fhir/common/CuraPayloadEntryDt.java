/*
 * Defines a HAPI FHIR DSTU2 block element that carries a payload as two string children: the name
 * of a resource class and that resource encoded as JSON. Each child is also tied to a fixed
 * extension URL. An instance gets an element id when it is built. It is then filled either through
 * the chained underscore setters or from a parsed map through setValuesFromMap. It reports its
 * emptiness and populated children to the framework, returns field values for search by field
 * name, and can be wrapped in a CuraPayloadEntry.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPayloadEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraPayloadEntryDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * These field names are the case labels that getFieldValuesForSearchParam matches against.
     */
    public static final String FIELD_RESOURCEJSON = "resourceJson";
    public static final String FIELD_RESOURCECLASS = "resourceClass";

    /**
     * setValuesFromMap uses these same URL strings, written out literally, as keys in the value
     * map and the extension map, so a change here must also be made there.
     */
    public static final String EXTURL_RESOURCEJSON = "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson";
    public static final String EXTURL_RESOURCECLASS = "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass";

    /**
     * Declared as required and single (min and max are both 1), with its extension URL supplied
     * through the annotation.
     */
    @Child(name = FIELD_RESOURCECLASS, type = StringDt.class, min = 1, max = 1, modifier = false)
    @Description(shortDefinition = "", value = "Type of data encoded as jason belonging to this bundle")
    @Extension(url = EXTURL_RESOURCECLASS, definedLocally = false, isModifier = false)
    protected StringDt ourResourceClass;

    @Child(name = FIELD_RESOURCEJSON, type = StringDt.class, min = 1, max = 1, modifier = false)
    @Description(shortDefinition = "", value = "Data encoded as json belonging to this bundle")
    @Extension(url = EXTURL_RESOURCEJSON, definedLocally = false, isModifier = false)
    protected StringDt ourResourceJson;

	/**
	 * The no-arg constructor gives every new instance a random UUID as its element id unless an id
	 * is already set; setValuesFromMap later replaces that id.
	 */
	public CuraPayloadEntryDt() {
        	if(getElementSpecificId() == null) setElementSpecificId(UUID.randomUUID().toString());  
	}
	
	/**
	 * This constructor uses the caller's id unchanged and generates no UUID.
	 */
	public CuraPayloadEntryDt( String elementId) {
		super();
       	setElementSpecificId(elementId);  
	}

    @Override
    public boolean isEmpty() {
        // The element counts as empty only when the inherited base part is empty and both string
        // children are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourResourceJson, ourResourceClass);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourResourceJson, ourResourceClass);
    }

    /**
     * Never returns null, because on first use it stores and returns a new empty StringDt.
     */
    public StringDt _getResourceJson() {
        if (ourResourceJson == null) {
            ourResourceJson = new StringDt();
        }
        return ourResourceJson;
    }

    /**
     * Returns this so that calls can be chained, and accepts null, which clears the child.
     */
    public CuraPayloadEntryDt _setResourceJson(StringDt theValue) {
        ourResourceJson = theValue;
        return this;
    }

    public StringDt _getResourceClass() {
        if (ourResourceClass == null) {
            ourResourceClass = new StringDt();
        }
        return ourResourceClass;
    }

    public CuraPayloadEntryDt _setResourceClass(StringDt theValue) {
        ourResourceClass = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        // The id read from the map overwrites the id assigned by the constructor.
        IdDt fieldId = ValueFromObjectUtil.getIdFromObject(valueMap);
        setElementSpecificId(fieldId.getIdPart());

        // When the map has no extension entry, null is passed to the size checks below instead of
        // a list.
        boolean extensionExists = valueMap.get("extension") != null;

        // Each URL may occur at most once among the extensions, since the size check is given 1.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get("http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson") : null,"http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson", 1);
        // Takes the first item of the list stored directly under the URL key, or null when the key
        // is absent, and converts it to a StringDt.
        this.ourResourceJson = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson") ? ((List<?>) valueMap.get("http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson")).iterator().next() : null , StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get("http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass") : null,"http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass", 1);
        this.ourResourceClass = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass") ? ((List<?>) valueMap.get("http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass")).iterator().next() : null , StringDt.class, parentResource);

        // The two known URLs are excluded here, so only the remaining extensions are handled as
        // unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.<String>asList("http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson","http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass"), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String theSearchParamName) {
		
		List<String> fieldValue = new ArrayList<>();
		
    	// The name must not be null, because a switch on a null String throws a
    	// NullPointerException; any unknown name falls through and returns an empty list.
    	switch (theSearchParamName) {
    		case FIELD_RESOURCEJSON:
	            if (ourResourceJson != null) {
	            	fieldValue.add(ourResourceJson.toString());
	            }
	        break;
    		case FIELD_RESOURCECLASS:
	            if (ourResourceClass != null) {
	            	fieldValue.add(ourResourceClass.toString());
	            }
	        break;
        }
		
        // Remove null and empty values
        fieldValue.removeAll(Arrays.asList(null, "null", ""));

        return fieldValue;	
    }
    
 	/**
 	 * Builds a new wrapper around this element on every call.
 	 */
 	public CuraPayloadEntry wrap() {
 		return new CuraPayloadEntry(this);
 	}	
	
}
