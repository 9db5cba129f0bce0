/*
 * Models the yellow level of a risk behaviour set as a FHIR block element holding two optional
 * strings, signs and actions, each carried as an extension at most once. Values come from the
 * chained setters or from setValuesFromMap, which sets the id, checks that each URL occurs no more
 * than once, takes the first value from the top-level list for that URL and then passes the two
 * known URLs so the rest go to the unknown-extension handler. getFieldValuesForSearchParam returns
 * the stored string for a field name, and wrap passes the element to its wrapper type.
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
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourYellow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RiskBehaviourYellowDt extends BaseIdentifiableElement implements CuraFhirDataType {

    //Actions to be taken for the risk behaviour.
    public static final String EXTURL_ACTIONS = "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/actions";
    //Signs indicating the risk behaviour.
    public static final String EXTURL_SIGNS = "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/signs";

    /**
     * The parent set passes the text after "yellowBehaviour." in a search path, so these names
     * must match that remainder exactly.
     */
    public static final String FIELD_ACTIONS = "actions";
    public static final String FIELD_SIGNS = "signs";

    @Child(min = 0, max = 1, name = RiskBehaviourYellowDt.FIELD_ACTIONS, type=StringDt.class)
    @Description(shortDefinition="", value="Actions to be taken for the risk behaviour.")
    @Extension(isModifier=false,definedLocally=false, url = RiskBehaviourYellowDt.EXTURL_ACTIONS)
    protected StringDt ourActions;

    @Child(min = 0, max = 1, name = RiskBehaviourYellowDt.FIELD_SIGNS, type=StringDt.class)
    @Description(shortDefinition="", value="Signs indicating the risk behaviour.")
    @Extension(isModifier=false,definedLocally=false, url = RiskBehaviourYellowDt.EXTURL_SIGNS)
    protected StringDt ourSigns;

    /**
     * Assigns a random UUID as element id when none is set, so even a blank element has an id.
     */
    public RiskBehaviourYellowDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Sets exactly the given id, with no UUID fallback when theId is null.
     */
    public RiskBehaviourYellowDt(String theId) {
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the inherited base fields and both string children are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourSigns, ourActions);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Returns populated elements of the requested type, looking at signs and then actions.
        return ElementUtil.allPopulatedChildElements(theType, ourSigns, ourActions);
    }

    /**
     * Lazily creates an empty StringDt; once called, ourSigns is non-null, so searches will call
     * toString on it.
     */
    public StringDt _getSigns() {
        if (ourSigns == null) {
            ourSigns = new StringDt();
        }
        return ourSigns;
    }

    /**
     * Replaces the field, null allowed, and returns this for chaining.
     */
    public RiskBehaviourYellowDt _setSigns(StringDt theValue) {
        ourSigns = theValue;
        return this;
    }


    /**
     * Same lazy creation as the signs getter, for actions.
     */
    public StringDt _getActions() {
        if (ourActions == null) {
            ourActions = new StringDt();
        }
        return ourActions;
    }

    public RiskBehaviourYellowDt _setActions(StringDt theValue) {
        ourActions = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> values, BaseResource parentResource) {

        // The id is replaced first, from the value the helper reads out of the map.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(values).getIdPart());

        // Only a non-null "extension" entry is read as a MultiValuedMap; when it is absent, both
        // cardinality checks get null.
        boolean objectIsFromResource = values.get("extension") != null;
        Collection<Object> tempOurSigns = objectIsFromResource ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_SIGNS) : null;

        // The limit of 1 matches max = 1 on ourSigns.
        ValueFromObjectUtil.validateMaxSizeOfList(tempOurSigns, EXTURL_SIGNS, 1);

        // Only the first item under the signs key is used; a present but empty list throws
        // NoSuchElementException, and an absent key passes null while the field is still
        // overwritten.
        ourSigns = ValueFromObjectUtil.getValueFromObject(values, values.containsKey(EXTURL_SIGNS) ? ((List<Object>) values.get(EXTURL_SIGNS)).iterator().next() : null, StringDt.class, parentResource);

        Collection<Object> tempOurActions = objectIsFromResource ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_ACTIONS) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(tempOurActions, EXTURL_ACTIONS, 1);

        // Actions follow the same rule: its check runs before the read, and only the first item of
        // the list is used.
        ourActions = ValueFromObjectUtil.getValueFromObject(values, values.containsKey(EXTURL_ACTIONS) ? ((List<Object>) values.get(EXTURL_ACTIONS)).iterator().next() : null, StringDt.class, parentResource);

        // Called last with both known URLs, so signs and actions are never treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_SIGNS,EXTURL_ACTIONS), values);
    }

    /**
     * For example, an actions value of "call nurse" with searchParam "actions" gives ["call
     * nurse"]; a null field or an unmatched name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> toReturn = new ArrayList<>();
        switch (searchParam) {
            case RiskBehaviourYellowDt.FIELD_SIGNS:
                if(ourSigns != null) {
                    toReturn.add(ourSigns.toString());
                }
                break;
            case RiskBehaviourYellowDt.FIELD_ACTIONS:
                if(ourActions != null) {
                    toReturn.add(ourActions.toString());
                }
                break;
        }
        // Removes entries that are null, the text "null" or empty.
        toReturn.removeAll(Arrays.asList(null, "null", ""));
        return toReturn;
    }

    /**
     * Passes this element to the RiskBehaviourYellow constructor.
     */
    public RiskBehaviourYellow wrap() {
        return new RiskBehaviourYellow(this);
    }
}
