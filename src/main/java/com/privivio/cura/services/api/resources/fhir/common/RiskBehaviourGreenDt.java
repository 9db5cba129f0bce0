/*
 * Holds the green behaviour of a risk behaviour set as a FHIR DSTU2 block with two optional
 * free-text children, actions and signs, each carried as an extension under its own URL.
 * setValuesFromMap reads the id and both texts from a parsed map. getFieldValuesForSearchParam
 * returns the text of the single field that a search parameter names. The _get accessors create an
 * empty StringDt on first call, and the _set accessors store the given value, null included.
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
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourGreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RiskBehaviourGreenDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String FIELD_ACTIONS = "actions";
    public static final String FIELD_SIGNS = "signs";

    /**
     * These URLs are the keys read from the map in setValuesFromMap.
     */
    public static final String EXTURL_ACTIONS = "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/actions";
    public static final String EXTURL_SIGNS = "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/signs";

    /**
     * At most one actions text, and it may be absent (0..1).
     */
    @Child(max = 1, min = 0, name = FIELD_ACTIONS, type = StringDt.class)
    @Extension(url = EXTURL_ACTIONS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Actions to be taken for the risk behaviour.")
    protected StringDt ourActions;

    /**
     * At most one signs text, and it may be absent (0..1).
     */
    @Child(max = 1, min = 0, name = FIELD_SIGNS, type = StringDt.class)
    @Extension(url = EXTURL_SIGNS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Signs indicating the risk behaviour.")
    protected StringDt ourSigns;

    @Override
    public boolean isEmpty() {
        // Empty only when the base part and both texts are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourSigns, ourActions );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSigns, ourActions );
    }

    /**
     * A random UUID becomes the element id unless one is already set; setValuesFromMap replaces it
     * with the id from the map.
     */
    public RiskBehaviourGreenDt() {
        if(this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it stands, with no generated fallback.
     */
    public RiskBehaviourGreenDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    /**
     * Creates an empty text on first call so it can be filled in place; later calls return the
     * same instance.
     */
    public StringDt _getSigns() {
        if (ourSigns == null) {
            ourSigns = new StringDt();
        }
        return ourSigns;
    }

    /**
     * Replaces the text as given, null included, and returns this for chaining.
     */
    public RiskBehaviourGreenDt _setSigns(StringDt theValue) {
        ourSigns = theValue;
        return this;
    }

    /**
     * Creates an empty text on first call so it can be filled in place; later calls return the
     * same instance.
     */
    public StringDt _getActions() {
        if (ourActions == null) {
            ourActions = new StringDt();
        }
        return ourActions;
    }

    public RiskBehaviourGreenDt _setActions(StringDt theValue) {
        ourActions = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource){

        // Setting id
        BaseResource contextResource = parentResource;
        // The id from the map overwrites the constructor's id.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // signs
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SIGNS) : null, EXTURL_SIGNS, 1);
        // The size check counts this URL's entries in the nested "extension" multimap against a
        // limit of 1, while the value is the first element of the list under the URL as a
        // top-level key, or null when the key is absent.
        this.ourSigns = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SIGNS) ? ((List<Object>) valueMap.get(EXTURL_SIGNS)).iterator().next() : null , StringDt.class, contextResource);

        // actions
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ACTIONS) : null, EXTURL_ACTIONS, 1);
        // Read the same way as signs, using its own URL.
        this.ourActions = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_ACTIONS) ? ((List<Object>) valueMap.get(EXTURL_ACTIONS)).iterator().next() : null , StringDt.class, contextResource);

        // Handling unknown extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, contextResource, Arrays.asList(EXTURL_SIGNS, EXTURL_ACTIONS), valueMap);
    }

    /**
     * Returns the text of the named field as a one-item list; any other name yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamFhirName) {
        List<String> fieldValues = new ArrayList<>();

        switch(searchParamFhirName){
            case FIELD_SIGNS:
                if(ourSigns != null)
                {
                    // The StringDt's toString result is used as the token.
                    fieldValues.add(ourSigns.toString());
                }

                break;
            case FIELD_ACTIONS:
                if(ourActions != null)
                {
                    fieldValues.add(ourActions.toString());
                }

                break;
        }

        // Removes every null, literal "null" and empty string, so an unset text adds no token.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * The wrapper is built around this instance itself.
     */
    public RiskBehaviourGreen wrap() {
        return new RiskBehaviourGreen(this);
    }
}
