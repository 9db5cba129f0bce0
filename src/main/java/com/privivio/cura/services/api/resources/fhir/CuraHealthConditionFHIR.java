/*
 * Defines a citizen health condition profile on top of the DSTU2 Condition model. It replaces the
 * base children with its own fields and adds extensions for cause, diagnoses, draft state and
 * links to causing conditions. Data comes in through setValuesFromMap, which reads top-level
 * fields and URL-keyed extension entries from a map. It goes out through the lazily creating
 * underscore accessors and through getFieldValuesForSearchParam, which turns a named field into
 * strings for search filtering. isEmpty and getAllPopulatedChildElementsOfType walk the same field
 * set, and the base accessors overridden here throw, so callers must use the underscore accessors.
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
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A class representing a health condition of a citizen, based on the DSTU2 Condition resource.
 * Fields of the base resource that are not used are disabled and their accessors throw.
 */
@ResourceDef(
    name = CuraHealthConditionFHIR.FHIR_NAME,
    id = CuraHealthConditionFHIR.FHIR_ID,
    profile = CuraHealthConditionFHIR.FHIR_PROFILE)
@Description("An object used for holding a health condition of a citizen")
public class CuraHealthConditionFHIR extends Condition implements CuraFhirResource, PatientAware {

  // Extension URLs used.
  public static final String EXTURL_CAUSE = "http://curafhir.dk/x/cause";
  /**
   * Diagnosis entries are looked up under this key in the incoming extension map; unlike cause and
   * unfinished, every value stored under it is kept.
   */
  public static final String EXTURL_DIAGNOSES = "http://curafhir.dk/x/CuraDiagnosisReason";
  /**
   * Key of the draft marker extension; setValuesFromMap accepts at most one value under it and
   * keeps the first.
   */
  public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
  
  
  /**
   * The two causedBy extensions hold lists of codes bound to different value sets, and
   * setValuesFromMap reads each under its own key, independently of the other.
   */
  public static final String EXTURL_CAUSEDBYFUNCTIONINGCONDITION
          = "http://curafhir.dk/x/CuraHealthCondition/causedByFunctioningCondition";
  public static final String EXTURL_CAUSEDBYHEALTHCONDITION
          = "http://curafhir.dk/x/CuraHealthCondition/causedByHealthCondition";
  
        
  /**
   * The same type name as the base resource, while FHIR_ID and FHIR_PROFILE tell this profile
   * apart; FHIR_PROFILE is the profile prefix with FHIR_ID appended.
   */
  public static final String FHIR_NAME = "Condition";
  public static final String FHIR_ID = "CuraHealthCondition";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
  /**
   * These names serve both as keys of the map read by setValuesFromMap and as search parameter
   * names in getFieldValuesForSearchParam, so renaming one changes the accepted input and the
   * searchable parameter together.
   */
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_CODE = "code";
  public static final String FIELD_CAUSE = "cause";
  public static final String FIELD_ONSET = "onset";
  public static final String FIELD_ABATEMENT = "abatement";
  public static final String FIELD_CAUSEDBYFUNCTIONINGCONDITION = "causedByFunctioningCondition";
  public static final String FIELD_CAUSEDBYHEALTHCONDITION = "causedByHealthCondition";
  /**
   * Used only as the prefix of the search names unfinished.practitioner and unfinished.date; the
   * child annotation spells its name literally.
   */
  public static final String FIELD_UNFINISHED = "unfinished";
    
       public static final String FIELD_DATERECORDED = "dateRecorded";
  public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
  public static final String FIELD_DIAGNOSES = "diagnoses";
  public static final String FIELD_SEVERITY = "severity";
  public static final String FIELD_NOTES = "notes";
    /**
     * Optional single cause extension. setValuesFromMap rejects more than one value under its URL
     * and converts only the first, and search turns its codings into system|code strings.
     */
    @Child(
            name = FIELD_CAUSE,
            min = 0,
            max = 1,
            type = CodeableConceptDt.class)
    @Description(
            shortDefinition = "",
            value = "The cause of the condition.")
    @Extension(url = CuraHealthConditionFHIR.EXTURL_CAUSE, definedLocally = false, isModifier = false)
   
        
    protected CodeableConceptDt ourCause;

    /**
     * Any number of diagnosis entries. Search names starting with diagnoses. are passed on to each
     * entry with that prefix removed.
     */
    @Child(
            name = FIELD_DIAGNOSES,
            min = 0,
            max = Child.MAX_UNLIMITED,
            type = CuraDiagnosisReasonDt.class)
    @Description(
            shortDefinition = "",
            value = "Holds diagnoses that describe the condition of a citizen")
    @Extension(url = CuraHealthConditionFHIR.EXTURL_DIAGNOSES, definedLocally = false, isModifier = false)
    protected List<CuraDiagnosisReasonDt> ourDiagnoses;
    
    
    /**
     * Declared as CodeDt for the model, but held as codes bound to the functional ability value
     * set; search returns each raw code value.
     */
    @Child(
            name = "causedByFunctioningCondition",
            min = 0,
            max = Child.MAX_UNLIMITED,
            type = CodeDt.class)
    @Description(
            shortDefinition = "",
            value = "Is an evaluation of this condition been cause by an other evaluated functional ability condition? " +
                    "Note that only causeByFunctioningCondition or causeByHealthCondition may be filled out")
    @Extension(url = CuraHealthConditionFHIR.EXTURL_CAUSEDBYFUNCTIONINGCONDITION, definedLocally = false, isModifier = false)
    protected List<BoundCodeDt<FunctionalAbilityConditionValueSet>> ourCausedByFunctioningCondition;
    
    
    /**
     * Same shape as the functional ability list but bound to the health condition value set.
     */
    @Child(
            name = "causedByHealthCondition",
            min = 0,
            max = Child.MAX_UNLIMITED,
            type = CodeDt.class)
    @Description(
            shortDefinition = "",
            value = "Is an evaluation of this condition been cause by an evaluated health condition? " +
                    "Note that only causeByFunctioningCondition or causeByHealthCondition may be filled out")
    @Extension(url = CuraHealthConditionFHIR.EXTURL_CAUSEDBYHEALTHCONDITION, definedLocally = false, isModifier = false)
    protected List<BoundCodeDt<HealthConditionValueSet>> ourCausedByHealthCondition;
    
    
    
    
    
    
    
    
    
    
    

  
  
   /**
    * At most one draft marker; its practitioner and date are searchable as unfinished.practitioner
    * and unfinished.date.
    */
   @Child(
      name = "unfinished",
      min = 0,
      max = 1,
      type = CuraUnfinishedDt.class)
  @Description(
      shortDefinition = "",
      value = "Setting this extension marks the resource as being an unfinished draft")
  @Extension(url = CuraHealthConditionFHIR.EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
  protected CuraUnfinishedDt ourUnfinished;
  

  /**
   * REPLACE_PARENT puts this field in place of the base patient child, which is required here,
   * with the citizen resource as declared target. getPatientReference and setPatientReference work
   * on it.
   */
  @Child(
          name = FIELD_PATIENT,
          order = Child.REPLACE_PARENT,
          min = 1,
          max = 1,
          type = CuraCitizenFHIR.class)
  @Description(
          shortDefinition = "",
          value = "Indicates the patient who the condition record is associated with")
  protected ResourceReferenceDt ourPatient;

  /**
   * Required date replacing the base dateRecorded; search returns its value as a string.
   */
  @Child(
          name = FIELD_DATERECORDED,
          order = Child.REPLACE_PARENT,
          min = 1,
          max = 1,
          type = DateDt.class)
  @Description(
          shortDefinition = "",
          value = "A date, when the Condition statement was documented")
  protected DateDt ourDateRecorded;

  /**
   * Required code replacing the base code; its codings feed the code search parameter as
   * system|code pairs.
   */
  @Child(
          name = FIELD_CODE,
          order = Child.REPLACE_PARENT,
          min = 1,
          max = 1,
          type = CodeableConceptDt.class)
  @Description(
          shortDefinition = "",
        value = "Identification of the condition, problem or diagnosis.")
  protected CodeableConceptDt ourCode;
  

  
  /**
   * Starts as CONFIRMED, so a freshly built instance already has one populated child and isEmpty
   * is false for it. setValuesFromMap overwrites it with the result of converting the map entry.
   * Marked as a modifier.
   */
  @Child(
          name = FIELD_VERIFICATIONSTATUS,
          order = Child.REPLACE_PARENT,
          modifier = true,
          min = 1,
          max = 1,
          type = CodeDt.class)
  @Description(
          shortDefinition = "",
          value = "The verification status to support the clinical status of the condition.")
  protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus
          = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER,
                  ConditionVerificationStatusEnum.CONFIRMED);

  /**
   * Required here, unlike the optional severity of the base resource.
   */
  @Child(
          name = FIELD_SEVERITY,
          order = Child.REPLACE_PARENT,
          min = 1,
          max = 1,
          type = CodeableConceptDt.class)
  @Description(
          shortDefinition = "",
          value = "A subjective assessment of the severity of the condition as evaluated by the clinician.")
  protected CodeableConceptDt ourSeverity;

  /**
   * Narrows the base onset choice to DateTimeDt only; setValuesFromMap reads it from onsetDateTime
   * or onset.
   */
  @Child(
      name = FIELD_ONSET, 
      order = Child.REPLACE_PARENT,
      min = 0,
      max = 1,
      type = { DateTimeDt.class })
  @Description(
      shortDefinition = "",
      value = "A date, when the Condition statement was startet")
  protected DateTimeDt ourOnset;
  
  
  /**
   * Narrowed like onset to DateTimeDt; setValuesFromMap reads it from abatementDateTime or
   * abatement.
   */
  @Child(
      name = FIELD_ABATEMENT,
      order = Child.REPLACE_PARENT,
      min = 0,
      max = 1,
      type = {DateTimeDt.class })
  @Description(
      shortDefinition = "",
      value = "A date, when the Condition statement was ended")
  protected DateTimeDt ourAbatement;
  
  
  /**
   * Required free text; search returns the string form of this StringDt.
   */
  @Child(
          name = FIELD_NOTES,
          order = Child.REPLACE_PARENT,
          min = 1,
          max = 1,
          type = StringDt.class)
  @Description(
       shortDefinition = "",
          value = "Additional information about the Condition. This is a general notes/comments entry  " +
                  "for description of the Condition, its diagnosis and prognosis")
  protected StringDt ourNotes;
  
  // Fields of the base resource that are disabled in this profile.
  @Child(name = "asserter", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourAsserter;

  /**
   * Each disabled child has max 0 and the generic IElement type, and the base getters and setters
   * for these names are overridden below to throw.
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

  @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourEncounter;

  @Child(name = "evidence", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourEvidence;

  @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourIdentifier;

  @Child(name = "stage", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourStage;
  

  
  
  /**
   * True only when the base part and every field listed here are empty. ElementUtil counts null,
   * valueless elements and empty lists as empty, so an element created by an underscore getter and
   * left unset still counts as empty.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(
        ourCause, ourUnfinished, 
                ourDiagnoses, 
                ourCausedByFunctioningCondition, 
                ourCausedByHealthCondition,
                ourPatient, 
            ourDateRecorded, ourCode, ourVerificationStatus, 
        ourSeverity, ourOnset, ourAbatement, ourNotes
    );
  }
  
  /**
   * Collects populated children of the requested type from the same fields isEmpty checks; when a
   * child is added, both field lists must list it.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
    Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, 
        ourCause, ourUnfinished, 
      ourDiagnoses, ourCausedByFunctioningCondition, ourCausedByHealthCondition,
      ourPatient, ourDateRecorded, ourCode, ourVerificationStatus,  ourSeverity, 
      ourOnset, ourAbatement, ourNotes);
  }

  
    
    /**
     * Each underscore getter creates an empty element on first call rather than returning null.
     * After a call the field is non-null, so later null checks, such as those in
     * getFieldValuesForSearchParam, see an empty element instead of null.
     */
    public CodeableConceptDt _getCause() {
        if (ourCause == null) {
            ourCause = new CodeableConceptDt();
        }
        return ourCause;
    }  

    /**
     * Each underscore setter stores the given object as is, null included, and returns this so
     * calls can be chained.
     */
    public CuraHealthConditionFHIR _setCause(CodeableConceptDt theValue) {
        this.ourCause = theValue;
        return this;
    }  
    

  
  /**
   * Same lazy creation as the cause getter; the returned marker is the live field, so changes to
   * it change the resource.
   */
  public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }  
        return ourUnfinished;
     }
     
     public CuraHealthConditionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        this.ourUnfinished = theValue;
        return this;
     }

    /**
     * Returns the live list, so entries added to it become part of the resource; a null list is
     * first replaced by a new empty one.
     */
    public List<CuraDiagnosisReasonDt> _getDiagnoses() {
      if (ourDiagnoses == null) {
            ourDiagnoses = new ArrayList<CuraDiagnosisReasonDt>();
        }
      return ourDiagnoses;
    }
    
    /**
     * Replaces the list reference; with null, isEmpty and search treat diagnoses as absent until
     * _getDiagnoses creates a new list.
     */
    public CuraHealthConditionFHIR _setDiagnoses(List<CuraDiagnosisReasonDt> theValue) {
        this.ourDiagnoses = theValue;
        return this;
    }
    
    
      /**
       * Returns the live list of bound codes; callers add to it directly, and search reads it as
       * it stands.
       */
      public List<BoundCodeDt<FunctionalAbilityConditionValueSet>> _getCausedByFunctioningCondition() {
      if (ourCausedByFunctioningCondition == null) {
            ourCausedByFunctioningCondition = new ArrayList<BoundCodeDt<FunctionalAbilityConditionValueSet>>();
        }
      return ourCausedByFunctioningCondition;
    }
    
    public CuraHealthConditionFHIR _setCausedByFunctioningCondition(List<BoundCodeDt<FunctionalAbilityConditionValueSet>> theValue) {
        this.ourCausedByFunctioningCondition = theValue;
        return this;
    }
    
    
    
     /**
      * Same lazy list creation as the functional ability getter, for the health condition codes.
      */
     public List<BoundCodeDt<HealthConditionValueSet>> _getCausedByHealthCondition() {
      if (ourCausedByHealthCondition == null) {
            ourCausedByHealthCondition = new ArrayList<BoundCodeDt<HealthConditionValueSet>>();
        }
      return ourCausedByHealthCondition;
    }
    
    public CuraHealthConditionFHIR _setCausedByHealthCondition(List<BoundCodeDt<HealthConditionValueSet>> theValue) {
        this.ourCausedByHealthCondition = theValue;
        return this;
    }
  
  
  
  
  
  
  /**
   * Also used by getPatientReference and setPatientReference, so merely reading the patient
   * reference creates an empty reference when none was set.
   */
  public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    public CuraHealthConditionFHIR _setPatient(ResourceReferenceDt theValue) {
        this.ourPatient = theValue;
        return this;
    }
    
    public DateDt _getDateRecorded() {
        if (ourDateRecorded == null) {
            ourDateRecorded = new DateDt();
        }
        return ourDateRecorded;
    }

    public CuraHealthConditionFHIR _setDateRecorded(DateDt theValue) {
        this.ourDateRecorded = theValue;
        return this;
    }
  
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }
    
    public CuraHealthConditionFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }
    

    
    /**
     * There is no matching setter. If the field is null, a bound code with no value is created, so
     * this getter can return a code whose value is null.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        if (ourVerificationStatus == null) {
            ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(
            ConditionVerificationStatusEnum.VALUESET_BINDER);
        }
        return ourVerificationStatus;
    }
    
    public CodeableConceptDt _getSeverity() {
        if (ourSeverity == null) {
            ourSeverity = new CodeableConceptDt();
        }
        return ourSeverity;
    }
    
    public CuraHealthConditionFHIR _setSeverity(CodeableConceptDt theValue) {
        this.ourSeverity = theValue;
        return this;
    }
  
    /**
     * Returns a DateTimeDt rather than the base choice type; getOnset is overridden to throw, so
     * this is the read path for onset.
     */
    public DateTimeDt _getOnset() {
        if (ourOnset == null) {
            ourOnset = new DateTimeDt();
        }
        return ourOnset;
    }

    public CuraHealthConditionFHIR _setOnset(DateTimeDt theValue) {
        ourOnset = theValue;
        return this;
    }
    
    public DateTimeDt _getAbatement() {
        if (ourAbatement == null) {
            ourAbatement = new DateTimeDt();
        }
        return ourAbatement;
    }

    public CuraHealthConditionFHIR _setAbatement(DateTimeDt theValue) {
        ourAbatement = theValue;
        return this;
    }
    
    public StringDt _getNotes() {
      if (ourNotes == null) {
            ourNotes = new StringDt();
        }
      return ourNotes;
    }
    
    public CuraHealthConditionFHIR _setNotes(StringDt theValue) {
        ourNotes = theValue;
        return this;
    }

  /**
   * Fills all fields from a parsed map. Id and contained resources come first, plain fields from
   * top-level keys, and extensions from a MultiValuedMap stored under the extension key and keyed
   * by URL. Each single-valued entry is checked to hold at most one value before that value is
   * converted.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Cause is single-valued: the size check runs on the values stored under its URL, then only
    // the first is converted. When there is no extension map or no entry under the URL, null is
    // passed and getValueFromObject decides the result.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
            .get(EXTURL_CAUSE) : null, EXTURL_CAUSE, 1);
    ourCause = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null 
            && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CAUSE) 
            ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CAUSE)).iterator().next() : null, CodeableConceptDt.class, this);
    

    // The draft marker follows the same check-then-take-first steps as cause.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
            .get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
    ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null 
            && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) 
            ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next() : null, CuraUnfinishedDt.class, this);
    
    // Diagnoses keep every value under their URL, converted one by one, with no size limit.
    ourDiagnoses = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null 
            && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DIAGNOSES) 
            ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DIAGNOSES) : null, CuraDiagnosisReasonDt.class, this);
    
    // Both causedBy lists go through the bound-code converter, each with its own value set binder,
    // so each raw value becomes a code bound to that set.
    ourCausedByFunctioningCondition = ValueFromObjectUtil.getValueFromObjectInListBoundCode(valueMap.get("extension") != null 
            && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CAUSEDBYFUNCTIONINGCONDITION) 
            ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CAUSEDBYFUNCTIONINGCONDITION)
                    : null, FunctionalAbilityConditionValueSet.VALUESET_BINDER);
    
    ourCausedByHealthCondition = ValueFromObjectUtil.getValueFromObjectInListBoundCode(valueMap.get("extension") != null 
            && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CAUSEDBYHEALTHCONDITION) 
            ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CAUSEDBYHEALTHCONDITION)
            : null, HealthConditionValueSet.VALUESET_BINDER);
    
    
   
    // A top-level value may come as a list or as a single object. After the size check, a list
    // gives its element 0 and any other value is passed as it stands; the same pattern repeats for
    // each single-valued field below.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("patient"), "patient", 1);
    ourPatient = ValueFromObjectUtil.getValueFromObject(
            valueMap, valueMap.get("patient") instanceof List ? ((List<Object>)valueMap.get("patient")).get(0) : valueMap.get("patient"), ResourceReferenceDt.class, this);
    
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("dateRecorded"), "dateRecorded", 1);
    ourDateRecorded = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.get("dateRecorded") instanceof List ? ((List<Object>)valueMap.get("dateRecorded")).get(0) : valueMap.get("dateRecorded"), DateDt.class, this);
    
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

    
    // Goes through the bound-code converter, replacing the CONFIRMED default with the result for
    // this entry.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
    ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
            valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? 
            ((List<Object>)valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS),
            ConditionVerificationStatusEnum.VALUESET_BINDER);
    
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SEVERITY), FIELD_SEVERITY, 1);
    
    ourSeverity = ValueFromObjectUtil.getValueFromObject(valueMap, 
            valueMap.get(FIELD_SEVERITY) instanceof List ? ((List<Object>)valueMap.get(FIELD_SEVERITY)).get(0) : valueMap.get(FIELD_SEVERITY), CodeableConceptDt.class, this);
    
    // Support using short field names as well as the ones defined on the resource.
    if (ourOnset == null) {
      // Read first because ourOnset is still null on a fresh instance. The onset key below is read
      // only if this left it null, so when both keys are present onsetDateTime wins.
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("onsetDateTime"), "onsetDateTime", 1);
      ourOnset = ValueFromObjectUtil.getValueFromObject(valueMap, 
                valueMap.get("onsetDateTime") instanceof List<?> ? ((List<Object>)valueMap.get("onsetDateTime")).get(0) : valueMap.get("onsetDateTime"), 
                        DateTimeDt.class, this);
    }
    if (ourOnset == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("onset"), "onset", 1);
      ourOnset = ValueFromObjectUtil.getValueFromObject(valueMap, 
                valueMap.get("onset") instanceof List<?> ? ((List<Object>)valueMap.get("onset")).get(0) : valueMap.get("onset"), 
                        DateTimeDt.class, this);
    }
    
    // Same order for abatement: abatementDateTime first, then abatement only if the first left the
    // field null.
    if (ourAbatement == null) {
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abatementDateTime"), "abatementDateTime", 1);
      ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, 
              valueMap.get("abatementDateTime") instanceof List<?> ? 
              ((List<Object>)valueMap.get("abatementDateTime")).get(0) : valueMap.get("abatementDateTime"), 
                        DateTimeDt.class, this);
    }
    
    if (ourAbatement == null) {
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abatement"), "abatement", 1);
      ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, 
              valueMap.get("abatement") instanceof List<?> ? 
              ((List<Object>)valueMap.get("abatement")).get(0) : valueMap.get("abatement"), 
                        DateTimeDt.class, this);
    }
    
    // Notes follow the same single-value pattern as the other top-level fields.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
    ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, 
            valueMap.get(FIELD_NOTES) instanceof List ? ((List<Object>) valueMap.get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES), StringDt.class, this);
    
      // The URLs read into fields above are passed to handleUnknownExtensions together with the
      // map.
      List<String> unsupportedIds = Arrays.asList(new String[] {EXTURL_CAUSE, EXTURL_UNFINISHED,  
            EXTURL_DIAGNOSES, EXTURL_CAUSEDBYFUNCTIONINGCONDITION, 
            EXTURL_CAUSEDBYHEALTHCONDITION});
      ValueFromObjectUtil.handleUnknownExtensions(this, this, unsupportedIds, valueMap);
  }

  /**
   *
   * @return Returns the PatientFHIR reference for this condition resource or empty, if no reference
   */
  @Override
  public IdDt getPatientReference() {
    // Goes through _getPatient, so on a resource without a patient it creates an empty reference
    // and returns that reference's id instead of null.
    return _getPatient().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    // Creates the patient reference if it is missing, then sets its target id.
    _getPatient().setReference(id);
  }

  /**
   * Implementation of fhir fields search for Condition. Returns a list of strings representing
   * values of the field, which will be used to filter the resources returned on FHIR search.
   *
   * @param field the search parameter
   * @return List of String values of the field.
   */
  public List<String> getFieldValuesForSearchParam(String field) {
    // Returns string forms of the named field for search filtering; names not matched give an
    // empty list. Coded fields give system|code pairs: a coding with system S and code C gives
    // S|C, while one with no system gives null|C and |C. The final step drops null, "null" and
    // empty strings.
    List<String> retval = new ArrayList<>();
    switch (field) {
     
        case FIELD_CODE:
        
              if (ourCode != null) {
                  // Each coding contributes its own entries, so a concept with two codings gives
                  // at least two values.
                  for (CodingDt coding : ourCode.getCoding()) {
                      String code = coding.getCode();
                      String system = coding.getSystem();
                      // Add system|code
                      retval.add(system + "|" + code);
                      // If no system, also add |code.
                      if (system == null) {
                          retval.add("|" + code);
                      }
                  }
              }
              break;
          case FIELD_CAUSE:
        
              if (ourCause != null) {
                  for (CodingDt coding : ourCause.getCoding()) {
                      String code = coding.getCode();
                      String system = coding.getSystem();
                      // Add system|code
                      retval.add(system + "|" + code);
                      // If no system, also add |code.
                      if (system == null) {
                          retval.add("|" + code);
                      }
                  }
              }
              break;
            
             case FIELD_CAUSEDBYHEALTHCONDITION:
        
              // Each bound code adds its raw value; a code without a value adds null, which is
              // removed at the end.
              if (ourCausedByHealthCondition != null) {
                  for (BoundCodeDt<HealthConditionValueSet> coex 
                         : ourCausedByHealthCondition) {
                      retval.add(coex.getValue());
                  }
              }
              break;
          case FIELD_CAUSEDBYFUNCTIONINGCONDITION:
        
              if (ourCausedByFunctioningCondition != null) {
                  for (BoundCodeDt<FunctionalAbilityConditionValueSet> coex 
                         : ourCausedByFunctioningCondition) {
                      retval.add(coex.getValue());
                  }
              }
              break;
            
            // All five diagnoses names go to every diagnosis entry with the 10-character
            // diagnoses. prefix cut off, so diagnoses.status becomes status. The entries' results
            // are merged in list order.
            case "diagnoses.code":
            case "diagnoses.dateRecorded":
            case "diagnoses.endDate":
            case "diagnoses.status":
            case "diagnoses.source":
            
             if (ourDiagnoses != null) {
                  for (CuraDiagnosisReasonDt curad : ourDiagnoses) {
                      retval.addAll(curad.getFieldValuesForSearchParam(field.substring(10)));
                  }
             }
              
              break;
            
          case FIELD_SEVERITY:
        
              if (ourSeverity != null) {
                  for (CodingDt coding : ourSeverity.getCoding()) {
                      String code = coding.getCode();
                      String system = coding.getSystem();
                      // Add system|code
                      retval.add(system + "|" + code);
                      // If no system, also add |code.
                      if (system == null) {
                          retval.add("|" + code);
                      }
                  }
              }
              break;
                     
          case FIELD_VERIFICATIONSTATUS:
              // Adds the raw code, which is the CONFIRMED code unless setValuesFromMap replaced
              // it.
              if (ourVerificationStatus != null) {
                  retval.add(ourVerificationStatus.getValue());
              }
              break;
          // subject is accepted as another name for patient and returns the same reference value.
          case "subject": // fall through
          case FIELD_PATIENT:
              if (ourPatient != null) {
                  retval.add(ourPatient.getReference().getValue());
              }
              break;
              
          case FIELD_ONSET:
              
              if (ourOnset != null) {
                retval.add(ourOnset.getValueAsString());
              }
              break;
              
           case FIELD_ABATEMENT:
              
              if (ourAbatement != null) {
                retval.add(ourAbatement.getValueAsString());
              }
              break;
          // Uses the resource id; an empty id adds nothing.
          case "_id":
              if (!getId().isEmpty()) {
                  retval.add(getId().getValue());
              }
              break;
          // The date fields use getValueAsString, so the result follows the element's stored text
          // form and precision.
          case FIELD_DATERECORDED:
              if (ourDateRecorded != null) {
                  retval.add(ourDateRecorded.getValueAsString());
              }
              break;
          
          case FIELD_NOTES:
              if (ourNotes != null) {
                  // Notes add the toString of the StringDt, not its getValue.
                  retval.add(ourNotes.toString());
              }
              break;
              
          // unfinished. is 11 characters, so the draft marker receives practitioner or date. The
          // case then runs on into default, which only breaks.
          case FIELD_UNFINISHED+".practitioner":
          case FIELD_UNFINISHED+".date":
              if (ourUnfinished != null) {
                  retval.addAll(ourUnfinished.getFieldValuesForSearchParam(field.substring(11)));
              }
              
          default:
              break;
    } 
    // Removes every occurrence of null, "null" and "" from the list, so missing codes or
    // references do not reach the caller; a value like null|C is kept because it is no exact
    // match.
    retval.removeAll(Arrays.asList(new Object[]{null, "null", ""}));
    return retval;
  }

  /**
   * Onset and abatement are exposed only as DateTimeDt through _getOnset and _getAbatement; these
   * choice-typed base accessors throw.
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

  /**
   * Category, body site, identifier, asserter, encounter, evidence, stage and clinical status are
   * disabled children, so their base accessors below throw as well.
   */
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
   * Code and severity are read through _getCode and _getSeverity; these base getters throw.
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
   * The patient is reached through _getPatient or getPatientReference instead.
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getPatient() {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition addBodySite(CodeableConceptDt bodySite) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition addEvidence(Condition.Evidence evidence) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition addIdentifier(IdentifierDt identifier) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Abatement is set only as a DateTimeDt through _setAbatement; the base setter takes any
   * datatype and throws here.
   */
  @Override
  @Deprecated
  public Condition setAbatement(IDatatype abatement) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setAsserter(ResourceReferenceDt asserter) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setBodySite(List bodySite) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setCategory(BoundCodeableConceptDt category) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setCategory(ConditionCategoryCodesEnum category) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum clinicalStatus) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setClinicalStatus(BoundCodeDt clinicalStatus) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The code is set through _setCode only.
   */
  @Override
  @Deprecated
  public Condition setCode(CodeableConceptDt code) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Every base dateRecorded setter throws; _setDateRecorded with a DateDt is the way to set it.
   */
  @Override
  @Deprecated
  public Condition setDateRecorded(DateDt dateRecorded) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setDateRecorded(Date dateRecorded, TemporalPrecisionEnum precision) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setDateRecordedWithDayPrecision(Date dateRecorded) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setEncounter(ResourceReferenceDt encounter) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setEvidence(List evidence) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setIdentifier(List identifier) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Notes are set only through _setNotes, as a StringDt.
   */
  @Override
  @Deprecated
  public Condition setNotes(StringDt notes) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setNotes(String notes) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setOnset(IDatatype onset) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setPatient(ResourceReferenceDt patient) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setSeverity(CodeableConceptDt severity) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setStage(Condition.Stage stage) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * No setter replaces this one. The verification status keeps its CONFIRMED default or the value
   * from setValuesFromMap, and _getVerificationStatus returns the live bound code.
   */
  @Override
  @Deprecated
  public Condition setVerificationStatus(ConditionVerificationStatusEnum verificationStatus) {
      throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setVerificationStatus(BoundCodeDt verificationStatus) {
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

  /**
   * Element getters for verification status, date recorded and notes also throw; the underscore
   * getters return the same fields.
   */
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

  /**
   * String getters for clinical status, notes and verification status throw; notes and
   * verification status are read through their underscore getters.
   */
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

  /**
   * List getters for the disabled body site, evidence and identifier children throw.
   */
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
  
  /**
   * Creates a new wrapper around this same instance on each call.
   */
  @Override
  public CuraHealthCondition wrap() {
      return new CuraHealthCondition(this);
  }

  
  /**
   * Equality needs the same runtime class and a non-empty id on this instance, compared with the
   * other id through Objects.equals. Two distinct objects with no id are never equal, even with
   * identical content.
   */
  @Override
  public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      if (!this.getId().isEmpty()) {
        CuraHealthConditionFHIR that = (CuraHealthConditionFHIR) o;
        return Objects.equals(this.getId(), that.getId());
      }
        return false;
  }
  @Override
  public int hashCode() {
      // Hashes only the id, matching equals; setting an id after the object is put in a hash-based
      // set changes its hash.
      return Objects.hashCode(this.getId());
  }

  
  
}
