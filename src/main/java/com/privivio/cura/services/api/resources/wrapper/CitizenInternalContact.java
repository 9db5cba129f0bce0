/*
 * Wraps a CitizenInternalContactFHIR resource, stored as a FHIR Basic resource, in a typed API.
 * The API links a citizen to an organization, role, practitioner and responsibility, and carries
 * primary-contact and deleted flags. Construction makes sure the wrapped resource carries this
 * class's profile, and creates an empty resource when none is given. Each getter and setter reads
 * or writes the wrapped object directly, converting Reference, enum and Boolean values to FHIR
 * datatypes and back. Static search-parameter names and client parameters describe how the
 * resource can be queried. A map built on first use lets callers look up a client parameter by its
 * search-parameter name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CitizenInternalContactFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Instance state lives only in the fhir object held by the superclass; every instance shares the
 * static client-parameter map below.
 */
public class CitizenInternalContact extends FhirWrapper<CitizenInternalContactFHIR> {

    /**
     * Resource type name, also used as the prefix of every Include below; for example "Basic" +
     * ":" + "subject" gives "Basic:subject".
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CitizenInternalContact";
    /**
     * Profile URI that registerProfile adds to a resource with no profile and requires on a
     * resource that already has profiles.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CitizenInternalContact";

    public CitizenInternalContact() {
        // Passes null so the one-argument constructor creates a fresh CitizenInternalContactFHIR.
        this(null);
    }

    public CitizenInternalContact(CitizenInternalContactFHIR fhir) {
        // The super call must come first so fhir is set before registerProfile reads its meta; a
        // null argument becomes a new empty resource instead of being stored.
        super(fhir == null ? new CitizenInternalContactFHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {
        // Reduces the profile entries to their string values so the membership test below compares
        // text.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());

        // A resource with no profile is claimed for this class by adding FHIR_PROFILE; a resource
        // that already has profiles is only checked, never changed.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                // A resource whose only profile is some other URI fails here, so construction
                // throws rather than wrapping it; extra profiles alongside FHIR_PROFILE are
                // accepted.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    @Override
    public Reference<CitizenInternalContact> getReference() {
        // The reference wraps this wrapper itself, so it points at the resource held here.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    // Field names
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_ROLE = "role";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_RESPONSIBILITY = "responsibility";
    public static final String FIELD_PRIMARYCONTACT = "primaryContact";
    public static final String FIELD_DELETED = "deleted";

    // Search parameters
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "Basic-organization", path = "Basic.organization")
    public static final String SP_ORGANIZATION = "organization";
    /**
     * Dotted names such as "code.coding" address nested elements; the lookup map below registers
     * each of them, and the bare element names, as separate keys.
     */
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-role-coding", path = "Basic.role.coding")
    public static final String SP_ROLE_CODING = "role.coding";
    @SearchParamDefinition(name = "Basic-role", path = "Basic.role")
    public static final String SP_ROLE = "role";
    @SearchParamDefinition(name = "Basic-practitioner", path = "Basic.practitioner")
    public static final String SP_PRACTITIONER = "practitioner";
    @SearchParamDefinition(name = "Basic-responsibility", path = "Basic.responsibility")
    public static final String SP_RESPONSIBILITY = "responsibility";
    @SearchParamDefinition(name = "Basic-primaryContact", path = "Basic.primaryContact")
    public static final String SP_PRIMARYCONTACT = "primaryContact";
    @SearchParamDefinition(name = "Basic-deleted", path = "Basic.deleted")
    public static final String SP_DELETED = "deleted";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Basic-role-coding-code", path = "Basic.role.coding.code")
    public static final String SP_ROLE_CODING_CODE = "role.coding.code";
    @SearchParamDefinition(name = "Basic-role-coding-display", path = "Basic.role.coding.display")
    public static final String SP_ROLE_CODING_DISPLAY = "role.coding.display";
    @SearchParamDefinition(name = "Basic-role-coding-system", path = "Basic.role.coding.system")
    public static final String SP_ROLE_CODING_SYSTEM = "role.coding.system";
    @SearchParamDefinition(name = "Basic-role-coding-userSelected", path = "Basic.role.coding.userSelected")
    public static final String SP_ROLE_CODING_USERSELECTED = "role.coding.userSelected";
    @SearchParamDefinition(name = "Basic-role-coding-version", path = "Basic.role.coding.version")
    public static final String SP_ROLE_CODING_VERSION = "role.coding.version";
    @SearchParamDefinition(name = "Basic-role-text", path = "Basic.role.text")
    public static final String SP_ROLE_TEXT = "role.text";

    // Fluent getters/setters
    public Reference<CuraOrganization> getOrganization() {
        // Builds a new Reference around the stored reference datatype on every call rather than
        // keeping one.
        return new Reference<>(fhir._getOrganization());
    }

    public CitizenInternalContact setOrganization(Reference<CuraOrganization> theValue) {
        // Only the underlying reference datatype is stored; a null Reference is passed on as null
        // without calling getBaseDt on it.
        fhir._setOrganization((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    public CodeableConceptDt getRole() {
        // Role is exposed as a raw CodeableConceptDt, unlike the reference fields, which come
        // wrapped in Reference.
        return fhir._getRole();
    }

    public CitizenInternalContact setRole(CodeableConceptDt theValue) {
        fhir._setRole(theValue);
        return this;
    }

    public Reference<CuraPractitioner> getPractitioner() {
        return new Reference<>(fhir._getPractitioner());
    }

    public CitizenInternalContact setPractitioner(Reference<CuraPractitioner> theValue) {
        fhir._setPractitioner((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    public InternalContactResponsibilityEnum getResponsibility() {
        // An empty code is reported as null, so callers can tell an unset responsibility apart
        // without relying on what getValueAsEnum gives for an empty code.
        if (fhir._getResponsibility().isEmpty()) {
            return null;
        }
        return fhir._getResponsibility().getValueAsEnum();
    }

    public CitizenInternalContact setResponsibility(InternalContactResponsibilityEnum theValue) {
        // The enum's VALUESET_BINDER ties the stored code to its value set; a null argument is
        // passed on as null rather than wrapped.
        fhir._setResponsibility((theValue == null ? null : new BoundCodeDt<>(InternalContactResponsibilityEnum.VALUESET_BINDER, theValue)));
        return this;
    }

    public Boolean getPrimaryContact() {
        // Returns a boxed Boolean straight from the stored BooleanDt, so callers that unbox it
        // should allow for a datatype holding no value.
        return fhir._getPrimaryContact().getValue();
    }

    public CitizenInternalContact setPrimaryContact(Boolean theValue) {
        // A null argument is passed on as null instead of being wrapped in a BooleanDt.
        fhir._setPrimaryContact((theValue == null ? null : new BooleanDt(theValue)));
        return this;
    }

    public Boolean getDeleted() {
        // Read the same way as getPrimaryContact: a boxed Boolean taken from the stored BooleanDt.
        return fhir._getDeleted().getValue();
    }

    public CitizenInternalContact setDeleted(Boolean theValue) {
        fhir._setDeleted((theValue == null ? null : new BooleanDt(theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates to the wrapped FHIR object, which turns the parameter name into field values.
        return fhir.getFieldValuesForSearchParam(param);
    }

    // ClientParam
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    /**
     * Reference-valued parameters use FhirReferenceClientParam; coded ones use TokenClientParam,
     * free text StringClientParam, and coding systems UriClientParam.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(SP_ORGANIZATION);
    /**
     * Include that asks for the referenced organization with search results; its string is
     * "Basic:organization".
     */
    public static final Include INCLUDE_ORGANIZATION = new Include(FHIR_NAME + ":" + SP_ORGANIZATION);
    public static final TokenClientParam ROLE_CODING = new TokenClientParam(SP_ROLE_CODING);
    public static final FhirReferenceClientParam PRACTITIONER = new FhirReferenceClientParam(SP_PRACTITIONER);
    public static final Include INCLUDE_PRACTITIONER = new Include(FHIR_NAME + ":" + SP_PRACTITIONER);
    public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);

    /**
     * Stays null until the first getClientParamMap call. Java runs static initializers in textual
     * order, and nothing calls the builder during class initialization, so when the map is filled
     * every ClientParam constant has been assigned, including those declared further down.
     */
    private static Map<String, IParam> clientParamMap = null;

    private static void initClientParamMap() {
        // Keys are the SP_* strings plus "_id"; each value is the client parameter object a query
        // builder needs for that name.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_ORGANIZATION, ORGANIZATION);
        clientParamMap.put(SP_ROLE, ROLE);
        clientParamMap.put(SP_ROLE_CODING, ROLE_CODING);
        clientParamMap.put(SP_ROLE_CODING_SYSTEM, ROLE_CODING_SYSTEM);
        clientParamMap.put(SP_ROLE_CODING_VERSION, ROLE_CODING_VERSION);
        clientParamMap.put(SP_ROLE_CODING_CODE, ROLE_CODING_CODE);
        clientParamMap.put(SP_ROLE_CODING_DISPLAY, ROLE_CODING_DISPLAY);
        clientParamMap.put(SP_ROLE_CODING_USERSELECTED, ROLE_CODING_USERSELECTED);
        clientParamMap.put(SP_ROLE_TEXT, ROLE_TEXT);
        clientParamMap.put(SP_PRACTITIONER, PRACTITIONER);
        clientParamMap.put(SP_RESPONSIBILITY, RESPONSIBILITY);
        clientParamMap.put(SP_PRIMARYCONTACT, PRIMARYCONTACT);
        clientParamMap.put(SP_DELETED, DELETED);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        // Subject is registered under its search name, although the fluent accessors below call it
        // citizen.
        clientParamMap.put(SP_SUBJECT, SUBJECT);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // The method is synchronized, so the map is built once and no thread sees it before it
        // is filled.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, so they cannot add or remove entries in the shared map; a
        // new view object is created on every call.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String param) {
        // A name that is not a key gives null; for example "role.coding" returns ROLE_CODING,
        // while a name missing from the map returns null.
        return getClientParamMap().get(param);
    }

    public static final TokenClientParam ROLE = new TokenClientParam(SP_ROLE);
    public static final TokenClientParam ROLE_CODING_USERSELECTED = new TokenClientParam(SP_ROLE_CODING_USERSELECTED);
    /**
     * Responsibility is stored as a bound code but searched with a string parameter.
     */
    public static final StringClientParam RESPONSIBILITY = new StringClientParam(SP_RESPONSIBILITY);
    /**
     * The Boolean flags primaryContact and deleted are searched as tokens.
     */
    public static final TokenClientParam PRIMARYCONTACT = new TokenClientParam(SP_PRIMARYCONTACT);
    public static final TokenClientParam DELETED = new TokenClientParam(SP_DELETED);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

// Fluent getters/setters (rel)
    public Reference<CuraCitizen> getCitizen() {
        // The citizen accessors read and write the resource's subject element.
        return new Reference<>(fhir._getSubject());
    }
    public CitizenInternalContact setCitizen(Reference<CuraCitizen> theValue) {
        // As with the other reference setters, only the base datatype is stored, and null is
        // passed on as null.
        fhir._setSubject((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }
    public CodeableConceptDt getCode() {
        // Returns the stored code as a raw CodeableConceptDt.
        return fhir._getCode();
    }

    // ClientParam (rel)
    public static final UriClientParam ROLE_CODING_SYSTEM = new UriClientParam(SP_ROLE_CODING_SYSTEM);
    public static final StringClientParam ROLE_CODING_VERSION = new StringClientParam(SP_ROLE_CODING_VERSION);
    public static final StringClientParam ROLE_CODING_CODE = new StringClientParam(SP_ROLE_CODING_CODE);
    public static final StringClientParam ROLE_CODING_DISPLAY = new StringClientParam(SP_ROLE_CODING_DISPLAY);
    public static final StringClientParam ROLE_TEXT = new StringClientParam(SP_ROLE_TEXT);

    /* Value sets for strings (codeLists) */
    public static final String VS_RESPONSIBILITY = "http://curafhir.dk/vs/internalContactResponsibility-valueSet";
}
