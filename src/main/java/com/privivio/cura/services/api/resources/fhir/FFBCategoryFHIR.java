/*
 * Models a profiled FHIR DSTU2 Condition whose own patient, code, verificationStatus and notes
 * children replace the parent's elements of the same names, while the other inherited Condition
 * elements are declared with a maximum of zero. Values arrive either from a parsed map through
 * setValuesFromMap or through the underscore accessors, which create an empty element on first
 * read and store it. getFieldValuesForSearchParam reads the same four fields, plus the resource
 * id, back as strings for search matching. The inherited Condition getters and setters throw, so
 * callers must use the underscore methods and the PatientAware reference methods. Equality and
 * hash code depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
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
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * FFB Condition implementation representing a VUM 2.0 category.
 * A resource that represents a category in VUM 2.0. The resource exists only if a partial analysis is / has been registered.
 *
 */
@ResourceDef(name = FFBCategoryFHIR.FHIR_NAME, id = FFBCategoryFHIR.FHIR_ID, profile = FFBCategoryFHIR.FHIR_PROFILE)
@Description(value = "A resource that represents a category in VUM 2.0. The resource exists " +
        "only if a partial analysis is / has been registered.")
public class FFBCategoryFHIR extends Condition implements CuraFhirResource, PatientAware {
    /**
     * Profile id, resource type name and profile URL feed the ResourceDef annotation; the type
     * name is Condition, the base resource this class extends.
     */
    public static final String FHIR_ID = "FFBCategory";
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/FFBCategory";
    /**
     * Each FIELD_ name serves three roles: child element name in the annotations, key read from
     * the map in setValuesFromMap, and search parameter name matched in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_PATIENT =   "patient";
    public static final String FIELD_CODE =  "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_NOTES = "notes";


    /**
     * Required exactly once, limited to references to CuraCitizenFHIR, and it replaces Condition's
     * own patient element.
     */
    @Child(order = Child.REPLACE_PARENT, min = 1, max = 1, name = FIELD_PATIENT, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "The patient who the category is associated with")
    protected ResourceReferenceDt ourPatient;

    /**
     * Required exactly once, replacing Condition's code element with a plain CodeableConceptDt.
     */
    @Child(order = Child.REPLACE_PARENT, min = 1, max = 1, name = FIELD_CODE, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Identification of the category, always contains one coding from level 1 in FFBCondition-classification" )
    protected CodeableConceptDt ourCode;

    /**
     * Marked as a modifier and preset to CONFIRMED, so every new instance already holds a value
     * here before any data is loaded.
     */
    @Child(order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, name = FIELD_VERIFICATIONSTATUS, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER,ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * Optional, at most one, replacing Condition's notes element.
     */
    @Child(order = Child.REPLACE_PARENT, min = 0, max = 1, name = FIELD_NOTES, type = {StringDt.class})
    @Description(shortDefinition = "", value = "Information that summarizes the notes (ie. note from professional) from the registered themes - the partial analysis")
    protected StringDt ourNotes;

    // Hides the inherited Condition elements that this profile does not use
    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "abatement")
    @Deprecated
    protected IElement ourAbatement;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "asserter")
    @Deprecated
    protected IElement ourAsserter;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "bodySite")
    @Deprecated
    protected IElement ourBodySite;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "category")
    @Deprecated
    protected IElement ourCategory;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "clinicalStatus")
    @Deprecated
    protected IElement ourClinicalStatus;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "dateRecorded")
    @Deprecated
    protected IElement ourDateRecorded;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "encounter")
    @Deprecated
    protected IElement ourEncounter;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "evidence")
    @Deprecated
    protected IElement ourEvidence;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "identifier")
    @Deprecated
    protected IElement ourIdentifier;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "onset")
    @Deprecated
    protected IElement ourOnset;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "severity")
    @Deprecated
    protected IElement ourSeverity;

    @Child(order = Child.REPLACE_PARENT, min = 0, max = 0, name = "stage")
    @Deprecated
    protected IElement ourStage;

    @Override
    public boolean isEmpty() {
        // The parent check covers the inherited base data, and the four profile fields are checked
        // separately because they are fields of this class. Since ourVerificationStatus starts as
        // CONFIRMED, a freshly constructed instance reports false here until that field is
        // cleared.
        return super.isEmpty() && ElementUtil.isEmpty(ourPatient, ourCode, ourVerificationStatus, ourNotes);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the four profile fields are scanned, so inherited Condition children are never
        // returned from here.
        return ElementUtil.allPopulatedChildElements(theType, ourPatient, ourCode, ourVerificationStatus, ourNotes);
    }

    /**
     * Lazily creates and keeps an empty reference, so the result is never null and later calls
     * return the same object; once this is called, ourPatient is no longer null.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Replaces the element outright, null included, and returns this so calls can be chained.
     */
    public FFBCategoryFHIR _setPatient(ResourceReferenceDt value) {
        ourPatient = value;
        return this;
    }

    public CodeableConceptDt _getCode(){
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public FFBCategoryFHIR _setCode(CodeableConceptDt value){
        ourCode = value;
        return this;
    }

    /**
     * Falls back to a code bound to the verification status value set but holding no value; this
     * only happens if the field was set to null.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus(){
        if (ourVerificationStatus == null){
            ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
        }
        return ourVerificationStatus;
    }

    public StringDt _getNotes(){
        if (ourNotes == null){
            ourNotes = new StringDt();
        }
        return ourNotes;
    }

    public FFBCategoryFHIR _setNotes(StringDt value){
        ourNotes = value;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> object) {
        // Id and contained resources are read first, directly onto the base resource, before the
        // profile fields.
        super.setId(ValueFromObjectUtil.getIdFromObject(object));
        super.setContained(ValueFromObjectUtil.createContainedFromObject(object.get("contained")));
        object.get("extension");

        // For each field the size check runs before the value is taken; when the map value is a
        // list its first element is used, otherwise the value itself, so a single object and a
        // one-element list give the same result.
        ValueFromObjectUtil.validateMaxSizeOfList(object.get(FIELD_PATIENT), FIELD_PATIENT, 1); // Note cardinality 1..1 ...
        ourPatient = ValueFromObjectUtil.getValueFromObject(object, (object.get(FIELD_PATIENT) instanceof List<?>) ? ((List<?>) object.get(FIELD_PATIENT)).get(0) : object.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(object.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(object, (object.get(FIELD_CODE) instanceof List<?>) ? ((List<?>) object.get(FIELD_CODE)).get(0) : object.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(object.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
        // Verification status goes through the bound-code helper rather than the generic one so
        // the result is a BoundCodeDt tied to the verification status value set; it overwrites the
        // CONFIRMED default.
        ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((object.get(FIELD_VERIFICATIONSTATUS) instanceof List<?>) ? ((List<?>) object.get(FIELD_VERIFICATIONSTATUS)).get(0) : object.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(object.get(FIELD_NOTES), FIELD_NOTES, 1);
        ourNotes = ValueFromObjectUtil.getValueFromObject(object, (object.get(FIELD_NOTES) instanceof List<?>) ? ((List<?>) object.get(FIELD_NOTES)).get(0) : object.get(FIELD_NOTES), StringDt.class, this);

        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), object);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getPatient, so a resource with no patient yet gets an empty reference
        // created instead of failing on a null field.
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientUuid) {
        // The same lazy creation lets the reference be set on a resource whose patient element was
        // never assigned.
        _getPatient().setReference(patientUuid);
    }

    /**
     * Returns the string forms of one field for search matching; an unrecognised parameter name
     * gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> listOfValues = new ArrayList<>();
        switch (searchParam){
            // Both "subject" and "patient" match against the patient reference.
            case "subject":
            case FIELD_PATIENT:
                if (ourPatient != null){
                    listOfValues.add(ourPatient.getReference().getValue());
                }
                break;
            case Condition.SP_CODE:
                if (ourCode != null){
                    // Each coding yields "system|code", for example system "urn:x" and code "A"
                    // give "urn:x|A"; a coding with no system also yields the form "|A".
                    for(CodingDt codingDt : ourCode.getCoding()){
                        String systemString = codingDt.getSystem();
                        listOfValues.add(systemString + "|" + codingDt.getCode());
                        if (systemString == null){
                            listOfValues.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            case FIELD_VERIFICATIONSTATUS:
                // Adds the raw code string, for example "confirmed" for the default value.
                if (ourVerificationStatus != null){
                    listOfValues.add(ourVerificationStatus.getValue());
                }
                break;
            case FIELD_NOTES:
                if(ourNotes != null){
                    listOfValues.add(ourNotes.toString());
                }
                break;
            case Condition.SP_RES_ID:
                // The resource id is only added when one is set.
                if (!getId().isEmpty()){
                    listOfValues.add(getId().getValue());
                }
                break;
            default:
                break;
        }
        // Drops null, "null" and empty strings, so a field that exists but is blank, such as a
        // patient element created by _getPatient with no reference value, contributes nothing.
        listOfValues.removeAll(Arrays.asList(null, "null",""));

        return listOfValues;
    }

    /**
     * Each inherited Condition accessor from here down to wrap throws
     * UnsupportedOperationException, because those methods work on Condition's own fields, which
     * the profile children above replace or forbid; use the underscore accessors instead.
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
     * The code lives in ourCode and is read with _getCode.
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
     * Patient access goes through _getPatient, _setPatient and the PatientAware reference methods.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient(){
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
    public Condition setDateRecorded(DateDt theDateRecorded) {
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
     * Notes are set with _setNotes and read with _getNotes.
     */
    @Override
    @Deprecated
    public Condition setNotes(StringDt theNotes) {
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
    public BoundCodeDt getClinicalStatusElement(){
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public BoundCodeDt getVerificationStatusElement(){
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public DateDt getDateRecordedElement(){
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public StringDt getNotesElement(){
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getClinicalStatus(){
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNotes(){
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The verification status is read with _getVerificationStatus.
     */
    @Override
    @Deprecated
    public String getVerificationStatus(){
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateRecorded(){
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
    public List<IdentifierDt> getIdentifier(){
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public FFBCategory wrap() {
        // Builds a new FFBCategory around this instance on each call.
        return new FFBCategory(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance with an empty id equals only itself, through the identity check above;
        // otherwise two instances of exactly this class match when their ids are equal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty() ) return false;
        FFBCategoryFHIR that = (FFBCategoryFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal instances hash alike.
        return Objects.hashCode(getId());
    }



}
