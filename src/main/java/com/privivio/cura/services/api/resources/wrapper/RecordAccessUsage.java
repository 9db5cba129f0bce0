/*
 * Wraps a RecordAccessUsageFHIR object, kept in the inherited fhir field, as a RecordAccessUsage
 * profile of the FHIR Basic resource, and makes sure that profile appears in its meta when the
 * wrapper is built. Typed getters and chainable setters convert between plain Java values or the
 * common Period and Reference wrappers and the HAPI datatypes (StringDt, BooleanDt, DateDt,
 * CodeableConceptDt) that the FHIR object stores. Passing null to a setter hands null to the FHIR
 * object rather than a wrapped empty value. Static constants describe the searchable elements
 * three ways: as query-string names, as HAPI client parameters and as include directives. A lazily
 * built static map then links each query-string name to its client parameter so getClientParam can
 * resolve a parameter by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.RecordAccessUsageFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the RecordAccessUsage profile of the FHIR Basic resource.
 */
public class RecordAccessUsage extends FhirWrapper<RecordAccessUsageFHIR> {

    /* ID and name */
    public static final String FHIR_NAME = "Basic";
    /**
     * FHIR_NAME is the resource type that prefixes the include strings and the search parameter
     * definition names below, while FHIR_ID names the profile itself.
     */
    public static final String FHIR_ID = "RecordAccessUsage";
    /**
     * getFhirProfile returns this value, and registerProfile compares the resource's meta profiles
     * against it.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/RecordAccessUsage";

    /* Main fields */
    public static final String FIELD_REPORTPERIOD = "reportPeriod";
    /**
     * Each FIELD_ constant, like FIELD_REPORTPERIOD above, holds the same string as the matching
     * top-level SP_ constant below.
     */
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
    public static final String FIELD_PRACTITIONERLOGINORGANIZATION = "practitionerLoginOrganization";
    public static final String FIELD_PURPOSE = "purpose";
    public static final String FIELD_CASE = "case";
    public static final String FIELD_ISEXTERNALCOMMUNICATION = "isExternalCommunication";
    public static final String FIELD_CATEGORIES = "categories";
    public static final String FIELD_ACTIVITYTYPES = "activityTypes";
    public static final String FIELD_OBSERVATIONTYPES = "observationTypes";
    public static final String FIELD_LATESTONLY = "latestOnly";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CREATED = "created";

    /* Search parameter query strings */
    @SearchParamDefinition(name="Basic-reportPeriod", path="Basic.reportPeriod")
    public static final String SP_REPORTPERIOD = "reportPeriod";
    /**
     * Dotted names address nested elements; the definition name is "Basic-" followed by the dotted
     * path with dots turned into hyphens, e.g. reportPeriod.start becomes
     * Basic-reportPeriod-start.
     */
    @SearchParamDefinition(name="Basic-reportPeriod-start", path="Basic.reportPeriod.start")
    public static final String SP_REPORTPERIOD_START = "reportPeriod.start";
    @SearchParamDefinition(name="Basic-reportPeriod-end", path="Basic.reportPeriod.end")
    public static final String SP_REPORTPERIOD_END = "reportPeriod.end";
    @SearchParamDefinition(name="Basic-performer", path="Basic.performer")
    public static final String SP_PERFORMER = "performer";
    @SearchParamDefinition(name="Basic-practitionerRole", path="Basic.practitionerRole")
    public static final String SP_PRACTITIONERROLE = "practitionerRole";
    /**
     * The practitionerRole sub-parameters follow the parts of a CodeableConcept: its codings with
     * system, version, code, display and userSelected, and its text.
     */
    @SearchParamDefinition(name="Basic-practitionerRole-coding", path="Basic.practitionerRole.coding")
    public static final String SP_PRACTITIONERROLE_CODING = "practitionerRole.coding";
    @SearchParamDefinition(name="Basic-practitionerRole-coding-system", path="Basic.practitionerRole.coding.system")
    public static final String SP_PRACTITIONERROLE_CODING_SYSTEM = "practitionerRole.coding.system";
    @SearchParamDefinition(name="Basic-practitionerRole-coding-version", path="Basic.practitionerRole.coding.version")
    public static final String SP_PRACTITIONERROLE_CODING_VERSION = "practitionerRole.coding.version";
    @SearchParamDefinition(name="Basic-practitionerRole-coding-code", path="Basic.practitionerRole.coding.code")
    public static final String SP_PRACTITIONERROLE_CODING_CODE = "practitionerRole.coding.code";
    @SearchParamDefinition(name="Basic-practitionerRole-coding-display", path="Basic.practitionerRole.coding.display")
    public static final String SP_PRACTITIONERROLE_CODING_DISPLAY = "practitionerRole.coding.display";
    @SearchParamDefinition(name="Basic-practitionerRole-coding-userSelected", path="Basic.practitionerRole.coding.userSelected")
    public static final String SP_PRACTITIONERROLE_CODING_USERSELECTED = "practitionerRole.coding.userSelected";
    @SearchParamDefinition(name="Basic-practitionerRole-text", path="Basic.practitionerRole.text")
    public static final String SP_PRACTITIONERROLE_TEXT = "practitionerRole.text";
    @SearchParamDefinition(name="Basic-practitionerLoginOrganization", path="Basic.practitionerLoginOrganization")
    public static final String SP_PRACTITIONERLOGINORGANIZATION = "practitionerLoginOrganization";
    @SearchParamDefinition(name="Basic-purpose", path="Basic.purpose")
    public static final String SP_PURPOSE = "purpose";
    @SearchParamDefinition(name="Basic-case", path="Basic.case")
    public static final String SP_CASE = "case";
    @SearchParamDefinition(name="Basic-isExternalCommunication", path="Basic.isExternalCommunication")
    public static final String SP_ISEXTERNALCOMMUNICATION = "isExternalCommunication";
    @SearchParamDefinition(name="Basic-categories", path="Basic.categories")
    public static final String SP_CATEGORIES = "categories";
    @SearchParamDefinition(name="Basic-activityTypes", path="Basic.activityTypes")
    public static final String SP_ACTIVITYTYPES = "activityTypes";
    @SearchParamDefinition(name="Basic-observationTypes", path="Basic.observationTypes")
    public static final String SP_OBSERVATIONTYPES = "observationTypes";
    @SearchParamDefinition(name="Basic-latestOnly", path="Basic.latestOnly")
    public static final String SP_LATESTONLY = "latestOnly";
    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";
    /**
     * The code element gets the same CodeableConcept sub-parameters as practitionerRole.
     */
    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    /**
     * subject is the element that the citizen getter and setter read and write.
     */
    @SearchParamDefinition(name="Basic-subject", path="Basic.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name="Basic-created", path="Basic.created")
    public static final String SP_CREATED = "created";

    /* Standard search parameter IParams */
    public static final DateClientParam REPORTPERIOD = new DateClientParam(SP_REPORTPERIOD);
    /**
     * The client parameter class follows the element's datatype: dates use DateClientParam,
     * references use FhirReferenceClientParam, whole codeable concepts and booleans use
     * TokenClientParam, coding systems use UriClientParam, and plain strings use
     * StringClientParam.
     */
    public static final DateClientParam REPORTPERIOD_START = new DateClientParam(SP_REPORTPERIOD_START);
    public static final DateClientParam REPORTPERIOD_END = new DateClientParam(SP_REPORTPERIOD_END);
    /**
     * performer is a reference, and the setters below let it point at a practitioner, a citizen or
     * a related person.
     */
    public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam(SP_PERFORMER);
    public static final TokenClientParam PRACTITIONERROLE = new TokenClientParam(SP_PRACTITIONERROLE);
    public static final TokenClientParam PRACTITIONERROLE_CODING = new TokenClientParam(SP_PRACTITIONERROLE_CODING);
    public static final UriClientParam PRACTITIONERROLE_CODING_SYSTEM = new UriClientParam(SP_PRACTITIONERROLE_CODING_SYSTEM);
    public static final StringClientParam PRACTITIONERROLE_CODING_VERSION = new StringClientParam(SP_PRACTITIONERROLE_CODING_VERSION);
    /**
     * Coding code, version and display are searched as plain strings here, not as tokens, while
     * userSelected is a token.
     */
    public static final StringClientParam PRACTITIONERROLE_CODING_CODE = new StringClientParam(SP_PRACTITIONERROLE_CODING_CODE);
    public static final StringClientParam PRACTITIONERROLE_CODING_DISPLAY = new StringClientParam(SP_PRACTITIONERROLE_CODING_DISPLAY);
    public static final TokenClientParam PRACTITIONERROLE_CODING_USERSELECTED = new TokenClientParam(SP_PRACTITIONERROLE_CODING_USERSELECTED);
    public static final StringClientParam PRACTITIONERROLE_TEXT = new StringClientParam(SP_PRACTITIONERROLE_TEXT);
    public static final FhirReferenceClientParam PRACTITIONERLOGINORGANIZATION = new FhirReferenceClientParam(SP_PRACTITIONERLOGINORGANIZATION);
    public static final StringClientParam PURPOSE = new StringClientParam(SP_PURPOSE);
    public static final FhirReferenceClientParam CASE = new FhirReferenceClientParam(SP_CASE);
    /**
     * The boolean flags isExternalCommunication and latestOnly are searched as tokens.
     */
    public static final TokenClientParam ISEXTERNALCOMMUNICATION = new TokenClientParam(SP_ISEXTERNALCOMMUNICATION);
    public static final StringClientParam CATEGORIES = new StringClientParam(SP_CATEGORIES);
    public static final StringClientParam ACTIVITYTYPES = new StringClientParam(SP_ACTIVITYTYPES);
    public static final StringClientParam OBSERVATIONTYPES = new StringClientParam(SP_OBSERVATIONTYPES);
    public static final TokenClientParam LATESTONLY = new TokenClientParam(SP_LATESTONLY);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    public static final DateClientParam CREATED = new DateClientParam(SP_CREATED);

    /* Include IncludeParams */
    public static final Include INCLUDE_PERFORMER = new Include("Basic:" + SP_PERFORMER);
    /**
     * Include strings are "Basic:" plus the parameter name, e.g. "Basic:performer"; only the four
     * reference elements (performer, login organization, case and subject) have one.
     */
    public static final Include INCLUDE_PRACTITIONERLOGINORGANIZATION = new Include("Basic:" + SP_PRACTITIONERLOGINORGANIZATION);
    public static final Include INCLUDE_CASE = new Include("Basic:" + SP_CASE);
    public static final Include INCLUDE_SUBJECT = new Include("Basic:" + SP_SUBJECT);


    /**
     * Passing null makes the other constructor create an empty FHIR object, so the new wrapper
     * starts with no data except its profile.
     */
    public RecordAccessUsage() {
        this(null);
    }

    public RecordAccessUsage(RecordAccessUsageFHIR fhir) {
        // The FHIR object must be set by super before registerProfile runs, because
        // registerProfile reads its meta.
        super(fhir != null ? fhir : new RecordAccessUsageFHIR());
        registerProfile();
    }

    /**
     * Worked cases: with no profiles, this profile is added; with profiles [A, this profile],
     * nothing changes and no duplicate is added; with profiles [A] alone, an IllegalStateException
     * names the list. Wrapping an existing resource of another profile therefore fails in the
     * constructor.
     */
    private void registerProfile() {
        // Add this resource's profile if none is set; otherwise it must be among the existing profiles
        List<String> profiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<RecordAccessUsage> getReference() {
        // The reference is built from this wrapper, so its type argument ties it to
        // RecordAccessUsage.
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
    
    public Period getReportPeriod() {
        // A new Period wrapper is made around the stored value on each call.
        return new Period(fhir._getReportPeriod());
    }

    public RecordAccessUsage setReportPeriod(Period theValue) {
        // null clears the report period; otherwise the Period's underlying HAPI datatype is
        // stored.
        this.fhir._setReportPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public com.privivio.cura.services.api.resources.wrapper.common.Reference getPerformer() {
        // Returned as a raw Reference because performer may point at any of several resource
        // types.
        return new Reference(this.fhir._getPerformer());
    }

    /**
     * All four performer setters store the value the same way; the type argument only limits, at
     * compile time, what kind of reference a caller can pass.
     */
    public RecordAccessUsage setPerformerAsPractitioner(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraPractitioner> performer) {
        this.fhir._setPerformer(performer == null ? null : performer.getBaseDt());
        return this;
    }

    public RecordAccessUsage setPerformerAsCitizen(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraCitizen> performer) {
        this.fhir._setPerformer(performer == null ? null : performer.getBaseDt());
        return this;
    }

    public RecordAccessUsage setPerformerAsRelatedPerson(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraRelatedPerson> performer) {
        this.fhir._setPerformer(performer == null ? null : performer.getBaseDt());
        return this;
    }

    /**
     * The untyped setter accepts a reference of any target type.
     */
    public RecordAccessUsage setPerformer(com.privivio.cura.services.api.resources.wrapper.common.Reference performer) {
        this.fhir._setPerformer(performer == null ? null : performer.getBaseDt());
        return this;
    }

    public CodeableConceptDt getPractitionerRole() {
        // The HAPI CodeableConceptDt is handed out directly, not wrapped or copied here.
        return this.fhir._getPractitionerRole();
    }

    public RecordAccessUsage setPractitionerRole(CodeableConceptDt practitionerRole) {
        this.fhir._setPractitionerRole(practitionerRole);
        return this;
    }

    public com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraOrganization> getPractitionerLoginOrganization() {
        // A new Reference wrapper, typed to organizations, is made around the stored value on each
        // call.
        return new Reference<CuraOrganization>(this.fhir._getPractitionerLoginOrganization());
    }

    public RecordAccessUsage setPractitionerLoginOrganization(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraOrganization> practitionerLoginOrganization) {
        this.fhir._setPractitionerLoginOrganization(practitionerLoginOrganization == null ? null : practitionerLoginOrganization.getBaseDt());
        return this;
    }

    public String getPurpose() {
        // Unwraps the StringDt that the FHIR object returns.
        return this.fhir._getPurpose().getValue();
    }

    public RecordAccessUsage setPurpose(String purpose) {
        // null clears purpose; any other string, empty included, is wrapped in a new StringDt.
        this.fhir._setPurpose(purpose == null ? null : new StringDt(purpose));
        return this;
    }

    public com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraCase> getCase() {
        return new Reference<CuraCase>(this.fhir._getCase());
    }

    /**
     * The parameter is named curaCase because case is a reserved word in Java.
     */
    public RecordAccessUsage setCase(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraCase> curaCase) {
        this.fhir._setCase(curaCase == null ? null : curaCase.getBaseDt());
        return this;
    }

    public Boolean getIsExternalCommunication() {
        // Unwraps the BooleanDt to a boxed Boolean.
        return this.fhir._getIsExternalCommunication().getValue();
    }

    public RecordAccessUsage setIsExternalCommunication(Boolean isExternalCommunication) {
        this.fhir._setIsExternalCommunication(isExternalCommunication == null ? null : new BooleanDt(isExternalCommunication));
        return this;
    }

    /**
     * Copies the values into a new list in the same order, keeping null entries as null, e.g.
     * [StringDt("a"), null] becomes ["a", null]. The result is unmodifiable, so callers change
     * categories through setCategories or addCategories.
     */
    public List<String> getCategories() {
        List<StringDt> stringDtList = this.fhir._getCategories();
        List<String> stringList = new ArrayList<>();
        for (StringDt stringDt : stringDtList) {
            stringList.add(stringDt == null ? null : stringDt.getValue());
        }
        return Collections.unmodifiableList(stringList);
    }

    /**
     * null passes null to the FHIR object; otherwise each string becomes a StringDt in the same
     * order, nulls stay null, and an empty list yields an empty StringDt list.
     */
    public RecordAccessUsage setCategories(List<String> curaList) {
        if (curaList == null) {
            this.fhir._setCategories(null);
        } else {
            List<StringDt> stringDtList = new ArrayList<>();
            for (String cura : curaList) {
                stringDtList.add(cura == null ? null : new StringDt(cura));
            }
            this.fhir._setCategories(stringDtList);
        }
        return this;
    }

    public RecordAccessUsage addCategories(String curaObj) {
        // Appends to the list that _getCategories returns, unlike getCategories, which works on a
        // copy.
        fhir._getCategories().add(curaObj == null ? null : new StringDt(curaObj));
        return this;
    }

    /**
     * Same copying rules as getCategories: order and null entries are kept, and the returned list
     * is unmodifiable.
     */
    public List<String> getActivityTypes() {
        List<StringDt> stringDtList = this.fhir._getActivityTypes();
        List<String> stringList = new ArrayList<>();
        for (StringDt stringDt : stringDtList) {
            stringList.add(stringDt == null ? null : stringDt.getValue());
        }
        return Collections.unmodifiableList(stringList);
    }

    /**
     * Same conversion as setCategories: null is passed through, and each string is wrapped in
     * order.
     */
    public RecordAccessUsage setActivityTypes(List<String> curaList) {
        if (curaList == null) {
            this.fhir._setActivityTypes(null);
        } else {
            List<StringDt> stringDtList = new ArrayList<>();
            for (String cura : curaList) {
                stringDtList.add(cura == null ? null : new StringDt(cura));
            }
            this.fhir._setActivityTypes(stringDtList);
        }
        return this;
    }

    public RecordAccessUsage addActivityTypes(String curaObj) {
        // Appends to the list that _getActivityTypes returns, not to a copy.
        fhir._getActivityTypes().add(curaObj == null ? null : new StringDt(curaObj));
        return this;
    }

    /**
     * Same copying rules as getCategories, for observation types.
     */
    public List<String> getObservationTypes() {
        List<StringDt> stringDtList = this.fhir._getObservationTypes();
        List<String> stringList = new ArrayList<>();
        for (StringDt stringDt : stringDtList) {
            stringList.add(stringDt == null ? null : stringDt.getValue());
        }
        return Collections.unmodifiableList(stringList);
    }

    /**
     * Same conversion as setCategories, for observation types.
     */
    public RecordAccessUsage setObservationTypes(List<String> curaList) {
        if (curaList == null) {
            this.fhir._setObservationTypes(null);
        } else {
            List<StringDt> stringDtList = new ArrayList<>();
            for (String cura : curaList) {
                stringDtList.add(cura == null ? null : new StringDt(cura));
            }
            this.fhir._setObservationTypes(stringDtList);
        }
        return this;
    }

    public RecordAccessUsage addObservationTypes(String curaObj) {
        // Appends to the list that _getObservationTypes returns, not to a copy.
        fhir._getObservationTypes().add(curaObj == null ? null : new StringDt(curaObj));
        return this;
    }

    public Boolean getLatestOnly() {
        // Unwraps the BooleanDt to a boxed Boolean.
        return this.fhir._getLatestOnly().getValue();
    }

    public RecordAccessUsage setLatestOnly(Boolean latestOnly) {
        // null clears the flag; otherwise the value is wrapped in a new BooleanDt.
        this.fhir._setLatestOnly(latestOnly == null ? null : new BooleanDt(latestOnly));
        return this;
    }

    public CodeableConceptDt getCode() {
        // The code concept is returned directly as the HAPI type.
        return this.fhir._getCode();
    }

    public Reference<CuraCitizen> getCitizen() {
        // The citizen accessors map onto the FHIR subject element, which is also the element
        // searched by SP_SUBJECT.
        return new Reference<>(this.fhir._getSubject());
    }

    public RecordAccessUsage setCitizen(Reference<CuraCitizen> citizen) {
        // null clears subject; otherwise the reference's underlying HAPI datatype is stored.
        this.fhir._setSubject(citizen == null ? null : citizen.getBaseDt());
        return this;
    }

    public Date getCreated() {
        // Unwraps the DateDt to a java.util.Date.
        return this.fhir._getCreated().getValue();
    }

    public RecordAccessUsage setCreated(Date created) {
        // A HAPI DateDt holds a date at day precision by default, so the time part of the given
        // Date may not be kept.
        this.fhir._setCreated(created == null ? null : new DateDt(created));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the FHIR object, which resolves the search parameter name against its own
        // elements.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by all instances and null until the first getClientParamMap call builds it.
     */
    private static Map<String, IParam> clientParamMap = null;

    private static void initClientParamMap() {
        // A new HashMap is built and then filled while getClientParamMap holds the class lock.
        clientParamMap = new HashMap<>();
        // "_id" maps to the inherited RES_ID; each of the 30 SP_ names then maps to its matching
        // client parameter, 31 entries in all. A new SP_ constant also needs a put here, or a
        // lookup by its name returns null.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_REPORTPERIOD, REPORTPERIOD);
        clientParamMap.put(SP_REPORTPERIOD_START, REPORTPERIOD_START);
        clientParamMap.put(SP_REPORTPERIOD_END, REPORTPERIOD_END);
        clientParamMap.put(SP_PERFORMER, PERFORMER);
        clientParamMap.put(SP_PRACTITIONERROLE, PRACTITIONERROLE);
        clientParamMap.put(SP_PRACTITIONERROLE_CODING, PRACTITIONERROLE_CODING);
        clientParamMap.put(SP_PRACTITIONERROLE_CODING_SYSTEM, PRACTITIONERROLE_CODING_SYSTEM);
        clientParamMap.put(SP_PRACTITIONERROLE_CODING_VERSION, PRACTITIONERROLE_CODING_VERSION);
        clientParamMap.put(SP_PRACTITIONERROLE_CODING_CODE, PRACTITIONERROLE_CODING_CODE);
        clientParamMap.put(SP_PRACTITIONERROLE_CODING_DISPLAY, PRACTITIONERROLE_CODING_DISPLAY);
        clientParamMap.put(SP_PRACTITIONERROLE_CODING_USERSELECTED, PRACTITIONERROLE_CODING_USERSELECTED);
        clientParamMap.put(SP_PRACTITIONERROLE_TEXT, PRACTITIONERROLE_TEXT);
        clientParamMap.put(SP_PRACTITIONERLOGINORGANIZATION, PRACTITIONERLOGINORGANIZATION);
        clientParamMap.put(SP_PURPOSE, PURPOSE);
        clientParamMap.put(SP_CASE, CASE);
        clientParamMap.put(SP_ISEXTERNALCOMMUNICATION, ISEXTERNALCOMMUNICATION);
        clientParamMap.put(SP_CATEGORIES, CATEGORIES);
        clientParamMap.put(SP_ACTIVITYTYPES, ACTIVITYTYPES);
        clientParamMap.put(SP_OBSERVATIONTYPES, OBSERVATIONTYPES);
        clientParamMap.put(SP_LATESTONLY, LATESTONLY);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_CREATED, CREATED);
    }

    /**
     * synchronized so that concurrent first calls do not build the map twice or read it
     * half-filled; each call returns a read-only view of the same map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Example: "reportPeriod.start" yields REPORTPERIOD_START, while a name that is not in the
        // map yields null from the HashMap lookup.
        return this.getClientParamMap().get(searchParam);
    }
}
