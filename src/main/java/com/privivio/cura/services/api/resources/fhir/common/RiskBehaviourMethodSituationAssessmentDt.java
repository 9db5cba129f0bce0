/*
 * Models one situation assessment within a risk-behaviour assessment method as a HAPI FHIR DSTU2
 * block element. It has three extension children: a coded situation, a colour code bound to
 * RiskBehaviourColorValueSet, and a primary flag. setValuesFromMap fills all three from a map that
 * has already been parsed, limits each URL to one occurrence, and hands any remaining extensions
 * to ValueFromObjectUtil. getFieldValuesForSearchParam renders each field as search strings, with
 * the situation written in system|code form. The lazy getters create empty children on first read,
 * and the search method then treats those children as present.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourMethodSituationAssessment;
import com.privivio.cura.services.api.valuesets.RiskBehaviourColorValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class RiskBehaviourMethodSituationAssessmentDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * The cardinality is min 1, max 1; setValuesFromMap checks the upper bound with
     * validateMaxSizeOfList and a limit of 1.
     */
    @Description(
            shortDefinition="",
            value="Assessment of situation for the risk behaviour assessment method."
    )
    @Extension(url = EXTURL_SITUATION, definedLocally = false, isModifier = false)
    @Child(name=FIELD_SITUATION, type=CodingDt.class, min = 1, max = 1)
    protected CodingDt ourSituation;

    /**
     * Also used as a search parameter name; for this name the search method emits token strings.
     */
    public static final String FIELD_SITUATION = "situation";
    /**
     * Also serves as the key in valueMap whose list supplies the situation coding.
     */
    public static final String EXTURL_SITUATION = "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/situation";

    /**
     * Declared to HAPI as CodeDt but held as BoundCodeDt, a CodeDt subtype that also carries the
     * value-set binder.
     */
    @Description(
            shortDefinition="",
            value="The risk behaviour assessment for this situation."
    )
    @Extension(url = EXTURL_ASSESSMENT, definedLocally = false, isModifier = false)
    @Child(name=FIELD_ASSESSMENT, type=CodeDt.class, min = 1, max = 1)
    protected BoundCodeDt<RiskBehaviourColorValueSet> ourAssessment;

    /**
     * A search on this name returns the raw code string held by the bound code.
     */
    public static final String FIELD_ASSESSMENT = "assessment";
    public static final String EXTURL_ASSESSMENT = "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/assessment";

    /**
     * Like the other two children, this flag is declared required and single-valued.
     */
    @Description(
            shortDefinition="",
            value="Whether the risk behaviour assessment for this situation should be considered as primary."
    )
    @Extension(url = EXTURL_PRIMARY, definedLocally = false, isModifier = false)
    @Child(name=FIELD_PRIMARY, type=BooleanDt.class, min = 1, max = 1)
    protected BooleanDt ourPrimary;

    /**
     * Also used as a search parameter name; for this name the search method returns the flag as a
     * string.
     */
    public static final String FIELD_PRIMARY = "primary";
    public static final String EXTURL_PRIMARY = "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/primary";

    /**
     * A random UUID is assigned only when no element id is set yet, so a block built with this
     * constructor always has an id.
     */
    public RiskBehaviourMethodSituationAssessmentDt() {
        if(getElementSpecificId() == null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Sets the given unique ID as element id.
     * @param theBlueprintId unique ID
     */
    public RiskBehaviourMethodSituationAssessmentDt(String theBlueprintId) {
        // No UUID is generated here; the id passed in is used as it is.
        this.setElementSpecificId(theBlueprintId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base data is empty and all three children are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[]{ourSituation, ourAssessment, ourPrimary});
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Looks only at the three fields, in the order situation, assessment, primary, and skips
        // those that are not populated.
        return ElementUtil.allPopulatedChildElements(theType, ourSituation, ourAssessment, ourPrimary);
    }

    /*
    Gets the value(s) for situation (The situation). creating it if it
    does not exist. Will not return <code>null</code>.
    */
    public CodingDt _getSituation() {
        // An empty CodingDt created here makes the situation search case produce "null|null" and
        // "|null".
        if (ourSituation == null) {
            ourSituation = new CodingDt();
        }
        return ourSituation;
    }
    /*
    Sets the value(s) for situation (The situation).
    */
    public RiskBehaviourMethodSituationAssessmentDt _setSituation(final CodingDt theValue) {
        ourSituation = theValue;
        return this;
    }

    /*
    Gets the value(s) for assessment (Risk behaviour assessment). creating it if it
    does not exist. Will not return <code>null</code>.
    */
    public BoundCodeDt<RiskBehaviourColorValueSet> _getAssessment() {
        // The binder is passed at creation so that a code created here is bound to
        // RiskBehaviourColorValueSet, just like one read in setValuesFromMap.
        if (ourAssessment == null) {
            ourAssessment = new BoundCodeDt<RiskBehaviourColorValueSet>(RiskBehaviourColorValueSet.VALUESET_BINDER);
        }
        return ourAssessment;
    }
    /*
    Sets the value(s) for assessment (Risk behaviour assessment).
    */
    public RiskBehaviourMethodSituationAssessmentDt _setAssessment(final BoundCodeDt<RiskBehaviourColorValueSet> theValue) {
        ourAssessment = theValue;
        return this;
    }

    /*
    Gets the value(s) for primary (Primary). creating it if it
    does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getPrimary() {
        if (ourPrimary == null) {
            // An empty BooleanDt created here makes the primary search case add its
            // getValueAsString result. A null result is stripped afterwards.
            ourPrimary = new BooleanDt();
        }
        return ourPrimary;
    }
    /*
    Sets the value for primary (Primary).
     */
    public RiskBehaviourMethodSituationAssessmentDt _setPrimary(final BooleanDt theValue) {
        // Passing null clears the flag; the primary search case then adds nothing.
        ourPrimary = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        MultiValuedMap extensionMap = null;

        // The id part read from the map replaces the element id, including any UUID set by the
        // default constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // The extension map only feeds the occurrence checks; the values are read from valueMap
        // under the URL keys.
        if (valueMap.get("extension") != null) {
            extensionMap = (MultiValuedMap) valueMap.get("extension");
        }

        // field "situation"
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_SITUATION) : null, EXTURL_SITUATION, 1);
        // Only the first list element under the URL is used; if the key is absent, null is passed
        // to getValueFromObject.
        ourSituation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SITUATION) ? ((List) valueMap.get(EXTURL_SITUATION)).iterator().next(): null,
                  CodingDt.class, parentResource);

        // field "assessment"
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_ASSESSMENT) : null, EXTURL_ASSESSMENT, 1);
        // Unlike the other two fields, the assessment is built by getValueFromObjectInBoundCode
        // from the first listed value and the binder alone, without valueMap or parentResource.
        ourAssessment = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_ASSESSMENT) ? ((List) valueMap.get(EXTURL_ASSESSMENT)).iterator().next(): null,
                  RiskBehaviourColorValueSet.VALUESET_BINDER);

        // field "primary"
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_PRIMARY) : null, EXTURL_PRIMARY, 1);
        // Same lookup pattern as for the situation, with BooleanDt as the target type.
        ourPrimary = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PRIMARY) ? ((List) valueMap.get(EXTURL_PRIMARY)).iterator().next(): null,
                  BooleanDt.class, parentResource);

        // Receives the three URLs consumed above; the URL of any new field must be added to this
        // list.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,
                Arrays.asList(
                        EXTURL_SITUATION,
                        EXTURL_ASSESSMENT,
                        EXTURL_PRIMARY
                ),
                valueMap);
    }

    /**
     * Unknown names fall through the switch and yield an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> fieldValues = new ArrayList<>();
        switch(theParamName){
            case FIELD_ASSESSMENT:
                if (ourAssessment != null) {
                    // getValue gives the code string of the bound code.
                    fieldValues.add(ourAssessment.getValue());
                }
                break;
            case FIELD_SITUATION:
                if (ourSituation != null) {
                    String system = ourSituation.getSystem();
                    // With system "s" and code "c" this gives "s|c"; with no system it gives
                    // "null|c", which the final removeAll keeps because only an exact "null" is
                    // removed.
                    fieldValues.add(system + "|" + ourSituation.getCode());
                    // With no system, the list therefore holds both "null|c" and "|c".
                    if (system == null) {
                        fieldValues.add("|" + ourSituation.getCode());
                    }
                }
                break;
            case FIELD_PRIMARY:
                if (ourPrimary != null) {
                    fieldValues.add(ourPrimary.getValueAsString());
                }
                break;
        }
        // Removes null entries, the literal "null" and empty strings, whichever case produced
        // them.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    public RiskBehaviourMethodSituationAssessment wrap() {
        // Passes this block itself to the wrapper's constructor.
        return new RiskBehaviourMethodSituationAssessment(this);
    }

}
