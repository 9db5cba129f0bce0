/*
 * Maps an environmental-factors social assessment onto the base Condition resource. Its own fields
 * replace the standard code, severity, patient and verificationStatus children, and extra data
 * travels as extensions keyed by the EXTURL constants. The Condition children this profile does
 * not use are suppressed with max 0, and their inherited accessors throw. Data enters through
 * setValuesFromMap, which reads a parsed map of extensions and plain keys into the fields, and
 * leaves through the underscore accessors, getFieldValuesForSearchParam and wrap. The lazy getters
 * and the search extractor share the same fields, and equality rests only on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A fhir wrapper for the environmental health condition,
 * Contains:
 * id
 * unfinished
 * assertedDate
 * previousAssessment
 * patient
 * code
 * verificationStatus
 * severity
 * assessmentCategory
 * subThemes
 * targetSeverity
 * noteFromProfessional
 * noteFromCitizen
 * noteFromOthers
 */

@Description(value = "Holds a social assessment score of a citizen in regards to how their environment affects them.")
@ResourceDef(name = "Condition", profile = "http://curafhir.dk/p/CuraEnvironmentalFactorsCondition", id = "CuraEnvironmentalFactorsCondition")
public class CuraEnvironmentalFactorsConditionFHIR extends Condition implements CuraFhirResource, PatientAware
{
  /**
   * Search parameter names handled by getFieldValuesForSearchParam. Code, verificationStatus and
   * severity are also the keys setValuesFromMap reads from the incoming map, so renaming one of
   * these changes both searching and parsing.
   */
  public static final String FIELD_ASSERTEDDATE                = "assertedDate";
  public static final String FIELD_ASSESSMENTCATEGORY          = "assessmentCategory";
  public static final String FIELD_CODE                        = "code";
  public static final String FIELD_NOTEFROMCITIZEN             = "noteFromCitizen";
  public static final String FIELD_NOTEFROMPROFESSIONAL        = "noteFromProfessional";
  public static final String FIELD_NOTEFROMOTHERS              = "noteFromOthers";
  public static final String FIELD_PATIENT                     = "patient";
  public static final String FIELD_PREVIOUSASSESSMENT          = "previousAssessment";
  public static final String FIELD_SEVERITY                    = "severity";
  public static final String FIELD_SUBTHEMES                   = "subThemes";
  public static final String FIELD_TARGETSEVERITY              = "targetSeverity";
  public static final String FIELD_UNFINISHED                  = "unfinished";
  public static final String FIELD_VERIFICATIONSTATUS          = "verificationStatus";

  public static final String EXTURL_ASSERTEDDATE               = "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assertedDate";
  public static final String EXTURL_ASSESSMENTCATEGORY         = "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assessmentCategory";
  public static final String EXTURL_NOTEFROMCITIZEN            = "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromCitizen";
  public static final String EXTURL_NOTEFROMOTHERS             = "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromOthers";
  public static final String EXTURL_NOTEFROMPROFESSIONAL       = "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromProfessional";
  /**
   * Unlike the others, previousAssessment and unfinished use shared URLs that are not under this
   * resource's own path.
   */
  public static final String EXTURL_PREVIOUSASSESSMENT         = "http://curafhir.dk/x/severityWithDate";
  public static final String EXTURL_SUBTHEMES                  = "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/subThemes";
  public static final String EXTURL_TARGETSEVERITY             = "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/targetSeverity";
  public static final String EXTURL_UNFINISHED                 = "http://curafhir.dk/x/unfinished";

  public static final String FHIR_ID                           = "CuraEnvironmentalFactorsCondition";
  public static final String FHIR_NAME                         = "Condition";
  public static final String FHIR_PROFILE                      = "http://curafhir.dk/p/CuraEnvironmentalFactorsCondition";

  /**
   * A required extension (min 1). Together with assessmentCategory, patient, code,
   * verificationStatus and severity it forms the mandatory set of this profile.
   */
  @Child(name = "assertedDate", min = 1, max = 1, type = DateTimeDt.class)
  @Extension(url = EXTURL_ASSERTEDDATE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Date and time when the assessment of the severity was last made or confirmed")
  protected DateTimeDt ourAssertedDate;

  /**
   * An optional extension under a shared URL. Its inner severity and assertedDate are searchable
   * as previousAssessment.severity and previousAssessment.assertedDate.
   */
  @Child(name = "previousAssessment", min = 0, max = 1, type = SeverityWithDateDt.class)
  @Extension(url = EXTURL_PREVIOUSASSESSMENT, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The assessment of the theme, the second-to-last time it was made or confirmed")
  protected SeverityWithDateDt ourPreviousAssessment;

  /**
   * The three notes are optional free text. Each one is searchable under its own field name and is
   * indexed as the note's string form.
   */
  @Child(name = "noteFromProfessional", min = 0, max = 1,  type = StringDt.class)
  @Extension(url = EXTURL_NOTEFROMPROFESSIONAL, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Information provided by the professional / clinician")
  protected StringDt ourNoteFromProfessional;

  @Child(name = "noteFromCitizen", min = 0, max = 1,  type = StringDt.class)
  @Extension(url = EXTURL_NOTEFROMCITIZEN, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Information provided by the citizen")
  protected StringDt ourNoteFromCitizen;

  @Child(name = "noteFromOthers", min = 0, max = 1, type = StringDt.class)
  @Extension(url = EXTURL_NOTEFROMOTHERS, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Information provided by others than the citizen or the clinician")
  protected StringDt ourNoteFromOthers;

  /**
   * Holds the top-level item, while ourCode holds the chosen theme. Both are indexed for search as
   * system|code pairs, one per coding.
   */
  @Child(name = "assessmentCategory", min = 1, max = 1, type = CodeableConceptDt.class)
  @Extension(url = EXTURL_ASSESSMENTCATEGORY, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The top level item from the value set")
  protected CodeableConceptDt ourAssessmentCategory;

  /**
   * The only repeating extension. setValuesFromMap reads every entry under its URL with no size
   * check, and the lazy getter supplies an empty ArrayList.
   */
  @Child(name = "subThemes", min = 0, max = Child.MAX_UNLIMITED, type = CodeableConceptDt.class)
  @Extension(url = EXTURL_SUBTHEMES, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Identification of the selected sub-themes")
  protected List<CodeableConceptDt> ourSubThemes;

  /**
   * The annotation declares CodeableConceptDt, but the field is stored as a concept bound to
   * SocialAssessmentEvaluationValueSet, the same binding ourSeverity uses.
   */
  @Child(name = "targetSeverity", min = 0, max = 1, type = CodeableConceptDt.class)
  @Extension(url = EXTURL_TARGETSEVERITY, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The severity of addressed condition the citizen is expected to have after a service is provided. ")
  protected BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> ourTargetSeverity;

  /**
   * Marks the resource as a draft when set. Its date and practitioner are searchable through the
   * unfinished.date and unfinished.practitioner names.
   */
  @Child(name = "unfinished", min = 0, max = 1, type = CuraUnfinishedDt.class)
  @Description(shortDefinition = "", value = "Setting this extension marks the resource as being an unfinished draft")
  @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
  protected CuraUnfinishedDt ourUnfinished;

//------------------------------------------------------

  @Child(name = "patient", min = 1, max = 1, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class)
  @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
  protected ResourceReferenceDt ourPatient;

  /**
   * Replaces the parent's code child. The parent's getCode and setCode both throw, so this value
   * is only reachable through _getCode and _setCode.
   */
  @Child(name = "code", min = 1, max = 1, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "Identification of the theme - always contains one coding")
  protected CodeableConceptDt ourCode;

  /**
   * Starts as CONFIRMED on every new instance. setValuesFromMap overwrites it with whatever the
   * map holds, and no underscore setter exists for it.
   */
  @Child(name = "verificationStatus", min = 1, max = 1, modifier = true, order = Child.REPLACE_PARENT, type = CodeDt.class)
  @Description(shortDefinition = "", value = "The verification status to support the clinical status of the condition - Currently autofilled with 'CONFIRMED'")
  protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

  /**
   * Replaces the parent severity with a concept bound to the social assessment value set. The
   * parent's getSeverity and setSeverity throw.
   */
  @Child(name = "severity", min = 1, max = 1, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "A subjective assessment of the severity of the problem as evaluated by the clinician.")
  protected BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> ourSeverity;
  //------------------------------------------------------
  @Child(name = "stage", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourStage;

  /**
   * Like stage above, these max 0 children override the parent Condition elements of the same
   * name, so the profile has no slot for them. Nothing in this class ever assigns these fields.
   */
  @Child(name = "clinicalStatus", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourClinicalStatus;

  @Child(name = "onset", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourOnset;

  @Child(name = "dateRecorded", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourDateRecorded;

  @Child(name = "encounter", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourEncounter;

  @Child(name = "notes", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourNotes;

  @Child(name = "abatement", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourAbatement;

  @Child(name = "asserter", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourAsserter;

  @Child(name = "category", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourCategory;

  @Child(name = "bodySite", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourBodySite;

  @Child(name = "evidence", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourEvidence;

  @Child(name = "identifier", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourIdentifier;

  /**
   * Reports empty only when the parent is empty and every profile field is empty. A new field must
   * be added both here and in getAllPopulatedChildElementsOfType. ourVerificationStatus starts
   * with CONFIRMED already set.
   */
  @Override
  public boolean isEmpty()
  {
    return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourAssertedDate, ourPreviousAssessment, ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourAssessmentCategory, ourSubThemes, ourTargetSeverity, ourPatient, ourCode, ourVerificationStatus, ourSeverity);
  }

  /**
   * Collects populated children of the requested type from this profile's fields only. Unlike
   * isEmpty, it does not consult the parent.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
  {
    return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourAssertedDate, ourPreviousAssessment, ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourAssessmentCategory, ourSubThemes, ourTargetSeverity, ourPatient, ourCode, ourVerificationStatus, ourSeverity);
  }

  /**
   * This and the other lazy getters create and store an empty value on first call, so they never
   * return null. A call also makes the field non-null, which the direct null checks in
   * getFieldValuesForSearchParam then see.
   */
  public CuraUnfinishedDt _getUnfinished()
  {
    if (ourUnfinished == null)
      ourUnfinished = new CuraUnfinishedDt();
    return ourUnfinished;
  }

  /**
   * Each setter stores its argument exactly as given, null included, and returns this so calls can
   * be chained.
   */
  public CuraEnvironmentalFactorsConditionFHIR _setUnfinished(CuraUnfinishedDt theValue)
  {
    ourUnfinished = theValue;
    return this;
  }

  /**
   * On first call this creates an empty DateTimeDt. The caller still has to set a value, because
   * the annotation marks this field as required.
   */
  public DateTimeDt _getAssertedDate()
  {
    if (ourAssertedDate == null)
    {
      ourAssertedDate = new DateTimeDt();
    }
    return ourAssertedDate;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setAssertedDate(DateTimeDt theValue)
  {
    ourAssertedDate = theValue;
    return this;
  }

  public SeverityWithDateDt _getPreviousAssessment()
  {
    if (ourPreviousAssessment == null)
    {
      ourPreviousAssessment = new SeverityWithDateDt();
    }
    return ourPreviousAssessment;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setPreviousAssessment(SeverityWithDateDt theValue)
  {
    ourPreviousAssessment = theValue;
    return this;
  }

  public StringDt _getNoteFromProfessional()
  {
    if (ourNoteFromProfessional == null)
    {
      ourNoteFromProfessional = new StringDt();
    }
    return ourNoteFromProfessional;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setNoteFromProfessional(StringDt theValue)
  {
    ourNoteFromProfessional = theValue;
    return this;
  }

  public StringDt _getNoteFromCitizen()
  {
    if (ourNoteFromCitizen == null)
    {
      ourNoteFromCitizen = new StringDt();
    }
    return ourNoteFromCitizen;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setNoteFromCitizen(StringDt theValue)
  {
    ourNoteFromCitizen = theValue;
    return this;
  }

  public StringDt _getNoteFromOthers()
  {
    if (ourNoteFromOthers == null)
    {
      ourNoteFromOthers = new StringDt();
    }
    return ourNoteFromOthers;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setNoteFromOthers(StringDt theValue)
  {
    ourNoteFromOthers = theValue;
    return this;
  }

  public CodeableConceptDt _getAssessmentCategory()
  {
    if (ourAssessmentCategory == null)
    {
      ourAssessmentCategory = new CodeableConceptDt();
    }
    return ourAssessmentCategory;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setAssessmentCategory(CodeableConceptDt theValue)
  {
    ourAssessmentCategory = theValue;
    return this;
  }

  /**
   * Returns the stored list itself, so adding to it changes the resource directly.
   */
  public List<CodeableConceptDt> _getSubThemes()
  {
    if (ourSubThemes == null)
    {
      ourSubThemes = new ArrayList<>();
    }
    return ourSubThemes;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setSubThemes(List<CodeableConceptDt> theValue)
  {
    ourSubThemes = theValue;
    return this;
  }

  /**
   * A lazily created target severity carries the value set binder but no coding.
   */
  public BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> _getTargetSeverity()
  {
    if (ourTargetSeverity == null)
    {
      ourTargetSeverity = new BoundCodeableConceptDt<>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
    }
    return ourTargetSeverity;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setTargetSeverity(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> theValue)
  {
    ourTargetSeverity = theValue;
    return this;
  }

  /**
   * A reference created here has no target yet; setPatientReference fills one in.
   */
  public ResourceReferenceDt _getPatient()
  {
    if (ourPatient == null)
    {
      ourPatient = new ResourceReferenceDt();
    }
    return ourPatient;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setPatient(ResourceReferenceDt theValue)
  {
    ourPatient = theValue;
    return this;
  }

  public CodeableConceptDt _getCode()
  {
    if (ourCode == null)
    {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setCode(CodeableConceptDt theValue)
  {
    ourCode = theValue;
    return this;
  }

  /**
   * Creates an unset bound code only if the field was explicitly nulled. Normally it returns the
   * CONFIRMED default or the parsed value, and there is no matching underscore setter.
   */
  public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus()
  {
    if (ourVerificationStatus == null)
    {
      ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
    }
    return ourVerificationStatus;
  }

  /**
   * A lazily created severity carries the social assessment binder but no coding.
   */
  public BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> _getSeverity()
  {
    if (ourSeverity == null)
    {
      ourSeverity = new BoundCodeableConceptDt<>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
    }
    return ourSeverity;
  }

  public CuraEnvironmentalFactorsConditionFHIR _setSeverity(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> theValue)
  {
    ourSeverity = theValue;
    return this;
  }

  /**
   * The map is read in order: id and contained first, then each extension field, then the
   * plain-key fields, and last the unknown-extension handling. Extensions sit in a MultiValuedMap
   * under the key "extension", keyed by URL.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> m)
  {
    setId(ValueFromObjectUtil.getIdFromObject(m));
    setContained(ValueFromObjectUtil.createContainedFromObject(m.get("contained")));
    // Computed once and reused below. When the map has no "extension" key, every extension field
    // is converted from a null value object.
    Boolean hasextension = m.get("extension") != null;

    //unfinished
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
    // Every single-valued extension follows the same two steps. First the size check just above
    // allows at most one entry under its URL. Then the first entry, or null when the URL is
    // absent, is converted to the field's type.
    ourUnfinished =ValueFromObjectUtil.getValueFromObject(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_UNFINISHED)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_UNFINISHED)).iterator().next(): null, CuraUnfinishedDt.class, this);

    //asserted date
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_ASSERTEDDATE) : null, EXTURL_ASSERTEDDATE, 1);
    ourAssertedDate = ValueFromObjectUtil.getValueFromObject(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_ASSERTEDDATE)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_ASSERTEDDATE)).iterator().next(): null, DateTimeDt.class, this);

    //previous assessment
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_PREVIOUSASSESSMENT) : null, EXTURL_PREVIOUSASSESSMENT, 1);
    ourPreviousAssessment = ValueFromObjectUtil.getValueFromObject(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_PREVIOUSASSESSMENT)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_PREVIOUSASSESSMENT)).iterator().next(): null, SeverityWithDateDt.class, this);

    //noteFromProf
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_NOTEFROMPROFESSIONAL) : null, EXTURL_NOTEFROMPROFESSIONAL, 1);
    ourNoteFromProfessional = ValueFromObjectUtil.getValueFromObject(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_NOTEFROMPROFESSIONAL)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_NOTEFROMPROFESSIONAL)).iterator().next(): null, StringDt.class, this);

    //noteFromCit
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_NOTEFROMCITIZEN) : null, EXTURL_NOTEFROMCITIZEN, 1);
    ourNoteFromCitizen = ValueFromObjectUtil.getValueFromObject(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_NOTEFROMCITIZEN)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_NOTEFROMCITIZEN)).iterator().next(): null, StringDt.class, this);

    //noteFromOther
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_NOTEFROMOTHERS) : null, EXTURL_NOTEFROMOTHERS, 1);
    ourNoteFromOthers = ValueFromObjectUtil.getValueFromObject(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_NOTEFROMOTHERS)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_NOTEFROMOTHERS)).iterator().next(): null, StringDt.class, this);

    //assesment cat
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_ASSESSMENTCATEGORY) : null, EXTURL_ASSESSMENTCATEGORY, 1);
    // The subThemes read that follows has no size check and passes the whole collection found
    // under its URL, because that extension repeats.
    ourAssessmentCategory = ValueFromObjectUtil.getValueFromObject(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_ASSESSMENTCATEGORY)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_ASSESSMENTCATEGORY)).iterator().next(): null, CodeableConceptDt.class, this);

    //subthemes
    ourSubThemes = ValueFromObjectUtil.getValueFromObjectInList(m, (hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_SUBTHEMES)) ? ((MultiValuedMap) m.get("extension")).get(EXTURL_SUBTHEMES) : null, CodeableConceptDt.class, this);

    //target severity
    ValueFromObjectUtil.validateMaxSizeOfList(hasextension ? ((MultiValuedMap) m.get("extension")).get(EXTURL_TARGETSEVERITY) : null, EXTURL_TARGETSEVERITY, 1);
    // Target severity goes through the bound-codeable-concept helper with the value set binder
    // rather than the generic converter. The result is cast back to the bound type.
    ourTargetSeverity = (BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>) ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept((hasextension && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_TARGETSEVERITY)) ?
        ((List<Object>) ((MultiValuedMap) m.get("extension")).get(EXTURL_TARGETSEVERITY)).iterator().next(): null, SocialAssessmentEvaluationValueSet.VALUESET_BINDER);

    //patient
    ValueFromObjectUtil.validateMaxSizeOfList(m.get("patient"), "patient", 1);
    // Plain-key fields may arrive either as a list or as a single object. After the size check
    // allows at most one entry, a list yields its first element and anything else is used as is.
    // For example, {"patient": [ref]} and {"patient": ref} both convert ref.
    ourPatient = ValueFromObjectUtil.getValueFromObject(m, (m.get("patient") instanceof List) ? ((List)m.get("patient")).get(0) : m.get("patient"), ResourceReferenceDt.class, this);

    //code
    ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_CODE), FIELD_CODE, 1);
    // The code is parsed the same way as the patient: list or single object, with the first
    // element taken.
    ourCode = ValueFromObjectUtil.getValueFromObject(m, (m.get(FIELD_CODE) instanceof List) ? ((List)m.get(FIELD_CODE)).get(0) : m.get(FIELD_CODE), CodeableConceptDt.class, this);

    //verification status
    ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
    // Parsed through the bound-code helper with the verification-status binder. This replaces the
    // CONFIRMED default set at construction.
    ourVerificationStatus = (BoundCodeDt<ConditionVerificationStatusEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode((m.get(FIELD_VERIFICATIONSTATUS) instanceof List) ? ((List)m.get(FIELD_VERIFICATIONSTATUS)).get(0) : m.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);

    //severity
    ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_SEVERITY), FIELD_SEVERITY, 1);
    // Uses the same bound helper as target severity, but reads from a plain map key rather than an
    // extension.
    ourSeverity =(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>) ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept((m.get(FIELD_SEVERITY) instanceof List) ? ((List)m.get(FIELD_SEVERITY)).get(0) : m.get(FIELD_SEVERITY), SocialAssessmentEvaluationValueSet.VALUESET_BINDER);

    // Receives the URLs of every extension this method reads itself. Keep this list in step with
    // the extension reads above when adding a field.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
        EXTURL_UNFINISHED,
        EXTURL_ASSERTEDDATE,
        EXTURL_PREVIOUSASSESSMENT,
        EXTURL_NOTEFROMPROFESSIONAL,
        EXTURL_NOTEFROMCITIZEN,
        EXTURL_NOTEFROMOTHERS,
        EXTURL_ASSESSMENTCATEGORY,
        EXTURL_SUBTHEMES,
        EXTURL_TARGETSEVERITY), m);
  }

  /**
   * Implements PatientAware through the lazy getter, so the reference object is created if
   * ourPatient was null.
   */
  @Override
  public IdDt getPatientReference()
  {
    return _getPatient().getReference();
  }

  /**
   * Writes into the existing or newly created patient reference rather than replacing ourPatient.
   */
  @Override
  public void setPatientReference(IdDt id)
  {
    _getPatient().setReference(id);
  }

  /**
   * Returns the string values to index for one search parameter name. The fields are read
   * directly, not through the lazy getters, so unset fields add nothing. An unknown name matches
   * no case and yields an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String fieldname)
  {
    ArrayList<String> ar = new ArrayList<>();
    switch (fieldname)
    {
      // Indexed by its string form. When the date has no value, getValueAsString yields null,
      // which the final removeAll drops.
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_ASSERTEDDATE:
        if (this.ourAssertedDate != null)
          ar.add(this.ourAssertedDate.getValueAsString());
        break;
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_NOTEFROMOTHERS:
        if (this.ourNoteFromOthers != null)
          ar.add(this.ourNoteFromOthers.toString());
        break;
      // "_id" reads from the resource id rather than from a field, and adds nothing when the id is
      // empty.
      case "_id":
        if (!getId().isEmpty())
          ar.add(getId().getValue());
        break;
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_NOTEFROMPROFESSIONAL:
        if (this.ourNoteFromProfessional != null)
          ar.add(this.ourNoteFromProfessional.toString());
        break;
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_NOTEFROMCITIZEN:
        if (this.ourNoteFromCitizen != null)
          ar.add(this.ourNoteFromCitizen.toString());
        break;
      // "subject" is accepted as an alias, so searches that use the base Condition name reach the
      // patient reference.
      case "subject":
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_PATIENT:
        // Indexes the raw id value of the patient reference.
        if (this.ourPatient != null)
          ar.add(this.ourPatient.getReference().getValue());
        break;
      // Indexes the code string of the status, which is CONFIRMED unless parsing replaced it.
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_VERIFICATIONSTATUS:
        if (this.ourVerificationStatus != null)
          ar.add(this.ourVerificationStatus.getValue());
        break;
      // Coded fields are indexed as one system|code string per coding, across every sub-theme. For
      // example, system S with code C gives "S|C". A coding without a system gives "null|C" by
      // string concatenation, plus "|C".
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_SUBTHEMES:
        if (this.ourSubThemes != null)
        {
          for (CodeableConceptDt c : this.ourSubThemes)
          {
            for (CodingDt co : c.getCoding())
            {
              String sys = co.getSystem();
              ar.add(sys + "|" + co.getCode());
              if (sys == null)
                ar.add("|" + co.getCode());
            }
          }
        }
        break;
      // Uses the same system|code scheme as the sub-themes, over the single target severity
      // concept.
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_TARGETSEVERITY:
        if (this.ourTargetSeverity != null)
        {
          for (CodingDt co : this.ourTargetSeverity.getCoding())
          {
            String sys = co.getSystem();
            ar.add(sys + "|" + co.getCode());
            if (sys == null)
              ar.add("|" + co.getCode());
          }
        }
        break;
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_ASSESSMENTCATEGORY:
        if (this.ourAssessmentCategory != null)
        {
          for (CodingDt co : this.ourAssessmentCategory.getCoding())
          {
            String sys = co.getSystem();
            ar.add(sys + "|" + co.getCode());
            if (sys == null)
              ar.add("|" + co.getCode());
          }
        }
        break;
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_SEVERITY:
        if (this.ourSeverity != null)
        {
          for (CodingDt co : this.ourSeverity.getCoding())
          {
            String sys = co.getSystem();
            ar.add(sys + "|" + co.getCode());
            if (sys == null)
              ar.add("|" + co.getCode());
          }
        }
        break;
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_CODE:
        if (this.ourCode != null)
        {
          for (CodingDt co : this.ourCode.getCoding())
          {
            String sys = co.getSystem();
            ar.add(sys + "|" + co.getCode());
            if (sys == null)
              ar.add("|" + co.getCode());
          }
        }
        break;
      // Nested names are delegated after cutting the prefix and its dot. For example,
      // "unfinished.date" loses the 10-character "unfinished" plus the dot, so "date" is passed
      // on.
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_UNFINISHED + ".date":
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_UNFINISHED + ".practitioner":
        // Nothing is indexed when the unfinished extension was never set or fetched.
        if (ourUnfinished != null)
        {
          ar.addAll(ourUnfinished.getFieldValuesForSearchParam(fieldname.substring(CuraEnvironmentalFactorsConditionFHIR.FIELD_UNFINISHED.length() + 1)));
        }
        break;
      // "previousAssessment.assertedDate" becomes "assertedDate" once the 18-character prefix and
      // the dot are cut off.
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_PREVIOUSASSESSMENT + ".severity":
      case CuraEnvironmentalFactorsConditionFHIR.FIELD_PREVIOUSASSESSMENT + ".assertedDate":
        if (ourPreviousAssessment != null)
        {
          ar.addAll(ourPreviousAssessment.getFieldValuesForSearchParam(fieldname.substring(CuraEnvironmentalFactorsConditionFHIR.FIELD_PREVIOUSASSESSMENT.length() + 1)));
        }
        break;
    }
    // Drops the null values, literal "null" strings and empty strings that come from absent
    // values, leaving only real values in the returned list.
    ar.removeAll(Arrays.asList(null, "null", ""));
    return ar;
  }

  /**
   * Every deprecated override from here down throws, because the profile suppresses or replaces
   * these parent elements. Callers must use the underscore accessors instead.
   */
  @Deprecated
  @Override
  public IDatatype getAbatement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IDatatype getOnset() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeableConceptDt getCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt addBodySite() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getBodySiteFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Throws even though the profile has a code, because the value lives in ourCode and is read with
   * _getCode.
   */
  @Deprecated
  @Override
  public CodeableConceptDt getCode() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Severity is read through _getSeverity instead.
   */
  @Deprecated
  @Override
  public CodeableConceptDt getSeverity() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getAsserter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The patient is read through _getPatient or getPatientReference instead.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getPatient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition addBodySite(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition addEvidence(Evidence theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setAbatement(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setAsserter(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setBodySite(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setCategory(BoundCodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setCategory(ConditionCategoryCodesEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setClinicalStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setDateRecorded(DateDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setDateRecordedWithDayPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setEncounter(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setEvidence(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setNotes(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setNotes(String theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setOnset(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The patient is set through _setPatient or setPatientReference instead.
   */
  @Deprecated
  @Override
  public Condition setPatient(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setSeverity(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setStage(Stage theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Condition setVerificationStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Evidence addEvidence() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Evidence getEvidenceFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Stage getStage() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt getClinicalStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt getVerificationStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateDt getDateRecordedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public StringDt getNotesElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getClinicalStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getNotes() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Verification status is available only as a bound code, through _getVerificationStatus.
   */
  @Deprecated
  @Override
  public String getVerificationStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getDateRecorded() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getBodySite() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getEvidence() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Wraps this instance in its wrapper type, creating a new wrapper object on every call.
   */
  @Override
  public CuraEnvironmentalFactorsCondition wrap()
  {
    return new CuraEnvironmentalFactorsCondition(this);
  }

  /**
   * Two resources are equal only when they are the same class and share a non-empty id. Field
   * contents are never compared.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    // Without an id, an instance equals only itself, so two id-less instances never match even
    // when all their fields match.
    if (getId().isEmpty())
      return false;

    CuraEnvironmentalFactorsConditionFHIR that = (CuraEnvironmentalFactorsConditionFHIR) o;

    return Objects.equals(getId(), that.getId());
  }

  /**
   * Hashes the id alone, matching the id-only equality above.
   */
  @Override
  public int hashCode()
  {
    return Objects.hashCode(getId());
  }
}
