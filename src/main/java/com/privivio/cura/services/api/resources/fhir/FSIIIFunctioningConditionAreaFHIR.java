/*
 * Models an FSIII functioning area as a HAPI FHIR DSTU2 custom Condition resource. It adds two
 * extensions, a required relevance flag and an optional follow-up, and redeclares patient, code,
 * verification status, abatement and notes so they replace the parent's elements. The other
 * Condition elements are declared with zero cardinality, and their inherited accessors throw. Data
 * usually enters through setValuesFromMap, which reads a generic map (extensions grouped by URL)
 * into the fields, and leaves through the underscore-prefixed accessors,
 * getFieldValuesForSearchParam and wrap. Equality and hashing rest only on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The annotation gives the resource name, id and profile that HAPI uses for this class; the name
 * is the base type's name, so the resource still serializes as a Condition.
 */
@ResourceDef(name = FSIIIFunctioningConditionAreaFHIR.FHIR_NAME, id=FSIIIFunctioningConditionAreaFHIR.FHIR_ID, profile=FSIIIFunctioningConditionAreaFHIR.FHIR_PROFILE)
@Description(value = "A resource that represents an area (category) within FSIII functioning assessment. The resource exists only if notes have been documented.")
public class FSIIIFunctioningConditionAreaFHIR extends Condition implements CuraFhirResource, PatientAware
{
  public static final String FHIR_ID = "FSIIIFunctioningConditionArea";
  public static final String FHIR_NAME = "Condition";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIFunctioningConditionArea";
  /**
   * These names serve three roles: child names in the annotations, keys read by setValuesFromMap,
   * and search parameter names in getFieldValuesForSearchParam, so renaming one changes all three.
   */
  public static final String FIELD_ISRELEVANT = "isRelevant";
  public static final String FIELD_FOLLOWUP = "followUp";
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_CODE = "code";
  public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
  public static final String FIELD_ABATEMENT = "abatement";
  public static final String FIELD_NOTES = "notes";

  /**
   * Built from the base path, FHIR_ID and the field name, so the flag's URL is specific to this
   * resource, unlike EXTURL_FOLLOWUP, which omits FHIR_ID.
   */
  public static final String EXTURL_ISRELEVANT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ISRELEVANT;
  public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/" + FIELD_FOLLOWUP;

  /**
   * Declared with min 1, so the profile treats the relevance flag as required, while the follow-up
   * extension below is optional with min 0.
   */
  @Extension(url = EXTURL_ISRELEVANT, definedLocally = false, isModifier = false)
  @Child(max = 1, min = 1, type = BooleanDt.class, name = FIELD_ISRELEVANT)
  @Description(shortDefinition = "", value = "A flag that indicates if the area and child conditions are relevant or not")
  protected BooleanDt ourIsRelevant;

  @Extension(url = EXTURL_FOLLOWUP, definedLocally = false, isModifier = false)
  @Child(max = 1, min = 0, type = FollowUpDt.class, name = FIELD_FOLLOWUP)
  @Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the condition.")
  protected FollowUpDt ourFollowUp;

  /**
   * REPLACE_PARENT makes this field stand in for the inherited patient element; the type attribute
   * names CuraCitizenFHIR as the reference target, while the field holds the reference itself.
   */
  @Child(max = 1, min = 1, type = CuraCitizenFHIR.class, name = FIELD_PATIENT, order = Child.REPLACE_PARENT)
  @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
  protected ResourceReferenceDt ourPatient;

  @Child(max = 1, min = 1, type = CodeableConceptDt.class, name = FIELD_CODE, order = Child.REPLACE_PARENT)
  @Description(shortDefinition = "", value = "Identification of the condition")
  protected CodeableConceptDt ourCode;

  /**
   * Starts as CONFIRMED, so a newly built resource already carries a verification status;
   * setValuesFromMap assigns this field again from whatever the map supplies.
   */
  @Child(max = 1, min = 1, modifier = true, type = CodeDt.class, name = FIELD_VERIFICATIONSTATUS, order = Child.REPLACE_PARENT)
  @Description(shortDefinition = "", value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
  protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

  /**
   * Holds abatement only as a date-time; setValuesFromMap accepts it under either
   * abatementDateTime or abatement, and the inherited getAbatement and setAbatement, which use the
   * generic datatype, throw instead.
   */
  @Child(max = 1, min = 0, type = DateTimeDt.class, name = FIELD_ABATEMENT, order = Child.REPLACE_PARENT)
  @Description(shortDefinition = "", value = "A date, when the Area was ended")
  protected DateTimeDt ourAbatement;

  @Child(max = 1, min = 0, type = StringDt.class, name = FIELD_NOTES, order = Child.REPLACE_PARENT)
  @Description(shortDefinition = "", value = "Additional information about the Area.")
  protected StringDt ourNotes;

  /**
   * Both checks are needed: super.isEmpty covers state held by the parent class, and ElementUtil
   * covers the redeclared fields, which the parent's isEmpty cannot see.
   */
  @Override
  public boolean isEmpty()
  {
    return super.isEmpty() && ElementUtil.isEmpty(ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
  }

  /**
   * Lists populated children only from this class's own fields; it does not call super, so
   * inherited elements are not included.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
  {
    return ElementUtil.allPopulatedChildElements(theType, ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
  }

  /**
   * Lazily creates an empty BooleanDt, so the field is non-null after any call;
   * getFieldValuesForSearchParam then reads it, and its filter drops the value if it is null or
   * empty.
   */
  public BooleanDt _getIsRelevant()
  {
    if (ourIsRelevant == null)
      ourIsRelevant = new BooleanDt();
    return ourIsRelevant;
  }

  /**
   * Returns this so setters can be chained, e.g. area._setIsRelevant(flag)._setNotes(text);
   * passing null clears the field, and the matching getter then creates a fresh empty element.
   */
  public FSIIIFunctioningConditionAreaFHIR _setIsRelevant(BooleanDt theValue)
  {
    ourIsRelevant = theValue;
    return this;
  }

  public FollowUpDt _getFollowUp()
  {
    if (ourFollowUp == null)
      ourFollowUp = new FollowUpDt();
    return ourFollowUp;
  }

  public FSIIIFunctioningConditionAreaFHIR _setFollowUp(FollowUpDt theValue)
  {
    ourFollowUp = theValue;
    return this;
  }

  /**
   * Used by getPatientReference and setPatientReference, so either of them creates an empty
   * reference element when no patient is set.
   */
  public ResourceReferenceDt _getPatient()
  {
    if (ourPatient == null)
      ourPatient = new ResourceReferenceDt();
    return ourPatient;
  }

  public FSIIIFunctioningConditionAreaFHIR _setPatient(ResourceReferenceDt theValue)
  {
    ourPatient = theValue;
    return this;
  }

  public CodeableConceptDt _getCode()
  {
    if (ourCode == null)
      ourCode = new CodeableConceptDt();
    return ourCode;
  }

  public FSIIIFunctioningConditionAreaFHIR _setCode(CodeableConceptDt theValue)
  {
    ourCode = theValue;
    return this;
  }

  /**
   * Unlike the field initializer, this creates a code with a binder but no value, so a field that
   * was set to null does not return to CONFIRMED. No setter is declared here, and both inherited
   * setVerificationStatus overloads throw.
   */
  public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus()
  {
    if (ourVerificationStatus == null)
      ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER);
    return ourVerificationStatus;
  }

  public DateTimeDt _getAbatement()
  {
    if (ourAbatement == null)
      ourAbatement = new DateTimeDt();
    return ourAbatement;
  }

  public FSIIIFunctioningConditionAreaFHIR _setAbatement(DateTimeDt theValue)
  {
    ourAbatement = theValue;
    return this;
  }

  /**
   * Replaces the inherited getNotes, which returns a plain String and throws in this class.
   */
  public StringDt _getNotes()
  {
    if (ourNotes == null)
      ourNotes = new StringDt();
    return ourNotes;
  }

  public FSIIIFunctioningConditionAreaFHIR _setNotes(StringDt theValue)
  {
    ourNotes = theValue;
    return this;
  }

  /**
   * Fills the resource from a generic key/value map in a fixed order: id and contained resources
   * first, then each known element, then the leftover extensions. Before each single-valued
   * element is read, validateMaxSizeOfList is called with a limit of 1. When the map holds a list,
   * its first entry is used, so a one-element list and a bare value are read the same way.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap)
  {
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    // When present, the "extension" entry is cast to a MultiValuedMap keyed by extension URL; the
    // casts below rely on that shape and throw ClassCastException for any other kind of value.
    boolean hasExtension = valueMap.get("extension") != null;
    //ourIsRelevant
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISRELEVANT) : null, EXTURL_ISRELEVANT, 1);
    // Reads only the first value stored under the URL, after the check above on the count; if the
    // extension map lacks the URL, null is passed as the source value.
    ourIsRelevant = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ISRELEVANT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISRELEVANT).iterator().next() : null, BooleanDt.class, this);
    //ourFollowUp
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUP) : null, EXTURL_FOLLOWUP, 1);
    ourFollowUp = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUP) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUP).iterator().next() : null, FollowUpDt.class, this);
    //ourPatient
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
    // For example, a map holding patient as [ref] and one holding patient as ref give the same
    // reference here.
    ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
    //ourCode
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
    //ourVerificationStatus
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
    // Converted through the verification status value-set binder rather than the generic
    // getValueFromObject, and the result replaces the CONFIRMED default.
    ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);
    //ourAbatement
    if (ourAbatement == null){
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abatementDateTime"), "abatementDateTime", 1);
      ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("abatementDateTime") instanceof List ? ((List) valueMap.get("abatementDateTime")).get(0) : valueMap.get("abatementDateTime"), DateTimeDt.class, this);
    }
    if (ourAbatement == null){
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT), FIELD_ABATEMENT, 1);
      ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ABATEMENT) instanceof List ? ((List) valueMap.get(FIELD_ABATEMENT)).get(0) : valueMap.get(FIELD_ABATEMENT), DateTimeDt.class, this);
    }
    //ourNotes
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
    ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NOTES) instanceof List ? ((List) valueMap.get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES), StringDt.class, this);

    // Runs last and receives the two extension URLs already consumed above, so only the remaining
    // extensions in the map are left for it to handle.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ISRELEVANT, EXTURL_FOLLOWUP), valueMap);
  }

  /**
   * Goes through _getPatient, so asking for the reference on a resource without a patient first
   * creates an empty patient reference.
   */
  @Override
  public IdDt getPatientReference()
  {
    return _getPatient().getReference();
  }

  @Override
  public void setPatientReference(IdDt id)
  {
    _getPatient().setReference(id);
  }

  /**
   * Returns searchable field values that can be used to copy to an search collection field
   */
  public List<String> getFieldValuesForSearchParam(String searchParam)
  {
    // Collects zero or more strings per search parameter. Unknown parameter names reach the
    // default branch and yield an empty list, and null fields add nothing.
    List<String> fieldValues = new ArrayList<>();
    switch (searchParam) {
      case "_id":
        // _id is added only when the resource has an id, and then as its full string value.
        if(!getId().isEmpty())
          fieldValues.add(getId().getValue());
        break;
      case FIELD_ISRELEVANT:
        if(ourIsRelevant != null)
          fieldValues.add(ourIsRelevant.getValueAsString());
        break;
      // Both follow-up parameters are delegated after stripping the prefix and its dot:
      // "followUp.followupDate".substring(8 + 1) gives "followupDate", which FollowUpDt resolves
      // itself.
      case FIELD_FOLLOWUP+".followupDate":
      case FIELD_FOLLOWUP+".responsibleFollowupOrganization":
        if(ourFollowUp != null)
          fieldValues.addAll(ourFollowUp.getFieldValuesForSearchParam(searchParam.substring(FIELD_FOLLOWUP.length() + 1)));
        break;
      case FIELD_CODE:
        if(ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            // With system S and code A, the value is "S|A"; when the system is null, concatenation
            // yields "null|A", and "|A" is also added.
            String code = coding.getSystem();
            fieldValues.add(code + "|" + coding.getCode());
            if(code == null)
              fieldValues.add("|"+coding.getCode());
          }
        }
        break;
      case FIELD_VERIFICATIONSTATUS:
        if(ourVerificationStatus != null)
          fieldValues.add(ourVerificationStatus.getValue());
        break;
      case FIELD_ABATEMENT:
        if(ourAbatement != null)
          fieldValues.add(ourAbatement.getValueAsString());
        break;
      case FIELD_NOTES:
        if(ourNotes != null)
          fieldValues.add(ourNotes.toString());
        break;
      // Both subject and patient search on the one patient reference, using the reference's string
      // value.
      case "subject":
      case "patient":
        if(ourPatient != null)
          fieldValues.add(ourPatient.getReference().getValue());
        break;
      default: break;
    }
    // removeAll drops every occurrence of null, the literal "null" and the empty string, so unset
    // primitives add nothing to the returned list.
    fieldValues.removeAll(Arrays.asList(null, "null", ""));
    return fieldValues;
  }

  //<editor-fold desc="Unused parts">
  @Child(max = 0, min = 0, name = "asserter", order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourAsserter;

  /**
   * Each zero-cardinality child with REPLACE_PARENT removes the matching inherited Condition
   * element from this resource's definition, so the profile exposes only the fields declared
   * above.
   */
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

  @Child(max = 0, min = 0, name = "onset", order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourOnset;

  @Child(max = 0, min = 0, name = "severity", order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourSeverity;

  @Child(max = 0, min = 0, name = "stage", order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourStage;

  /**
   * Each override in this block throws UnsupportedOperationException, so callers must use the
   * underscore-prefixed accessors instead; e.g. getCode() throws while _getCode() returns the
   * code.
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
   * Throws even though code is part of the profile, because code lives in the redeclared ourCode
   * and is read through _getCode.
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
   * Patient access goes through _getPatient and the getPatientReference and setPatientReference
   * methods instead.
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getPatient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition addBodySite(CodeableConceptDt thePrimitive) {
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
  public Condition setClinicalStatus(BoundCodeDt<ConditionClinicalStatusCodesEnum> theValue) {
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
   * Notes are kept in ourNotes and set with _setNotes; both inherited overloads throw.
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
   * With both overloads throwing, the status is changed through the object returned by
   * _getVerificationStatus or through setValuesFromMap.
   */
  @Override
  @Deprecated
  public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Condition setVerificationStatus(BoundCodeDt<ConditionVerificationStatusEnum> theValue) {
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
  public BoundCodeDt<ConditionClinicalStatusCodesEnum> getClinicalStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt<ConditionVerificationStatusEnum> getVerificationStatusElement() {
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

  //</editor-fold>

  @Override
  public FSIIIFunctioningConditionArea wrap()
  {
    // Passes this resource to the wrapper's constructor.
    return new FSIIIFunctioningConditionArea(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Two distinct instances are equal only when both are exactly this class and share a non-empty
    // id; an instance with an empty id equals only itself, so two unsaved areas with identical
    // content are unequal.
    if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
    FSIIIFunctioningConditionAreaFHIR that = (FSIIIFunctioningConditionAreaFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes only the id, consistent with equals: instances that are equal share an id and so
    // share a hash, while unequal instances with empty ids may collide.
    return Objects.hashCode(getId());
  }
}
