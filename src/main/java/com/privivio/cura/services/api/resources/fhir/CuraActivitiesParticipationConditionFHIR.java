/*
 * Models a FHIR DSTU2 Condition profile that records a citizen's social assessment score for how
 * they take part in things. It replaces the parent resource's elements with its own fields and
 * hides the ones it does not use. Each profile field lives in a protected field, read through a
 * `_get` accessor that creates it on first use and written through a `_set` accessor that returns
 * this resource for chaining; the matching inherited Condition accessors throw
 * `UnsupportedOperationException`. `setValuesFromMap` fills every field from a parsed map in which
 * extension values sit in a `MultiValuedMap` keyed by extension URL, and core fields sit under
 * their field names. `getFieldValuesForSearchParam` turns the same fields back into strings for
 * search matching, `isEmpty` and `getAllPopulatedChildElementsOfType` cover the same thirteen
 * fields, and equality rests on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Condition;
import ca.uhn.fhir.model.dstu2.valueset.ConditionCategoryCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.SeverityWithDateDt;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * This class represents an activities participation condition (a social assessment)
 */
@Description("Holds a social assessment score of a citizen in regards to how " +
        "they're able to participate in things - this is totally un-related to the cura term 'activity'. ")
@ResourceDef(name = CuraActivitiesParticipationConditionFHIR.FHIR_NAME, profile = CuraActivitiesParticipationConditionFHIR.FHIR_PROFILE, id = CuraActivitiesParticipationConditionFHIR.FHIR_ID)
public class CuraActivitiesParticipationConditionFHIR extends Condition implements CuraFhirResource, PatientAware {

    public final static String FHIR_NAME = "Condition";
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivitiesParticipationCondition";
    public final static String FHIR_ID ="CuraActivitiesParticipationCondition";

    /**
     * Extension URLs serve as keys into the extension `MultiValuedMap` in `setValuesFromMap` and
     * are also listed as known URLs for `handleUnknownExtensions`. A new extension URL added here
     * must also go into that list, or its values are handled as unknown extensions. The unfinished
     * and previous-assessment URLs sit outside this profile's own URL path, unlike the rest.
     */
    public final static String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public final static String EXTURL_ASSERTEDDATE = "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assertedDate";
    public final static String EXTURL_PREVIOUSASSESSMENT = "http://curafhir.dk/x/severityWithDate";
    public final static String EXTURL_TARGETSEVERITY = "http://curafhir.dk/x/CuraActivitiesParticipationCondition/targetSeverity";
    public final static String EXTURL_ASSESSMENTCATEGORY = "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assessmentCategory";
    public final static String EXTURL_SUBTHEMES = "http://curafhir.dk/x/CuraActivitiesParticipationCondition/subThemes";
    public final static String EXTURL_NOTEFROMPROFESSIONAL = "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromProfessional";
    public final static String EXTURL_NOTEFROMCITIZEN = "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromCitizen";
    public final static String EXTURL_NOTEFROMOTHERS = "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromOthers";

    public final static String FIELD_UNFINISHED = "unfinished";
    public final static String FIELD_SEVERITY = "severity";
    public final static String FIELD_ASSERTEDDATE = "assertedDate";
    public final static String FIELD_PREVIOUSASSESSMENT = "previousAssessment";
    public final static String FIELD_TARGETSEVERITY = "targetSeverity";
    public final static String FIELD_ASSESSMENTCATEGORY = "assessmentCategory";
    public final static String FIELD_SUBTHEMES = "subThemes";
    public final static String FIELD_PATIENT = "patient";
    public final static String FIELD_CODE = "code";
    public final static String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public final static String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
    public final static String FIELD_NOTEFROMCITIZEN = "noteFromCitizen";
    public final static String FIELD_NOTEFROMOTHERS = "noteFromOthers";

    /**
     * Parent elements that are not used by this profile
     */
    @Child(max = 0, min = 0, name = "abatement", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAbatement;

    /**
     * Each hidden parent element is declared with zero cardinality and `REPLACE_PARENT`, so the
     * model definition drops the inherited child; none of these fields is ever assigned in this
     * class.
     */
    @Child(max = 0, min = 0, name = "asserter", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAsserter;

    @Child(max = 0, min = 0, name = "bodySite", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourBodySite;

    @Child(max = 0, min = 0, name = "category", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;

    @Child(max = 0, min = 0, name = "clinicalStatus", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourClinicalStatus;

    @Child(max = 0, min = 0, name = "dateRecorded", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourDateRecorded;

    @Child(max = 0, min = 0, name = "encounter", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(max = 0, min = 0, name = "evidence", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEvidence;

    @Child(max = 0, min = 0, name = "identifier", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(max = 0, min = 0, name = "notes", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourNotes;

    @Child(max = 0, min = 0, name = "onset", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourOnset;

    @Child(max = 0, min = 0, name = "stage", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourStage;

    /**
     * Reports empty only when the inherited Condition content and all thirteen profile fields are
     * empty. Because `ourVerificationStatus` is created holding CONFIRMED, a freshly constructed
     * instance counts as non-empty until that field is replaced or cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourAssertedDate, ourPreviousAssessment,
                ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourTargetSeverity, ourAssessmentCategory,
                ourSubThemes, ourPatient, ourCode, ourVerificationStatus, ourSeverity);
    }

    /**
     * Gathers populated children of the requested type from the same thirteen fields that
     * `isEmpty` checks. A field added to this profile must be added to both argument lists, or
     * callers that walk child elements will not see it.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourAssertedDate, ourPreviousAssessment,
                ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourTargetSeverity, ourAssessmentCategory,
                ourSubThemes, ourPatient, ourCode, ourVerificationStatus, ourSeverity);
    }

    /**
     * Setting this extension marks the resource as being an unfinished draft
     */
    @Child(max = 1, min = 0, name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class)
    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Setting this extension marks the resource as being an unfinished draft")
    protected CuraUnfinishedDt ourUnfinished;
    /**
     * Never returns null: the first call stores a new empty element, so a caller can fill the
     * returned object in place and the change shows on this resource.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }
    /**
     * Replaces the stored element and returns this resource for chaining. Passing null clears it,
     * and the next `_getUnfinished` call creates a fresh empty element.
     */
    public CuraActivitiesParticipationConditionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        ourUnfinished = theValue;
        return this;
    }

    /**
     * Date and time when the assessment of the severity was last made or confirmed
     */
    @Child(max = 1, min = 1, name = FIELD_ASSERTEDDATE, type = DateTimeDt.class)
    @Extension(url = EXTURL_ASSERTEDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Date and time when the assessment of the severity was last made or confirmed")
    protected DateTimeDt ourAssertedDate;

    /**
     * The asserted date is 1..1 in the profile, yet this accessor starts it empty; a value must be
     * set on the returned `DateTimeDt` before the element carries a date.
     */
    public DateTimeDt _getAssertedDate() {
        if (ourAssertedDate == null) {
            ourAssertedDate = new DateTimeDt();
        }
        return ourAssertedDate;
    }

    /**
     * Stores the given element as is; a null argument removes the date until `_getAssertedDate`
     * recreates an empty one.
     */
    public CuraActivitiesParticipationConditionFHIR _setAssertedDate(DateTimeDt theAssertedDate) {
        ourAssertedDate = theAssertedDate;
        return this;
    }

    /**
     * The assessment of the theme, the second-to-last time it was made or confirmed
     */
    @Child(max = 1, min = 0, name = FIELD_PREVIOUSASSESSMENT, type = SeverityWithDateDt.class)
    @Extension(url = EXTURL_PREVIOUSASSESSMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The assessment of the theme, the second-to-last time it was made or confirmed")
    protected SeverityWithDateDt ourPreviousAssessment;

    /**
     * Lazily creates the severity-with-date element. Its own `getFieldValuesForSearchParam`
     * answers the `previousAssessment.*` search names delegated from this class.
     */
    public SeverityWithDateDt _getPreviousAssessment() {
        if (ourPreviousAssessment == null) {
            ourPreviousAssessment = new SeverityWithDateDt();
        }
        return ourPreviousAssessment;
    }

    /**
     * Replaces the previous assessment wholesale; there is no merge with the earlier value.
     */
    public CuraActivitiesParticipationConditionFHIR _setPreviousAssessment(SeverityWithDateDt theValue) {
        ourPreviousAssessment = theValue;
        return this;
    }

    /**
     * Information provided by the professional / clinician
     */
    @Child(max = 1, min = 0, name = FIELD_NOTEFROMPROFESSIONAL, type = StringDt.class)
    @Extension(url = EXTURL_NOTEFROMPROFESSIONAL, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Information provided by the professional / clinician")
    protected StringDt ourNoteFromProfessional;

    /**
     * The three note accessors share one pattern: the returned `StringDt` is the stored one, so
     * setting its value updates this resource directly.
     */
    public StringDt _getNoteFromProfessional() {

        if (ourNoteFromProfessional == null) {
            ourNoteFromProfessional = new StringDt();
        }

        return ourNoteFromProfessional;
    }

    /**
     * Returns this resource so several `_set` calls can be chained.
     */
    public CuraActivitiesParticipationConditionFHIR _setNoteFromProfessional(StringDt theValue) {
        ourNoteFromProfessional = theValue;
        return this;
    }

    /**
     * Information provided by the citizen
     */
    @Child(max = 1, min = 0, name = FIELD_NOTEFROMCITIZEN, type = StringDt.class)
    @Extension(url = EXTURL_NOTEFROMCITIZEN, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Information provided by the citizen")
    protected StringDt ourNoteFromCitizen;

    /**
     * Created empty on first call, like the other note fields.
     */
    public StringDt _getNoteFromCitizen() {

        if (ourNoteFromCitizen == null) {
            ourNoteFromCitizen = new StringDt();
        }

        return ourNoteFromCitizen;
    }

    /**
     * A null argument clears the citizen note; it is then skipped by `isEmpty` and by the
     * `noteFromCitizen` search case.
     */
    public CuraActivitiesParticipationConditionFHIR _setNoteFromCitizen(StringDt theValue) {
        ourNoteFromCitizen = theValue;
        return this;
    }

    /**
     * Information provided by others than the citizen or the clinician
     */
    @Child(max = 1, min = 0, name = FIELD_NOTEFROMOTHERS, type = StringDt.class)
    @Extension(url = EXTURL_NOTEFROMOTHERS, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Information provided by others than the citizen or the clinician")
    protected StringDt ourNoteFromOthers;

    /**
     * Created empty on first call, like the other note fields.
     */
    public StringDt _getNoteFromOthers() {

        if (ourNoteFromOthers == null) {
            ourNoteFromOthers = new StringDt();
        }

        return ourNoteFromOthers;
    }

    /**
     * A null argument clears the note from others; it is then skipped by the `noteFromOthers`
     * search case.
     */
    public CuraActivitiesParticipationConditionFHIR _setNoteFromOthers(StringDt theValue) {
        ourNoteFromOthers = theValue;
        return this;
    }

    /**
     * The severity of addressed condition the citizen is expected to have after a service is provided.
     */
    @Child(max = 1, min = 0, name = FIELD_TARGETSEVERITY, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_TARGETSEVERITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The severity of addressed condition the citizen is expected to have after a service is provided. ")
    protected BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> ourTargetSeverity;

    /**
     * Creates the element bound to the social assessment evaluation value set through its binder.
     * This is the same binder used for `ourSeverity`, so target and current severity share one
     * code space.
     */
    public BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> _getTargetSeverity() {
        if (ourTargetSeverity == null) {
            ourTargetSeverity = new BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
        }
        return ourTargetSeverity;
    }

    /**
     * Stores the given bound concept as is; its binder is whatever the caller built it with.
     */
    public CuraActivitiesParticipationConditionFHIR _setTargetSeverity(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> theValue) {
        ourTargetSeverity = theValue;
        return this;
    }

    /**
     * The top level item from the value set
     */
    @Child(max = 1, min = 1, name = FIELD_ASSESSMENTCATEGORY, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_ASSESSMENTCATEGORY, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The top level item from the value set")
    protected CodeableConceptDt ourAssessmentCategory;

    /**
     * The assessment category is required (1..1) but, unlike the two severities, is a plain
     * `CodeableConceptDt` with no value set binder.
     */
    public CodeableConceptDt _getAssessmentCategory() {
        if (ourAssessmentCategory == null) {
            ourAssessmentCategory = new CodeableConceptDt();
        }
        return ourAssessmentCategory;
    }

    /**
     * Returns this resource for chaining; null clears the category until the getter recreates it.
     */
    public CuraActivitiesParticipationConditionFHIR _setAssessmentCategory(CodeableConceptDt theValue){
        ourAssessmentCategory = theValue;
        return this;
    }

    /**
     * Identification of the selected sub-themes
     */
    @Child(max = Child.MAX_UNLIMITED, min = 0, name = FIELD_SUBTHEMES, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_SUBTHEMES, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Identification of the selected sub-themes")
    protected List<CodeableConceptDt> ourSubThemes;

    /**
     * Returns the live list, created empty on first call, so adding to it adds sub-themes to this
     * resource. After `_setSubThemes(null)`, the next call restores an empty list.
     */
    public List<CodeableConceptDt> _getSubThemes() {
        if (ourSubThemes == null) {
            ourSubThemes = new ArrayList<>();
        }
        return ourSubThemes;
    }

    /**
     * The given list itself becomes the field, so later changes the caller makes to that list show
     * up here.
     */
    public CuraActivitiesParticipationConditionFHIR _setSubThemes(List<CodeableConceptDt> theValue){
        ourSubThemes = theValue;
        return this;
    }

    /**
     * Indicates the patient who the condition record is associated with
     */
    @Child(max = 1, min = 1, order=Child.REPLACE_PARENT, name = FIELD_PATIENT, type = CuraCitizenFHIR.class)
    @Description(shortDefinition="", value="Indicates the patient who the condition record is associated with")
    protected ResourceReferenceDt ourPatient;

    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Replaces the whole reference element, not just its id; use `setPatientReference` to change
     * only the id.
     */
    public CuraActivitiesParticipationConditionFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Identification of the theme - always contains one coding
     */
    @Child(max=1, min=1, order=Child.REPLACE_PARENT, name=FIELD_CODE, type= CodeableConceptDt.class)
    @Description(shortDefinition="", value="Identification of the theme - always contains one coding")
    protected CodeableConceptDt ourCode;

    /**
     * Replaces Condition's code child. The inherited `getCode` and `setCode` throw, so this pair
     * is the only route to the theme coding.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Returns this resource for chaining; the element is stored as given.
     */
    public CuraActivitiesParticipationConditionFHIR _setCode(CodeableConceptDt theValue){
        ourCode = theValue;
        return this;
    }

    /**
     * The verification status to support the clinical status of the condition - Currently autofilled with 'CONFIRMED'
     */
    @Child(name = FIELD_VERIFICATIONSTATUS, type = CodeDt.class, order=Child.REPLACE_PARENT, min=1, max=1 , modifier = true)
    @Description(shortDefinition="", value="The verification status to support the clinical status of the condition - Currently autofilled with 'CONFIRMED'")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus =
            new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * Verification status has no `_set` accessor. It starts as CONFIRMED at construction and is
     * otherwise reassigned only by `setValuesFromMap`. If the field has become null, it is
     * recreated bound to the verification status value set but with no code.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        if (ourVerificationStatus == null) {
            ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
        }
        return ourVerificationStatus;
    }

    /**
     * A subjective assessment of the severity of the problem as evaluated by the clinician.
     */
    @Child(max = 1, min = 1, order = Child.REPLACE_PARENT, name = FIELD_SEVERITY, type = CodeableConceptDt.class)
    @Description(shortDefinition="", value="A subjective assessment of the severity of the problem as evaluated by the clinician.")
    protected BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> ourSeverity;

    /**
     * Required severity, bound to the social assessment evaluation value set. The inherited
     * `getSeverity` and `setSeverity` throw, so this pair is the supported route.
     */
    public BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> _getSeverity() {
        if (ourSeverity == null) {
            ourSeverity = new BoundCodeableConceptDt<>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
        }
        return ourSeverity;
    }

    /**
     * Stores the given bound concept as is and returns this resource.
     */
    public CuraActivitiesParticipationConditionFHIR _setSeverity(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> theValue) {
        ourSeverity = theValue;
        return this;
    }

    /**
     * Rebuilds the resource from a parsed map and reassigns every profile field, including those
     * whose key is absent; a missing entry gives a null single value that goes through the same
     * conversion call. The order is: id and contained resources, then the extension-backed fields,
     * then the core fields, then any remaining extensions.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> objectMap) {
        // Id and contained resources are set before the fields, so conversions that receive this
        // resource already see them.
        this.setId(ValueFromObjectUtil.getIdFromObject(objectMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(objectMap.get("contained")));

        // Extension values arrive as a `MultiValuedMap` from extension URL to all values found
        // under it. When the map holds no `extension` entry this stays null, and every extension
        // step below then works with a null value.
        MultiValuedMap<String, Object> extensions = objectMap.get("extension") != null ? (MultiValuedMap) objectMap.get("extension") : null;

        Object tempValueList;
        Object singleValue;

        // Unfinished
        tempValueList = extensions != null ? extensions.get(EXTURL_UNFINISHED) : null;
        // Each single-valued extension uses the same three steps: fetch all values for its URL,
        // check them against a maximum of one, then take the first value only if the key is
        // present. The `containsKey` guard keeps `iterator().next()` from running on an empty
        // collection.
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_UNFINISHED,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_UNFINISHED)) ? extensions.get(EXTURL_UNFINISHED).iterator().next(): null;
        // `getValueFromObject` receives the whole map and this resource along with the single
        // value and the target type.
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, CuraUnfinishedDt.class, this);

        // Asserted date
        tempValueList = extensions != null ? extensions.get(EXTURL_ASSERTEDDATE) : null;
        // The asserted date goes through the same maximum-of-one check; it is required by the
        // profile, but an absent value is not rejected here.
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_ASSERTEDDATE,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_ASSERTEDDATE)) ?
                extensions.get(EXTURL_ASSERTEDDATE).iterator().next(): null;
        ourAssertedDate = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, DateTimeDt.class, this);

        // Previous assessment
        tempValueList = extensions != null ? extensions.get(EXTURL_PREVIOUSASSESSMENT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_PREVIOUSASSESSMENT,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_PREVIOUSASSESSMENT)) ?
                extensions.get(EXTURL_PREVIOUSASSESSMENT).iterator().next(): null;
        // Converts into the composite severity-with-date type, which carries its own nested
        // fields.
        ourPreviousAssessment = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, SeverityWithDateDt.class, this);

        // Note from professional
        tempValueList = extensions != null ? extensions.get(EXTURL_NOTEFROMPROFESSIONAL) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_NOTEFROMPROFESSIONAL,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_NOTEFROMPROFESSIONAL)) ?
                extensions.get(EXTURL_NOTEFROMPROFESSIONAL).iterator().next(): null;
        // The three notes convert to `StringDt` in the same way and differ only in their URL.
        ourNoteFromProfessional = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, StringDt.class, this);

        // Note from citizen
        tempValueList = extensions != null ? extensions.get(EXTURL_NOTEFROMCITIZEN) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_NOTEFROMCITIZEN,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_NOTEFROMCITIZEN)) ?
                extensions.get(EXTURL_NOTEFROMCITIZEN).iterator().next(): null;
        ourNoteFromCitizen = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, StringDt.class, this);

        // Note from others
        tempValueList = extensions != null ? extensions.get(EXTURL_NOTEFROMOTHERS) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_NOTEFROMOTHERS,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_NOTEFROMOTHERS)) ?
                extensions.get(EXTURL_NOTEFROMOTHERS).iterator().next(): null;
        ourNoteFromOthers = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, StringDt.class, this);

        // Target severity
        tempValueList = extensions != null ? extensions.get(EXTURL_TARGETSEVERITY) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_TARGETSEVERITY,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_TARGETSEVERITY)) ?
                extensions.get(EXTURL_TARGETSEVERITY).iterator().next() : null;
        // Target severity uses the bound-concept conversion with the value set binder instead of
        // `getValueFromObject`, so the result matches the bound field type. The whole map is not
        // passed in this case.
        ourTargetSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
                singleValue, SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
        
        // Assessment category
        tempValueList = extensions != null ? extensions.get(EXTURL_ASSESSMENTCATEGORY) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,EXTURL_ASSESSMENTCATEGORY,1);
        singleValue = (extensions != null && extensions.containsKey(EXTURL_ASSESSMENTCATEGORY)) ?
                extensions.get(EXTURL_ASSESSMENTCATEGORY).iterator().next(): null;
        // Assessment category converts to a plain `CodeableConceptDt`, with no binder.
        ourAssessmentCategory = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, CodeableConceptDt.class, this);

        // Sub-themes
        Collection<Object> tempObjectList = (extensions != null && extensions.containsKey(EXTURL_SUBTHEMES)) ?
                extensions.get(EXTURL_SUBTHEMES): null;
        // Sub-themes repeat, so the whole collection for the URL is converted into a list with no
        // size check.
        ourSubThemes = ValueFromObjectUtil.getValueFromObjectInList(objectMap, tempObjectList, CodeableConceptDt.class, this);

        // Patient
        tempValueList = objectMap.get(FIELD_PATIENT);
        // Core fields are read directly from `objectMap` under their field names. The value may be
        // a single object or a list, and a list is checked against a maximum of one element.
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,FIELD_PATIENT,1);
        // A list contributes its first element; any other value, including null for a missing key,
        // is used as it stands. For example, a list holding one reference map yields that map.
        singleValue = (tempValueList instanceof List) ? ((List) tempValueList).get(0) : tempValueList;
        ourPatient = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, ResourceReferenceDt.class, this);

        // Code
        tempValueList = objectMap.get(FIELD_CODE);
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,FIELD_CODE,1);
        singleValue = (tempValueList instanceof List) ? ((List) tempValueList).get(0) : tempValueList;
        // Code follows the same single-or-list pattern as patient.
        ourCode = ValueFromObjectUtil.getValueFromObject(objectMap, singleValue, CodeableConceptDt.class, this);

        // Verification status
        tempValueList = objectMap.get(FIELD_VERIFICATIONSTATUS);
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,FIELD_VERIFICATIONSTATUS,1);
        singleValue = (tempValueList instanceof List) ? ((List) tempValueList).get(0) : tempValueList;
        // The field is reassigned to the converted input, so the CONFIRMED default from
        // construction remains only if the conversion itself yields it.
        ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                singleValue, ConditionVerificationStatusEnum.VALUESET_BINDER);

        // Severity
        tempValueList = objectMap.get(FIELD_SEVERITY);
        ValueFromObjectUtil.validateMaxSizeOfList(tempValueList,FIELD_SEVERITY,1);
        singleValue = (tempValueList instanceof List) ? ((List) tempValueList).get(0) : tempValueList;
        // Severity is converted with the same social assessment binder as target severity.
        ourSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
                singleValue, SocialAssessmentEvaluationValueSet.VALUESET_BINDER);

        // Any unknown extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_UNFINISHED, EXTURL_ASSERTEDDATE, EXTURL_PREVIOUSASSESSMENT,
                EXTURL_NOTEFROMPROFESSIONAL, EXTURL_NOTEFROMCITIZEN, EXTURL_NOTEFROMOTHERS,
                EXTURL_TARGETSEVERITY, EXTURL_ASSESSMENTCATEGORY, EXTURL_SUBTHEMES
        ), objectMap);
    }

    /**
     * Goes through `_getPatient`, so on a resource with no patient it creates an empty reference
     * instead of dereferencing null.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    /**
     * Also goes through `_getPatient`, so the reference element exists before the id is stored in
     * it.
     */
    @Override
    public void setPatientReference(IdDt idDt) {
        _getPatient().setReference(idDt);
    }

    /**
     * Produces the strings a search on the named field should match; a name with no case yields an
     * empty list. Coded fields add system|code for each coding, so system S with code 3 gives S|3.
     * When the system is null, the concatenation gives null|3 and an extra |3 entry is added.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> retVal = new ArrayList<>();

        switch (fieldName) {
            // Case labels are literals equal to the `FIELD_` constants, plus extra names:
            // `subject` as an alias for `patient`, `_id`, and dotted names handed to nested types.
            case "verificationStatus":
                if (ourVerificationStatus != null) {
                    // `getValue` returns the code string of the bound verification status, such as
                    // the CONFIRMED default's code.
                    retVal.add(ourVerificationStatus.getValue());
                }
                break;

            case "severity":
                if (ourSeverity != null) {
                    // Every coding in the severity concept contributes, not just the first.
                    for (CodingDt coding : ourSeverity.getCoding()) {
                        String system = coding.getSystem();
                        retVal.add(system + "|" + coding.getCode());
                        if (system == null) {
                            retVal.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "patient":
            // `subject` falls through to the patient case. The value is the reference id string,
            // and a null result is removed by the final filter.
            case "subject":
                if (ourPatient != null) {
                    retVal.add(ourPatient.getReference().getValue());
                }
                break;

            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        retVal.add(system + "|" + coding.getCode());
                        if (system == null) {
                            retVal.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "assertedDate":
                if (ourAssertedDate != null) {
                    // Adds the date-time in its string form rather than as a `Date`.
                    retVal.add(ourAssertedDate.getValueAsString());
                }
                break;

            case "unfinished.practitioner":
            case "unfinished.date":
                if (ourUnfinished != null) {
                    // `substring(11)` strips the eleven-character prefix `unfinished.`, so
                    // `unfinished.date` reaches the nested element as `date` and
                    // `unfinished.practitioner` as `practitioner`.
                    retVal.addAll(ourUnfinished.getFieldValuesForSearchParam(fieldName.substring(11)));
                }
                break;

            case "noteFromProfessional":
                if (ourNoteFromProfessional != null) {
                    // Notes are added through `toString` of the stored `StringDt`.
                    retVal.add(ourNoteFromProfessional.toString());
                }
                break;

            case "noteFromCitizen":
                if (ourNoteFromCitizen != null) {
                    retVal.add(ourNoteFromCitizen.toString());
                }
                break;

            case "noteFromOthers":
                if (ourNoteFromOthers != null) {
                    retVal.add(ourNoteFromOthers.toString());
                }
                break;

            case "previousAssessment.assertedDate":
            case "previousAssessment.severity":
                if (ourPreviousAssessment != null) {
                    // `substring(19)` strips the nineteen-character prefix `previousAssessment.`,
                    // so `previousAssessment.severity` reaches the nested element as `severity`.
                    retVal.addAll(ourPreviousAssessment.getFieldValuesForSearchParam(fieldName.substring(19)));
                }
                break;

            case "targetSeverity":
                if (ourTargetSeverity != null) {
                    // Target severity uses the same system|code form as severity, so both can be
                    // searched the same way.
                    for (CodingDt coding : ourTargetSeverity.getCoding()) {
                        String system = coding.getSystem();
                        retVal.add(system + "|" + coding.getCode());
                        if (system == null) {
                            retVal.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "assessmentCategory":
                if (ourAssessmentCategory != null) {
                    // Assessment category codings follow the same system|code pattern.
                    for (CodingDt coding : ourAssessmentCategory.getCoding()) {
                        String system = coding.getSystem();
                        retVal.add(system + "|" + coding.getCode());
                        if (system == null) {
                            retVal.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "subThemes":
                if (ourSubThemes != null) {
                    // Every coding of every sub-theme contributes, so two sub-themes with two
                    // codings each give at least four entries.
                    for (CodeableConceptDt coding : ourSubThemes) {
                        for (CodingDt codingDt : coding.getCoding()) {
                            String system = codingDt.getSystem();
                            retVal.add(system + "|" + codingDt.getCode());
                            if (system == null) {
                                retVal.add("|" + codingDt.getCode());
                            }
                        }
                    }
                }
                break;

            case "_id":
                // `_id` adds a value only when the resource has a non-empty id; it adds the id
                // string as stored.
                if (!this.getId().isEmpty()) {
                    retVal.add(this.getId().getValue());
                }
                break;
        }

        // Removes every entry that is null, the literal string null, or empty, wherever it
        // appears; a joined entry such as null|3 is not one of these and stays.
        retVal.removeAll(Arrays.asList(null, "null", ""));
        return retVal;
    }

    @Override
    @Deprecated
    public IDatatype getAbatement() {
        // Every inherited Condition accessor overridden from here on throws
        // `UnsupportedOperationException`. Code written against a plain Condition therefore cannot
        // read or write this profile's data; use the `_get` and `_set` accessors instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getOnset() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Throws even though the profile has a code; the theme is reached through `_getCode`.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getSeverity() {
        // Throws even though the profile has a severity; use `_getSeverity`.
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
    public ResourceReferenceDt getAsserter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        // The patient is reached through `_getPatient` or `getPatientReference` instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Evidence evidence) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt identifierDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAbatement(IDatatype iDatatype) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setBodySite(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt<ConditionCategoryCodesEnum> boundCodeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(ConditionCategoryCodesEnum conditionCategoryCodesEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum conditionClinicalStatusCodesEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt theClinicalStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt dateDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecordedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEncounter(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEvidence(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setIdentifier(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(StringDt stringDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String s) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setOnset(IDatatype iDatatype) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setPatient(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setStage(Stage stage) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum conditionVerificationStatusEnum) {
        // Verification status changes go through the element returned by `_getVerificationStatus`
        // or through `setValuesFromMap`.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt theVerificationStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Evidence addEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Evidence getEvidenceFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Stage getStage() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getClinicalStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getVerificationStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getDateRecordedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNotesElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getClinicalStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getVerificationStatus() {
        // The status string is available from `_getVerificationStatus().getValue()`.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateRecorded() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public List getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraActivitiesParticipationCondition wrap() {
        // Hands this instance to the `CuraActivitiesParticipationCondition` wrapper's constructor.
        return new CuraActivitiesParticipationCondition(this);
    }

    /**
     * Equality is by id only: two instances of exactly this class with equal ids are equal
     * whatever their contents. An instance with an empty id equals only itself, through the
     * identity check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (this.getId().isEmpty()) return false;

        CuraActivitiesParticipationConditionFHIR that = (CuraActivitiesParticipationConditionFHIR) o;

        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id so the result agrees with `equals`; changing the id of an instance already
        // used as a hash key changes its hash.
        return Objects.hashCode(this.getId());
    }
}
