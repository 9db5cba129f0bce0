/*
 * Models the red level of a risk behaviour set as a FHIR block element with two optional string
 * extensions, signs and actions, each allowed at most once. An element is filled either by hand
 * through the chained setters or from a parsed map through setValuesFromMap. That method checks
 * cardinality, reads the first value for each extension URL and hands every other extension to a
 * shared helper. getFieldValuesForSearchParam then exposes the stored strings for search, and wrap
 * passes the element to its wrapper type.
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
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourRed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RiskBehaviourRedDt extends BaseIdentifiableElement implements CuraFhirDataType {

    //Actions to be taken for the risk behaviour.
    public static final String EXTURL_ACTIONS = "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/actions";
    //Signs indicating the risk behaviour.
    public static final String EXTURL_SIGNS = "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/signs";

    /**
     * The parent set strips its prefix from a search path and passes the rest here, so these names
     * must equal the text after the dot in its case labels, e.g. "signs" from
     * "redBehaviour.signs".
     */
    public static final String FIELD_ACTIONS = "actions";
    public static final String FIELD_SIGNS = "signs";

    @Child(min = 0, max = 1, name = RiskBehaviourRedDt.FIELD_ACTIONS, type=StringDt.class)
    @Description(shortDefinition="", value="Actions to be taken for the risk behaviour.")
    @Extension(isModifier=false,definedLocally=false, url = RiskBehaviourRedDt.EXTURL_ACTIONS)
    protected StringDt ourActions;

    @Child(min = 0, max = 1, name = RiskBehaviourRedDt.FIELD_SIGNS, type=StringDt.class)
    @Description(shortDefinition="", value="Signs indicating the risk behaviour.")
    @Extension(isModifier=false,definedLocally=false, url = RiskBehaviourRedDt.EXTURL_SIGNS)
    protected StringDt ourSigns;

    /**
     * Gives a new element a random UUID as its element id when none is set, so elements built
     * without an id can still be told apart; setValuesFromMap later replaces it.
     */
    public RiskBehaviourRedDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, with no UUID fallback when theId is null.
     */
    public RiskBehaviourRedDt(String theId) {
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the inherited base fields and both strings are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourSigns, ourActions);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSigns, ourActions);
    }

    /**
     * Creates an empty StringDt on first access so callers can set a value on the result directly;
     * after this call ourSigns is no longer null, so getFieldValuesForSearchParam will call
     * toString on it.
     */
    public StringDt _getSigns() {
        if (ourSigns == null) {
            ourSigns = new StringDt();
        }
        return ourSigns;
    }

    /**
     * Replaces the field, null included, and returns this so calls can be chained.
     */
    public RiskBehaviourRedDt _setSigns(StringDt theValue) {
        ourSigns = theValue;
        return this;
    }


    public StringDt _getActions() {
        if (ourActions == null) {
            ourActions = new StringDt();
        }
        return ourActions;
    }

    public RiskBehaviourRedDt _setActions(StringDt theValue) {
        ourActions = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> values, BaseResource parentResource) {

        // The element id is taken from the map before any field is read.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(values).getIdPart());

        // A non-null "extension" entry marks input parsed from a resource; it must then be a
        // MultiValuedMap keyed by extension URL, or the cast fails.
        boolean objectIsFromResource = values.get("extension") != null;
        Collection<Object> tempOurSigns = objectIsFromResource ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_SIGNS) : null;

        // Passes every value found under the signs URL with a limit of 1, matching max = 1 on the
        // field; with no extension entry the collection passed is null.
        ValueFromObjectUtil.validateMaxSizeOfList(tempOurSigns, EXTURL_SIGNS, 1);

        // The stored value comes from the top-level key equal to the URL, and only the first item
        // of that list is used; a present but empty list makes next() throw
        // NoSuchElementException, an absent key passes null, and the field is reassigned in both
        // cases.
        ourSigns = ValueFromObjectUtil.getValueFromObject(values, values.containsKey(EXTURL_SIGNS) ? ((List<Object>) values.get(EXTURL_SIGNS)).iterator().next() : null, StringDt.class, parentResource);

        Collection<Object> tempOurActions = objectIsFromResource ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_ACTIONS) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(tempOurActions, EXTURL_ACTIONS, 1);

        ourActions = ValueFromObjectUtil.getValueFromObject(values, values.containsKey(EXTURL_ACTIONS) ? ((List<Object>) values.get(EXTURL_ACTIONS)).iterator().next() : null, StringDt.class, parentResource);

        // Runs after both known URLs are read and receives them, so only extensions other than
        // signs and actions are left for it.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_SIGNS,EXTURL_ACTIONS), values);
    }

    /**
     * Returns the stored string for "signs" or "actions", e.g. a signs value of "agitation" gives
     * ["agitation"]; any other parameter gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> toReturn = new ArrayList<>();
        switch (searchParam) {
            case RiskBehaviourRedDt.FIELD_SIGNS:
                if(ourSigns != null) {
                    toReturn.add(ourSigns.toString());
                }
                break;
            case RiskBehaviourRedDt.FIELD_ACTIONS:
                if(ourActions != null) {
                    toReturn.add(ourActions.toString());
                }
                break;
        }
        // Drops entries whose text is null, the literal "null" or empty.
        toReturn.removeAll(Arrays.asList(null, "null", ""));
        return toReturn;
    }

    /**
     * Passes this element to the RiskBehaviourRed constructor.
     */
    public RiskBehaviourRed wrap() {
        return new RiskBehaviourRed(this);
    }
}
