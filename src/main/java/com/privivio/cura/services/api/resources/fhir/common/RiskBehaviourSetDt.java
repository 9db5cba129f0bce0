/*
 * Groups three optional risk behaviour levels, green, yellow and red, as nested block elements,
 * each carried as an extension that may appear at most once. setValuesFromMap fills the children
 * in green, yellow, red order from a parsed map, checking each URL's cardinality and letting a
 * shared helper convert the nested values, then passes the three known URLs so the rest can be
 * handled as unknown extensions. Searches arrive as dotted paths such as "redBehaviour.signs": the
 * prefix picks the child, and the part after the dot goes to that child's own
 * getFieldValuesForSearchParam. Getters create missing children on demand, and setters return this
 * for chaining.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RiskBehaviourSetDt extends BaseIdentifiableElement implements CuraFhirDataType {

    //Behaviour for green.
    public static final String EXTURL_GREENBEHAVIOUR = "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour";
    //Behaviour for red.
    public static final String EXTURL_REDBEHAVIOUR = "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour";
    //Behaviour for yellow.
    public static final String EXTURL_YELLOWBEHAVIOUR = "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour";

    /**
     * These names are the prefixes of the dotted search paths; the substring arithmetic in
     * getFieldValuesForSearchParam relies on each length matching the text before the dot in its
     * case labels.
     */
    public static final String FIELD_GREENBEHAVIOUR = "greenBehaviour";
    public static final String FIELD_REDBEHAVIOUR = "redBehaviour";
    public static final String FIELD_YELLOWBEHAVIOUR = "yellowBehaviour";

    @Child(min = 0, max = 1, name = RiskBehaviourSetDt.FIELD_GREENBEHAVIOUR, type = RiskBehaviourGreenDt.class)
    @Description(shortDefinition = "", value = "Behaviour for green.")
    @Extension(isModifier = false, definedLocally = false, url = RiskBehaviourSetDt.EXTURL_GREENBEHAVIOUR)
    protected RiskBehaviourGreenDt ourGreenBehaviour;

    /**
     * The red child carries its own extension URLs nested under this one, e.g.
     * .../redBehaviour/signs inside .../redBehaviour.
     */
    @Child(min = 0, max = 1, name = RiskBehaviourSetDt.FIELD_REDBEHAVIOUR, type = RiskBehaviourRedDt.class)
    @Description(shortDefinition = "", value = "Behaviour for red.")
    @Extension(isModifier = false, definedLocally = false, url = RiskBehaviourSetDt.EXTURL_REDBEHAVIOUR)
    protected RiskBehaviourRedDt ourRedBehaviour;

    @Child(min = 0, max = 1, name = RiskBehaviourSetDt.FIELD_YELLOWBEHAVIOUR, type = RiskBehaviourYellowDt.class)
    @Description(shortDefinition = "", value = "Behaviour for yellow.")
    @Extension(isModifier = false, definedLocally = false, url = RiskBehaviourSetDt.EXTURL_YELLOWBEHAVIOUR)
    protected RiskBehaviourYellowDt ourYellowBehaviour;

    /**
     * Gives a new set a random UUID as its element id when none is set; setValuesFromMap later
     * replaces it from the map.
     */
    public RiskBehaviourSetDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, with no UUID fallback when theId is null.
     */
    public RiskBehaviourSetDt(String theId) {
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base fields and all three children are empty, as judged by
        // ElementUtil on each child.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourGreenBehaviour, ourYellowBehaviour, ourRedBehaviour);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated elements of the requested type from the three children in green,
        // yellow, red order.
        return ElementUtil.allPopulatedChildElements(theType, ourGreenBehaviour, ourYellowBehaviour, ourRedBehaviour);
    }

    /**
     * Creates an empty green child on first access, which gets its own random UUID from its
     * no-argument constructor; the field then stays non-null, so later searches call into it.
     */
    public RiskBehaviourGreenDt _getGreenBehaviour() {
        if (ourGreenBehaviour == null) {
            ourGreenBehaviour = new RiskBehaviourGreenDt();
        }
        return ourGreenBehaviour;
    }

    /**
     * Replaces the child, null included, and returns this for chaining.
     */
    public RiskBehaviourSetDt _setGreenBehaviour(RiskBehaviourGreenDt theValue) {
        ourGreenBehaviour = theValue;
        return this;
    }

    public RiskBehaviourYellowDt _getYellowBehaviour() {
        if (ourYellowBehaviour == null) {
            ourYellowBehaviour = new RiskBehaviourYellowDt();
        }
        return ourYellowBehaviour;
    }

    public RiskBehaviourSetDt _setYellowBehaviour(RiskBehaviourYellowDt theValue) {
        ourYellowBehaviour = theValue;
        return this;
    }

    public RiskBehaviourRedDt _getRedBehaviour() {
        if (ourRedBehaviour == null) {
            ourRedBehaviour = new RiskBehaviourRedDt();
        }
        return ourRedBehaviour;
    }

    public RiskBehaviourSetDt _setRedBehaviour(RiskBehaviourRedDt theValue) {
        ourRedBehaviour = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> values, BaseResource parentResource) {

        // The set's element id is taken from the map before any child is read.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(values).getIdPart());

        // A non-null "extension" entry marks input parsed from a resource and must be a
        // MultiValuedMap keyed by URL, or the casts below fail.
        boolean objectIsFromResource = values.get("extension") != null;
        Collection<Object> tempOurGreenBehaviour = objectIsFromResource ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_GREENBEHAVIOUR) : null;

        // All values under the green URL are passed with a limit of 1, matching max = 1 on the
        // field.
        ValueFromObjectUtil.validateMaxSizeOfList(tempOurGreenBehaviour, EXTURL_GREENBEHAVIOUR, 1);

        // The child comes from the first item of the top-level list under the green URL, converted
        // to RiskBehaviourGreenDt with the same parent resource; an empty list makes next() throw
        // NoSuchElementException, and an absent key passes null while the field is still
        // reassigned.
        ourGreenBehaviour = ValueFromObjectUtil.getValueFromObject(values, values.containsKey(EXTURL_GREENBEHAVIOUR) ? ((List<Object>) values.get(EXTURL_GREENBEHAVIOUR)).iterator().next() : null, RiskBehaviourGreenDt.class, parentResource);

        Collection<Object> tempOurYellowBehaviour = objectIsFromResource ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_YELLOWBEHAVIOUR) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(tempOurYellowBehaviour, EXTURL_YELLOWBEHAVIOUR, 1);

        // Yellow is read in the same way, after its own limit check.
        ourYellowBehaviour = ValueFromObjectUtil.getValueFromObject(values, values.containsKey(EXTURL_YELLOWBEHAVIOUR) ? ((List<Object>) values.get(EXTURL_YELLOWBEHAVIOUR)).iterator().next() : null, RiskBehaviourYellowDt.class, parentResource);

        Collection<Object> tempOurRedBehaviour = objectIsFromResource ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_REDBEHAVIOUR) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(tempOurRedBehaviour, EXTURL_REDBEHAVIOUR, 1);

        ourRedBehaviour = ValueFromObjectUtil.getValueFromObject(values, values.containsKey(EXTURL_REDBEHAVIOUR) ? ((List<Object>) values.get(EXTURL_REDBEHAVIOUR)).iterator().next() : null, RiskBehaviourRedDt.class, parentResource);

        // Only the three child URLs are listed as known; the nested signs and actions URLs are
        // handled by the children's own calls.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_GREENBEHAVIOUR, EXTURL_YELLOWBEHAVIOUR, EXTURL_REDBEHAVIOUR), values);
    }

    /**
     * Example: "yellowBehaviour.actions" matches the yellow case, substring(15 + 1) leaves
     * "actions", and the yellow child returns its actions string. An unmatched path, or a matching
     * one whose child is null, gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> toReturn = new ArrayList<>();
        switch (searchParam) {
            // Both green paths share one branch, because the child itself chooses between signs
            // and actions from the remainder.
            case "greenBehaviour.signs":
            case "greenBehaviour.actions":
                if(ourGreenBehaviour != null) {
                    toReturn.addAll(ourGreenBehaviour.getFieldValuesForSearchParam(searchParam.substring(FIELD_GREENBEHAVIOUR.length() + 1)));
                }
                break;
            case "yellowBehaviour.signs":
            case "yellowBehaviour.actions":
                if(ourYellowBehaviour != null) {
                    toReturn.addAll(ourYellowBehaviour.getFieldValuesForSearchParam(searchParam.substring(FIELD_YELLOWBEHAVIOUR.length() + 1)));
                }
                break;
            // Actions is listed before signs here, which changes nothing since case order does not
            // affect matching.
            case "redBehaviour.actions":
            case "redBehaviour.signs":
                if(ourRedBehaviour != null) {
                    toReturn.addAll(ourRedBehaviour.getFieldValuesForSearchParam(searchParam.substring(FIELD_REDBEHAVIOUR.length() + 1)));
                }
                break;
        }

        // The child lists are filtered already; this pass applies the same rule to the combined
        // list.
        toReturn.removeAll(Arrays.asList(null, "null", ""));
        return toReturn;
    }

    /**
     * Passes this set to the RiskBehaviourSet constructor.
     */
    public RiskBehaviourSet wrap() {
        return new RiskBehaviourSet(this);
    }
}
