/*
 * Defines a FHIR DSTU2 Condition profile for one area of a children's assessment, built on the
 * HAPI FHIR structure model. It narrows the base resource: most inherited elements are redeclared
 * with zero cardinality, and code, patient and verificationStatus are redeclared as required. Two
 * free-text string extensions, problems and resources, are added. The instance is filled from a
 * generic key/value map by setValuesFromMap and read back through the underscore accessors,
 * because the inherited Condition accessors it overrides throw instead.
 * getFieldValuesForSearchParam turns the stored fields into search strings, and equality and
 * hashing rest only on the resource id.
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
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.ICSConditionArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR profile resource ICSConditionArea
 */
@Description(
        value =
                "A resource that represents an area (category) within ICS (Integrated Children´s System) assessment. The resource exists only if resources or problems have been documented." )
@ResourceDef(name = ICSConditionAreaFHIR.FHIR_NAME, id = ICSConditionAreaFHIR.FHIR_ID, profile = ICSConditionAreaFHIR.FHIR_PROFILE)
public class ICSConditionAreaFHIR extends Condition implements CuraFhirResource, PatientAware {

    //
    // IMPLEMENTATION NOTES
    //
    // Any changes must be reflected in the setValuesFromMap() method as well
    //
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_ID = "ICSConditionArea";
    /**
     * The profile URL is built by appending FHIR_ID, so renaming FHIR_ID also changes the profile
     * under which instances are declared.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * Both extension URLs serve as keys into the "extension" map in setValuesFromMap and are
     * passed to handleUnknownExtensions as the known set, so changing one here changes both the
     * lookup and the exclusion.
     */
    public static final String EXTURL_RESOURCES = "http://curafhir.dk/x/ICSConditionArea/resources";
    public static final String EXTURL_PROBLEMS = "http://curafhir.dk/x/ICSConditionArea/problems";

    /**
     * These names serve as map keys read by setValuesFromMap, as search parameter names in
     * getFieldValuesForSearchParam and, for patient, problems and resources, as the child names in
     * the annotations below.
     */
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_RESOURCES = "resources";
    public static final String FIELD_PROBLEMS = "problems";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_CODE = "code";

    //
    // Intentionally hiding elements that are defined by base resource CONDITION
    //

    @Child(name = "abatement", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourAbatement;

    /**
     * Order -2 is HAPI's Child.REPLACE_PARENT value, so each of these declarations replaces the
     * Condition element of the same name; with max = 0 and no types, the element is given zero
     * cardinality in this profile.
     */
    @Child(name = "asserter", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourAsserter;

    @Child(name = "bodySite", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourBodySite;

    @Child(name = "category", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "clinicalStatus", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourClinicalStatus;

    /**
     * Replaces the inherited code element with a required, single CodeableConceptDt; it is read
     * and written through _getCode and _setCode because the inherited getCode and setCode throw.
     */
    @Child(
            name = "code",
            order = -2,
            max = 1,
            min = 1,
            type = { CodeableConceptDt.class })
    @Description(
            shortDefinition = "",
            value = "Identification of the condition")
    protected CodeableConceptDt ourCode;

    @Child(name = "dateRecorded", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourDateRecorded;

    @Child(name = "encounter", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "evidence", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourEvidence;

    @Child(name = "identifier", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "notes", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourNotes;

    @Child(name = "onset", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourOnset;

    /**
     * Replaces the inherited patient element with a required reference whose declared target type
     * is CuraCitizenFHIR; getPatientReference and setPatientReference both reach it through
     * _getPatient.
     */
    @Child(
            name = FIELD_PATIENT,
            order = -2,
            max = 1,
            min = 1,
            type = { CuraCitizenFHIR.class })
    @Description(
            shortDefinition = "",
            value = "Indicates the patient who the condition record is associated with")
    protected ResourceReferenceDt ourPatient;

    /**
     * No order is given, so this is a new child rather than a replacement; it is serialized as a
     * single-valued extension under EXTURL_PROBLEMS.
     */
    @Child(
            name = FIELD_PROBLEMS,
            max = 1,
            type = { StringDt.class })
    @Extension(url = EXTURL_PROBLEMS, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Information about problems.")
    protected StringDt ourProblems;

    /**
     * Same pattern as problems, bound to EXTURL_RESOURCES and holding at most one string.
     */
    @Child(
            name = FIELD_RESOURCES,
            max = 1,
            type = { StringDt.class })
    @Extension(url = EXTURL_RESOURCES, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Information about resources.")
    protected StringDt ourResources;

    @Child(name = "severity", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourSeverity;

    @Child(name = "stage", order = -2, type = {}, min = 0, max = 0)
    @Deprecated
    protected IElement ourStage;

    /**
     * The initializer gives each new instance the CONFIRMED value, but setValuesFromMap replaces
     * the whole field with whatever the map supplies, so the default survives only for instances
     * built without that method.
     */
    @Child(
            name = FIELD_VERIFICATIONSTATUS,
            order = -2,
            max = 1,
            min = 1,
            type = { CodeDt.class },
            modifier = true)
    @Description(
            shortDefinition = "",
            value =
                    "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus =
            new BoundCodeDt<ConditionVerificationStatusEnum>( ConditionVerificationStatusEnum.VALUESET_BINDER,
                    ConditionVerificationStatusEnum.CONFIRMED );

    /**
     * The own fields shadow the parent's elements, so the parent check alone would not see them;
     * both must be empty. Because ourVerificationStatus starts out as CONFIRMED, a freshly
     * constructed instance is not empty until that field is cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                ourResources,
                ourProblems,
                ourPatient,
                ourCode,
                ourVerificationStatus );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // The result is built only from these five fields and does not call super, so populated
        // elements held by the parent class do not appear in it.
        return ElementUtil.allPopulatedChildElements(
                theType,
                ourResources,
                ourProblems,
                ourPatient,
                ourCode,
                ourVerificationStatus );
    }

    /**
     * Lazily creates and stores an empty StringDt, so after any call the field is non-null, and
     * getFieldValuesForSearchParam then adds an entry for it.
     */
    public StringDt _getResources() {
        if ( ourResources == null ) {
            ourResources = new StringDt();
        }
        return ourResources;
    }

    /**
     * Returns this so setters can be chained; passing null clears the field, and the next
     * _getResources call recreates an empty value.
     */
    public ICSConditionAreaFHIR _setResources(StringDt theValue) {
        ourResources = theValue;
        return this;
    }

    public StringDt _getProblems() {
        if ( ourProblems == null ) {
            ourProblems = new StringDt();
        }
        return ourProblems;
    }

    public ICSConditionAreaFHIR _setProblems(StringDt theValue) {
        ourProblems = theValue;
        return this;
    }

    /**
     * Creates an empty reference on first use, so getPatientReference never has to deal with a
     * null ResourceReferenceDt, though the reference it returns may itself hold no value.
     */
    public ResourceReferenceDt _getPatient() {
        if ( ourPatient == null ) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    public ICSConditionAreaFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * This accessor stands in for the inherited getCode, which throws; it also creates the concept
     * on first use.
     */
    public CodeableConceptDt _getCode() {
        if ( ourCode == null ) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public ICSConditionAreaFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Unlike the field initializer, this fallback creates the bound code with only the value-set
     * binder and no value, so after the field was set to null it yields an empty status, not
     * CONFIRMED. No matching setter exists; callers change the status on the returned element.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        if ( ourVerificationStatus == null ) {
            ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(
                    ConditionVerificationStatusEnum.VALUESET_BINDER );
        }
        return ourVerificationStatus;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Fills the object in a fixed order: id, contained resources, the two known extensions,
        // patient, code, verification status, and finally any other extensions. Each field is
        // assigned outright, replacing earlier content, including the CONFIRMED default.
        setId( ValueFromObjectUtil.getIdFromObject( valueMap ) );

        setContained( ValueFromObjectUtil.createContainedFromObject( valueMap.get( "contained" ) ) );

        // Handle extensions specified directly for resource
        final boolean hasExtension = valueMap.get( "extension" ) != null;
        // The "extension" entry is cast to a MultiValuedMap keyed by extension URL; a non-null
        // value of another type fails with ClassCastException here. The collection for the
        // resources URL is checked against a limit of 1 before any value is read from it.
        ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get(
                "extension" )).get(
                EXTURL_RESOURCES ) : null, EXTURL_RESOURCES, 1 );
        // Only the first value under EXTURL_RESOURCES is used; when the extension entry or that
        // URL is absent, null is passed and getValueFromObject decides the result.
        ourResources = ValueFromObjectUtil.getValueFromObject( valueMap,
                (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get( "extension" )).containsKey(
                        EXTURL_RESOURCES ))
                                ? ((MultiValuedMap<String, Object>) valueMap.get( "extension" )).get(
                                EXTURL_RESOURCES ).iterator().next()
                                : null, StringDt.class, this );
        // Same size check and first-value rule as for resources, applied to the problems URL.
        ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get(
                "extension" )).get(
                EXTURL_PROBLEMS ) : null, EXTURL_PROBLEMS, 1 );
        ourProblems = ValueFromObjectUtil.getValueFromObject( valueMap,
                (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get( "extension" )).containsKey(
                        EXTURL_PROBLEMS ))
                                ? ((MultiValuedMap<String, Object>) valueMap.get( "extension" )).get(
                                EXTURL_PROBLEMS ).iterator().next()
                                : null, StringDt.class, this );

        // Patient may arrive either as a single object or as a list; a list is checked against a
        // limit of 1 and its element at index 0 is used. An empty list reaches get(0), which
        // throws IndexOutOfBoundsException unless the size check rejects it first.
        ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get( FIELD_PATIENT ), FIELD_PATIENT, 1 );
        ourPatient = ValueFromObjectUtil.getValueFromObject( valueMap,
                valueMap.get( FIELD_PATIENT ) instanceof List ? ((List<Object>) valueMap.get( FIELD_PATIENT )).get(
                        0 ) : valueMap.get( FIELD_PATIENT ),
                ResourceReferenceDt.class, this );

        // Code follows the same single-or-list rule as patient, with the same limit of 1.
        ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get( FIELD_CODE ), FIELD_CODE, 1 );
        ourCode = ValueFromObjectUtil.getValueFromObject( valueMap,
                valueMap.get( FIELD_CODE ) instanceof List ? ((List<Object>) valueMap.get( FIELD_CODE )).get(
                        0 ) : valueMap.get( FIELD_CODE ),
                CodeableConceptDt.class, this );

        ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get( FIELD_VERIFICATIONSTATUS ), FIELD_VERIFICATIONSTATUS,
                1 );
        // Uses the bound-code variant with the verification status binder, so the incoming value
        // becomes a BoundCodeDt tied to that value set rather than a plain code.
        ourVerificationStatus =
                ValueFromObjectUtil.getValueFromObjectInBoundCode(
                        valueMap.get( FIELD_VERIFICATIONSTATUS ) instanceof List
                                ? ((List<Object>) valueMap.get( FIELD_VERIFICATIONSTATUS )).get(
                                0 ) : valueMap.get( FIELD_VERIFICATIONSTATUS ),
                        ConditionVerificationStatusEnum.VALUESET_BINDER );

        // Runs last and excludes the two URLs already consumed above, so the resources and
        // problems values are not handled a second time as unknown extensions.
        ValueFromObjectUtil.handleUnknownExtensions( this, this, Arrays.asList( EXTURL_RESOURCES, EXTURL_PROBLEMS ),
                valueMap );
    }

    /**
     * Get subject (patient) reference
     * 
     * @return Patient reference.
     */
    @Override
    public IdDt getPatientReference() {
        // Goes through _getPatient, so calling this getter has the side effect of creating an
        // empty patient reference when none exists.
        return _getPatient().getReference();
    }

    /**
     * Set subject (patient) reference
     */
    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing reference object, or into a newly created one, rather than
        // replacing the ourPatient field.
        _getPatient().setReference( id );
    }

    /**
     * Get values for supported search parameter, use generic "subject" reference for search parameter "patient"
     *
     * @param searchParam To search parameter
     * @return List of values
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Collects zero or more strings per parameter; unknown parameter names fall to the default
        // case and yield an empty list. A null searchParam throws NullPointerException, because
        // switching on a String dereferences it.
        final List<String> result = new ArrayList<>();
        switch ( searchParam ) {
            case "_id":
                // The id is taken only when non-empty, so an unsaved resource contributes nothing
                // to "_id".
                if ( !getId().isEmpty() ) {
                    result.add( getId().getValue() );
                }
                break;
            case FIELD_VERIFICATIONSTATUS:
                // getValue returns the code string of the bound status, for example the code of
                // CONFIRMED for default instances.
                if ( ourVerificationStatus != null ) {
                    result.add( ourVerificationStatus.getValue() );
                }
                break;
            case FIELD_RESOURCES:
                if ( ourResources != null ) {
                    result.add( ourResources.toString() );
                }
                break;
            case FIELD_PROBLEMS:
                if ( ourProblems != null ) {
                    result.add( ourProblems.toString() );
                }
                break;
            case FIELD_CODE:
                if ( ourCode != null ) {
                    // Each coding yields "system|code". With system "S" and code "X" the entry is
                    // "S|X"; with a null system and code "X", string concatenation gives "null|X",
                    // and "|X" is added as well. Neither of these equals "null", so both survive
                    // the filter below.
                    for ( CodingDt coding : ourCode.getCoding() ) {
                        final String fhirSystem = coding.getSystem();

                        result.add( fhirSystem + "|" + coding.getCode() );

                        // Search can be done without system knowledge, so include this as well
                        if ( fhirSystem == null ) {
                            result.add( "|" + coding.getCode() );
                        }
                    }
                }
                break;
            // "subject" and "patient" share one branch, so both return the same patient reference
            // value.
            case "subject":
            case FIELD_PATIENT:
                if ( ourPatient != null ) {
                    result.add( ourPatient.getReference().getValue() );
                }
                break;
            default:
                break;
        }
        // Removes every entry that equals null, the literal "null" or the empty string. A patient
        // reference without a value adds null and is dropped here, and so is an id, status or text
        // value that converts to one of these forms.
        result.removeAll( Arrays.asList( null, "null", "" ) );
        return result;
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public IDatatype getAbatement() {
        // Each inherited Condition accessor overridden from here down throws
        // UnsupportedOperationException, so code that treats this object as a plain Condition
        // fails when it touches these members.
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public IDatatype getOnset() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public BoundCodeableConceptDt getCategory() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The code element is reached through _getCode and _setCode instead.
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public CodeableConceptDt getSeverity() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getAsserter() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        // Use _getPatient or getPatientReference and setPatientReference to reach the patient
        // reference.
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt theBodySite) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition addEvidence(Evidence theEvidence) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setAbatement(IDatatype theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setBodySite(List theBodySite) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setCategory(ConditionCategoryCodesEnum theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setDateRecordedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setEvidence(List theEvidence) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setNotes(StringDt theNotes) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setNotes(String theNotes) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setOnset(IDatatype theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setStage(Stage theStage) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
        // Neither verification status setter works; the status is changed through the element
        // returned by _getVerificationStatus or replaced by setValuesFromMap.
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition.Evidence addEvidence() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition.Evidence getEvidenceFirstRep() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Condition.Stage getStage() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public BoundCodeDt getClinicalStatusElement() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public BoundCodeDt getVerificationStatusElement() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public DateDt getDateRecordedElement() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public StringDt getNotesElement() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public String getClinicalStatus() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public String getNotes() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public String getVerificationStatus() {
        // The status string remains readable as _getVerificationStatus().getValue(), which is also
        // what getFieldValuesForSearchParam uses.
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public Date getDateRecorded() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public List getBodySite() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public List getEvidence() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * See base resource CONDITION for description
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Override
    public ICSConditionArea wrap() {
        // Hands this instance to the wrapper, which receives this object itself rather than a
        // snapshot of its current values.
        return new ICSConditionArea( this );
    }

    @Override
    public boolean equals( Object o ) {
        // Identity is tested first, so an instance always equals itself even when it has no id.
        if ( this == o ) {
            return true;
        }
        // Uses exact class comparison, so an instance of a subclass never equals an instance of
        // this class, even with the same id.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }
        // With no id, a resource equals no other object; two distinct unsaved instances with
        // identical content are therefore never equal.
        if ( getId().isEmpty() ) {
            return false;
        }
        ICSConditionAreaFHIR that = (ICSConditionAreaFHIR) o;
        // Equality rests only on the ids; two instances with the same id but different fields
        // compare equal.
        return Objects.equals( getId(), that.getId() );
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal instances produce the same hash;
        // instances without an id all share the hash of an empty id.
        return Objects.hashCode( getId() );
    }
}
