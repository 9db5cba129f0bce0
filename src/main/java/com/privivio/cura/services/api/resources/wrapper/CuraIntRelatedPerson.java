/*
 * Wraps a HAPI FHIR DSTU2 resource object, CuraIntRelatedPersonFHIR, whose resource name is Basic,
 * behind typed getters and chainable setters. These convert between plain Java values (String,
 * Date, an enum) and HAPI datatypes. Construction makes sure the wrapped resource carries this
 * class's profile URL in its meta, and creates an empty resource when none is given. Each
 * searchable path has a string name and a matching HAPI client parameter object. A lazily built
 * static map joins the two, so getClientParam can resolve a search parameter name at runtime,
 * while field values for a parameter are read by delegating to the wrapped resource.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor reads or writes through the inherited fhir field. Two wrappers built on the same
 * resource object therefore see each other's writes.
 */
public class CuraIntRelatedPerson extends FhirWrapper<CuraIntRelatedPersonFHIR> {
    /**
     * Passes null on to the other constructor, which puts a new, empty CuraIntRelatedPersonFHIR in
     * its place, so this constructor yields a wrapper around a fresh resource.
     */
    public CuraIntRelatedPerson() {
        this(null);
    }

    /**
     * A null argument is replaced with a new resource before the superclass stores it, so fhir is
     * non-null when registerProfile reads its meta.
     */
    public CuraIntRelatedPerson(CuraIntRelatedPersonFHIR aWrapped) {
        super(aWrapped == null ? new CuraIntRelatedPersonFHIR() : aWrapped);
        // This has to run after super(), because it reads the fhir field set there. A resource
        // whose profiles leave out FHIR_PROFILE makes the constructor throw, so no wrapper comes
        // out for it.
        registerProfile();
    }

    /**
     * Compares the meta profile URLs against FHIR_PROFILE by exact string equality. With an empty
     * list it adds FHIR_PROFILE. With a list such as [FHIR_PROFILE, X] it leaves meta unchanged.
     * With a list such as [X] alone it throws IllegalStateException, and the message lists the
     * profiles it found.
     */
    private void registerProfile() {
        // Turns each profile URI element into its string value, so the checks below compare plain
        // URLs and not HAPI objects.
        List<String> profiles = fhir.getMeta().getProfile()
                .stream()
                .map(id -> id.getValue())
                .collect(Collectors.toList());
        if (profiles.isEmpty()) {
            // Tagging an untagged resource here means a later wrapper built on the same resource
            // passes the containment check in the next branch.
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // Extra profiles are accepted as long as the main one is among them; construction
            // fails only when it is missing.
            throw new java.lang.IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Each call builds a new Reference object around this wrapper.
     */
    @Override
    public Reference<CuraIntRelatedPerson> getReference() {
        return new Reference<CuraIntRelatedPerson>(this);
    }

    ///////// Profile Information ///////////
    public static final String FHIR_NAME = "Basic";
    /**
     * The three profile constants are static, so the overriding getters below give the same
     * answers for every instance.
     */
    public static final String FHIR_ID = "CuraIntRelatedPerson";
    /**
     * registerProfile adds this URL to a resource's meta or requires it there. Changing it would
     * make resources tagged with any other URL fail construction.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntRelatedPerson";

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * registerProfile calls this during construction, before any subclass state exists, which
     * works here because it only returns a static constant.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }
    ///////// Profile Information ///////////

    ///////// Attributes ///////////
    public static final String FIELD_CPR = "cpr";
    /**
     * Each searchable attribute follows one pattern. FIELD_ names the field, SP_ is the search
     * name used as the key in the client parameter map, and the third constant is the typed client
     * parameter built from that name. The annotation's type matches the parameter class, for
     * example token with TokenClientParam and uri with UriClientParam.
     */
    @SearchParamDefinition(name = "Basic-cpr", path = "Basic.cpr", description = "", type = "token")
    public static final String SP_CPR = "cpr";
    /**
     * The sub-parameters that follow reach into the parts of the cpr Identifier: use, type and its
     * coding, system, value, period and assigner. Most are named with dots, as in
     * cpr.type.coding.system.
     */
    public static final TokenClientParam CPR = new TokenClientParam(SP_CPR);

    @SearchParamDefinition(name = "Basic-cpr-use", path = "Basic.cpr.use", description = "", type = "string")
    public static final String SP_CPR_USE = "cpr.use";
    public static final StringClientParam CPR_USE = new StringClientParam(SP_CPR_USE);

    @SearchParamDefinition(name = "Basic-cpr-type", path = "Basic.cpr.type", description = "", type = "token")
    public static final String SP_CPR_TYPE = "cpr.type";
    public static final TokenClientParam CPR_TYPE = new TokenClientParam(SP_CPR_TYPE);

    @SearchParamDefinition(name = "Basic-cpr-type-coding", path = "Basic.cpr.type.coding", description = "", type = "token")
    public static final String SP_CPR_TYPE_CODING = "cpr.type.coding";
    public static final TokenClientParam CPR_TYPE_CODING = new TokenClientParam(SP_CPR_TYPE_CODING);

    @SearchParamDefinition(name = "Basic-cpr-type-coding-system", path = "Basic.cpr.type.coding.system", description = "", type = "uri")
    public static final String SP_CPR_TYPE_CODING_SYSTEM = "cpr.type.coding.system";
    public static final UriClientParam CPR_TYPE_CODING_SYSTEM = new UriClientParam(SP_CPR_TYPE_CODING_SYSTEM);

    @SearchParamDefinition(name = "Basic-cpr-type-coding-version", path = "Basic.cpr.type.coding.version", description = "", type = "string")
    public static final String SP_CPR_TYPE_CODING_VERSION = "cpr.type.coding.version";
    public static final StringClientParam CPR_TYPE_CODING_VERSION = new StringClientParam(SP_CPR_TYPE_CODING_VERSION);

    @SearchParamDefinition(name = "Basic-cpr-type-coding-code", path = "Basic.cpr.type.coding.code", description = "", type = "string")
    public static final String SP_CPR_TYPE_CODING_CODE = "cpr.type.coding.code";
    public static final StringClientParam CPR_TYPE_CODING_CODE = new StringClientParam(SP_CPR_TYPE_CODING_CODE);

    @SearchParamDefinition(name = "Basic-cpr-type-coding-display", path = "Basic.cpr.type.coding.display", description = "", type = "string")
    public static final String SP_CPR_TYPE_CODING_DISPLAY = "cpr.type.coding.display";
    public static final StringClientParam CPR_TYPE_CODING_DISPLAY = new StringClientParam(SP_CPR_TYPE_CODING_DISPLAY);

    @SearchParamDefinition(name = "Basic-cpr-type-coding-userSelected", path = "Basic.cpr.type.coding.userSelected", description = "", type = "token")
    public static final String SP_CPR_TYPE_CODING_USERSELECTED = "cpr.type.coding.userSelected";
    public static final TokenClientParam CPR_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_CPR_TYPE_CODING_USERSELECTED);

    @SearchParamDefinition(name = "Basic-cpr-type-text", path = "Basic.cpr.type.text", description = "", type = "string")
    public static final String SP_CPR_TYPE_TEXT = "cpr.type.text";
    public static final StringClientParam CPR_TYPE_TEXT = new StringClientParam(SP_CPR_TYPE_TEXT);

    @SearchParamDefinition(name = "Basic-cpr-system", path = "Basic.cpr.system", description = "", type = "uri")
    public static final String SP_CPR_SYSTEM = "cpr.system";
    public static final UriClientParam CPR_SYSTEM = new UriClientParam(SP_CPR_SYSTEM);

    @SearchParamDefinition(name = "Basic-cpr-value", path = "Basic.cpr.value", description = "", type = "string")
    public static final String SP_CPR_VALUE = "cpr.value";
    public static final StringClientParam CPR_VALUE = new StringClientParam(SP_CPR_VALUE);

    @SearchParamDefinition(name = "Basic-cpr-period", path = "Basic.cpr.period", description = "", type = "date")
    public static final String SP_CPR_PERIOD = "cpr.period";
    public static final DateClientParam CPR_PERIOD = new DateClientParam(SP_CPR_PERIOD);

    /**
     * Period start and end are named with hyphens, unlike the dotted cpr sub-parameters. The map
     * key is therefore cpr-period-start, and getClientParam returns null for cpr.period.start even
     * though that is the annotation path.
     */
    @SearchParamDefinition(name = "Basic-cpr-period-start", path = "Basic.cpr.period.start", description = "", type = "date")
    public static final String SP_CPR_PERIOD_START = "cpr-period-start";
    public static final DateClientParam CPR_PERIOD_START = new DateClientParam(SP_CPR_PERIOD_START);

    @SearchParamDefinition(name = "Basic-cpr-period-end", path = "Basic.cpr.period.end", description = "", type = "date")
    public static final String SP_CPR_PERIOD_END = "cpr-period-end";
    public static final DateClientParam CPR_PERIOD_END = new DateClientParam(SP_CPR_PERIOD_END);

    @SearchParamDefinition(name = "Basic-cpr-assigner", path = "Basic.cpr.assigner", description = "", type = "reference")
    public static final String SP_CPR_ASSIGNER = "cpr.assigner";
    /**
     * Assigner is a reference-typed search and uses the project's FhirReferenceClientParam, not a
     * HAPI client parameter class.
     */
    public static final FhirReferenceClientParam CPR_ASSIGNER = new FhirReferenceClientParam(SP_CPR_ASSIGNER);

    /**
     * Plain string attributes such as internalId and fskId have a single search parameter each,
     * whose name equals the field name.
     */
    public static final String FIELD_INTERNALID = "internalId";
    @SearchParamDefinition(name = "Basic-internalId", path = "Basic.internalId", description = "", type = "string")
    public static final String SP_INTERNALID = "internalId";
    public static final StringClientParam INTERNALID = new StringClientParam(SP_INTERNALID);

    public static final String FIELD_FSKID = "fskId";
    @SearchParamDefinition(name = "Basic-fskId", path = "Basic.fskId", description = "", type = "string")
    public static final String SP_FSKID = "fskId";
    public static final StringClientParam FSKID = new StringClientParam(SP_FSKID);

    public static final String FIELD_NAME = "name";
    @SearchParamDefinition(name = "Basic-name", path = "Basic.name", description = "", type = "string")
    public static final String SP_NAME = "name";
    public static final StringClientParam NAME = new StringClientParam(SP_NAME);

    /**
     * Every sub-parameter of name is hyphenated, as in name-family or name-period-start, so
     * callers must use these forms and not the dotted annotation paths.
     */
    @SearchParamDefinition(name = "Basic-name-use", path = "Basic.name.use", description = "", type = "string")
    public static final String SP_NAME_USE = "name-use";
    public static final StringClientParam NAME_USE = new StringClientParam(SP_NAME_USE);

    @SearchParamDefinition(name = "Basic-name-text", path = "Basic.name.text", description = "", type = "string")
    public static final String SP_NAME_TEXT = "name-text";
    public static final StringClientParam NAME_TEXT = new StringClientParam(SP_NAME_TEXT);

    @SearchParamDefinition(name = "Basic-name-family", path = "Basic.name.family", description = "", type = "string")
    public static final String SP_NAME_FAMILY = "name-family";
    public static final StringClientParam NAME_FAMILY = new StringClientParam(SP_NAME_FAMILY);

    @SearchParamDefinition(name = "Basic-name-given", path = "Basic.name.given", description = "", type = "string")
    public static final String SP_NAME_GIVEN = "name-given";
    public static final StringClientParam NAME_GIVEN = new StringClientParam(SP_NAME_GIVEN);

    @SearchParamDefinition(name = "Basic-name-prefix", path = "Basic.name.prefix", description = "", type = "string")
    public static final String SP_NAME_PREFIX = "name-prefix";
    public static final StringClientParam NAME_PREFIX = new StringClientParam(SP_NAME_PREFIX);

    @SearchParamDefinition(name = "Basic-name-suffix", path = "Basic.name.suffix", description = "", type = "string")
    public static final String SP_NAME_SUFFIX = "name-suffix";
    public static final StringClientParam NAME_SUFFIX = new StringClientParam(SP_NAME_SUFFIX);

    @SearchParamDefinition(name = "Basic-name-period", path = "Basic.name.period", description = "", type = "date")
    public static final String SP_NAME_PERIOD = "name-period";
    public static final DateClientParam NAME_PERIOD = new DateClientParam(SP_NAME_PERIOD);

    @SearchParamDefinition(name = "Basic-name-period-start", path = "Basic.name.period.start", description = "", type = "date")
    public static final String SP_NAME_PERIOD_START = "name-period-start";
    public static final DateClientParam NAME_PERIOD_START = new DateClientParam(SP_NAME_PERIOD_START);

    @SearchParamDefinition(name = "Basic-name-period-end", path = "Basic.name.period.end", description = "", type = "date")
    public static final String SP_NAME_PERIOD_END = "name-period-end";
    public static final DateClientParam NAME_PERIOD_END = new DateClientParam(SP_NAME_PERIOD_END);

    /**
     * relationCode is a single coding. Its sub-parameters therefore go straight to system,
     * version, code, display and userSelected, without the .coding step used under cpr.type and
     * code.
     */
    public static final String FIELD_RELATIONCODE = "relationCode";
    @SearchParamDefinition(name = "Basic-relationCode", path = "Basic.relationCode", description = "", type = "token")
    public static final String SP_RELATIONCODE = "relationCode";
    public static final TokenClientParam RELATIONCODE = new TokenClientParam(SP_RELATIONCODE);

    @SearchParamDefinition(name = "Basic-relationCode-system", path = "Basic.relationCode.system", description = "", type = "uri")
    public static final String SP_RELATIONCODE_SYSTEM = "relationCode.system";
    public static final UriClientParam RELATIONCODE_SYSTEM = new UriClientParam(SP_RELATIONCODE_SYSTEM);

    @SearchParamDefinition(name = "Basic-relationCode-version", path = "Basic.relationCode.version", description = "", type = "string")
    public static final String SP_RELATIONCODE_VERSION = "relationCode.version";
    public static final StringClientParam RELATIONCODE_VERSION = new StringClientParam(SP_RELATIONCODE_VERSION);

    @SearchParamDefinition(name = "Basic-relationCode-code", path = "Basic.relationCode.code", description = "", type = "string")
    public static final String SP_RELATIONCODE_CODE = "relationCode.code";
    public static final StringClientParam RELATIONCODE_CODE = new StringClientParam(SP_RELATIONCODE_CODE);

    @SearchParamDefinition(name = "Basic-relationCode-display", path = "Basic.relationCode.display", description = "", type = "string")
    public static final String SP_RELATIONCODE_DISPLAY = "relationCode.display";
    public static final StringClientParam RELATIONCODE_DISPLAY = new StringClientParam(SP_RELATIONCODE_DISPLAY);

    @SearchParamDefinition(name = "Basic-relationCode-userSelected", path = "Basic.relationCode.userSelected", description = "", type = "token")
    public static final String SP_RELATIONCODE_USERSELECTED = "relationCode.userSelected";
    public static final TokenClientParam RELATIONCODE_USERSELECTED = new TokenClientParam(SP_RELATIONCODE_USERSELECTED);

    /**
     * mobilePhone, homePhone and workPhone are separate string fields, each searchable under its
     * own name.
     */
    public static final String FIELD_MOBILEPHONE = "mobilePhone";
    @SearchParamDefinition(name = "Basic-mobilePhone", path = "Basic.mobilePhone", description = "", type = "string")
    public static final String SP_MOBILEPHONE = "mobilePhone";
    public static final StringClientParam MOBILEPHONE = new StringClientParam(SP_MOBILEPHONE);

    public static final String FIELD_HOMEPHONE = "homePhone";
    @SearchParamDefinition(name = "Basic-homePhone", path = "Basic.homePhone", description = "", type = "string")
    public static final String SP_HOMEPHONE = "homePhone";
    public static final StringClientParam HOMEPHONE = new StringClientParam(SP_HOMEPHONE);

    public static final String FIELD_WORKPHONE = "workPhone";
    @SearchParamDefinition(name = "Basic-workPhone", path = "Basic.workPhone", description = "", type = "string")
    public static final String SP_WORKPHONE = "workPhone";
    public static final StringClientParam WORKPHONE = new StringClientParam(SP_WORKPHONE);

    public static final String FIELD_NOTE = "note";
    @SearchParamDefinition(name = "Basic-note", path = "Basic.note", description = "", type = "string")
    public static final String SP_NOTE = "note";
    public static final StringClientParam NOTE = new StringClientParam(SP_NOTE);

    /**
     * dataEntererName has the same parts as name, but its sub-parameters use dots, as in
     * dataEntererName.family. Only period start and end are hyphenated:
     * dataEntererName-period-start and dataEntererName-period-end.
     */
    public static final String FIELD_DATAENTERERNAME = "dataEntererName";
    @SearchParamDefinition(name = "Basic-dataEntererName", path = "Basic.dataEntererName", description = "", type = "string")
    public static final String SP_DATAENTERERNAME = "dataEntererName";
    public static final StringClientParam DATAENTERERNAME = new StringClientParam(SP_DATAENTERERNAME);

    @SearchParamDefinition(name = "Basic-dataEntererName-use", path = "Basic.dataEntererName.use", description = "", type = "string")
    public static final String SP_DATAENTERERNAME_USE = "dataEntererName.use";
    public static final StringClientParam DATAENTERERNAME_USE = new StringClientParam(SP_DATAENTERERNAME_USE);

    @SearchParamDefinition(name = "Basic-dataEntererName-text", path = "Basic.dataEntererName.text", description = "", type = "string")
    public static final String SP_DATAENTERERNAME_TEXT = "dataEntererName.text";
    public static final StringClientParam DATAENTERERNAME_TEXT = new StringClientParam(SP_DATAENTERERNAME_TEXT);

    @SearchParamDefinition(name = "Basic-dataEntererName-family", path = "Basic.dataEntererName.family", description = "", type = "string")
    public static final String SP_DATAENTERERNAME_FAMILY = "dataEntererName.family";
    public static final StringClientParam DATAENTERERNAME_FAMILY = new StringClientParam(SP_DATAENTERERNAME_FAMILY);

    @SearchParamDefinition(name = "Basic-dataEntererName-given", path = "Basic.dataEntererName.given", description = "", type = "string")
    public static final String SP_DATAENTERERNAME_GIVEN = "dataEntererName.given";
    public static final StringClientParam DATAENTERERNAME_GIVEN = new StringClientParam(SP_DATAENTERERNAME_GIVEN);

    @SearchParamDefinition(name = "Basic-dataEntererName-prefix", path = "Basic.dataEntererName.prefix", description = "", type = "string")
    public static final String SP_DATAENTERERNAME_PREFIX = "dataEntererName.prefix";
    public static final StringClientParam DATAENTERERNAME_PREFIX = new StringClientParam(SP_DATAENTERERNAME_PREFIX);

    @SearchParamDefinition(name = "Basic-dataEntererName-suffix", path = "Basic.dataEntererName.suffix", description = "", type = "string")
    public static final String SP_DATAENTERERNAME_SUFFIX = "dataEntererName.suffix";
    public static final StringClientParam DATAENTERERNAME_SUFFIX = new StringClientParam(SP_DATAENTERERNAME_SUFFIX);

    @SearchParamDefinition(name = "Basic-dataEntererName-period", path = "Basic.dataEntererName.period", description = "", type = "date")
    public static final String SP_DATAENTERERNAME_PERIOD = "dataEntererName.period";
    public static final DateClientParam DATAENTERERNAME_PERIOD = new DateClientParam(SP_DATAENTERERNAME_PERIOD);

    @SearchParamDefinition(name = "Basic-dataEntererName-period-start", path = "Basic.dataEntererName.period.start", description = "", type = "date")
    public static final String SP_DATAENTERERNAME_PERIOD_START = "dataEntererName-period-start";
    public static final DateClientParam DATAENTERERNAME_PERIOD_START = new DateClientParam(SP_DATAENTERERNAME_PERIOD_START);

    @SearchParamDefinition(name = "Basic-dataEntererName-period-end", path = "Basic.dataEntererName.period.end", description = "", type = "date")
    public static final String SP_DATAENTERERNAME_PERIOD_END = "dataEntererName-period-end";
    public static final DateClientParam DATAENTERERNAME_PERIOD_END = new DateClientParam(SP_DATAENTERERNAME_PERIOD_END);

    public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
    @SearchParamDefinition(name = "Basic-dataEntererType", path = "Basic.dataEntererType", description = "", type = "string")
    public static final String SP_DATAENTERERTYPE = "dataEntererType";
    public static final StringClientParam DATAENTERERTYPE = new StringClientParam(SP_DATAENTERERTYPE);

    public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    @SearchParamDefinition(name = "Basic-dataEntererOrganizationName", path = "Basic.dataEntererOrganizationName", description = "", type = "string")
    public static final String SP_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    public static final StringClientParam DATAENTERERORGANIZATIONNAME = new StringClientParam(SP_DATAENTERERORGANIZATIONNAME);

    /**
     * A date parameter; the matching setter stores the value as a DateTimeDt.
     */
    public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
    @SearchParamDefinition(name = "Basic-dataEntererTime", path = "Basic.dataEntererTime", description = "", type = "date")
    public static final String SP_DATAENTERERTIME = "dataEntererTime";
    public static final DateClientParam DATAENTERERTIME = new DateClientParam(SP_DATAENTERERTIME);

    /**
     * operation is held as a bound code in the resource but is declared here as a string search
     * parameter.
     */
    public static final String FIELD_OPERATION = "operation";
    @SearchParamDefinition(name = "Basic-operation", path = "Basic.operation", description = "", type = "string")
    public static final String SP_OPERATION = "operation";
    public static final StringClientParam OPERATION = new StringClientParam(SP_OPERATION);

    /**
     * code is a CodeableConcept, so its parameters reach into code.coding for each coding part and
     * use code.text for the free text.
     */
    public static final String FIELD_CODE = "code";
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code", description = "", type = "token")
    public static final String SP_CODE = "code";
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding", description = "", type = "token")
    public static final String SP_CODE_CODING = "code.coding";
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system", description = "", type = "uri")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version", description = "", type = "string")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code", description = "", type = "string")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display", description = "", type = "string")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected", description = "", type = "token")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text", description = "", type = "string")
    public static final String SP_CODE_TEXT = "code.text";
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    ///////// Attributes ///////////
    public static final String VS_OPERATION = "http://curafhir.dk/vs/entity-operation-valueSet";

    /**
     * Each call builds a new Identifier around the datatype returned by _getCpr.
     */
    public Identifier getCpr() {
        return new Identifier(fhir._getCpr());
    }

    public CuraIntRelatedPerson setCpr(Identifier theValue) {
        // A null argument is handed on as null instead of calling getBaseDt on it; otherwise the
        // Identifier's base datatype is stored. Returning this allows chains such as
        // setCpr(id).setInternalId("a").
        this.fhir._setCpr(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Unwraps the StringDt element; an element with no value yields null, as HAPI's
     * StringDt.getValue does.
     */
    public String getInternalId() {
        return fhir._getInternalId().getValue();
    }

    public CuraIntRelatedPerson setInternalId(String theValue) {
        // A non-null string is wrapped in a new StringDt, while null is passed through as null and
        // not as an empty StringDt.
        this.fhir._setInternalId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Uses the same StringDt unwrapping as getInternalId, backed by _getFskId and _setFskId.
     */
    public String getFskId() {
        return fhir._getFskId().getValue();
    }

    public CuraIntRelatedPerson setFskId(String theValue) {
        this.fhir._setFskId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Each call builds a new Name around the stored name datatype.
     */
    public Name getName() {
        return new Name(fhir._getName());
    }

    public CuraIntRelatedPerson setName(Name theValue) {
        // Stores the Name's base datatype, or null when null is given, following the same pattern
        // as setCpr.
        this.fhir._setName(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Each call builds a new Coding around the relation code datatype; setRelationCode stores a
     * Coding's base datatype, or null.
     */
    public Coding getRelationCode() {
        return new Coding<>(fhir._getRelationCode());
    }

    public CuraIntRelatedPerson setRelationCode(Coding theValue) {
        this.fhir._setRelationCode(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The phone and note accessors from here on share the internalId pattern: the getter unwraps
     * the StringDt value, and the setter wraps the string or passes null.
     */
    public String getMobilePhone() {
        return fhir._getMobilePhone().getValue();
    }

    public CuraIntRelatedPerson setMobilePhone(String theValue) {
        this.fhir._setMobilePhone(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getHomePhone() {
        return fhir._getHomePhone().getValue();
    }

    public CuraIntRelatedPerson setHomePhone(String theValue) {
        this.fhir._setHomePhone(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getWorkPhone() {
        return fhir._getWorkPhone().getValue();
    }

    public CuraIntRelatedPerson setWorkPhone(String theValue) {
        this.fhir._setWorkPhone(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getNote() {
        return fhir._getNote().getValue();
    }

    public CuraIntRelatedPerson setNote(String theValue) {
        this.fhir._setNote(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * dataEntererName uses the Name wrapper in the same way as getName and setName, but on its own
     * field in the resource.
     */
    public Name getDataEntererName() {
        return new Name(fhir._getDataEntererName());
    }

    public CuraIntRelatedPerson setDataEntererName(Name theValue) {
        this.fhir._setDataEntererName(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * dataEntererType and dataEntererOrganizationName are plain strings handled like internalId.
     */
    public String getDataEntererType() {
        return fhir._getDataEntererType().getValue();
    }

    public CuraIntRelatedPerson setDataEntererType(String theValue) {
        this.fhir._setDataEntererType(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDataEntererOrganizationName() {
        return fhir._getDataEntererOrganizationName().getValue();
    }

    public CuraIntRelatedPerson setDataEntererOrganizationName(String theValue) {
        this.fhir._setDataEntererOrganizationName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the java.util.Date held by the DateTimeDt, so the precision and time zone stored
     * with it are not exposed through this getter.
     */
    public Date getDataEntererTime() {
        return fhir._getDataEntererTime().getValue();
    }

    public CuraIntRelatedPerson setDataEntererTime(Date theValue) {
        // The DateTimeDt(Date) constructor keeps the instant and gives it HAPI's default date-time
        // precision.
        this.fhir._setDataEntererTime(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Checks isEmpty first, so an unset operation returns null and the enum conversion below runs
     * only when a code is present.
     */
    public EntityOperationValueSet getOperation() {
        if (fhir._getOperation().isEmpty()) {
            return null;
        }
        // The bound code turns its stored code into the matching EntityOperationValueSet constant
        // through the binder it was created with.
        return fhir._getOperation().getValueAsEnum();
    }

    public CuraIntRelatedPerson setOperation(EntityOperationValueSet theValue) {
        // Binds the enum with EntityOperationValueSet.VALUESET_BINDER, which lets getOperation map
        // the stored code back to the same constant.
        this.fhir._setOperation(theValue == null ? null : new BoundCodeDt<>(EntityOperationValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Returns the HAPI CodeableConceptDt itself and not a project wrapper. This class declares no
     * setter for code.
     */
    public CodeableConceptDt getCode() {
        return  fhir._getCode();
    }

    /**
     * Delegates to the wrapped resource, which returns the string values it holds for a search
     * parameter name such as cpr.value.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    ///////// Search Definition ///////////
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills a new static map from each SP_ name to its client parameter, plus _id. It is private
     * and is called only from getClientParamMap, which holds the class lock while it runs.
     */
    private static void initClientParamMap() {
        // initialize map
        clientParamMap = new HashMap<>();
        // _id maps to RES_ID, shared from FhirWrapper, and not to a constant declared in this
        // class.
        clientParamMap.put("_id", FhirWrapper.RES_ID);

        // Keys are the SP_ strings exactly as declared, dotted or hyphenated. A search parameter
        // becomes resolvable through getClientParam only once it has an entry here.
        clientParamMap.put(CuraIntRelatedPerson.SP_CPR, CuraIntRelatedPerson.CPR);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_USE, CuraIntRelatedPerson.CPR_USE);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE, CuraIntRelatedPerson.CPR_TYPE);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE_CODING, CuraIntRelatedPerson.CPR_TYPE_CODING);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE_CODING_SYSTEM, CuraIntRelatedPerson.CPR_TYPE_CODING_SYSTEM);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE_CODING_VERSION, CuraIntRelatedPerson.CPR_TYPE_CODING_VERSION);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE_CODING_CODE, CuraIntRelatedPerson.CPR_TYPE_CODING_CODE);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE_CODING_DISPLAY, CuraIntRelatedPerson.CPR_TYPE_CODING_DISPLAY);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE_CODING_USERSELECTED, CuraIntRelatedPerson.CPR_TYPE_CODING_USERSELECTED);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_TYPE_TEXT, CuraIntRelatedPerson.CPR_TYPE_TEXT);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_SYSTEM, CuraIntRelatedPerson.CPR_SYSTEM);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_VALUE, CuraIntRelatedPerson.CPR_VALUE);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_PERIOD, CuraIntRelatedPerson.CPR_PERIOD);

        // These keys are the hyphenated cpr-period-start and cpr-period-end, so both naming styles
        // sit in the map next to the dotted cpr.period.
        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_PERIOD_START, CuraIntRelatedPerson.CPR_PERIOD_START);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_PERIOD_END, CuraIntRelatedPerson.CPR_PERIOD_END);

        clientParamMap.put(CuraIntRelatedPerson.SP_CPR_ASSIGNER, CuraIntRelatedPerson.CPR_ASSIGNER);

        clientParamMap.put(CuraIntRelatedPerson.SP_INTERNALID, CuraIntRelatedPerson.INTERNALID);

        clientParamMap.put(CuraIntRelatedPerson.SP_FSKID, CuraIntRelatedPerson.FSKID);

        // Every name sub-parameter key is hyphenated, for example name-given and name-period-end.
        clientParamMap.put(CuraIntRelatedPerson.SP_NAME, CuraIntRelatedPerson.NAME);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_USE, CuraIntRelatedPerson.NAME_USE);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_TEXT, CuraIntRelatedPerson.NAME_TEXT);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_FAMILY, CuraIntRelatedPerson.NAME_FAMILY);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_GIVEN, CuraIntRelatedPerson.NAME_GIVEN);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_PREFIX, CuraIntRelatedPerson.NAME_PREFIX);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_SUFFIX, CuraIntRelatedPerson.NAME_SUFFIX);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_PERIOD, CuraIntRelatedPerson.NAME_PERIOD);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_PERIOD_START, CuraIntRelatedPerson.NAME_PERIOD_START);

        clientParamMap.put(CuraIntRelatedPerson.SP_NAME_PERIOD_END, CuraIntRelatedPerson.NAME_PERIOD_END);

        clientParamMap.put(CuraIntRelatedPerson.SP_RELATIONCODE, CuraIntRelatedPerson.RELATIONCODE);

        clientParamMap.put(CuraIntRelatedPerson.SP_RELATIONCODE_SYSTEM, CuraIntRelatedPerson.RELATIONCODE_SYSTEM);

        clientParamMap.put(CuraIntRelatedPerson.SP_RELATIONCODE_VERSION, CuraIntRelatedPerson.RELATIONCODE_VERSION);

        clientParamMap.put(CuraIntRelatedPerson.SP_RELATIONCODE_CODE, CuraIntRelatedPerson.RELATIONCODE_CODE);

        clientParamMap.put(CuraIntRelatedPerson.SP_RELATIONCODE_DISPLAY, CuraIntRelatedPerson.RELATIONCODE_DISPLAY);

        clientParamMap.put(CuraIntRelatedPerson.SP_RELATIONCODE_USERSELECTED, CuraIntRelatedPerson.RELATIONCODE_USERSELECTED);

        clientParamMap.put(CuraIntRelatedPerson.SP_MOBILEPHONE, CuraIntRelatedPerson.MOBILEPHONE);

        clientParamMap.put(CuraIntRelatedPerson.SP_HOMEPHONE, CuraIntRelatedPerson.HOMEPHONE);

        clientParamMap.put(CuraIntRelatedPerson.SP_WORKPHONE, CuraIntRelatedPerson.WORKPHONE);

        clientParamMap.put(CuraIntRelatedPerson.SP_NOTE, CuraIntRelatedPerson.NOTE);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME, CuraIntRelatedPerson.DATAENTERERNAME);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_USE, CuraIntRelatedPerson.DATAENTERERNAME_USE);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_TEXT, CuraIntRelatedPerson.DATAENTERERNAME_TEXT);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_FAMILY, CuraIntRelatedPerson.DATAENTERERNAME_FAMILY);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_GIVEN, CuraIntRelatedPerson.DATAENTERERNAME_GIVEN);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_PREFIX, CuraIntRelatedPerson.DATAENTERERNAME_PREFIX);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_SUFFIX, CuraIntRelatedPerson.DATAENTERERNAME_SUFFIX);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_PERIOD, CuraIntRelatedPerson.DATAENTERERNAME_PERIOD);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_PERIOD_START, CuraIntRelatedPerson.DATAENTERERNAME_PERIOD_START);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERNAME_PERIOD_END, CuraIntRelatedPerson.DATAENTERERNAME_PERIOD_END);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERTYPE, CuraIntRelatedPerson.DATAENTERERTYPE);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERORGANIZATIONNAME, CuraIntRelatedPerson.DATAENTERERORGANIZATIONNAME);

        clientParamMap.put(CuraIntRelatedPerson.SP_DATAENTERERTIME, CuraIntRelatedPerson.DATAENTERERTIME);

        // operation is registered with its string client parameter, matching its annotation type.
        clientParamMap.put(CuraIntRelatedPerson.SP_OPERATION, CuraIntRelatedPerson.OPERATION);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE, CuraIntRelatedPerson.CODE);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE_CODING, CuraIntRelatedPerson.CODE_CODING);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE_CODING_SYSTEM, CuraIntRelatedPerson.CODE_CODING_SYSTEM);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE_CODING_VERSION, CuraIntRelatedPerson.CODE_CODING_VERSION);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE_CODING_CODE, CuraIntRelatedPerson.CODE_CODING_CODE);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE_CODING_DISPLAY, CuraIntRelatedPerson.CODE_CODING_DISPLAY);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE_CODING_USERSELECTED, CuraIntRelatedPerson.CODE_CODING_USERSELECTED);

        clientParamMap.put(CuraIntRelatedPerson.SP_CODE_TEXT, CuraIntRelatedPerson.CODE_TEXT);

    }

    /**
     * Builds the map on the first call and reuses it afterwards. Because the method is static
     * synchronized, concurrent first calls cannot run initClientParamMap twice or see the map half
     * filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // A null field means initialisation has not happened yet; once set, the field is not reset
        // by any code shown.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new unmodifiable view over the same map, so callers can read the
        // shared entries but cannot add or remove them.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Looks the name up in the shared map and returns null for a name that has no entry. For
        // example, cpr.period.start returns null because the key is cpr-period-start.
        return getClientParamMap().get(searchParam);
    }
    ///////// Search Definition ///////////
}
