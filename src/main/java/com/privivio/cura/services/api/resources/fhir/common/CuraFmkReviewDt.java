/*
 * Defines a HAPI FHIR block element holding three optional extension values: a completion string,
 * a date-time stamp and a display string, each bound to its own extension URL. setValuesFromMap
 * fills an instance from a parsed map. For each URL it checks that the extension occurs at most
 * once, converts the first value and then gives the list of known URLs to handleUnknownExtensions.
 * Lazy getters create empty values on first read, and the fluent setters return this for chaining.
 * getFieldValuesForSearchParam turns one field into search strings, and wrap hands the element to
 * CuraFmkReview.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkReview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraFmkReviewDt extends BaseIdentifiableElement implements CuraFhirDataType {


    /**
     * The EXTURL constants serve both as the extension annotation URLs and as the lookup keys in
     * setValuesFromMap; the FIELD constants are the only search parameter names
     * getFieldValuesForSearchParam answers.
     */
    public static final String EXTURL_COMPLETE = "http://curafhir.dk/x/CuraFmkReview/complete";
    public static final String EXTURL_DATESTAMP = "http://curafhir.dk/x/CuraFmkReview/dateStamp";
    public static final String EXTURL_DISPLAY = "http://curafhir.dk/x/CuraFmkReview/display";
    public static final String FIELD_COMPLETE = "complete";
    public static final String FIELD_DATESTAMP = "dateStamp";
    public static final String FIELD_DISPLAY = "display";

    @Child(max = 1, min = 0, name = "complete", type = StringDt.class)
    @Description(shortDefinition = "", value = "Status of the medication card")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_COMPLETE)
    protected StringDt ourComplete;

    @Child(max = 1, min = 0, name = "dateStamp", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "When it was done")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DATESTAMP)
    protected DateTimeDt ourDateStamp;

    @Child(max = 1, min = 0, name = "display", type = StringDt.class)
    @Description(shortDefinition = "", value = "Who discharged the citizen but did not approve the medication card")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DISPLAY)
    protected StringDt ourDisplay;

    /**
     * Gives a new element a random UUID as its element id when none is set, so each instance made
     * without an id still gets a distinct one.
     */
    public CuraFmkReviewDt(){
        if(this.getElementSpecificId()==null){
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }
    /**
     * Uses the id exactly as given, with no check for null or duplicates.
     */
    public CuraFmkReviewDt(String elementId){
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // The element counts as empty only when its base content and all three children are empty;
        // a null child counts as empty.
        return super.isBaseEmpty() && ca.uhn.fhir.util.ElementUtil.isEmpty(ourDisplay, ourComplete, ourDateStamp);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, ourDisplay, ourComplete, ourDateStamp);
    }

    /**
     * Creates an empty StringDt on first read so callers never get null; after such a call the
     * field is non-null but still empty for isEmpty. The matching setters accept null.
     */
    public StringDt _getDisplay() {
        if (ourDisplay == null) {
            ourDisplay = new StringDt();
        }
        return ourDisplay;
    }

    public CuraFmkReviewDt _setDisplay(StringDt theValue) {
        ourDisplay = theValue;
        return this;
    }

    public StringDt _getComplete() {
        if (ourComplete == null) {
            ourComplete = new StringDt();
        }
        return ourComplete;
    }

    public CuraFmkReviewDt _setComplete(StringDt theValue) {
        ourComplete = theValue;
        return this;
    }

    public DateTimeDt _getDateStamp() {
        if (ourDateStamp == null) {
            ourDateStamp = new DateTimeDt();
        }
        return ourDateStamp;
    }

    public CuraFmkReviewDt _setDateStamp(DateTimeDt theValue) {
        ourDateStamp = theValue;
        return this;
    }
    
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id is replaced by the id part read from the map, so an id set by a
        // constructor is overwritten.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // When the map has no extension entry, null is passed to each size check below instead of
        // a list.
        boolean containsExtensions = valueMap.get("extension")!=null;
        // The count check reads the extension multimap, while the value below comes from the
        // top-level key of the same URL.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DISPLAY):null, EXTURL_DISPLAY, 1);
        // Only the first entry of the list under the URL key is converted. For example, with two
        // entries under EXTURL_DISPLAY, the second is ignored here. A missing key passes null to
        // getValueFromObject.
        ourDisplay = ValueFromObjectUtil.getValueFromObject(
            valueMap,
            valueMap.containsKey(EXTURL_DISPLAY)? ((List<Object>)valueMap.get(EXTURL_DISPLAY)).iterator().next(): null,
            StringDt.class,
            parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap)valueMap.get("extension")).get(EXTURL_COMPLETE):null, EXTURL_COMPLETE, 1);
        ourComplete = ValueFromObjectUtil.getValueFromObject(
            valueMap,
            valueMap.containsKey(EXTURL_COMPLETE)? ((List<Object>)valueMap.get(EXTURL_COMPLETE)).iterator().next(): null,
            StringDt.class,
            parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions?((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DATESTAMP):null, EXTURL_DATESTAMP, 1);
        ourDateStamp = ValueFromObjectUtil.getValueFromObject(
            valueMap,
            valueMap.containsKey(EXTURL_DATESTAMP)? ((List<Object>)valueMap.get(EXTURL_DATESTAMP)).iterator().next(): null,
            DateTimeDt.class,
            parentResource);
        // Lists the three URLs this element consumes, so handleUnknownExtensions can tell them
        // apart from any others in the map.
        List<String> validExtensions = Arrays.asList(EXTURL_DISPLAY, EXTURL_COMPLETE, EXTURL_DATESTAMP);
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,validExtensions,valueMap);
    }
    
    /**
     * Returns at most one string. An unrecognised parameter name, or a field that is still null,
     * gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> resultList = new ArrayList<>();
        switch (searchParam) {
            case FIELD_DISPLAY:
                if(this.ourDisplay != null){
                    resultList.add(this.ourDisplay.toString());
                }    
                break;
            case FIELD_COMPLETE:
                if(this.ourComplete != null){
                    resultList.add(this.ourComplete.toString());
                }    
                break;
            case FIELD_DATESTAMP:
                if(this.ourDateStamp != null){
                    // The date uses getValueAsString, while the two string fields use toString.
                    resultList.add(this.ourDateStamp.getValueAsString());
                }    
                break;

        }
        // Strips null, the literal "null" and empty strings, so a field that is set but holds no
        // text yields an empty list.
        resultList.removeAll(Arrays.asList(null,"null",""));
        return resultList;
    }
    
    /**
     * Each call builds a new wrapper around this same element.
     */
    public CuraFmkReview wrap() {
        return new CuraFmkReview(this);
    }

}
