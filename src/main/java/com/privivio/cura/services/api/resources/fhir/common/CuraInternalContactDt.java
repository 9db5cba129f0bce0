/*
 * Holds one internal contact as a FHIR block element with five values, each bound to its own
 * extension URL: organization and practitioner references, a coded role, a responsibility code and
 * a primary-contact flag. setValuesFromMap fills the five fields and the element id from a parsed
 * map, checking that each extension URL occurs at most once. The lazy _get methods and chaining
 * _set methods let code build or edit the element directly. getFieldValuesForSearchParam turns one
 * field into string keys for search matching, and wrap hands the element to a CuraInternalContact
 * wrapper. The five fields are the only state shared by the loader, the accessors, isEmpty and the
 * search-key method.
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
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraInternalContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Represents an internal contact of a citizen.
 *
 */
@Block
public class CuraInternalContactDt extends BaseIdentifiableElement implements CuraFhirDataType {
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraCitizen/internalContact/organization";
    public static final String FIELD_PRIMARYCONTACT = "primaryContact";
    public static final String EXTURL_PRIMARYCONTACT = "http://curafhir.dk/x/CuraCitizen/internalContact/primaryContact";
    public static final String FIELD_RESPONSIBILITY = "responsibility";
    public static final String EXTURL_RESPONSIBILITY = "http://curafhir.dk/x/CuraCitizen/internalContact/responsibility";
    public static final String FIELD_ROLE = "role";
    public static final String EXTURL_ROLE = "http://curafhir.dk/x/CuraCitizen/internalContact/role";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraCitizen/internalContact/practitioner";

    // FHIR fields
    @Child(name = FIELD_ORGANIZATION, type = CuraOrganizationFHIR.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_ORGANIZATION)
    @Description(shortDefinition = "", value = "The organization which the internal contact is part of.")
    protected ResourceReferenceDt ourOrganization;

    /**
     * Optional and single-valued, yet getFieldValuesForSearchParam emits one key per coding inside
     * this concept rather than one key for the field.
     */
    @Child(name = FIELD_ROLE, type = CodeableConceptDt.class, min = 0, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_ROLE)
    @Description(shortDefinition = "", value = "The role of the internal contact.")
    protected CodeableConceptDt ourRole;

    /**
     * Required (min = 1) like the organization reference; its search key is the value string of
     * the reference.
     */
    @Child(name = FIELD_PRACTITIONER, type = CuraPractitionerFHIR.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_PRACTITIONER)
    @Description(shortDefinition = "", value = "Reference to the practitioner.")
    protected ResourceReferenceDt ourPractitioner;

    /**
     * A bare code with no system, so its search key is just the code text.
     */
    @Child(name = FIELD_RESPONSIBILITY, type = CodeDt.class, min = 0, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_RESPONSIBILITY)
    @Description(shortDefinition = "", value = "The different municipalities has all sorts of responsibility statuses.")
    protected CodeDt ourResponsibility;

    /**
     * Its search key is the flag as rendered by getValueAsString, for example "true".
     */
    @Child(name = FIELD_PRIMARYCONTACT, type = BooleanDt.class, min = 0, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_PRIMARYCONTACT)
    @Description(shortDefinition = "", value = "A boolean indicating whether this internal contact is considered to be the primary contact person for this citizen.")
    protected BooleanDt ourPrimaryContact;

    /**
     * Gives every new element a random UUID as its element id unless the base constructor already
     * set one; setValuesFromMap later replaces it with the id from the input map.
     */
    @SuppressWarnings("WeakerAccess")
    public CuraInternalContactDt() {
        super();
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes the element id from the caller instead of generating a UUID.
     */
    @SuppressWarnings("WeakerAccess")
    public CuraInternalContactDt(String theValue) {
        super();
        setElementSpecificId(theValue);
    }

    /**
     * True only when the base element parts and all five fields are empty; a field created by a
     * _get method but never filled still counts as empty for ElementUtil.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourOrganization, ourRole, ourPractitioner, ourResponsibility, ourPrimaryContact);
    }

    /**
     * Gathers populated children of the requested type from the five fields only; the unchecked
     * cast relies on ElementUtil returning elements of theType.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourOrganization, ourRole, ourPractitioner, ourResponsibility, ourPrimaryContact);
    }

    /**
     * Lazy getter that creates and stores an empty reference on first call, so merely reading it
     * makes the field non-null and getFieldValuesForSearchParam then takes the non-null branch.
     * The other _get methods follow the same pattern.
     */
    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    /**
     * The setters store the argument as given, null included, and return this so calls can be
     * chained, e.g. dt._setRole(r)._setPrimaryContact(b).
     */
    @SuppressWarnings("UnusedReturnValue")
    public CuraInternalContactDt _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    public CodeableConceptDt _getRole() {
        if (ourRole == null) {
            ourRole = new CodeableConceptDt();
        }
        return ourRole;
    }

    @SuppressWarnings("UnusedReturnValue")
    public CuraInternalContactDt _setRole(CodeableConceptDt theValue) {
        ourRole = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null) {
            ourPractitioner = new ResourceReferenceDt();
        }
        return ourPractitioner;
    }

    @SuppressWarnings("UnusedReturnValue")
    public CuraInternalContactDt _setPractitioner(ResourceReferenceDt theValue) {
        ourPractitioner = theValue;
        return this;
    }

    public CodeDt _getResponsibility() {
        if (ourResponsibility == null) {
            ourResponsibility = new CodeDt();
        }
        return ourResponsibility;
    }

    @SuppressWarnings("UnusedReturnValue")
    public CuraInternalContactDt _setResponsibility(CodeDt theValue) {
        ourResponsibility = theValue;
        return this;
    }

    public BooleanDt _getPrimaryContact() {
        if (ourPrimaryContact == null) {
            ourPrimaryContact = new BooleanDt();
        }
        return ourPrimaryContact;
    }

    @SuppressWarnings("UnusedReturnValue")
    public CuraInternalContactDt _setPrimaryContact(BooleanDt theValue) {
        ourPrimaryContact = theValue;
        return this;
    }

    /**
     * Sets the element id first, then each of the five fields in the same three steps, then runs
     * the unknown-extension pass; any earlier field values are overwritten.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Without an "extension" entry, every per-URL list below is null, so each max-size check
        // receives null instead of a list.
        boolean hasExtension = valueMap.get("extension") != null;

        // The count check reads the extension multimap and limits the organization URL to one
        // occurrence. The value itself is the first element of a List stored under the same URL
        // directly in valueMap; when that key is missing, null is passed to getValueFromObject.
        // The other four fields follow the same steps.
        Collection<Object> organizationList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraInternalContactDt.EXTURL_ORGANIZATION) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(organizationList, CuraInternalContactDt.EXTURL_ORGANIZATION, 1);
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraInternalContactDt.EXTURL_ORGANIZATION) ? ((List<Object>) valueMap.get(CuraInternalContactDt.EXTURL_ORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, parentResource);

        Collection<Object> roleList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraInternalContactDt.EXTURL_ROLE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(roleList, CuraInternalContactDt.EXTURL_ROLE, 1);
        ourRole = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraInternalContactDt.EXTURL_ROLE) ? ((List<Object>) valueMap.get(CuraInternalContactDt.EXTURL_ROLE)).iterator().next() : null, CodeableConceptDt.class, parentResource);

        Collection<Object> practitionerList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraInternalContactDt.EXTURL_PRACTITIONER) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(practitionerList, CuraInternalContactDt.EXTURL_PRACTITIONER, 1);
        ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraInternalContactDt.EXTURL_PRACTITIONER) ? ((List<Object>) valueMap.get(CuraInternalContactDt.EXTURL_PRACTITIONER)).iterator().next() : null, ResourceReferenceDt.class, parentResource);

        Collection<Object> responsibilityList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraInternalContactDt.EXTURL_RESPONSIBILITY) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(responsibilityList, CuraInternalContactDt.EXTURL_RESPONSIBILITY, 1);
        ourResponsibility = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraInternalContactDt.EXTURL_RESPONSIBILITY) ? ((List<Object>) valueMap.get(CuraInternalContactDt.EXTURL_RESPONSIBILITY)).iterator().next() : null, CodeDt.class, parentResource);

        Collection<Object> primaryContactList = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraInternalContactDt.EXTURL_PRIMARYCONTACT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(primaryContactList, CuraInternalContactDt.EXTURL_PRIMARYCONTACT, 1);
        ourPrimaryContact = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(CuraInternalContactDt.EXTURL_PRIMARYCONTACT) ? ((List<Object>) valueMap.get(CuraInternalContactDt.EXTURL_PRIMARYCONTACT)).iterator().next() : null, BooleanDt.class, parentResource);

        // Passes the five known URLs so handleUnknownExtensions can tell them apart from other
        // extensions in the map; it runs only after all fields are set.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(CuraInternalContactDt.EXTURL_ORGANIZATION, CuraInternalContactDt.EXTURL_ROLE, CuraInternalContactDt.EXTURL_PRACTITIONER, CuraInternalContactDt.EXTURL_RESPONSIBILITY, CuraInternalContactDt.EXTURL_PRIMARYCONTACT), valueMap);

    }

    /**
     * Returns the search keys for one field named by a FIELD_ constant; a name matching no case,
     * or a null field, gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> keys = new ArrayList<>();
        switch (searchParam) {
            case FIELD_ORGANIZATION:
                if (ourOrganization != null) {
                    keys.add(ourOrganization.getReference().getValue());
                }
                break;
            case FIELD_PRACTITIONER:
                if (ourPractitioner != null) {
                    keys.add(ourPractitioner.getReference().getValue());
                }
                break;
            case FIELD_PRIMARYCONTACT:
                if (ourPrimaryContact != null) {
                    keys.add(ourPrimaryContact.getValueAsString());
                }
                break;
            case FIELD_RESPONSIBILITY:
                if (ourResponsibility != null) {
                    keys.add(ourResponsibility.getValue());
                }
                break;
            // Each coding yields "system|code"; for example, system "s" and code "A" give "s|A".
            // When the system is null, Java concatenation yields "null|A", and the extra key "|A"
            // is added as well.
            case FIELD_ROLE:
                if (ourRole != null) {
                    for (CodingDt coding : ourRole.getCoding()) {
                        String systemValue = coding.getSystem();
                        keys.add(systemValue + "|" + coding.getCode());
                        if(systemValue == null){
                            keys.add("|" + coding.getCode());
                        }
                    }
                }
                break;
        }
        // Drops every null, "null" and empty entry, so a field whose value is unset contributes no
        // key; removeAll removes all matching occurrences, not just the first.
        keys.removeAll(Arrays.asList(null, "null", ""));
        return keys;
    }

    /**
     * Wraps the internal dt.
     *
     * @return The wrapped dt in a CuraInternalContact.
     */
    public CuraInternalContact wrap(){
        return new CuraInternalContact(this);
    }
}
