/*
 * Defines the enrolling resource as a HAPI DSTU2 CarePlan whose children are redeclared with
 * Child.REPLACE_PARENT, so the model exposes only subject, status, period, author, a single
 * participant and an optional note, and hides the other CarePlan children with max = 0. Values
 * live in the our* fields and arrive either through the underscore-prefixed accessors or through
 * setValuesFromMap, which reads a plain map field by field. isEmpty,
 * getAllPopulatedChildElementsOfType, the search-value extraction and the patient-reference
 * methods all read those same fields. The inherited CarePlan accessors overridden here throw, so
 * callers must use the underscore-prefixed ones. The nested _Participant block follows the same
 * pattern for its single member reference.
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
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CarePlan;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraEnrolling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * HAPI/FHIR <b>CarePlan</b> Resource for the Cura implementation
 * <p>
 * Works like a type alias to the StructureDefinition CuraEnrolling.
 * <p>
 * Includes masked fields and methods, to make fields act as they were in StructureDefinition,
 * and provides a typed wrapper through wrap().
 */
@ResourceDef(
        id = CuraEnrollingFHIR.FHIR_ID,
        name = CuraEnrollingFHIR.FHIR_NAME,
        profile = CuraEnrollingFHIR.FHIR_PROFILE
)
@Description(
        value = "Citizen registration into a care center, either when citizen arrives or based on an order received from the Municipality."
)
public class CuraEnrollingFHIR extends CarePlan implements CuraFhirResource, PatientAware {

    /**
     * FHIR_ID is both the resource definition id and the last path segment of FHIR_PROFILE, so
     * changing it changes the profile URL too; FHIR_NAME keeps the base resource type name
     * CarePlan.
     */
    public static final String FHIR_ID = "CuraEnrolling";
    public static final String FHIR_NAME = "CarePlan";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * These keys are read from the input map in setValuesFromMap and are also matched as search
     * parameter names in getFieldValuesForSearchParam, so renaming one changes both the accepted
     * input key and the search key.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_PARTICIPANT = "participant";
    public static final String FIELD_NOTE = "note";


    /**
     * REPLACE_PARENT puts this field in the parent's subject slot, so the reference is stored here
     * and not in the inherited field; it is restricted to CuraCitizenFHIR and read by
     * getPatientReference.
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "", value = "Identifies the person to whom the enrolling will be applied.")
    protected ResourceReferenceDt ourSubject;

    /**
     * min = 0 and max = 0 together with REPLACE_PARENT remove the inherited context child from the
     * model; the field carries the annotation and is never assigned in this class, and the same
     * pattern hides the other deprecated IElement fields below.
     */
    @Deprecated
    @Child(name = "context", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourContext;

    /**
     * The initializer gives every new instance the ACTIVE status, but setValuesFromMap replaces
     * this field with the converted map value, so the default survives only for instances built
     * through the accessors; modifier = true marks the element as changing the meaning of the
     * resource.
     */
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, modifier = true,
            type = CodeDt.class)
    @Description(shortDefinition = "", value = "Indicates whether the enrolling is currently being acted upon, represents future intentions or is now a historical record.")
    protected BoundCodeDt<CarePlanStatusEnum> ourStatus = new BoundCodeDt<>(CarePlanStatusEnum.VALUESET_BINDER,
                                                                            CarePlanStatusEnum.ACTIVE);

    @Deprecated
    @Child(name = "description", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourDescription;

    /**
     * Single required period; the search keys period.start, period.end and period are all derived
     * from it.
     */
    @Child(name = "period", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = PeriodDt.class)
    @Description(shortDefinition = "", value = "Start and end date of the enrolling.")
    protected PeriodDt ourPeriod;

    @Deprecated
    @Child(name = "modified", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourModified;

    /**
     * Narrows CarePlan's author list to exactly one reference to an organization; the list-based
     * getAuthor, setAuthor and addAuthor overrides throw, so use _getAuthor and _setAuthor.
     */
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true,
            type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The organizational unit responsible for enrolling.")
    protected ResourceReferenceDt ourAuthor;

    @Deprecated
    @Child(name = "addresses", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourAddresses;

    @Deprecated
    @Child(name = "support", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourSupport;

    @Deprecated
    @Child(name = "relatedPlan", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourRelatedPlan;

    /**
     * A single _Participant block takes the place of CarePlan's participant list, so each
     * enrolling has exactly one responsible practitioner entry.
     */
    @Child(name = "participant", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {_Participant.class})
    @Description(shortDefinition = "", value = "Practitioner responsible for enrolling.")
    protected _Participant ourParticipant;

    @Deprecated
    @Child(name = "goal", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourGoal;

    @Deprecated
    @Child(name = "activity", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourActivity;

    /**
     * The only optional profile field here (min = 0); its text is what the note search key
     * returns.
     */
    @Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 1, type = AnnotationDt.class)
    @Description(shortDefinition = "", value = "Extra information about the enrolling.")
    protected AnnotationDt ourNote;

    @Deprecated
    @Child(name = "category", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourCategory;

    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourIdentifier;

    /**
     * Lazy getter: a null field is replaced by an empty reference before it is returned, so the
     * result is never null, but after the call the field is non-null, which changes the null
     * checks in getFieldValuesForSearchParam and isEmpty's inputs.
     */
    public ResourceReferenceDt _getSubject() {
        if(ourSubject == null) ourSubject = new ResourceReferenceDt();
        return this.ourSubject;
    }

    /**
     * Setters return this for chaining and accept null; a null value resets the field, so the next
     * getter call creates a fresh empty element.
     */
    public CuraEnrollingFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    /**
     * If the field was nulled, the recreated code is bound to the CarePlan status value set but
     * has no value, unlike the initializer, which starts with ACTIVE.
     */
    public BoundCodeDt<CarePlanStatusEnum> _getStatus() {
        if(ourStatus == null) ourStatus = new BoundCodeDt<>(CarePlanStatusEnum.VALUESET_BINDER);
        return this.ourStatus;
    }

    /**
     * Same lazy creation as _getSubject: an empty PeriodDt is stored and returned instead of null.
     */
    public PeriodDt _getPeriod() {
        if(ourPeriod == null) ourPeriod = new PeriodDt();
        return this.ourPeriod;
    }

    public CuraEnrollingFHIR _setPeriod(PeriodDt theValue) {
        this.ourPeriod = theValue;
        return this;
    }

    public ResourceReferenceDt _getAuthor() {
        if(ourAuthor == null) ourAuthor = new ResourceReferenceDt();
        return this.ourAuthor;
    }

    public CuraEnrollingFHIR _setAuthor(ResourceReferenceDt theValue) {
        this.ourAuthor = theValue;
        return this;
    }

    /**
     * Creates an empty _Participant when none is set, so chained calls such as
     * _getParticipant()._getMember() never hit null.
     */
    public _Participant _getParticipant() {
        if(ourParticipant == null) ourParticipant = new _Participant();
        return this.ourParticipant;
    }

    public CuraEnrollingFHIR _setParticipant(_Participant theValue) {
        this.ourParticipant = theValue;
        return this;
    }

    public AnnotationDt _getNote() {
        if(ourNote == null) ourNote = new AnnotationDt();
        return this.ourNote;
    }

    public CuraEnrollingFHIR _setNote(AnnotationDt theValue) {
        this.ourNote = theValue;
        return this;
    }

    /**
     * Both parts are needed: the profile values sit in these replacing fields rather than in the
     * parent's, so super.isEmpty() alone would report a resource holding only profile data as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourSubject, ourStatus, ourPeriod, ourAuthor, ourParticipant,
                                                      ourNote);
    }

    /**
     * The id and contained resources are set first, then the six profile fields in declaration
     * order, and unknown extensions are handled last. Every field is reassigned, so values set
     * earlier, including the ACTIVE default, are replaced; a missing key yields null from the map
     * and that null is what gets converted.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theValueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));

        theValueMap.get("extension");
        Object currentValue;

        // subject
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // A list value is reduced to its first element after the size check, and any other value
        // is used as is. Example: subject given as a one-item list holding a reference map passes
        // that inner map on, and subject given directly as the map passes the same map. An empty
        // list reaches get(0), which throws IndexOutOfBoundsException unless validateMaxSizeOfList
        // has already rejected it.
        currentValue = theValueMap.get(FIELD_SUBJECT) instanceof List ?
                ((List) theValueMap.get(FIELD_SUBJECT)).get(0) :
                theValueMap.get(FIELD_SUBJECT);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(theValueMap, currentValue, ResourceReferenceDt.class,
                                                                 this);

        // status
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        currentValue = theValueMap.get(FIELD_STATUS) instanceof List ?
                ((List) theValueMap.get(FIELD_STATUS)).get(0) :
                theValueMap.get(FIELD_STATUS);
        // Status takes a different conversion from the other fields: the raw value is bound
        // against the CarePlan status value set instead of being built as an element type with
        // this resource as context.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(currentValue, CarePlanStatusEnum.VALUESET_BINDER);

        // period
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
        currentValue = theValueMap.get(FIELD_PERIOD) instanceof List ?
                ((List) theValueMap.get(FIELD_PERIOD)).get(0) :
                theValueMap.get(FIELD_PERIOD);
        this.ourPeriod = ValueFromObjectUtil.getValueFromObject(theValueMap, currentValue, PeriodDt.class, this);

        // author
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_AUTHOR), FIELD_AUTHOR, 1);
        currentValue = theValueMap.get(FIELD_AUTHOR) instanceof List ?
                ((List) theValueMap.get(FIELD_AUTHOR)).get(0) :
                theValueMap.get(FIELD_AUTHOR);
        this.ourAuthor = ValueFromObjectUtil.getValueFromObject(theValueMap, currentValue, ResourceReferenceDt.class,
                                                                this);

        // participant
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_PARTICIPANT), FIELD_PARTICIPANT, 1);
        currentValue = theValueMap.get(FIELD_PARTICIPANT) instanceof List ?
                ((List) theValueMap.get(FIELD_PARTICIPANT)).get(0) :
                theValueMap.get(FIELD_PARTICIPANT);
        // The nested block is built from its own map through the same helper, with this passed as
        // the current resource, which _Participant.setValuesFromMap then receives.
        this.ourParticipant = ValueFromObjectUtil.getValueFromObject(theValueMap, currentValue, _Participant.class,
                                                                     this);

        // note
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_NOTE), FIELD_NOTE, 1);
        currentValue = theValueMap.get(FIELD_NOTE) instanceof List ?
                ((List) theValueMap.get(FIELD_NOTE)).get(0) :
                theValueMap.get(FIELD_NOTE);
        this.ourNote = ValueFromObjectUtil.getValueFromObject(theValueMap, currentValue, AnnotationDt.class, this);

        // Runs after every known field is read; this is passed as both the element and the current
        // resource, together with an empty list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), theValueMap);
    }

    /**
     * Lists populated children from the six profile fields only, so traversals that use this
     * method do not see the hidden CarePlan children or the parent's own storage.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSubject, ourStatus, ourPeriod, ourAuthor,
                                                     ourParticipant, ourNote);
    }

    /**
     * Goes through the lazy getter, so a resource without a subject returns the empty reference's
     * id instead of throwing; setPatientReference likewise creates the subject before setting its
     * reference.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt idDt) {
        _getSubject().setReference(idDt);
    }

    /**
     * Identity is the resource id: two distinct instances are equal only if both have the same
     * non-empty id, and an instance with an empty id equals nothing but itself. hashCode also uses
     * only the id, so equal instances hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraEnrollingFHIR qppCase = (CuraEnrollingFHIR) o;
        return Objects.equals(getId(), qppCase.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Turns one search parameter name into the string values of this resource for that parameter,
     * and returns an empty list for unknown names. "patient" is an alias of subject; "_id" uses
     * the resource id; "period" joins start and end with a pipe, so a start S and end E give
     * "S|E". Reference keys return the reference string, not the referenced resource.
     */
    public List<String> getFieldValuesForSearchParam(String p) {
        List<String> fieldValues = new ArrayList<>();
        switch(p) {
            case "_id":
                if(!getId().isEmpty()) {
                    fieldValues.add(getId().getValue());
                }
                break;
            case FIELD_SUBJECT:
            case "patient":
                if(ourSubject != null) {
                    fieldValues.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_STATUS:
                if(ourStatus != null) {
                    fieldValues.add(ourStatus.getValue());
                }
                break;
            case "period.start":
                if(ourPeriod != null) {
                    fieldValues.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if(ourPeriod != null) {
                    fieldValues.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "period":
                if(ourPeriod != null) {
                    fieldValues.add(
                            ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_AUTHOR:
                if(ourAuthor != null) {
                    fieldValues.add(ourAuthor.getReference().getValue());
                }
                break;
            case "participant.member":
                if(ourParticipant != null) {
                    // Delegates with the same key, which is the one key _Participant recognizes,
                    // so the member reference is returned as a one-item list or none.
                    fieldValues.addAll(ourParticipant.getFieldValuesForSearchParam(p));
                }
                break;
            case FIELD_NOTE:
                if(ourNote != null) {
                    // The note is indexed by its text content.
                    fieldValues.add(ourNote.getText());
                }
                break;
            default:
                break;
        }

        // Drops null, the literal string "null" and empty strings, so unset references and codes
        // produce no entry; for example an empty subject reference gives an empty list rather than
        // a null item.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * Builds a new typed wrapper around this same instance on every call; the wrapper is not
     * cached here.
     */
    @Override
    public CuraEnrolling wrap() {
        return new CuraEnrolling(this);
    }

    /**
     * Each overridden CarePlan accessor throws UnsupportedOperationException because the inherited
     * storage is bypassed by the replacing fields; code that reads or writes this resource must
     * use the underscore-prefixed accessors or setValuesFromMap.
     */
    @Override
    @Deprecated
    public CarePlan addActivity(Activity theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan addCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Participant is single-valued in this profile; use _setParticipant with a _Participant
     * instead of adding to a list.
     */
    @Override
    @Deprecated
    public CarePlan addParticipant(Participant theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan addRelatedPlan(RelatedPlan theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setActivity(List<Activity> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setAddresses(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Author holds one reference here; pass it to _setAuthor instead of a list.
     */
    @Override
    @Deprecated
    public CarePlan setAuthor(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setCategory(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setContext(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setDescription(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addGoal() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addSupport() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setGoal(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setModified(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setModified(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setModifiedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set the note through _setNote, which stores it in the field that isEmpty and the search
     * index read.
     */
    @Override
    @Deprecated
    public CarePlan setNote(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setParticipant(List<Participant> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setPeriod; values set on the parent's period would never reach ourPeriod.
     */
    @Override
    @Deprecated
    public CarePlan setPeriod(PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setRelatedPlan(List<RelatedPlan> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * There is no underscore-prefixed status setter; change the status by modifying the object
     * returned by _getStatus().
     */
    @Override
    @Deprecated
    public CarePlan setStatus(CarePlanStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setStatus(BoundCodeDt<CarePlanStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setSubject, or setPatientReference to change only the reference inside the subject.
     */
    @Override
    @Deprecated
    public CarePlan setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CarePlan setSupport(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Activity addActivity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Activity getActivityFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Participant addParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Participant getParticipantFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public RelatedPlan addRelatedPlan() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public RelatedPlan getRelatedPlanFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getNote, which creates an empty note when none is set instead of returning null.
     */
    @Override
    @Deprecated
    public AnnotationDt getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategoryFirstRep() {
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
    public ResourceReferenceDt getContext() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public PeriodDt getPeriod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt<CarePlanStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getModifiedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * To read the status code, use _getStatus().getValue(), as the search extraction does.
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getModified() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Activity> getActivity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<CodeableConceptDt> getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getGoal() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Participant> getParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<RelatedPlan> getRelatedPlan() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getSupport() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replaces CarePlan.Participant with a block that hides role and requires exactly one member
     * reference to a practitioner; its search keys and map loading mirror the enclosing resource.
     */
    @Block
    public static class _Participant extends CarePlan.Participant implements CuraFhirDataType {

        public static final String FIELD_MEMBER = "member";

        @Deprecated
        @Child(name = "role", order = Child.REPLACE_PARENT, max = 0, min = 0)
        protected IElement ourRole;

        @Child(name = "member", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraPractitionerFHIR.class})
        @Description(shortDefinition = "", value = "Practitioner responsible for enrolling.")
        protected ResourceReferenceDt ourMember;

        /**
         * Lazily creates an empty reference, so the member reference can be set through the result
         * without a null check.
         */
        public ResourceReferenceDt _getMember() {
            if(ourMember == null) ourMember = new ResourceReferenceDt();
            return this.ourMember;
        }

        public _Participant _setMember(ResourceReferenceDt theValue) {
            this.ourMember = theValue;
            return (_Participant) this;
        }

        @Override
        public boolean isEmpty() {
            // As in the outer resource, the replacing member field must be checked alongside the
            // parent's fields.
            return super.isEmpty() && ElementUtil.isEmpty(ourMember);
        }

        /**
         * The block receives the enclosing resource and passes it to getValueFromObject and
         * handleUnknownExtensions in place of itself, since a block is not a resource. Only the id
         * part of the map's id becomes the element id, and member follows the same
         * list-or-single-value rule as the outer fields.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> theValueMap, BaseResource theCurrentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueMap).getIdPart());

            theValueMap.get("extension");
            Object currentValue;

            // member
            ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_MEMBER), FIELD_MEMBER, 1);
            currentValue = theValueMap.get(FIELD_MEMBER) instanceof List ?
                    ((List) theValueMap.get(FIELD_MEMBER)).get(0) :
                    theValueMap.get(FIELD_MEMBER);
            this.ourMember = ValueFromObjectUtil.getValueFromObject(theValueMap, currentValue,
                                                                    ResourceReferenceDt.class, theCurrentResource);

            ValueFromObjectUtil.handleUnknownExtensions(this, theCurrentResource, Collections.emptyList(), theValueMap);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Only ourMember is reported, so the hidden role child never appears among populated
            // children.
            return ElementUtil.allPopulatedChildElements(theType, ourMember);
        }

        /**
         * Recognizes only "participant.member", the key the outer resource forwards, and filters
         * null, "null" and empty values the same way as the outer method.
         */
        public List<String> getFieldValuesForSearchParam(String p) {
            List<String> fieldValues = new ArrayList<>();
            switch(p) {
                case "participant.member":
                    if(ourMember != null) {
                        fieldValues.add(ourMember.getReference().getValue());
                    }
                    break;
                default:
                    break;
            }

            fieldValues.removeAll(Arrays.asList(null, "null", ""));
            return fieldValues;
        }

        /**
         * The inherited member and role accessors throw; use _getMember and _setMember, which work
         * on ourMember.
         */
        @Override
        @Deprecated
        public Participant setMember(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getMember() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Participant setRole(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
