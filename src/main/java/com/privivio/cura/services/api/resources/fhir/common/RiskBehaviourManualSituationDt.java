/*
 * Models a manually entered risk-behaviour situation as a HAPI FHIR DSTU2 block element. It has
 * two children, a situation text and an optional behaviour set, and each is carried as an
 * extension under a fixed URL. setValuesFromMap fills both fields from a map that has already been
 * parsed, and checks that each URL occurs at most once. getFieldValuesForSearchParam turns the
 * fields into strings for search and hands the dotted behaviour names on to RiskBehaviourSetDt.
 * The lazy getters, the setters and the search method all share the same two fields, so a getter
 * call leaves a field non-null and the search method then reads it.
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
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourManualSituation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class RiskBehaviourManualSituationDt extends BaseIdentifiableElement implements CuraFhirDataType {

    @Description(
            shortDefinition="",
            value="The manual situation for the risk behaviours."
    )
    @Extension(url = EXTURL_SITUATION, definedLocally = false, isModifier = false)
    @Child(name=FIELD_SITUATION, type=StringDt.class, min = 1, max = 1)
    protected StringDt ourSituation;

    /**
     * Serves as the FHIR child name and is also matched as a search parameter name in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_SITUATION = "situation";
    /**
     * Also serves as the key under which setValuesFromMap looks up the situation value in
     * valueMap.
     */
    public static final String EXTURL_SITUATION = "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation/situation";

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
    public RiskBehaviourManualSituationDt() {
        if(getElementSpecificId() == null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Sets the given unique ID as element id.
     * @param theBlueprintId unique ID
     */
    public RiskBehaviourManualSituationDt(String theBlueprintId) {
        // No UUID is generated here, so the caller's value becomes the id as it is.
        this.setElementSpecificId(theBlueprintId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base data is empty and both children are null or empty; an empty
        // StringDt left behind by _getSituation still counts as empty.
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
    public StringDt _getSituation() {
        // Creating the value here means that after this call the situation search case no longer
        // skips the field and adds its toString result.
        if (ourSituation == null) {
            ourSituation = new StringDt();
        }
        return ourSituation;
    }
    /*
   Sets the value(s) for situation (The situation).
    */
    public RiskBehaviourManualSituationDt _setSituation(final StringDt theValue) {
        ourSituation = theValue;
        return this;
    }

    /*
    Gets the value(s) for behaviours (The behaviours). creating it if it
    does not exist. Will not return <code>null</code>.
    */
    public RiskBehaviourSetDt _getBehaviours() {
        // A behaviour set created here is not null, so the six behaviour search cases will consult
        // it afterwards.
        if (ourBehaviours == null) {
            ourBehaviours = new RiskBehaviourSetDt();
        }
        return ourBehaviours;
    }
    /*
    Sets the value(s) for behaviours (The behaviours).
    */
    public RiskBehaviourManualSituationDt _setBehaviours(final RiskBehaviourSetDt theValue) {
        ourBehaviours = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        MultiValuedMap extensionMap = null;

        // The id part read from the map replaces the element id, including the UUID set by the
        // default constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // The extension map is used only to count occurrences per URL; the values themselves are
        // read from valueMap under the URL keys.
        if (valueMap.get("extension") != null) {
            extensionMap = (MultiValuedMap) valueMap.get("extension");
        }

        // field "situation"
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_SITUATION) : null, EXTURL_SITUATION, 1);
        // Only the first element of the list stored under the URL is used; if the key is missing,
        // null is passed on to getValueFromObject.
        ourSituation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SITUATION) ? ((List) valueMap.get(EXTURL_SITUATION)).iterator().next(): null,
                  StringDt.class, parentResource);

        // field "behaviours"
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_BEHAVIOURS) : null, EXTURL_BEHAVIOURS, 1);
        // Same lookup as for the situation, with RiskBehaviourSetDt as the target type.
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
                    fieldValues.add(ourSituation.toString());
                }
                break;
            // The "behaviours." prefix is cut off before the name is handed to RiskBehaviourSetDt,
            // for example "behaviours.redBehaviour.signs" becomes "redBehaviour.signs".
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
        // Removes null entries, the literal "null" and empty strings in a single pass, including
        // those returned by the behaviour set.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    public RiskBehaviourManualSituation wrap() {
        // Passes this block itself to the wrapper's constructor.
        return new RiskBehaviourManualSituation(this);
    }

}
