/*
 * Models an early identification as a restricted Observation resource. Its own fields replace the
 * inherited ones: status, code, subject, effective time, comments and a list of coded components.
 * Data enters through setValuesFromMap, which reads each field from a map keyed by field name and
 * takes the first entry when a value arrives as a list. It fills the nested _Component blocks the
 * same way, from their own maps and extension entries. Reads go through the underscore accessors,
 * which create empty values on first use, while the inherited Observation accessors are overridden
 * to throw UnsupportedOperationException. getFieldValuesForSearchParam turns fields into search
 * strings, and equality and hashing rest only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * An Observation resource holding an early identification for a patient
 */
@ResourceDef(name = CuraEarlyIdentificationFHIR.FHIR_NAME, id = CuraEarlyIdentificationFHIR.FHIR_ID, profile = CuraEarlyIdentificationFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "An object holding an early identification for the patient")
public class CuraEarlyIdentificationFHIR extends Observation implements CuraFhirResource, PatientAware
{

    public static final String FHIR_NAME = "Observation";

    public static final String FHIR_ID = "CuraEarlyIdentification";

    /**
     * Profile URL made of a fixed base and FHIR_ID; it is a compile-time constant, so it can be
     * used inside the annotation.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Map key and search-parameter name for the observation code; the component search keys are
     * built as FIELD_COMPONENT, a dot and a component field name.
     */
    public static final String FIELD_CODE = "code";

    public static final String FIELD_SUBJECT = "subject";

    public static final String FIELD_EFFECTIVE = "effective";

    /**
     * Map key and search-parameter name for the free-text comments.
     */
    public static final String FIELD_COMMENTS = "comments";

    /**
     * Map key for the component list and the prefix of the component search keys, such as
     * component.code.
     */
    public static final String FIELD_COMPONENT = "component";

    public static final String FIELD_STATUS = "status";


    /* Ensure the bodySite field cannot be set */
    @Deprecated
    @Child(name = "bodySite", min = 0, max = 0, order = -2)
    protected IElement ourBodySite;

    /* Ensure the category field cannot be set */
    @Deprecated
    @Child(name = "category", min = 0, max = 0, order = -2)
    protected IElement ourCategory;

    /**
     * Optional single comment string (min 0, max 1), read from the comments key in
     * setValuesFromMap.
     */
    @Description(shortDefinition = "", value = "May include statements about significant, unexpected or unreliable values, or information about the source of the value where this may be relevant to the interpretation of the result.")
    @Child(name = "comments", type = StringDt.class, order = -2, min = 0, max = 1)
    protected StringDt ourComments;

    /**
     * Required list of components (min 1, unbounded); it stays null until _getComponent,
     * _setComponent or setValuesFromMap assigns it.
     */
    @Description(shortDefinition = "", value = "Some observations have multiple component observations.  These component observations are expressed as separate code value pairs that share the same attributes.  Examples include systolic and diastolic component observations for blood pressure measurement and multiple component observations for genetics observations.")
    @Child(name = "component", type = _Component.class, order = -2, min = 1, max = Child.MAX_UNLIMITED, summary = true)
    protected List<_Component> ourComponent;

    /* Ensure the dataAbsentReason field cannot be set */
    @Deprecated
    @Child(name = "dataAbsentReason", min = 0, max = 0, order = -2)
    protected IElement ourDataAbsentReason;

    /* Ensure the device field cannot be set */
    @Deprecated
    @Child(name = "device", min = 0, max = 0, order = -2)
    protected IElement ourDevice;

    /**
     * Required single date-time of the identification; setValuesFromMap fills it from
     * effectiveDateTime first, then from effective.
     */
    @Description(shortDefinition = "when.done", value = "The time at which the Early Identification has been executed.")
    @Child(name = "effective", type = DateTimeDt.class, order = -2, min = 1, max = 1, summary = true)
    protected DateTimeDt ourEffective;

    /* Ensure the encounter field cannot be set */
    @Deprecated
    @Child(name = "encounter", min = 0, max = 0, order = -2)
    protected IElement ourEncounter;

    /* Ensure the identifier field cannot be set */
    @Deprecated
    @Child(name = "identifier", min = 0, max = 0, order = -2)
    protected IElement ourIdentifier;

    /* Ensure the interpretation field cannot be set */
    @Deprecated
    @Child(name = "interpretation", min = 0, max = 0, order = -2)
    protected IElement ourInterpretation;

    /* Ensure the issued field cannot be set */
    @Deprecated
    @Child(name = "issued", min = 0, max = 0, order = -2)
    protected IElement ourIssued;

    /* Ensure the method field cannot be set */
    @Deprecated
    @Child(name = "method", min = 0, max = 0, order = -2)
    protected IElement ourMethod;

    /* Ensure the performer field cannot be set */
    @Deprecated
    @Child(name = "performer", min = 0, max = 0, order = -2)
    protected IElement ourPerformer;

    /* Ensure the referenceRange field cannot be set */
    @Deprecated
    @Child(name = "referenceRange", min = 0, max = 0, order = -2)
    protected IElement ourReferenceRange;

    /* Ensure the related field cannot be set */
    @Deprecated
    @Child(name = "related", min = 0, max = 0, order = -2)
    protected IElement ourRelated;

    /* Ensure the specimen field cannot be set */
    @Deprecated
    @Child(name = "specimen", min = 0, max = 0, order = -2)
    protected IElement ourSpecimen;

    /**
     * Declared with element type CodeDt but held as a BoundCodeDt tied to the
     * ObservationStatusEnum binder, and flagged as a modifier element.
     */
    @Description(shortDefinition = FIELD_STATUS, value = "The status of the result value")
    @Child(name = FIELD_STATUS, type = CodeDt.class, order = -2, min = 1, max = 1, summary = true, modifier = true)
    protected BoundCodeDt<ObservationStatusEnum> ourStatus;

    /**
     * Reference to the subject, with CuraCitizenFHIR given as the referenced type;
     * getPatientReference and setPatientReference both work through this reference.
     */
    @Description(shortDefinition = "who.focus", value = "The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for example a relative or EMT), or any observation made about the subject.")
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = -2, min = 1, max = 1, summary = true)
    protected ResourceReferenceDt ourSubject;

    /* ensure the value field cannot be set */
    @Deprecated
    @Child(name = "value", min = 0, max = 0, order = -2)
    protected IElement ourValue;


    /**
     * Starts out bound to EARLY_IDENTIFICATION, but setValuesFromMap assigns whatever code the map
     * supplies, so the preset value holds only for objects not filled from a map.
     */
    @Description(shortDefinition = "what", value = "Describes what was observed. Sometimes this is called the observation \"name\". For early identification this is fixed at ObservationCodeValueSet.EARLY_IDENTIFICATION.")
    @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = -2, min = 1, max = 1, summary = true)
    protected BoundCodeableConceptDt<ObservationCodeValueSet> ourCode = new BoundCodeableConceptDt<ObservationCodeValueSet>(
            ObservationCodeValueSet.VALUESET_BINDER, ObservationCodeValueSet.EARLY_IDENTIFICATION);

    /**
     * Empty only when the inherited elements and all six fields declared in this class are empty;
     * the superclass check does not look at these fields, because they are separate from
     * Observation's own.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourCode, ourSubject, ourEffective, ourComments, ourComponent);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated children only from the six fields declared here, so anything held in
        // the inherited Observation fields is not visited.
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourCode, ourSubject, ourEffective, ourComments, ourComponent);
    }

    /**
     * Creates an unset status bound to ObservationStatusEnum on first call, so the result is never
     * null and can be changed in place.
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Stores the given value as is, null included; a later _getStatus call then creates a fresh
     * empty one. Returns this for chaining.
     */
    public CuraEarlyIdentificationFHIR _setStatus(BoundCodeDt<ObservationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * ourCode starts with a preset value, so this branch runs only after it was set to null, for
     * example by setValuesFromMap; the new code is bound to the value set but holds no value.
     */
    public BoundCodeableConceptDt<ObservationCodeValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<ObservationCodeValueSet>(ObservationCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Creates an empty reference on first call; getPatientReference and setPatientReference rely
     * on this, so they never meet a null subject.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Replaces the subject reference, null included; returns this for chaining.
     */
    public CuraEarlyIdentificationFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Creates an empty date-time on first call, so callers can set its value directly on the
     * returned object.
     */
    public DateTimeDt _getEffective() {
        if (ourEffective == null) {
            ourEffective = new DateTimeDt();
        }
        return ourEffective;
    }

    /**
     * Replaces the effective time; after a null value, the next _getEffective call creates an
     * empty one.
     */
    public CuraEarlyIdentificationFHIR _setEffective(DateTimeDt theValue) {
        ourEffective = theValue;
        return this;
    }

    /**
     * Creates an empty string element on first call.
     */
    public StringDt _getComments() {
        if (ourComments == null) {
            ourComments = new StringDt();
        }
        return ourComments;
    }

    public CuraEarlyIdentificationFHIR _setComments(StringDt theValue) {
        ourComments = theValue;
        return this;
    }

    /**
     * Creates and keeps a new ArrayList on first call, so items added to the returned list become
     * part of this resource.
     */
    public List<_Component> _getComponent() {
        if (ourComponent == null) {
            ourComponent = new ArrayList<>();
        }
        return ourComponent;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in this
     * resource.
     */
    public CuraEarlyIdentificationFHIR _setComponent(List<_Component> theValue) {
        ourComponent = theValue;
        return this;
    }

    /**
     * Sets values on the object based on an object map.
     *
     * @param valueMap map of values to set in object
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // The id is taken from the map through ValueFromObjectUtil, then the contained resources
        // are read from the contained key.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        valueMap.get("extension");

        /* Set Status */
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status may arrive as a single value or as a list. After the size check with a limit of
        // one, the first element of a list is taken; any other value is used directly. An empty
        // list makes get(0) throw IndexOutOfBoundsException.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_STATUS) instanceof List)
                                                                      ? ((List<Object>) valueMap.get(FIELD_STATUS)).get(0)
                                                                      : valueMap.get(FIELD_STATUS), ObservationStatusEnum.VALUESET_BINDER);

        /* Set Code */
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Same single-or-list handling as for status, converted into a code bound to
        // ObservationCodeValueSet; this assignment overwrites the preset EARLY_IDENTIFICATION
        // code.
        ourCode = ValueFromObjectUtil
                .getValueFromObjectInBoundCodeableConcept((valueMap.get(FIELD_CODE) instanceof List)
                                                          ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0)
                                                          : valueMap.get(FIELD_CODE), ObservationCodeValueSet.VALUESET_BINDER);

        /* Set Subject */
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // The subject is converted into a ResourceReferenceDt, with the whole map and this
        // resource passed along as the parent.
        ourSubject = ValueFromObjectUtil
                .getValueFromObject(valueMap, (valueMap.get(FIELD_SUBJECT) instanceof List)
                                              ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0)
                                              : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        /* Set effective - possible field names are effectiveDateTime and effective */
        if (ourEffective == null) {
            // Runs only while no effective time is held. effectiveDateTime is tried first, and a
            // value found here means the effective key below is never read.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("effectiveDateTime"), "effectiveDateTime", 1);
            ourEffective = ValueFromObjectUtil
                    .getValueFromObject(valueMap, (valueMap.get("effectiveDateTime") instanceof List)
                                                  ? ((List<Object>) valueMap.get("effectiveDateTime")).get(0)
                                                  : valueMap.get("effectiveDateTime"), DateTimeDt.class, this);
        }

        // Fallback to the plain effective key, reached only when effectiveDateTime produced no
        // value; when both keys are present, effectiveDateTime wins.
        if (ourEffective == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("effective"), "effective", 1);
            ourEffective = ValueFromObjectUtil
                    .getValueFromObject(valueMap, (valueMap.get("effective") instanceof List)
                                                  ? ((List<Object>) valueMap.get("effective")).get(0)
                                                  : valueMap.get("effective"), DateTimeDt.class, this);
        }

        /* Set comments */
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_COMMENTS), FIELD_COMMENTS, 1);
        // Comments follow the same single-or-list pattern, limited to one entry.
        ourComments = ValueFromObjectUtil
                .getValueFromObject(valueMap, (valueMap.get(FIELD_COMMENTS) instanceof List)
                                              ? ((List<Object>) valueMap.get(FIELD_COMMENTS)).get(0)
                                              : valueMap.get(FIELD_COMMENTS), StringDt.class, this);

        /* Set Components */
        ourComponent = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_COMPONENT), _Component.class, this);

        // Called last, after every field is read, with an empty list of handled URLs, because this
        // resource reads no extensions of its own; components handle theirs in
        // _Component.setValuesFromMap.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.<String>emptyList(), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so reading the reference on a resource without a subject
        // creates an empty one instead of failing on null.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing subject reference, creating one first if needed, rather than
        // replacing the reference object.
        _getSubject().setReference(id);
    }

    /**
     * Maps a search-parameter name to the string values this resource holds for it. An unknown
     * name, or a name whose field is null, gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> valueList = new ArrayList<>();
        switch (searchParam) {
            // patient and subject are aliases; both read the subject reference value, which is
            // null for an empty reference and is then removed by the filter at the end.
            case "patient":
            case "subject":
                if (ourSubject != null) {
                    valueList.add(ourSubject.getReference().getValue());
                }
                break;

            case "effective":
                // Adds the date-time in its string form.
                if (ourEffective != null) {
                    valueList.add(ourEffective.getValueAsString());
                }
                break;

            case "status":
                // Adds the raw status code; a BoundCodeDt created by _getStatus but never set
                // gives null, which the final filter removes.
                if (ourStatus != null) {
                    valueList.add(ourStatus.getValue());
                }
                break;

            case "_id":
                // The id is checked for emptiness before reading, so a resource without an id adds
                // nothing.
                if (!getId().isEmpty()) {
                    valueList.add(getId().getValue());
                }
                break;

            case "comments":
                if (ourComments != null) {
                    // Uses the toString of the StringDt rather than getValue.
                    valueList.add(ourComments.toString());
                }
                break;

            case "code":
                if (ourCode != null) {
                    // Adds one entry per coding as system|code: system S with code C gives S|C.
                    // With no system, string concatenation gives null|C, and a second entry |C is
                    // added, so a system-less form is also present.
                    for (CodingDt codingDt : ourCode.getCoding()) {
                        final String systemUri = codingDt.getSystem();
                        valueList.add(systemUri + "|" + codingDt.getCode());
                        if (systemUri == null) {
                            valueList.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;

            // The "component." keys are passed on unchanged to every component, which matches them
            // in its own switch. The values of all components are merged into one list.
            case FIELD_COMPONENT + "." + _Component.FIELD_CATEGORYCODING:
            case FIELD_COMPONENT + "." + _Component.FIELD_SUBCATEGORYCODING:
            case FIELD_COMPONENT + "." + FIELD_CODE:
                // The component list is null when it was never set, and then nothing is added.
                if (ourComponent != null) {
                    for (_Component component : ourComponent) {
                        valueList.addAll(component.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;

            default:
                break;
        }
        // removeAll drops every occurrence of null, the literal string null and the empty string.
        // Entries such as null|C stay, because they are not equal to any of the three.
        valueList.removeAll(Arrays.asList(null, "null", ""));
        return valueList;
    }

    @Override
    @Deprecated
    public IDatatype getEffective() {
        // Effective time lives in ourEffective, reached through _getEffective. This override and
        // the ones after it throw UnsupportedOperationException rather than return inherited
        // Observation state.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getValue() {
        // The value element has max 0 here, so there is no replacement accessor.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /* ensure overriding deprecated methods */
    @Override
    @Deprecated
    public CodeableConceptDt getBodySite() {
        // Body site and category both have max 0 here, so neither has a replacement accessor.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Read the code through _getCode, which returns the bound code held in ourCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getInterpretation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMethod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // Identifiers have max 0 here, so every identifier method throws without a replacement.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addPerformer() {
        // Performer, device, encounter and specimen all have max 0 here.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Use _getSubject or getPatientReference for the subject.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addComponent(Component component) {
        // Components must be _Component instances added through _getComponent, not inherited
        // Observation.Component objects.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addIdentifier(IdentifierDt identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addReferenceRange(ReferenceRange referenceRange) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addRelated(Related related) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setBodySite(CodeableConceptDt bodySite) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setCategory(CodeableConceptDt category) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setCode(CodeableConceptDt code) {
        // Set the code by changing the object returned by _getCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setComments(StringDt theString) {
        // Use _setComments or _getComments; both setComments overloads throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setComments(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setComponent(List<Component> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setDataAbsentReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setDevice(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setEffective(IDatatype theValue) {

        // Use _setEffective, which takes a DateTimeDt; the inherited setter accepts any IDatatype.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setInterpretation(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setIssued(InstantDt theValue) {
        // Issued has max 0 here, so all three issued setters throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setIssued(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setIssuedWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setMethod(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setPerformer(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setReferenceRange(List<ReferenceRange> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setRelated(List<Related> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setSpecimen(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setStatus(ObservationStatusEnum theValue) {
        // Both setStatus overloads throw; use _setStatus, or change the value returned by
        // _getStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setStatus(BoundCodeDt<ObservationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setValue(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Component addComponent() {
        // Use _getComponent().add with a _Component.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        // Use _getStatus for the bound status element.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getComments() {
        // The comment text is held in _getComments as a StringDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Component> getComponent() {
        // The working list is _getComponent, typed as a List of _Component.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ReferenceRange> getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Related> getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wrap method, should wrap the data in a wrapper
     *
     * @return the wrapped object
     */
    @Override
    public CuraEarlyIdentification wrap() {
        // Creates a new CuraEarlyIdentification from this resource on each call.
        return new CuraEarlyIdentification(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An object with an empty id equals only itself, and objects of a subclass never equal
        // this class, because getClass must match exactly.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) {
            return false;
        }

        CuraEarlyIdentificationFHIR fhir = (CuraEarlyIdentificationFHIR) o;
        // Two resources with the same id are equal, whatever their other fields hold.
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, consistent with equals, which also compares only the id.
        return Objects.hashCode(getId());
    }

    /**
     * One coded component of the identification: a required code plus category and subcategory
     * codings carried as extensions, filled from a map and queried through search keys passed down
     * from the parent resource.
     */
    @Block
    public static class _Component extends ca.uhn.fhir.model.dstu2.resource.Observation.Component implements CuraFhirDataType {

        /**
         * Same value as the outer FIELD_CODE; inside this class, the name refers to this constant.
         */
        public static final String FIELD_CODE = "code";

        /**
         * Child name and search-key suffix for the top-level coding, and the last part of
         * EXTURL_CATEGORYCODING.
         */
        public static final String FIELD_CATEGORYCODING = "categoryCoding";

        public static final String FIELD_SUBCATEGORYCODING = "subCategoryCoding";

        /**
         * Extension URL built from a fixed base, Component/ and the field name; setValuesFromMap
         * looks the coding up under this URL in the extension map.
         */
        public static final String EXTURL_SUBCATEGORYCODING = "http://curafhir.dk/x/" + "Component/" + FIELD_SUBCATEGORYCODING;

        public static final String EXTURL_CATEGORYCODING = "http://curafhir.dk/x/" + "Component/" + FIELD_CATEGORYCODING;

        /**
         * Optional subcategory coding, stored as an extension.
         */
        @Extension(url = EXTURL_SUBCATEGORYCODING, definedLocally = false, isModifier = false)
        @Child(name = FIELD_SUBCATEGORYCODING, type = CodingDt.class)
        @Description(value = "Contains the mid level code in the hierarchy of the selected word")
        protected CodingDt ourSubCategoryCoding;

        /**
         * Required single category coding (min 1, max 1), stored as an extension.
         */
        @Extension(url = EXTURL_CATEGORYCODING, definedLocally = false, isModifier = false)
        @Child(name = FIELD_CATEGORYCODING, type = CodingDt.class, min = 1, max = 1)
        @Description(value = "Contains the top level code in the hierarchy of the selected word")
        protected CodingDt ourCategoryCoding;

        /**
         * Required single code holding the selected word.
         */
        @Description(shortDefinition = "what", value = "Contains the selected word")
        @Child(name = FIELD_CODE, order = -2, type = CodeableConceptDt.class, min = 1, max = 1, summary = true)
        protected CodeableConceptDt ourCode;

        /* Ensure the dataAbsentReason field cannot be set */
        @Deprecated
        @Child(name = "dataAbsentReason", min = 0, max = 0, order = -2)
        protected IElement ourDataAbsentReason;

        /* Ensure the referenceRange field cannot be set */
        @Deprecated
        @Child(name = "referenceRange", min = 0, max = 0, order = -2)
        protected IElement ourReferenceRange;

        /* Ensure the value field cannot be set */
        @Deprecated
        @Child(name = "value", min = 0, max = 0, order = -2)
        protected IElement ourValue;

        @Override
        public boolean isEmpty() {
            // Empty only when the inherited Component elements and all three fields declared here
            // are empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourSubCategoryCoding, ourCategoryCoding, ourCode);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourSubCategoryCoding, ourCategoryCoding, ourCode);
        }

        /**
         * Lazy getters create an empty coding on first call, so callers can set system and code in
         * place.
         */
        public CodingDt _getSubCategoryCoding() {
            if (ourSubCategoryCoding == null) {
                ourSubCategoryCoding = new CodingDt();
            }
            return ourSubCategoryCoding;
        }

        public _Component _setSubCategoryCoding(CodingDt theValue) {
            ourSubCategoryCoding = theValue;
            return this;
        }

        public CodingDt _getCategoryCoding() {
            if (ourCategoryCoding == null) {
                ourCategoryCoding = new CodingDt();
            }
            return ourCategoryCoding;
        }

        public _Component _setCategoryCoding(CodingDt theValue) {
            ourCategoryCoding = theValue;
            return this;
        }

        public CodeableConceptDt _getCode() {
            if (ourCode == null) {
                ourCode = new CodeableConceptDt();
            }
            return ourCode;
        }

        public _Component _setCode(CodeableConceptDt theValue) {
            ourCode = theValue;
            return this;
        }

        /**
         * Sets values on the object based on an object map.
         *
         * @param valueMap map of values to set in object
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the id read from the map becomes the element id.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Checked once and used to guard every cast of the extension entry to MultiValuedMap;
            // without it, a missing extension map would make the get calls fail with
            // NullPointerException.
            final boolean hasExtension = valueMap.get("extension") != null;

            // The size check receives the collection under the subcategory URL, or null when there
            // is no extension map, with a limit of one.
            ValueFromObjectUtil.validateMaxSizeOfList(
                    hasExtension ? ((MultiValuedMap<String, Object>) valueMap
                            .get("extension")).get(EXTURL_SUBCATEGORYCODING) : null,
                    EXTURL_SUBCATEGORYCODING, 1);

            // When the URL key exists, the first item of its collection is taken; otherwise null
            // is passed as the value. The containsKey test keeps iterator().next() from running on
            // an empty collection.
            ourSubCategoryCoding = ValueFromObjectUtil
                    .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap
                            .get("extension")).containsKey(EXTURL_SUBCATEGORYCODING)
                                                  ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap
                                                            .get("extension"))
                            .get(EXTURL_SUBCATEGORYCODING)).iterator().next() : null, CodingDt.class, parentResource);

            // Same steps as for the subcategory coding, applied to the category URL.
            ValueFromObjectUtil.validateMaxSizeOfList(
                    hasExtension ? ((MultiValuedMap<String, Object>) valueMap
                            .get("extension")).get(EXTURL_CATEGORYCODING) : null,
                    EXTURL_CATEGORYCODING, 1);

            ourCategoryCoding = ValueFromObjectUtil
                    .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap
                            .get("extension")).containsKey(EXTURL_CATEGORYCODING)
                                                  ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap
                                                            .get("extension"))
                            .get(EXTURL_CATEGORYCODING)).iterator().next() : null, CodingDt.class, parentResource);

            /* Set Code */
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
            // The code uses the plain map key with the parent's single-or-list handling, and the
            // parent resource is passed on rather than this component.
            ourCode = ValueFromObjectUtil
                    .getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List)
                                                  ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0)
                                                  : valueMap.get(FIELD_CODE), CodeableConceptDt.class, parentResource);

            // The two URLs consumed above are listed as handled, unlike the empty list passed by
            // the parent resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_SUBCATEGORYCODING, EXTURL_CATEGORYCODING), valueMap);
        }

        /**
         * Expects the full keys the parent passes down, such as component.categoryCoding, not the
         * bare field names; any other key gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> valueList = new ArrayList<>();
            switch (searchParam) {
                case FIELD_COMPONENT + "." + FIELD_SUBCATEGORYCODING:
                    if (ourSubCategoryCoding != null) {
                        final String systemUri = ourSubCategoryCoding.getSystem();
                        // Adds one system|code entry; with a null system this is null|C, plus a
                        // second entry |C.
                        valueList.add(systemUri + "|" + ourSubCategoryCoding.getCode());
                        if (systemUri == null) {
                            valueList.add("|" + ourSubCategoryCoding.getCode());
                        }
                    }
                    break;
                case FIELD_COMPONENT + "." + FIELD_CATEGORYCODING:
                    if (ourCategoryCoding != null) {
                        final String systemUri = ourCategoryCoding.getSystem();
                        // Same format as the subcategory entry, for the category coding.
                        valueList.add(systemUri + "|" + ourCategoryCoding.getCode());
                        if (systemUri == null) {
                            valueList.add("|" + ourCategoryCoding.getCode());
                        }
                    }
                    break;
                case FIELD_COMPONENT + "." + FIELD_CODE:
                    if (ourCode != null) {
                        // Adds one or two entries per coding of the code, in the same system|code
                        // format.
                        for (CodingDt codingDt : ourCode.getCoding()) {
                            final String systemUri = codingDt.getSystem();
                            valueList.add(systemUri + "|" + codingDt.getCode());
                            if (systemUri == null) {
                                valueList.add("|" + codingDt.getCode());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Drops null, the string null and empty strings before the parent merges this list
            // into its own.
            valueList.removeAll(Arrays.asList(null, "null", ""));
            return valueList;
        }

        @Override
        @Deprecated
        public IDatatype getValue() {
            // Value has max 0 in this profile, so the override only throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getCode() {
            // Read the code through _getCode, which returns ourCode.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getDataAbsentReason() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Component addReferenceRange(ReferenceRange referenceRange) {
            // Reference ranges have max 0 here, so every reference-range method throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Component setCode(CodeableConceptDt theValue) {
            // Use _setCode, or change the object returned by _getCode.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Component setDataAbsentReason(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Component setReferenceRange(List<ReferenceRange> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Component setValue(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ReferenceRange addReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ReferenceRange getReferenceRangeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<ReferenceRange> getReferenceRange() {
            // Like the other overrides in this block, throws UnsupportedOperationException instead
            // of returning inherited data.
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
