/*
 * Holds a geographic point as a HAPI FHIR block element with two required decimal children,
 * latitude and longitude, each mapped to its own extension URL. Values are set through the
 * underscore accessors, whose getters lazily create empty decimals, or all at once by
 * setValuesFromMap, which also replaces the element id. The same two fields feed the emptiness
 * check, child enumeration and getFieldValuesForSearchParam, and wrap hands the element to its
 * Geolocation wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.Geolocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class GeolocationDt
    extends BaseIdentifiableElement
    implements CuraFhirDataType
{

    @Child(name="latitude", type=DecimalDt.class, min=1, max=1)
    @Extension(url="http://curafhir.dk/x/Geolocation/latitude", definedLocally=false, isModifier=false)
    @Description(shortDefinition="", value="Latitude. The value domain and the interpretation are the same as for the text of the latitude element in KML.")
    protected DecimalDt ourLatitude;
    @Child(name="longitude", type=DecimalDt.class, min=1, max=1)
    @Extension(url="http://curafhir.dk/x/Geolocation/longitude", definedLocally=false, isModifier=false)
    @Description(shortDefinition="", value="Longitude. The value domain and the interpretation are the same as for the text of the longitude element in KML.")
    protected DecimalDt ourLongitude;


    /**
     * The field names are the search parameters accepted by getFieldValuesForSearchParam; the URLs
     * repeat the annotation values and the literal keys read in setValuesFromMap, so a change has
     * to be made in each place.
     */
    public static final String FIELD_LATITUDE = "latitude";
    public static final String FIELD_LONGITUDE = "longitude";
    public static final String EXTURL_LATITUDE = "http://curafhir.dk/x/Geolocation/latitude";
    public static final String EXTURL_LONGITUDE = "http://curafhir.dk/x/Geolocation/longitude";

    public GeolocationDt(String theElementSpecificId) {
        setElementSpecificId(theElementSpecificId);
    }

    /**
     * Assigns a random UUID as the element-specific id unless one is already set; setValuesFromMap
     * replaces it with the id from the map.
     */
    public GeolocationDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }


    /**
     * Empty only when the base element and both coordinates are empty; a coordinate created by a
     * lazy getter but never given a value still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourLatitude, ourLongitude);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourLatitude, ourLongitude);
    }


    /**
     * Lazily creates an empty decimal, so the field is non-null after any call even though no
     * value has been set.
     */
    public DecimalDt _getLatitude() {
        if (ourLatitude == null) {
            ourLatitude = new DecimalDt();
        }
        return ourLatitude;
    }

    public GeolocationDt _setLatitude(DecimalDt theValue) {
        ourLatitude = theValue;
        return this;
    }

    public DecimalDt _getLongitude() {
        if (ourLongitude == null) {
            ourLongitude = new DecimalDt();
        }
        return ourLongitude;
    }

    public GeolocationDt _setLongitude(DecimalDt theValue) {
        ourLongitude = theValue;
        return this;
    }

    /**
     * Reads both coordinates from a parsed map keyed by extension URL, in which each key holds a
     * list of values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> theValuesAsMap, BaseResource theResource) {

        // The id from the map replaces the random UUID set by the no-argument constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValuesAsMap).getIdPart());

        // Each coordinate is first size-checked against a limit of 1, matching its max=1
        // annotation, and then read from the first entry of its value list; a missing key passes
        // null on as the raw value.
        ValueFromObjectUtil.validateMaxSizeOfList((theValuesAsMap.get("extension") != null) ? ((MultiValuedMap<String, Object>) theValuesAsMap.get("extension")).get("http://curafhir.dk/x/Geolocation/latitude") : null, "http://curafhir.dk/x/Geolocation/latitude", 1);
        ourLatitude = ValueFromObjectUtil.getValueFromObject(theValuesAsMap, (theValuesAsMap.containsKey("http://curafhir.dk/x/Geolocation/latitude")) ? ((List<Object>) theValuesAsMap.get("http://curafhir.dk/x/Geolocation/latitude")).iterator().next() : null, DecimalDt.class, theResource);

        ValueFromObjectUtil.validateMaxSizeOfList((theValuesAsMap.get("extension") != null) ? ((MultiValuedMap<String, Object>) theValuesAsMap.get("extension")).get("http://curafhir.dk/x/Geolocation/longitude") : null, "http://curafhir.dk/x/Geolocation/longitude", 1);
        ourLongitude = ValueFromObjectUtil.getValueFromObject(theValuesAsMap, (theValuesAsMap.containsKey("http://curafhir.dk/x/Geolocation/longitude")) ? ((List<Object>) theValuesAsMap.get("http://curafhir.dk/x/Geolocation/longitude")).iterator().next() : null, DecimalDt.class, theResource);


        // Every extension URL other than these two is handed on as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(new String[] {"http://curafhir.dk/x/Geolocation/latitude", "http://curafhir.dk/x/Geolocation/longitude"}), theValuesAsMap);
    }

    /**
     * Returns the requested coordinate as its decimal string; for example, a latitude of 55.68
     * gives the single entry 55.68, while an unknown parameter or an unset coordinate yields an
     * empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> returnList = new ArrayList<String>();
        switch(theSearchParam) {
            case "latitude": {
                            if (ourLatitude != null) {
                                returnList.add(ourLatitude.getValueAsString());
                            }
                        }
                        break;
            case "longitude": {
                            if (ourLongitude != null) {
                                returnList.add(ourLongitude.getValueAsString());
                            }
                        }
                        break;
        }
        // Removes null, the text null and empty strings, which covers an empty decimal created by
        // the lazy getter.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    /**
     * Builds a new Geolocation wrapper around this element on every call.
     */
    public Geolocation wrap() {
        return new Geolocation(this);
    }


}
