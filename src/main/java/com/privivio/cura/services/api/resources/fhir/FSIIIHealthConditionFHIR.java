/*
 * Defines an FSIII health-condition profile of the FHIR DSTU2 Condition resource on top of the
 * HAPI FHIR model classes. Base Condition elements the profile does not allow are shadowed by
 * zero-cardinality children. The base accessors for those elements, and for the elements this
 * class replaces, throw UnsupportedOperationException, so all access goes through the
 * underscore-prefixed getters and setters. Unfinished, last-asserted date, follow-up and area
 * travel as extensions; patient, code, verification status, abatement and notes replace core
 * elements. Data is loaded from a parsed map by setValuesFromMap, read back through lazy getters,
 * and flattened to strings for search matching by getFieldValuesForSearchParam.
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
import com.privivio.cura.services.api.resources.fhir.common.FollowUpDt;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FSIII Health condition resource, representing a health condition according to FSIII standard
 * This resource is based on FHIRCondition
 *
 */

@ResourceDef(
        name = FSIIIHealthConditionFHIR.FHIR_NAME,
        id = FSIIIHealthConditionFHIR.FHIR_ID,
        profile = FSIIIHealthConditionFHIR.FHIR_PROFILE
)
@Description(
        value = "A resource that represents a condition in FSIII Health classification."
)
public class FSIIIHealthConditionFHIR extends Condition implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_ID = "FSIIIHealthCondition";
    /**
     * The profile URL is built by appending FHIR_ID, so changing FHIR_ID also changes this URL and
     * EXTURL_AREA.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    // field names
    public static final String FIELD_AREA = "area";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ABATEMENT = "abatement";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";

    // extension urls
    public static final String EXTURL_AREA = "http://curafhir.dk/x/" + FHIR_ID + "/area";
    /**
     * Unlike EXTURL_AREA, these three URLs do not embed FHIR_ID, so they stay the same if the
     * profile id changes.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_LASTASSERTEDDATE = "http://curafhir.dk/x/lastAssertedDate";
    public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/followUp";

    // fields of the base resource that are hidden in this profile
    @Child(name = "asserter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAsserter;

    /**
     * The asserter child above and each child below with order REPLACE_PARENT and max = 0 override
     * the base Condition element of the same name and allow zero occurrences, which hides it from
     * this profile; these fields are never assigned in this class.
     */
    @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourBodySite;

    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "clinicalStatus", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourClinicalStatus;

    @Child(name = "dateRecorded", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDateRecorded;

    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "evidence", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEvidence;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "onset", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourOnset;

    @Child(name = "severity", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSeverity;

    @Child(name = "stage", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourStage;

    /**
     * ctor
     */
    public FSIIIHealthConditionFHIR() {
    }

    /**
     * Reports empty only when the base part and every one of the nine profile fields are empty.
     * ourVerificationStatus starts out holding CONFIRMED, so a newly constructed instance is not
     * empty until that field is replaced.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    /**
     * Collects populated children from the nine profile fields only; elements of the base
     * Condition are not searched here.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    /**
     * Information about the last user that marked the condition as unfinished
     */
    @Child(name=FIELD_UNFINISHED, min=0, max=1, type={CuraUnfinishedDt.class})
    @Description(
            shortDefinition = "",
            value = "Contains information about the last user that marked the condition as unfinished"
    )
    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * Getter for Unfinished
     */
    public CuraUnfinishedDt _getUnfinished() {
        // Getters never return null: a missing value is replaced by a new empty object and kept.
        // Calling a getter only to read therefore leaves a non-null field behind, which the null
        // checks in getFieldValuesForSearchParam then treat as present.
        if (ourUnfinished==null)
            ourUnfinished=new CuraUnfinishedDt();
        return ourUnfinished;
    }

    /**
     * Setter for Unfinished
     */
    public FSIIIHealthConditionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        // Accepts null, which clears the field; returns this so setter calls can be chained.
        ourUnfinished = theValue;
        return this;
    }

    /**
     * The date and time when the condition was last asserted or reasserted
     */
    @Child(name = FIELD_LASTASSERTEDDATE, min = 0, max = 1, type = {DateTimeDt.class})
    @Description(
            shortDefinition = "",
            value = "Date and time when the assessment of the condition was last made"
    )
    @Extension(url = EXTURL_LASTASSERTEDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourLastAssertedDate;

    /**
     * Getter for LastAssertedDate
     */
    public DateTimeDt _getLastAssertedDate() {
        // Same lazy pattern: an unset date becomes an empty DateTimeDt, whose string value is null
        // and is later dropped from search results.
        if (ourLastAssertedDate == null)
            ourLastAssertedDate = new DateTimeDt();
        return ourLastAssertedDate;
    }

    /**
     * Setter for LastAssertedDate
     */
    public FSIIIHealthConditionFHIR _setLastAssertedDate(DateTimeDt theValue) {
        // Passing null removes the last-asserted date; the next _getLastAssertedDate call creates
        // an empty one.
        ourLastAssertedDate = theValue;
        return this;
    }

    /**
     * Indicates the organizational unit responsible for the handling of the Condition's follow up-process
     */
    @Child(name=FIELD_FOLLOWUP, min=0, max=1, type={FollowUpDt.class})
    @Description(
            shortDefinition = "",
            value = "The organizational unit responsible of doing the follow up of the condition."
    )
    @Extension(url=EXTURL_FOLLOWUP, definedLocally=false, isModifier=false)
    protected FollowUpDt ourFollowUp;

    /**
     * Getter for FollowUp
     */
    public FollowUpDt _getFollowUp() {
        // Lazily creates an empty FollowUpDt, which getFieldValuesForSearchParam then queries as
        // if set.
        if (ourFollowUp == null)
            ourFollowUp = new FollowUpDt();
        return ourFollowUp;
    }

    /**
     * Setter for FollowUp
     */
    public FSIIIHealthConditionFHIR _setFollowUp(FollowUpDt theValue) {
        // Returns this for chaining; null clears the follow-up extension.
        ourFollowUp = theValue;
        return this;
    }

    /**
     * The area of the FSIII Health classification
     */
    @Child(name = FIELD_AREA, min = 1, max = 1, type = {CodingDt.class})
    @Description(
            shortDefinition="",
            value="Identification of the area the condition is within, e.g. mental health"
    )
    @Extension(url = EXTURL_AREA, definedLocally = false, isModifier = false)
    protected CodingDt ourArea;

    /**
     * Getter for Area
     */
    public CodingDt _getArea() {
        // The area child is declared with min = 1, yet this getter hands back an empty CodingDt
        // when none was loaded.
        if (ourArea == null)
            ourArea = new CodingDt();
        return ourArea;
    }

    /**
     * Setter for Area
     */
    public FSIIIHealthConditionFHIR _setArea(CodingDt theValue) {
        // Setter for the required area coding; null is accepted here and not checked.
        ourArea = theValue;
        return this;
    }

    /**
     * Reference to the patient which the condition is related to
     */
    @Child(name = FIELD_PATIENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(
            shortDefinition="",
            value="Indicates the patient who the condition record is associated with"
    )
    protected ResourceReferenceDt ourPatient;

    /**
     * Getter for Patient
     */
    public ResourceReferenceDt _getPatient() {
        // getPatientReference and setPatientReference both go through this getter, so either call
        // creates an empty patient reference when none exists.
        if (ourPatient == null)
            ourPatient = new ResourceReferenceDt();
        return ourPatient;
    }

    /**
     * Setter for Patient
     */
    public FSIIIHealthConditionFHIR _setPatient(ResourceReferenceDt theValue) {
        // Replaces the whole reference object, including any reference id already set through
        // setPatientReference.
        ourPatient = theValue;
        return this;
    }

    /**
     * The code for the FSIIIHealth condition
     */
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CodeableConceptDt.class})
    @Description(
            shortDefinition = "",
            value = "Identification of the condition"
    )
    protected CodeableConceptDt ourCode;

    /**
     * Getter for Code
     */
    public CodeableConceptDt _getCode() {
        // The base getCode throws, so this is the only way to read the condition code.
        if (ourCode == null)
            ourCode = new CodeableConceptDt();
        return ourCode;
    }

    /**
     * Setter for Code
     */
    public FSIIIHealthConditionFHIR _setCode(CodeableConceptDt theValue) {
        // setValuesFromMap stores the parsed code through this setter, because the base setCode
        // throws.
        ourCode = theValue;
        return this;
    }

    /**
     * The verification status to support the clinical status of the category, fixed to 'CONFIRMED', thereby making it mandatory in every resource instance, forced by the base resource CONDITION
     */
    @Child(name = FIELD_VERIFICATIONSTATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = {CodeDt.class})
    @Description(
            shortDefinition = "",
            value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION"
    )
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * Getter for VerificationStatus
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        // The field is initialised to CONFIRMED, so this getter usually returns that value; it
        // only builds an unvalued bound code when the field has been set to null. There is no
        // setter: only setValuesFromMap assigns it, or a caller can change the returned object.
        if (ourVerificationStatus == null)
            ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
        return ourVerificationStatus;
    }

    /**
     * The abatement date indicating that the condition is considered to be remedied
     */
    @Child(name = FIELD_ABATEMENT, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {DateTimeDt.class})
    @Description(
            shortDefinition = "",
            value = "A date, when the Condition statement was ended"
    )
    protected DateTimeDt ourAbatement;

    /**
     * Getter for Abatement
     */
    public DateTimeDt _getAbatement() {
        // Lazily creates an empty DateTimeDt for the abatement date.
        if (ourAbatement == null)
            ourAbatement = new DateTimeDt();
        return ourAbatement;
    }

    /**
     * Setter for Abatement
     */
    public FSIIIHealthConditionFHIR _setAbatement(DateTimeDt theValue) {
        // setValuesFromMap calls this setter for both accepted abatement keys.
        ourAbatement = theValue;
        return this;
    }

    /**
     * A field for adding extra notes about the condition
     */
    @Child(name = FIELD_NOTES, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {StringDt.class})
    @Description(
            shortDefinition = "",
            value = "Additional information about the Condition. This is a general notes/comments entry  for description of the Condition"
    )
    protected StringDt ourNotes;

    /**
     * Getter for Notes
     */
    public StringDt _getNotes() {
        // Lazily creates an empty StringDt, since the base notes accessors throw.
        if (ourNotes == null)
            ourNotes = new StringDt();
        return ourNotes;
    }

    /**
     * Setter for Notes
     */
    public FSIIIHealthConditionFHIR _setNotes(StringDt theValue) {
        // Returns this; null clears the notes.
        ourNotes = theValue;
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, before any profile fields, from the same
        // value map.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // extensions are held in a MultiValuedMap keyed by extension url
        boolean hasExts = valueMap.get("extension") != null;

        // Each extension is handled as a pair of steps. First, the entries under its URL are
        // checked against a limit of 1. Second, the first entry is passed on, or null when there
        // is no extension map or the URL is absent. The containsKey guard keeps iterator().next()
        // from running on a URL that has no entries.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExts ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null), EXTURL_UNFINISHED, 1);
        this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, hasExts && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);

        // Same two-step pattern for the last-asserted date, read as a DateTimeDt.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExts ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTASSERTEDDATE) : null), EXTURL_LASTASSERTEDDATE, 1);
        this.ourLastAssertedDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExts && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTASSERTEDDATE) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTASSERTEDDATE).iterator().next() : null, DateTimeDt.class, this);

        // Same pattern for follow-up, read as a FollowUpDt.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExts ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP) : null), EXTURL_FOLLOWUP, 1);
        this.ourFollowUp = ValueFromObjectUtil.getValueFromObject(valueMap, hasExts && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUP) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP).iterator().next() : null, FollowUpDt.class, this);

        // Same pattern for area, read as a single CodingDt.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExts ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AREA) : null), EXTURL_AREA, 1);
        this.ourArea = ValueFromObjectUtil.getValueFromObject(valueMap, hasExts && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_AREA) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AREA).iterator().next() : null, CodingDt.class, this);

        // A core element may arrive as a single object or as a list. A list is first checked to
        // hold at most one item, then its first item is used; otherwise the object itself is
        // passed on.
        ValueFromObjectUtil.validateMaxSizeOfList((valueMap.get("patient")), "patient", 1);
        this.ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("patient") instanceof List ? ((List)valueMap.get("patient")).get(0) : valueMap.get("patient")), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((valueMap.get("code")), "code", 1);
        // The code is stored through _setCode rather than the base setter, which throws.
        _setCode(ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("code") instanceof List ? ((List)valueMap.get("code")).get(0) : valueMap.get("code")), CodeableConceptDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList((valueMap.get("verificationStatus")), "verificationStatus", 1);
        // This overwrites the initial CONFIRMED value with the code derived from the input through
        // the verification-status value-set binder.
        this.ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get("verificationStatus") instanceof List ? ((List)valueMap.get("verificationStatus")).get(0) : valueMap.get("verificationStatus")), ConditionVerificationStatusEnum.VALUESET_BINDER);

        // abatement may be given as "abatementDateTime" or as "abatement"
        if (ourAbatement == null) {
            // The abatementDateTime key is tried first, and only while no abatement is already
            // held.
            ValueFromObjectUtil.validateMaxSizeOfList((valueMap.get("abatementDateTime")), "abatementDateTime", 1);
            _setAbatement(ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("abatementDateTime") instanceof List ? ((List)valueMap.get("abatementDateTime")).get(0) : valueMap.get("abatementDateTime")), DateTimeDt.class, this));
        }
        // The plain abatement key is read only if the first attempt still left ourAbatement null,
        // so abatementDateTime wins when both keys are present.
        if (ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList((valueMap.get("abatement")), "abatement", 1);
            _setAbatement(ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("abatement") instanceof List ? ((List)valueMap.get("abatement")).get(0) : valueMap.get("abatement")), DateTimeDt.class, this));
        }

        ValueFromObjectUtil.validateMaxSizeOfList((valueMap.get("notes")), "notes", 1);
        // Notes follow the same single-or-list pattern and are read as a StringDt.
        _setNotes(ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("notes") instanceof List ? ((List)valueMap.get("notes")).get(0) : valueMap.get("notes")), StringDt.class, this));

        // handle extensions not declared on this resource
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_UNFINISHED, EXTURL_LASTASSERTEDDATE, EXTURL_FOLLOWUP, EXTURL_AREA), valueMap);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IdDt getPatientReference() {
        // Reads the reference id through the lazy getter, so a condition without a patient gains
        // an empty reference as a side effect.
        return _getPatient().getReference();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing reference object, or a newly created one, rather than replacing
        // the whole ResourceReferenceDt.
        _getPatient().setReference(id);
    }

    /**
     * Turns one named search parameter into the string values this resource holds for it. Names
     * not listed in the switch fall to the default branch and produce an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {
        List<String> result = new ArrayList<>();

        switch (paramName) {
            case "_id":
                // Adds the id value only when an id is present.
                if (!getId().isEmpty())
                    result.add(getId().getValue());
                break;

            // Dotted names are passed on without their prefix: "unfinished.date" reaches
            // CuraUnfinishedDt as "date".
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null)
                    result.addAll(ourUnfinished.getFieldValuesForSearchParam(paramName.substring("unfinished.".length())));
                break;

            // Yields the date-time string, or null when the date was created empty; the cleanup at
            // the end drops that null.
            case "lastAssertedDate":
                if (ourLastAssertedDate != null)
                    result.add(ourLastAssertedDate.getValueAsString());
                break;

            // Same delegation: "followUp.followupDate" reaches FollowUpDt as "followupDate".
            case "followUp.followupDate":
            case "followUp.responsibleFollowupOrganization":
                if (ourFollowUp != null)
                    result.addAll(ourFollowUp.getFieldValuesForSearchParam(paramName.substring("followUp.".length())));
                break;

            case "area":
                // token values as system|code, plus |code when no system is set
                if (ourArea != null) {
                    // Token form is system, a bar, then code: system "S" and code "C" give "S|C".
                    final String codeContent = ourArea.getSystem();
                    result.add(codeContent + "|" + ourArea.getCode());
                    if (codeContent == null) result.add("|" + ourArea.getCode());
                }
                break;

            case "patient":
            case "subject":
                // The patient and subject parameter names both match against the same reference
                // value.
                if (ourPatient != null)
                    result.add(ourPatient.getReference().getValue());
                break;

            // Adds one entry per coding, so a code holding two codings yields two tokens; a code
            // with no codings yields none.
            case "code":
                if (ourCode != null)
                    for (CodingDt codingDt : ourCode.getCoding()) {
                        final String codeContent = codingDt.getSystem();
                        result.add(codeContent + "|" + codingDt.getCode());
                        if (codeContent == null) result.add("|" + codingDt.getCode());
                    }
                break;

            case "notes":
                // Uses the StringDt text form as the searchable value.
                if (ourNotes != null)
                    result.add(ourNotes.toString());
                break;

            case "abatement":
                if (ourAbatement != null)
                    result.add(ourAbatement.getValueAsString());
                break;

            case "verificationStatus":
                // Adds the bound code's string value, such as the code for CONFIRMED.
                if (ourVerificationStatus != null)
                    result.add(ourVerificationStatus.getValue());
                break;

            default:
                break;
        }

        // removeAll drops every null, literal "null" and empty-string entry. For example, a
        // lastAssertedDate created empty by its getter contributes null, which is removed here.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * This and each following override throws UnsupportedOperationException, so base Condition
     * accessors cannot read or write elements the profile hides or replaces; use the underscore
     * accessors instead.
     */
    @Override
    @Deprecated
    public IDatatype getAbatement() {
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

    /**
     * Reading the code this way always throws; use _getCode.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getSeverity() {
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

    /**
     * Always throws; use _getPatient or getPatientReference.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Evidence theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAbatement(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setBodySite(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(ConditionCategoryCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Always throws; setValuesFromMap and callers must use _setCode.
     */
    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt theValue) {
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
    public Condition setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEvidence(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Always throws, for StringDt and String alike; use _setNotes.
     */
    @Override
    @Deprecated
    public Condition setNotes(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setOnset(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setStage(Stage theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Always throws; the verification status can only change through setValuesFromMap or the
     * object returned by _getVerificationStatus.
     */
    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt theValue) {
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

    /**
     * Always throws; read notes through _getNotes.
     */
    @Override
    @Deprecated
    public String getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getVerificationStatus() {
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

    /**
     * The last of the blocked base accessors; the base identifier list is hidden by this profile.
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FSIIIHealthCondition wrap() {
        // Creates a new FSIIIHealthCondition around this resource.
        return new FSIIIHealthCondition(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance with the same id is not
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        // An instance without an id equals nothing but itself, so two unsaved conditions are
        // always treated as distinct.
        if (getId().isEmpty())
            return false;

        FSIIIHealthConditionFHIR that = (FSIIIHealthConditionFHIR) o;
        // Equality then rests solely on the id; field contents are not compared.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id only, which matches equals: equal instances share an id and so share a
        // hash.
        return Objects.hashCode(getId());
    }

}
