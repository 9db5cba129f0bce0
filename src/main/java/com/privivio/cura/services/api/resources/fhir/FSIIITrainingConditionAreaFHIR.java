/*
 * Defines a profiled FHIR DSTU2 Condition for one area of an FSIII training assessment, with seven
 * fields of its own (relevance flag, follow-up, patient, code, verification status, abatement
 * date, notes) that replace or extend the base Condition elements. The two extension fields are
 * carried under their own URLs, while the remaining base elements are blocked by max = 0 child
 * declarations and by overrides that throw. Instances are filled from a serialized value map by
 * setValuesFromMap, read and written through the underscore accessors, flattened into search
 * strings by getFieldValuesForSearchParam, and handed to the wrapper type through wrap. Equality
 * and hashing depend only on the resource id.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.FollowUpDt;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Represents an area (category) within FSIII training assessment
 */
@ResourceDef(name = "Condition", id = "FSIIITrainingConditionArea", profile = FSIIITrainingConditionAreaFHIR.FHIR_PROFILE)
@Description(shortDefinition="", value="A resource that represents an area (category) within FSIII training assessment. The resource exists only if notes have been documented.")
public class FSIIITrainingConditionAreaFHIR extends Condition implements CuraFhirResource, PatientAware {

   /** The name of the FHIR base resource for the profiled resource */
   public static final String FHIR_NAME = "Condition";

   /** The id of the FHIR resource profile */
   public static final String FHIR_ID = "FSIIITrainingConditionArea";

   /** The FHIR profile for the resource */
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIITrainingConditionArea";

   /** Extension URL for followUp */
   public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/followUp";
   /** Extension URL for isRelevant */
   public static final String EXTURL_ISRELEVANT = "http://curafhir.dk/x/FSIIITrainingConditionArea/isRelevant";

   /** Name of element FollowUp */
   public static final String FIELD_FOLLOWUP = "followUp";
   /** Name of element Code */
   public static final String FIELD_CODE = "code";
   /** Name of element Notes */
   public static final String FIELD_NOTES = "notes";
   /** Name of element IsRelevant */
   public static final String FIELD_ISRELEVANT = "isRelevant";
   /** Name of element Patient */
   public static final String FIELD_PATIENT = "patient";
   /** Name of element VerificationStatus */
   public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
   /** Name of element Abatement */
   public static final String FIELD_ABATEMENT = "abatement";

   // Base resource elements excluded from this profile (max = 0)
   @Child(name = "asserter", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourAsserter;

   @Child(name = "bodySite", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourBodySite;

   @Child(name = "category", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourCategory;

   @Child(name = "clinicalStatus", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourClinicalStatus;

   @Child(name = "dateRecorded", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourDateRecorded;

   @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourEncounter;

   @Child(name = "evidence", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourEvidence;

   @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourIdentifier;

   @Child(name = "onset", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourOnset;

   @Child(name = "severity", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourSeverity;

   @Child(name = "stage", min = 0, max = 0, order = Child.REPLACE_PARENT)
   @Deprecated
   protected IElement ourStage;


   /**
    * Empty only when the base Condition reports empty and all seven profile fields are null or
    * empty; because ourVerificationStatus starts out holding CONFIRMED, a freshly constructed
    * instance is not empty until that value is cleared.
    */
   @Override
   public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
   }

   /**
    * Searches only the seven profile fields, so anything held in base Condition elements is not
    * returned; a new profile field must be added here and in isEmpty, or it will be missed by
    * both.
    */
   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
   {
      return ElementUtil.allPopulatedChildElements(theType, ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
   }

   /**
    * Required boolean serialized as an extension at EXTURL_ISRELEVANT rather than as a core
    * Condition element.
    */
   @Child(name = FIELD_ISRELEVANT, min = 1, max = 1, type = BooleanDt.class)
   @Description(shortDefinition = "", value = "A flag that indicates if the area and child conditions are relevant or not")
   @Extension(isModifier = false, definedLocally = false, url = FSIIITrainingConditionAreaFHIR.EXTURL_ISRELEVANT)
   protected BooleanDt ourIsRelevant;

   /**
    * Lazily creates and stores an empty BooleanDt, so after the first call the field is never
    * null; null checks such as those in getFieldValuesForSearchParam then see an object even if it
    * holds no value.
    */
   public BooleanDt _getIsRelevant() {
      if (ourIsRelevant == null) {
         ourIsRelevant = new BooleanDt();
      }
      return ourIsRelevant;
   }

   /**
    * Returns this so calls can be chained; passing null clears the field, and the next
    * _getIsRelevant call will create a new empty value.
    */
   public FSIIITrainingConditionAreaFHIR _setIsRelevant(BooleanDt isRelevant) {
      ourIsRelevant = isRelevant;
      return this;
   }


   /**
    * Optional composite carried as an extension at EXTURL_FOLLOWUP; its own search fields are
    * reached through getFieldValuesForSearchParam.
    */
   @Child(name = FIELD_FOLLOWUP, min = 0, max = 1, type = FollowUpDt.class)
   @Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the condition.")
   @Extension(isModifier = false, definedLocally = false, url = FSIIITrainingConditionAreaFHIR.EXTURL_FOLLOWUP)
   protected FollowUpDt ourFollowUp;

   /**
    * Same lazy pattern as _getIsRelevant: the first call leaves a non-null, empty FollowUpDt in
    * the field.
    */
   public FollowUpDt _getFollowUp() {
      if (ourFollowUp == null) {
         ourFollowUp = new FollowUpDt();
      }

      return ourFollowUp;
   }

   public FSIIITrainingConditionAreaFHIR _setFollowUp(FollowUpDt followUp) {
      ourFollowUp = followUp;
      return this;
   }

   /**
    * Replaces the base Condition patient element and restricts the reference target to
    * CuraCitizenFHIR; the base getPatient and setPatient throw, so this field is reached only
    * through _getPatient, _setPatient or the PatientAware methods.
    */
   @Child(name = FIELD_PATIENT, min = 1, max = 1, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT)
   @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
   protected ResourceReferenceDt ourPatient;

   public ResourceReferenceDt _getPatient() {
      if (ourPatient == null) {
         ourPatient = new ResourceReferenceDt();
      }
      return ourPatient;
   }

   public FSIIITrainingConditionAreaFHIR _setPatient(ResourceReferenceDt theResourceReferenceDt) {
      ourPatient = theResourceReferenceDt;
      return this;
   }

   /**
    * Replaces the base code element; the base getCode and setCode throw, so use _getCode and
    * _setCode.
    */
   @Child(name = FIELD_CODE, min = 1, max = 1, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT)
   @Description(shortDefinition = "", value = "Identification of the condition")
   protected CodeableConceptDt ourCode;

   public CodeableConceptDt _getCode() {
      if (ourCode == null) {
         ourCode = new CodeableConceptDt();
      }
      return ourCode;
   }

   public FSIIITrainingConditionAreaFHIR _setCode(CodeableConceptDt code) {
      ourCode = code;
      return this;
   }

   /**
    * Starts out as CONFIRMED; this class has no setter for it and the base setters throw, so the
    * value changes only through setValuesFromMap or by mutating the object returned from
    * _getVerificationStatus.
    */
   @Child(modifier = true, name = FIELD_VERIFICATIONSTATUS, min = 1, max = 1, type = CodeDt.class, order = Child.REPLACE_PARENT)
   @Description(shortDefinition = "", value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
   protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER,
         ConditionVerificationStatusEnum.CONFIRMED);

   /**
    * When the field is null, for example after setValuesFromMap stored null, this creates a bound
    * code with no value, not the CONFIRMED value the field initializer uses.
    */
   public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
      if (ourVerificationStatus == null) {
         ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
      }

      return ourVerificationStatus;
   }

   /**
    * Holds only a date-time, replacing the base choice-typed abatement; the base getAbatement and
    * setAbatement throw.
    */
   @Child(name = FIELD_ABATEMENT, min = 0, max = 1, type = DateTimeDt.class, order = Child.REPLACE_PARENT)
   @Description(shortDefinition = "", value = "A date, when the Area was ended")
   protected DateTimeDt ourAbatement;


   public DateTimeDt _getAbatement() {
      if (ourAbatement == null) {
         ourAbatement = new DateTimeDt();
      }
      return ourAbatement;
   }

   public FSIIITrainingConditionAreaFHIR _setAbatement(DateTimeDt abatement) {
      ourAbatement = abatement;
      return this;
   }


   /**
    * Replaces the base notes element; the base setNotes overloads and getNotesElement throw, so
    * use _getNotes and _setNotes.
    */
   @Child(name = FIELD_NOTES, min = 0, max = 1, type = StringDt.class, order = Child.REPLACE_PARENT)
   @Description(shortDefinition = "", value = "Additional information about the Area.")
   protected StringDt ourNotes;

   public StringDt _getNotes() {
      if (ourNotes == null) {
         ourNotes = new StringDt();
      }

      return ourNotes;
   }

   public FSIIITrainingConditionAreaFHIR _setNotes(StringDt notes) {
      ourNotes = notes;
      return this;
   }

   /**
    * Functionality for setting this resources fields from a serialized value map.
    *
    * @param valueMap The value map
    */
   @Override
   public void setValuesFromMap(final Map<String, Object> valueMap)
   {
      // Set the id
      this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

      // FHIR Contained
      this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

      // Extensions
      boolean hasExtensions = (valueMap.get("extension") != null);

      // Field: FSIIITrainingConditionAreaFHIR.isRelevant
      {
         // The "extension" entry must be a MultiValuedMap keyed by extension URL, or the cast
         // fails; here only the list of values under EXTURL_ISRELEVANT is checked against a
         // maximum size of 1.
         ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
               .get(EXTURL_ISRELEVANT) : null), EXTURL_ISRELEVANT, 1);

         // Takes the first value stored under the URL, or null when the map has no extensions or
         // no entry for that URL, and converts it to a BooleanDt with this resource as context;
         // the field is overwritten even when the result is null.
         ourIsRelevant = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions) && (
               ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ISRELEVANT)) ? ((List<Object>)
               ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISRELEVANT)).iterator().next() : null),
               BooleanDt.class, this);
      }

      // Field: FSIIITrainingConditionAreaFHIR.followUp
      {
         // Same extension handling as isRelevant, applied to the follow-up URL and converted to
         // FollowUpDt.
         ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
               .get(EXTURL_FOLLOWUP) : null), EXTURL_FOLLOWUP, 1);

         ourFollowUp = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions) && (
               ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUP)) ? ((List<Object>)
               ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUP)).iterator().next() : null),
               FollowUpDt.class, this);
      }

      // Field: FSIIITrainingConditionAreaFHIR.patient
      {
         // A core field may arrive as a single object or as a list: after the size check, a list
         // yields its first element, so {"patient": [r]} and {"patient": r} both resolve to r.
         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
         ourPatient = ValueFromObjectUtil
               .getValueFromObject(valueMap, ((valueMap.get(FIELD_PATIENT) instanceof List) ? ((List<Object>) valueMap
                     .get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT)), ResourceReferenceDt.class, this);
      }

      // Field: FSIIITrainingConditionAreaFHIR.code
      {
         // Same single-or-list unwrapping as patient, converted to a CodeableConceptDt.
         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
         ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get(FIELD_CODE) instanceof List) ? ((List<Object>) valueMap
               .get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE)), CodeableConceptDt.class, this);
      }

      // Field: FSIIITrainingConditionAreaFHIR.verificationStatus
      {
         // BoundCode
         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
         // Converts through the verification-status value-set binder and unconditionally replaces
         // the CONFIRMED default with whatever the map supplies.
         ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(((valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List) ?
               ((List<Object>) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS)),
               ConditionVerificationStatusEnum.VALUESET_BINDER);
      }

      // Field: FSIIITrainingConditionAreaFHIR.abatement
      {
         // Unlike the other fields, abatement is read only while the field is still null: on a
         // fresh object, "abatementDateTime" (the JSON name of the choice type) is tried first,
         // while an object that already holds an abatement keeps it and ignores the map.
         if (ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abatementDateTime"), "abatementDateTime", 1);
            ourAbatement = ValueFromObjectUtil
                  .getValueFromObject(valueMap, ((valueMap.get("abatementDateTime") instanceof List) ? ((List<Object>) valueMap
                        .get("abatementDateTime")).get(0) : valueMap.get("abatementDateTime")), DateTimeDt.class, this);
         }
         // Falls back to the plain "abatement" key when the lookup above left the field null, so a
         // map such as {"abatement": "2020-01-01"} is still accepted.
         if (ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT), FIELD_ABATEMENT, 1);
            ourAbatement = ValueFromObjectUtil
                  .getValueFromObject(valueMap, ((valueMap.get(FIELD_ABATEMENT) instanceof List) ? ((List<Object>) valueMap
                        .get(FIELD_ABATEMENT)).get(0) : valueMap.get(FIELD_ABATEMENT)), DateTimeDt.class, this);
         }
      }

      // Field: FSIIITrainingConditionAreaFHIR.notes
      {
         // Same single-or-list unwrapping, converted to a StringDt.
         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
         ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get(FIELD_NOTES) instanceof List) ? ((List<Object>) valueMap
               .get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES)), StringDt.class, this);
      }

      // Handle unknown extensions
      ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ISRELEVANT, EXTURL_FOLLOWUP), valueMap);
   }


   /**
    * Goes through _getPatient, so reading the reference creates an empty patient reference when
    * none was set.
    */
   @Override public IdDt getPatientReference() {
      return _getPatient().getReference();
   }

   /**
    * Writes the id into the existing patient reference, or into a newly created one, keeping any
    * other content of the reference.
    */
   @Override public void setPatientReference(IdDt patient) {
      _getPatient().setReference(patient);
   }

   /**
    * <p>
    * Outputs a list of standardized string representations of values in the
    * requested parameter field (searchParam). This is used to standardize and
    * delimit parameter values for search.
    * </p>
    *
    * @param searchParam request a specific parameter field
    *
    * @return a list of string values (not null)
    */
   public List<String> getFieldValuesForSearchParam(final String searchParam) {
      List<String> result = new ArrayList<>();

      // Only the parameter names listed below produce values; any other name falls to default and
      // returns an empty list.
      switch (searchParam) {
      case "_id":
         // The resource id is added only when non-empty, so an unsaved resource contributes
         // nothing for "_id".
         if (!this.getId().isEmpty()) {
            result.add(this.getId().getValue());
         }
         break;

      case "isRelevant":
         if (ourIsRelevant != null) {
            result.add(ourIsRelevant.getValueAsString());
         }
         break;

      // Strips everything up to and including the first dot and delegates the remainder, so
      // "followUp.followupDate" is passed to FollowUpDt as "followupDate".
      case "followUp.responsibleFollowupOrganization":
      case "followUp.followupDate":
         if (ourFollowUp != null) {
            result.addAll(ourFollowUp.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf('.') + 1)));
         }
         break;

      // "patient" and "subject" are aliases that both return the reference value of the patient
      // field.
      case "patient":
      case "subject":
         if (ourPatient != null) {
            result.add(ourPatient.getReference().getValue());
         }
         break;

      // Returns the raw code string of the bound status, such as the code for CONFIRMED when the
      // default has not been replaced.
      case "verificationStatus":
         if (ourVerificationStatus != null) {
            result.add(ourVerificationStatus.getValue());
         }
         break;

      case "abatement":
         if (ourAbatement != null) {
            result.add(ourAbatement.getValueAsString());
         }
         break;

      case "notes":
         if (ourNotes != null) {
            result.add(ourNotes.toString());
         }
         break;

      // Each coding contributes a "system|code" string; a coding without a system also contributes
      // "|code", so a coding with code "A" and no system yields "|A" as well.
      case "code":
         if (ourCode != null) {
            for (CodingDt coding : ourCode.getCoding()) {
               String system = coding.getSystem();
               result.add(system + "|" + coding.getCode());

               if (system == null) {
                  result.add("|" + coding.getCode());
               }
            }
         }
         break;

      default:
         break;
      }

      // Drops null, the literal "null" and empty strings, for example when a lazily created field
      // holds no value; only exact matches are removed, so composite strings are kept.
      result.removeAll(Arrays.asList(null, "null", ""));
      return result;
   }

   /**
    * This override and all those below block base Condition accessors that the profile replaces or
    * excludes: each throws UnsupportedOperationException, so any caller, including generic code,
    * must use the underscore accessors instead.
    */
   @Override
   @Deprecated
   public ca.uhn.fhir.model.api.IDatatype getAbatement() {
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
   public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt addBodySite() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getBodySiteFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Throws because the profile code lives in ourCode; use _getCode.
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
    * Throws because the patient reference lives in ourPatient; use _getPatient or
    * getPatientReference.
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
   public Condition setBodySite(List<CodeableConceptDt> theValue) {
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
   public Condition setEvidence(List<Evidence> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Condition setIdentifier(List<IdentifierDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Both notes setters throw; store notes with _setNotes.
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

   @Override
   @Deprecated
   public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Neither verification-status setter is available, and no replacement setter exists; mutate the
    * object from _getVerificationStatus instead.
    */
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
    * The base string accessors for notes, clinical status and verification status all throw; read
    * _getNotes and _getVerificationStatus directly.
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
   public List<CodeableConceptDt> getBodySite() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public List<Evidence> getEvidence() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public List<IdentifierDt> getIdentifier() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Creates a new wrapper around this instance on every call.
    */
   @Override
   public FSIIITrainingConditionArea wrap() {
      return new FSIIITrainingConditionArea(this);
   }

   /**
    * Compare with another object
    *
    * @param o The object
    *
    * @return True if they represent the same object
    */
   @Override
   public boolean equals(Object o) {
      // The identity check lets an object equal itself even when its id is empty.
      if (this == o)
         return true;

      // Two distinct objects are equal only if they have the same runtime class and equal ids, and
      // this object's id is non-empty; two separate instances that both lack an id are never
      // equal.
      return (null != o) && (this.getClass() == o.getClass()) && !this.getId().isEmpty() &&
            Objects.equals(this.getId(), ((FSIIITrainingConditionAreaFHIR) o).getId());
   }

   /**
    * Generate hashcode of object
    *
    * @return int hashcode
    */
   @Override
   public int hashCode() {
      // Derived from the id alone, which agrees with equals; changing the id after the object is
      // placed in a hash-based collection changes its hash code.
      return Objects.hashCode(this.getId());
   }
}
