/*
 * Wraps one HAPI FHIR DSTU2 social-assessment Condition resource (CuraBodySocialConditionFHIR) in
 * a typed Java API and lists the search parameters a client can query it by. The wrapper holds the
 * resource in the inherited `fhir` field: getters unwrap HAPI datatypes into Java values or
 * wrapper objects, and setters wrap them back and return `this` so calls can be chained. The
 * constructor checks or stamps the resource's meta profile before anything else touches it. The
 * static part pairs each search path string with a typed client parameter and gathers them into a
 * lazily built lookup map for `getClientParam`.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraBodySocialConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.SeverityWithDate;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor reads or writes the shared `fhir` resource directly, so two wrappers built around
 * the same resource object see each other's changes. The class implements SupportsCuraUnfinished
 * through getUnfinished and setUnfinished.
 */
public class CuraBodySocialCondition extends FhirWrapper<CuraBodySocialConditionFHIR> implements SupportsCuraUnfinished {
    /**
     * FHIR_ID names this resource kind within this code base, while FHIR_NAME is the standard FHIR
     * resource type it is stored as; getFhirId and getFhirName return them.
     */
    public static final String FHIR_ID = "CuraBodySocialCondition";
    public static final String FHIR_NAME = "Condition";
    /**
     * The FIELD_ constants are element names on the resource. They match the path segments used in
     * the search parameter definitions further down, except that the citizen accessors map to the
     * element named by FIELD_PATIENT.
     */
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_ASSERTEDDATE = "assertedDate";
    public static final String FIELD_PREVIOUSASSESSMENT = "previousAssessment";
    public static final String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
    public static final String FIELD_NOTEFROMCITIZEN = "noteFromCitizen";
    public static final String FIELD_NOTEFROMOTHERS = "noteFromOthers";
    public static final String FIELD_TARGETSEVERITY = "targetSeverity";
    /**
     * Value-set URL that the target severity coding is bound to. VS_SEVERITY holds the same URL,
     * so both severity elements draw their codes from one value set.
     */
    public static final String VS_TARGETSEVERITY = "http://curafhir.dk/vs/social-assessment-severity";
    public static final String FIELD_ASSESSMENTCATEGORY = "assessmentCategory";
    public static final String FIELD_SUBTHEMES = "subThemes";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    /**
     * Value-set URL for the verification status code, which getVerificationStatus reads back as
     * ConditionVerificationStatusEnum.
     */
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";
    public static final String FIELD_SEVERITY = "severity";
    public static final String VS_SEVERITY = "http://curafhir.dk/vs/social-assessment-severity";
    /**
     * Profile URL that registerProfile requires in the resource's meta.profile list, whether it
     * adds it or finds it already there.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBodySocialCondition";

    /**
     * Starts from an empty resource by passing null to the main constructor, which makes a new
     * resource and stamps the profile on it.
     */
    public CuraBodySocialCondition() {
        this(null);
    }

    /**
     * Adopts the given resource without copying it, so later changes through this wrapper also
     * show in the caller's object. Null gives a fresh empty resource.
     */
    public CuraBodySocialCondition(CuraBodySocialConditionFHIR fhir) {
        super(fhir == null ? new CuraBodySocialConditionFHIR() : fhir);
        // Runs after super() so that `fhir` is already set. It can throw, in which case no wrapper
        // is returned for a resource carrying someone else's profiles.
        registerProfile();
    }

    /**
     * Ensures the wrapped resource claims FHIR_PROFILE. An unprofiled resource gets it added. A
     * resource that already lists profiles must include this one among them; extra profiles
     * alongside it are accepted.
     */
    private void registerProfile() {
        // Collects the profile URIs as plain strings so the contains check below compares by
        // string value rather than by datatype object.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // For example, a resource with no profiles ends with exactly [FHIR_PROFILE], while one
        // already holding [FHIR_PROFILE, X] is left unchanged.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                // Refuses to wrap a resource declared for a different profile, such as one listing
                // only another Condition profile. The message includes the profiles it found.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * Returns a new Reference built from this wrapper on each call; it does not return a cached
     * one.
     */
    @Override
    public Reference<CuraBodySocialCondition> getReference() {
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
     * Wraps whatever the resource's unfinished element holds in a new CuraUnfinished on every
     * call, so two calls give two distinct wrapper objects.
     */
    @Override
    public CuraUnfinished getUnfinished() {
        return new CuraUnfinished(fhir._getUnfinished());
    }

    @Override
    public CuraBodySocialCondition setUnfinished(CuraUnfinished date) {
        // Stores the wrapper's underlying datatype, not the wrapper itself. Null is passed
        // straight through to the resource's setter.
        this.fhir._setUnfinished(date == null ? null : date.getBaseDt());
        return this;
    }

    /**
     * Unwraps the DateTimeDt that the resource returns and hands back its java.util.Date value.
     */
    public Date getAssertedDate() {
        return fhir._getAssertedDate().getValue();
    }

    public CuraBodySocialCondition setAssertedDate(Date date) {
        // Converts the Java Date into a new DateTimeDt for storage. A null date passes null to the
        // resource rather than an empty DateTimeDt.
        this.fhir._setAssertedDate(date == null ? null : new DateTimeDt(date));
        return this;
    }

    /**
     * Wraps the stored previous-assessment datatype in a new SeverityWithDate on each call. The
     * search parameters below show it carries a severity coding and an asserted date.
     */
    public SeverityWithDate getPreviousAssessment() {
        return new SeverityWithDate(fhir._getPreviousAssessment());
    }

    public CuraBodySocialCondition setPreviousAssessment(SeverityWithDate severityWithDate) {
        // Unwraps the SeverityWithDate to its base datatype before storing; null is passed
        // through.
        this.fhir._setPreviousAssessment(severityWithDate == null ? null : severityWithDate.getBaseDt());
        return this;
    }

    /**
     * The three note getters return the string inside the StringDt that the resource returns for
     * each element.
     */
    public String getNoteFromProfessional() {
        return fhir._getNoteFromProfessional().getValue();
    }

    public CuraBodySocialCondition setNoteFromProfessional(String noteFromProfessional) {
        // Each note setter wraps non-null text in a new StringDt and passes null through
        // unchanged; the other two note setters follow the same pattern.
        this.fhir._setNoteFromProfessional(noteFromProfessional == null ? null : new StringDt(noteFromProfessional));
        return this;
    }

    public String getNoteFromCitizen() {
        return fhir._getNoteFromCitizen().getValue();
    }

    public CuraBodySocialCondition setNoteFromCitizen(String noteFromCitizen) {
        this.fhir._setNoteFromCitizen(noteFromCitizen == null ? null : new StringDt(noteFromCitizen));
        return this;
    }

    public String getNoteFromOthers() {
        return fhir._getNoteFromOthers().getValue();
    }

    public CuraBodySocialCondition setNoteFromOthers(String noteFromOthers) {
        this.fhir._setNoteFromOthers(noteFromOthers == null ? null : new StringDt(noteFromOthers));
        return this;
    }

    /**
     * Reads the bound codeable concept as a set of value-set enum entries and reduces it to a
     * single value.
     */
    public SocialAssessmentEvaluationValueSet getTargetSeverity() {
        // An empty set means no recognised code is present, and this method reports that as null
        // instead of throwing from iterator().next().
        if (fhir._getTargetSeverity().getValueAsEnum().isEmpty()) {
            return null;
        }
        // Returns whichever entry the set's iterator gives first. A value written by
        // setTargetSeverity holds exactly one entry, so this is that entry.
        return fhir._getTargetSeverity().getValueAsEnum().iterator().next();
    }
    
    public CuraBodySocialCondition setTargetSeverity(SocialAssessmentEvaluationValueSet valueSet) {
        // Builds a bound concept from a singleton set, so the stored concept carries exactly one
        // coding from the value set that VALUESET_BINDER maps the enum into. Null passes null to
        // the resource.
        this.fhir._setTargetSeverity(valueSet == null ? null : new BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER, Collections.<SocialAssessmentEvaluationValueSet>singleton(valueSet)));
        return this;
    }

    /**
     * Returns the resource's own CodeableConceptDt, not a copy, so changing the returned object
     * changes the resource.
     */
    public CodeableConceptDt getAssessmentCategory() {
        return fhir._getAssessmentCategory();
    }

    /**
     * Stores the given object itself, so the caller and the resource share it afterwards.
     */
    public CuraBodySocialCondition setAssessmentCategory(CodeableConceptDt codeableConceptDt) {
        this.fhir._setAssessmentCategory(codeableConceptDt);
        return this;
    }

    /**
     * Returns a read-only snapshot of the sub-theme list. The list itself cannot be modified, but
     * its elements are the same CodeableConceptDt objects the resource holds, so editing one of
     * them edits the resource.
     */
    public List<CodeableConceptDt> getSubThemes() {
        List<CodeableConceptDt> curaList = fhir._getSubThemes();
        List<CodeableConceptDt> outList = new ArrayList<>();
        // Copies each entry in order. A null entry stays null in the copy, so positions and the
        // size match the resource's list.
        for (CodeableConceptDt o : curaList) {
            CodeableConceptDt add = null;
            if (o != null) {
                add = o;
            }
            outList.add(add);
        }
        // Any add or remove on the returned list throws UnsupportedOperationException; use
        // setSubThemes or addSubThemes to change the list.
        return Collections.unmodifiableList(outList);
    }

    /**
     * Replaces the whole sub-theme list. Passing null passes null to the resource; an empty list
     * stores an empty list.
     */
    public CuraBodySocialCondition setSubThemes(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setSubThemes(null);
            return this;
        }
        // Copies the caller's list into a new ArrayList, so adding to or removing from the
        // caller's list later does not change what was handed to the resource. The elements
        // themselves are shared, not copied.
        List<CodeableConceptDt> outList = new ArrayList<>();
        for (CodeableConceptDt o : curaList) {
            outList.add(o);
        }
        fhir._setSubThemes(outList);
        return this;
    }

    /**
     * Appends to the list returned by `_getSubThemes()` without copying it, unlike setSubThemes.
     * Null is appended as given, and so are duplicates.
     */
    public CuraBodySocialCondition addSubThemes(CodeableConceptDt o) {
        fhir._getSubThemes().add(o);
        return this;
    }

    /**
     * Creates an empty CodeableConceptDt, appends it through addSubThemes(CodeableConceptDt), and
     * returns it so the caller can fill in codings and text in place.
     */
    public CodeableConceptDt addSubThemes() {
        CodeableConceptDt curaObj = new CodeableConceptDt();
        addSubThemes(curaObj);
        return curaObj;
    }

    /**
     * The citizen accessors read and write the resource's patient element; a new Reference wrapper
     * is built on each get.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getPatient());
    }

    public CuraBodySocialCondition setCitizen(Reference<CuraCitizen> citizen) {
        // Stores the reference's underlying datatype; null is passed through to clear it.
        this.fhir._setPatient(citizen == null ? null : citizen.getBaseDt());
        return this;
    }

    /**
     * Like the assessment category, the code is returned and stored as the resource's own object,
     * not a copy.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    public CuraBodySocialCondition setCode(CodeableConceptDt codeableConceptDt) {
        this.fhir._setCode(codeableConceptDt);
        return this;
    }

    /**
     * Maps the resource's verification status code to ConditionVerificationStatusEnum.
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        // An empty code element is reported as null instead of being converted to the enum.
        if (fhir._getVerificationStatus().isEmpty()) {
            return null;
        }
        return fhir._getVerificationStatus().getValueAsEnum();
    }

    /**
     * Same single-value reading as getTargetSeverity: null when the bound concept has no
     * recognised codes, otherwise the first entry the set yields.
     */
    public SocialAssessmentEvaluationValueSet getSeverity() {
        if (fhir._getSeverity().getValueAsEnum().isEmpty()) {
            return null;
        }
        return fhir._getSeverity().getValueAsEnum().iterator().next();
    }
    
    public CuraBodySocialCondition setSeverity(SocialAssessmentEvaluationValueSet valueSet) {
        // Stores a bound concept holding one coding for the given enum value, built the same way
        // as in setTargetSeverity; null passes null to the resource.
        this.fhir._setSeverity(valueSet == null ? null : new BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER, Collections.<SocialAssessmentEvaluationValueSet>singleton(valueSet)));
        return this;
    }

    /**
     * Delegates to the resource, which extracts the values of the named search parameter from its
     * own data.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        return fhir.getFieldValuesForSearchParam(param);
    }

    /**
     * Each SP_ constant below is a search parameter name. The annotation gives its definition name
     * and the element path it searches, and the constant on the next line wraps the same name in a
     * typed client parameter. This first key is spelled with a hyphen, while most others use dots,
     * so lookups in the client parameter map must use the hyphenated form.
     */
    @SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
    /**
     * Reference-typed parameter for searching on the practitioner recorded in the unfinished
     * element. It is built with the project's own FhirReferenceClientParam.
     */
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
    /**
     * Date-typed parameter: the DateClientParam supports comparisons on the unfinished date.
     */
    @SearchParamDefinition(name = "Condition-unfinished-date", path = "Condition.unfinished.date")
    public static final String SP_UNFINISHED_DATE = "unfinished.date";
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
    /**
     * Asserted date of this assessment, searchable as a date; the previous assessment's asserted
     * date has its own parameter further down.
     */
    @SearchParamDefinition(name = "Condition-assertedDate", path = "Condition.assertedDate")
    public static final String SP_ASSERTEDDATE = "assertedDate";
    public static final DateClientParam ASSERTEDDATE = new DateClientParam(SP_ASSERTEDDATE);
    /**
     * Previous-assessment severity parameters follow the same pattern as every coded element
     * below. The concept and its coding are tokens, system is a URI, version, code, display and
     * text are strings, and userSelected is a token.
     */
    @SearchParamDefinition(name = "Condition-previousAssessment-severity", path = "Condition.previousAssessment.severity")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY = "previousAssessment.severity";
    public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY = new TokenClientParam(SP_PREVIOUSASSESSMENT_SEVERITY);
    /**
     * Coding-level token parameter on the previous severity, separate from the concept-level one
     * above.
     */
    @SearchParamDefinition(name = "Condition-previousAssessment-severity-coding", path = "Condition.previousAssessment.severity.coding")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING = "previousAssessment.severity.coding";
    public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY_CODING = new TokenClientParam(SP_PREVIOUSASSESSMENT_SEVERITY_CODING);
    @SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-system", path = "Condition.previousAssessment.severity.coding.system")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM = "previousAssessment.severity.coding.system";
    public static final UriClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM = new UriClientParam(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM);
    @SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-version", path = "Condition.previousAssessment.severity.coding.version")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION = "previousAssessment.severity.coding.version";
    public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION = new StringClientParam(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION);
    @SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-code", path = "Condition.previousAssessment.severity.coding.code")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_CODE = "previousAssessment.severity.coding.code";
    public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_CODE = new StringClientParam(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_CODE);
    @SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-display", path = "Condition.previousAssessment.severity.coding.display")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY = "previousAssessment.severity.coding.display";
    public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY = new StringClientParam(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY);
    @SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-userSelected", path = "Condition.previousAssessment.severity.coding.userSelected")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED = "previousAssessment.severity.coding.userSelected";
    public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED);
    @SearchParamDefinition(name = "Condition-previousAssessment-severity-text", path = "Condition.previousAssessment.severity.text")
    public static final String SP_PREVIOUSASSESSMENT_SEVERITY_TEXT = "previousAssessment.severity.text";
    public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_TEXT = new StringClientParam(SP_PREVIOUSASSESSMENT_SEVERITY_TEXT);
    /**
     * Asserted date nested inside the previous assessment, distinct from the top-level
     * assertedDate parameter.
     */
    @SearchParamDefinition(name = "Condition-previousAssessment-assertedDate", path = "Condition.previousAssessment.assertedDate")
    public static final String SP_PREVIOUSASSESSMENT_ASSERTEDDATE = "previousAssessment.assertedDate";
    public static final DateClientParam PREVIOUSASSESSMENT_ASSERTEDDATE = new DateClientParam(SP_PREVIOUSASSESSMENT_ASSERTEDDATE);
    /**
     * The three free-text note elements are searchable as plain strings.
     */
    @SearchParamDefinition(name = "Condition-noteFromProfessional", path = "Condition.noteFromProfessional")
    public static final String SP_NOTEFROMPROFESSIONAL = "noteFromProfessional";
    public static final StringClientParam NOTEFROMPROFESSIONAL = new StringClientParam(SP_NOTEFROMPROFESSIONAL);
    @SearchParamDefinition(name = "Condition-noteFromCitizen", path = "Condition.noteFromCitizen")
    public static final String SP_NOTEFROMCITIZEN = "noteFromCitizen";
    public static final StringClientParam NOTEFROMCITIZEN = new StringClientParam(SP_NOTEFROMCITIZEN);
    @SearchParamDefinition(name = "Condition-noteFromOthers", path = "Condition.noteFromOthers")
    public static final String SP_NOTEFROMOTHERS = "noteFromOthers";
    public static final StringClientParam NOTEFROMOTHERS = new StringClientParam(SP_NOTEFROMOTHERS);
    /**
     * Target severity parameters, with the same split of token, URI and string types as the
     * previous-assessment severity.
     */
    @SearchParamDefinition(name = "Condition-targetSeverity", path = "Condition.targetSeverity")
    public static final String SP_TARGETSEVERITY = "targetSeverity";
    public static final TokenClientParam TARGETSEVERITY = new TokenClientParam(SP_TARGETSEVERITY);
    @SearchParamDefinition(name = "Condition-targetSeverity-coding", path = "Condition.targetSeverity.coding")
    public static final String SP_TARGETSEVERITY_CODING = "targetSeverity.coding";
    public static final TokenClientParam TARGETSEVERITY_CODING = new TokenClientParam(SP_TARGETSEVERITY_CODING);
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-system", path = "Condition.targetSeverity.coding.system")
    public static final String SP_TARGETSEVERITY_CODING_SYSTEM = "targetSeverity.coding.system";
    public static final UriClientParam TARGETSEVERITY_CODING_SYSTEM = new UriClientParam(SP_TARGETSEVERITY_CODING_SYSTEM);
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-version", path = "Condition.targetSeverity.coding.version")
    public static final String SP_TARGETSEVERITY_CODING_VERSION = "targetSeverity.coding.version";
    public static final StringClientParam TARGETSEVERITY_CODING_VERSION = new StringClientParam(SP_TARGETSEVERITY_CODING_VERSION);
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-code", path = "Condition.targetSeverity.coding.code")
    public static final String SP_TARGETSEVERITY_CODING_CODE = "targetSeverity.coding.code";
    public static final StringClientParam TARGETSEVERITY_CODING_CODE = new StringClientParam(SP_TARGETSEVERITY_CODING_CODE);
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-display", path = "Condition.targetSeverity.coding.display")
    public static final String SP_TARGETSEVERITY_CODING_DISPLAY = "targetSeverity.coding.display";
    public static final StringClientParam TARGETSEVERITY_CODING_DISPLAY = new StringClientParam(SP_TARGETSEVERITY_CODING_DISPLAY);
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-userSelected", path = "Condition.targetSeverity.coding.userSelected")
    public static final String SP_TARGETSEVERITY_CODING_USERSELECTED = "targetSeverity.coding.userSelected";
    public static final TokenClientParam TARGETSEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_TARGETSEVERITY_CODING_USERSELECTED);
    @SearchParamDefinition(name = "Condition-targetSeverity-text", path = "Condition.targetSeverity.text")
    public static final String SP_TARGETSEVERITY_TEXT = "targetSeverity.text";
    public static final StringClientParam TARGETSEVERITY_TEXT = new StringClientParam(SP_TARGETSEVERITY_TEXT);
    /**
     * Assessment category parameters follow the same per-coding pattern.
     */
    @SearchParamDefinition(name = "Condition-assessmentCategory", path = "Condition.assessmentCategory")
    public static final String SP_ASSESSMENTCATEGORY = "assessmentCategory";
    public static final TokenClientParam ASSESSMENTCATEGORY = new TokenClientParam(SP_ASSESSMENTCATEGORY);
    @SearchParamDefinition(name = "Condition-assessmentCategory-coding", path = "Condition.assessmentCategory.coding")
    public static final String SP_ASSESSMENTCATEGORY_CODING = "assessmentCategory.coding";
    public static final TokenClientParam ASSESSMENTCATEGORY_CODING = new TokenClientParam(SP_ASSESSMENTCATEGORY_CODING);
    @SearchParamDefinition(name = "Condition-assessmentCategory-coding-system", path = "Condition.assessmentCategory.coding.system")
    public static final String SP_ASSESSMENTCATEGORY_CODING_SYSTEM = "assessmentCategory.coding.system";
    public static final UriClientParam ASSESSMENTCATEGORY_CODING_SYSTEM = new UriClientParam(SP_ASSESSMENTCATEGORY_CODING_SYSTEM);
    @SearchParamDefinition(name = "Condition-assessmentCategory-coding-version", path = "Condition.assessmentCategory.coding.version")
    public static final String SP_ASSESSMENTCATEGORY_CODING_VERSION = "assessmentCategory.coding.version";
    public static final StringClientParam ASSESSMENTCATEGORY_CODING_VERSION = new StringClientParam(SP_ASSESSMENTCATEGORY_CODING_VERSION);
    @SearchParamDefinition(name = "Condition-assessmentCategory-coding-code", path = "Condition.assessmentCategory.coding.code")
    public static final String SP_ASSESSMENTCATEGORY_CODING_CODE = "assessmentCategory.coding.code";
    public static final StringClientParam ASSESSMENTCATEGORY_CODING_CODE = new StringClientParam(SP_ASSESSMENTCATEGORY_CODING_CODE);
    @SearchParamDefinition(name = "Condition-assessmentCategory-coding-display", path = "Condition.assessmentCategory.coding.display")
    public static final String SP_ASSESSMENTCATEGORY_CODING_DISPLAY = "assessmentCategory.coding.display";
    public static final StringClientParam ASSESSMENTCATEGORY_CODING_DISPLAY = new StringClientParam(SP_ASSESSMENTCATEGORY_CODING_DISPLAY);
    @SearchParamDefinition(name = "Condition-assessmentCategory-coding-userSelected", path = "Condition.assessmentCategory.coding.userSelected")
    public static final String SP_ASSESSMENTCATEGORY_CODING_USERSELECTED = "assessmentCategory.coding.userSelected";
    public static final TokenClientParam ASSESSMENTCATEGORY_CODING_USERSELECTED = new TokenClientParam(SP_ASSESSMENTCATEGORY_CODING_USERSELECTED);
    @SearchParamDefinition(name = "Condition-assessmentCategory-text", path = "Condition.assessmentCategory.text")
    public static final String SP_ASSESSMENTCATEGORY_TEXT = "assessmentCategory.text";
    public static final StringClientParam ASSESSMENTCATEGORY_TEXT = new StringClientParam(SP_ASSESSMENTCATEGORY_TEXT);
    /**
     * Sub-theme parameters. The element is a list, so a match on any entry's coding or text is
     * addressed by the same paths.
     */
    @SearchParamDefinition(name = "Condition-subThemes", path = "Condition.subThemes")
    public static final String SP_SUBTHEMES = "subThemes";
    public static final TokenClientParam SUBTHEMES = new TokenClientParam(SP_SUBTHEMES);
    @SearchParamDefinition(name = "Condition-subThemes-coding", path = "Condition.subThemes.coding")
    public static final String SP_SUBTHEMES_CODING = "subThemes.coding";
    public static final TokenClientParam SUBTHEMES_CODING = new TokenClientParam(SP_SUBTHEMES_CODING);
    @SearchParamDefinition(name = "Condition-subThemes-coding-system", path = "Condition.subThemes.coding.system")
    public static final String SP_SUBTHEMES_CODING_SYSTEM = "subThemes.coding.system";
    public static final UriClientParam SUBTHEMES_CODING_SYSTEM = new UriClientParam(SP_SUBTHEMES_CODING_SYSTEM);
    @SearchParamDefinition(name = "Condition-subThemes-coding-version", path = "Condition.subThemes.coding.version")
    public static final String SP_SUBTHEMES_CODING_VERSION = "subThemes.coding.version";
    public static final StringClientParam SUBTHEMES_CODING_VERSION = new StringClientParam(SP_SUBTHEMES_CODING_VERSION);
    @SearchParamDefinition(name = "Condition-subThemes-coding-code", path = "Condition.subThemes.coding.code")
    public static final String SP_SUBTHEMES_CODING_CODE = "subThemes.coding.code";
    public static final StringClientParam SUBTHEMES_CODING_CODE = new StringClientParam(SP_SUBTHEMES_CODING_CODE);
    @SearchParamDefinition(name = "Condition-subThemes-coding-display", path = "Condition.subThemes.coding.display")
    public static final String SP_SUBTHEMES_CODING_DISPLAY = "subThemes.coding.display";
    public static final StringClientParam SUBTHEMES_CODING_DISPLAY = new StringClientParam(SP_SUBTHEMES_CODING_DISPLAY);
    @SearchParamDefinition(name = "Condition-subThemes-coding-userSelected", path = "Condition.subThemes.coding.userSelected")
    public static final String SP_SUBTHEMES_CODING_USERSELECTED = "subThemes.coding.userSelected";
    public static final TokenClientParam SUBTHEMES_CODING_USERSELECTED = new TokenClientParam(SP_SUBTHEMES_CODING_USERSELECTED);
    @SearchParamDefinition(name = "Condition-subThemes-text", path = "Condition.subThemes.text")
    public static final String SP_SUBTHEMES_TEXT = "subThemes.text";
    public static final StringClientParam SUBTHEMES_TEXT = new StringClientParam(SP_SUBTHEMES_TEXT);
    /**
     * Reference-typed parameter on the patient element that the citizen accessors read and write.
     */
    @SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
    public static final String SP_PATIENT = "patient";
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    /**
     * Code parameters, repeating the concept, coding, system, version, code, display, userSelected
     * and text breakdown.
     */
    @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
    public static final String SP_CODE = "code";
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    /**
     * Verification status is declared as a string parameter here, unlike the other coded elements,
     * which use token parameters.
     */
    @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);
    /**
     * Current severity parameters, in the same shape as targetSeverity.
     */
    @SearchParamDefinition(name = "Condition-severity", path = "Condition.severity")
    public static final String SP_SEVERITY = "severity";
    public static final TokenClientParam SEVERITY = new TokenClientParam(SP_SEVERITY);
    @SearchParamDefinition(name = "Condition-severity-coding", path = "Condition.severity.coding")
    public static final String SP_SEVERITY_CODING = "severity.coding";
    public static final TokenClientParam SEVERITY_CODING = new TokenClientParam(SP_SEVERITY_CODING);
    @SearchParamDefinition(name = "Condition-severity-coding-system", path = "Condition.severity.coding.system")
    public static final String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";
    public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam(SP_SEVERITY_CODING_SYSTEM);
    @SearchParamDefinition(name = "Condition-severity-coding-version", path = "Condition.severity.coding.version")
    public static final String SP_SEVERITY_CODING_VERSION = "severity.coding.version";
    public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam(SP_SEVERITY_CODING_VERSION);
    @SearchParamDefinition(name = "Condition-severity-coding-code", path = "Condition.severity.coding.code")
    public static final String SP_SEVERITY_CODING_CODE = "severity.coding.code";
    public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam(SP_SEVERITY_CODING_CODE);
    @SearchParamDefinition(name = "Condition-severity-coding-display", path = "Condition.severity.coding.display")
    public static final String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";
    public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam(SP_SEVERITY_CODING_DISPLAY);
    @SearchParamDefinition(name = "Condition-severity-coding-userSelected", path = "Condition.severity.coding.userSelected")
    public static final String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";
    public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_SEVERITY_CODING_USERSELECTED);
    @SearchParamDefinition(name = "Condition-severity-text", path = "Condition.severity.text")
    public static final String SP_SEVERITY_TEXT = "severity.text";
    public static final StringClientParam SEVERITY_TEXT = new StringClientParam(SP_SEVERITY_TEXT);

    /**
     * Include for pulling in the practitioner referenced by the unfinished element alongside the
     * Condition results.
     */
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
    /**
     * Include for pulling in the referenced patient (the citizen) alongside the Condition results.
     */
    public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * Built once on first use by getClientParamMap and shared by all instances; it stays null
     * until then.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills the map from search parameter name to client parameter. It is called only from the
     * synchronized getClientParamMap, which keeps two threads from building it at once.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" maps to the resource-id parameter shared through FhirWrapper, so id searches go
        // through the same lookup as the typed fields.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        // Keys are the SP_ string values, so a lookup must use the exact name, for example
        // "unfinished-practitioner" or "code.coding.system". No key is put twice here, so nothing
        // is overwritten.
        clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
        clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
        clientParamMap.put(SP_ASSERTEDDATE, ASSERTEDDATE);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY, PREVIOUSASSESSMENT_SEVERITY);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING, PREVIOUSASSESSMENT_SEVERITY_CODING);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM, PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION, PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_CODE, PREVIOUSASSESSMENT_SEVERITY_CODING_CODE);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY, PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED, PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_TEXT, PREVIOUSASSESSMENT_SEVERITY_TEXT);
        clientParamMap.put(SP_PREVIOUSASSESSMENT_ASSERTEDDATE, PREVIOUSASSESSMENT_ASSERTEDDATE);
        clientParamMap.put(SP_NOTEFROMPROFESSIONAL, NOTEFROMPROFESSIONAL);
        clientParamMap.put(SP_NOTEFROMCITIZEN, NOTEFROMCITIZEN);
        clientParamMap.put(SP_NOTEFROMOTHERS, NOTEFROMOTHERS);
        clientParamMap.put(SP_TARGETSEVERITY, TARGETSEVERITY);
        clientParamMap.put(SP_TARGETSEVERITY_CODING, TARGETSEVERITY_CODING);
        clientParamMap.put(SP_TARGETSEVERITY_CODING_SYSTEM, TARGETSEVERITY_CODING_SYSTEM);
        clientParamMap.put(SP_TARGETSEVERITY_CODING_VERSION, TARGETSEVERITY_CODING_VERSION);
        clientParamMap.put(SP_TARGETSEVERITY_CODING_CODE, TARGETSEVERITY_CODING_CODE);
        clientParamMap.put(SP_TARGETSEVERITY_CODING_DISPLAY, TARGETSEVERITY_CODING_DISPLAY);
        clientParamMap.put(SP_TARGETSEVERITY_CODING_USERSELECTED, TARGETSEVERITY_CODING_USERSELECTED);
        clientParamMap.put(SP_TARGETSEVERITY_TEXT, TARGETSEVERITY_TEXT);
        clientParamMap.put(SP_ASSESSMENTCATEGORY, ASSESSMENTCATEGORY);
        clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING, ASSESSMENTCATEGORY_CODING);
        clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_SYSTEM, ASSESSMENTCATEGORY_CODING_SYSTEM);
        clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_VERSION, ASSESSMENTCATEGORY_CODING_VERSION);
        clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_CODE, ASSESSMENTCATEGORY_CODING_CODE);
        clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_DISPLAY, ASSESSMENTCATEGORY_CODING_DISPLAY);
        clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_USERSELECTED, ASSESSMENTCATEGORY_CODING_USERSELECTED);
        clientParamMap.put(SP_ASSESSMENTCATEGORY_TEXT, ASSESSMENTCATEGORY_TEXT);
        clientParamMap.put(SP_SUBTHEMES, SUBTHEMES);
        clientParamMap.put(SP_SUBTHEMES_CODING, SUBTHEMES_CODING);
        clientParamMap.put(SP_SUBTHEMES_CODING_SYSTEM, SUBTHEMES_CODING_SYSTEM);
        clientParamMap.put(SP_SUBTHEMES_CODING_VERSION, SUBTHEMES_CODING_VERSION);
        clientParamMap.put(SP_SUBTHEMES_CODING_CODE, SUBTHEMES_CODING_CODE);
        clientParamMap.put(SP_SUBTHEMES_CODING_DISPLAY, SUBTHEMES_CODING_DISPLAY);
        clientParamMap.put(SP_SUBTHEMES_CODING_USERSELECTED, SUBTHEMES_CODING_USERSELECTED);
        clientParamMap.put(SP_SUBTHEMES_TEXT, SUBTHEMES_TEXT);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
        clientParamMap.put(SP_SEVERITY, SEVERITY);
        clientParamMap.put(SP_SEVERITY_CODING, SEVERITY_CODING);
        clientParamMap.put(SP_SEVERITY_CODING_SYSTEM, SEVERITY_CODING_SYSTEM);
        clientParamMap.put(SP_SEVERITY_CODING_VERSION, SEVERITY_CODING_VERSION);
        clientParamMap.put(SP_SEVERITY_CODING_CODE, SEVERITY_CODING_CODE);
        clientParamMap.put(SP_SEVERITY_CODING_DISPLAY, SEVERITY_CODING_DISPLAY);
        clientParamMap.put(SP_SEVERITY_CODING_USERSELECTED, SEVERITY_CODING_USERSELECTED);
        clientParamMap.put(SP_SEVERITY_TEXT, SEVERITY_TEXT);
    }

    /**
     * Synchronized so that concurrent first calls cannot both see null and rebuild the map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // Only the first call pays for building the map; every later call reuses it.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Returns a read-only view, so callers cannot add or remove parameters in the shared map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks up the typed client parameter for a search name. Names that are not keys in the map,
     * including differently spelled ones such as "unfinished.practitioner", return null.
     */
    @Override
    public IParam getClientParam(String paramName) {
        return getClientParamMap().get(paramName);
    }

}
