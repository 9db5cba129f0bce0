/*
 * Holds one risk behaviour assessment method as a FHIR DSTU2 block element: one required coding
 * plus any number of nested method situation elements, each carried as an extension under its own
 * URL. setValuesFromMap fills the element id and both children from a parsed map.
 * getFieldValuesForSearchParam turns them into string tokens for search and hands nested paths
 * down to each situation. The _get accessors create an empty child on first call, so calling them
 * makes the field non-null, while the _set accessors store what they are given, null included.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourAssessmentMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RiskBehaviourAssessmentMethodDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String FIELD_METHOD = "method";
    public static final String FIELD_METHODSITUATION = "methodSituation";

    /**
     * The extension URLs are also the keys looked up in the map passed to setValuesFromMap.
     */
    public static final String EXTURL_METHOD = "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/method";
    public static final String EXTURL_METHODSITUATION = "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation";

    /**
     * Declared with cardinality 1..1, yet the code below still checks the field for null before
     * use.
     */
    @Child(max = 1, min = 1, name = FIELD_METHOD, type = CodingDt.class)
    @Extension(url = EXTURL_METHOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The risk behaviour assessment method.")
    protected CodingDt ourMethod;

    /**
     * max = -1 declares no upper bound on the number of situations.
     */
    @Child(max = -1, min = 0, name = FIELD_METHODSITUATION, type = RiskBehaviourMethodSituationDt.class)
    @Extension(url = EXTURL_METHODSITUATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Situations for the risk behaviour assessment method.")
    protected List<RiskBehaviourMethodSituationDt> ourMethodSituation;

    @Override
    public boolean isEmpty() {
        // Empty only when the base part and both children are all empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourMethod, ourMethodSituation);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated children of the requested type from the coding and the situation
        // list.
        return ElementUtil.allPopulatedChildElements(theType, ourMethod, ourMethodSituation);
    }

    /**
     * A random UUID becomes the element id unless one is already set; setValuesFromMap later
     * replaces it with the id read from the map.
     */
    public RiskBehaviourAssessmentMethodDt() {
        if(this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public RiskBehaviourAssessmentMethodDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    /**
     * Creates an empty coding on first call so callers can fill its parts directly; later calls
     * return that same instance.
     */
    public CodingDt _getMethod() {
        if (ourMethod == null) {
            ourMethod = new CodingDt();
        }
        return ourMethod;
    }

    /**
     * Replaces the coding as given, null included, and returns this for chaining.
     */
    public RiskBehaviourAssessmentMethodDt _setMethod(CodingDt theValue) {
        ourMethod = theValue;
        return this;
    }

    /**
     * Creates and keeps an empty list on first call, so items added to the returned list become
     * part of this element.
     */
    public List<RiskBehaviourMethodSituationDt> _getMethodSituation() {
        if (ourMethodSituation == null) {
            ourMethodSituation = new ArrayList<>();
        }
        return ourMethodSituation;
    }

    /**
     * The given list is stored by reference, so later changes to it show up here.
     */
    public RiskBehaviourAssessmentMethodDt _setMethodSituation(List<RiskBehaviourMethodSituationDt> theValue) {
        ourMethodSituation = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource){

        // Setting id
        BaseResource contextResource = parentResource;
        // The id from the map overwrites the one the constructor assigned.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // method
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_METHOD) : null, EXTURL_METHOD, 1);
        // The size check reads this URL's entries from the nested "extension" multimap with a
        // limit of 1, but the value comes from the first element of the list stored under the URL
        // as a top-level key; when that key is absent, null is passed instead.
        this.ourMethod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_METHOD) ? ((List<Object>) valueMap.get(EXTURL_METHOD)).iterator().next() : null, CodingDt.class, contextResource);

        // methodSituation
        this.ourMethodSituation = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (valueMap.containsKey(EXTURL_METHODSITUATION)) ? valueMap.get(EXTURL_METHODSITUATION) : null, RiskBehaviourMethodSituationDt.class, contextResource);

        // Handling unknown extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, contextResource, Arrays.asList(EXTURL_METHOD, EXTURL_METHODSITUATION), valueMap);
    }

    /**
     * Returns the string tokens for one search parameter name; a name matched by no case gives an
     * empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamFhirName) {
        List<String> fieldValues = new ArrayList<>();

        switch(searchParamFhirName){
            case FIELD_METHOD:
                if(ourMethod != null)
                {
                    String system = ourMethod.getSystem();
                    // Tokens take the form system|code, e.g. system "urn:a" with code "X" gives
                    // "urn:a|X".
                    fieldValues.add(system + "|" + ourMethod.getCode());
                    // With no system, the bare form "|X" is added as a second token.
                    if(system == null)
                    {
                        fieldValues.add("|" + ourMethod.getCode());
                    }
                }

                break;
            // Nested situation and behaviour paths are passed to each situation with the
            // "methodSituation." prefix cut off; an empty or null list adds nothing.
            case "methodSituation.situation":
            case "methodSituation.behaviours.greenBehaviour.actions":
            case "methodSituation.behaviours.greenBehaviour.signs":
            case "methodSituation.behaviours.redBehaviour.actions":
            case "methodSituation.behaviours.redBehaviour.signs":
            case "methodSituation.behaviours.yellowBehaviour.actions":
            case "methodSituation.behaviours.yellowBehaviour.signs":
                if(ourMethodSituation != null)
                {
                    for (RiskBehaviourMethodSituationDt item : ourMethodSituation) {
                        // For example "methodSituation.behaviours.greenBehaviour.actions" loses
                        // its first 16 characters, the 15-character prefix and the dot, leaving
                        // "behaviours.greenBehaviour.actions".
                        fieldValues.addAll(item.getFieldValuesForSearchParam(searchParamFhirName.substring(FIELD_METHODSITUATION.length() + 1)));
                    }
                }

                break;
        }

        // Drops every null, literal "null" and empty string, so children without a value
        // contribute no token.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * The wrapper is built around this instance itself.
     */
    public RiskBehaviourAssessmentMethod wrap() {
        return new RiskBehaviourAssessmentMethod(this);
    }
}
