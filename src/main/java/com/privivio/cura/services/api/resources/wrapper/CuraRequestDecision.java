/*
 * Wraps a CuraRequestDecisionFHIR resource, stored as the base FHIR type Basic, behind typed
 * getters and fluent setters that convert between the wrapper's Java types (Date, value-set enums,
 * Reference, CuraTimestamp, CuraUnfinished) and the resource's HAPI datatypes. Construction always
 * leaves the wrapped resource carrying this class's profile URI, or fails if a different set of
 * profiles is already present. Each setter writes straight into the shared `fhir` resource and
 * returns `this` so calls can be chained. A second, static part declares the search parameters and
 * typed client parameters for querying these resources, and builds a lookup map from parameter
 * name to client parameter on first use.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraRequestDecisionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.RequestDecisionStatusValueSet;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Newly defined resource wrapper for CuraRequestDecisionFHIR
 */
@SuppressWarnings("unused")
public class CuraRequestDecision extends FhirWrapper<CuraRequestDecisionFHIR> implements SupportsCuraUnfinished {

    public static final String VS_TYPE = "http://curafhir.dk/vs/requestDecision-valueSet";
    public static final String VS_STATUS = "http://curafhir.dk/vs/requestDecisionStatus-valueSet";

    //----------FHIR STUFF-----------------
    public static final String FHIR_NAME = "Basic";
    /**
     * Identifier this wrapper reports through getFhirId; the resource itself is serialized under
     * FHIR_NAME, which is why every search-parameter name and include below carries the "Basic"
     * prefix.
     */
    public static final String FHIR_ID = "CuraRequestDecision";
    /**
     * Profile URI that registerProfile adds to, or requires in, the resource's meta.profile list.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestDecision";

    /**
     * Field names as plain strings, one per property handled by the getters and setters below;
     * FIELD_CODE has a getter but no setter in this class.
     */
    public static final String FIELD_DATECHANGED = "dateChanged";
    public static final String FIELD_DECISIONTIMESTAMP = "decisionTimestamp";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_SERVICE = "service";
    public static final String FIELD_NOTGRANTEDSERVICE = "notGrantedService";
    public static final String FIELD_CASETYPE = "caseType";
    public static final String FIELD_CITIZEN = "citizen";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CREATED = "created";

    /**
     * Creates a wrapper around a fresh, empty resource; the null is turned into a new
     * CuraRequestDecisionFHIR by the other constructor.
     */
    public CuraRequestDecision() {
        this(null);
    }

    /**
     * Use empty constructor for new objects.
     * @param curaRequestDecisionFHIR the resource to wrap, or null for a new one
     */
    public CuraRequestDecision(CuraRequestDecisionFHIR curaRequestDecisionFHIR) {
        // A null argument is replaced before it reaches the superclass, so `this.fhir` is non-null
        // in every method below; registerProfile must run after super because it reads
        // `this.fhir`.
        super(curaRequestDecisionFHIR == null ? new CuraRequestDecisionFHIR() : curaRequestDecisionFHIR);
        registerProfile();
    }

    /**
     * Makes sure the resource's profiles fit this wrapper: with no profiles it adds FHIR_PROFILE;
     * with some, it requires FHIR_PROFILE to be among them. Example: a resource whose meta lists
     * only one other profile URI makes the constructor throw IllegalStateException, naming that
     * list, while one listing both that URI and FHIR_PROFILE is accepted unchanged.
     */
    private void registerProfile() {
        // Profile entries are mapped to their string values, so the contains check below compares
        // URIs as text rather than datatype objects.
        var profiles= this.fhir.getMeta().getProfile()
                .stream().map(p->p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            this.fhir.getMeta().addProfile(this.getFhirProfile());
        } else {
            if (!profiles.contains(this.getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * Builds a reference that points at this wrapper, for use in fields such as another resource's
     * subject or service list.
     */
    public Reference<CuraRequestDecision> getReference() {
        return new Reference<>(this);
    }

    public String getFhirName() {
        return FHIR_NAME;
    }

    public String getFhirId() {
        return FHIR_ID;
    }

    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    //---------- Getters and Setters ---------

    public Date getDateChanged() {
        // Returns the java.util.Date held by the DateTimeDt, so the datatype's precision and time
        // zone are not carried through to the caller.
        return this.fhir._getDateChanged().getValue();
    }

    public CuraRequestDecision setDateChanged(Date theValue) {
        // Passing null clears dateChanged; otherwise the Date is stored as a date-time, unlike
        // created, which is stored as a date only.
        this.fhir._setDateChanged(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public CuraTimestamp getDecisionTimestamp() {
        // Wraps whatever datatype the resource holds in a new CuraTimestamp on every call, so
        // changes to the returned object reach the resource only if CuraTimestamp writes through
        // to that datatype.
        return new CuraTimestamp(this.fhir._getDecisionTimestamp());
    }

    public CuraRequestDecision setDecisionTimestamp(CuraTimestamp theValue) {
        // Stores the timestamp's underlying datatype, not a copy made here; null clears the field.
        this.fhir._setDecisionTimestamp(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Each call builds a new CuraUnfinished around the resource's current unfinished element.
     */
    public CuraUnfinished getUnfinished() {
        return new CuraUnfinished(this.fhir._getUnfinished());
    }

    public CuraRequestDecision setUnfinished(CuraUnfinished theValue) {
        this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * An empty bound code means no type has been set, and the method returns null instead of
     * asking the code for its enum value.
     */
    public RequestDecisionTypeValueSet getType() {
        if (this.fhir._getType().isEmpty()) {
            return null;
        }
        return this.fhir._getType().getValueAsEnum();
    }

    public CuraRequestDecision setType(RequestDecisionTypeValueSet theValue) {
        // Wraps the enum in a BoundCodeDt tied to the value set's binder, so the stored code and
        // the enum can be converted back and forth by getType; null clears the type.
        this.fhir._setType(theValue == null ? null : new BoundCodeDt<>(RequestDecisionTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    public String getReason() {
        // Returns the raw string from the StringDt, which is null when no reason has been set.
        return this.fhir._getReason().getValue();
    }

    public CuraRequestDecision setReason(String theValue) {
        this.fhir._setReason(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Builds a fresh list with one new Reference per stored ResourceReferenceDt, keeping null
     * entries as null and the original order. Example: stored entries [r1, null, r2] give
     * [Reference(r1), null, Reference(r2)]. The result is unmodifiable, so callers change the
     * services through setServices or addService.
     */
    public List<Reference<CuraGrantedProcedureRequest>> getServices() {
        List<ResourceReferenceDt> l = this.fhir._getService();
        List<Reference<CuraGrantedProcedureRequest>> outList = new ArrayList<>();
        for (ResourceReferenceDt value : l) {
            outList.add(value == null ? null : new Reference<>(value));
        }
        return Collections.unmodifiableList(outList);
    }

    /**
     * Null clears the service field; any other list, even an empty one, replaces it with a new
     * list of the references' underlying datatypes, keeping null entries as null.
     */
    public CuraRequestDecision setServices(List<Reference<CuraGrantedProcedureRequest>> curaList) {
        if (curaList == null) {
            this.fhir._setService(null);
            return this;
        }
        List<ResourceReferenceDt> outList = new ArrayList<>();
        for (Reference<CuraGrantedProcedureRequest> value : curaList) {
            outList.add( value == null ? null : value.getBaseDt());
        }
        this.fhir._setService(outList);
        return this;
    }

    /**
     * Appends to the list returned by _getService instead of rebuilding it, so earlier entries
     * stay in place; a null argument adds a null entry.
     */
    public CuraRequestDecision addService(Reference<CuraGrantedProcedureRequest> curaObj) {
        this.fhir._getService().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Copies the stored concepts into an unmodifiable list; the list itself cannot be changed, but
     * its elements are the same CodeableConceptDt objects as the resource's, so editing one edits
     * the resource.
     */
    public List<CodeableConceptDt> getNotGrantedServices() {
        List<CodeableConceptDt> l = this.fhir._getNotGrantedService();
        List<CodeableConceptDt> outList = new ArrayList<>();
        for (CodeableConceptDt value : l) {
            outList.add( value == null ? null : value);
        }
        return Collections.unmodifiableList(outList);
    }

    /**
     * Null clears notGrantedService; otherwise the given concepts are put into a new list in the
     * same order, with the same objects and nulls kept as they are.
     */
    public CuraRequestDecision setNotGrantedServices(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            this.fhir._setNotGrantedService(null);
            return this;
        }
        List<CodeableConceptDt> outList = new ArrayList<>();
        for (CodeableConceptDt value : curaList) {
            outList.add( value == null ? null : value);
        }
        this.fhir._setNotGrantedService(outList);
        return this;
    }

    /**
     * Appends the concept as given, null included, to the list returned by _getNotGrantedService.
     */
    public CuraRequestDecision addNotGrantedService(CodeableConceptDt curaObj) {
        this.fhir._getNotGrantedService().add(curaObj);
        return this;
    }

    /**
     * Creates an empty concept, appends it through the overload above, and returns that same
     * object so the caller can fill in codings and text after adding it.
     */
    public CodeableConceptDt addNotGrantedService() {
        CodeableConceptDt newCodeableConceptDt = new CodeableConceptDt();
        this.addNotGrantedService(newCodeableConceptDt);
        return newCodeableConceptDt;
    }

    public CodeableConceptDt getCaseType() {
        // Returns the resource's own CodeableConceptDt, not a wrapper, so changes to it are
        // changes to the stored case type.
        return this.fhir._getCaseType();
    }

    public CuraRequestDecision setCaseType(CodeableConceptDt theValue) {
        this.fhir._setCaseType(theValue);
        return this;
    }

    public Reference<CuraCitizen> getCitizen() {
        // Always returns a new Reference wrapping the resource's citizen element, even when no
        // citizen has been set.
        return new Reference<>(this.fhir._getCitizen());
    }

    public CuraRequestDecision setCitizen(Reference<CuraCitizen> theValue) {
        this.fhir._setCitizen(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Same empty check as getType: an unset status yields null.
     */
    public RequestDecisionStatusValueSet getStatus() {
        if (this.fhir._getStatus().isEmpty()) {
            return null;
        }
        return this.fhir._getStatus().getValueAsEnum();
    }

    public CuraRequestDecision setStatus(RequestDecisionStatusValueSet theValue) {
        // Status codes are bound to their own value set's binder, separate from the one used for
        // type.
        this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(RequestDecisionStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    public CodeableConceptDt getCode() {
        // Returns the stored CodeableConceptDt directly; there is no matching setter in this
        // class, so the code is changed by editing the returned object.
        return this.fhir._getCode();
    }

    public Reference getSubject() {
        // Raw Reference because the subject may point to different resource types; the typed
        // setters below all write the same field.
        return new Reference(this.fhir._getSubject());
    }

    public CuraRequestDecision setSubjectAsCase(Reference<CuraCase> theValue) {
        // Typed for a case reference only at compile time; it writes the same subject field as
        // setSubjectAsRequestTask and setSubject, so whichever is called last decides the subject.
        this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Same field as setSubjectAsCase; the type parameter only limits what callers may pass.
     */
    public CuraRequestDecision setSubjectAsRequestTask(Reference<CuraRequestTask> theValue) {
        this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraRequestDecision setSubject(Reference theValue) {
        // Untyped counterpart of the two setters above, for callers that hold a Reference of
        // unknown target type.
        this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getCreated() {
        // Returns the Date held by the DateDt, which carries only the date part set through
        // setCreated.
        return this.fhir._getCreated().getValue();
    }

    public CuraRequestDecision setCreated(Date theValue) {
        // Stored as a DateDt, a date without time of day, unlike dateChanged; null clears the
        // field.
        this.fhir._setCreated(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the resource, which finds the values for a search-parameter name such as
        // SP_CASETYPE_CODING_CODE.
        return this.fhir.getFieldValuesForSearchParam(searchParam);
    }

    //---------- SearchParams ----------------
    @SearchParamDefinition(name = "Basic-caseType", path = "Basic.caseType")
    public static final String SP_CASETYPE = "caseType";
    /**
     * Each constant is a search-parameter name with its HAPI SearchParamDefinition, whose path is
     * the element it searches in the Basic resource. The names also key the client parameters and
     * the lookup map further down.
     */
    @SearchParamDefinition(name = "Basic-caseType-coding", path = "Basic.caseType.coding")
    public static final String SP_CASETYPE_CODING = "caseType.coding";
    @SearchParamDefinition(name = "Basic-caseType-coding-code", path = "Basic.caseType.coding.code")
    public static final String SP_CASETYPE_CODING_CODE = "caseType.coding.code";
    @SearchParamDefinition(name = "Basic-caseType-coding-display", path = "Basic.caseType.coding.display")
    public static final String SP_CASETYPE_CODING_DISPLAY = "caseType.coding.display";
    @SearchParamDefinition(name = "Basic-caseType-coding-system", path = "Basic.caseType.coding.system")
    public static final String SP_CASETYPE_CODING_SYSTEM = "caseType.coding.system";
    @SearchParamDefinition(name = "Basic-caseType-coding-userSelected", path = "Basic.caseType.coding.userSelected")
    public static final String SP_CASETYPE_CODING_USERSELECTED = "caseType.coding.userSelected";
    @SearchParamDefinition(name = "Basic-caseType-coding-version", path = "Basic.caseType.coding.version")
    public static final String SP_CASETYPE_CODING_VERSION = "caseType.coding.version";
    @SearchParamDefinition(name = "Basic-caseType-text", path = "Basic.caseType.text")
    public static final String SP_CASETYPE_TEXT = "caseType.text";
    @SearchParamDefinition(name = "Basic-citizen", path = "Basic.citizen")
    public static final String SP_CITIZEN = "citizen";
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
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
    @SearchParamDefinition(name = "Basic-created", path = "Basic.created")
    public static final String SP_CREATED = "created";
    @SearchParamDefinition(name = "Basic-dateChanged", path = "Basic.dateChanged")
    public static final String SP_DATECHANGED = "dateChanged";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-instant", path = "Basic.decisionTimestamp.instant")
    public static final String SP_DECISIONTIMESTAMP_INSTANT = "decisionTimestamp.instant";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-organization", path = "Basic.decisionTimestamp.organization")
    public static final String SP_DECISIONTIMESTAMP_ORGANIZATION = "decisionTimestamp.organization";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-practitioner", path = "Basic.decisionTimestamp.practitioner")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONER = "decisionTimestamp.practitioner";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-practitionerRole", path = "Basic.decisionTimestamp.practitionerRole")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE = "decisionTimestamp.practitionerRole";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-practitionerRole-code", path = "Basic.decisionTimestamp.practitionerRole.code")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_CODE = "decisionTimestamp.practitionerRole.code";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-practitionerRole-display", path = "Basic.decisionTimestamp.practitionerRole.display")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY = "decisionTimestamp.practitionerRole.display";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-practitionerRole-system", path = "Basic.decisionTimestamp.practitionerRole.system")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM = "decisionTimestamp.practitionerRole.system";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-practitionerRole-userSelected", path = "Basic.decisionTimestamp.practitionerRole.userSelected")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED = "decisionTimestamp.practitionerRole.userSelected";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-practitionerRole-version", path = "Basic.decisionTimestamp.practitionerRole.version")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION = "decisionTimestamp.practitionerRole.version";
    @SearchParamDefinition(name = "Basic-decisionTimestamp-user", path = "Basic.decisionTimestamp.user")
    public static final String SP_DECISIONTIMESTAMP_USER = "decisionTimestamp.user";
    @SearchParamDefinition(name = "Basic-notGrantedService", path = "Basic.notGrantedService")
    public static final String SP_NOTGRANTEDSERVICE = "notGrantedService";
    @SearchParamDefinition(name = "Basic-notGrantedService-coding", path = "Basic.notGrantedService.coding")
    public static final String SP_NOTGRANTEDSERVICE_CODING = "notGrantedService.coding";
    @SearchParamDefinition(name = "Basic-notGrantedService-coding-code", path = "Basic.notGrantedService.coding.code")
    public static final String SP_NOTGRANTEDSERVICE_CODING_CODE = "notGrantedService.coding.code";
    @SearchParamDefinition(name = "Basic-notGrantedService-coding-display", path = "Basic.notGrantedService.coding.display")
    public static final String SP_NOTGRANTEDSERVICE_CODING_DISPLAY = "notGrantedService.coding.display";
    @SearchParamDefinition(name = "Basic-notGrantedService-coding-system", path = "Basic.notGrantedService.coding.system")
    public static final String SP_NOTGRANTEDSERVICE_CODING_SYSTEM = "notGrantedService.coding.system";
    @SearchParamDefinition(name = "Basic-notGrantedService-coding-userSelected", path = "Basic.notGrantedService.coding.userSelected")
    public static final String SP_NOTGRANTEDSERVICE_CODING_USERSELECTED = "notGrantedService.coding.userSelected";
    @SearchParamDefinition(name = "Basic-notGrantedService-coding-version", path = "Basic.notGrantedService.coding.version")
    public static final String SP_NOTGRANTEDSERVICE_CODING_VERSION = "notGrantedService.coding.version";
    @SearchParamDefinition(name = "Basic-notGrantedService-text", path = "Basic.notGrantedService.text")
    public static final String SP_NOTGRANTEDSERVICE_TEXT = "notGrantedService.text";
    @SearchParamDefinition(name = "Basic-reason", path = "Basic.reason")
    public static final String SP_REASON = "reason";
    @SearchParamDefinition(name = "Basic-service", path = "Basic.service")
    public static final String SP_SERVICE = "service";
    @SearchParamDefinition(name = "Basic-status", path = "Basic.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "Basic-type", path = "Basic.type")
    public static final String SP_TYPE = "type";
    /**
     * Parameters under unfinished search the resource's unfinished element by date and by
     * practitioner.
     */
    @SearchParamDefinition(name = "Basic-unfinished-date", path = "Basic.unfinished.date")
    public static final String SP_UNFINISHED_DATE = "unfinished.date";
    @SearchParamDefinition(name = "Basic-unfinished-practitioner", path = "Basic.unfinished.practitioner")
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

    //---------------- ICriteria support -------------------

    private static Map<String, IParam> clientParamMap;
    /**
     * Typed client parameters for building queries, each built from its search-parameter name; the
     * class (date, token, string, URI or reference) decides which conditions a query can apply.
     * The lookup map is keyed by these same names.
     */
    public static final DateClientParam DATECHANGED = new DateClientParam(SP_DATECHANGED);
    public static final DateClientParam DECISIONTIMESTAMP_INSTANT = new DateClientParam(SP_DECISIONTIMESTAMP_INSTANT);
    public static final FhirReferenceClientParam DECISIONTIMESTAMP_PRACTITIONER = new FhirReferenceClientParam(SP_DECISIONTIMESTAMP_PRACTITIONER);
    public static final FhirReferenceClientParam DECISIONTIMESTAMP_USER = new FhirReferenceClientParam(SP_DECISIONTIMESTAMP_USER);
    public static final TokenClientParam DECISIONTIMESTAMP_PRACTITIONERROLE = new TokenClientParam(SP_DECISIONTIMESTAMP_PRACTITIONERROLE);
    public static final UriClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM = new UriClientParam(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM);
    public static final StringClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION = new StringClientParam(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION);
    public static final StringClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_CODE = new StringClientParam(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_CODE);
    public static final StringClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY = new StringClientParam(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY);
    public static final TokenClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED = new TokenClientParam(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED);
    public static final FhirReferenceClientParam DECISIONTIMESTAMP_ORGANIZATION = new FhirReferenceClientParam(SP_DECISIONTIMESTAMP_ORGANIZATION);
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
    public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);
    public static final StringClientParam REASON = new StringClientParam(SP_REASON);
    public static final FhirReferenceClientParam SERVICE = new FhirReferenceClientParam(SP_SERVICE);
    public static final TokenClientParam NOTGRANTEDSERVICE = new TokenClientParam(SP_NOTGRANTEDSERVICE);
    public static final TokenClientParam NOTGRANTEDSERVICE_CODING = new TokenClientParam(SP_NOTGRANTEDSERVICE_CODING);
    public static final UriClientParam NOTGRANTEDSERVICE_CODING_SYSTEM = new UriClientParam(SP_NOTGRANTEDSERVICE_CODING_SYSTEM);
    public static final StringClientParam NOTGRANTEDSERVICE_CODING_VERSION = new StringClientParam(SP_NOTGRANTEDSERVICE_CODING_VERSION);
    public static final StringClientParam NOTGRANTEDSERVICE_CODING_CODE = new StringClientParam(SP_NOTGRANTEDSERVICE_CODING_CODE);
    public static final StringClientParam NOTGRANTEDSERVICE_CODING_DISPLAY = new StringClientParam(SP_NOTGRANTEDSERVICE_CODING_DISPLAY);
    public static final TokenClientParam NOTGRANTEDSERVICE_CODING_USERSELECTED = new TokenClientParam(SP_NOTGRANTEDSERVICE_CODING_USERSELECTED);
    public static final StringClientParam NOTGRANTEDSERVICE_TEXT = new StringClientParam(SP_NOTGRANTEDSERVICE_TEXT);
    public static final TokenClientParam CASETYPE = new TokenClientParam(SP_CASETYPE);
    public static final TokenClientParam CASETYPE_CODING = new TokenClientParam(SP_CASETYPE_CODING);
    public static final UriClientParam CASETYPE_CODING_SYSTEM = new UriClientParam(SP_CASETYPE_CODING_SYSTEM);
    public static final StringClientParam CASETYPE_CODING_VERSION = new StringClientParam(SP_CASETYPE_CODING_VERSION);
    public static final StringClientParam CASETYPE_CODING_CODE = new StringClientParam(SP_CASETYPE_CODING_CODE);
    public static final StringClientParam CASETYPE_CODING_DISPLAY = new StringClientParam(SP_CASETYPE_CODING_DISPLAY);
    public static final TokenClientParam CASETYPE_CODING_USERSELECTED = new TokenClientParam(SP_CASETYPE_CODING_USERSELECTED);
    public static final StringClientParam CASETYPE_TEXT = new StringClientParam(SP_CASETYPE_TEXT);
    public static final FhirReferenceClientParam CITIZEN = new FhirReferenceClientParam(SP_CITIZEN);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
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

    /**
     * Include specs in "Basic:" plus search-parameter form, asking a search to return the
     * resources these reference parameters point to along with the matching decisions.
     */
    public static final Include INCLUDE_DECISIONTIMESTAMP_PRACTITIONER = new Include("Basic:" + SP_DECISIONTIMESTAMP_PRACTITIONER);
    public static final Include INCLUDE_DECISIONTIMESTAMP_USER = new Include("Basic:" + SP_DECISIONTIMESTAMP_USER);
    public static final Include INCLUDE_DECISIONTIMESTAMP_ORGANIZATION = new Include("Basic:" + SP_DECISIONTIMESTAMP_ORGANIZATION);
    /**
     * Written with the literal path "unfinished.practitioner" instead of being built from a
     * search-parameter constant like the other includes.
     */
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Basic:unfinished.practitioner");
    public static final Include INCLUDE_SERVICE = new Include("Basic:" + SP_SERVICE);
    public static final Include INCLUDE_CITIZEN = new Include("Basic:" + SP_CITIZEN);
    public static final Include INCLUDE_SUBJECT = new Include("Basic:" + SP_SUBJECT);

    /**
     * Fills the name-to-client-parameter map. It runs lazily from getClientParamMap rather than
     * during class initialization, so every static client-parameter field has already been set
     * when it is read; "_id" maps to the resource-id parameter shared through FhirWrapper.
     */
    private static void initClientParamMap() {
        // A new HashMap is assigned before it is filled, but only under the lock held by
        // getClientParamMap, so no caller receives the map while it is half built.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_DATECHANGED, DATECHANGED);
        clientParamMap.put(SP_DECISIONTIMESTAMP_INSTANT, DECISIONTIMESTAMP_INSTANT);
        clientParamMap.put(SP_DECISIONTIMESTAMP_PRACTITIONER, DECISIONTIMESTAMP_PRACTITIONER);
        clientParamMap.put(SP_DECISIONTIMESTAMP_USER, DECISIONTIMESTAMP_USER);
        clientParamMap.put(SP_DECISIONTIMESTAMP_PRACTITIONERROLE, DECISIONTIMESTAMP_PRACTITIONERROLE);
        clientParamMap.put(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM, DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM);
        clientParamMap.put(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION, DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION);
        clientParamMap.put(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_CODE, DECISIONTIMESTAMP_PRACTITIONERROLE_CODE);
        clientParamMap.put(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY, DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY);
        clientParamMap.put(SP_DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED, DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED);
        clientParamMap.put(SP_DECISIONTIMESTAMP_ORGANIZATION, DECISIONTIMESTAMP_ORGANIZATION);
        clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
        clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
        clientParamMap.put(SP_TYPE, TYPE);
        clientParamMap.put(SP_REASON, REASON);
        clientParamMap.put(SP_SERVICE, SERVICE);
        clientParamMap.put(SP_NOTGRANTEDSERVICE, NOTGRANTEDSERVICE);
        clientParamMap.put(SP_NOTGRANTEDSERVICE_CODING, NOTGRANTEDSERVICE_CODING);
        clientParamMap.put(SP_NOTGRANTEDSERVICE_CODING_SYSTEM, NOTGRANTEDSERVICE_CODING_SYSTEM);
        clientParamMap.put(SP_NOTGRANTEDSERVICE_CODING_VERSION, NOTGRANTEDSERVICE_CODING_VERSION);
        clientParamMap.put(SP_NOTGRANTEDSERVICE_CODING_CODE, NOTGRANTEDSERVICE_CODING_CODE);
        clientParamMap.put(SP_NOTGRANTEDSERVICE_CODING_DISPLAY, NOTGRANTEDSERVICE_CODING_DISPLAY);
        clientParamMap.put(SP_NOTGRANTEDSERVICE_CODING_USERSELECTED, NOTGRANTEDSERVICE_CODING_USERSELECTED);
        clientParamMap.put(SP_NOTGRANTEDSERVICE_TEXT, NOTGRANTEDSERVICE_TEXT);
        clientParamMap.put(SP_CASETYPE, CASETYPE);
        clientParamMap.put(SP_CASETYPE_CODING, CASETYPE_CODING);
        clientParamMap.put(SP_CASETYPE_CODING_SYSTEM, CASETYPE_CODING_SYSTEM);
        clientParamMap.put(SP_CASETYPE_CODING_VERSION, CASETYPE_CODING_VERSION);
        clientParamMap.put(SP_CASETYPE_CODING_CODE, CASETYPE_CODING_CODE);
        clientParamMap.put(SP_CASETYPE_CODING_DISPLAY, CASETYPE_CODING_DISPLAY);
        clientParamMap.put(SP_CASETYPE_CODING_USERSELECTED, CASETYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_CASETYPE_TEXT, CASETYPE_TEXT);
        clientParamMap.put(SP_CITIZEN, CITIZEN);
        clientParamMap.put(SP_STATUS, STATUS);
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
     * Synchronized so that two threads calling this the first time cannot both run
     * initClientParamMap; later calls find the map already built and skip the setup. Callers get
     * an unmodifiable view and cannot add or remove entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    public IParam getClientParam(String searchParam) {
        // Looks the name up in the shared map; a name with no entry, for example one not listed in
        // initClientParamMap, returns null.
        return getClientParamMap().get(searchParam);
    }
}
