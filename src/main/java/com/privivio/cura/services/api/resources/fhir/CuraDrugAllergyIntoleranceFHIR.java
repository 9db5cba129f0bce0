/*
 * Defines a restricted DSTU2 AllergyIntolerance resource for drug allergies. Its data children are
 * an optional recorder reference, a required patient reference, a required substance concept, an
 * optional status code and any number of reactions, and each reaction carries only manifestation
 * concepts. HAPI reads the field annotations to replace the parent's child definitions, and parent
 * elements outside the profile are declared with a maximum of zero. Instances are filled through
 * the underscore accessors, which create missing values on first read, or from a generic map via
 * setValuesFromMap, which passes this resource to the nested reaction type as its parent. The
 * parent's typed accessors overridden here throw; search values are extracted per parameter as
 * strings, and equality depends only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.AllergyIntolerance;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceCategoryEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceCertaintyEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceCriticalityEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceSeverityEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The resource name stays the standard AllergyIntolerance type name, so the resource serializes as
 * an ordinary AllergyIntolerance and only the profile and id values mark it as this restricted
 * variant.
 */
@ResourceDef(name = CuraDrugAllergyIntoleranceFHIR.FHIR_NAME, profile = CuraDrugAllergyIntoleranceFHIR.FHIR_PROFILE, id = CuraDrugAllergyIntoleranceFHIR.FHIR_ID)
@Description("A drug allergy registered on a citizen")
public class CuraDrugAllergyIntoleranceFHIR extends AllergyIntolerance implements CuraFhirResource, PatientAware {

    /**
     * These three values are read by the class annotation, so they must stay compile-time
     * constants.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDrugAllergyIntolerance";
    public static final String FHIR_NAME = "AllergyIntolerance";
    public static final String FHIR_ID = "CuraDrugAllergyIntolerance";

    /**
     * Map keys read by setValuesFromMap and names of the search parameters handled below; each one
     * matches the name of the corresponding child annotation.
     */
    public static final String FIELD_RECORDER = "recorder";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_SUBSTANCE = "substance";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REACTION = "reaction";

    /**
     * REPLACE_PARENT makes this field take over the parent's recorder child instead of adding a
     * second one; the declared type limits the reference target to the practitioner profile, and
     * max = 1 allows one recorder at most.
     */
    @Child(name = "recorder", type = CuraPractitionerFHIR.class, order = Child.REPLACE_PARENT, summary = true, min = 0, max = 1)
    @Description(value = "Individual who recorded the record and takes responsibility for its conten", shortDefinition = "")
    protected ResourceReferenceDt ourRecorder;

    /**
     * min = 1 makes the patient mandatory in the profile, but nothing in this class enforces it at
     * runtime; getPatientReference and setPatientReference both go through this field.
     */
    @Child(name = "patient", type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 1)
    @Description(value = "The patient who has the allergy or intolerance", shortDefinition = "")
    protected ResourceReferenceDt ourPatient;

    /**
     * Required and single-valued; search extraction emits one value per coding inside this
     * concept.
     */
    @Child(name = "substance", type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 1)
    @Description(value = "Identification of a substance, or a class of substances, that is considered to be responsible for the adverse reaction risk", shortDefinition = "")
    protected CodeableConceptDt ourSubstance;

    /**
     * Marked as a modifier because its value changes how the rest of the resource is read; the
     * value set binding comes from the bound code created in _getStatus or in setValuesFromMap.
     */
    @Child(name = "status", type = CodeDt.class, order = Child.REPLACE_PARENT, summary = true, modifier = true, min = 0, max = 1)
    @Description(value = "THe status of this allergy intolerance. Is currently only used to mark the Intolerance as INACTIVE/ACTIVE. Unset is the same as active.", shortDefinition = "")
    protected BoundCodeDt<AllergyIntoleranceStatusEnum> ourStatus;

    /**
     * Declared with the nested _Reaction type so that HAPI builds the restricted reaction block,
     * not the parent's Reaction, when parsing this child.
     */
    @Child(name = "reaction", type = CuraDrugAllergyIntoleranceFHIR._Reaction.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "Details about each adverse reaction event linked to exposure to the identified Substance", shortDefinition = "")
    protected List<CuraDrugAllergyIntoleranceFHIR._Reaction> ourReaction;

    // Parent elements that are not part of this profile
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    /**
     * Like the category element above, each element with max = 0 replaces a parent child with a
     * zero-cardinality definition, removing it from the profile; the matching parent accessors
     * below throw instead of reaching these fields.
     */
    @Child(name = "criticality", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCriticality;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "lastOccurence", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourLastOccurence;

    @Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourNote;

    @Child(name = "onset", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourOnset;

    @Child(name = "recordedDate", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourRecordedDate;

    @Child(name = "reporter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReporter;

    @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourType;


    /**
     * True only when the parent's own check and all five profile fields are empty; a field that a
     * lazy getter created but left unpopulated still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                ourRecorder, ourPatient, ourSubstance, ourStatus, ourReaction
        );
    }

    /**
     * Walks only the five profile fields, so populated values held in the parent's replaced fields
     * are not returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(
                theType,
                ourRecorder, ourPatient, ourSubstance, ourStatus, ourReaction
        );
    }

    /**
     * Creates an empty reference on first access so callers can chain calls such as
     * _getRecorder().setReference(...) without a null check; a read alone therefore leaves a
     * non-null but empty field behind.
     */
    public ResourceReferenceDt _getRecorder() {
        if (ourRecorder == null) {
            ourRecorder = new ResourceReferenceDt();
        }
        return this.ourRecorder;
    }

    /**
     * Passing null clears the recorder; returns this resource for chaining.
     */
    public CuraDrugAllergyIntoleranceFHIR _setRecorder(final ResourceReferenceDt recorder) {
        this.ourRecorder = recorder;
        return this;
    }

    /**
     * Same lazy creation as the recorder; getPatientReference and setPatientReference rely on it
     * never returning null.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return this.ourPatient;
    }

    public CuraDrugAllergyIntoleranceFHIR _setPatient(final ResourceReferenceDt patient) {
        this.ourPatient = patient;
        return this;
    }

    /**
     * Returns the stored concept itself, so codings added to it go straight into this resource.
     */
    public CodeableConceptDt _getSubstance() {
        if (ourSubstance == null) {
            ourSubstance = new CodeableConceptDt();
        }
        return this.ourSubstance;
    }

    public CuraDrugAllergyIntoleranceFHIR _setSubstance(final CodeableConceptDt substance) {
        this.ourSubstance = substance;
        return this;
    }

    /**
     * A newly created code is bound to the status value set binder so enum-based setters on the
     * returned object map to valid codes.
     */
    public BoundCodeDt<AllergyIntoleranceStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(AllergyIntoleranceStatusEnum.VALUESET_BINDER);
        }
        return this.ourStatus;
    }

    public CuraDrugAllergyIntoleranceFHIR _setStatus(final BoundCodeDt<AllergyIntoleranceStatusEnum> status) {
        this.ourStatus = status;
        return this;
    }

    /**
     * Returns the live list; adding a _Reaction to it adds it to the resource.
     */
    public List<CuraDrugAllergyIntoleranceFHIR._Reaction> _getReaction() {
        if (ourReaction == null) {
            ourReaction = new ArrayList<>();
        }
        return this.ourReaction;
    }

    /**
     * Takes the given list as is, so later changes the caller makes to that list show up in this
     * resource.
     */
    public CuraDrugAllergyIntoleranceFHIR _setReaction(final List<CuraDrugAllergyIntoleranceFHIR._Reaction> reaction) {
        this.ourReaction = reaction;
        return this;
    }

    /**
     * Builds the resource from a generic key/value map, for example a parsed JSON object. Id and
     * contained resources are set first, before the fields whose conversion receives this
     * resource, so its contained list is already in place while they are converted.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> map) {
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));
        map.get("extension");
        // Each single-valued field may arrive as a bare value or as a list of at most one element;
        // validateMaxSizeOfList rejects longer lists, and a one-element list is unwrapped. For
        // example {"patient": [{...}]} and {"patient": {...}} give the same object, and a missing
        // key gives null.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_RECORDER), FIELD_RECORDER, 1);
        Object temporaryRecorder = map.get(FIELD_RECORDER) instanceof List ? ((List<Object>) map.get(FIELD_RECORDER)).get(0) : map.get(FIELD_RECORDER);
        // The whole map and this resource are handed to the converter together with the extracted
        // value, so it has the surrounding context while building the reference.
        ourRecorder = ValueFromObjectUtil.getValueFromObject(map, temporaryRecorder, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        Object temporaryPatient = map.get(FIELD_PATIENT) instanceof List ? ((List<Object>) map.get(FIELD_PATIENT)).get(0) : map.get(FIELD_PATIENT);
        ourPatient = ValueFromObjectUtil.getValueFromObject(map, temporaryPatient, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SUBSTANCE), FIELD_SUBSTANCE, 1);
        Object temporarySubstance = map.get(FIELD_SUBSTANCE) instanceof List ? ((List<Object>) map.get(FIELD_SUBSTANCE)).get(0) : map.get(FIELD_SUBSTANCE);
        ourSubstance = ValueFromObjectUtil.getValueFromObject(map, temporarySubstance, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_STATUS), FIELD_STATUS, 1);
        Object temporaryStatus = map.get(FIELD_STATUS) instanceof List ? ((List<Object>) map.get(FIELD_STATUS)).get(0) : map.get(FIELD_STATUS);
        // The status needs neither the map nor the resource; the converter only wraps the raw code
        // in a bound code using the status value set binder.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(temporaryStatus, AllergyIntoleranceStatusEnum.VALUESET_BINDER);
        // Reactions are always treated as a list and converted to _Reaction elements, with this
        // resource as their parent.
        ourReaction = ValueFromObjectUtil.getValueFromObjectInList(map, map.get(FIELD_REACTION), CuraDrugAllergyIntoleranceFHIR._Reaction.class, this);
        // Runs after every known field has been assigned and passes an empty list of known
        // extension names; this resource is both the element and the resource argument.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), map);
    }

    /**
     * Goes through _getPatient, so reading the reference on a resource with no patient creates an
     * empty patient reference as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    /**
     * Writes into the existing patient reference, or into a newly created one, leaving the
     * reference's other properties as they are.
     */
    @Override
    public void setPatientReference(IdDt idDt) {
        _getPatient().setReference(idDt);
    }

    /**
     * Returns the string values this resource holds for one search parameter; an unknown
     * parameter, or a known one whose field is unset, gives an empty list. "patient" and "subject"
     * are handled as the same parameter.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> result = new ArrayList<>();
        switch (param) {
            case "patient":
            case "subject":
                if (ourPatient != null) {
                    result.add(ourPatient.getReference().getValue());
                }
                break;

            // Reaction values are gathered from each reaction in turn; see
            // _Reaction.getFieldValuesForSearchParam for the format.
            case "reaction.manifestation":
                if (ourReaction != null) {
                    for (CuraDrugAllergyIntoleranceFHIR._Reaction reaction : ourReaction) {
                        result.addAll(reaction.getFieldValuesForSearchParam(param));
                    }
                }
                break;

            case "status":
                if (ourStatus != null) {
                    result.add(ourStatus.getValue());
                }
                break;

            case "recorder":
                if (ourRecorder != null) {
                    result.add(ourRecorder.getReference().getValue());
                }
                break;

            // Each coding becomes "system|code". When the system is null, concatenation yields
            // "null|X" for code X, and the extra "|X" entry lets a search for a code without a
            // system match as well; with system S the only entry is "S|X".
            case "substance":
                if (ourSubstance != null) {
                    for (CodingDt coding : ourSubstance.getCoding()) {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            // An empty id adds nothing; otherwise the full id value is added as it is stored.
            case "_id":
                if (!getId().isEmpty())
                    result.add(getId().getValue());
                break;
        }
        // Removes every null, literal "null" and empty-string entry, for example the null added
        // when a patient reference has no value; combined values such as "null|X" are kept.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Each inherited accessor from here down throws, so the parent's API cannot read or write a
     * field it does not see; use the underscore accessors above.
     */
    @Deprecated
    @Override
    public AnnotationDt getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getSubstance() {
        // The substance lives in this class's own field; read it through _getSubstance.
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
    public ResourceReferenceDt getPatient() {
        // Read the patient through _getPatient or getPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getRecorder() {
        // Read the recorder through _getRecorder.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getReporter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance addReaction(Reaction theValue) {
        // Reactions must be _Reaction blocks; add them through _getReaction().add(...).
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setCategory(AllergyIntoleranceCategoryEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setCategory(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setCriticality(AllergyIntoleranceCriticalityEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setCriticality(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setLastOccurence(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setLastOccurence(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setLastOccurenceWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setNote(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setOnset(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setOnset(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setOnsetWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setPatient(ResourceReferenceDt theValue) {
        // Set the patient through _setPatient or setPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setReaction(List<Reaction> theValue) {
        // Replace the reactions through _setReaction, which accepts the nested _Reaction type.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setRecordedDate(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setRecordedDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setRecordedDateWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setRecorder(ResourceReferenceDt theValue) {
        // Set the recorder through _setRecorder.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setReporter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setStatus(AllergyIntoleranceStatusEnum theValue) {
        // Set the status through _setStatus or by setting a value on _getStatus().
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setSubstance(CodeableConceptDt theValue) {
        // Set the substance through _setSubstance.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setType(AllergyIntoleranceTypeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AllergyIntolerance setType(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction addReaction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction getReactionFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getCategoryElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getCriticalityElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getTypeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getLastOccurenceElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getOnsetElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getRecordedDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getCriticality() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        // Read the status through _getStatus().getValue(), which returns the raw code string.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getLastOccurence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getOnset() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getRecordedDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<Reaction> getReaction() {
        // Read the reactions through _getReaction, which returns the list of _Reaction blocks.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call returns a new wrapper built around this resource.
     */
    @Override
    public CuraDrugAllergyIntolerance wrap() {
        return new CuraDrugAllergyIntolerance(this);
    }

    /**
     * Two distinct instances are equal only when they have the same runtime class and a non-empty,
     * equal id; with an empty id an instance equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        CuraDrugAllergyIntoleranceFHIR that = (CuraDrugAllergyIntoleranceFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because equal resources share an id; changing the id of a
        // resource already stored in a hash-based collection moves it to another hash bucket.
        return Objects.hashCode(getId());
    }

    /**
     * Restricted reaction block whose only data child is manifestation. It is filled through the
     * two-argument setValuesFromMap, which receives the owning resource as its parent.
     */
    @Block
    public static class _Reaction extends Reaction implements CuraFhirDataType {

        /**
         * Map key read by setValuesFromMap.
         */
        public static final String FIELD_MANIFESTATION = "manifestation";

        /**
         * Replaces the parent's manifestation child; min = 1 requires at least one manifestation
         * per reaction in the profile, and MAX_UNLIMITED allows any number.
         */
        @Child(name = "manifestation", type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, summary = true, min = 1, max = Child.MAX_UNLIMITED)
        @Description(value = "Clinical symptoms and/or signs that are observed or associated with the adverse reaction event", shortDefinition = "")
        protected List<CodeableConceptDt> ourManifestation;

        // Parent elements that are not part of this profile
        @Child(name = "certainty", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourCertainty;

        /**
         * As with the certainty element above, max = 0 removes each of these parent children from
         * the reaction profile.
         */
        @Child(name = "description", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDescription;

        @Child(name = "exposureRoute", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourExposureRoute;

        @Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourNote;

        @Child(name = "onset", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourOnset;

        @Child(name = "severity", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourSeverity;

        @Child(name = "substance", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourSubstance;

        /**
         * True only when both the parent check and the manifestation list are empty, where a list
         * holding only empty concepts counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourManifestation);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            // Walks only the manifestation list, so values held in the parent's replaced fields
            // are not returned.
            return ElementUtil.allPopulatedChildElements(theType, ourManifestation);
        }

        /**
         * Lazily creates and returns the live list; concepts added to it become manifestations of
         * this reaction.
         */
        public List<CodeableConceptDt> _getManifestation() {
            if (ourManifestation == null) {
                ourManifestation = new ArrayList<>();
            }
            return this.ourManifestation;
        }

        /**
         * Takes the given list as is; null clears the manifestations.
         */
        public CuraDrugAllergyIntoleranceFHIR._Reaction _setManifestation(final List<CodeableConceptDt> manifestation) {
            this.ourManifestation = manifestation;
            return this;
        }

        @Override
        public void setValuesFromMap(final Map<String, Object> map, BaseResource parent) {
            // Only the id part of the id read from the map is kept, because a block element
            // carries a local element id, not a resource id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
            map.get("extension");
            // Manifestations are converted with the owning resource as context, not this block, so
            // the conversion has the enclosing resource rather than the reaction.
            ourManifestation = ValueFromObjectUtil.getValueFromObjectInList(map, map.get(FIELD_MANIFESTATION), CodeableConceptDt.class, parent);
            // Unknown extensions are attached to this block, and the owning resource is passed
            // alongside it.
            ValueFromObjectUtil.handleUnknownExtensions(this, parent, Collections.emptyList(), map);
        }

        /**
         * Only "reaction.manifestation" yields values; codings from all manifestation concepts are
         * flattened into one list. For codings (S, A) and (null, B) the result is "S|A", "null|B"
         * and "|B".
         */
        public List<String> getFieldValuesForSearchParam(String param) {
            List<String> result = new ArrayList<>();
            if ("reaction.manifestation".equals(param)) {
                if (ourManifestation != null) {
                    for (CodeableConceptDt codeableConceptDt : ourManifestation) {
                        for (CodingDt coding : codeableConceptDt.getCoding()) {
                            String system = coding.getSystem();
                            result.add(system + "|" + coding.getCode());
                            if (system == null) {
                                result.add("|" + coding.getCode());
                            }
                        }
                    }
                }
            }
            // Same cleanup as the resource-level method: drops null, "null" and empty strings.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * Each inherited reaction accessor from here down throws; manifestations go through
         * _getManifestation and _setManifestation.
         */
        @Deprecated
        @Override
        public AnnotationDt getNote() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt addManifestation() {
            // Add a concept to the list returned by _getManifestation instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getExposureRoute() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getManifestationFirstRep() {
            // Read the first manifestation from _getManifestation; the list is empty, not null,
            // when none is set.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getSubstance() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction addManifestation(CodeableConceptDt theValue) {
            // Add the concept through _getManifestation().add(...).
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setCertainty(AllergyIntoleranceCertaintyEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setCertainty(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setDescription(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setDescription(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setExposureRoute(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setManifestation(List<CodeableConceptDt> theValue) {
            // Replace the manifestations through _setManifestation.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setNote(AnnotationDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setOnset(DateTimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setOnset(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setOnsetWithSecondsPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setSeverity(AllergyIntoleranceSeverityEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setSeverity(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Reaction setSubstance(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeDt getCertaintyElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeDt getSeverityElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public DateTimeDt getOnsetElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getDescriptionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getCertainty() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getDescription() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getSeverity() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Date getOnset() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List<CodeableConceptDt> getManifestation() {
            // Read the manifestations through _getManifestation, which returns the live list.
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

}
