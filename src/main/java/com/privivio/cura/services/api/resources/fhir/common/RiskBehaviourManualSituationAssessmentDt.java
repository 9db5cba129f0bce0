/*
 * Holds one manually assessed situation of a risk behaviour assessment as a FHIR DSTU2 block: a
 * situation text, a colour code bound to RiskBehaviourColorValueSet and a primary flag, each
 * carried as an extension under its own URL. All three are declared with cardinality 1..1.
 * setValuesFromMap reads the id and the three values from a parsed map, and
 * getFieldValuesForSearchParam returns the value of whichever single field a search parameter
 * names. The _get accessors create empty children on first call, the assessment one already bound
 * to the value set's binder, and the _set accessors store what they are given, null included.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourManualSituationAssessment;
import com.privivio.cura.services.api.valuesets.RiskBehaviourColorValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RiskBehaviourManualSituationAssessmentDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String FIELD_SITUATION = "situation";
    public static final String FIELD_ASSESSMENT = "assessment";
    public static final String FIELD_PRIMARY = "primary";

    /**
     * These URLs are the keys read from the map in setValuesFromMap.
     */
    public static final String EXTURL_SITUATION = "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/situation";
    public static final String EXTURL_ASSESSMENT = "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/assessment";
    public static final String EXTURL_PRIMARY = "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/primary";

    /**
     * Exactly one situation text is declared (1..1), yet the field can still be null, which the
     * search code checks for.
     */
    @Child(max = 1, min = 1, name = FIELD_SITUATION, type = StringDt.class)
    @Extension(url = EXTURL_SITUATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The manual situation for the risk behaviours.")
    protected StringDt ourSituation;

    /**
     * Declared as a CodeDt child but held as a BoundCodeDt, which ties the code to
     * RiskBehaviourColorValueSet.
     */
    @Child(max = 1, min = 1, name = FIELD_ASSESSMENT, type = CodeDt.class)
    @Extension(url = EXTURL_ASSESSMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The risk behaviour assessment for this situation.")
    protected BoundCodeDt<RiskBehaviourColorValueSet> ourAssessment;

    /**
     * Exactly one primary flag is declared (1..1).
     */
    @Child(max = 1, min = 1, name = FIELD_PRIMARY, type = BooleanDt.class)
    @Extension(url = EXTURL_PRIMARY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Whether the risk behaviour assessment for this situation should be considered as primary.")
    protected BooleanDt ourPrimary;

    @Override
    public boolean isEmpty() {
        // Empty only when the base part and all three children are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourSituation, ourAssessment, ourPrimary);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSituation, ourAssessment, ourPrimary);
    }

    /**
     * A random UUID becomes the element id unless one is already set; setValuesFromMap replaces it
     * with the id from the map.
     */
    public RiskBehaviourManualSituationAssessmentDt() {
        if(this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it stands, with no generated fallback.
     */
    public RiskBehaviourManualSituationAssessmentDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    /**
     * Creates an empty text on first call so it can be filled in place; later calls return the
     * same instance.
     */
    public StringDt _getSituation() {
        if (ourSituation == null) {
            ourSituation = new StringDt();
        }
        return ourSituation;
    }

    public RiskBehaviourManualSituationAssessmentDt _setSituation(StringDt theValue) {
        ourSituation = theValue;
        return this;
    }

    /**
     * A code created here carries the value set's binder, so the field stays bound to
     * RiskBehaviourColorValueSet even when built from scratch.
     */
    public BoundCodeDt<RiskBehaviourColorValueSet> _getAssessment() {
        if (ourAssessment == null) {
            ourAssessment = new BoundCodeDt<>(RiskBehaviourColorValueSet.VALUESET_BINDER);
        }
        return ourAssessment;
    }

    /**
     * Whatever BoundCodeDt is passed in replaces the field, null included.
     */
    public RiskBehaviourManualSituationAssessmentDt _setAssessment(BoundCodeDt<RiskBehaviourColorValueSet> theValue) {
        ourAssessment = theValue;
        return this;
    }

    /**
     * Creates an empty flag on first call; later calls return the same instance.
     */
    public BooleanDt _getPrimary() {
        if (ourPrimary == null) {
            ourPrimary = new BooleanDt();
        }
        return ourPrimary;
    }

    /**
     * Replaces the flag as given, null included, and returns this for chaining.
     */
    public RiskBehaviourManualSituationAssessmentDt _setPrimary(BooleanDt theValue) {
        ourPrimary = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource){

        // Setting id
        BaseResource contextResource = parentResource;
        // The id from the map overwrites the constructor's id.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // situation
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SITUATION) : null, EXTURL_SITUATION, 1);
        // The size check counts this URL's entries in the nested "extension" multimap against a
        // limit of 1, while the value is the first element of the list under the URL as a
        // top-level key, or null when the key is absent.
        this.ourSituation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SITUATION) ? ((List<Object>) valueMap.get(EXTURL_SITUATION)).iterator().next() : null, StringDt.class, contextResource);

        // assessment
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ASSESSMENT) : null, EXTURL_ASSESSMENT, 1);
        // Unlike the other two fields, the assessment is built from the raw first entry and the
        // value set binder alone, with neither the map nor the context resource passed in.
        this.ourAssessment = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_ASSESSMENT) ? ((List<Object>) valueMap.get(EXTURL_ASSESSMENT)).iterator().next() : null, RiskBehaviourColorValueSet.VALUESET_BINDER);

        // primary
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRIMARY) : null, EXTURL_PRIMARY, 1);
        // Read like situation, but typed as BooleanDt.
        this.ourPrimary = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PRIMARY) ? ((List<Object>) valueMap.get(EXTURL_PRIMARY)).iterator().next() : null , BooleanDt.class, contextResource);

        // Handling unknown extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, contextResource, Arrays.asList(EXTURL_SITUATION, EXTURL_ASSESSMENT, EXTURL_PRIMARY), valueMap);
    }

    /**
     * Returns the value of the named field as a one-item list; any other name yields an empty
     * list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamFhirName) {
        List<String> fieldValues = new ArrayList<>();

        switch(searchParamFhirName){
            case FIELD_SITUATION:
                if(ourSituation != null)
                {
                    // The StringDt's toString result is used as the token.
                    fieldValues.add(ourSituation.toString());
                }

                break;
            case FIELD_ASSESSMENT:
                if(ourAssessment != null)
                {
                    // The token is the bare code string, with no system part.
                    fieldValues.add(ourAssessment.getValue());
                }

                break;
            case FIELD_PRIMARY:
                if(ourPrimary != null)
                {
                    // The plain "true"/"false" is used as the value; when unset, the removeAll below
                    // drops the null result.
                    fieldValues.add(ourPrimary.getValueAsString());
                }

                break;
        }

        // Removes every null, literal "null" and empty string, so an unset value adds no token.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * The wrapper is built around this instance itself.
     */
    public RiskBehaviourManualSituationAssessment wrap() {
        return new RiskBehaviourManualSituationAssessment(this);
    }
}
