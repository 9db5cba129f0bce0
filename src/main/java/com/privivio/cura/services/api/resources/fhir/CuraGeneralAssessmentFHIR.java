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
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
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
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment;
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
 * Registers this class as an Observation restricted by the CuraGeneralAssessment profile, so the
 * parser picks it by profile rather than by the plain resource name.
 */
@ResourceDef(name = CuraGeneralAssessmentFHIR.FHIR_NAME, profile = CuraGeneralAssessmentFHIR.FHIR_PROFILE, id = CuraGeneralAssessmentFHIR.FHIR_ID)
@Description(value = "An object holding the information registered in the different areas of the FSIII general assessment")
public class CuraGeneralAssessmentFHIR extends Observation implements CuraFhirResource, PatientAware {

    /**
     * The name of this FHIR type
     */
    public static final String FHIR_NAME = "Observation";
    /**
     * The Cura id of this FHIR type
     */
    public static final String FHIR_ID = "CuraGeneralAssessment";
    /**
     * The Cura profile of this FHIR type
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraGeneralAssessment";
    /**
     * The search param field for subject
     */
    public static final String FIELD_SUBJECT = "subject";
    /**
     * The search param field for issued
     */
    public static final String FIELD_ISSUED = "issued";
    /**
     * The search param field for status
     */
    public static final String FIELD_STATUS = "status";
    /**
     * The search param field for the performing practitioner
     */
    public static final String FIELD_PERFORMER = "performer";
    /**
     * The search param field for code
     */
    public static final String FIELD_CODE = "code";
    /**
     * The search param field for the component element
     */
    public static final String FIELD_COMPONENT = "component";

    // Parent elements that are not used by this profile
    @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourBodySite;

    /**
     * Each unused parent element is declared with max = 0 and REPLACE_PARENT, which removes it
     * from this profile's element model. The matching inherited accessors further down throw, so
     * the element cannot be set through this class either.
     */
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "comments", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourComments;

    @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDataAbsentReason;

    @Child(name = "device", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDevice;

    @Child(name = "effective", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEffective;

    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "interpretation", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourInterpretation;

    @Child(name = "method", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMethod;

    @Child(name = "referenceRange", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReferenceRange;

    @Child(name = "related", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourRelated;

    @Child(name = "specimen", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSpecimen;

    @Child(name = "value", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourValue;

    /**
     * Describes what was observed. Sometimes this is called the observation "name".
     *
     */
    @Child(name = "code", type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "what", value = "Describes what was observed. Sometimes this is called the observation \"name\"")
    protected BoundCodeableConceptDt<ObservationCodeValueSet> ourCode;

    /**
     * The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into whose
     * record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for example a
     * relative or EMT), or any observation made about the subject.
     *
     */
    @Child(name = "subject", type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "who.focus", value = "The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for example a relative or EMT), or any observation made about the subject.")
    protected ResourceReferenceDt ourSubject;

    /**
     * The date and time this observation was made available to providers, typically after the results have been reviewed and verified.
     *
     */
    @Child(name = "issued", type = InstantDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "when.recorded", value = "The date and time this observation was made available to providers, typically after the results have been reviewed and verified.")
    protected InstantDt ourIssued;

    /**
     * Who was responsible for asserting the observed value as "true"
     *
     */
    @Child(name = "performer", type = CuraPractitionerFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "who.actor", value = "Who was responsible for asserting the observed value as \"true\"")
    protected ResourceReferenceDt ourPerformer;

    /**
     * Some observations have multiple component observations.  These component observations are expressed as separate code value
     * pairs that share the same attributes.  Examples include systolic and diastolic component observations for blood pressure measurement and
     * multiple component observations for genetics observations.
     *
     */
    @Child(name = "component", type = _Component.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
    @Description(shortDefinition = "", value = "Each component will represent one area of the FSIII general assessment. The area is idenfied by the value of \"code\"")
    protected List<_Component> ourComponent;

    /**
     * The status of the result value.
     *
     */
    @Child(name = "status", type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true)
    @Description(shortDefinition = "status", value = "The status of the result value")
    protected BoundCodeDt<ObservationStatusEnum> ourStatus;

    /**
     * Every field starts null. The underscore getters create values lazily.
     */
    public CuraGeneralAssessmentFHIR() {
        super();
    }

    @Override
    public boolean isEmpty() {
        // The resource is empty only if the inherited part and all six profile fields are empty. A
        // field added to the profile must be listed here and in
        // getAllPopulatedChildElementsOfType, or it is treated as absent.
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourCode, ourSubject, ourIssued, ourPerformer, ourComponent);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Lists the same six fields as isEmpty. The two lists have to stay in step.
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourCode, ourSubject, ourIssued, ourPerformer, ourComponent);
    }

    /**
     * @see ca.uhn.fhir.model.dstu2.resource.Observation#getStatus()
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        // Creates the status lazily and binds it to the observation status value set, so callers
        // never get null. Calling this getter therefore also makes the field non-null for later
        // null checks such as the one in getFieldValuesForSearchParam.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * @see ca.uhn.fhir.model.dstu2.resource.Observation#setStatus(BoundCodeDt)
     */
    public CuraGeneralAssessmentFHIR _setStatus(BoundCodeDt<ObservationStatusEnum> theValue) {
        // Stores the argument as given. Null is accepted and clears the status.
        ourStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>code</b> (What).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeableConceptDt<ObservationCodeValueSet> _getCode() {
        // Creates the code lazily and binds it to ObservationCodeValueSet, so the returned object
        // is never null.
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<>(ObservationCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Sets the value(s) for <b>code</b> (What)
     *
     */
    public CuraGeneralAssessmentFHIR _setCode(final BoundCodeableConceptDt<ObservationCodeValueSet> theValue) {
        // Null is accepted and clears the code, even though the profile declares the code with min
        // = 1.
        ourCode = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>subject</b> (Who.focus).
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into
     * whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for
     * example a relative or EMT), or any observation made about the subject.
     * </p>
     */
    public ResourceReferenceDt _getSubject() {
        // Creates an empty reference on first use. getPatientReference and setPatientReference
        // rely on this getter never returning null.
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Sets the value(s) for <b>subject</b> (Who.focus)
     *
     * <p>
     * <b>Definition:</b>
     * The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into
     * whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for
     * example a relative or EMT), or any observation made about the subject.
     * </p>
     */
    public CuraGeneralAssessmentFHIR _setSubject(final ResourceReferenceDt theValue) {
        // Null is accepted and clears the subject.
        ourSubject = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>issued</b> (When.recorded).
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The date and time this observation was made available to providers, typically after the results have been reviewed and verified.
     * </p>
     */
    public InstantDt _getIssued() {
        // Creates an empty instant on first use. Reading through this getter makes ourIssued
        // non-null, so a later search on "issued" goes through the value branch instead of the
        // null branch.
        if (ourIssued == null) {
            ourIssued = new InstantDt();
        }
        return ourIssued;
    }

    /**
     * Sets the value(s) for <b>issued</b> (When.recorded)
     *
     * <p>
     * <b>Definition:</b>
     * The date and time this observation was made available to providers, typically after the results have been reviewed and verified.
     * </p>
     */
    public CuraGeneralAssessmentFHIR _setIssued(final InstantDt theValue) {
        // Null is accepted and clears the issued time.
        ourIssued = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>performer</b> (Who.actor).
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * Who was responsible for asserting the observed value as "true"
     * </p>
     */
    public ResourceReferenceDt _getPerformer() {
        // Creates an empty reference on first use. The profile allows at most one performer,
        // unlike the list in the parent Observation.
        if (ourPerformer == null) {
            ourPerformer = new ResourceReferenceDt();
        }
        return ourPerformer;
    }

    /**
     * Sets the value(s) for <b>performer</b> (Who.actor)
     *
     * <p>
     * <b>Definition:</b>
     * Who was responsible for asserting the observed value as "true"
     * </p>
     */
    public CuraGeneralAssessmentFHIR _setPerformer(final ResourceReferenceDt theValue) {
        // Null is accepted and clears the performer.
        ourPerformer = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>component</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * Some observations have multiple component observations.  These component observations are expressed as separate code value pairs that share
     * the same attributes.  Examples include systolic and diastolic component observations for blood pressure measurement and multiple component
     * observations for genetics observations.
     * </p>
     */
    public List<_Component> _getComponent() {
        // Creates a mutable list on first use, so callers can add components straight to the
        // returned list.
        if (ourComponent == null) {
            ourComponent = new ArrayList<>();
        }
        return ourComponent;
    }

    /**
     * Sets the value(s) for <b>component</b> ()
     *
     * <p>
     * <b>Definition:</b>
     * Some observations have multiple component observations.  These component observations are expressed as separate code value pairs that share
     * the same attributes.  Examples include systolic and diastolic component observations for blood pressure measurement and multiple component
     * observations for genetics observations.
     * </p>
     */
    public CuraGeneralAssessmentFHIR _setComponent(final List<_Component> theValue) {
        // Keeps a reference to the caller's list rather than a copy. Later changes to that list
        // show up in this resource.
        ourComponent = theValue;
        return this;
    }

    /**
     * Fills this resource from a parsed key/value map. Each single-valued field is first checked
     * to hold at most one entry. The single entry is then taken either from a one-element list or
     * used as it stands. Every field is overwritten, with null where the map has no entry.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // The id is read from the same map, so the resource id comes from the parsed input.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // Contained resource
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        valueMap.get("extension");

        // Status
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // The value may arrive either as a list or as a bare object. A list has already been
        // limited to one element by the check above, so get(0) takes the only entry.
        Object status = (valueMap.get("status") instanceof List ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"));
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(status, ObservationStatusEnum.VALUESET_BINDER);

        // Code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        // The code is bound to ObservationCodeValueSet in the same way as in _getCode.
        Object code = (valueMap.get("code") instanceof List ? ((List) valueMap.get("code")).get(0) : valueMap.get("code"));
        this.ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(code, ObservationCodeValueSet.VALUESET_BINDER);

        // Subject
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        Object subject = (valueMap.get("subject") instanceof List ? ((List) valueMap.get("subject")).get(0) : valueMap.get("subject"));
        // The subject is parsed as a plain reference. The resource itself is passed as the parent,
        // so contained resources can be resolved against it.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, subject, ResourceReferenceDt.class, this);

        // Issued
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("issued"), "issued", 1);
        Object issued = (valueMap.get("issued") instanceof List ? ((List) valueMap.get("issued")).get(0) : valueMap.get("issued"));
        // Issued follows the same one-or-list rule as status.
        this.ourIssued = ValueFromObjectUtil.getValueFromObject(valueMap, issued, InstantDt.class, this);

        // Performer
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("performer"), "performer", 1);
        // At most one performer is allowed here, although the parent Observation allows a list.
        Object performer = (valueMap.get("performer") instanceof List ? ((List) valueMap.get("performer")).get(0) : valueMap.get("performer"));
        this.ourPerformer = ValueFromObjectUtil.getValueFromObject(valueMap, performer, ResourceReferenceDt.class, this);

        // Component
        this.ourComponent = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("component"), _Component.class, this);

        // Parse unknown extensions
        List<String> expectedExtensions = Collections.emptyList();
        // No extensions are expected at resource level. Every extension found in the map is
        // therefore handed to the generic handling for unknown extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, expectedExtensions, valueMap);
    }

    /**
     * The patient reference is the subject reference. Reading it creates an empty subject if none
     * is set.
     */
    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so this never returns null from the subject itself, even when
        // no subject is set.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientId) {
        // Writes through the lazily created subject, so calling this on a resource without a
        // subject creates one.
        this._getSubject().setReference(patientId);
    }

    /**
     * Method to return all values defined for a search param
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {

        // Collects the string values this resource exposes for one search parameter. An unknown
        // parameter gives an empty list.
        List<String> values = new ArrayList<>();

        // Keys are the FIELD_ constants plus "_id" and "patient". The component keys are
        // "component.code" and "component.value", and they are forwarded to each component.
        switch (searchParam) {
            case FIELD_STATUS:
                // status
                if (this.ourStatus != null) {
                    values.add(this.ourStatus.getValue());
                }
                break;
            case "_id":
                // identifier
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case FIELD_CODE:
                // Code
                if (this.ourCode != null) {
                    // Code can be specified with or without system. Therefore we need to check both possibilities
                    for (CodingDt coding : this.ourCode.getCoding()) {
                        // Each coding gives "system|code". When the system is null, the first
                        // value becomes "null|X" for a code X, and the extra "|X" is added so a
                        // search without a system also matches.
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_SUBJECT:
            // "patient" is accepted as an alias of "subject" and yields the same subject
            // reference.
            case "patient":
                // Subject
                if (this.ourSubject != null) {
                    // Gives the raw reference string, for example a value of the form
                    // "Patient/123", as held in the subject.
                    values.add(this.ourSubject.getReference().getValue());
                }
                break;
            case FIELD_ISSUED:
                // Issued date
                if (this.ourIssued != null) {
                    // Issued is compared as the string form of the instant, not as a date.
                    values.add(this.ourIssued.getValueAsString());
                }
                break;
            case FIELD_PERFORMER:
                // Performer
                if (this.ourPerformer != null) {
                    values.add(this.ourPerformer.getReference().getValue());
                }
                break;
            // Only the component code and value keys are forwarded from here. The editTime and
            // editedBy keys handled inside _Component are not reachable through this switch.
            case FIELD_COMPONENT + "." + _Component.FIELD_CODE:
            case FIELD_COMPONENT + "." + _Component.FIELD_VALUE:
                // Component
                if (this.ourComponent != null) {
                    for (_Component component : this.ourComponent) {
                        // Values from all components are merged into one list, so duplicates
                        // across components are kept.
                        values.addAll(component.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            default:
                break;
        }

        // Make sure we remove null and "null" values
        values.removeAll(Arrays.asList(null, "null", ""));

        // Null, "null" and empty strings have already been removed. A value such as "null|X" is
        // kept, because only exact matches are removed.
        return values;
    }

    /**
     * <p>
     * Composite type, containing multiple links between the general assessment and the values
     * </p>
     */
    @Block()
    public static class _Component extends Observation.Component implements CuraFhirDataType {

        /**
         * Extension url for the edit time
         */
        public static final String EXTURL_EDITTIME = "http://curafhir.dk/x/Component/editTime";

        /**
         * Extension url for the editing user
         */
        public static final String EXTURL_EDITEDBY = "http://curafhir.dk/x/Component/editedBy";

        /**
         * Extension url for the organization of the editing user
         */
        public static final String EXTURL_EDITEDBYORG = "http://curafhir.dk/x/Component/editedByOrg";

        /**
         * Extension url for the role of the editing user
         */
        public static final String EXTURL_EDITEDBYROLE = "http://curafhir.dk/x/Component/editedByRole";

        /**
         * Used to identify when a component has been edited
         */
        @Extension(url = EXTURL_EDITTIME, definedLocally = false, isModifier = false)
        @Child(name = "editTime", min = 0, max = 1, type = {DateTimeDt.class})
        @Description(shortDefinition = "", value = "The time that the component was changed.")
        protected DateTimeDt ourEditTime;

        /**
         * Used to identify who edited a component
         */
        @Extension(url = EXTURL_EDITEDBY, definedLocally = false, isModifier = false)
        @Child(name = "editedBy", min = 0, max = 1, type = {CuraPractitionerFHIR.class, ServiceAccountFHIR.class, CuraCitizenFHIR.class, CuraRelatedPersonFHIR.class})
        @Description(shortDefinition = "", value = "The user that changed the component.")
        protected ResourceReferenceDt ourEditedBy;

        /**
         * Used to identify the organization of the user that edited a component
         */
        @Extension(url = EXTURL_EDITEDBYORG, definedLocally = false, isModifier = false)
        @Child(name = "editedByOrg", min = 0, max = 1, type = {CuraOrganizationFHIR.class})
        @Description(shortDefinition = "", value = "The organization that the user that changed the component was logged into.")
        protected ResourceReferenceDt ourEditedByOrg;

        /**
         * Used to identify the role that edited a component
         */
        @Extension(url = EXTURL_EDITEDBYROLE, definedLocally = false, isModifier = false)
        @Child(name = "editedByRole", min = 0, max = 1, type = {StringDt.class})
        @Description(shortDefinition = "", value = "The role that edited the component.")
        protected StringDt ourEditedByRole;

        /**
         * The search param field for the edit time
         */
        public static final String FIELD_EDITTIME = "editTime";

        /**
         * The search param field for the editing user
         */
        public static final String FIELD_EDITEDBY = "editedBy";

        /**
         * The search param field for the organization of the editing user
         */
        public static final String FIELD_EDITEDBYORG = "editedByOrg";

        /**
         * The search param field for the role of the editing user
         */
        public static final String FIELD_EDITEDBYROLE = "editedByRole";

        /**
         * Used to specify which area of the FSIII general assessment observed
         */
        public static final String FIELD_CODE = "code";

        /**
         * Used to represent the value registered in the FSIII general assessment
         */
        public static final String FIELD_VALUE = "value";

        // Parent elements that are not used by this profile
        @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDataAbsentReason;

        /**
         * Removed from the profile with max = 0, like the resource-level elements. The inherited
         * accessors throw.
         */
        @Child(name = "referenceRange", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourReferenceRange;

        /**
         * Holds the information about which area of the FSIII general assessment is observed
         * <p>
         * <b>Definiton:</b>
         * Specifies which area of the FSIII general assessment is observed, e.g. motivation, life history, education, network etc.
         * </p>
         */
        @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "what", value = "Specifies which area of the FSIII general assessment is observed, e.g. motivation, life history, education, network etc.")
        protected CodeableConceptDt ourCode;

        /**
         * Holds the value of the component. The field is polymorphic and is defined according to the profile.
         * <p>
         * <b>Definiton:</b>
         * The information about the FSIII general assessment area
         * </p>
         */
        @Child(name = FIELD_VALUE, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true, type = {QuantityDt.class, CodeableConceptDt.class, StringDt.class})
        @Description(shortDefinition = "", value = "The information about the FSIII general assessment area")
        protected IDatatype ourValue;

        /**
         * As at resource level, isEmpty and getAllPopulatedChildElementsOfType must list the same
         * six fields.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourEditTime, ourEditedBy, ourEditedByRole, ourEditedByOrg, ourCode, ourValue);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourEditTime, ourEditedBy, ourEditedByRole, ourEditedByOrg, ourCode, ourValue);
        }

        /**
         * Gets the value for <b>editTime</b>, creating it if it does not exist.
         */
        public DateTimeDt _getEditTime() {
            // Each extension getter creates its value lazily and never returns null.
            if (ourEditTime == null) {
                ourEditTime = new DateTimeDt();
            }
            return ourEditTime;
        }

        /**
         * Sets the value for <b>editTime</b>
         */
        public _Component _setEditTime(final DateTimeDt theValue) {
            // Null is accepted here and clears the extension.
            this.ourEditTime = theValue;
            return this;
        }

        /**
         * Gets the value for <b>editedBy</b>, creating it if it does not exist.
         */
        public ResourceReferenceDt _getEditedBy() {
            if (ourEditedBy == null) {
                ourEditedBy = new ResourceReferenceDt();
            }
            return ourEditedBy;
        }

        /**
         * Sets the value for <b>editedBy</b>
         */
        public _Component _setEditedBy(final ResourceReferenceDt theValue) {
            this.ourEditedBy = theValue;
            return this;
        }

        /**
         * Gets the value for <b>editedByRole</b>, creating it if it does not exist.
         */
        public StringDt _getEditedByRole() {
            if (ourEditedByRole == null) {
                ourEditedByRole = new StringDt();
            }
            return ourEditedByRole;
        }

        /**
         * Sets the value for <b>editedByRole</b>
         */
        public _Component _setEditedByRole(final StringDt theValue) {
            this.ourEditedByRole = theValue;
            return this;
        }

        /**
         * Gets the value for <b>editedByOrg</b>, creating it if it does not exist.
         */
        public ResourceReferenceDt _getEditedByOrg() {
            if (ourEditedByOrg == null) {
                ourEditedByOrg = new ResourceReferenceDt();
            }
            return ourEditedByOrg;
        }

        /**
         * Sets the value for <b>editedByOrg</b>
         */
        public _Component _setEditedByOrg(final ResourceReferenceDt theValue) {
            this.ourEditedByOrg = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>code</b> (What).
         * creating it if it does not exist. Will not return <code>null</code>.
         */
        public CodeableConceptDt _getCode() {
            if (ourCode == null) {
                ourCode = new CodeableConceptDt();
            }
            return ourCode;
        }

        /**
         * Sets the value(s) for <b>code</b> (what)
         */
        public _Component _setCode(final CodeableConceptDt theValue) {
            this.ourCode = theValue;
            return this;
        }

        /**
         * Gets the value of the component
         */
        public IDatatype _getValue() {
            // Unlike the other getters, this one does not create a value and may return null,
            // because the value type is only known once it is set.
            return ourValue;
        }

        /**
         * Sets the value of the component
         */
        public _Component _setValue(final IDatatype theValue) {
            // Any IDatatype is accepted. The profile declares only QuantityDt, CodeableConceptDt
            // and StringDt, and this setter does not enforce that.
            this.ourValue = theValue;
            return this;
        }

        /**
         * Fills the component from its parsed map. The extensions arrive under "extension" as a
         * multi-valued map keyed by extension URL.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

            // Only the id part of the parsed id is kept as the element id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Check for extensions
            Object extensions = valueMap.get("extension");

            // Each edit extension may appear at most once. When there are no extensions at all,
            // null is passed and the check has nothing to count.
            ValueFromObjectUtil.validateMaxSizeOfList((extensions != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITTIME) : null), EXTURL_EDITTIME, 1);
            // Takes the first value for the URL only if the key is present. The cast to List
            // relies on the multi-valued map returning a List for get.
            this.ourEditTime = ValueFromObjectUtil.getValueFromObject(valueMap, (extensions != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EDITTIME) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITTIME)).iterator().next() : null), DateTimeDt.class, parentResource);

            // Same pattern as editTime. The reference may point to any of the four user types
            // named in the annotation.
            ValueFromObjectUtil.validateMaxSizeOfList((extensions != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITEDBY) : null), EXTURL_EDITEDBY, 1);
            this.ourEditedBy = ValueFromObjectUtil.getValueFromObject(valueMap, (extensions != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EDITEDBY) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITEDBY)).iterator().next() : null), ResourceReferenceDt.class, parentResource);

            // Same pattern. The role is kept as a plain string.
            ValueFromObjectUtil.validateMaxSizeOfList((extensions != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITEDBYROLE) : null), EXTURL_EDITEDBYROLE, 1);
            this.ourEditedByRole = ValueFromObjectUtil.getValueFromObject(valueMap, (extensions != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EDITEDBYROLE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITEDBYROLE)).iterator().next() : null), StringDt.class, parentResource);

            // Same pattern. The organization is the one the editing user was logged into.
            ValueFromObjectUtil.validateMaxSizeOfList((extensions != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITEDBYORG) : null), EXTURL_EDITEDBYORG, 1);
            this.ourEditedByOrg = ValueFromObjectUtil.getValueFromObject(valueMap, (extensions != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EDITEDBYORG) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EDITEDBYORG)).iterator().next() : null), ResourceReferenceDt.class, parentResource);

            // Code
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), FIELD_CODE, 1);
            // The code is a plain CodeableConceptDt here, not bound to a value set as at resource
            // level.
            Object code = (valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE));
            this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, code, CodeableConceptDt.class, parentResource);

            // Value
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueCodeableConcept"), "valueCodeableConcept", 1);
                Object valueCodeableConcept = (valueMap.get("valueCodeableConcept") instanceof List ? ((List) valueMap.get("valueCodeableConcept")).get(0) : valueMap.get("valueCodeableConcept"));
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueCodeableConcept, CodeableConceptDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueQuantity"), "valueQuantity", 1);
                Object valueQuantity = (valueMap.get("valueQuantity") instanceof List ? ((List) valueMap.get("valueQuantity")).get(0) : valueMap.get("valueQuantity"));
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueQuantity, QuantityDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueString"), "valueString", 1);
                Object valueString = (valueMap.get("valueString") instanceof List ? ((List) valueMap.get("valueString")).get(0) : valueMap.get("valueString"));
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueString, StringDt.class, parentResource);
            }
            // After the typed keys, a plain "value" key is tried as CodeableConcept, then
            // Quantity, then String. This relies on a parse that does not fit returning null, so
            // that the next type gets its turn.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List ? ((List) valueMap.get("value")).get(0) : valueMap.get("value")), CodeableConceptDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List ? ((List) valueMap.get("value")).get(0) : valueMap.get("value")), QuantityDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                this.ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List ? ((List) valueMap.get("value")).get(0) : valueMap.get("value")), StringDt.class, parentResource);
            }

            // Parse unknown extensions
            List<String> expectedExtensions = Arrays.asList(EXTURL_EDITTIME, EXTURL_EDITEDBY, EXTURL_EDITEDBYROLE, EXTURL_EDITEDBYORG);
            // The four edit-time URLs are listed as expected, so only other extensions go to the
            // unknown-extension handling. The parent resource is passed so those extensions can be
            // attached to it.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, expectedExtensions, valueMap);
        }

        /**
         * Method to return all values defined for a search param
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Handles component-level search keys, all prefixed with "component.". Other keys give
            // an empty list.
            List<String> values = new ArrayList<>();

            switch (searchParam) {
                case FIELD_COMPONENT + "." + FIELD_VALUE:
                    // value
                    if (this._getValue() != null) {
                        // The value is matched by its toString form, whatever its datatype.
                        values.add(this._getValue().toString());
                    }
                    break;
                case FIELD_COMPONENT + "." + FIELD_CODE:
                    // Code
                    if (this.ourCode != null) {
                        // Code can be specified with or without system. Therefore we need to check both possibilities
                        for (CodingDt coding : this.ourCode.getCoding()) {
                            // Same rule as at resource level: "system|code", and a bare "|code" as
                            // well when the system is null.
                            String system = coding.getSystem();
                            values.add(system + "|" + coding.getCode());
                            if (system == null) {
                                values.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                case FIELD_COMPONENT + "." + FIELD_EDITTIME:
                    // Edit time
                    if (this.ourEditTime != null) {
                        // The edit time is compared as its string form.
                        values.add(this.ourEditTime.getValueAsString());
                    }
                    break;
                case FIELD_COMPONENT + "." + FIELD_EDITEDBY:
                    // Edited by
                    if (this.ourEditedBy != null) {
                        values.add(this.ourEditedBy.getReference().getValue());
                    }
                    break;
                case FIELD_COMPONENT + "." + FIELD_EDITEDBYORG:
                    // Edited by organization
                    if (this.ourEditedByOrg != null) {
                        values.add(this.ourEditedByOrg.getReference().getValue());
                    }
                    break;
                case FIELD_COMPONENT + "." + FIELD_EDITEDBYROLE:
                    // Edited by role
                    if (this.ourEditedByRole != null) {
                        // Uses toString of the StringDt, not getValue, so the result depends on
                        // how that type renders itself.
                        values.add(this.ourEditedByRole.toString());
                    }
                    break;
                default:
                    break;
            }

            // Make sure we remove null and "null" values
            values.removeAll(Arrays.asList(null, "null", ""));

            // Null, "null" and empty strings have been removed, as at resource level.
            return values;
        }

        @Override
        @Deprecated
        public IDatatype getValue() {
            // The inherited value and code accessors throw. Use _getValue and _getCode instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getCode() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getDataAbsentReason() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The reference range was removed from the profile. All of its accessors throw.
         */
        @Override
        @Deprecated
        public Observation.Component addReferenceRange(Observation.ReferenceRange theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Observation.Component setCode(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Observation.Component setDataAbsentReason(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Observation.Component setReferenceRange(List<Observation.ReferenceRange> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Observation.Component setValue(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Observation.ReferenceRange addReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Observation.ReferenceRange getReferenceRangeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<Observation.ReferenceRange> getReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Deprecated methods
     */
    @Override
    @Deprecated
    public IDatatype getEffective() {
        // Every inherited Observation accessor below throws. The profile fields are reached only
        // through the underscore-prefixed methods, so code that treats this object as a plain
        // Observation fails at run time.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getBodySite() {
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
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addPerformer() {
        // A performer cannot be added, because the profile holds a single reference and not a
        // list.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation.ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation.ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation.Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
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
        // Use _getSubject, or getPatientReference for the reference alone.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addComponent(Component theValue) {
        // Components must be of type _Component and are added through _getComponent.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addReferenceRange(Observation.ReferenceRange theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation addRelated(Related theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation setComments(StringDt theValue) {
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
        // The issued time is set through _setIssued.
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
        // Both status setters throw. Use _setStatus.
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
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt<ObservationStatusEnum> getStatusElement() {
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
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        // Use _getStatus().getValue() for the string status.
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

    @Override
    public CuraGeneralAssessment wrap() {
        // Wraps this resource itself, not a copy.
        return new CuraGeneralAssessment(this);
    }

    @Override
    public boolean equals(Object o) {
        // Identity match returns true before the id is looked at, so an instance always equals
        // itself, even without an id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two different instances without an id are never equal, even if all their fields match.
        if (getId().isEmpty()) return false;
        CuraGeneralAssessmentFHIR that = (CuraGeneralAssessmentFHIR) o;
        // Instances of this exact class with the same id are equal, whatever their content.
        // Subclasses are excluded by the class check.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching the fields compared in equals.
        return Objects.hashCode(getId());
    }
}
