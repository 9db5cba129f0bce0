/*
 * Models a clinical impression result as a HAPI FHIR DSTU2 Observation profile. Its own fields for
 * status, code, subject, performers and up to two components replace the parent's children of
 * those names, and the other Observation children are closed with a maximum of zero. Data comes in
 * through setValuesFromMap, which fills those fields from a parsed key-value map with help from
 * ValueFromObjectUtil. It goes out through the underscore accessors, through
 * getFieldValuesForSearchParam, which turns fields into search strings, and through wrap. The
 * inherited Observation accessors shown below all throw, and the nested _Component block repeats
 * the same scheme for one component's code and value.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalImpressionResult;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The name makes the resource serialise as an Observation, while the id and profile mark it as
 * this profile; all three come from the constants below, so the annotation and the code share one
 * value.
 */
@ResourceDef(name = CuraClinicalImpressionResultFHIR.FHIR_NAME, id = CuraClinicalImpressionResultFHIR.FHIR_ID, profile = CuraClinicalImpressionResultFHIR.FHIR_PROFILE)
@Description(value = "An object holding a result for the clinical impression")
public class CuraClinicalImpressionResultFHIR extends Observation implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraClinicalImpressionResult";
    public static final String FHIR_NAME = "Observation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraClinicalImpressionResult";

    /**
     * Child names that are also the keys read from the value map in setValuesFromMap and the
     * search names in getFieldValuesForSearchParam, so renaming one changes all three uses.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_COMPONENT = "component";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each child declared with min and max of zero shuts off the parent Observation child of that
     * name; order -2 is the library's marker for replacing the parent's child of the same name
     * instead of adding a new one.
     */
    @Deprecated
    @Child(name = "bodySite", max = 0, min = 0, order = -2)
    protected IElement ourBodySite;
    @Deprecated
    @Child(name = "category", max = 0, min = 0, order = -2)
    protected IElement ourCategory;
    /**
     * Required exactly once and bound to ObservationCodeValueSet, which is why _getCode and
     * setValuesFromMap both use that set's binder.
     */
    @Description(value = "Describes what was observed. Sometimes this is called the observation \"name\"", shortDefinition = "what")
    @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = -2, min = 1, max = 1, summary = true)
    protected BoundCodeableConceptDt<ObservationCodeValueSet> ourCode;
    @Deprecated
    @Child(name = "comments", max = 0, min = 0, order = -2)
    protected IElement ourComments;
    /**
     * At most two components are declared, each parsed and searched through the nested _Component
     * type rather than the parent's Component.
     */
    @Description(value = "Some observations have multiple component observations.  These component observations are expressed as separate code value pairs that share the same attributes.  Examples include systolic and diastolic component observations for blood pressure measurement and multiple component observations for genetics observations.", shortDefinition = "")
    @Child(name = FIELD_COMPONENT, type = _Component.class, order = -2, min = 0, max = 2, summary = true)
    protected List<_Component> ourComponent;
    /**
     * Not used
     */
    @Deprecated
    @Child(name = "dataAbsentReason", max = 0, min = 0, order = -2)
    protected IElement ourDataAbsentReason;
    @Deprecated
    @Child(name = "device", max = 0, min = 0, order = -2)
    protected IElement ourDevice;
    @Deprecated
    @Child(name = "effective", max = 0, min = 0, order = -2)
    protected IElement ourEffective;
    /**
     * Not used
     */
    @Deprecated
    @Child(name = "encounter", max = 0, min = 0, order = -2)
    protected IElement ourEncounter;
    /**
     * Not used
     */
    @Deprecated
    @Child(name = "identifier", max = 0, min = 0, order = -2)
    protected IElement ourIdentifier;
    /**
     * Not used
     */
    @Deprecated
    @Child(name = "interpretation", max = 0, min = 0, order = -2)
    protected IElement ourInterpretation;
    /**
     * Not used
     */
    @Deprecated
    @Child(name = "issued", max = 0, min = 0, order = -2)
    protected IElement ourIssued;
    @Deprecated
    @Child(name = "method", max = 0, min = 0, order = -2)
    protected IElement ourMethod;
    /**
     * Targets CuraPractitionerFHIR but is stored as references; the count is unlimited, and since
     * addPerformer throws, the list is changed through _getPerformer or _setPerformer.
     */
    @Description(value = "Who was responsible for asserting the observed value as \"true\"", shortDefinition = "who.actor")
    @Child(name = FIELD_PERFORMER, type = CuraPractitionerFHIR.class, order = -2, min = 0, max = Child.MAX_UNLIMITED, summary = true)
    protected List<ResourceReferenceDt> ourPerformer;
    @Deprecated
    @Child(name = "referenceRange", max = 0, min = 0, order = -2)
    protected IElement ourReferenceRange;
    @Deprecated
    @Child(name = "related", max = 0, min = 0, order = -2)
    protected IElement ourRelated;
    @Deprecated
    @Child(name = "specimen", max = 0, min = 0, order = -2)
    protected IElement ourSpecimen;
    /**
     * Marked as a modifier and required once; the code is bound to ObservationStatusEnum through
     * its binder.
     */
    @Description(value = "The status of the result value", shortDefinition = "status")
    @Child(name = FIELD_STATUS, modifier = true, type = CodeDt.class, order = -2, min = 1, max = 1, summary = true)
    protected BoundCodeDt<ObservationStatusEnum> ourStatus;
    /**
     * Exactly one subject, targeting CuraCitizenFHIR; this is the reference getPatientReference
     * reads and setPatientReference writes.
     */
    @Description(value = "The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for example a relative or EMT), or any observation made about the subject.", shortDefinition = "who.focus")
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = -2, min = 1, max = 1, summary = true)
    protected ResourceReferenceDt ourSubject;
    /**
     * The parent's single value child is closed, so values exist only inside components.
     */
    @Deprecated
    @Child(name = "value", max = 0, min = 0, order = -2)
    protected IElement ourValue;

    @Override
    public boolean isEmpty() {
        // Empty only when both the parent's check and the five fields declared here are empty,
        // because these fields are what setValuesFromMap and the underscore setters fill.
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourCode, ourSubject, ourPerformer, ourComponent);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Walks the same five fields as isEmpty; a field added to the class must be added in both
        // places, or it is skipped when populated children are collected.
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourCode, ourSubject, ourPerformer, ourComponent);
    }

    /**
     * Creates an empty status bound to ObservationStatusEnum on first read and keeps it, so
     * reading an unset status leaves a non-null but empty field behind.
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraClinicalImpressionResultFHIR _setStatus(final BoundCodeDt<ObservationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Same lazy pattern as _getStatus, using the binder of ObservationCodeValueSet.
     */
    public BoundCodeableConceptDt<ObservationCodeValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<>(ObservationCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    public CuraClinicalImpressionResultFHIR _setCode(final BoundCodeableConceptDt<ObservationCodeValueSet> theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Creates and stores an empty reference on first read, so getPatientReference and
     * setPatientReference never see null here.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraClinicalImpressionResultFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Returns the live list, created empty if missing, so adding to it changes the resource.
     */
    public List<ResourceReferenceDt> _getPerformer() {
        if (ourPerformer == null) {
            ourPerformer = new ArrayList<>();
        }
        return ourPerformer;
    }

    /**
     * Stores the caller's list as given; a null argument clears the field, and the next
     * _getPerformer call replaces it with a new empty list.
     */
    public CuraClinicalImpressionResultFHIR _setPerformer(final List<ResourceReferenceDt> theValue) {
        ourPerformer = theValue;
        return this;
    }

    /**
     * Returns the live list, created on first read; the child declaration allows two entries at
     * most, which this method does not check.
     */
    public List<_Component> _getComponent() {
        if (ourComponent == null) {
            ourComponent = new ArrayList<>();
        }
        return ourComponent;
    }

    public CuraClinicalImpressionResultFHIR _setComponent(final List<_Component> theValue) {
        ourComponent = theValue;
        return this;
    }

    /**
     * Replaces the fields from a parsed map keyed by child name, in a fixed order: id, contained
     * resources, status, code, subject, performers, components, then unknown extensions.
     * Single-valued fields accept either a value or a list; a list is size-checked and its first
     * element used, so ["final"] and "final" give the same status.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // Get the id
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are set before any reference is read, so the resource already holds
        // them when it is passed as the parent to the calls below.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        final Object extensionObject = valueMap.get("extension");
        // The size check on the raw entry runs before the read below, which takes index 0 of a
        // list without checking its length.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        final Object ourStatusObject = valueMap.get(FIELD_STATUS);
        // Converts through the status binder, so the stored code is bound to ObservationStatusEnum
        // like the one _getStatus creates.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(ourStatusObject instanceof List ? ((List<Object>) ourStatusObject).get(0) : ourStatusObject, ObservationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        final Object ourCodeObject = valueMap.get(FIELD_CODE);
        // Converts through the binder of ObservationCodeValueSet, giving the same bound type
        // _getCode creates.
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(ourCodeObject instanceof List ? ((List<Object>) ourCodeObject).get(0) : ourCodeObject, ObservationCodeValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        final Object ourSubjectObject = valueMap.get(FIELD_SUBJECT);
        // The whole map and this resource are passed along with the raw subject, so the conversion
        // has the surrounding data and the owning resource at hand.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, ourSubjectObject instanceof List ? ((List<Object>) ourSubjectObject).get(0) : ourSubjectObject, ResourceReferenceDt.class, this);
        // Performers and components are read as whole lists, with no size check here; the
        // component conversion targets _Component, whose own setValuesFromMap receives this
        // resource as parent.
        ourPerformer = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_PERFORMER), ResourceReferenceDt.class, this);
        ourComponent = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_COMPONENT), _Component.class, this);
        // Runs last, with an empty list of known extensions and this resource passed as both
        // element and parent.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so a resource with no subject gets an empty one and returns
        // its reference instead of failing on null.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(final IdDt id) {
        // Also creates the subject first if it is missing, then overwrites only its reference
        // part.
        _getSubject().setReference(id);
    }

    /**
     * Returns the strings to index for one search name, or an empty list for any name not handled.
     * Token fields give one "system|code" entry per coding, reference fields give the reference
     * value, and the component names collect each component's own result.
     */
    public List<String> getFieldValuesForSearchParam(final String searchField) {
        final List<String> list = new ArrayList<>();
        switch (searchField) {
            case "_id":
                // The id is read only when it is not empty, so a resource without an id yields
                // nothing for _id.
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    // A status created lazily but never set has a null value here, which the
                    // removal at the end drops.
                    list.add(ourStatus.getValue());
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    ourCode.getCoding().forEach((coding) -> {
                        // Example: a coding with system s and code A gives "s|A"; a coding with
                        // code A and no system also gives "|A", the token form for an empty
                        // system.
                        list.add(coding.getSystem() + "|" + coding.getCode());
                        if (coding.getSystem() == null) {
                            list.add("|" + coding.getCode());
                        }
                    });
                }
                break;
            case FIELD_SUBJECT:
            // Both search names are served by the subject reference, so subject and patient find
            // the same values.
            case "patient":
                if (ourSubject != null) {
                    list.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_PERFORMER:
                if (ourPerformer != null) {
                    ourPerformer.forEach(consumer -> {
                        // One entry per performer reference, in list order; duplicates are kept.
                        list.add(consumer.getReference().getValue());
                    });
                }
                break;
            case "component.code":
            case "component.value":
                if (ourComponent != null) {
                    ourComponent.forEach(component -> {
                        // Passes the same search name on, so each component answers with its own
                        // code or value strings.
                        list.addAll(component.getFieldValuesForSearchParam(searchField));
                    });
                }
            default:
                break;
        }
        // Removes every null, literal "null" text and empty string, such as from a status or
        // reference whose value was never set; the remaining entries keep their order, duplicates
        // included.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    // Give unsupported access to any others
    // ###############################
    @Deprecated
    @Override
    public IDatatype getEffective() {
        // Each inherited accessor in this block throws at once, so code using the plain
        // Observation API fails instead of reaching data outside the fields this class declares;
        // callers use the underscore accessors.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // The code lives in ourCode and is reached through _getCode, while the search method reads
        // the field directly.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getInterpretation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getMethod() {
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
    public ResourceReferenceDt addPerformer() {
        // Performers are added through the list returned by _getPerformer.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // getPatientReference uses _getSubject, not this method.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addComponent(final Component theValue) {
        // Components must be _Component instances added through _getComponent, not the parent's
        // Component type.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addReferenceRange(final ReferenceRange theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addRelated(final Related theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setBodySite(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCategory(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCode(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(final StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(final String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComponent(final List<Component> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDataAbsentReason(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDevice(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEffective(final IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEncounter(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIdentifier(final List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setInterpretation(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(final InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(final Date theDate, final TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssuedWithMillisPrecision(final Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setMethod(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setPerformer(final List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setReferenceRange(final List<ReferenceRange> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setRelated(final List<Related> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSpecimen(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setStatus(final ObservationStatusEnum theValue) {
        // Status is set through _setStatus or by changing the bound code returned by _getStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setStatus(final BoundCodeDt<ObservationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSubject(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setValue(final IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Component addComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt<ObservationStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        // The status text is reached as _getStatus().getValue(), the same value the status search
        // reads.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<Component> getComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<ResourceReferenceDt> getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<ReferenceRange> getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<Related> getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    // ###############################

    @Override
    public CuraClinicalImpressionResult wrap() {
        // Hands this resource itself to a new CuraClinicalImpressionResult wrapper.
        return new CuraClinicalImpressionResult(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A resource with an empty id equals only itself, even if another one has the same
        // content; otherwise two objects of exactly this class are equal when their ids match,
        // whatever their other fields hold.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        final CuraClinicalImpressionResultFHIR other = (CuraClinicalImpressionResultFHIR) o;
        return Objects.equals(getId(), other.getId());
    }

    @Override
    public int hashCode() {
        // Uses only the id, in line with equals, so an id changed after the object is placed in a
        // hash-based collection changes its hash.
        return Objects.hashCode(getId());
    }

    /**
     * One component of the result: a required code plus an optional value that is either a string
     * or a codeable concept, parsed from its own map and searched by component.code and
     * component.value.
     */
    @Block()
    public static class _Component extends Observation.Component implements CuraFhirDataType {

        /**
         * Child names; FIELD_VALUE is also one of the map keys tried when the value is parsed.
         */
        public static final String FIELD_CODE = "code";
        public static final String FIELD_VALUE = "value";

        @Description(value = "Describes what was observed. Sometimes this is called the observation \"code\"", shortDefinition = "what")
        @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = -2, min = 1, max = 1, summary = true)
        protected CodeableConceptDt ourCode;
        /**
         * The value may be a StringDt or a CodeableConceptDt, the two types the component.value
         * search handles.
         */
        @Description(value = "The information determined as a result of making the observation, if the information has a simple value", shortDefinition = "")
        @Child(name = FIELD_VALUE, order = -2, min = 0, max = 1, type = {StringDt.class, CodeableConceptDt.class}, summary = true)
        protected IDatatype ourValue;
        // Not used
        @Deprecated
        @Child(name = "dataAbsentReason", order = -2, min = 0, max = 0)
        protected IElement ourDataAbsentReason;
        // Not used
        @Deprecated
        @Child(name = "referenceRange", order = -2, min = 0, max = 0)
        protected IElement ourReferenceRange;

        @Override
        public boolean isEmpty() {
            // Same rule as the outer isEmpty, applied to the two fields of this block.
            return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourValue);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourCode, ourValue);
        }

        /**
         * Creates an unbound CodeableConceptDt on first read, unlike the outer code, which is
         * bound to a value set.
         */
        public CodeableConceptDt _getCode() {
            if (ourCode == null) {
                ourCode = new CodeableConceptDt();
            }
            return ourCode;
        }

        public _Component _setCode(final CodeableConceptDt theValue) {
            ourCode = theValue;
            return this;
        }

        /**
         * No lazy creation here: the value stays null until set, because its type is not fixed in
         * advance.
         */
        public IDatatype _getValue() {
            return ourValue;
        }

        /**
         * Accepts any IDatatype, but only StringDt and CodeableConceptDt values produce entries in
         * the component.value search.
         */
        public _Component _setValue(final IDatatype theValue) {
            ourValue = theValue;
            return this;
        }

        /**
         * Fills this component from its own map, passing the resource being parsed as parent to
         * every conversion and to the extension handling at the end.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            // Only the id part of the parsed id is kept, as the element-specific id of this block.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            final Object extensionObject = valueMap.get("extension");
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
            final Object ourCodeObject = valueMap.get(FIELD_CODE);
            // As with the outer single-valued fields, a list is size-checked and reduced to its
            // first element.
            this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, ourCodeObject instanceof List ? ((List<Object>) ourCodeObject).get(0) : ourCodeObject, CodeableConceptDt.class, parentResource);
            // The value is tried in four steps, each only while ourValue is still null:
            // valueCodeableConcept, then valueString, then the plain value key as a codeable
            // concept, then as a string; the first step that yields a value wins and the later
            // keys are not used.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueCodeableConcept"), "valueCodeableConcept", 1);
                final Object ourValueObject = valueMap.get("valueCodeableConcept");
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, ourValueObject instanceof List ? ((List<Object>) ourValueObject).get(0) : ourValueObject, CodeableConceptDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueString"), "valueString", 1);
                final Object ourValueObject = valueMap.get("valueString");
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, ourValueObject instanceof List ? ((List<Object>) ourValueObject).get(0) : ourValueObject, StringDt.class, parentResource);
            }

            if (ourValue == null) {
                // The plain value key is read twice, first as a codeable concept; the string
                // attempt below runs only if this read yields null.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                final Object ourValueObject = valueMap.get(FIELD_VALUE);
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, ourValueObject instanceof List ? ((List<Object>) ourValueObject).get(0) : ourValueObject, CodeableConceptDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                final Object ourValueObject = valueMap.get(FIELD_VALUE);
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, ourValueObject instanceof List ? ((List<Object>) ourValueObject).get(0) : ourValueObject, StringDt.class, parentResource);
            }

            // Extensions are handled with the parent resource as owner and an empty list of known
            // extensions.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Gives search strings for component.code and component.value only; any other name gives
         * an empty list.
         */
        public List<String> getFieldValuesForSearchParam(final String searchField) {
            final List<String> list = new ArrayList<>();
            switch (searchField) {
                case "component.code":
                    if (ourCode != null) {
                        ourCode.getCoding().forEach((coding) -> {
                            // Same token form as the outer code search: "s|A" for a coding with
                            // system s and code A, plus "|A" when the system is missing.
                            list.add(coding.getSystem() + "|" + coding.getCode());
                            if (coding.getSystem() == null) {
                                list.add("|" + coding.getCode());
                            }
                        });
                    }
                    break;
                case "component.value":
                    if (ourValue != null) {
                        // A string value is indexed by its plain text. A codeable concept value is
                        // indexed by its codings in the same token form as the code search.
                        if (ourValue instanceof StringDt) {
                            list.add(((StringDt) ourValue).getValue());
                        } else if (ourValue instanceof CodeableConceptDt) {
                            ((CodeableConceptDt) ourValue).getCoding().forEach((coding) -> {
                                list.add(coding.getSystem() + "|" + coding.getCode());
                                if (coding.getSystem() == null) {
                                    list.add("|" + coding.getCode());
                                }
                            });
                        }
                    }
                    break;
                default:
                    break;
            }
            // Drops nulls, literal "null" text and empty strings, such as a string value that
            // holds null.
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        // Give unsupported access to any others
        // ###############################
        @Deprecated
        @Override
        public IDatatype getValue() {
            // The value is read and written through _getValue and _setValue, so the parent's value
            // accessors throw.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getCode() {
            // The code is reached through _getCode.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getDataAbsentReason() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Component addReferenceRange(final ReferenceRange theValue) {
            // Reference ranges are closed in this block by a zero-max child, and these accessors
            // throw to match.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Component setCode(final CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Component setDataAbsentReason(final CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Component setReferenceRange(final List<ReferenceRange> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Component setValue(final IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ReferenceRange addReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ReferenceRange getReferenceRangeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List<ReferenceRange> getReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        // ###############################

    }
}
