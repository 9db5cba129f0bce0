/*
 * Models an external appointment as a HAPI FHIR DSTU2 Appointment with a custom profile: it adds
 * seven extension-backed fields and redeclares the inherited elements it keeps as single-valued
 * fields of its own. Data arrives through setValuesFromMap, which reads a parsed map into the our*
 * fields and passes each participant map to _Participant.setValuesFromMap with this resource as
 * parent. The underscore getters create an empty value on first access, and the underscore setters
 * return this for chaining. The overridden Appointment accessors all throw
 * UnsupportedOperationException, so reads and writes go through the underscore methods.
 * getFieldValuesForSearchParam turns field values into search strings and hands participant.*
 * parameters to each participant, while equals and hashCode rest on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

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
import ca.uhn.fhir.model.dstu2.resource.Appointment;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipantRequiredEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipantTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment;
import com.privivio.cura.services.api.valuesets.ExternalAppointmentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource type name stays Appointment, and the id and profile constants mark the custom
 * profile, so this class describes a profiled Appointment rather than a new resource type.
 */
@ResourceDef(name = CuraExternalAppointmentFHIR.FHIR_NAME, id = CuraExternalAppointmentFHIR.FHIR_ID, profile = CuraExternalAppointmentFHIR.FHIR_PROFILE)
@Description(value = "Appointments retrieved from NSP upon user request.")
public class CuraExternalAppointmentFHIR extends Appointment implements CuraFhirResource {

    /**
     * These three constants feed the ResourceDef annotation above, because annotation attributes
     * must be compile-time constants.
     */
    public static final String FHIR_ID = "CuraExternalAppointment";
    public static final String FHIR_NAME = "Appointment";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalAppointment";

    public static final String FIELD_RESPONSIBLE = "responsible";
    public static final String FIELD_PLACER = "placer";
    public static final String FIELD_REPEATING = "repeating";
    public static final String FIELD_REPEATINGDOCUMENTGROUPVALUE = "repeatingDocumentGroupValue";
    public static final String FIELD_GUIDED = "guided";
    public static final String FIELD_GUIDEDINTERVALTEXT = "guidedIntervalText";
    public static final String FIELD_APPOINTMENTENCOUNTERCODE = "appointmentEncounterCode";

    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_START = "start";
    public static final String FIELD_END = "end";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_PARTICIPANT = "participant";

    /**
     * The party responsible for the appointment request
     */
    public static final String EXTURL_RESPONSIBLE = "http://curafhir.dk/x/CuraExternalAppointment/responsible";

    /**
     * The party that placed the appointment request
     */
    public static final String EXTURL_PLACER = "http://curafhir.dk/x/CuraExternalAppointment/placer";

    /**
     * Indicates if the appointment is reoccurring
     */
    public static final String EXTURL_REPEATING = "http://curafhir.dk/x/CuraExternalAppointment/repeating";

    /**
     * Indicates the group for the reoccurring appointments
     */
    public static final String EXTURL_REPEATINGDOCUMENTGROUPVALUE = "http://curafhir.dk/x/CuraExternalAppointment/repeatingDocumentGroupValue";

    /**
     * Indicate whether the time slot is specific or guided
     */
    public static final String EXTURL_GUIDED = "http://curafhir.dk/x/CuraExternalAppointment/guided";

    /**
     * Text describing the reason for the interval being guided
     */
    public static final String EXTURL_GUIDEDINTERVALTEXT = "http://curafhir.dk/x/CuraExternalAppointment/guidedIntervalText";

    /**
     * Code describing the type of the appointment
     */
    public static final String EXTURL_APPOINTMENTENCOUNTERCODE = "http://curafhir.dk/x/CuraExternalAppointment/appointmentEncounterCode";

    /**
     * Extension field holding a reference, with the target type given as
     * CuraExternalAppointmentLocationFHIR. setValuesFromMap fills it from the extension list under
     * EXTURL_RESPONSIBLE and accepts at most one entry. Search on "responsible" returns the
     * reference text.
     */
    @Description(shortDefinition = "", value = "Information about the location/organization/practitioner that is responsible the appointment request")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_RESPONSIBLE, type = CuraExternalAppointmentLocationFHIR.class, min = 1, max = 1)
    @Extension(url = CuraExternalAppointmentFHIR.EXTURL_RESPONSIBLE, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourResponsible;

    /**
     * Filled like ourResponsible, but from the EXTURL_PLACER entry. Search on "placer" returns the
     * reference text.
     */
    @Description(shortDefinition = "", value = "Information about the location/organization/practitioner that placed the appointment request")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_PLACER, type = CuraExternalAppointmentLocationFHIR.class, min = 1, max = 1)
    @Extension(url = CuraExternalAppointmentFHIR.EXTURL_PLACER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPlacer;

    /**
     * Optional flag read from the EXTURL_REPEATING extension. For search it is turned into text
     * through getValueAsString, for example "true".
     */
    @Description(shortDefinition = "", value = "True if the appointment is reoccurring")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_REPEATING, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = CuraExternalAppointmentFHIR.EXTURL_REPEATING, definedLocally = false, isModifier = false)
    protected BooleanDt ourRepeating;

    /**
     * Optional text shared by the appointments of one repeating series. Search matches it as the
     * plain string value.
     */
    @Description(shortDefinition = "", value = "A UUID grouping the repeating appointments together")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_REPEATINGDOCUMENTGROUPVALUE, type = StringDt.class, min = 0, max = 1)
    @Extension(url = CuraExternalAppointmentFHIR.EXTURL_REPEATINGDOCUMENTGROUPVALUE, definedLocally = false, isModifier = false)
    protected StringDt ourRepeatingDocumentGroupValue;

    /**
     * Optional flag read from the EXTURL_GUIDED extension. It is paired with
     * ourGuidedIntervalText, which holds the explanatory text.
     */
    @Description(shortDefinition = "", value = "True if the given time interval is guiding (not specific)")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_GUIDED, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = CuraExternalAppointmentFHIR.EXTURL_GUIDED, definedLocally = false, isModifier = false)
    protected BooleanDt ourGuided;

    /**
     * Optional text read from the EXTURL_GUIDEDINTERVALTEXT extension. It is returned as-is for
     * the "guidedIntervalText" search parameter.
     */
    @Description(shortDefinition = "", value = "Describes the reason for the time interval being guided")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_GUIDEDINTERVALTEXT, type = StringDt.class, min = 0, max = 1)
    @Extension(url = CuraExternalAppointmentFHIR.EXTURL_GUIDEDINTERVALTEXT, definedLocally = false, isModifier = false)
    protected StringDt ourGuidedIntervalText;

    @Description(shortDefinition = "", value = "Code describing the type of the appointment")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_APPOINTMENTENCOUNTERCODE, type = CodeDt.class, min = 1, max = 1)
    @Extension(url = CuraExternalAppointmentFHIR.EXTURL_APPOINTMENTENCOUNTERCODE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ExternalAppointmentType> ourAppointmentEncounterCode;

    /**
     * REPLACE_PARENT swaps the inherited identifier element, which is a List in the base class
     * (see getIdentifier), for a single IdentifierDt with cardinality 1..1. summary = true keeps
     * it in summary output.
     */
    @Description(shortDefinition = "", value = "Unique identifier for this appointment. Source is the Originates from the APD")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_IDENTIFIER, type = IdentifierDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true)
    protected IdentifierDt ourIdentifier;

    /**
     * Replaces the inherited status with a required, single code bound to AppointmentStatusEnum.
     * modifier = true marks it as an element that changes how the rest of the resource is read.
     */
    @Description(shortDefinition = "", value = "The overall status of the Appointment. This status indicates the shared status")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_STATUS, type = CodeDt.class, min = 1, max = 1, modifier = true, order = Child.REPLACE_PARENT, summary = true)
    protected BoundCodeDt<AppointmentStatusEnum> ourStatus;

    /**
     * A single, required CodeableConceptDt replacing the inherited reason. Its codings become
     * "system|code" search values.
     */
    @Description(shortDefinition = "", value = "Coding for the appointment type. May contain just a textual description of the appointment as would be shown on a subject line in a meeting request, or appointment list. Detailed or expanded information should be put in the comment field")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_REASON, type = CodeableConceptDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true)
    protected CodeableConceptDt ourReason;

    /**
     * Optional plain text that replaces the inherited description. Search returns its string value
     * unchanged.
     */
    @Description(shortDefinition = "", value = "DEPRECATED: use indication code field")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_DESCRIPTION, type = StringDt.class, min = 0, max = 1, order = Child.REPLACE_PARENT)
    protected StringDt ourDescription;

    /**
     * Required start instant. For search it is rendered with getValueAsString, so matching works
     * on the instant's text form.
     */
    @Description(shortDefinition = "", value = "Date/Time that the appointment is to take place")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_START, type = InstantDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true)
    protected InstantDt ourStart;

    /**
     * Optional end instant, handled the same way as ourStart for parsing and search.
     */
    @Description(shortDefinition = "", value = "Date/Time that the appointment is to conclude")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_END, type = InstantDt.class, min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true)
    protected InstantDt ourEnd;

    /**
     * Optional free text replacing the inherited comment, with at most one value.
     */
    @Description(shortDefinition = "", value = "Detailed appointment description")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_COMMENT, type = StringDt.class, min = 0, max = 1, order = Child.REPLACE_PARENT)
    protected StringDt ourComment;

    /**
     * Every participant uses the _Participant block below, not the base Participant type; at least
     * one is required and there is no upper bound.
     */
    @Description(shortDefinition = "", value = "List of participants involved in the appointment")
    @Child(name = CuraExternalAppointmentFHIR.FIELD_PARTICIPANT, type = _Participant.class, min = 1, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT)
    protected List<_Participant> ourParticipant;

    /**
     * This and the next three fields redeclare inherited elements with cardinality 0..0, removing
     * them from this profile's model. They are never assigned and are left out of isEmpty and
     * getAllPopulatedChildElementsOfType.
     */
    @Child(name = "minutesDuration", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourMinutesDuration;

    @Child(name = "priority", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "slot", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSlot;

    @Child(name = "type", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourType;

    /**
     * Participant block that replaces the base type, actor and status with single typed fields and
     * excludes required. Its own setValuesFromMap and search method are driven by the enclosing
     * resource.
     */
    @Block
    public static class _Participant extends Participant implements CuraFhirDataType {

        public static final String FIELD_TYPE = "type";
        public static final String FIELD_ACTOR = "actor";
        public static final String FIELD_STATUS = "status";

        /**
         * A single bound concept, although the base participant type is a List (see getType). The
         * binder ties its codings to ParticipantTypeEnum.
         */
        @Description(shortDefinition = "", value = "Role of participant in the encounter")
        @Child(name = _Participant.FIELD_TYPE, type = CodeableConceptDt.class, min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true)
        protected BoundCodeableConceptDt<ParticipantTypeEnum> ourType;

        /**
         * A reference that may point to either a CuraCitizenFHIR or a
         * CuraExternalAppointmentLocationFHIR resource. Search returns the reference text.
         */
        @Description(shortDefinition = "", value = "A Person, Location or practitioner that is participating in the appointment.")
        @Child(name = _Participant.FIELD_ACTOR, type = {CuraCitizenFHIR.class, CuraExternalAppointmentLocationFHIR.class}, min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true)
        protected ResourceReferenceDt ourActor;

        /**
         * Required participation status code, bound to ParticipationStatusEnum.
         */
        @Description(shortDefinition = "", value = "Participation status of the Citizen")
        @Child(name = _Participant.FIELD_STATUS, type = CodeDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT)
        protected BoundCodeDt<ParticipationStatusEnum> ourStatus;

        /**
         * Excludes the inherited required element from this block with cardinality 0..0.
         */
        @Child(name = "required", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourRequired;

        /**
         * A participant counts as empty only when the base part and all three own fields are
         * empty. A field that is null, or was created lazily but never filled, counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty()
                    && ElementUtil.isEmpty(new IElement[]{ourType, ourActor, ourStatus});
        }

        /**
         * Lists populated children of the requested type from the three own fields only. The
         * excluded required element and base-class fields are not included.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourType, ourActor, ourStatus);
        }

        /**
         * The first call stores a new empty concept carrying the ParticipantTypeEnum binder, so
         * the field is non-null from then on. A later "participant.type" search then loops over an
         * empty coding list instead of skipping the branch.
         */
        public BoundCodeableConceptDt<ParticipantTypeEnum> _getType() {
            if (ourType == null) {
                ourType = new BoundCodeableConceptDt<>(ParticipantTypeEnum.VALUESET_BINDER);
            }
            return ourType;
        }

        /**
         * Stores the given value unchanged, and null is accepted. It returns this so calls can be
         * chained.
         */
        public _Participant _setType(BoundCodeableConceptDt<ParticipantTypeEnum> theValue) {
            ourType = theValue;
            return this;
        }

        /**
         * The first call creates an empty reference, after which "participant.actor" search reads
         * its reference value. An unset value is dropped by the final filter.
         */
        public ResourceReferenceDt _getActor() {
            if (ourActor == null) {
                ourActor = new ResourceReferenceDt();
            }
            return ourActor;
        }

        public _Participant _setActor(ResourceReferenceDt theValue) {
            ourActor = theValue;
            return this;
        }

        /**
         * The first call creates an empty status code with the ParticipationStatusEnum binder, so
         * later reads never see null.
         */
        public BoundCodeDt<ParticipationStatusEnum> _getStatus() {
            if (ourStatus == null) {
                ourStatus = new BoundCodeDt<>(ParticipationStatusEnum.VALUESET_BINDER);
            }
            return ourStatus;
        }

        public _Participant _setStatus(BoundCodeDt<ParticipationStatusEnum> theValue) {
            ourStatus = theValue;
            return this;
        }

        /**
         * Fills one participant from its parsed map. Each of type, actor and status may arrive as
         * a list or a single value; the list size is checked against 1 before the first element is
         * used. parentResource is passed to actor parsing and extension handling because a
         * participant is not a resource itself. Each field is reassigned, so a second call
         * replaces values rather than merging them.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Set id
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Modifier extensions are read but not handled
            valueMap.get("extension");

            // Handle type
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR._Participant.FIELD_TYPE), CuraExternalAppointmentFHIR._Participant.FIELD_TYPE, 1);
            Object typeObject = valueMap.get(CuraExternalAppointmentFHIR._Participant.FIELD_TYPE);
            // Accepts both shapes: a one-element list such as [{coding}] yields its first element,
            // and a bare map is passed on directly. The result is bound to ParticipantTypeEnum.
            ourType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(typeObject instanceof List ? ((List) typeObject).get(0) : typeObject, ParticipantTypeEnum.VALUESET_BINDER);

            // Handle actor
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR._Participant.FIELD_ACTOR), CuraExternalAppointmentFHIR._Participant.FIELD_ACTOR, 1);
            Object actorObject = valueMap.get(CuraExternalAppointmentFHIR._Participant.FIELD_ACTOR);
            // Uses the same list-or-single unwrapping as for type. getValueFromObject also gets
            // the whole participant map and the parent resource while building the reference.
            ourActor = ValueFromObjectUtil.getValueFromObject(valueMap, actorObject instanceof List ? ((List) actorObject).get(0) : actorObject, ResourceReferenceDt.class, parentResource);

            // Handle status
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR._Participant.FIELD_STATUS), CuraExternalAppointmentFHIR._Participant.FIELD_STATUS, 1);
            Object statusObject = valueMap.get(CuraExternalAppointmentFHIR._Participant.FIELD_STATUS);
            // The status code is unwrapped the same way and bound to ParticipationStatusEnum.
            ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(statusObject instanceof List ? ((List) statusObject).get(0) : statusObject, ParticipationStatusEnum.VALUESET_BINDER);

            // Handle unknown extensions
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Produces search strings for "participant.status", "participant.actor" and
         * "participant.type". Any other name returns an empty list. The enclosing resource calls
         * this for each participant and concatenates the results.
         */
        public List<String> getFieldValuesForSearchParam(String paramName) {
            List<String> searchValues = new ArrayList<>();

            // Create search values
            switch (paramName) {
                // Adds the raw status code. If the bound code holds no value, the null added here
                // is removed by the filter at the end.
                case "participant.status":
                    if (ourStatus != null) {
                        searchValues.add(ourStatus.getValue());
                    }
                    break;
                // Adds the reference text of the actor. An empty reference gives null, which the
                // final filter drops.
                case "participant.actor":
                    if (ourActor != null) {
                        searchValues.add(ourActor.getReference().getValue());
                    }
                    break;
                // Each coding yields "system|code". For system "s" and code "c" the result is
                // "s|c". With a null system, string concatenation gives "null|c", and the extra
                // line below also adds "|c".
                case "participant.type":
                    if (ourType != null) {
                        for (CodingDt coding : ourType.getCoding()) {
                            String codeSystem = coding.getSystem();
                            searchValues.add(codeSystem + "|" + coding.getCode());
                            // A system is not necessary, include fields without systems
                            if (codeSystem == null) {
                                searchValues.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            // Make sure no invalid and vestigial returns are present
            searchValues.removeAll(Arrays.asList(null, "null", ""));

            // By this point the list holds no null, "null" or empty entries, though it may hold
            // duplicates when several codings share a code.
            return searchValues;
        }

        /**
         * This and the following overrides cover base-class accessors for fields this block no
         * longer uses, so each throws. Use _getType, _getActor and _getStatus and their setters
         * instead.
         */
        @Override
        @Deprecated
        public BoundCodeableConceptDt addType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeableConceptDt addType(ParticipantTypeEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeableConceptDt getTypeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The base actor accessor is disabled. _getActor() returns the field this block actually
         * serializes.
         */
        @Override
        @Deprecated
        public ResourceReferenceDt getActor() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Participant setActor(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * required is excluded from this block, so both setRequired overloads throw and no
         * replacement accessor exists.
         */
        @Override
        @Deprecated
        public Participant setRequired(ParticipantRequiredEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Participant setRequired(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Status must be set as a bound code through _setStatus, or read and changed through
         * _getStatus().
         */
        @Override
        @Deprecated
        public Participant setStatus(ParticipationStatusEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Participant setStatus(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Participant setType(ParticipantTypeEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Participant setType(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt getRequiredElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The status element is read through _getStatus(), which creates it if absent, not through
         * this base accessor.
         */
        @Override
        @Deprecated
        public BoundCodeDt getStatusElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getRequired() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The base version returns the status as a String. Here _getStatus().getValue() gives the
         * same text.
         */
        @Override
        @Deprecated
        public String getStatus() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The base type is a List of concepts, while this block stores one concept in ourType, so
         * the list view is disabled.
         */
        @Override
        @Deprecated
        public List getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * The resource counts as empty only when the base part and all 15 own fields are empty. A
     * field that is null, or was created by an underscore getter but left unset, still counts as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(new Object[]{ourResponsible, ourPlacer,
                        ourRepeating, ourRepeatingDocumentGroupValue,
                        ourGuided, ourGuidedIntervalText, ourAppointmentEncounterCode,
                        ourIdentifier, ourStatus, ourReason, ourDescription,
                        ourStart, ourEnd, ourComment, ourParticipant});
    }

    /**
     * Gathers populated children of the requested type from the same 15 own fields that isEmpty
     * checks. The four 0..0 fields are not listed.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, new Object[]{ourResponsible, ourPlacer,
                ourRepeating, ourRepeatingDocumentGroupValue,
                ourGuided, ourGuidedIntervalText, ourAppointmentEncounterCode,
                ourIdentifier, ourStatus, ourReason, ourDescription,
                ourStart, ourEnd, ourComment, ourParticipant});
    }

    /**
     * The first call stores a new empty reference. After that, a "responsible" search reaches
     * getReference().getValue(), and the resulting null is removed by the filter.
     */
    public ResourceReferenceDt _getResponsible() {
        if (ourResponsible == null) {
            ourResponsible = new ResourceReferenceDt();
        }
        return ourResponsible;
    }

    /**
     * Stores the reference as given, and null is allowed. It returns this for chaining with the
     * other underscore setters.
     */
    public CuraExternalAppointmentFHIR _setResponsible(ResourceReferenceDt value) {
        ourResponsible = value;
        return this;
    }

    /**
     * Lazily creates the placer reference in the same way as _getResponsible.
     */
    public ResourceReferenceDt _getPlacer() {
        if (ourPlacer == null) {
            ourPlacer = new ResourceReferenceDt();
        }
        return ourPlacer;
    }

    public CuraExternalAppointmentFHIR _setPlacer(ResourceReferenceDt value) {
        ourPlacer = value;
        return this;
    }

    /**
     * Creates an empty BooleanDt on first access. Its getValueAsString stays unset until a value
     * is assigned.
     */
    public BooleanDt _getRepeating() {
        if (ourRepeating == null) {
            ourRepeating = new BooleanDt();
        }
        return ourRepeating;
    }

    public CuraExternalAppointmentFHIR _setRepeating(BooleanDt theValue) {
        ourRepeating = theValue;
        return this;
    }

    /**
     * Creates an empty StringDt on first access, so callers can set the value in place.
     */
    public StringDt _getRepeatingDocumentGroupValue() {
        if (ourRepeatingDocumentGroupValue == null) {
            ourRepeatingDocumentGroupValue = new StringDt();
        }
        return ourRepeatingDocumentGroupValue;
    }

    public CuraExternalAppointmentFHIR _setRepeatingDocumentGroupValue(StringDt theValue) {
        ourRepeatingDocumentGroupValue = theValue;
        return this;
    }

    /**
     * Creates an empty BooleanDt on first access, in the same way as _getRepeating.
     */
    public BooleanDt _getGuided() {
        if (ourGuided == null) {
            ourGuided = new BooleanDt();
        }
        return ourGuided;
    }

    public CuraExternalAppointmentFHIR _setGuided(BooleanDt theValue) {
        ourGuided = theValue;
        return this;
    }

    /**
     * Creates an empty StringDt on first access for the guided-interval text.
     */
    public StringDt _getGuidedIntervalText() {
        if (ourGuidedIntervalText == null) {
            ourGuidedIntervalText = new StringDt();
        }
        return ourGuidedIntervalText;
    }

    public CuraExternalAppointmentFHIR _setGuidedIntervalText(StringDt theValue) {
        ourGuidedIntervalText = theValue;
        return this;
    }

    /**
     * Creates a code bound to the ExternalAppointmentType binder on first access, so a code set
     * later can be mapped to that enum.
     */
    public BoundCodeDt<ExternalAppointmentType> _getAppointmentEncounterCode() {
        if (ourAppointmentEncounterCode == null) {
            ourAppointmentEncounterCode = new BoundCodeDt<>(ExternalAppointmentType.VALUESET_BINDER);
        }
        return ourAppointmentEncounterCode;
    }

    public CuraExternalAppointmentFHIR _setAppointmentEncounterCode(BoundCodeDt<ExternalAppointmentType> theValue) {
        ourAppointmentEncounterCode = theValue;
        return this;
    }

    /**
     * Creates an empty identifier on first access. An identifier search on it would join an unset
     * system and value.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public CuraExternalAppointmentFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Creates a status code bound to AppointmentStatusEnum on first access.
     */
    public BoundCodeDt<AppointmentStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(AppointmentStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraExternalAppointmentFHIR _setStatus(BoundCodeDt<AppointmentStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Creates an empty concept on first access. A "reason" search then finds no codings and adds
     * nothing.
     */
    public CodeableConceptDt _getReason() {
        if (ourReason == null) {
            ourReason = new CodeableConceptDt();
        }
        return ourReason;
    }

    public CuraExternalAppointmentFHIR _setReason(CodeableConceptDt theValue) {
        ourReason = theValue;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraExternalAppointmentFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * Creates an empty instant on first access. Until a date is set, a "start" search adds a null
     * value string that the final filter removes.
     */
    public InstantDt _getStart() {
        if (ourStart == null) {
            ourStart = new InstantDt();
        }
        return ourStart;
    }

    public CuraExternalAppointmentFHIR _setStart(InstantDt theValue) {
        ourStart = theValue;
        return this;
    }

    /**
     * Creates an empty end instant on first access, in the same way as _getStart.
     */
    public InstantDt _getEnd() {
        if (ourEnd == null) {
            ourEnd = new InstantDt();
        }
        return ourEnd;
    }

    public CuraExternalAppointmentFHIR _setEnd(InstantDt theValue) {
        ourEnd = theValue;
        return this;
    }

    /**
     * Creates an empty comment on first access.
     */
    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraExternalAppointmentFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    /**
     * Returns the live list held in the field, creating a mutable ArrayList when null.
     * Participants added to it become part of this resource directly.
     */
    public List<_Participant> _getParticipant() {
        if (ourParticipant == null) {
            ourParticipant = new ArrayList<>();
        }
        return ourParticipant;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this resource.
     */
    public CuraExternalAppointmentFHIR _setParticipant(List<_Participant> theValue) {
        ourParticipant = theValue;
        return this;
    }

    /**
     * Parsing runs in this order: id, contained resources, the seven extensions, the base fields,
     * participants, and finally unknown extensions. Unknown extensions come last so they can be
     * told apart from the seven known URLs listed there. Each own field is reassigned, so calling
     * this on a filled instance replaces earlier values.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Set id
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // Handle contained
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extensions
        boolean hasExtensions = valueMap.get("extension") != null;

        // Responsible
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSIBLE) : null, EXTURL_RESPONSIBLE, 1);
        // Extensions are expected as a MultiValuedMap keyed by URL. The entry count under
        // EXTURL_RESPONSIBLE is checked against 1, and then the first value is taken only if the
        // key is present; otherwise null is passed in. this is the parent resource for building
        // the reference.
        ourResponsible = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraExternalAppointmentFHIR.EXTURL_RESPONSIBLE) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraExternalAppointmentFHIR.EXTURL_RESPONSIBLE)).iterator().next() : null, ResourceReferenceDt.class, this);

        // Placer
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PLACER) : null, EXTURL_PLACER, 1);
        // Uses the same extension pattern under EXTURL_PLACER, producing a ResourceReferenceDt.
        ourPlacer = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraExternalAppointmentFHIR.EXTURL_PLACER) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraExternalAppointmentFHIR.EXTURL_PLACER)).iterator().next() : null, ResourceReferenceDt.class, this);

        // Repeating
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REPEATING) : null, EXTURL_REPEATING, 1);
        // Uses the same extension pattern under EXTURL_REPEATING, converted to a BooleanDt.
        ourRepeating = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraExternalAppointmentFHIR.EXTURL_REPEATING) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraExternalAppointmentFHIR.EXTURL_REPEATING)).iterator().next() : null, BooleanDt.class, this);

        // RepeatingDocumentGroupValue
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REPEATINGDOCUMENTGROUPVALUE) : null, EXTURL_REPEATINGDOCUMENTGROUPVALUE, 1);
        // Uses the same extension pattern under EXTURL_REPEATINGDOCUMENTGROUPVALUE, converted to a
        // StringDt.
        ourRepeatingDocumentGroupValue = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraExternalAppointmentFHIR.EXTURL_REPEATINGDOCUMENTGROUPVALUE) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraExternalAppointmentFHIR.EXTURL_REPEATINGDOCUMENTGROUPVALUE)).iterator().next() : null, StringDt.class, this);

        // Guided
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_GUIDED) : null, EXTURL_GUIDED, 1);
        // Uses the same extension pattern under EXTURL_GUIDED, converted to a BooleanDt.
        ourGuided = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraExternalAppointmentFHIR.EXTURL_GUIDED) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraExternalAppointmentFHIR.EXTURL_GUIDED)).iterator().next() : null, BooleanDt.class, this);

        // GuidedIntervalText
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_GUIDEDINTERVALTEXT) : null, EXTURL_GUIDEDINTERVALTEXT, 1);
        // Uses the same extension pattern under EXTURL_GUIDEDINTERVALTEXT, converted to a
        // StringDt.
        ourGuidedIntervalText = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraExternalAppointmentFHIR.EXTURL_GUIDEDINTERVALTEXT) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraExternalAppointmentFHIR.EXTURL_GUIDEDINTERVALTEXT)).iterator().next() : null, StringDt.class, this);

        // AppointmentEncounterCode
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_APPOINTMENTENCOUNTERCODE) : null, EXTURL_APPOINTMENTENCOUNTERCODE, 1);
        // Unlike the other extensions, the code goes through getValueFromObjectInBoundCode with
        // the ExternalAppointmentType binder and without the map or parent resource.
        ourAppointmentEncounterCode = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraExternalAppointmentFHIR.EXTURL_APPOINTMENTENCOUNTERCODE) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraExternalAppointmentFHIR.EXTURL_APPOINTMENTENCOUNTERCODE)).iterator().next() : null, ExternalAppointmentType.VALUESET_BINDER);

        // identifier
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR.FIELD_IDENTIFIER), CuraExternalAppointmentFHIR.FIELD_IDENTIFIER, 1);
        Object identifierObject = valueMap.get(CuraExternalAppointmentFHIR.FIELD_IDENTIFIER);
        // Base fields accept a list or a single value. For example, identifier given as [{system,
        // value}] yields that first map, and a bare map is used directly. The list size is checked
        // against 1 just before.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, identifierObject instanceof List ? ((List) identifierObject).get(0) : identifierObject, IdentifierDt.class, this);

        // Status
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR.FIELD_STATUS), CuraExternalAppointmentFHIR.FIELD_STATUS, 1);
        Object statusObject = valueMap.get(CuraExternalAppointmentFHIR.FIELD_STATUS);
        // Status is unwrapped in the same way and bound to AppointmentStatusEnum.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(statusObject instanceof List ? ((List) statusObject).get(0) : statusObject, AppointmentStatusEnum.VALUESET_BINDER);

        // Reason
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR.FIELD_REASON), CuraExternalAppointmentFHIR.FIELD_REASON, 1);
        Object reasonObject = valueMap.get(CuraExternalAppointmentFHIR.FIELD_REASON);
        // Reason is unwrapped in the same way and parsed into a single CodeableConceptDt.
        ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, reasonObject instanceof List ? ((List) reasonObject).get(0) : reasonObject, CodeableConceptDt.class, this);

        // Description
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR.FIELD_DESCRIPTION), CuraExternalAppointmentFHIR.FIELD_DESCRIPTION, 1);
        Object descriptionObject = valueMap.get(CuraExternalAppointmentFHIR.FIELD_DESCRIPTION);
        // Description is unwrapped in the same way and read as a StringDt.
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, descriptionObject instanceof List ? ((List) descriptionObject).get(0) : descriptionObject, StringDt.class, this);

        // Start
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR.FIELD_START), CuraExternalAppointmentFHIR.FIELD_START, 1);
        Object startObject = valueMap.get(CuraExternalAppointmentFHIR.FIELD_START);
        // Start is unwrapped in the same way and parsed into an InstantDt.
        ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, startObject instanceof List ? ((List) startObject).get(0) : startObject, InstantDt.class, this);

        // End
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR.FIELD_END), CuraExternalAppointmentFHIR.FIELD_END, 1);
        Object endObject = valueMap.get(CuraExternalAppointmentFHIR.FIELD_END);
        // End is unwrapped in the same way and parsed into an InstantDt.
        ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, endObject instanceof List ? ((List) endObject).get(0) : endObject, InstantDt.class, this);

        // Comment
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalAppointmentFHIR.FIELD_COMMENT), CuraExternalAppointmentFHIR.FIELD_COMMENT, 1);
        Object commentObject = valueMap.get(CuraExternalAppointmentFHIR.FIELD_COMMENT);
        // Comment is unwrapped in the same way and read as a StringDt.
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, commentObject instanceof List ? ((List) commentObject).get(0) : commentObject, StringDt.class, this);

        // Participant
        ourParticipant = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraExternalAppointmentFHIR.FIELD_PARTICIPANT), CuraExternalAppointmentFHIR._Participant.class, this);

        // Handle unknown extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_RESPONSIBLE, EXTURL_PLACER, EXTURL_REPEATING, EXTURL_REPEATINGDOCUMENTGROUPVALUE, EXTURL_GUIDED, EXTURL_GUIDEDINTERVALTEXT, EXTURL_APPOINTMENTENCOUNTERCODE), valueMap);
    }

    /**
     * Maps a search parameter name to the string values it should match for this resource. An
     * unknown name gives an empty list. Values come from the current fields, so any field still
     * null adds nothing.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {
        List<String> searchValues = new ArrayList<>();

        // Create search values
        switch (paramName) {
            // Uses the resource id and skips it when the id is empty, so an id-less resource never
            // matches an _id search.
            case "_id":
                if (!this.getId().isEmpty()) {
                    searchValues.add(this.getId().getValue());
                }
                break;
            // Joins system and value with a bar. For example, system "sys" and value "42" give
            // "sys|42".
            case "identifier":
                if (ourIdentifier != null) {
                    searchValues.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            // Adds the raw status code. A bound code with no value adds null, which is later
            // removed.
            case "status":
                if (ourStatus != null) {
                    searchValues.add(ourStatus.getValue());
                }
                break;
            // Uses the same "system|code" scheme as participant type: system "s" and code "c" give
            // "s|c", and a null system gives "null|c" plus "|c".
            case "reason":
                if (ourReason != null) {
                    for (CodingDt coding : ourReason.getCoding()) {
                        String codeSystem = coding.getSystem();
                        searchValues.add(codeSystem + "|" + coding.getCode());
                        // A system is not necessary, include fields without systems
                        if (codeSystem == null) {
                            searchValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Plain text fields are added through getValueAsString. An unset value gives null or
            // empty text, which is then filtered out.
            case "description":
                if (ourDescription != null) {
                    searchValues.add(ourDescription.getValueAsString());
                }
                break;
            case "start":
                if (ourStart != null) {
                    searchValues.add(ourStart.getValueAsString());
                }
                break;
            case "end":
                if (ourEnd != null) {
                    searchValues.add(ourEnd.getValueAsString());
                }
                break;
            case "comment":
                if (ourComment != null) {
                    searchValues.add(ourComment.getValueAsString());
                }
                break;
            // All three participant parameters fall through to the same loop. Each participant
            // returns an already filtered list, and the combined list is filtered again below.
            case "participant.status":
            case "participant.actor":
            case "participant.type":
                if (ourParticipant != null) {
                    for (_Participant participant : ourParticipant) {
                        searchValues.addAll(participant.getFieldValuesForSearchParam(paramName));
                    }
                }
                break;
            // Returns the reference text of the responsible party. An empty reference contributes
            // nothing after filtering.
            case "responsible":
                if (ourResponsible != null) {
                    searchValues.add(ourResponsible.getReference().getValue());
                }
                break;
            case "placer":
                if (ourPlacer != null) {
                    searchValues.add(ourPlacer.getReference().getValue());
                }
                break;
            // Boolean extensions are matched by their text form, so a set flag yields "true" or
            // "false".
            case "repeating":
                if (ourRepeating != null) {
                    searchValues.add(ourRepeating.getValueAsString());
                }
                break;
            case "repeatingDocumentGroupValue":
                if (ourRepeatingDocumentGroupValue != null) {
                    searchValues.add(ourRepeatingDocumentGroupValue.getValueAsString());
                }
                break;
            case "guided":
                if (ourGuided != null) {
                    searchValues.add(ourGuided.getValueAsString());
                }
                break;
            case "guidedIntervalText":
                if (ourGuidedIntervalText != null) {
                    searchValues.add(ourGuidedIntervalText.getValueAsString());
                }
                break;
            // Returns the raw encounter code from the bound code, not the enum constant.
            case "appointmentEncounterCode":
                if (ourAppointmentEncounterCode != null) {
                    searchValues.add(ourAppointmentEncounterCode.getValue());
                }
                break;
            default:
                break;
        }

        // Make sure no invalid and vestigial returns are present
        searchValues.removeAll(Arrays.asList(null, "null", ""));

        // Returns a fresh list on every call, so callers may modify it without affecting the
        // resource.
        return searchValues;
    }

    /**
     * This and the following overrides disable the base-class accessors for elements that this
     * class either keeps in its own single-valued fields or excludes. Each matching underscore
     * method, such as _getReason, works on the field that is actually serialized.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * type is excluded from this profile, so there is no replacement accessor.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * identifier holds exactly one value here, so list-style adding is not supported; use
     * _getIdentifier or _setIdentifier.
     */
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

    /**
     * slot is excluded from the profile, so adding a slot reference throws.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt addSlot() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Participants must be _Participant blocks added through _getParticipant(), not base
     * Participant objects.
     */
    @Override
    @Deprecated
    public Appointment addParticipant(Appointment.Participant theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setComment(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setComment(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setDescription(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setEnd(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setEnd(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setEndWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base list form of identifier cannot represent this class's single identifier field.
     */
    @Override
    @Deprecated
    public Appointment setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * minutesDuration is excluded from the profile, so both setter overloads throw.
     */
    @Override
    @Deprecated
    public Appointment setMinutesDuration(PositiveIntDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setMinutesDuration(int theInteger) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setParticipant(List<Participant> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * priority is excluded from the profile, so both setter overloads throw.
     */
    @Override
    @Deprecated
    public Appointment setPriority(UnsignedIntDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setPriority(int theInteger) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setSlot(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Start is stored in ourStart, which is reached through _getStart or _setStart rather than the
     * base start element.
     */
    @Override
    @Deprecated
    public Appointment setStart(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setStart(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setStartWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The enum and bound-code setters both throw, so status has to be set as a BoundCodeDt through
     * _setStatus.
     */
    @Override
    @Deprecated
    public Appointment setStatus(AppointmentStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setStatus(BoundCodeDt<AppointmentStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Appointment setType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * _getParticipant().add(...) with a new _Participant takes the place of this base factory
     * method.
     */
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
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public InstantDt getEndElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public InstantDt getStartElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public PositiveIntDt getMinutesDurationElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getCommentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public UnsignedIntDt getPriorityElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * minutesDuration and priority are excluded, so their getters throw too rather than returning
     * null.
     */
    @Override
    @Deprecated
    public Integer getMinutesDuration() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Integer getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getComment() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getter returns a String. _getStatus().getValue() gives the stored code here.
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getEnd() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Start and end are read as InstantDt through _getStart or _getEnd, and getValue() on the
     * result gives the Date.
     */
    @Override
    @Deprecated
    public Date getStart() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getter returns a List, but this class stores a single identifier.
     */
    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getter returns List<Participant>. _getParticipant() returns the list of
     * _Participant blocks actually held.
     */
    @Override
    @Deprecated
    public List<Participant> getParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getSlot() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this resource in a new CuraExternalAppointment on every call, so two calls give two
     * separate wrapper objects around the same resource.
     */
    @Override
    public CuraExternalAppointment wrap() {
        return new CuraExternalAppointment(this);
    }

    /**
     * Equality is by resource id only. Field contents are not compared, so two instances with the
     * same id are equal even when their fields differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // An instance without an id is equal only to itself, which the identity check above
        // already covers. Two id-less copies with identical fields are not equal.
        if (this.getId().isEmpty()) {
            return false;
        }
        CuraExternalAppointmentFHIR that = (CuraExternalAppointmentFHIR) o;
        // The comparison uses the equals method of the id objects returned by getId().
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash follows getId(), matching equals, so setValuesFromMap's setId changes it. Set
        // the id before placing an instance in a hash-based collection.
        return Objects.hashCode(this.getId());
    }

}
