/*
 * Defines a HAPI FHIR DSTU2 Condition profile for FSIII training conditions. It replaces selected
 * parent children with its own fields, adds four extensions (area, unfinished, last asserted date,
 * follow-up), and shuts out the remaining parent children with max = 0 declarations and throwing
 * accessors. Data enters through setValuesFromMap, which reads extensions by URL from a
 * MultiValuedMap under "extension" and other fields by name, checks that each holds at most one
 * value, and converts each through ValueFromObjectUtil. Callers read and write fields through the
 * lazily creating _get and fluent _set methods, getFieldValuesForSearchParam turns fields into
 * strings for search matching, and equality depends only on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Declares the resource under the FHIR name Condition with its own id and profile URL. The class
 * therefore shares the base Condition type name, and the profile URL tells it apart.
 */
@ResourceDef(name = FSIIITrainingConditionFHIR.FHIR_NAME,id = FSIIITrainingConditionFHIR.FHIR_ID,profile = FSIIITrainingConditionFHIR.FHIR_PROFILE)
@Description("A resource that represents a condition in FSIII Training/Rehabilitation (§140).")
public class FSIIITrainingConditionFHIR extends Condition implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_ID = "FSIIITrainingCondition";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIITrainingCondition";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_ABATEMENT = "abatement";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_AREA = "area";
    public static final String EXTURL_AREA = "http://curafhir.dk/x/FSIIITrainingCondition/area";
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_LASTASSERTEDDATE = "http://curafhir.dk/x/lastAssertedDate";
    public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/followUp";
    /**
     * Area is required (min = 1) and single, but it is carried as an extension with the URL above
     * rather than as a base Condition child.
     */
    @Child(name = FIELD_AREA, type = CodingDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_AREA, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Identification of the area the condition is within, e.g. self care")
    protected CodingDt ourArea;
    @Child(name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class, min = 0, max = 1)
    @Extension(url = FSIIITrainingConditionFHIR.EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Contains information about the last user that marked the condition as unfinished")
    protected CuraUnfinishedDt ourUnfinished;
    @Child(name = FIELD_LASTASSERTEDDATE, type = DateTimeDt.class, max = 1, min = 0)
    @Extension(url = FSIIITrainingConditionFHIR.EXTURL_LASTASSERTEDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="Date and time when the assessment of the condition was last made")
    protected DateTimeDt ourLastAssertedDate;
    @Child(name = FIELD_FOLLOWUP, type = FollowUpDt.class, min = 0, max = 1)
    @Extension(url = FSIIITrainingConditionFHIR.EXTURL_FOLLOWUP, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The organizational unit responsible of doing the follow up of the condition.")
    protected FollowUpDt ourFollowUp;
    /**
     * REPLACE_PARENT makes this field stand in for the base Condition's patient child, and the
     * declared type CuraCitizenFHIR restricts what the reference may point to.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_PATIENT, type = CuraCitizenFHIR.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
    protected ResourceReferenceDt ourPatient;
    @Child(order = Child.REPLACE_PARENT, name = FIELD_CODE, type = CodeableConceptDt.class, max = 1, min = 1)
    @Description(shortDefinition = "", value = "Identification of the condition")
    protected CodeableConceptDt ourCode;
    /**
     * The field starts as CONFIRMED with the verification-status value set binder.
     * setValuesFromMap assigns it unconditionally from the map result, so this default holds only
     * for instances that are not filled from a map.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_VERIFICATIONSTATUS, type = CodeDt.class, modifier = true, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);   //forced to 'CONFIRMED' by base resource CONDITION
    /**
     * Unlike the base choice element, abatement is limited to DateTimeDt. setValuesFromMap accepts
     * it under either the key "abatementDateTime" or the key "abatement".
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_ABATEMENT, min = 0, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "A date, when the Condition statement was ended")
    protected DateTimeDt ourAbatement;
    @Child(order = Child.REPLACE_PARENT, name = FIELD_NOTES, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Additional information about the Condition. This is a general notes/comments entry for description of the Condition")
    protected StringDt ourNotes;

    // Parent children that are excluded from this profile
    @Child(order = Child.REPLACE_PARENT, name = "asserter", min = 0, max = 0)
    @Deprecated
    protected IElement ourAsserter;
    /**
     * None of the fields in this excluded block is ever assigned in this class. Their max = 0
     * declarations, together with the throwing overrides further down, keep them out of the
     * profile.
     */
    @Child(order = Child.REPLACE_PARENT, name = "bodySite", min = 0, max = 0)
    @Deprecated
    protected IElement ourBodySite;
    @Child(order = Child.REPLACE_PARENT, name = "category", min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;
    @Child(order = Child.REPLACE_PARENT, name = "clinicalStatus", min = 0, max = 0)
    @Deprecated
    protected IElement ourClinicalStatus;
    @Child(order = Child.REPLACE_PARENT, name = "dateRecorded", min = 0, max = 0)
    @Deprecated
    protected IElement ourDateRecorded;
    @Child(order = Child.REPLACE_PARENT, name = "encounter", min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;
    @Child(order = Child.REPLACE_PARENT, name = "evidence", min = 0, max = 0)
    @Deprecated
    protected IElement ourEvidence;
    @Child(order = Child.REPLACE_PARENT, name = "identifier", min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(order = Child.REPLACE_PARENT, name = "onset", min = 0, max = 0)
    @Deprecated
    protected IElement ourOnset;
    @Child(order = Child.REPLACE_PARENT, name = "severity", min = 0, max = 0)
    @Deprecated
    protected IElement ourSeverity;
    @Child(order = Child.REPLACE_PARENT, name = "stage", min = 0, max = 0)
    @Deprecated
    protected IElement ourStage;

    /**
     * Like every _get accessor here, this one creates and stores an empty element when the field
     * is null. After any read the field is non-null, so null checks elsewhere pass for an empty
     * element, and getFieldValuesForSearchParam relies on its final removeAll to drop the empty
     * value.
     */
    public DateTimeDt _getLastAssertedDate() {
        return ourLastAssertedDate == null ? ourLastAssertedDate = new DateTimeDt() : ourLastAssertedDate;
    }

    /**
     * Returns this so that calls can be chained. Passing null clears the extension.
     */
    public FSIIITrainingConditionFHIR _setLastAssertedDate(DateTimeDt theValue) {
        ourLastAssertedDate = theValue;
        return this;
    }
    /**
     * Lazily creates an empty CuraUnfinishedDt, so reading this value is enough to make
     * ourUnfinished non-null.
     */
    public CuraUnfinishedDt _getUnfinished() {
        return ourUnfinished == null ? ourUnfinished = new CuraUnfinishedDt() : ourUnfinished;
    }
    public FSIIITrainingConditionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        ourUnfinished = theValue;
        return this;
    }

    /**
     * Lazily creates an empty FollowUpDt. Once created, getFieldValuesForSearchParam will delegate
     * followUp.* parameters to it.
     */
    public FollowUpDt _getFollowUp() {
        return ourFollowUp == null ? ourFollowUp = new FollowUpDt() : ourFollowUp;
    }
    public FSIIITrainingConditionFHIR _setFollowUp(FollowUpDt theValue) {
        ourFollowUp = theValue;
        return this;
    }

    /**
     * Returns the area coding, creating an empty CodingDt when none is set. This empty coding does
     * not meet the min = 1 requirement by itself.
     */
    public CodingDt _getArea() {
        return ourArea == null ? ourArea = new CodingDt() : ourArea;
    }
    public FSIIITrainingConditionFHIR _setArea(CodingDt theValue) {
        ourArea = theValue;
        return this;
    }
    
    /**
     * getPatientReference and setPatientReference both go through this accessor, so reading the
     * patient reference can leave an empty ResourceReferenceDt behind.
     */
    public ResourceReferenceDt _getPatient() {
        return ourPatient == null ? ourPatient = new ResourceReferenceDt() : ourPatient;
    }

    public FSIIITrainingConditionFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }
    /**
     * This replaces the base getCode, which throws in this class. Code must therefore be read
     * through this method.
     */
    public CodeableConceptDt _getCode() {
        return ourCode == null ? ourCode = new CodeableConceptDt() : ourCode;
    }

    public FSIIITrainingConditionFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * When the field was nulled, for example by setValuesFromMap, this creates a BoundCodeDt that
     * has the binder but no value. It does not restore the CONFIRMED default.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        return ourVerificationStatus == null ? ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER) : ourVerificationStatus;
    }

    public DateTimeDt _getAbatement() {
        return ourAbatement == null ? ourAbatement = new DateTimeDt() : ourAbatement;
    }

    public FSIIITrainingConditionFHIR _setAbatement(DateTimeDt theValue) {
        ourAbatement = theValue;
        return this;
    }
    /**
     * Replaces the base getNotes and getNotesElement, which both throw here.
     */
    public StringDt _getNotes() {
        return ourNotes == null ? ourNotes = new StringDt() : ourNotes;
    }

    public FSIIITrainingConditionFHIR _setNotes(StringDt theValue) {
        ourNotes = theValue;
        return this;
    }
    /**
     * Fills this resource from a generic map. The id and contained resources come first, then the
     * four extensions, then the plain fields, and finally any leftover extensions. Every profile
     * field is reassigned on each call except abatement, which keeps an existing non-null value.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // Id and contained resources are set before any field, so that they are already in place
        // when the field conversions below receive this resource.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        //Handle extensions
        boolean handleExtensions = valueMap.get("extension") != null;

        // Lists the extension URLs that this method reads itself, so that handleUnknownExtensions
        // at the end treats them as already processed.
        List<String> processedFields = Arrays.asList(EXTURL_UNFINISHED,
                EXTURL_LASTASSERTEDDATE,
                EXTURL_FOLLOWUP,
                EXTURL_AREA);

        // lExt is the whole collection of values stored under the URL, and it is checked against a
        // maximum of one before only the first entry is used. For example, with {unfinished URL:
        // [u1]} the check passes and ourUnfinished is converted from u1.
        Object lExt = handleExtensions ?
                ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_UNFINISHED):null;
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, EXTURL_UNFINISHED, 1);
        // The containsKey guard makes sure iterator().next() only runs when the URL is present,
        // since next() on an empty collection would throw NoSuchElementException. When the URL is
        // absent, null is passed to the converter.
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap,
                handleExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(FSIIITrainingConditionFHIR.EXTURL_UNFINISHED) ?
                        ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_UNFINISHED).iterator().next():null,
                CuraUnfinishedDt.class, this);
        // Same single-value extension pattern as above, this time for the last asserted date.
        lExt=handleExtensions ?
                ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_LASTASSERTEDDATE):null;
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, EXTURL_LASTASSERTEDDATE, 1);
        ourLastAssertedDate= ValueFromObjectUtil.getValueFromObject(valueMap,
                handleExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(FSIIITrainingConditionFHIR.EXTURL_LASTASSERTEDDATE) ?
                        ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_LASTASSERTEDDATE).iterator().next():null,
                DateTimeDt.class, this);
        // Same single-value extension pattern as above, this time for follow-up.
        lExt = handleExtensions ?
                ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_FOLLOWUP):null;
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, EXTURL_FOLLOWUP, 1);
        ourFollowUp =  ValueFromObjectUtil.getValueFromObject(valueMap,
                handleExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(FSIIITrainingConditionFHIR.EXTURL_FOLLOWUP) ?
                        ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_FOLLOWUP).iterator().next():null,
                FollowUpDt.class, this);
        
        // Same single-value extension pattern as above, this time for the required area coding.
        lExt = handleExtensions ?
                ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_AREA) :
                null;
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, FSIIITrainingConditionFHIR.EXTURL_AREA, 1);
        this.ourArea =ValueFromObjectUtil.getValueFromObject(
                valueMap,
                handleExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(FSIIITrainingConditionFHIR.EXTURL_AREA) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(FSIIITrainingConditionFHIR.EXTURL_AREA).iterator().next() :
                        null, CodingDt.class, this);
        
        // A plain field's value may arrive as a List or as a single object. After the size check,
        // a list contributes only its element at index 0, and a non-list value is passed as it is.
        lExt=valueMap.get(FIELD_PATIENT);
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, FIELD_PATIENT, 1);
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap,
                lExt instanceof List ? ((List) lExt).get(0) : lExt, ResourceReferenceDt.class, this);
        lExt=valueMap.get(FIELD_CODE);
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                lExt instanceof List ? ((List) lExt).get(0) : lExt, CodeableConceptDt.class, this);
        // Verification status goes through the bound-code converter with the value set binder, not
        // through getValueFromObject.
        lExt=valueMap.get(FIELD_VERIFICATIONSTATUS);
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, FIELD_VERIFICATIONSTATUS, 1);
        ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                lExt instanceof List ? ((List) lExt).get(0) : lExt, ConditionVerificationStatusEnum.VALUESET_BINDER);

        // The key "abatementDateTime" is tried first and "abatement" only as a fallback. If a map
        // holds both, abatementDateTime wins. If ourAbatement is already set from an earlier call,
        // both blocks are skipped and the old value is kept.
        if (ourAbatement == null) {
            lExt=valueMap.get(FIELD_ABATEMENT+"DateTime");
            ValueFromObjectUtil.validateMaxSizeOfList(lExt, FIELD_ABATEMENT+"DateTime", 1);
            ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap,
                    lExt instanceof List ? ((List) lExt).get(0) : lExt, DateTimeDt.class, this);
        }

        // This fallback runs only when the "abatementDateTime" lookup yielded null.
        if (ourAbatement == null) {
            lExt=valueMap.get(FIELD_ABATEMENT);
            ValueFromObjectUtil.validateMaxSizeOfList(lExt, FIELD_ABATEMENT, 1);
            ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap,
                    lExt instanceof List ? ((List) lExt).get(0) : lExt, DateTimeDt.class, this);
        }
        lExt=valueMap.get(FIELD_NOTES);
        ValueFromObjectUtil.validateMaxSizeOfList(lExt, FIELD_NOTES, 1);
        ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap,
                lExt instanceof List ? ((List) lExt).get(0) : lExt, StringDt.class, this);

        // Runs last, after all known extensions have been consumed. It receives processedFields so
        // that it handles only the URLs not read above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, processedFields, valueMap);

    }

    /**
     * Reads the patient reference through _getPatient, which creates an empty patient reference
     * when none was set.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    /**
     * Writes the id into the patient reference, creating the reference first when it is absent.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getPatient().setReference(id);
    }

    /**
     * Builds the string values that a named search parameter matches against. A name not listed in
     * the switch gives an empty list, and the cleanup at the end drops null, "null" and empty
     * strings.
     */
    public List<String> getFieldValuesForSearchParam(String theName) {
        List<String> retval = new ArrayList<>();
        String lValue;
        switch (theName) {
            case FIELD_PATIENT:
            // "subject" is accepted as another name for patient, and both give the same reference
            // value.
            case "subject":
                if (ourPatient != null) {
                    // The reference value may be null, and the final removeAll strips it.
                    retval.add(ourPatient.getReference().getValue());
                }
                break;
            case FIELD_ABATEMENT:
                if (ourAbatement != null) {
                    retval.add(ourAbatement.getValueAsString());
                }
                break;
            case FIELD_VERIFICATIONSTATUS:
                if (ourVerificationStatus != null) {
                    retval.add(ourVerificationStatus.getValue());
                }
                break;
            // Each coding yields "system|code". When the system is null, string concatenation
            // gives "null|code" and an extra "|code" is added. For example, a null system with
            // code X gives "null|X" and "|X". The cleanup removes only an exact "null", so
            // "null|X" stays in the list.
            case FIELD_CODE:
                if (this.ourCode != null) {
                    List<CodingDt> tempCodingDtArray = this.ourCode.getCoding();
                    String lSystem;
                    for (CodingDt lCodeDt : tempCodingDtArray) {
                        lSystem = lCodeDt.getSystem();
                        lValue = lSystem + "|" + lCodeDt.getCode();
                        retval.add(lValue);
                        if (lSystem == null) {
                            retval.add("|" + lCodeDt.getCode());
                        }
                    }
                }
                break;
            // Uses the same system|code rule as code, but there is only a single area coding.
            case FSIIITrainingConditionFHIR.FIELD_AREA:
                if (this.ourArea != null) {
                    String lSystem = this.ourArea.getSystem();
                    retval.add(lSystem + "|" + this.ourArea.getCode());
                    if (lSystem == null) {
                        retval.add("|" + this.ourArea.getCode());
                    }
                }
                break;
            case FSIIITrainingConditionFHIR.FIELD_NOTES:
                if (this.ourNotes != null) {
                    retval.add(this.ourNotes.toString());
                }
                break;
            // Adds the resource id, and only when the id is not empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    retval.add(this.getId().getValue());
                }
                break;
            case FIELD_LASTASSERTEDDATE:
                if (ourLastAssertedDate != null) {
                    retval.add(ourLastAssertedDate.getValueAsString());
                }
                break;
            // Strips the "unfinished." prefix before delegating. "unfinished" has 10 characters,
            // so substring(11) turns "unfinished.date" into "date".
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null) {
                    retval.addAll(ourUnfinished.getFieldValuesForSearchParam(theName.substring(FIELD_UNFINISHED.length() + 1)));
                }
                break;
            // "followUp" has 8 characters, so substring(9) turns "followUp.followupDate" into
            // "followupDate" before delegating to FollowUpDt.
            case "followUp.followupDate":
            case "followUp.responsibleFollowupOrganization":

                if(ourFollowUp != null) {
                    retval.addAll(ourFollowUp.getFieldValuesForSearchParam(theName.substring(FIELD_FOLLOWUP.length() + 1)));
                }
                break;
        }
        // removeAll deletes every occurrence of null, "null" and "", so fields that are absent or
        // empty contribute nothing.
        retval.removeAll(Arrays.asList(null, "null", ""));
        return retval;
    }

    //==================BEGIN REMOVED FIELDS========================================================================
    //Removed and not implemented for §140 Resources.

    @Override
    @Deprecated
    public IDatatype getAbatement() {
        // Each base Condition accessor in this block throws UnsupportedOperationException. Profile
        // fields must go through the _get/_set methods, and the excluded children have no access
        // path at all.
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
        // Code is readable only through _getCode, because this base accessor throws.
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

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        // The patient is available through _getPatient or getPatientReference instead of this base
        // accessor.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Condition.Evidence theValue) {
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
        // Use _setAbatement instead, which accepts only a DateTimeDt.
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

    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt theValue) {
        // Use _setCode instead.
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

    @Override
    @Deprecated
    public Condition setNotes(StringDt theValue) {
        // Notes are written through _setNotes instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String theValue) {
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
        // The patient is set through _setPatient or setPatientReference instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setStage(Condition.Stage theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
        // The verification status can be changed only through _getVerificationStatus or
        // setValuesFromMap.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Evidence addEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Evidence getEvidenceFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Stage getStage() {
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

//==================END REMOVED FIELDS==========================================================================

    @Override
    public FSIIITrainingCondition wrap() {
        // Each call creates a new FSIIITrainingCondition around this same instance.
        return new FSIIITrainingCondition(this);
    }

    @Override
    public boolean isEmpty() {
        // The resource is empty only when the base resource and all nine profile fields are empty.
        // Because ourVerificationStatus starts with CONFIRMED, a newly constructed instance is not
        // empty until that field is cleared.
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the nine profile fields are searched for populated children of the requested type.
        return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by id alone. Two instances with the same id are equal whatever their
        // content, while an instance without an id equals only itself, because the check above
        // requires the same object.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;

        FSIIITrainingConditionFHIR that = (FSIIITrainingConditionFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id to stay consistent with equals. If the id changes after the instance has
        // been put in a hash-based collection, it can no longer be found there.
        return Objects.hashCode(this.getId());
    }

}
