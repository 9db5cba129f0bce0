package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDelegatedPersonFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * HAPI/FHIR <b>CuraDelegatedPerson</b> Resource
 * *     The Cura Delegated Person is a person who can act on behalf of the citizen.
 * <p>
 * <p>
 * <b>Definition:</b>
 * *     The Cura Delegated Person is a person who can act on behalf of the citizen.
 * </p>
 */
public class CuraDelegatedPerson extends FhirWrapper<CuraDelegatedPersonFHIR> {

    /**
     * FHIR_ID names this wrapper type. FHIR_NAME is the underlying resource type, RelatedPerson,
     * which is also why every search parameter path below starts with RelatedPerson.
     */
    public static final String FHIR_ID = "CuraDelegatedPerson";
    /**
     * The profile URL is written into meta.profile by registerProfile and must match exactly for
     * existing resources to be wrapped.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDelegatedPerson";
    public static final String FHIR_NAME = "RelatedPerson";

    /**
     * Fluent Client search parameter constants for <b>consentToLogin</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>token</b><br>
     * </p>
     */
    public static final TokenClientParam CONSENTTOLOGIN = new TokenClientParam("consentToLogin");

    /**
     * Fluent Client search parameter constants for <b>identifier</b>
     * <p>
     * <b>Description</b>: <b>An Identifier of the person whom this relationship applies to</b><br>
     * <b>Type</b>: <b>token</b><br>
     * </p>
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

    /**
     * Fluent Client search parameter constants for <b>identifier-period</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>date</b><br>
     * </p>
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

    /**
     * Fluent Client search parameter constants for <b>identifier-period-end</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>date</b><br>
     * </p>
     */
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

    /**
     * Fluent Client search parameter constants for <b>identifier-period-start</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>date</b><br>
     * </p>
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

    /**
     * The name under each definition is the key used in the client parameter map. The path says
     * which element of RelatedPerson the parameter searches.
     */
    @SearchParamDefinition(name = "RelatedPerson-consentToLogin", path = "RelatedPerson.consentToLogin")
    public static final String SP_CONSENTTOLOGIN = "consentToLogin";

    @SearchParamDefinition(name = "RelatedPerson-identifier", path = "RelatedPerson.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    @SearchParamDefinition(name = "RelatedPerson-identifier-assigner", path = "RelatedPerson.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

    @SearchParamDefinition(name = "RelatedPerson-identifier-period", path = "RelatedPerson.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    /**
     * The period start and end keys use dashes while the other identifier keys use dots. Lookups
     * must use the exact string given here.
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-period-end", path = "RelatedPerson.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    @SearchParamDefinition(name = "RelatedPerson-identifier-period-start", path = "RelatedPerson.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    @SearchParamDefinition(name = "RelatedPerson-identifier-system", path = "RelatedPerson.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type", path = "RelatedPerson.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding", path = "RelatedPerson.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-code", path = "RelatedPerson.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-display", path = "RelatedPerson.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-system", path = "RelatedPerson.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-userSelected", path = "RelatedPerson.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-version", path = "RelatedPerson.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    @SearchParamDefinition(name = "RelatedPerson-identifier-type-text", path = "RelatedPerson.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    @SearchParamDefinition(name = "RelatedPerson-identifier-use", path = "RelatedPerson.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    @SearchParamDefinition(name = "RelatedPerson-identifier-value", path = "RelatedPerson.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    @SearchParamDefinition(name = "RelatedPerson-name", path = "RelatedPerson.name")
    public static final String SP_NAME = "name";

    /**
     * Name sub-parameters are keyed with a dash, such as "name-family", matching the string given
     * to the NAME_ client parameters.
     */
    @SearchParamDefinition(name = "RelatedPerson-name-family", path = "RelatedPerson.name.family")
    public static final String SP_NAME_FAMILY = "name-family";

    @SearchParamDefinition(name = "RelatedPerson-name-given", path = "RelatedPerson.name.given")
    public static final String SP_NAME_GIVEN = "name-given";

    @SearchParamDefinition(name = "RelatedPerson-name-period", path = "RelatedPerson.name.period")
    public static final String SP_NAME_PERIOD = "name-period";

    @SearchParamDefinition(name = "RelatedPerson-name-period-end", path = "RelatedPerson.name.period.end")
    public static final String SP_NAME_PERIOD_END = "name-period-end";

    @SearchParamDefinition(name = "RelatedPerson-name-period-start", path = "RelatedPerson.name.period.start")
    public static final String SP_NAME_PERIOD_START = "name-period-start";

    @SearchParamDefinition(name = "RelatedPerson-name-prefix", path = "RelatedPerson.name.prefix")
    public static final String SP_NAME_PREFIX = "name-prefix";

    @SearchParamDefinition(name = "RelatedPerson-name-suffix", path = "RelatedPerson.name.suffix")
    public static final String SP_NAME_SUFFIX = "name-suffix";

    @SearchParamDefinition(name = "RelatedPerson-name-text", path = "RelatedPerson.name.text")
    public static final String SP_NAME_TEXT = "name-text";

    @SearchParamDefinition(name = "RelatedPerson-name-use", path = "RelatedPerson.name.use")
    public static final String SP_NAME_USE = "name-use";

    @SearchParamDefinition(name = "RelatedPerson-patient", path = "RelatedPerson.patient")
    public static final String SP_PATIENT = "patient";

    /**
     * Fluent Client search parameter constants for <b>identifier-assigner</b>
     * <p>
     * <b>Description</b>: <b>Organization that is/was reponsible for the personal identification</b><br>
     * <b>Type</b>: <b>reference</b><br>
     * </p>
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

    /**
     * Fluent Client search parameter constants for <b>identifier-system</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>uri</b><br>
     * </p>
     */
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

    /**
     * Fluent Client search parameter constants for <b>patient</b>
     * <p>
     * <b>Description</b>: <b>The patient this related person is related toThe patient this RelatedPerson is a related person for</b><br>
     * <b>Type</b>: <b>reference</b><br>
     * </p>
     */
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");

    /**
     * Fluent Client search parameter constants for <b>identifier-type</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>token</b><br>
     * </p>
     */
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

    /**
     * Fluent Client search parameter constants for <b>identifier-coding</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>token</b><br>
     * </p>
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

    /**
     * Fluent Client search parameter constants for <b>identifier-coding-code</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

    /**
     * Fluent Client search parameter constants for <b>identifier-coding-display</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

    /**
     * Fluent Client search parameter constants for <b>identifier-coding-system</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>uri</b><br>
     * </p>
     */
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

    /**
     * Fluent Client search parameter constants for <b>identifier-coding-userSelected</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>token</b><br>
     * </p>
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

    /**
     * Fluent Client search parameter constants for <b>identifier-coding-version</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

    /**
     * Fluent Client search parameter constants for <b>identifier-text</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

    /**
     * Fluent Client search parameter constants for <b>identifier-use</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

    /**
     * Fluent Client search parameter constants for <b>identifier-value</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

    /**
     * Fluent Client search parameter constants for <b>name</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam NAME = new StringClientParam("name");

    /**
     * Fluent Client search parameter constants for <b>name-family</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam NAME_FAMILY = new StringClientParam("name-family");

    /**
     * Fluent Client search parameter constants for <b>name-given</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam NAME_GIVEN = new StringClientParam("name-given");

    /**
     * Fluent Client search parameter constants for <b>name-period</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>date</b><br>
     * </p>
     */
    public static final DateClientParam NAME_PERIOD = new DateClientParam("name-period");

    /**
     * Fluent Client search parameter constants for <b>name-period-end</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>date</b><br>
     * </p>
     */
    public static final DateClientParam NAME_PERIOD_END = new DateClientParam("name-period-end");

    /**
     * Fluent Client search parameter constants for <b>name-period-start</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>date</b><br>
     * </p>
     */
    public static final DateClientParam NAME_PERIOD_START = new DateClientParam("name-period-start");

    /**
     * Fluent Client search parameter constants for <b>name-prefix</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam NAME_PREFIX = new StringClientParam("name-prefix");

    /**
     * Fluent Client search parameter constants for <b>name-suffix</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam NAME_SUFFIX = new StringClientParam("name-suffix");

    /**
     * Fluent Client search parameter constants for <b>name-text</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam NAME_TEXT = new StringClientParam("name-text");

    /**
     * Fluent Client search parameter constants for <b>name-use</b>
     * <p>
     * <b>Description</b>: <b></b><br>
     * <b>Type</b>: <b>string</b><br>
     * </p>
     */
    public static final StringClientParam NAME_USE = new StringClientParam("name-use");

    /**
     * Include of the referenced patient
     */
    public static final Include INCLUDE_PATIENT = new Include("RelatedPerson:patient");

    /**
     * Filled lazily by initClientParamMap and shared by all instances. It is only read through
     * getClientParamMap, which guarantees it is initialised first.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Delegates to the main constructor with null, so a new person starts as an empty resource
     * carrying FHIR_PROFILE.
     */
    public CuraDelegatedPerson() {
        this(null);
    }

    /**
     * A null argument gets a new, empty CuraDelegatedPersonFHIR. Every instance therefore wraps a
     * non-null resource, and the getters and setters never need their own null check on fhir. The
     * profile check runs after super(...) because it reads this.fhir, which is only set by then.
     */
    public CuraDelegatedPerson(CuraDelegatedPersonFHIR fhir) {
        super(fhir == null ? new CuraDelegatedPersonFHIR() : fhir);

        registerProfile();
    }

    /**
     * Makes sure the wrapped resource declares this class's profile. If the meta has no profiles
     * yet, FHIR_PROFILE is added, so a fresh resource is always tagged. If it already lists
     * profiles but FHIR_PROFILE is not one of them, construction fails with IllegalStateException.
     * If FHIR_PROFILE is present, nothing changes and no duplicate is added. Extra profiles next
     * to it are accepted.
     */
    private void registerProfile() {
        // The profile values are copied into a plain list of strings so that the contains check
        // compares URL text rather than primitive wrapper objects.
        List<String> profiles =
                this.fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            this.fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraDelegatedPerson> getReference() {
        // The reference is built from this wrapper itself, typed to CuraDelegatedPerson.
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

    /**
     * FIELD_ constants name the resource elements behind the four accessors below, for use where a
     * field is given by name.
     */
    public static final String FIELD_CONSENTTOLOGIN = "consentToLogin";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_NAME = "name";

    /**
     * Value of important extension  [required]
     *
     * @return Getter for concent to login, ALLOWED VALUES{true ; false }
     */
    public Boolean getConsentToLogin() {
        // Reads the value straight from the stored BooleanDt. The result is a boxed Boolean, not a
        // primitive.
        return fhir._getConsentToLogin().getValue();
    }

    /**
     * Setter for ConsentToLogin, ALLOWED VALUES{true ; false }
     */
    public CuraDelegatedPerson setConsentToLogin(Boolean theValue) {
        // A null argument passes null on to the resource rather than wrapping it, so consent can
        // be cleared. Any non-null value is wrapped in a new BooleanDt. Returns this so that
        // setters can be chained.
        fhir._setConsentToLogin(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Identifier for delegated person [required]
     */
    public Identifier getIdentifier() {
        // Each call builds a new Identifier wrapper around the element held by the resource.
        return new Identifier(fhir._getIdentifier());
    }

    /**
     * Setter for Identifier
     */
    public CuraDelegatedPerson setIdentifier(Identifier theValue) {
        // Only the underlying datatype from getBaseDt is stored. Null is passed through, so the
        // identifier can be cleared.
        fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Reference to the citizen that represents who this delegated person acts on behalf of [required]
     */
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the RelatedPerson patient element, which is why the accessor
        // reads _getPatient. PATIENT and INCLUDE_PATIENT search and include on the same element.
        return new Reference<>(fhir._getPatient());
    }

    /**
     * Reference to the citizen that represents who this delegated person acts on behalf of[required]
     */
    public CuraDelegatedPerson setCitizen(Reference<CuraCitizen> theValue) {
        // Stores only the wrapped reference datatype. A null reference is passed through
        // unchanged.
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The name is important for the citizen to recognise themselves [required]
     */
    public Name getName() {
        // Each call wraps the resource's name element in a new Name.
        return new Name(fhir._getName());
    }

    /**
     * The name is important for the citizen to recognise themselves[required]
     */
    public CuraDelegatedPerson setName(Name theValue) {
        // Stores the name datatype from getBaseDt. Null passes through, so the name can be
        // removed.
        fhir._setName(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        // Field values for searching come from the wrapped resource, so what this returns depends
        // entirely on the FHIR class.
        return this.fhir.getFieldValuesForSearchParam(fieldName);
    }

    /**
     * Keys are the SP_ string values, not the client parameter names, so lookups must use exactly
     * these spellings. For example, "identifier.system" finds IDENTIFIER_SYSTEM and "name-family"
     * finds NAME_FAMILY. A search parameter that is added as a constant but not put here cannot be
     * resolved through getClientParam. Every put runs before the map is returned, and the map
     * holds 29 entries, "_id" included.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" is the generic resource id parameter. It is mapped next to the resource-specific
        // ones so that id searches resolve the same way.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_CONSENTTOLOGIN, CONSENTTOLOGIN);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_NAME, NAME);
        clientParamMap.put(SP_NAME_USE, NAME_USE);
        clientParamMap.put(SP_NAME_TEXT, NAME_TEXT);
        clientParamMap.put(SP_NAME_FAMILY, NAME_FAMILY);
        clientParamMap.put(SP_NAME_GIVEN, NAME_GIVEN);
        clientParamMap.put(SP_NAME_PREFIX, NAME_PREFIX);
        clientParamMap.put(SP_NAME_SUFFIX, NAME_SUFFIX);
        clientParamMap.put(SP_NAME_PERIOD, NAME_PERIOD);
        clientParamMap.put(SP_NAME_PERIOD_START, NAME_PERIOD_START);
        clientParamMap.put(SP_NAME_PERIOD_END, NAME_PERIOD_END);
    }


    /**
     * The map is built on the first call and reused after that. Callers get an unmodifiable view,
     * so put or remove on the returned map throws UnsupportedOperationException and the shared
     * static map stays unchanged.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String fieldName) {
        return getClientParamMap().get(fieldName);
    }
}
