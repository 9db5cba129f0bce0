/*
 * Models one situation within a risk-behaviour assessment method as a HAPI FHIR DSTU2 block
 * element. It pairs a coded situation with an optional behaviour set, and each is carried as an
 * extension under a fixed URL. setValuesFromMap fills both fields from a map that has already been
 * parsed, allows each URL at most once, and hands any other extensions to ValueFromObjectUtil.
 * getFieldValuesForSearchParam returns the situation in system|code form and forwards the dotted
 * behaviour names to RiskBehaviourSetDt. The getters create missing children, and the search
 * method then sees those children as present.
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
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourMethodSituation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class RiskBehaviourMethodSituationDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Declared required and single-valued; setValuesFromMap checks only the upper bound, with a
     * limit of 1.
     */
    @Description(
            shortDefinition="",
            value="Situation for the risk behaviour assessment method."
    )
    @Extension(url = EXTURL_SITUATION, definedLocally = false, isModifier = false)
    @Child(name=FIELD_SITUATION, type=CodingDt.class, min = 1, max = 1)
    protected CodingDt ourSituation;

    /**
     * Also matched as a search parameter name, for which token strings are produced.
     */
    public static final String FIELD_SITUATION = "situation";
    /**
     * Also serves as the key in valueMap whose list supplies the situation coding.
     */
    public static final String EXTURL_SITUATION = "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation/situation";

    @Description(
            shortDefinition="",
            value="The risk behaviours for this situation."
    )
    @Extension(url = EXTURL_BEHAVIOURS, definedLocally = false, isModifier = false)
    @Child(name=FIELD_BEHAVIOURS, type=RiskBehaviourSetDt.class, min = 0, max = 1)
    protected RiskBehaviourSetDt ourBehaviours;

    /**
     * Also forms the prefix of the six dotted search names that are forwarded to the behaviour
     * set.
     */
    public static final String FIELD_BEHAVIOURS = "behaviours";
    public static final String EXTURL_BEHAVIOURS = "http://curafhir.dk/x/RiskBehaviourSet";

    /**
     * A random UUID is assigned only when no element id is set yet, so a block built with this
     * constructor always has an id.
     */
    public RiskBehaviourMethodSituationDt() {
        if(getElementSpecificId() == null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Sets the given unique ID as element id.
     * @param theBlueprintId unique ID
     */
    public RiskBehaviourMethodSituationDt(String theBlueprintId) {
        // No UUID is generated here; the caller's value becomes the id.
        this.setElementSpecificId(theBlueprintId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base data is empty and both children are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[]{ourSituation, ourBehaviours});
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSituation, ourBehaviours);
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
    public RiskBehaviourMethodSituationDt _setSituation(final CodingDt theValue) {
        ourSituation = theValue;
        return this;
    }

    /*
    Gets the value(s) for behaviours (The behaviours). creating it if it
    does not exist. Will not return <code>null</code>.
    */
    public RiskBehaviourSetDt _getBehaviours() {
        // A behaviour set created here is no longer null, so the behaviour search cases will
        // consult it.
        if (ourBehaviours == null) {
            ourBehaviours = new RiskBehaviourSetDt();
        }
        return ourBehaviours;
    }
    /*
    Sets the value(s) for behaviours (The behaviours).
    */
    public RiskBehaviourMethodSituationDt _setBehaviours(final RiskBehaviourSetDt theValue) {
        ourBehaviours = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        MultiValuedMap extensionMap = null;

        // The id part read from the map replaces the element id, including the UUID set by the
        // default constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // The extension map only feeds the per-URL occurrence checks; the values are read from
        // valueMap under the URL keys.
        if (valueMap.get("extension") != null) {
            extensionMap = (MultiValuedMap) valueMap.get("extension");
        }

        // field "situation"
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_SITUATION) : null, EXTURL_SITUATION, 1);
        // Only the first list element under the URL is used; if the key is missing, null is passed
        // to getValueFromObject.
        ourSituation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SITUATION) ? ((List) valueMap.get(EXTURL_SITUATION)).iterator().next(): null,
                  CodingDt.class, parentResource);


        // field "behaviours"
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_BEHAVIOURS) : null, EXTURL_BEHAVIOURS, 1);
        // Same lookup pattern as for the situation, with RiskBehaviourSetDt as the target type.
        ourBehaviours = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_BEHAVIOURS) ? ((List) valueMap.get(EXTURL_BEHAVIOURS)).iterator().next(): null,
                RiskBehaviourSetDt.class, parentResource);

        // Receives the URLs consumed above; the URL of any new field must be added to this list as
        // well.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,
                Arrays.asList(
                        EXTURL_SITUATION,
                        EXTURL_BEHAVIOURS
                ),
                valueMap);
    }

    /**
     * A name that matches no case falls through the switch and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> fieldValues = new ArrayList<>();
        switch(theParamName){

            case FIELD_SITUATION:
                if (ourSituation != null) {
                    String system = ourSituation.getSystem();
                    // With system "s" and code "c" this adds "s|c"; with no system it adds
                    // "null|c", which survives the final removeAll because only an exact "null" is
                    // removed.
                    fieldValues.add(system + "|" + ourSituation.getCode());
                    // With no system, a second form "|c" is added alongside "null|c".
                    if (system == null) {
                        fieldValues.add("|" + ourSituation.getCode());
                    }
                }
                break;
            // These dotted names are forwarded to RiskBehaviourSetDt with the "behaviours." prefix
            // cut off, for example "redBehaviour.signs".
            case "behaviours.yellowBehaviour.actions":
            case "behaviours.yellowBehaviour.signs":
            case "behaviours.redBehaviour.actions":
            case "behaviours.redBehaviour.signs":
            case "behaviours.greenBehaviour.actions":
            case "behaviours.greenBehaviour.signs":
                if (ourBehaviours != null) {
                    // Index 11 is the length of "behaviours" (10) plus one for the dot.
                    fieldValues.addAll(ourBehaviours.getFieldValuesForSearchParam(theParamName.substring(FIELD_BEHAVIOURS.length() + 1)));
                }
                break;
        }
        // Removes null entries, the literal "null" and empty strings, including those returned by
        // the behaviour set.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    public RiskBehaviourMethodSituation wrap() {
        // Passes this block itself to the wrapper's constructor.
        return new RiskBehaviourMethodSituation(this);
    }

}
