/*
 * Holds the main diagnosis details, a code and its text, as two optional string extensions. It can
 * be filled either through the lazy getters and chained setters or in one pass by
 * setValuesFromMap. That method takes a parsed map keyed by extension URL and converts each entry
 * with ValueFromObjectUtil in the context of the parent resource. The remaining methods serve
 * HAPI's emptiness checks and traversal, build search strings from one named child, and wrap the
 * block in a CuraMainDiagnoseDetails.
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
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMainDiagnoseDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block()
public class CuraMainDiagnoseDetailsDt extends BaseIdentifiableElement implements IResourceBlock {

    /**
     * Both children are optional and single-valued; the Child name doubles as the search key and
     * the Extension URL as the key read in setValuesFromMap.
     */
    @Child(name = FIELD_DIAGNOSECODE, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", formalDefinition = "The code number for the most important diagnosis.")
    @Extension(url = EXTURL_DIAGNOSECODE, definedLocally = false, isModifier = false)
    protected StringDt ourDiagnoseCode;

    @Child(name = FIELD_DIAGNOSETEXT, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", formalDefinition = "The official code text for the action diagnosis.")
    @Extension(url = EXTURL_DIAGNOSETEXT, definedLocally = false, isModifier = false)
    protected StringDt ourDiagnoseText;

    /**
     * These URLs are also the keys setValuesFromMap looks up in the incoming map, so changing one
     * changes both serialization and parsing.
     */
    public static final String EXTURL_DIAGNOSECODE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode";

    public static final String EXTURL_DIAGNOSETEXT = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText";

    public static final String FIELD_DIAGNOSECODE = "diagnoseCode";

    public static final String FIELD_DIAGNOSETEXT = "diagnoseText";

    @Override
    public boolean isEmpty() {
        // True only when the inherited base parts and both strings are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnoseCode, ourDiagnoseText);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> type) {
        return ElementUtil.allPopulatedChildElements(type, ourDiagnoseCode, ourDiagnoseText);
    }

    /**
     * A random UUID is the default element id; setValuesFromMap later replaces it with the id
     * carried in the map.
     */
    public CuraMainDiagnoseDetailsDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The getter creates an empty StringDt on first call so callers can set its value in place;
     * after that the child is no longer null.
     */
    public StringDt _getDiagnoseCode() {
        if (ourDiagnoseCode == null) {
            ourDiagnoseCode = new StringDt();
        }
        return ourDiagnoseCode;
    }

    /**
     * Chainable; null removes the code.
     */
    public CuraMainDiagnoseDetailsDt _setDiagnoseCode(StringDt theStringDt) {
        ourDiagnoseCode = theStringDt;
        return this;
    }

    public StringDt _getDiagnoseText() {
        if (ourDiagnoseText == null) {
            ourDiagnoseText = new StringDt();
        }
        return ourDiagnoseText;
    }

    public CuraMainDiagnoseDetailsDt _setDiagnoseText(StringDt theStringDt) {
        ourDiagnoseText = theStringDt;
        return this;
    }

    /**
     * The map must contain a List under any extension URL present. A non-list value throws
     * ClassCastException, and an empty list throws NoSuchElementException from next().
     */
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The id is taken from the map first, overwriting the UUID set by the constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Each extension value is stored as a list under its extension URL; only the first entry is used
        Object valueForDiagnoseCode = (valueMap.containsKey(EXTURL_DIAGNOSECODE)
                ? ((List<?>) valueMap.get(EXTURL_DIAGNOSECODE)).iterator().next() : null);
        // A missing key passes null as the value, and whatever the conversion returns replaces any
        // existing code, so this call overwrites rather than merges.
        ourDiagnoseCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueForDiagnoseCode, StringDt.class, parentResource);

        Object valueForDiagnoseText = (valueMap.containsKey(EXTURL_DIAGNOSETEXT)
                ? ((List<?>) valueMap.get(EXTURL_DIAGNOSETEXT)).iterator().next() : null);
        ourDiagnoseText = ValueFromObjectUtil.getValueFromObject(valueMap, valueForDiagnoseText, StringDt.class, parentResource);
    }

    /**
     * The key must equal a FIELD_ constant exactly; a null key throws NullPointerException and an
     * unknown key gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String lowerCaseparam) {
        List<String> values = new ArrayList<>();

        switch (lowerCaseparam) {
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

        // This removes null, literal "null" and empty entries, so a child that exists but holds no
        // text adds nothing.
        values.removeAll(Arrays.asList(new String[]{null, "null", ""}));

        return values;
    }

    /**
     * Each call returns a new wrapper bound to this block.
     */
    public CuraMainDiagnoseDetails wrap() {
        return new CuraMainDiagnoseDetails(this);
    }
}
