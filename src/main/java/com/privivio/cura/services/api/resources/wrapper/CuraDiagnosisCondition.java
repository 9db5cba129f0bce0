package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionCategoryCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDiagnosisConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper around the CuraDiagnosisConditionFHIR resource data model object for a diagnosis condition.
 */
public class CuraDiagnosisCondition extends FhirWrapper<CuraDiagnosisConditionFHIR> {
    /**
     * Returned by getFhirId. It differs from FHIR_NAME, so the two are not interchangeable.
     */
    public static final String FHIR_ID = "CuraDiagnosisCondition";
    /**
     * This profile is what registerProfile adds to, or demands from, the resource meta. Changing
     * it makes resources saved under the old value fail construction.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDiagnosisCondition";
    /**
     * The FHIR resource type name. It is also the prefix used in the search param definitions and
     * the include paths.
     */
    public static final String FHIR_NAME = "Condition";

    public static final String FIELD_SOURCE = "source";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_ASSERTER = "asserter";
    public static final String FIELD_DATERECORDED = "dateRecorded";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_CLINICALSTATUS = "clinicalStatus";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_SEVERITY = "severity";
    public static final String FIELD_NOTES = "notes";

    /**
     * Value set URIs for the coded fields. The setters bind through the enum binders, not through
     * these strings.
     */
    public static final String VS_CATEGORY = "http://hl7.org/fhir/ValueSet/condition-category";
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";
    public static final String VS_CLINICALSTATUS = "http://hl7.org/fhir/ValueSet/condition-clinical";

    /**
     * Search parameter constant for <b>source</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.source</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-source", path = "Condition.source")
    public static final String SP_SOURCE = "source";

    /**
     * Search parameter constant for <b>endDate</b>
     * <p>
     * <b>Type</b>: date<br>
     * <b>Path</b>: <b>Condition.endDate</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-endDate", path = "Condition.endDate")
    public static final String SP_ENDDATE = "endDate";

    /**
     * Search parameter constant for <b>patient</b>
     * <p>
     * <b>Type</b>: reference<br>
     * <b>Path</b>: <b>Condition.patient</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
    public static final String SP_PATIENT = "patient";

    /**
     * Search parameter constant for <b>asserter</b>
     * <p>
     * <b>Type</b>: reference<br>
     * <b>Path</b>: <b>Condition.asserter</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-asserter", path = "Condition.asserter")
    public static final String SP_ASSERTER = "asserter";

    /**
     * Search parameter constant for <b>dateRecorded</b>
     * <p>
     * <b>Type</b>: date<br>
     * <b>Path</b>: <b>Condition.dateRecorded</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-dateRecorded", path = "Condition.dateRecorded")
    public static final String SP_DATERECORDED = "dateRecorded";

    /**
     * Search parameter constant for <b>code</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.code</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
    public static final String SP_CODE = "code";

    /**
     * Search parameter constant for <b>category</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.category</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category", path = "Condition.category")
    public static final String SP_CATEGORY = "category";

    /**
     * Search parameter constant for <b>clinicalStatus</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.clinicalStatus</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-clinicalStatus", path = "Condition.clinicalStatus")
    public static final String SP_CLINICALSTATUS = "clinicalStatus";

    /**
     * Search parameter constant for <b>code.coding</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.code.coding</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    /**
     * Search parameter constant for <b>code.coding.system</b>
     * <p>
     * <b>Type</b>: uri<br>
     * <b>Path</b>: <b>Condition.code.coding.system</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * Search parameter constant for <b>code.coding.version</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.code.coding.version</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * Search parameter constant for <b>code.coding.code</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.code.coding.code</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * Search parameter constant for <b>code.coding.display</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.code.coding.display</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * Search parameter constant for <b>code.coding.userSelected</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.code.coding.userSelected</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * Search parameter constant for <b>code.text</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.code.text</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Search parameter constant for <b>category.coding</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.category.coding</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category-coding", path = "Condition.category.coding")
    public static final String SP_CATEGORY_CODING = "category.coding";

    /**
     * Search parameter constant for <b>category.coding.system</b>
     * <p>
     * <b>Type</b>: uri<br>
     * <b>Path</b>: <b>Condition.category.coding.system</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category-coding-system", path = "Condition.category.coding.system")
    public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";

    /**
     * Search parameter constant for <b>category.coding.version</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.category.coding.version</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category-coding-version", path = "Condition.category.coding.version")
    public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";

    /**
     * Search parameter constant for <b>category.coding.code</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.category.coding.code</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category-coding-code", path = "Condition.category.coding.code")
    public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";

    /**
     * Search parameter constant for <b>category.coding.display</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.category.coding.display</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category-coding-display", path = "Condition.category.coding.display")
    public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";

    /**
     * Search parameter constant for <b>category.coding.userSelected</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.category.coding.userSelected</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category-coding-userSelected", path = "Condition.category.coding.userSelected")
    public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";

    /**
     * Search parameter constant for <b>category.text</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.category.text</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-category-text", path = "Condition.category.text")
    public static final String SP_CATEGORY_TEXT = "category.text";

    /**
     * Search parameter constant for <b>verificationStatus</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.verificationStatus</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * Search parameter constant for <b>severity</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.severity</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity", path = "Condition.severity")
    public static final String SP_SEVERITY = "severity";

    /**
     * Search parameter constant for <b>severity.coding</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.severity.coding</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity-coding", path = "Condition.severity.coding")
    public static final String SP_SEVERITY_CODING = "severity.coding";

    /**
     * Search parameter constant for <b>severity.coding.system</b>
     * <p>
     * <b>Type</b>: uri<br>
     * <b>Path</b>: <b>Condition.severity.coding.system</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-system", path = "Condition.severity.coding.system")
    public static final String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";

    /**
     * Search parameter constant for <b>severity.coding.version</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.severity.coding.version</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-version", path = "Condition.severity.coding.version")
    public static final String SP_SEVERITY_CODING_VERSION = "severity.coding.version";

    /**
     * Search parameter constant for <b>severity.coding.code</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.severity.coding.code</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-code", path = "Condition.severity.coding.code")
    public static final String SP_SEVERITY_CODING_CODE = "severity.coding.code";

    /**
     * Search parameter constant for <b>severity.coding.display</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.severity.coding.display</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-display", path = "Condition.severity.coding.display")
    public static final String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";

    /**
     * Search parameter constant for <b>severity.coding.userSelected</b>
     * <p>
     * <b>Type</b>: token<br>
     * <b>Path</b>: <b>Condition.severity.coding.userSelected</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-userSelected", path = "Condition.severity.coding.userSelected")
    public static final String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";

    /**
     * Search parameter constant for <b>severity.text</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.severity.text</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-severity-text", path = "Condition.severity.text")
    public static final String SP_SEVERITY_TEXT = "severity.text";

    /**
     * Search parameter constant for <b>notes</b>
     * <p>
     * <b>Type</b>: string<br>
     * <b>Path</b>: <b>Condition.notes</b>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-notes", path = "Condition.notes")
    public static final String SP_NOTES = "notes";

    /**
     * Fluent Client search parameter constant for <b>source</b>
     */
    public static final StringClientParam SOURCE = new StringClientParam(SP_SOURCE);

    /**
     * Fluent Client search parameter constant for <b>endDate</b>
     */
    public static final DateClientParam ENDDATE = new DateClientParam(SP_ENDDATE);

    /**
     * Fluent Client search parameter constant for <b>patient</b>
     */
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

    /**
     * Fluent Client search parameter constant for <b>asserter</b>
     */
    public static final FhirReferenceClientParam ASSERTER = new FhirReferenceClientParam(SP_ASSERTER);

    /**
     * Fluent Client search parameter constant for <b>dateRecorded</b>
     */
    public static final DateClientParam DATERECORDED = new DateClientParam(SP_DATERECORDED);

    /**
     * Fluent Client search parameter constant for <b>code</b>
     */
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

    /**
     * Fluent Client search parameter constant for <b>code.coding</b>
     */
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

    /**
     * Fluent Client search parameter constant for <b>code.coding.system</b>
     */
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

    /**
     * Fluent Client search parameter constant for <b>code.coding.version</b>
     */
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

    /**
     * Fluent Client search parameter constant for <b>code.coding.code</b>
     */
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

    /**
     * Fluent Client search parameter constant for <b>code.coding.display</b>
     */
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

    /**
     * Fluent Client search parameter constant for <b>code.coding.userSelected</b>
     */
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

    /**
     * Fluent Client search parameter constant for <b>code.text</b>
     */
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    /**
     * Fluent Client search parameter constant for <b>category</b>
     */
    public static final TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);

    /**
     * Fluent Client search parameter constant for <b>category.coding</b>
     */
    public static final TokenClientParam CATEGORY_CODING = new TokenClientParam(SP_CATEGORY_CODING);

    /**
     * Fluent Client search parameter constant for <b>category.coding.system</b>
     */
    public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam(SP_CATEGORY_CODING_SYSTEM);

    /**
     * Fluent Client search parameter constant for <b>category.coding.version</b>
     */
    public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam(SP_CATEGORY_CODING_VERSION);

    /**
     * Fluent Client search parameter constant for <b>category.coding.code</b>
     */
    public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam(SP_CATEGORY_CODING_CODE);

    /**
     * Fluent Client search parameter constant for <b>category.coding.display</b>
     */
    public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam(SP_CATEGORY_CODING_DISPLAY);

    /**
     * Fluent Client search parameter constant for <b>category.coding.userSelected</b>
     */
    public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam(SP_CATEGORY_CODING_USERSELECTED);

    /**
     * Fluent Client search parameter constant for <b>category.text</b>
     */
    public static final StringClientParam CATEGORY_TEXT = new StringClientParam(SP_CATEGORY_TEXT);

    /**
     * Fluent Client search parameter constant for <b>clinicalStatus</b>
     */
    public static final StringClientParam CLINICALSTATUS = new StringClientParam(SP_CLINICALSTATUS);

    /**
     * Fluent Client search parameter constant for <b>verificationStatus</b>
     */
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);

    /**
     * Fluent Client search parameter constant for <b>severity</b>
     */
    public static final TokenClientParam SEVERITY = new TokenClientParam(SP_SEVERITY);

    /**
     * Fluent Client search parameter constant for <b>severity.coding</b>
     */
    public static final TokenClientParam SEVERITY_CODING = new TokenClientParam(SP_SEVERITY_CODING);

    /**
     * Fluent Client search parameter constant for <b>severity.coding.system</b>
     */
    public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam(SP_SEVERITY_CODING_SYSTEM);

    /**
     * Fluent Client search parameter constant for <b>severity.coding.version</b>
     */
    public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam(SP_SEVERITY_CODING_VERSION);

    /**
     * Fluent Client search parameter constant for <b>severity.coding.code</b>
     */
    public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam(SP_SEVERITY_CODING_CODE);

    /**
     * Fluent Client search parameter constant for <b>severity.coding.display</b>
     */
    public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam(SP_SEVERITY_CODING_DISPLAY);

    /**
     * Fluent Client search parameter constant for <b>severity.coding.userSelected</b>
     */
    public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_SEVERITY_CODING_USERSELECTED);

    /**
     * Fluent Client search parameter constant for <b>severity.text</b>
     */
    public static final StringClientParam SEVERITY_TEXT = new StringClientParam(SP_SEVERITY_TEXT);

    /**
     * Fluent Client search parameter constant for <b>notes</b>
     */
    public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);

    /**
     * Constant for fluent queries to be used to add include statements. Specifies the path value of "Condition:patient".
     */
    public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * Constant for fluent queries to be used to add include statements. Specifies the path value of "Condition:asserter".
     */
    public static final Include INCLUDE_ASSERTER = new Include("Condition:asserter");

    /**
     * Instantiates a CuraDiagnosisCondition object around a new CuraDiagnosisConditionFHIR data model object.
     */
    public CuraDiagnosisCondition() {
        // Delegates with null, so the no-argument form goes through the same profile registration
        // as a wrapped resource.
        this(null);
    }

    /**
     * Instantiates a CuraDiagnosisCondition object around the provided wrapped instance of a
     * CuraDiagnosisConditionFHIR resource data model object. If <code>fhir</code> is null a new
     * CuraDiagnosisConditionFHIR data model object is instantiated.
     */
    public CuraDiagnosisCondition(CuraDiagnosisConditionFHIR fhir) {
        // A null argument gets a fresh, empty data object, so the wrapper never holds a null and
        // the getters can dereference fhir directly.
        super(fhir==null? new CuraDiagnosisConditionFHIR() : fhir);
        // Runs on every construction, so wrapping a resource that carries other profiles but not
        // FHIR_PROFILE fails here with an IllegalStateException. The check also writes into the
        // meta of the object passed in, rather than into a copy.
        registerProfile();
    }

    /**
     * Checks whether this instance is under its own profile among the resource profiles. If this instance does not
     * yet have any profiles, this instance adds its profile as the single profile to the resource. If the resource
     * has profiles but not this one, an IllegalStateException is thrown.
     */
    private void registerProfile() {
        // Profiles are compared by their string values, so they must match FHIR_PROFILE exactly.
        // Casing and trailing characters count.
        List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(pr -> pr.getValue()).collect(Collectors.toList());
        // A resource with no profile at all is taken to be this type. It gets FHIR_PROFILE as its
        // only profile, so a resource built from scratch passes the check.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles "+profiles);
        }
    }

    /**
     * Returns a link reference to this resource instance
     */
    @Override
    public Reference<CuraDiagnosisCondition> getReference() {
        // Each call creates a new Reference to this wrapper instance. Nothing is cached.
        return new Reference<>(this);
    }

    /**
     * Gets the FHIR name of the hosted FHIR resource instance
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    /**
     * Gets the FHIR id of the hosted FHIR resource instance
     */
    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Business profile of the resource
     **/
    @Override
    public String getFhirProfile() {
        // Used by registerProfile during construction, so an override takes effect before any
        // subclass fields are set.
        return FHIR_PROFILE;
    }


    /**
     * Source of the condition
     */
    public String getSource() {  return fhir._getSource().getValue(); }

    /**
     * Source of the condition
     */
    public CuraDiagnosisCondition setSource(String theValue) {
        // Null clears the source instead of storing an empty string. A later getSource then
        // returns whatever the data object's getter yields for the cleared field.
        fhir._setSource(theValue==null? null : new StringDt(theValue));
        return this;
    }

    /**
     * End date of the condition
     */
    public java.util.Date getEndDate() {  return  fhir._getEndDate().getValue(); }

    /**
     * End date of the condition
     */
    public CuraDiagnosisCondition setEndDate(Date theValue) {
        // Null clears the end date. Otherwise the date is wrapped as a DateDt.
        fhir._setEndDate(theValue == null? null : new DateDt(theValue));
        return this;
    }


    /**
     * Citizen the condition concerns
     */
    public Reference<CuraCitizen> getCitizen() {  return new Reference<>(fhir._getPatient()); }

    /**
     * Citizen the condition concerns
     */
    public CuraDiagnosisCondition setCitizen(Reference<CuraCitizen> theValue) {
        // Only the underlying reference element is stored, not the Reference wrapper. Null clears
        // the patient link.
        fhir._setPatient(theValue==null? null : theValue.getBaseDt()); return this;
    }


    /**
     * Practitioner asserting the condition
     */
    public Reference<CuraPractitioner> getAsserter() {  return new Reference<>(fhir._getAsserter()); }

    /**
     * Practitioner asserting the condition
     */
    public CuraDiagnosisCondition setAsserter(Reference<CuraPractitioner> theValue) {
        // As with the citizen, only the underlying reference element is kept, and null clears the
        // asserter.
        fhir._setAsserter(theValue==null? null : theValue.getBaseDt()); return this;
    }


    /**
     * Date record was created
     */
    public java.util.Date getDateRecorded() {  return  fhir._getDateRecorded().getValue(); }

    /**
     * Date record was created
     */
    public CuraDiagnosisCondition setDateRecorded(Date theValue) {
        // Null clears the recorded date, the same way as the end date.
        fhir._setDateRecorded(theValue == null? null : new DateDt(theValue));
        return this;
    }


    /**
     * Code of the condition
     */
    public CodeableConceptDt getCode() {  return fhir._getCode(); }

    /**
     * Code of the condition
     */
    public CuraDiagnosisCondition setCode(CodeableConceptDt theValue) {
        // The concept is stored as given, null included, with no copying.
        fhir._setCode(theValue); return this;
    }


    /**
     * Category of the condition, or null if none is set
     */
    public ConditionCategoryCodesEnum getCategory() {
        // The bound concept can hold a set of categories, but only the first one the iterator
        // yields is returned. With several categories, which one that is depends on the set's
        // order. An empty set gives null, not an exception.
        return fhir._getCategory().getValueAsEnum().isEmpty()? null :
                fhir._getCategory().getValueAsEnum().iterator().next();
    }

    /**
     * Category of the condition
     */
    public CuraDiagnosisCondition setCategory(ConditionCategoryCodesEnum theValue) {
        // Writes exactly one category, wrapped in a singleton set. Any categories already on the
        // resource are replaced, not added to. Passing null clears the field.
        fhir._setCategory(theValue==null? null :
                new BoundCodeableConceptDt<>(ConditionCategoryCodesEnum.VALUESET_BINDER,
                        Collections.singleton(theValue)));
        return this;
    }


    /**
     * Clinical status of the condition, or null if none is set
     */
    public ConditionClinicalStatusCodesEnum getClinicalStatus() {
        // The emptiness test comes first so that an unset status reads as null. Without it,
        // getValueAsEnum would be asked about a code with no value.
        return  fhir._getClinicalStatus().isEmpty()? null : fhir._getClinicalStatus().getValueAsEnum();
    }

    /**
     * Clinical status of the condition
     */
    public CuraDiagnosisCondition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
        // Passing null clears the clinical status. Any other value is stored as a code bound to
        // the clinical-status value set.
        fhir._setClinicalStatus(theValue==null? null :
                new BoundCodeDt<>(ConditionClinicalStatusCodesEnum.VALUESET_BINDER, theValue));
        return this;
    }


    /**
     * Verification status of the condition, or null if none is set
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        // Unset reads as null, as with the clinical status. This class shows no setter for this
        // field, so the value can only come from the wrapped data object.
        return fhir._getVerificationStatus().isEmpty() ? null : fhir._getVerificationStatus().getValueAsEnum();
    }

    /**
     * Severity of the condition
     */
    public CodeableConceptDt getSeverity() {  return fhir._getSeverity(); }

    /**
     * Severity of the condition
     */
    public CuraDiagnosisCondition setSeverity(CodeableConceptDt theValue) {
        // Stored as given, with no copy and no null handling here.
        fhir._setSeverity(theValue); return this;
    }


    /**
     * Notes on the condition
     */
    public String getNotes() { return fhir._getNotes().getValue(); }

    /**
     * Notes on the condition
     */
    public CuraDiagnosisCondition setNotes(String theValue) {
        // Null clears the notes rather than storing an empty string.
        fhir._setNotes(theValue == null? null : new StringDt(theValue));
        return this;
    }


    /**
     * Retrieves a list of string representations of the field values for the given search param.
     * @param searchParam the search param to get values for
     * @return a list of representations of the values
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the data object. The wrapper adds no mapping of its own between search
        // param names and fields.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }


    /**
     * Keys are the SP_ constant values plus "_id". A new search parameter constant is not
     * reachable through getClientParam until it is added in initClientParamMap.
     */
    private static Map<String, IParam> clientParamMap;
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" has no SP_ constant in this class. It maps to the resource-id client param, so
        // lookups by resource id resolve like the other search params.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_SOURCE, SOURCE);
        clientParamMap.put(SP_ENDDATE, ENDDATE);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_ASSERTER, ASSERTER);
        clientParamMap.put(SP_DATERECORDED, DATERECORDED);
        // Each SP_ name is paired with the client param built from that same constant. If the two
        // drift apart, lookups return a param for a different field.
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_CATEGORY, CATEGORY);
        clientParamMap.put(SP_CATEGORY_CODING, CATEGORY_CODING);
        clientParamMap.put(SP_CATEGORY_CODING_SYSTEM, CATEGORY_CODING_SYSTEM);
        clientParamMap.put(SP_CATEGORY_CODING_VERSION, CATEGORY_CODING_VERSION);
        clientParamMap.put(SP_CATEGORY_CODING_CODE, CATEGORY_CODING_CODE);
        clientParamMap.put(SP_CATEGORY_CODING_DISPLAY, CATEGORY_CODING_DISPLAY);
        clientParamMap.put(SP_CATEGORY_CODING_USERSELECTED, CATEGORY_CODING_USERSELECTED);
        clientParamMap.put(SP_CATEGORY_TEXT, CATEGORY_TEXT);
        // Clinical and verification status are registered as string params, not token params,
        // which matches their SearchParamDefinition types above.
        clientParamMap.put(SP_CLINICALSTATUS, CLINICALSTATUS);
        clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
        clientParamMap.put(SP_SEVERITY, SEVERITY);
        clientParamMap.put(SP_SEVERITY_CODING, SEVERITY_CODING);
        clientParamMap.put(SP_SEVERITY_CODING_SYSTEM, SEVERITY_CODING_SYSTEM);
        clientParamMap.put(SP_SEVERITY_CODING_VERSION, SEVERITY_CODING_VERSION);
        clientParamMap.put(SP_SEVERITY_CODING_CODE, SEVERITY_CODING_CODE);
        clientParamMap.put(SP_SEVERITY_CODING_DISPLAY, SEVERITY_CODING_DISPLAY);
        clientParamMap.put(SP_SEVERITY_CODING_USERSELECTED, SEVERITY_CODING_USERSELECTED);
        clientParamMap.put(SP_SEVERITY_TEXT, SEVERITY_TEXT);
        clientParamMap.put(SP_NOTES, NOTES);
    }

    /**
     * Gets an unmodifiable map from search param names to the corresponding client params, including "_id".
     * The map is lazily initialized when this method is invoked for the first time.
     * @return a map from search param names to the corresponding client params
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The map is built on first use, not in a static initializer. Until then the field stays
        // null, and it is only read through this method.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new unmodifiable view over the same map. Callers cannot add entries,
        // but they see the one shared instance.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Gets the corresponding client param for the search param supplied, or null if there is none.
     * @param searchParam the search param to get a client param for
     * @return the corresponding client param for the search param
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Unknown names, or names given in another case, return null. Callers must handle that
        // rather than expect an exception.
        return getClientParamMap().get(searchParam);
    }
}
