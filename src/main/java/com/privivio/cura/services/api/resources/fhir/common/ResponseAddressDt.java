/*
 * Models a letter response address as a block with two required string children: a code and a
 * display text, each bound to an extension URL. setValuesFromMap takes the id, reads the code and
 * display from the value map under their URLs after a one-entry limit check on each, and finally
 * passes the known URLs to handleUnknownExtensions. getFieldValuesForSearchParam returns the text
 * of the chosen child for searching, and wrap builds a ResponseAddress wrapper from the element.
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
import com.privivio.cura.services.api.resources.wrapper.common.ResponseAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class ResponseAddressDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Doubles as the case label in getFieldValuesForSearchParam, so it must stay equal to the
     * search key callers pass.
     */
    public static final String FIELD_CODE = "code";
    /**
     * The same URL is the multimap key for the entry-limit check and the direct value-map key when
     * reading the code.
     */
    public static final String EXTURL_CODE = "http://curafhir.dk/x/letterAddressingConfig/responseAddress/code";
    /**
     * The code is kept as a string child, not a number, and is required (1..1) like the display.
     */
    @Child(min = 1, max = 1, name = FIELD_CODE, type = StringDt.class)
        @Extension(url = EXTURL_CODE,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                value = "The code for the response address. The code is passed to the external Doc2Mail interface where it is currently modelled as an integer.")
        protected StringDt ourCode;

    public static final String FIELD_DISPLAY = "display";
    public static final String EXTURL_DISPLAY = "http://curafhir.dk/x/letterAddressingConfig/responseAddress/display";
    @Child(min = 1, max = 1, name = FIELD_DISPLAY, type = StringDt.class)
        @Extension(url = EXTURL_DISPLAY,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                value = "The user displayed text for the response address. It should match the 'value' of the response address in the 'LetterConfiguration' system setting. In case of a mismatch, the system setting currently take precedence, and the value here  is used as a fallback, but this is not a guarantee and may change over time.")
        protected StringDt ourDisplay;

    /**
     * Until setValuesFromMap runs, a new instance carries a random UUID as its id.
     */
    public ResponseAddressDt() {
        // Set up a default unique identifier for this element unless overridden in constructor.
        if(getElementSpecificId() == null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the caller's id without any default, even a null one.
     */
    public ResponseAddressDt(String elementId){
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCode, ourDisplay);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCode, ourDisplay);
    }

    /**
     * Creates an empty StringDt on first call and keeps it, so the code field is never null after
     * this getter runs.
     */
    public StringDt _getCode() {
        if (ourCode == null)
            ourCode = new StringDt();
        return ourCode;
    }

    public ResponseAddressDt _setCode(StringDt theValue) {
        ourCode = theValue;
        return this;
    }

    public StringDt _getDisplay() {
        if (ourDisplay == null)
            ourDisplay = new StringDt();
        return ourDisplay;
    }

    public ResponseAddressDt _setDisplay(StringDt theValue) {
        ourDisplay = theValue;
        return this;
    }

    /**
     * The id is read first so that the map value replaces the generated UUID; the two children
     * follow, and then the unknown-extension pass.
     */
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Get ID
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // Handle extension(s)
        final Collection<Object> extensionsValue = valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CODE) : null;
        final String codeExtensionUrl = EXTURL_CODE;
        // Extension entries under the code URL are limited to one, matching the child's max = 1.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsValue, codeExtensionUrl, 1);
        // Only the first list item under the code URL is used; an absent key passes null, and an
        // empty list throws NoSuchElementException.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_CODE) ? ((List) valueMap.get(EXTURL_CODE)).iterator().next() : null,
                StringDt.class,
                parentResource);
        final Collection<Object> displayExtensions = valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DISPLAY) : null;
        final String displayExtensionUrl = EXTURL_DISPLAY;
        ValueFromObjectUtil.validateMaxSizeOfList(displayExtensions, displayExtensionUrl, 1);
        this.ourDisplay = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_DISPLAY) ? ((List) valueMap.get(EXTURL_DISPLAY)).iterator().next() : null,
                StringDt.class,
                parentResource);
        // Given both URLs that were already read, so only extensions with other URLs are left for
        // this call.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_CODE,
                EXTURL_DISPLAY
        ), valueMap);
    }

    /**
     * Field names other than the two constants give an empty list; a null name throws
     * NullPointerException from the switch.
     */
    public List<String> getFieldValuesForSearchParam(String theFieldName){
        List<String> valueList = new ArrayList<>();
        switch (theFieldName){
            case FIELD_CODE:
                if(this.ourCode != null){
                    // The string comes from the child's toString(), and results that are null,
                    // "null" or empty are removed below.
                    valueList.add(this.ourCode.toString());
                }
                break;
            case FIELD_DISPLAY:
                if(this.ourDisplay != null){
                    valueList.add(this.ourDisplay.toString());
                }
                break;
        }
        // Filters whole entries equal to null, "null" or "", so an unset child adds nothing to the
        // result.
        valueList.removeAll(Arrays.asList(null, "null", ""));
        return valueList;
    }

    public ResponseAddress wrap() {
        return new ResponseAddress(this);
    }
}
