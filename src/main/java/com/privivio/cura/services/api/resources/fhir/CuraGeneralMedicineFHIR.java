/*
 * Defines a general-medicine profile of the HAPI FHIR DSTU2 Observation resource that carries a
 * status, a code, a required subject and up to two components, each holding a code and a string
 * value. Inherited Observation children outside that set are redeclared as placeholders that allow
 * zero occurrences, and inherited accessors are overridden to throw, so callers use the underscore
 * accessors instead. Data enters through setValuesFromMap, which reads the top-level fields from a
 * parsed key/value map and hands component entries to _Component.setValuesFromMap.
 * getFieldValuesForSearchParam turns fields into strings for search matching, and equality and
 * hashing go by resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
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
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralMedicine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The resource name stays Observation while the id and profile constants mark this class as a
 * distinct profile of it.
 */
@Description(value = "General information related to medicine administration, ordering and delivery of medicine.")
@ResourceDef(id = CuraGeneralMedicineFHIR.FHIR_ID,
        name = CuraGeneralMedicineFHIR.FHIR_NAME,
        profile = CuraGeneralMedicineFHIR.FHIR_PROFILE
)
public class CuraGeneralMedicineFHIR extends Observation implements CuraFhirResource, PatientAware {

    /**
     * FHIR_ID is also the default code given to ourCode below, so a new instance identifies itself
     * through its code.
     */
    public static final String FHIR_ID = "CuraGeneralMedicine";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraGeneralMedicine";
    public static final String FHIR_NAME = "Observation";

    /**
     * These keys are the ones setValuesFromMap looks up in the incoming map, so a rename here
     * changes which input keys are accepted.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_COMPONENT = "component";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each field like this one reuses the name of an inherited Observation child and declares min
     * and max of zero, so the profile admits no value for that element; the same pattern repeats
     * for every Deprecated IElement field below.
     */
    @Child(name = "related", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourRelated;

    @Child(name = "value", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourValue;

    @Child(name = "performer", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourPerformer;

    @Child(name = "encounter", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "effective", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourEffective;

    @Child(name = "issued", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourIssued;

    @Child(name = "dataAbsentReason", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourDataAbsentReason;

    @Child(name = "device", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourDevice;

    @Child(name = "referenceRange", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourReferenceRange;

    @Child(name = "method", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourMethod;

    /**
     * Subject is required exactly once and typed to CuraCitizenFHIR; getPatientReference and the
     * "subject" and "patient" search parameters all read its reference.
     */
    @Child(name = "subject", type = CuraCitizenFHIR.class, order = -2, min = 1, max = 1, summary = true)
    @Description(
            shortDefinition = "who.focus",
            value = "The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for example a relative or EMT), or any observation made about the subject."
    )
    protected ResourceReferenceDt ourSubject;

    @Child(name = "specimen", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourSpecimen;

    @Child(name = "bodySite", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourBodySite;

    @Child(name = "category", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "comments", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourComments;

    @Child(name = "interpretation", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourInterpretation;

    /**
     * Starting from UNKNOWN_STATUS means a new instance already has the required status;
     * setValuesFromMap replaces it with whatever the map supplies.
     */
    @Child(name = "status", type = {
            CodeDt.class}, order = -2, min = 1, max = 1, summary = true, modifier = true)
    @Description(shortDefinition = "status", value = "The status of the result value")
    protected BoundCodeDt<ObservationStatusEnum> ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER,
            ObservationStatusEnum.UNKNOWN_STATUS);

    /**
     * The default coding uses the profile's code system with FHIR_ID as its code, so the required
     * code element is filled before any input is read.
     */
    @Child(name = "code", type = {
            CodeableConceptDt.class}, order = -2, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "what", value = "Describes what was observed. Sometimes this is called the observation \"name\"")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p",
            FHIR_ID);

    /**
     * Only the four profile fields are checked besides the base state; because status and code
     * start with default values, a freshly built instance is not expected to count as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourCode, ourSubject, ourComponent);
    }

    /**
     * Only the four profile fields are reported, so the hidden placeholder children are never
     * returned to callers walking the element tree.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourCode, ourSubject, ourComponent);
    }

    /**
     * Lazy getters such as this one create an empty value when the field is null, so callers can
     * chain on the result; a recreated status has no code, unlike the field's initial default.
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Returns the live reference object, so changes made through it land directly in this
     * resource.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Setters return this for chaining; passing null is allowed, and the next _getSubject call
     * then creates an empty reference.
     */
    public CuraGeneralMedicineFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * The returned list is the stored one, so elements added to it become part of the resource;
     * nothing here enforces the declared maximum of two.
     */
    public List<_Component> _getComponent() {
        if (ourComponent == null) {
            ourComponent = new ArrayList<>();
        }
        return ourComponent;
    }

    public CuraGeneralMedicineFHIR _setComponent(List<_Component> theValue) {
        ourComponent = theValue;
        return this;
    }

    /**
     * Components are optional, with at most two allowed by the declaration; each one is a
     * _Component rather than the inherited Observation.Component.
     */
    @Description(shortDefinition = "", value = "Each component represents information about medicine administration, ordering or "
            + "delivery of medicine. The type of information is identified by the value of \"code\"")
    @Child(name = "component", type = _Component.class, order = -2, min = 0, max = 2,
            summary = true)
    protected List<_Component> ourComponent;

    /**
     * Restricts the Observation component block to a required code and an optional string value;
     * inherited accessors for other kinds of value throw below.
     */
    @Block
    public static class _Component extends Observation.Component implements CuraFhirDataType {

        public static final String FIELD_CODE = "code";
        public static final String FIELD_VALUE = "value";

        /**
         * The code says which kind of information the value holds, and the component search
         * parameter "component.code" reads from it.
         */
        @Child(name = "code", type = CodeableConceptDt.class, order = -2, min = 1, max = 1, summary = true)
        @Description(
                shortDefinition = "what",
                value = "Specifies which type of information is registered in \"value\" (e.g. administration" + " "
                        + "remarks or ordering/delivery remarks)"
        )
        protected CodeableConceptDt ourCode;

        /**
         * Only StringDt is allowed as the value type, which is why the inherited getValue and
         * setValue, typed to any datatype, are blocked.
         */
        @Child(name = "value", type = {
                StringDt.class}, order = -2, min = 0, max = 1, summary = true)
        @Description(
                shortDefinition = "",
                value = "The information about medicine administration, ordering or delivery of medicine"
        )
        protected StringDt ourValue;

        @Child(name = "dataAbsentReason", max = 0, min = 0, order = -2)
        @Deprecated
        protected IElement ourDataAbsentReason;

        @Child(name = "referenceRange", max = 0, min = 0, order = -2)
        @Deprecated
        protected IElement ourReferenceRange;

        @Override
        public boolean isEmpty() {
            // A component counts as empty only when the base block and both code and value are
            // empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourValue);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            // Only code and value are reported, which keeps the hidden dataAbsentReason and
            // referenceRange out of element traversal.
            return ElementUtil.allPopulatedChildElements(theType, ourCode, ourValue);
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

        public StringDt _getValue() {
            if (ourValue == null) {
                ourValue = new StringDt();
            }
            return ourValue;
        }

        public _Component _setValue(StringDt theValue) {
            ourValue = theValue;
            return this;
        }

        /**
         * Reads id, then code, then the value, trying the "valueString" key first and falling back
         * to the "value" key only when nothing was produced; extensions are handled last.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            // Only the id part of the parsed id is kept, stored as this block's element id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // Each single-valued key is first checked against a list size of 1; a list is then
            // unwrapped to its first element and a scalar is passed through unchanged, so {"code":
            // [X]} and {"code": X} both yield X.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
            final Object codeValue = valueMap.get(FIELD_CODE);
            ourCode = ValueFromObjectUtil
                    .getValueFromObject(valueMap, codeValue instanceof List ? ((List<?>) codeValue).get(0) : codeValue,
                            CodeableConceptDt.class, parentResource);
            // The null check makes "valueString" take priority: if it produced a value, any
            // "value" key in the same map is not read.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueString"), "valueString", 1);
                final Object valueString = valueMap.get("valueString");
                ourValue = ValueFromObjectUtil
                        .getValueFromObject(valueMap, valueString instanceof List ? ((List<?>) valueString).get(0) : valueString,
                                StringDt.class, parentResource);
            }
            // Fallback for input that stores the string under the plain "value" key, checked with
            // the same size limit of 1.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                final Object value = valueMap.get(FIELD_VALUE);
                ourValue = ValueFromObjectUtil
                        .getValueFromObject(valueMap, value instanceof List ? ((List<?>) value).get(0) : value,
                                StringDt.class, parentResource);
            }
            // Extension handling runs after all known fields are read, with this component as the
            // element and the owning resource as parent.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Builds the strings matched against a component search parameter; any parameter other
         * than the two handled here returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            final List<String> fieldValues = new ArrayList<>();
            switch (searchParam) {
                case "component.code": {
                    if (ourCode != null) {
                        // Each coding contributes "system|code"; when the system is null it adds
                        // "null|code" and also "|code", so a coding with no system and code X
                        // yields both "null|X" and "|X".
                        for (final CodingDt codingDt : ourCode.getCoding()) {
                            final String system = codingDt.getSystem();
                            fieldValues.add(system + "|" + codingDt.getCode());
                            if (system == null) {
                                fieldValues.add("|" + codingDt.getCode());
                            }
                        }
                    }
                    break;
                }
                case "component.value":
                    if (ourValue != null) {
                        fieldValues.add(ourValue.toString());
                    }
                    break;
            }
            // Removes entries equal to null, "null" or "" exactly; composite strings like "null|X"
            // are kept.
            fieldValues.removeAll(Arrays.asList(null, "null", ""));
            return fieldValues;
        }

        /**
         * The inherited Observation.Component accessors throw, because they would read or write
         * the hidden children or a value of another type; use _getCode, _getValue and their
         * setters instead.
         */
        @Deprecated
        @Override
        public IDatatype getValue() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getCode() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getDataAbsentReason() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component addReferenceRange(final ReferenceRange theReferenceRange) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setCode(final CodeableConceptDt theCode) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setDataAbsentReason(final CodeableConceptDt theDataAbsentReason) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setReferenceRange(final List theReferenceRange) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setValue(final IDatatype theValue) {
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
        public List getReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Populates the resource from a parsed map in a fixed order: id, contained resources, status,
     * code, subject, components, then extensions.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are set before the reads that receive this resource as parent, so
        // they are already in place when those reads run.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        valueMap.get("extension");
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        final Object statusValue = valueMap.get(FIELD_STATUS);
        // Status goes through the bound-code reader with the Observation status binder, after the
        // same list-size check and first-element unwrapping used for the other single-valued keys.
        ourStatus = ValueFromObjectUtil
                .getValueFromObjectInBoundCode(statusValue instanceof List ? ((List<?>) statusValue).get(0) : statusValue,
                        ObservationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        final Object codeValue = valueMap.get(FIELD_CODE);
        ourCode = ValueFromObjectUtil
                .getValueFromObject(valueMap, codeValue instanceof List ? ((List<?>) codeValue).get(0) : codeValue,
                        CodeableConceptDt.class, this);
        // Subject is read as a ResourceReferenceDt with this resource as parent, using the same
        // single-value checks as code.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        final Object subjectValue = valueMap.get(FIELD_SUBJECT);
        ourSubject = ValueFromObjectUtil
                .getValueFromObject(valueMap, subjectValue instanceof List ? ((List<?>) subjectValue).get(0) : subjectValue,
                        ResourceReferenceDt.class, this);
        // Components are read as a list of _Component instances with this resource as parent; the
        // result replaces ourComponent entirely.
        ourComponent = ValueFromObjectUtil.getValueFromObjectInList(valueMap,valueMap.get("component"), _Component.class, this);
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so a missing subject is replaced by an empty reference as a
        // side effect instead of causing a null dereference.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(final IdDt id) {
        // Only the reference inside the subject is changed; a subject that was absent is created
        // empty first.
        _getSubject().setReference(id);
    }

    /**
     * Maps a search parameter name to the field strings it matches; unknown names give an empty
     * list, and both "subject" and "patient" read the subject reference.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> fieldValues = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                if (!getId().isEmpty()) {
                    fieldValues.add(getId().getValue());
                }
                break;
            // Uses the same "system|code" scheme as the component version, including the extra
            // "|code" entry when a coding has no system.
            case "code":
                if (ourCode != null) {
                    for (final CodingDt codingDt : ourCode.getCoding()) {
                        final String system = codingDt.getSystem();
                        fieldValues.add(system + "|" + codingDt.getCode());
                        if (system == null) {
                            fieldValues.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            // Both component parameters are delegated to each component and the results are
            // concatenated in component order.
            case "component.code":
            case "component.value":
                if (ourComponent != null) {
                    for (final _Component comp : ourComponent) {
                        fieldValues.addAll(comp.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            case "status":
                // Emits the raw status code string; a status without a value gives null, which the
                // final removeAll drops.
                if (ourStatus != null) {
                    fieldValues.add(ourStatus.getValue());
                }
                break;
            case "subject":
            case "patient": {
                if (ourSubject != null) {
                    // A subject whose reference has no value gives null here, which is removed by
                    // the filter below.
                    fieldValues.add(ourSubject.getReference().getValue());
                }
                break;
            }
        }
        // Same filter as in the component version: exact null, "null" and "" entries are dropped
        // before returning.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * Every inherited Observation accessor overridden from here on throws, blocking access to
     * hidden children and to fields this class stores in its own typed members.
     */
    @Deprecated
    @Override
    public IDatatype getEffective() {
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

    /**
     * The inherited subject accessors throw; read the subject through _getSubject or
     * getPatientReference instead.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addComponent(Component theComponent) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addReferenceRange(ReferenceRange theReferenceRange) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addRelated(Related theRelated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setBodySite(CodeableConceptDt theBodySite) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(StringDt theComments) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(String theComments) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComponent(List theComponent) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDataAbsentReason(CodeableConceptDt theDataAbsentReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDevice(ResourceReferenceDt theDevice) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEffective(IDatatype theEffective) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setInterpretation(CodeableConceptDt theInterpretation) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(InstantDt theIssued) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssuedWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setMethod(CodeableConceptDt theMethod) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setPerformer(List thePerformer) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setReferenceRange(List theReferenceRange) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setRelated(List theRelated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSpecimen(ResourceReferenceDt theSpecimen) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Status cannot be set through the inherited API; it comes from setValuesFromMap or is changed
     * through the object returned by _getStatus.
     */
    @Deprecated
    @Override
    public Observation setStatus(ObservationStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setValue(IDatatype theValue) {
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
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");    }

    /**
     * The inherited component list is typed to Observation.Component and is blocked; _getComponent
     * returns the list of _Component.
     */
    @Deprecated
    @Override
    public List getComponent() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public List getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public List getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Deprecated
    @Override
    public List getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraGeneralMedicine wrap() {
        return new CuraGeneralMedicine(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Checked after the identity test, so two distinct objects that both lack an id are never
        // equal, even if all their fields match.
        if (getId().isEmpty()) {
            return false;
        }
        final CuraGeneralMedicineFHIR fhirObj = (CuraGeneralMedicineFHIR) o;
        return Objects.equals(getId(), fhirObj.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
