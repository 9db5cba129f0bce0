/*
 * Holds FMK review data as a FHIR DSTU2 block element: a status text, a time stamp and a display
 * text. Each of these three optional children travels as an extension under its own URL. Values
 * arrive through the lazy _get/_set accessors or in bulk through setValuesFromMap, which reads one
 * value per URL from a parsed map. HAPI checks emptiness and populated children over the same
 * three fields, getFieldValuesForSearchParam returns one field's text by name, and wrap hands the
 * element to its wrapper type.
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
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkReview2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraFmkReview2Dt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_COMPLETE = "http://curafhir.dk/x/CuraFmkReview2/complete";
    public static final String EXTURL_DATESTAMP = "http://curafhir.dk/x/CuraFmkReview2/dateStamp";
    public static final String EXTURL_DISPLAY = "http://curafhir.dk/x/CuraFmkReview2/display";

    public static final String FIELD_COMPLETE = "complete";
    public static final String FIELD_DATESTAMP = "dateStamp";
    public static final String FIELD_DISPLAY = "display";

    @Child(name = "complete", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_COMPLETE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Status of the medication card")
    protected StringDt ourComplete;

    /**
     * This is the only child that is not a string; setValuesFromMap reads it as DateTimeDt, and
     * search renders it with getValueAsString.
     */
    @Child(name = "dateStamp", type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DATESTAMP, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "When it was done")
    protected DateTimeDt ourDateStamp;

    @Child(name = "display", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DISPLAY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Who approved the medication card")
    protected StringDt ourDisplay;

    /**
     * A new element gets a random UUID as its id, which setValuesFromMap later overwrites with the
     * id from the map.
     */
    public CuraFmkReview2Dt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraFmkReview2Dt(String theId) {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // Returns true only when the base part and all three children are empty; isEmpty and
        // getAllPopulatedChildElementsOfType list the same three fields, and the two lists must
        // stay in step.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDisplay, ourComplete, ourDateStamp);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDisplay, ourComplete, ourDateStamp);
    }

    /**
     * Gets the value for <b>display</b> (who approved the medication card),
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     */
    public StringDt _getDisplay() {
        if (ourDisplay == null) {
            ourDisplay = new StringDt();
        }
        return ourDisplay;
    }

    /**
     * Sets the value for <b>display</b> (who approved the medication card).
     *
     */
    public CuraFmkReview2Dt _setDisplay(StringDt theValue) {
        this.ourDisplay = theValue;
        return this;
    }

    /**
     * Gets the value for <b>complete</b> (status of the medication card),
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     */
    public StringDt _getComplete() {
        if (ourComplete == null) {
            ourComplete = new StringDt();
        }
        return ourComplete;
    }

    /**
     * Sets the value for <b>complete</b> (status of the medication card).
     *
     */
    public CuraFmkReview2Dt _setComplete(StringDt theValue) {
        this.ourComplete = theValue;
        return this;
    }

    /**
     * Gets the value for <b>dateStamp</b> (when it was done),
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     */
    public DateTimeDt _getDateStamp() {
        // Like the other _get accessors, this creates and stores an empty DateTimeDt on its first
        // call, so reading through it makes the field non-null.
        if (ourDateStamp == null) {
            ourDateStamp = new DateTimeDt();
        }
        return ourDateStamp;
    }
    /**
     * Sets the value for <b>dateStamp</b> (when it was done).
     *
     */
    public CuraFmkReview2Dt _setDateStamp(DateTimeDt theValue) {
        this.ourDateStamp = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theMap, BaseResource theResource) {
        // The element id comes from the map. Each URL is then handled in turn: at most one
        // extension may exist for it in the "extension" MultiValuedMap, and the value is the first
        // entry of the list stored under the URL itself, or null when that key is absent.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
        boolean extensionExists = theMap.get("extension") != null;
        /* Display + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_DISPLAY) : null, EXTURL_DISPLAY, 1);
        this.ourDisplay = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_DISPLAY) ? ((List) theMap.get(EXTURL_DISPLAY)).iterator().next() : null, StringDt.class, theResource);
        /* Complete + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_COMPLETE) : null, EXTURL_COMPLETE, 1);
        this.ourComplete = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_COMPLETE) ? ((List) theMap.get(EXTURL_COMPLETE)).iterator().next() : null, StringDt.class, theResource);
        /* DateStamp + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_DATESTAMP) : null, EXTURL_DATESTAMP, 1);
        // The same steps apply with DateTimeDt as the target type, and a key that is present must
        // map to a non-empty list. The three handled URLs are then passed to
        // handleUnknownExtensions, so any extension under another URL goes to that helper.
        this.ourDateStamp = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_DATESTAMP) ? ((List) theMap.get(EXTURL_DATESTAMP)).iterator().next() : null, DateTimeDt.class, theResource);
        /* Handle other extensions */
        ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(
                EXTURL_DISPLAY, EXTURL_COMPLETE, EXTURL_DATESTAMP), theMap);
    }

    /**
     * Maps a FIELD_ name to the text of the chosen field; an unknown name gives an empty list, and
     * paramName must not be null because a switch on a null String throws.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {
        List<String> values = new ArrayList<>();

        switch (paramName) {
            case CuraFmkReview2Dt.FIELD_DISPLAY:
                if (ourDisplay != null) {
                    values.add(ourDisplay.toString());
                }
                break;
            case CuraFmkReview2Dt.FIELD_COMPLETE:
                if (ourComplete != null) {
                    values.add(ourComplete.toString());
                }
                break;
            // The stamp is added through getValueAsString, the FHIR text form of the date, rather
            // than through toString.
            case CuraFmkReview2Dt.FIELD_DATESTAMP:
                if (ourDateStamp != null) {
                    values.add(ourDateStamp.getValueAsString());
                }
                break;
        }

        // Removes nulls, the text "null" and empty strings. For example, an unset stamp created by
        // _getDateStamp gives getValueAsString() of null, which is removed, so the result is
        // empty.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Returns a new CuraFmkReview2 built around this element.
     */
    public CuraFmkReview2 wrap() {
        return new CuraFmkReview2(this);
    }
}
