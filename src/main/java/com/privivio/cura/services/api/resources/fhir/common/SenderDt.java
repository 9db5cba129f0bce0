/*
 * Holds a letter sender as a HAPI FHIR block element with its own element id and two string
 * extensions: a certificate filename and its display text. setValuesFromMap fills both fields from
 * a parsed value map, checks that each extension URL occurs at most once, and hands any other
 * extensions to ValueFromObjectUtil.handleUnknownExtensions. getFieldValuesForSearchParam turns
 * one field's value into search strings, and wrap hands this instance to the Sender wrapper. The
 * lazy getters create empty values on first access, so callers can fill them in place without null
 * checks.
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
import com.privivio.cura.services.api.resources.wrapper.common.Sender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class SenderDt extends BaseIdentifiableElement implements CuraFhirDataType {
    public static final String EXTURL_CERTIFICATEFILENAME = "http://curafhir.dk/x/letterAddressingConfig/sender/certificateFileName";
    public static final String EXTURL_DISPLAY = "http://curafhir.dk/x/letterAddressingConfig/sender/display";

    /**
     * The field names are both the HAPI child names and the names that
     * getFieldValuesForSearchParam accepts.
     */
    public static final String FIELD_CERTIFICATEFILENAME = "certificateFileName";
    public static final String FIELD_DISPLAY = "display";

    @Child(name = FIELD_CERTIFICATEFILENAME, type = StringDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The filename of the Doc2Mail certificate that will be used to send"
            + " letters for the organization. The filename must exactly match (including whitespace and upper/lowercase)"
            + " a certificate fileName from the 'LetterConfiguration' system setting."
            + " In absence of a value, a sender configured on the integration server is used.")
    @Extension(url = EXTURL_CERTIFICATEFILENAME, definedLocally = false, isModifier = false)
    protected StringDt ourCertificateFileName;

    @Child(name = FIELD_DISPLAY, type = StringDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The user displayed text matching the certificate.")
    @Extension(url = EXTURL_DISPLAY, definedLocally = false, isModifier = false)
    protected StringDt ourDisplay;

    /**
     * A new element gets a random UUID as its element id unless the base constructor already set
     * one, so each instance has an id before any value is loaded.
     */
    public SenderDt() {
        super();

        if(getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, with no UUID fallback.
     */
    public SenderDt(String elementId) {
        super();
        setElementSpecificId(elementId);
    }


    /**
     * Counts as empty only when the base element and both strings are empty, so a StringDt that a
     * lazy getter created but never filled still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCertificateFileName, ourDisplay);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCertificateFileName, ourDisplay);
    }

    /**
     * Creates and stores an empty StringDt on the first call, so the result is never null and
     * edits to it land in this element.
     */
    public StringDt _getCertificateFileName() {
        if(ourCertificateFileName == null) {
            ourCertificateFileName = new StringDt();
        }
        return ourCertificateFileName;
    }

    /**
     * Returns this for chaining; a null argument is stored as given, and the next getter call
     * replaces it with a fresh empty value.
     */
    public SenderDt _setCertificateFileName(StringDt theValue) {
        ourCertificateFileName = theValue;
        return this;
    }

    public StringDt _getDisplay() {
        if(ourDisplay == null) {
            ourDisplay = new StringDt();
        }
        return ourDisplay;
    }

    public SenderDt _setDisplay(StringDt theValue) {
        ourDisplay = theValue;
        return this;
    }

    /**
     * The element id is read from the map first. Each field is then loaded in turn: the count
     * check looks at the entries for the URL inside the nested extension MultiValuedMap, with a
     * limit of 1, while the value itself is the first item of the top-level list stored under the
     * same URL, or null when that key is absent.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        String id = ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart();
        setElementSpecificId(id);

        // Without an extension map, each count check receives null instead of an entry collection.
        @SuppressWarnings({"unchecked", "rawtypes"})
        boolean hasExtension = (((MultiValuedMap)valueMap.get("extension")) != null);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CERTIFICATEFILENAME) : null, EXTURL_CERTIFICATEFILENAME, 1);
        // When the URL key is present, its list must hold at least one item, because the first
        // item is taken with iterator().next().
        this.ourCertificateFileName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CERTIFICATEFILENAME) ? ((List)valueMap.get(EXTURL_CERTIFICATEFILENAME)).iterator().next() : null, StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DISPLAY) : null, EXTURL_DISPLAY, 1);
        this.ourDisplay = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DISPLAY) ? ((List)valueMap.get(EXTURL_DISPLAY)).iterator().next() : null, StringDt.class, parentResource);
        // Extensions other than the two listed URLs are handed on together with this element and
        // its parent resource.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CERTIFICATEFILENAME,
                EXTURL_DISPLAY), valueMap);
    }

    /**
     * Returns at most one string, the field's text; an unknown field name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> returnList = new ArrayList<String>();

        switch (fieldName) {
            case FIELD_CERTIFICATEFILENAME: {
                if(ourCertificateFileName != null) {
                    returnList.add(ourCertificateFileName.toString());
                }
                break;
            }
            case FIELD_DISPLAY: {
                if(ourDisplay != null) {
                    returnList.add(ourDisplay.toString());
                }
                break;
            }
        }

        // Drops null, the literal "null" and empty strings, so an unset value yields no search
        // entry.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    /**
     * Each call builds a new Sender around this same element.
     */
    public Sender wrap() {
        return new Sender(this);
    }
}
