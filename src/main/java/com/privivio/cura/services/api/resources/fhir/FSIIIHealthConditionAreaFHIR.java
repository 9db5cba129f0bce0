/*
 * Models one area of the FSIII health assessment as a profile of the HAPI FHIR DSTU2 Condition
 * resource, with a patient reference, a code, a verification status, an abatement date, notes, and
 * two extensions: isRelevant and followUp. The profile's own @Child fields take the place of the
 * base Condition children of the same name. Base elements the profile does not use are declared
 * with max = 0, and their base accessors throw. setValuesFromMap fills the fields from a parsed
 * key/value map, the _get methods create empty elements on demand, and
 * getFieldValuesForSearchParam turns field values into strings for search filtering. Equality and
 * hashing depend only on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * CURA FHIR resource for Area within the FSIII health assessment.
 */
@ResourceDef(name = "Condition", profile = "http://curafhir.dk/p/FSIIIHealthConditionArea", id = "FSIIIHealthConditionArea")
@Description(value = "A resource that represents an area (category) within FSIII health assessment. The resource exists only if notes have been documented.")
public class FSIIIHealthConditionAreaFHIR extends Condition implements CuraFhirResource, PatientAware

{
    /**
     * FHIR_NAME must match FHIR definition
     */
    public static final String FHIR_NAME = "Condition";
    /**
     * The Identifier of this resource in the FHIR server
     */
    public static final String FHIR_ID = "FSIIIHealthConditionArea";
    /**
     * Url for linking resource to profile
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIHealthConditionArea";

    /*
        URL references for extensions
     */

    public static final String EXTURL_ISRELEVANT = "http://curafhir.dk/x/FSIIIHealthConditionArea/isRelevant";
    public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/followUp";

    /*
        Search parameters and fields in this resource
    */
    public static final String FIELD_ABATEMENT = "abatement";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ISRELEVANT = "isRelevant";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";


    /*
            Resource attributes
        */

    /**
     * Indicates the patient who the condition record is associated with
     */
    @Child(name = FIELD_PATIENT, type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
    protected ResourceReferenceDt ourPatient;

    /**
     * The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION
     */
    @Child(name = FIELD_VERIFICATIONSTATUS, type = {CodeDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = false)
    @Description(shortDefinition = "", value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * A date, when the Area was ended
     */
    @Child(name = FIELD_ABATEMENT, type = {DateTimeDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "A date, when the Area was ended")
    protected DateTimeDt ourAbatement;

    /**
     * Identification of the condition
     */
    @Child(name = FIELD_CODE, type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Identification of the condition")
    protected CodeableConceptDt ourCode;

    /**
     * A flag that indicates if the area and child conditions are relevant or not
     */
    @Child(name = FIELD_ISRELEVANT, type = {BooleanDt.class}, min = 1, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "A flag that indicates if the area and child conditions are relevant or not")
    @Extension(url = EXTURL_ISRELEVANT, isModifier = false, definedLocally = false)
    protected BooleanDt ourIsRelevant;

    /**
     * The organizational unit responsible of doing the follow up of the condition.
     */
    @Child(name = FIELD_FOLLOWUP, type = {FollowUpDt.class}, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the condition.")
    @Extension(url = EXTURL_FOLLOWUP, isModifier = false, definedLocally = false)
    protected FollowUpDt ourFollowUp;

    /**
     * Additional information about the Area.
     */
    @Child(name = FIELD_NOTES, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Additional information about the Area.")
    protected StringDt ourNotes;

    /*
        Base resource fields that are not used in this profile
     */

    @SuppressWarnings("ProtectedField")
    @Child(name = "identifier", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourIdentifier;


    /**
     * Like identifier above, this child and the ones after it reuse a base Condition element name
     * with order = REPLACE_PARENT and max = 0. The profile therefore re-declares that base element
     * with no occurrences allowed, and the matching base accessors further down throw instead of
     * exposing it.
     */
    @SuppressWarnings("ProtectedField")
    @Child(name = "clinicalStatus", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourClinicalStatus;

    @SuppressWarnings("ProtectedField")
    @Child(name = "category", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourCategory;

    @SuppressWarnings("ProtectedField")
    @Child(name = "onset", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourOnset;

    @SuppressWarnings("ProtectedField")
    @Child(name = "dateRecorded", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourDateRecorded;

    @SuppressWarnings("ProtectedField")
    @Child(name = "asserter", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourAsserter;


    @SuppressWarnings("ProtectedField")
    @Child(name = "stage", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourStage;

    @SuppressWarnings("ProtectedField")
    @Child(name = "evidence", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourEvidence;

    @SuppressWarnings("ProtectedField")
    @Child(name = "bodySite", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourBodySite;

    @SuppressWarnings("ProtectedField")
    @Child(name = "encounter", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourEncounter;

    @SuppressWarnings("ProtectedField")
    @Child(name = "severity", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0, modifier = false, summary = false)
    @Deprecated
    protected IElement ourSeverity;

    /**
     * The resource counts as empty only when the base Condition content and all seven profile
     * fields are empty. ourVerificationStatus starts out holding CONFIRMED, so a freshly built
     * instance normally reports non-empty until that field is replaced by an empty or null value.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // This must list the same fields as isEmpty. A field added to the profile but left out
        // here is skipped by callers that collect populated child elements, such as references or
        // nested datatypes.
        return ElementUtil.allPopulatedChildElements(theType, ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    /*
        Getters and setters for all fields within the resource
    */

    public BooleanDt _getIsRelevant()
    {
        // The getter never returns null because it creates and stores an empty BooleanDt on first
        // use. A mere read therefore makes the field non-null. getFieldValuesForSearchParam then
        // sees an object whose string value is null, and the final removeAll filters that out.
        if (ourIsRelevant == null)
        {
            ourIsRelevant = new BooleanDt();
        }
        return ourIsRelevant;
    }

    /**
     * Setters return this so calls can be chained. Passing null clears the field, and the next
     * _getIsRelevant call replaces it with a new empty element.
     */
    public FSIIIHealthConditionAreaFHIR _setIsRelevant(final BooleanDt theValue)
    {
        this.ourIsRelevant = theValue;
        return this;
    }


    /**
     * Same lazy creation as the other getters: an absent followUp comes back as an empty
     * FollowUpDt that stays attached to the resource.
     */
    public FollowUpDt _getFollowUp()
    {
        if (ourFollowUp == null)
        {
            ourFollowUp = new FollowUpDt();
        }
        return ourFollowUp;
    }

    public FSIIIHealthConditionAreaFHIR _setFollowUp(final FollowUpDt theValue)
    {
        this.ourFollowUp = theValue;
        return this;
    }

    /**
     * getPatientReference and setPatientReference both go through this getter, so neither one
     * fails on a resource without a patient; each leaves an empty ResourceReferenceDt in place.
     */
    public ResourceReferenceDt _getPatient()
    {
        if (ourPatient == null)
        {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    public FSIIIHealthConditionAreaFHIR _setPatient(final ResourceReferenceDt theValue)
    {
        this.ourPatient = theValue;
        return this;
    }

    /**
     * Use this instead of the base getCode, which throws. The CodeableConceptDt returned is the
     * stored instance, so changes made to it alter the resource.
     */
    public CodeableConceptDt _getCode()
    {
        if (ourCode == null)
        {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public FSIIIHealthConditionAreaFHIR _setCode(final CodeableConceptDt theValue)
    {
        this.ourCode = theValue;
        return this;
    }

    /**
     * When the field has been set to null, the replacement is created without a value. The
     * CONFIRMED default from the field initializer is not restored. This class has no _set method
     * for this field, and the base setVerificationStatus overloads throw. The status is therefore
     * changed through the returned object or through setValuesFromMap.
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
     * Backs the profile's abatement element. The base getAbatement and setAbatement throw, so this
     * and _setAbatement are the only accessors for it.
     */
    public DateTimeDt _getAbatement()
    {
        if (ourAbatement == null)
        {
            ourAbatement = new DateTimeDt();
        }
        return ourAbatement;
    }

    public FSIIIHealthConditionAreaFHIR _setAbatement(final DateTimeDt theValue)
    {
        this.ourAbatement = theValue;
        return this;
    }

    /**
     * Use this instead of the base getNotes and getNotesElement, which both throw.
     */
    public StringDt _getNotes()
    {
        if (ourNotes == null)
        {
            ourNotes = new StringDt();
        }
        return ourNotes;
    }

    public FSIIIHealthConditionAreaFHIR _setNotes(final StringDt theValue)
    {
        this.ourNotes = theValue;
        return this;
    }

    /*

        Creates the resource from a key value map

         */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap)
    {
        // Set id and create contained resources from the map
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // The id and the contained resources are set first, before any profile field is read from
        // the map.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extract special extensions
        boolean hasExtension = valueMap.get("extension") != null;

        // isRelevant
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISRELEVANT) : null, EXTURL_ISRELEVANT, 1);
        // The extension entry is a MultiValuedMap keyed by extension URL. The value count is
        // checked against a limit of one, and the first value is then taken through an iterator.
        // The cast to List requires a list-backed map. When there is no extension map or no
        // isRelevant key, null is passed for conversion. For example, an extension map holding the
        // isRelevant URL with the single value true yields that value converted to a BooleanDt.
        ourIsRelevant = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISRELEVANT)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISRELEVANT)).iterator().next() : null, BooleanDt.class, this);
        

        // followUp
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP) : null, EXTURL_FOLLOWUP, 1);
        // The followUp extension is read in the same way as isRelevant and converted into the
        // FollowUpDt composite.
        ourFollowUp = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUP)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP)).iterator().next() : null, FollowUpDt.class, this);
        


        // patient
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        // The patient may arrive as a single value or as a list. After the size check against a
        // limit of one, the first list element is used. An empty list that passes
        // validateMaxSizeOfList makes get(0) throw IndexOutOfBoundsException.
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_PATIENT) instanceof List) ? ((List) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);

        // code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // The code uses the same single-or-list handling as patient, converted to a
        // CodeableConceptDt.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List) ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);


        // verificationStatus
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
        // The verification status is converted through getValueFromObjectInBoundCode with the
        // verification-status binder rather than the generic converter. The result overwrites the
        // CONFIRMED value the field was initialised with.
        ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List) ? ((List) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);
        

        // abatement - Could be either abatementDateTime(FHIR) or abatement(CURA)
        if(ourAbatement == null) {
            // On a freshly built instance ourAbatement is null at this point, so the standard
            // choice name abatementDateTime is tried first. When a map holds both
            // abatementDateTime and abatement, the abatementDateTime value wins.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abatementDateTime"), "abatementDateTime", 1);
            ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("abatementDateTime") instanceof List) ? ((List) valueMap.get("abatementDateTime")).get(0) : valueMap.get("abatementDateTime"), DateTimeDt.class, this);
        }
        // The plain abatement key is read only when the abatementDateTime lookup left the field
        // null. For example, a map holding only the key abatement is picked up here.
        if(ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT), FIELD_ABATEMENT, 1);
            ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_ABATEMENT) instanceof List) ? ((List) valueMap.get(FIELD_ABATEMENT)).get(0) : valueMap.get(FIELD_ABATEMENT), DateTimeDt.class, this);
        }


        // notes
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
        // Notes are limited to a single value; a one-element list is unwrapped the same way as
        // patient.
        ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_NOTES) instanceof List) ? ((List) valueMap.get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES), StringDt.class, this);
        

        // Extension or field that does not map to known attribute or extension
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ISRELEVANT, EXTURL_FOLLOWUP), valueMap);
    }

    /**
     * PatientAware interface method
     */
    @Override
    public IdDt getPatientReference()
    {
        // Returns the IdDt held inside the patient reference; its value is null when no reference
        // has been set.
        return _getPatient().getReference();
    }

    /**
     * PatientAware interface method
     */
    @Override
    public void setPatientReference(IdDt id)
    {
        // Creates the patient reference if it is missing and then stores the id in it.
        _getPatient().setReference(id);
    }

    /**
     * Returns the string values of the field matching the given search parameter, to be used for search filtering.
     *
     * @param paramName The name of the search parameter
     * @return the values of the field matching the search parameter, without null and empty values
     */
    public List<String> getFieldValuesForSearchParam(String paramName)
    {
        // Any parameter name not matched by the switch below falls through with this list still
        // empty, so unknown parameters return no values.
        List<String> result = new ArrayList<>();

        switch (paramName) {

            case FIELD_ISRELEVANT: {
                if (ourIsRelevant != null) {
                    // A present isRelevant element contributes its string form, "true" or "false".
                    // An element created empty by _getIsRelevant contributes null, which is
                    // removed at the end.
                    result.add(ourIsRelevant.getValueAsString());
                }
                break;
            }

            // Both "subject" and "patient" are matched here, and both read the same patient
            // reference.
            case "subject":
            case FIELD_PATIENT: {
                if (ourPatient != null) {
                    // Adds the raw reference string. A reference with no value adds null, which
                    // the final removeAll drops.
                    result.add(ourPatient.getReference().getValue());
                }
                break;
            }

            case FIELD_ABATEMENT: {
                if (ourAbatement != null) {
                    // Adds the abatement as its stored date-time string, kept at whatever
                    // precision it was parsed with.
                    result.add(ourAbatement.getValueAsString());
                }
                break;
            }

            case FIELD_VERIFICATIONSTATUS: {
                if (ourVerificationStatus != null) {
                    // Adds the code string of the bound status; with the default value this is the
                    // code for CONFIRMED.
                    result.add(ourVerificationStatus.getValue());
                }
                break;
            }

            case "_id": {
                // The id comes from the base resource and is added only when it is non-empty.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            }
            case FIELD_CODE: {
                if (ourCode != null) {
                    // Each coding contributes a "system|code" entry. For example, system "S" with
                    // code "C" yields "S|C". If the system is null, string concatenation produces
                    // "null|C", and the next step adds "|C" as well.
                    for (CodingDt codingDt : ourCode.getCoding()) {
                        String system = codingDt.getSystem();
                        result.add(system + "|" + codingDt.getCode());

                        //Add version where system not declared
                        if (system == null) {
                            // This second entry lets a search written with an empty system part,
                            // such as "|C", match codings that have no system.
                            result.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            }
            case "followUp.followupDate":
            case "followUp.responsibleFollowupOrganization":
                if (ourFollowUp != null) {
                    // The "followUp." prefix is removed before delegating to the composite.
                    // "followUp" is 8 characters long, so substring(9) turns
                    // "followUp.followupDate" into "followupDate".
                    result.addAll(ourFollowUp.getFieldValuesForSearchParam(paramName.substring(FIELD_FOLLOWUP.length() + 1)));
                }
                break;

            case FIELD_NOTES: {
                if (ourNotes != null) {
                    // The notes are added through toString rather than getValue.
                    result.add(ourNotes.toString());
                }
                break;
            }
        }

        // The result should never include the values null, "null" or ""
        result.removeAll(Arrays.asList(null, "null", ""));

        // By this point removeAll has dropped every entry that equals null, "null" or "".
        // Composite strings such as "null|C" are kept because they match none of the three
        // exactly.
        return result;
    }

    /*

    Wrapper method for fhir resource

     */
    @Override
    public FSIIIHealthConditionArea wrap() {
        // Passes this resource to the wrapper's constructor, so the wrapper is built around this
        // instance.
        return new FSIIIHealthConditionArea(this);
    }

    /**
     * Base resource accessors that are not supported by this profile
     *
     */

    @Deprecated
    public IDatatype getAbatement() {
        // Each base Condition accessor from here on throws UnsupportedOperationException. Some of
        // them hide elements declared with max = 0. Others, such as getAbatement, getCode,
        // getPatient and getNotes, stand in for elements the profile keeps but reaches through its
        // own _get and _set methods.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public IDatatype getOnset() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public BoundCodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws even though the profile has a code; read it with _getCode.
     */
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public CodeableConceptDt getSeverity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ResourceReferenceDt getAsserter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws even though the profile has a patient; use _getPatient or getPatientReference.
     */
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition addBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition addEvidence(Evidence theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setAbatement(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setAsserter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setBodySite(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setCategory(ConditionCategoryCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replace the code with _setCode instead.
     */
    @Deprecated
    public Condition setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setDateRecorded(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setDateRecordedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setEvidence(List<Evidence> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replace the notes with _setNotes instead.
     */
    @Deprecated
    public Condition setNotes(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setNotes(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setOnset(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replace the patient with _setPatient or setPatientReference instead.
     */
    @Deprecated
    public Condition setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setSeverity(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setStage(Stage theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The verification status can only be changed through the object returned by
     * _getVerificationStatus or through setValuesFromMap.
     */
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Evidence addEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Evidence getEvidenceFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Stage getStage() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public BoundCodeDt getClinicalStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws like the other base accessors; _getVerificationStatus returns the bound code element.
     */
    @Deprecated
    public BoundCodeDt getVerificationStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public DateDt getDateRecordedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public StringDt getNotesElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public String getClinicalStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; _getNotes returns the StringDt that holds the notes.
     */
    @Deprecated
    public String getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public String getVerificationStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Date getDateRecorded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List<CodeableConceptDt> getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List<Evidence> getEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

   /*
           Overwritten equals and hashcode methods
        */

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource whose id is empty is never equal to another object, even one of the same
        // class, unless both references point to the same instance.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;

        FSIIIHealthConditionAreaFHIR tuple = (FSIIIHealthConditionAreaFHIR) o;
        // Two instances with equal ids are equal even when their other fields differ.
        return Objects.equals(getId(), tuple.getId());
    }

    @Override
    public int hashCode() {
        // The hash depends only on the id, which keeps it consistent with equals. Changing the id
        // of an instance already stored in a hash-based collection leaves it in the wrong bucket.
        return Objects.hashCode(getId());
    }
}
