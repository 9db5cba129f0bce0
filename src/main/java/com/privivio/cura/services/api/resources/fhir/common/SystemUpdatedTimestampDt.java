/*
 * Models a FHIR DSTU2 block element that marks an update event: a required instant and user
 * reference, plus an optional practitioner role coding and organization reference describing how
 * the user was logged in. Each child is stored as an extension under a fixed URL. Fields are
 * filled through chainable _set methods, lazily creating _get methods, or setValuesFromMap, which
 * reads a parsed map keyed by those URLs and assigns the fields one after another before handing
 * the rest to unknown-extension handling. getFieldValuesForSearchParam derives search strings from
 * one field, and wrap passes the element to the SystemUpdatedTimestamp wrapper. A _get call turns
 * a null field into an empty object, which changes what the search method's null checks see.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDelegatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.SystemUpdatedTimestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class SystemUpdatedTimestampDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Fixed extension URLs for the four children; they are the lookup keys in setValuesFromMap and
     * the known set given to handleUnknownExtensions.
     */
    public static final String EXTURL_INSTANT = "http://curafhir.dk/x/CuraTimestamp/instant";
    public static final String EXTURL_USER = "http://curafhir.dk/x/CuraTimestamp/user";
    public static final String EXTURL_PRACTITIONERROLE = "http://curafhir.dk/x/CuraTimestamp/practitionerRole";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraTimestamp/organization";

    public static final String FIELD_INSTANT = "instant";
    public static final String FIELD_USER = "user";
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
    public static final String FIELD_ORGANIZATION = "organization";

    /**
     * Exactly one occurrence is required; _getInstant never returns null because it creates an
     * empty value on demand.
     */
    @Child(name = FIELD_INSTANT, type = { InstantDt.class }, max = 1, min = 1)
    @Extension(url = EXTURL_INSTANT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "",
            value = "Instant for the event this timestamp marks."
    )
    protected InstantDt ourInstant;

    /**
     * Optional reference declared to target the organization resource type; only the reference is
     * stored here.
     */
    @Child(name = FIELD_ORGANIZATION, type = { CuraOrganizationFHIR.class }, max = 1, min = 0)
    @Extension(url = EXTURL_ORGANIZATION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "",
            value = "Organization that the practitioner or service account that performed the event for this timestamp was logged in to. Is not set if user is a citizen for related person."
    )
    protected ResourceReferenceDt ourOrganization;

    @Child(name = FIELD_PRACTITIONERROLE, type = { CodingDt.class }, max = 1, min = 0)
    @Extension(url = EXTURL_PRACTITIONERROLE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "",
            value = "Practitioner role the practitioner or service account that performed the event for this timestamp was logged in as. Is not set if user is a citizen for related person."
    )
    protected CodingDt ourPractitionerRole;

    /**
     * Required reference allowed to target any of the five listed types; the actual target type is
     * not checked in this class.
     */
    @Child(name=FIELD_USER, min=1, max=1, type={
            CuraPractitionerFHIR.class,
            CuraCitizenFHIR.class,
            CuraRelatedPersonFHIR.class,
            ServiceAccountFHIR.class,
            CuraDelegatedPersonFHIR.class
    })
    @Extension(url = EXTURL_USER, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "",
            value = "User that performed the event this timestamp marks. Can be a practitioner, service account, a citizen or a related person"
    )
    protected ResourceReferenceDt ourUser;

    /**
     * Assigns a random UUID element id when the superclass constructor left none.
     */
    public SystemUpdatedTimestampDt() {
        super();

        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes the given id as is; a null argument leaves the element without an id.
     */
    public SystemUpdatedTimestampDt(final String elementId) {
        super();
        setElementSpecificId(elementId);
    }

    /**
     * Returns true if the base element and all child elements of this timestamp are empty.
     */
    @Override
    public boolean isEmpty() {
        // Empty only if the base element and every child are empty; children created empty by the
        // lazy getters do not make it non-empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourInstant, ourUser, ourPractitionerRole, ourOrganization);
    }

    @Override
    public <T extends  IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Returns the populated children of the requested type drawn from the four fields.
        return ElementUtil.allPopulatedChildElements(theType, ourInstant, ourUser, ourPractitionerRole, ourOrganization);
    }

    /**
     * First call stores a new empty instant, so later null checks on the field no longer skip it.
     */
    public InstantDt _getInstant() {
        if (ourInstant == null) {
            ourInstant = new InstantDt();
        }
        return ourInstant;
    }

    /**
     * Chainable; null clears the field.
     */
    public SystemUpdatedTimestampDt _setInstant(final InstantDt theValue) {
        ourInstant = theValue;
        return this;
    }

    public ResourceReferenceDt _getUser() {
        if (ourUser == null) {
            ourUser = new ResourceReferenceDt();
        }
        return ourUser;
    }

    public SystemUpdatedTimestampDt _setUser(final ResourceReferenceDt theValue) {
        ourUser = theValue;
        return this;
    }

    public CodingDt _getPractitionerRole() {
        if (ourPractitionerRole == null) {
            ourPractitionerRole = new CodingDt();
        }
        return ourPractitionerRole;
    }

    public SystemUpdatedTimestampDt _setPractitionerRole(final CodingDt theValue) {
        ourPractitionerRole = theValue;
        return this;
    }

    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    public SystemUpdatedTimestampDt _setOrganization(final ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    /**
     * Replaces all four fields from a parsed map; a missing URL key leads to conversion of null
     * for that field.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Overrides any id assigned by a constructor with the id found in the map.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Gets all instant-URL entries from the "extension" multi-valued map, or null if there is
        // no "extension" entry; a value of another type there throws ClassCastException.
        final Collection<Object> instantExtensions = (valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(SystemUpdatedTimestampDt.EXTURL_INSTANT): null);
        // Enforces at most one such entry, in line with max = 1.
        ValueFromObjectUtil.validateMaxSizeOfList(instantExtensions, SystemUpdatedTimestampDt.EXTURL_INSTANT, 1);
        // Converts the first element of the list stored under the URL key itself; an empty list
        // throws NoSuchElementException from iterator().next().
        ourInstant = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(SystemUpdatedTimestampDt.EXTURL_INSTANT) ? ((List<Object>) valueMap.get(SystemUpdatedTimestampDt.EXTURL_INSTANT)).iterator().next(): null,
                InstantDt.class,
                parentResource);

        // Repeats collect, limit to one and convert for the user reference.
        final Collection<Object> userExtensions = (valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(SystemUpdatedTimestampDt.EXTURL_USER): null);
        ValueFromObjectUtil.validateMaxSizeOfList(userExtensions, SystemUpdatedTimestampDt.EXTURL_USER, 1);
        ourUser = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(SystemUpdatedTimestampDt.EXTURL_USER) ? ((List<Object>) valueMap.get(SystemUpdatedTimestampDt.EXTURL_USER)).iterator().next(): null,
                ResourceReferenceDt.class,
                parentResource);

        // Repeats the pattern for the role, producing a CodingDt.
        final Collection<Object> practitionerRoleExtensions = (valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(SystemUpdatedTimestampDt.EXTURL_PRACTITIONERROLE): null);
        ValueFromObjectUtil.validateMaxSizeOfList(practitionerRoleExtensions, SystemUpdatedTimestampDt.EXTURL_PRACTITIONERROLE, 1);
        ourPractitionerRole = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(SystemUpdatedTimestampDt.EXTURL_PRACTITIONERROLE) ? ((List<Object>) valueMap.get(SystemUpdatedTimestampDt.EXTURL_PRACTITIONERROLE)).iterator().next(): null,
                CodingDt.class,
                parentResource);

        final Collection<Object> organizationExtensions = (valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(SystemUpdatedTimestampDt.EXTURL_ORGANIZATION): null);
        ValueFromObjectUtil.validateMaxSizeOfList(organizationExtensions, SystemUpdatedTimestampDt.EXTURL_ORGANIZATION, 1);
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(SystemUpdatedTimestampDt.EXTURL_ORGANIZATION) ? ((List<Object>) valueMap.get(SystemUpdatedTimestampDt.EXTURL_ORGANIZATION)).iterator().next(): null,
                ResourceReferenceDt.class,
                parentResource);

        // Called last, once the four known URLs are consumed, so that only other extension URLs
        // are treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_INSTANT, EXTURL_USER, EXTURL_PRACTITIONERROLE, EXTURL_ORGANIZATION), valueMap);

    }

    /**
     * Returns the values of the field matching the given search param, without null or blank values.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> result = new ArrayList<>();

        // Switching on a null String throws NullPointerException.
        switch(searchParam) {
            case FIELD_INSTANT:
                if (ourInstant != null) {
                    // Nothing is added for an unset field; an empty one may add null, removed at
                    // the end.
                    result.add(ourInstant.getValueAsString());
                }
                break;
            case FIELD_USER:
                if (ourUser != null) {
                    result.add(ourUser.getReference().getValue());
                }
                break;
            case FIELD_PRACTITIONERROLE:
                if (ourPractitionerRole != null) {
                    final String system = ourPractitionerRole.getSystem();
                    // Builds system|code, for example "s" and "c" give "s|c"; with a null system,
                    // concatenation yields "null|c".
                    result.add(system + "|" + ourPractitionerRole.getCode());

                    // A null system also adds "|c", an entry with an empty system part, making two
                    // entries.
                    if (system == null) {
                        result.add("|" + ourPractitionerRole.getCode());
                    }
                }
                break;
            case FIELD_ORGANIZATION:
                if (ourOrganization != null) {
                    result.add(ourOrganization.getReference().getValue());
                }
                break;
        }

        // Drops every entry equal to null, "null" or ""; partial matches inside a longer string
        // are kept.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Creates a new SystemUpdatedTimestamp around this element on each call.
     */
    public SystemUpdatedTimestamp wrap() {
        return new SystemUpdatedTimestamp(this);
    }
}
