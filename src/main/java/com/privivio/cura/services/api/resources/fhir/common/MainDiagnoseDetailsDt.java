/*
 * Models a FHIR DSTU2 block that holds a main diagnosis code and its text, each stored as an
 * optional string child and also bound to its own extension URL. An instance is filled either
 * through the chainable underscore setters or from a parsed map by setValuesFromMap. That method
 * takes the element id, allows at most one value per extension URL and converts the first value
 * into StringDt. getFieldValuesForSearchParam then returns the stored strings by field name, and
 * wrap passes the element to its wrapper type.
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
import com.privivio.cura.services.api.resources.wrapper.common.MainDiagnoseDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class MainDiagnoseDetailsDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
    public static final String FIELD_DIAGNOSETEXT = "diagnoseText";
    public static final String EXTURL_DIAGNOSECODE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode";
    public static final String EXTURL_DIAGNOSETEXT = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText";

    @Child(name = "diagnoseCode", type = StringDt.class, min = 0, max = 1, summary = false, modifier = false)
    @Extension(url = EXTURL_DIAGNOSECODE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The code number for the most important diagnosis.")
    protected StringDt ourDiagnoseCode;

    @Child(name = "diagnoseText", type = StringDt.class, min = 0, max = 1, summary = false, modifier = false)
    @Extension(url = EXTURL_DIAGNOSETEXT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The official code text for the action diagnosis.")
    protected StringDt ourDiagnoseText;

    public MainDiagnoseDetailsDt() {

        // A random UUID string is set as the element id only if none is set yet; setValuesFromMap
        // later replaces it with the id taken from the map.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public MainDiagnoseDetailsDt(String theId) {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnoseCode, ourDiagnoseText);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDiagnoseCode, ourDiagnoseText);
    }

    public StringDt _getDiagnoseCode() {
        // Creates an empty StringDt on first access so callers can set a value on the result,
        // which leaves the field non-null even if no value is ever set.
        if (ourDiagnoseCode == null) {
            ourDiagnoseCode = new StringDt();
        }
        return ourDiagnoseCode;
    }

    public MainDiagnoseDetailsDt _setDiagnoseCode(StringDt theValue) {
        this.ourDiagnoseCode = theValue;
        return this;
    }

    public StringDt _getDiagnoseText() {
        if (ourDiagnoseText == null) {
            ourDiagnoseText = new StringDt();
        }
        return ourDiagnoseText;
    }

    public MainDiagnoseDetailsDt _setDiagnoseText(StringDt theValue) {
        this.ourDiagnoseText = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource resource) {
        // Takes only the id part of the map's id.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        boolean hasExtensions = map.get("extension") != null;
        
        // Each URL is checked against a limit of 1 before its value is read, matching max = 1 on
        // the child. The value comes from the list stored directly under the URL key, and only its
        // first element is used; null is passed when the key is absent.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_DIAGNOSECODE) : null, EXTURL_DIAGNOSECODE, 1);
        this.ourDiagnoseCode = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_DIAGNOSECODE) ? ((List<Object>) map.get(EXTURL_DIAGNOSECODE)).iterator().next() : null, StringDt.class, resource);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_DIAGNOSETEXT) : null, EXTURL_DIAGNOSETEXT, 1);
        this.ourDiagnoseText = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_DIAGNOSETEXT) ? ((List<Object>) map.get(EXTURL_DIAGNOSETEXT)).iterator().next() : null, StringDt.class, resource);


        // Runs after both known fields are read and receives the two known URLs, so it can tell
        // them apart from any other extension in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, resource, Arrays.asList(new String[]{EXTURL_DIAGNOSECODE, EXTURL_DIAGNOSETEXT}), map);
    }

    /**
     * For example, the key "diagnoseCode" with a stored code "A1" gives ["A1"]. An unknown key or
     * an unset field gives an empty list, and a null key throws NullPointerException from the
     * String switch.
     */
    public List<String> getFieldValuesForSearchParam(String key) {
        List<String> values = new ArrayList<String>();
        switch (key) {
        
        case FIELD_DIAGNOSECODE:
            if (ourDiagnoseCode != null) {
                values.add(ourDiagnoseCode.toString());
            }
            break;
        
        case FIELD_DIAGNOSETEXT:
            if (ourDiagnoseText != null) {
                values.add(ourDiagnoseText.toString());
            }
            break;
        
        default:
            break;
        }
        // Removes nulls, the text "null" and empty strings, so a field left empty by its lazy
        // getter adds nothing to the result.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }
    
    public MainDiagnoseDetails wrap() {
        return new MainDiagnoseDetails(this);
    }

}
