/*
 * Maps a DSTU2 Condition onto the FSIII preventive area profile. Its own fields and two extension
 * fields replace the inherited Condition children, and the unused inherited children are blocked.
 * Data enters through setValuesFromMap, which reads id, contained resources, extensions and then
 * each field from a generic map. It leaves through getFieldValuesForSearchParam, which turns
 * stored values into search strings, and through wrap. Callers must use the underscore accessors,
 * because the inherited Condition getters and setters throw UnsupportedOperationException.
 * Equality and hashing depend only on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays Condition while FHIR_ID and FHIR_PROFILE identify this profile, so the
 * class is registered as a profiled Condition rather than as a new resource type.
 */
@ResourceDef(name = FSIIIPreventiveConditionAreaFHIR.FHIR_NAME, id = FSIIIPreventiveConditionAreaFHIR.FHIR_ID, profile = FSIIIPreventiveConditionAreaFHIR.FHIR_PROFILE)
@Description(value = "A resource that represents an area (category) within FSIII preventive assessment. The resource exists only if notes have been documented.")
public class FSIIIPreventiveConditionAreaFHIR extends Condition implements CuraFhirResource, PatientAware {

    public static final String FIELD_ABATEMENT = "abatement";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_ISRELEVANT = "isRelevant";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    /**
     * Constants
     */
    public static final String FHIR_ID = "FSIIIPreventiveConditionArea";
    /**
     * FHIR_NAME must stay the base type name, because the class extends Condition and overrides
     * its children rather than defining a new resource.
     */
    public static final String FHIR_NAME = "Condition";
    /**
     * The profile URL is FHIR_ID appended to a fixed prefix, so changing FHIR_ID also changes the
     * profile and the isRelevant extension URL.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * The isRelevant URL contains both FHIR_ID and the field name, which makes it specific to this
     * profile. The followUp URL below is built from the field name alone.
     */
    public static final String EXTURL_ISRELEVANT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ISRELEVANT;
    public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/" + FIELD_FOLLOWUP;
    /**
     * REPLACE_PARENT makes this field take the place of the inherited child with the same name.
     * Notes are optional and hold at most one string.
     */
    @Description(shortDefinition = "", value = "Additional information about the Area.")
    @Child(order = Child.REPLACE_PARENT, name = FIELD_NOTES, min = 0, max = 1, type = StringDt.class)
    protected StringDt ourNotes;
    /**
     * The code is mandatory (min 1) and holds exactly one CodeableConcept. Its codings feed the
     * "code" search values.
     */
    @Description(shortDefinition = "", value = "Identification of the condition")
    @Child(order = Child.REPLACE_PARENT, name = FIELD_CODE, min = 1, max = 1, type = CodeableConceptDt.class)
    protected CodeableConceptDt ourCode;
    /**
     * The field holds a reference, and the annotation type names the resource it points to. The
     * patient is mandatory and single.
     */
    @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
    @Child(order = Child.REPLACE_PARENT, name = FIELD_PATIENT, min = 1, max = 1, type = CuraCitizenFHIR.class)
    protected ResourceReferenceDt ourPatient;
    /**
     * A new instance starts as CONFIRMED. setValuesFromMap overwrites this with whatever the map
     * yields, and _getVerificationStatus recreates it without any value if it has been set to
     * null.
     */
    @Description(shortDefinition = "", value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
    @Child(order = Child.REPLACE_PARENT, name = FIELD_VERIFICATIONSTATUS, modifier = true, min = 1, max = 1, type = CodeDt.class)
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);
    /**
     * The abatement is stored only as a DateTime, never as the other forms a base Condition
     * abatement may take.
     */
    @Description(shortDefinition = "", value = "A date, when the Area was ended")
    @Child(order = Child.REPLACE_PARENT, name = FIELD_ABATEMENT, min = 0, max = 1, type = DateTimeDt.class)
    protected DateTimeDt ourAbatement;

    // Inherited Condition children that this profile does not allow
    @Child(order = Child.REPLACE_PARENT, name = "asserter", min = 0, max = 0)
    @Deprecated
    protected IElement ourAsserter;
    /**
     * Like asserter, each of these max = 0 children is never assigned in this class. The matching
     * inherited accessors further down throw instead of exposing them.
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
     * The object counts as empty only if the parent and all seven own fields are empty. Any new
     * child field must be added here and in getAllPopulatedChildElementsOfType, or a resource
     * holding only that value would be treated as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    /**
     * The field list must match isEmpty. The cast to List<T> is unchecked because the utility's
     * result is not tied to T at compile time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourIsRelevant, ourFollowUp, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    /**
     * Assertion
     */
    @Description(value = "A flag that indicates if the area and child conditions are relevant or not", shortDefinition = "")
    @Child(name = FIELD_ISRELEVANT, type = BooleanDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_ISRELEVANT, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsRelevant;
    /**
     * Both isRelevant and followUp are serialized as extensions under the URL constants rather
     * than as core Condition elements. isRelevant is required (min 1), while followUp is optional.
     */
    @Child(name = FIELD_FOLLOWUP, min = 0, max = 1, type = FollowUpDt.class)
    @Extension(url = EXTURL_FOLLOWUP, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the condition.")
    protected FollowUpDt ourFollowUp;

    /**
     * The accessors follow a lazy pattern: they return the stored element or create, store and
     * return an empty one. Reading through a getter therefore never yields null, but it can add an
     * empty element to the resource.
     */
    public BooleanDt _getIsRelevant() {
        if (ourIsRelevant == null) {
            ourIsRelevant = new BooleanDt();
        }
        return ourIsRelevant;
    }

    /**
     * The setter returns this so calls can be chained. Passing null clears the field, and the next
     * getter call then creates a fresh empty value.
     */
    public FSIIIPreventiveConditionAreaFHIR _setIsRelevant(BooleanDt theValue) {
        ourIsRelevant = theValue;
        return this;
    }

    public FollowUpDt _getFollowUp() {
        if (ourFollowUp == null) {
            ourFollowUp = new FollowUpDt();
        }
        return ourFollowUp;
    }

    public FSIIIPreventiveConditionAreaFHIR _setFollowUp(FollowUpDt theValue) {
        ourFollowUp = theValue;
        return this;
    }

    /**
     * getPatientReference and setPatientReference go through this getter, so they always find a
     * reference object to read or fill.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    public FSIIIPreventiveConditionAreaFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public FSIIIPreventiveConditionAreaFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Unlike the field initializer, this recreates the bound code with only the binder, so after
     * the field is set to null the value is no longer CONFIRMED.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        if (ourVerificationStatus == null) {
            ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER);
        }
        return ourVerificationStatus;
    }

    /**
     * Returns the stored DateTime, or creates and stores an empty one. Search filtering at the end
     * of getFieldValuesForSearchParam drops an empty abatement.
     */
    public DateTimeDt _getAbatement() {
        if (ourAbatement == null) {
            ourAbatement = new DateTimeDt();
        }
        return ourAbatement;
    }

    public FSIIIPreventiveConditionAreaFHIR _setAbatement(DateTimeDt theValue) {
        ourAbatement = theValue;
        return this;
    }

    /**
     * Accessors prefixed with an underscore replace the blocked inherited getNotes and setNotes,
     * which throw.
     */
    public StringDt _getNotes() {
        if (ourNotes == null) {
            ourNotes = new StringDt();
        }
        return ourNotes;
    }

    public FSIIIPreventiveConditionAreaFHIR _setNotes(StringDt theValue) {
        ourNotes = theValue;
        return this;
    }

    /**
     * Fills every field from a parsed map in a fixed order: id, contained resources, the two known
     * extensions, the core fields, and finally any remaining extensions. Each field first has its
     * entry checked against a limit of 1 by validateMaxSizeOfList. It then takes the first element
     * if the entry is a List, or the entry itself otherwise.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {

        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is cast to a MultiValuedMap keyed by extension URL. Any other
        // non-null type there would make the cast throw ClassCastException.
        final boolean hasExtension = valueMap.get("extension") != null;
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISRELEVANT) : null, EXTURL_ISRELEVANT, 1);
        // The containsKey test is needed because MultiValuedMap.get returns an empty collection
        // for a missing key, and calling next() on its iterator would throw
        // NoSuchElementException. Only the first value per URL is used.
        ourIsRelevant = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISRELEVANT) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISRELEVANT).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP) : null, EXTURL_FOLLOWUP, 1);
        ourFollowUp = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUP) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP).iterator().next() : null, FollowUpDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        // Patient and the fields after it accept either a single value or a list, for example
        // {"patient": [ref]} and {"patient": ref} give the same result.
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List<?>) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
        // Verification status goes through the bound-code helper with the value set binder, so the
        // code is tied to ConditionVerificationStatusEnum. This replaces the CONFIRMED default
        // from construction.
        ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);
        // The abatement is looked up under "abatementDateTime" first, the typed choice name, and
        // falls back to plain "abatement" only if that leaves the field null. Both branches depend
        // on ourAbatement being null, so an abatement already present on this object before the
        // call is kept and neither key is read.
        if (ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT + "DateTime"), FIELD_ABATEMENT + "DateTime", 1);
            ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ABATEMENT + "DateTime") instanceof List ? ((List<?>) valueMap.get(FIELD_ABATEMENT + "DateTime")).get(0) : valueMap.get(FIELD_ABATEMENT + "DateTime"), DateTimeDt.class, this);
        }
        if (ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT), FIELD_ABATEMENT, 1);
            ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ABATEMENT) instanceof List ? ((List<?>) valueMap.get(FIELD_ABATEMENT)).get(0) : valueMap.get(FIELD_ABATEMENT), DateTimeDt.class, this);
        }
        // Notes are read last among the core fields; the order matters only in that each field is
        // validated before it is read.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
        ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NOTES) instanceof List ? ((List<?>) valueMap.get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES), StringDt.class, this);

        // The two known extension URLs are passed so they are not treated as unknown. A new
        // extension field must be added to this list as well as read above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(FSIIIPreventiveConditionAreaFHIR.EXTURL_ISRELEVANT, FSIIIPreventiveConditionAreaFHIR.EXTURL_FOLLOWUP), valueMap);

    }

    /**
     * Uses the lazy getter, so reading the reference on a resource without a patient stores an
     * empty reference object.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        _getPatient().setReference(id);
    }

    /**
     * Returns the string values stored under one search parameter name. An unknown name matches no
     * case and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {

        final List<String> list = new ArrayList<>();

        switch (searchParam) {
            // The id is added only when getId() is not empty.
            case "_id": {
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            }
            case "patient":
            case "subject": {
                // "patient" and "subject" both resolve to the same reference value.
                if (ourPatient != null) {
                    list.add(ourPatient.getReference().getValue());
                }
                break;
            }
            // Each coding gives a token of the form system|code, for example system "s" with code
            // "c" gives "s|c". When the system is null, string concatenation gives "null|c", and
            // "|c" is added as well. Both stay in the list, because the final filter removes only
            // the exact strings "null" and "".
            case "code": {
                if (ourCode != null) {
                    for (final CodingDt coding : ourCode.getCoding()) {
                        final String system = coding.getSystem();
                        list.add(system + "|" + coding.getCode());
                        if (system == null) {
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            }
            case "verificationStatus": {
                if (ourVerificationStatus != null) {
                    // This is the raw code string of the bound code, for example the code behind
                    // CONFIRMED.
                    list.add(ourVerificationStatus.getValue());
                }
                break;
            }
            case "abatement": {
                if (ourAbatement != null) {
                    // An abatement created empty by the getter yields null here, which the final
                    // filter removes.
                    list.add(ourAbatement.getValueAsString());
                }
                break;
            }
            case "notes": {
                if (ourNotes != null) {
                    list.add(ourNotes.toString());
                }
                break;
            }

            case "isRelevant": {
                if (ourIsRelevant != null) {
                    // The boolean is rendered through getValueAsString; an empty flag yields null
                    // and is filtered out.
                    list.add(ourIsRelevant.getValueAsString());
                }
                break;
            }
            // substring(9) strips the nine characters "followUp.", so "followUp.followupDate" is
            // passed to FollowUpDt as "followupDate".
            case "followUp.followupDate":
            case "followUp.responsibleFollowupOrganization": {
                if (ourFollowUp != null) {
                    list.addAll(ourFollowUp.getFieldValuesForSearchParam(searchParam.substring(9)));
                }
                break;
            }

        }
        // removeAll drops every occurrence of null, "null" and "", so empty or unset elements add
        // no search values.
        list.removeAll(Arrays.asList((String) null, "null", ""));
        return list;
    }

    /*
    Deprecated methods
     */
    @Override
    @Deprecated
    public IDatatype getAbatement() {
        // Each inherited Condition accessor below throws, so all reads and writes must go through
        // the underscore methods. Note that getAbatement here refers to the base choice-type
        // getter, not _getAbatement.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getOnset() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getSeverity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The inherited getCode is blocked like the rest; the profile's code lives in ourCode and
        // is reached through _getCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt identifierDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        // The inherited getPatient throws, while the PatientAware methods above reach the same
        // data through _getPatient.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAsserter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecordedWithDayPrecision(Date date) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(Date date, TemporalPrecisionEnum temporalPrecisionEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt dateDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(StringDt stringDt) {
        // Blocked together with the String overload further down, so neither inherited notes
        // setter can bypass ourNotes.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt boundCodeDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setOnset(IDatatype iDatatype) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEncounter(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum conditionClinicalStatusCodesEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt boundCodeDt) {
        // Both verification status setters throw; the only ways to change the field are the map
        // load and mutating the object returned by _getVerificationStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAbatement(IDatatype iDatatype) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setPatient(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String string) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt codeableConceptDt) {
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
    public Condition setCategory(ConditionCategoryCodesEnum conditionCategoryCodesEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum conditionVerificationStatusEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setStage(Stage stage) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setBodySite(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt boundCodeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Evidence evidence) {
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
    public String getVerificationStatus() {
        // Blocked like the other inherited getters; the code string is available from
        // _getVerificationStatus().getValue().
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getClinicalStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateRecorded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public FSIIIPreventiveConditionArea wrap() {
        // Each call creates a new wrapper around this same resource instance.
        return new FSIIIPreventiveConditionArea(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Two distinct objects are equal only if they have the same class and this one has a
        // non-empty id. Two instances without ids are therefore equal only when they are the same
        // reference.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        final FSIIIPreventiveConditionAreaFHIR that = (FSIIIPreventiveConditionAreaFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashing only the id keeps the hash consistent with equals, since objects that compare
        // equal share the same id.
        return Objects.hashCode(getId());
    }
}
