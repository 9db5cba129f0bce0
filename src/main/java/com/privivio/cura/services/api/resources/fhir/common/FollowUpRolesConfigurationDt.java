/*
 * Holds a follow-up roles configuration as a HAPI FHIR block element with three extension-mapped
 * children: a list of practitioner-role entries, a list of user-role codeable concepts and a
 * single boolean flag. Instances are filled either through the underscore getters and setters,
 * whose getters lazily create empty values, or in one pass from a parsed map by setValuesFromMap,
 * which also replaces the element id. The same three fields drive the emptiness check, child
 * enumeration and getFieldValuesForSearchParam, which turns them into search-index strings and
 * hands the practitioner-role part to each nested element. wrap hands the element to its
 * FollowUpRolesConfiguration wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUpRolesConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class FollowUpRolesConfigurationDt
    extends BaseIdentifiableElement
    implements CuraFhirDataType
{

    @Child(name="allowedFollowUpPractitionerRoles", type=AllowedFollowUpPractitionerRolesDt.class, min=0, max=Child.MAX_UNLIMITED)
    @Extension(url="http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles", definedLocally=false, isModifier=false)
    @Description(shortDefinition="", value="Set of practitioner roles it's allowed to associate observation follow-up tasks with. If empty - means that all practitioner roles selected.")
    protected List<AllowedFollowUpPractitionerRolesDt> ourAllowedFollowUpPractitionerRoles;
    @Child(name="allowedFollowUpUserRoles", type=CodeableConceptDt.class, min=0, max=Child.MAX_UNLIMITED)
    @Extension(url="http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles", definedLocally=false, isModifier=false)
    @Description(shortDefinition="", value="Set of user roles it's allowed to associate observation follow-up tasks with. If empty - means that all user roles selected.")
    protected List<CodeableConceptDt> ourAllowedFollowUpUserRoles;
    @Child(name="noFollowUpRoles", type=BooleanDt.class, min=0, max=1)
    @Extension(url="http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles", definedLocally=false, isModifier=false)
    @Description(shortDefinition="", value="When the value is true - follow-up roles are completely restricted and it means that user cannot be associated with follow-up tasks at all and 'AllowedFollowUpRoles' fields are not taken into consideration.")
    protected BooleanDt ourNoFollowUpRoles;


    /**
     * The field names double as the search parameter keys matched in getFieldValuesForSearchParam,
     * while the EXTURL values repeat both the annotation URLs and the literal keys read in
     * setValuesFromMap, so a URL change has to be made in all three places.
     */
    public static final String FIELD_ALLOWEDFOLLOWUPPRACTITIONERROLES = "allowedFollowUpPractitionerRoles";
    public static final String FIELD_ALLOWEDFOLLOWUPUSERROLES = "allowedFollowUpUserRoles";
    public static final String FIELD_NOFOLLOWUPROLES = "noFollowUpRoles";
    public static final String EXTURL_ALLOWEDFOLLOWUPPRACTITIONERROLES = "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles";
    public static final String EXTURL_ALLOWEDFOLLOWUPUSERROLES = "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles";
    public static final String EXTURL_NOFOLLOWUPROLES = "http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles";

    /**
     * Uses the caller's id instead of generating one.
     */
    public FollowUpRolesConfigurationDt(String theElementSpecificId) {
        setElementSpecificId(theElementSpecificId);
    }

    /**
     * Gives each new element a random UUID as its element-specific id unless one is already set;
     * setValuesFromMap later overwrites it with the id taken from the map.
     */
    public FollowUpRolesConfigurationDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }


    /**
     * Counts as empty only when the base element and all three children are empty, so a child
     * created by a lazy getter but never filled does not make the block non-empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourNoFollowUpRoles, ourAllowedFollowUpUserRoles, ourAllowedFollowUpPractitionerRoles);
    }

    /**
     * Collects populated children of the requested type from the same three fields that isEmpty
     * checks; a new field has to be listed in both places.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourNoFollowUpRoles, ourAllowedFollowUpUserRoles, ourAllowedFollowUpPractitionerRoles);
    }


    /**
     * Lazily creates an empty BooleanDt so callers can set a value without a null check; after any
     * call the field is non-null but may still be empty.
     */
    public BooleanDt _getNoFollowUpRoles() {
        if (ourNoFollowUpRoles == null) {
            ourNoFollowUpRoles = new BooleanDt();
        }
        return ourNoFollowUpRoles;
    }

    public FollowUpRolesConfigurationDt _setNoFollowUpRoles(BooleanDt theValue) {
        ourNoFollowUpRoles = theValue;
        return this;
    }

    /**
     * Creates the list on first access and returns the field itself, so entries added to the
     * returned list go straight into this element.
     */
    public List<CodeableConceptDt> _getAllowedFollowUpUserRoles() {
        if (ourAllowedFollowUpUserRoles == null) {
            ourAllowedFollowUpUserRoles = new ArrayList<CodeableConceptDt>();
        }
        return ourAllowedFollowUpUserRoles;
    }

    public FollowUpRolesConfigurationDt _setAllowedFollowUpUserRoles(List<CodeableConceptDt> theValue) {
        ourAllowedFollowUpUserRoles = theValue;
        return this;
    }

    public List<AllowedFollowUpPractitionerRolesDt> _getAllowedFollowUpPractitionerRoles() {
        if (ourAllowedFollowUpPractitionerRoles == null) {
            ourAllowedFollowUpPractitionerRoles = new ArrayList<AllowedFollowUpPractitionerRolesDt>();
        }
        return ourAllowedFollowUpPractitionerRoles;
    }

    public FollowUpRolesConfigurationDt _setAllowedFollowUpPractitionerRoles(List<AllowedFollowUpPractitionerRolesDt> theValue) {
        ourAllowedFollowUpPractitionerRoles = theValue;
        return this;
    }

    /**
     * Reassigns the element id and all three fields from a parsed map keyed by extension URL, in
     * which each key holds a list of values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> theValuesAsMap, BaseResource theResource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValuesAsMap).getIdPart());

        // Only the single-valued flag is size-checked, with a limit of 1 that matches its max=1
        // annotation; the two list fields have no upper limit.
        ValueFromObjectUtil.validateMaxSizeOfList((theValuesAsMap.get("extension") != null) ? ((MultiValuedMap<String, Object>) theValuesAsMap.get("extension")).get("http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles") : null, "http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles", 1);
        // Takes the first entry of the URL's value list; when the key is missing, null is passed
        // on as the raw value.
        ourNoFollowUpRoles = ValueFromObjectUtil.getValueFromObject(theValuesAsMap, (theValuesAsMap.containsKey("http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles")) ? ((List<Object>) theValuesAsMap.get("http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles")).iterator().next() : null, BooleanDt.class, theResource);
        // List-valued fields pass the whole value list rather than its first item.
        ourAllowedFollowUpUserRoles = ValueFromObjectUtil.getValueFromObjectInList(theValuesAsMap, (theValuesAsMap.containsKey("http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles")) ? theValuesAsMap.get("http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles") : null, CodeableConceptDt.class, theResource);
        ourAllowedFollowUpPractitionerRoles = ValueFromObjectUtil.getValueFromObjectInList(theValuesAsMap, (theValuesAsMap.containsKey("http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles")) ? theValuesAsMap.get("http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles") : null, AllowedFollowUpPractitionerRolesDt.class, theResource);

        // Is given the three known URLs, so every other extension in the map is treated as
        // unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(new String[] {"http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles"}), theValuesAsMap);
    }

    /**
     * Turns the requested field into strings for search indexing; an unrecognised parameter yields
     * an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> returnList = new ArrayList<String>();
        switch(theSearchParam) {
            case "allowedFollowUpUserRoles": {
                            if (ourAllowedFollowUpUserRoles != null) {
                                for (CodeableConceptDt codeableConcept : ourAllowedFollowUpUserRoles) {
                                    for (CodingDt coding : codeableConcept.getCoding()) {
                                        // Each coding adds a system|code token; when the system is
                                        // null the concatenation puts the literal text null before
                                        // the bar, so a bare |code token is added as well. For
                                        // example, code nurse with no system gives null|nurse and
                                        // |nurse.
                                        String system = coding.getSystem();
                                        returnList.add(system+"|"+coding.getCode());
                                        if (system == null) {
                                            returnList.add("|"+coding.getCode());
                                        }
                                    }
                                }
                            }
                        }
                        break;
            // Both dotted parameters are forwarded unchanged to each nested practitioner-roles
            // element, which picks out its own field; the results are appended in list order.
            case "allowedFollowUpPractitionerRoles.userRole":
            case "allowedFollowUpPractitionerRoles.practitionerRoles": {
                            if (ourAllowedFollowUpPractitionerRoles != null) {
                                for (AllowedFollowUpPractitionerRolesDt allowedFollowUpPractitionerRolesDt : ourAllowedFollowUpPractitionerRoles) {
                                    returnList.addAll(allowedFollowUpPractitionerRolesDt.getFieldValuesForSearchParam(theSearchParam));
                                }
                            }
                        }
                        break;
            case "noFollowUpRoles": {
                            if (ourNoFollowUpRoles != null) {
                                // An empty flag, such as one created by the lazy getter, gives a
                                // null string here, which the final filter drops.
                                returnList.add(ourNoFollowUpRoles.getValueAsString());
                            }
                        }
                        break;
        }
        // Drops null, the text null and empty strings from every branch, but not compound tokens
        // such as null|nurse.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    /**
     * Each call builds a new wrapper around this same element.
     */
    public FollowUpRolesConfiguration wrap() {
        return new FollowUpRolesConfiguration(this);
    }


}
