/*
 * Models a FHIR DSTU2 Basic resource that records one generated record access report for a
 * citizen: the report period, who produced it, the practitioner role and login organization, the
 * purpose, the case, two flags and the selected categories and types. HAPI annotations bind most
 * fields to profile extensions and bind code, subject and created to Basic's own elements. The
 * inherited Basic accessors for those elements are overridden to throw, so the underscore
 * accessors are the way to reach them. setValuesFromMap fills the fields from a map of parsed
 * values, and getFieldValuesForSearchParam turns them back into strings for a named search
 * parameter. Equality compares the class and the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.RecordAccessUsage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

/**
 * The resource name is Basic, so on the wire this is a Basic resource. FHIR_ID and FHIR_PROFILE
 * tell it apart from other Basic-based types, and ourCode carries a matching default coding.
 */
@ResourceDef(name = RecordAccessUsageFHIR.FHIR_NAME, id = RecordAccessUsageFHIR.FHIR_ID, profile = RecordAccessUsageFHIR.FHIR_PROFILE)
@Description(value = "When a report has been generated for the record access for a citizen, we need to store the" +
        " information about what kind of data was presented to end user, date period report, etc.")
public class RecordAccessUsageFHIR extends Basic implements CuraFhirResource, PatientAware {

    /**
     * These extension URLs identify each custom field inside the extension list. setValuesFromMap
     * looks each one up by URL, and all eleven are passed to handleUnknownExtensions so that they
     * are not treated as unknown.
     */
    public static final String EXTURL_ACTIVITYTYPES = "http://curafhir.dk/x/RecordAccessUsage/activityTypes";
    public static final String EXTURL_CASE = "http://curafhir.dk/x/RecordAccessUsage/case";
    public static final String EXTURL_CATEGORIES = "http://curafhir.dk/x/RecordAccessUsage/categories";
    public static final String EXTURL_ISEXTERNALCOMMUNICATION = "http://curafhir.dk/x/RecordAccessUsage/isExternalCommunication";
    public static final String EXTURL_LATESTONLY = "http://curafhir.dk/x/RecordAccessUsage/latestOnly";
    public static final String EXTURL_OBSERVATIONTYPES = "http://curafhir.dk/x/RecordAccessUsage/observationTypes";
    public static final String EXTURL_PERFORMER = "http://curafhir.dk/x/RecordAccessUsage/performer";
    public static final String EXTURL_PRACTITIONERLOGINORGANIZATION = "http://curafhir.dk/x/RecordAccessUsage/practitionerLoginOrganization";
    public static final String EXTURL_PRACTITIONERROLE = "http://curafhir.dk/x/RecordAccessUsage/practitionerRole";
    public static final String EXTURL_PURPOSE = "http://curafhir.dk/x/RecordAccessUsage/purpose";
    public static final String EXTURL_REPORTPERIOD = "http://curafhir.dk/x/RecordAccessUsage/reportPeriod";
    public static final String FHIR_ID = "RecordAccessUsage";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/RecordAccessUsage";
    /**
     * These names match the case labels that getFieldValuesForSearchParam switches on, although
     * the switch uses string literals rather than these constants. If a name changes, both places
     * must change together.
     */
    public static final String FIELD_ACTIVITYTYPES = "activityTypes";
    public static final String FIELD_CASE = "case";
    public static final String FIELD_CATEGORIES = "categories";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_ISEXTERNALCOMMUNICATION = "isExternalCommunication";
    public static final String FIELD_LATESTONLY = "latestOnly";
    public static final String FIELD_OBSERVATIONTYPES = "observationTypes";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_PRACTITIONERLOGINORGANIZATION = "practitionerLoginOrganization";
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
    public static final String FIELD_PURPOSE = "purpose";
    public static final String FIELD_REPORTPERIOD = "reportPeriod";
    public static final String FIELD_SUBJECT = "subject";

    
    /**
     * This is a repeating extension with no upper bound. setValuesFromMap fills it from the whole
     * collection under its URL and does not check its size.
     */
    @Child(name = "activityTypes", min = 0, max = Child.MAX_UNLIMITED, type = StringDt.class)
    @Extension(url = EXTURL_ACTIVITYTYPES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Selected activity types, present in case specific types have been selected")
    protected java.util.List<StringDt> ourActivityTypes;

    /**
     * The max of 0 together with REPLACE_PARENT removes Basic's author element from this profile.
     * getAuthor and setAuthor below throw for the same reason.
     */
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * This holds a reference to the case, so at most one value is taken from the extension map.
     */
    @Child(name = "case", min = 0, max = 1, type = CuraCaseFHIR.class)
    @Extension(url = EXTURL_CASE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The case that this record access report generated for.")
    protected ResourceReferenceDt ourCase;

    @Child(name = "categories", min = 0, max = Child.MAX_UNLIMITED, type = StringDt.class)
    @Extension(url = EXTURL_CATEGORIES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Record Access report categories")
    protected java.util.List<StringDt> ourCategories;

    @Child(name = "created", order = -2, min = 1, max = 1, type = DateDt.class)
    @Description(shortDefinition = "", value = "The date report was requested.")
    protected DateDt ourCreated;

    /**
     * The max of 0 removes Basic's identifier element. The identifier accessors below all throw.
     */
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * This flag is required by the profile (min = 1). When parsed, it takes only the first value
     * under its extension URL.
     */
    @Child(name = "isExternalCommunication", min = 1, max = 1, type = BooleanDt.class)
    @Extension(url = EXTURL_ISEXTERNALCOMMUNICATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Whether report contain external communication")
    protected BooleanDt ourIsExternalCommunication;

    /**
     * This is an optional flag. An empty BooleanDt here yields no search value, because its null
     * string is removed by the filter in getFieldValuesForSearchParam.
     */
    @Child(name = "latestOnly", min = 0, max = 1, type = BooleanDt.class)
    @Extension(url = EXTURL_LATESTONLY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Show only latest version of resource.")
    protected BooleanDt ourLatestOnly;

    /**
     * This follows the same repeating string pattern as activityTypes and categories.
     */
    @Child(name = "observationTypes", min = 0, max = Child.MAX_UNLIMITED, type = StringDt.class)
    @Extension(url = EXTURL_OBSERVATIONTYPES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Selected observation types, present in case specific types have been selected")
    protected java.util.List<StringDt> ourObservationTypes;

    /**
     * The performer may point to a practitioner, a citizen or a related person. The
     * practitioner-only fields below depend on which kind is referenced, but nothing in this class
     * checks that.
     */
    @Child(name = "performer", min = 1, max = 1, type = {
            CuraPractitionerFHIR.class,
            CuraCitizenFHIR.class,
            CuraRelatedPersonFHIR.class})
    @Extension(url = EXTURL_PERFORMER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Who was responsible for creating report")
    protected ResourceReferenceDt ourPerformer;

    /**
     * The description limits this field to practitioner performers. Nothing in this class enforces
     * that, so any validation happens elsewhere.
     */
    @Child(name = "practitionerLoginOrganization", min = 0, max = 1, type = CuraOrganizationFHIR.class)
    @Extension(url = EXTURL_PRACTITIONERLOGINORGANIZATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Must be set to the login organization of the practitioner, if the participant is a practitioner. Do not set for citizens and related persons")
    protected ResourceReferenceDt ourPractitionerLoginOrganization;

    /**
     * A CodeableConcept, indexed in getFieldValuesForSearchParam as one system|code string for
     * each coding.
     */
    @Child(name = "practitionerRole", min = 0, max = 1, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_PRACTITIONERROLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Must be set to the role of the practitioner, if the participant is a practitioner. Do not set for citizens and related persons")
    protected CodeableConceptDt ourPractitionerRole;

    /**
     * Purpose is required (min = 1). It is indexed with StringDt.toString rather than
     * getValueAsString.
     */
    @Child(name = "purpose", min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PURPOSE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "On which basis report was generated.")
    protected StringDt ourPurpose;

    @Child(name = "reportPeriod", min = 1, max = 1, type = PeriodDt.class)
    @Extension(url = EXTURL_REPORTPERIOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The time-period the report was generated for.")
    protected PeriodDt ourReportPeriod;

    /**
     * The field starts with a fixed coding so that a new instance already declares its profile
     * type. setValuesFromMap overwrites it with whatever is read from the "code" key, so parsed
     * resources keep only what the input supplied.
     */
    @Child(name = "code", order = -2, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "RecordAccessUsage");

    /**
     * The subject doubles as the patient link: getPatientReference and setPatientReference both go
     * through it, and the "patient" search parameter reads it.
     */
    @Child(name = "subject", order = -2, min = 1, max = 1, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "", value = "The patient record access report was generated for.")
    protected ResourceReferenceDt ourSubject;

    /**
     * The resource counts as empty only if the inherited Basic content is empty and every profile
     * field listed here is empty as well. ourCode starts with a coding and is part of this check.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(ourReportPeriod, ourPerformer, ourPractitionerRole, ourPractitionerLoginOrganization, ourPurpose, ourCase, ourIsExternalCommunication, ourCategories, ourActivityTypes, ourObservationTypes, ourLatestOnly, ourCode, ourSubject, ourCreated);
    }

    /**
     * The search uses the same fourteen fields as isEmpty. A new field must be added to both
     * lists, or it will be skipped by emptiness checks and child traversal.
     */
    @Override
    public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourReportPeriod, ourPerformer, ourPractitionerRole, ourPractitionerLoginOrganization, ourPurpose, ourCase, ourIsExternalCommunication, ourCategories, ourActivityTypes, ourObservationTypes, ourLatestOnly, ourCode, ourSubject, ourCreated);
    }

    /**
     * Each _get accessor creates and stores an empty element on first use and never returns null.
     * As a result, calling a getter alone makes the field non-null, and the null checks in
     * getFieldValuesForSearchParam then pass.
     */
    public PeriodDt _getReportPeriod() {
        if (ourReportPeriod == null) ourReportPeriod = new PeriodDt();
        return ourReportPeriod;
    }

    /**
     * Each _set accessor returns this so that calls can be chained. It stores the argument as
     * given, including null, and a later _get call replaces a stored null with a new empty
     * element.
     */
    public RecordAccessUsageFHIR _setReportPeriod(final PeriodDt theValue) {
        ourReportPeriod = theValue;
        return this;
    }

    public ResourceReferenceDt _getPerformer() {
        if (ourPerformer == null) ourPerformer = new ResourceReferenceDt();
        return ourPerformer;
    }

    public RecordAccessUsageFHIR _setPerformer(final ResourceReferenceDt theValue) {
        ourPerformer = theValue;
        return this;
    }

    public CodeableConceptDt _getPractitionerRole() {
        if (ourPractitionerRole == null) ourPractitionerRole = new CodeableConceptDt();
        return ourPractitionerRole;
    }

    public RecordAccessUsageFHIR _setPractitionerRole(final CodeableConceptDt theValue) {
        ourPractitionerRole = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitionerLoginOrganization() {
        if (ourPractitionerLoginOrganization == null) ourPractitionerLoginOrganization = new ResourceReferenceDt();
        return ourPractitionerLoginOrganization;
    }

    public RecordAccessUsageFHIR _setPractitionerLoginOrganization(final ResourceReferenceDt theValue) {
        ourPractitionerLoginOrganization = theValue;
        return this;
    }

    public StringDt _getPurpose() {
        if (ourPurpose == null) ourPurpose = new StringDt();
        return ourPurpose;
    }

    public RecordAccessUsageFHIR _setPurpose(final StringDt theValue) {
        ourPurpose = theValue;
        return this;
    }

    public ResourceReferenceDt _getCase() {
        if (ourCase == null) ourCase = new ResourceReferenceDt();
        return ourCase;
    }

    public RecordAccessUsageFHIR _setCase(final ResourceReferenceDt theValue) {
        ourCase = theValue;
        return this;
    }

    public BooleanDt _getIsExternalCommunication() {
        if (ourIsExternalCommunication == null) ourIsExternalCommunication = new BooleanDt();
        return ourIsExternalCommunication;
    }

    public RecordAccessUsageFHIR _setIsExternalCommunication(final BooleanDt theValue) {
        ourIsExternalCommunication = theValue;
        return this;
    }

    /**
     * The list getters create a mutable ArrayList on first use. Callers can add entries to the
     * returned list directly.
     */
    public java.util.List<StringDt> _getCategories() {
        if (ourCategories == null) ourCategories = new java.util.ArrayList<StringDt>();
        return ourCategories;
    }

    public RecordAccessUsageFHIR _setCategories(final java.util.List<StringDt> theValue) {
        ourCategories = theValue;
        return this;
    }

    public java.util.List<StringDt> _getActivityTypes() {
        if (ourActivityTypes == null) ourActivityTypes = new java.util.ArrayList<StringDt>();
        return ourActivityTypes;
    }

    public RecordAccessUsageFHIR _setActivityTypes(final java.util.List<StringDt> theValue) {
        ourActivityTypes = theValue;
        return this;
    }

    public java.util.List<StringDt> _getObservationTypes() {
        if (ourObservationTypes == null) ourObservationTypes = new java.util.ArrayList<StringDt>();
        return ourObservationTypes;
    }

    public RecordAccessUsageFHIR _setObservationTypes(final java.util.List<StringDt> theValue) {
        ourObservationTypes = theValue;
        return this;
    }

    public BooleanDt _getLatestOnly() {
        if (ourLatestOnly == null) ourLatestOnly = new BooleanDt();
        return ourLatestOnly;
    }

    public RecordAccessUsageFHIR _setLatestOnly(final BooleanDt theValue) {
        ourLatestOnly = theValue;
        return this;
    }

    /**
     * There is no _setCode. The code is changed through the returned element, or replaced as a
     * whole by setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) ourCode = new CodeableConceptDt();
        return ourCode;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) ourSubject = new ResourceReferenceDt();
        return ourSubject;
    }

    public RecordAccessUsageFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public DateDt _getCreated() {
        if (ourCreated == null) ourCreated = new DateDt();
        return ourCreated;
    }

    public RecordAccessUsageFHIR _setCreated(final DateDt theValue) {
        ourCreated = theValue;
        return this;
    }

    /**
     * The order of steps is the id, then contained resources, then each profile extension, then
     * the three core elements, then unknown extensions. Every field is assigned on each call, even
     * when its key is absent, so reusing an instance overwrites all previous values.
     */
    @Override
    public void setValuesFromMap(final java.util.Map<String, Object> valueMap) {
        // id
        this.setId(getIdFromObject(valueMap));

        // contained resources
        this.setContained(createContainedFromObject(valueMap.get("contained")));

        // extensions
        boolean isExtensionsAvailable = valueMap.get("extension") != null;

        // reportPeriod
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REPORTPERIOD) : null, EXTURL_REPORTPERIOD, 1);
        // Single-valued extensions are read from the "extension" entry as a MultiValuedMap keyed
        // by URL. When the key is present, the first value in its collection is passed on; when
        // the map or the key is missing, null is passed instead.
        this.ourReportPeriod = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REPORTPERIOD) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REPORTPERIOD)).iterator().next() : null, PeriodDt.class, this);

        // performer
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PERFORMER) : null, EXTURL_PERFORMER, 1);
        this.ourPerformer = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PERFORMER) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PERFORMER)).iterator().next() : null, ResourceReferenceDt.class, this);

        // practitionerRole
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONERROLE) : null, EXTURL_PRACTITIONERROLE, 1);
        this.ourPractitionerRole = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONERROLE) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONERROLE)).iterator().next() : null, CodeableConceptDt.class, this);

        // practitionerLoginOrganization
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONERLOGINORGANIZATION) : null, EXTURL_PRACTITIONERLOGINORGANIZATION, 1);
        this.ourPractitionerLoginOrganization = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONERLOGINORGANIZATION) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONERLOGINORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, this);

        // purpose
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PURPOSE) : null, EXTURL_PURPOSE, 1);
        this.ourPurpose = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PURPOSE) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PURPOSE)).iterator().next() : null, StringDt.class, this);

        // case
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CASE) : null, EXTURL_CASE, 1);
        this.ourCase = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CASE) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CASE)).iterator().next() : null, ResourceReferenceDt.class, this);

        // isExternalCommunication
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISEXTERNALCOMMUNICATION) : null, EXTURL_ISEXTERNALCOMMUNICATION, 1);
        // The three list fields that follow (categories, activityTypes and observationTypes) skip
        // the size check and pass the whole collection for their URL, because they accept any
        // number of values.
        this.ourIsExternalCommunication = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISEXTERNALCOMMUNICATION) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISEXTERNALCOMMUNICATION)).iterator().next() : null, BooleanDt.class, this);

        // categories
        this.ourCategories = getValueFromObjectInList(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CATEGORIES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CATEGORIES) : null, StringDt.class, this);

        // activityTypes
        this.ourActivityTypes = getValueFromObjectInList(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ACTIVITYTYPES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ACTIVITYTYPES) : null, StringDt.class, this);

        // observationTypes
        this.ourObservationTypes = getValueFromObjectInList(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OBSERVATIONTYPES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OBSERVATIONTYPES) : null, StringDt.class, this);

        // latestOnly
        validateMaxSizeOfList(isExtensionsAvailable ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LATESTONLY) : null, EXTURL_LATESTONLY, 1);
        // latestOnly goes back to the single-value pattern: a size check with a limit of 1, then
        // the first value under its URL.
        this.ourLatestOnly = getValueFromObject(valueMap, isExtensionsAvailable && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LATESTONLY) ? ((java.util.List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LATESTONLY)).iterator().next() : null, BooleanDt.class, this);

        // code
        validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        // Core elements are read from top-level keys rather than from the extension map. If the
        // value is a List, element 0 is used; otherwise the object itself is used, and a missing
        // key passes null.
        this.ourCode = getValueFromObject(valueMap, valueMap.get("code") instanceof java.util.List ? ((java.util.List) valueMap.get("code")).get(0) : valueMap.get("code"), CodeableConceptDt.class, this);

        // subject
        validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        // The subject is read the same way as the code, so a list such as [ref] and a bare ref
        // give the same input.
        this.ourSubject = getValueFromObject(valueMap, valueMap.get("subject") instanceof java.util.List ? ((java.util.List) valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this);

        // created
        validateMaxSizeOfList(valueMap.get("created"), "created", 1);
        // The created date is read the same way as the code and the subject, from the top-level
        // "created" key.
        this.ourCreated = getValueFromObject(valueMap, valueMap.get("created") instanceof java.util.List ? ((java.util.List) valueMap.get("created")).get(0) : valueMap.get("created"), DateDt.class, this);

        // Handle unknown extensions
        handleUnknownExtensions(this, this, java.util.Arrays.asList(EXTURL_REPORTPERIOD, EXTURL_PERFORMER, EXTURL_PRACTITIONERROLE, EXTURL_PRACTITIONERLOGINORGANIZATION, EXTURL_PURPOSE, EXTURL_CASE, EXTURL_ISEXTERNALCOMMUNICATION, EXTURL_CATEGORIES, EXTURL_ACTIVITYTYPES, EXTURL_OBSERVATIONTYPES, EXTURL_LATESTONLY), valueMap);
    }

    /**
     * Because this goes through _getSubject, reading the patient reference creates an empty
     * subject when none is set.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    /**
     * This writes the id into the subject reference and creates the subject first if it is null,
     * so any other content of the subject is kept.
     */
    @Override
    public void setPatientReference(IdDt patientReferenceResourceId) {
        this._getSubject().setReference(patientReferenceResourceId);
    }

    /**
     * The method returns the string values of one field for the named search parameter. Each case
     * adds raw strings, and a single removeAll at the end drops null, the literal "null" and the
     * empty string. A parameter name that matches no case returns an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> values = new ArrayList<>();
        switch (param) {
            // This adds start + "|" + end as one combined value. For example, start S and end E
            // give "S|E". The separate start and end values come from the reportPeriod.start and
            // reportPeriod.end cases below.
            case "reportPeriod":
                if (this.ourReportPeriod != null) {
                    values.add(this.ourReportPeriod.getStartElement().getValueAsString() + "|" + this.ourReportPeriod.getEndElement().getValueAsString());
                }
                break;
            case "performer":
                // This adds the reference string, which may be null for an empty reference; null
                // is removed by the final filter.
                if (this.ourPerformer != null) {
                    values.add(this.ourPerformer.getReference().getValue());
                }
                break;
            case "practitionerRole":
                if (this.ourPractitionerRole != null) {
                    // For each coding, this adds system|code. A coding with system "s" and code
                    // "c" yields "s|c". A coding with no system yields "null|c" and also "|c". The
                    // final filter does not remove "null|c", because it removes only exact
                    // matches.
                    for (CodingDt coding : this.ourPractitionerRole.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "practitionerLoginOrganization":
                if (this.ourPractitionerLoginOrganization != null) {
                    values.add(this.ourPractitionerLoginOrganization.getReference().getValue());
                }
                break;
            case "purpose":
                // A lazily created empty StringDt passes this null check, so the filter at the end
                // is what keeps it out of the results.
                if (this.ourPurpose != null) {
                    // toString of StringDt is used as the indexed value. An empty
                    // element is removed by the filter at the end.
                    values.add(this.ourPurpose.toString());
                }
                break;
            case "case":
                if (this.ourCase != null) {
                    values.add(this.ourCase.getReference().getValue());
                }
                break;
            case "isExternalCommunication":
                // For a set flag, getValueAsString gives "true" or "false".
                if (this.ourIsExternalCommunication != null) {
                    values.add(this.ourIsExternalCommunication.getValueAsString());
                }
                break;
            case "categories":
                // One value is added for each list entry, in list order, and duplicates are kept.
                if (this.ourCategories != null) {
                    for (StringDt value : this.ourCategories) {
                        values.add(value.toString());
                    }
                }
                break;
            case "activityTypes":
                if (this.ourActivityTypes != null) {
                    for (StringDt value : this.ourActivityTypes) {
                        values.add(value.toString());
                    }
                }
                break;
            case "observationTypes":
                if (this.ourObservationTypes != null) {
                    for (StringDt value : this.ourObservationTypes) {
                        values.add(value.toString());
                    }
                }
                break;
            case "latestOnly":
                if (this.ourLatestOnly != null) {
                    values.add(this.ourLatestOnly.getValueAsString());
                }
                break;
            // Only the start of the period is added, not the combined start|end form.
            case "reportPeriod.start":
                if (this.ourReportPeriod != null) {
                    values.add(this.ourReportPeriod.getStartElement().getValueAsString());
                }
                break;
            // Only the end of the period is added.
            case "reportPeriod.end":
                if (this.ourReportPeriod != null) {
                    values.add(this.ourReportPeriod.getEndElement().getValueAsString());
                }
                break;
            case "code":
                // This case applies the same coding rule as practitionerRole. The default coding
                // yields one value in its system|code form, because its system is set.
                if (this.ourCode != null) {
                    for (CodingDt coding : this.ourCode.getCoding()) {
                        String system = coding.getSystem();

                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // "subject" and "patient" are two names for the same value, so both search parameters
            // match the same reference string.
            case "subject":
            case "patient":
                if (this.ourSubject != null) {
                    values.add(this.ourSubject.getReference().getValue());
                }
                break;
            case "_id":
                // The id is added only when set. getId() is checked with isEmpty instead of
                // against null.
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case "created":
                if (this.ourCreated != null) {
                    values.add(this.ourCreated.getValueAsString());
                }
                break;
        }
        // Remove all null / empty values
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Basic's inherited code, subject, created, identifier and author accessors all throw from
     * here on. Callers must use _getCode, _getSubject, _getCreated and their setters, which work
     * on the fields of this class rather than on the parent's fields.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt thePrm) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This wraps the resource in RecordAccessUsage, which is built from this instance.
     */
    @Override
    public RecordAccessUsage wrap() {
        return new RecordAccessUsage(this);
    }

    /**
     * Equality needs the same concrete class and equal ids. A resource with an empty id equals
     * only itself, so two unsaved instances with identical content compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        RecordAccessUsageFHIR that = (RecordAccessUsageFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * The hash uses only the id, which matches equals. Every instance with an empty id shares one
     * hash value, so all unsaved resources placed in a hash set land in the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
