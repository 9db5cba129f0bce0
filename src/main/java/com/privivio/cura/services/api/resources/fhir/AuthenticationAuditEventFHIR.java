/*
 * Models a HAPI FHIR DSTU2 AuditEvent limited to authentication events. It has nested block types
 * for the event, a single participant with its network location, the source, and any number of
 * objects. Parsing runs top-down: setValuesFromMap on the resource sets the id and contained
 * resources, then passes each child's raw map value to ValueFromObjectUtil helpers, with the
 * resource as the parent, and stores the typed element they return. Search indexing follows the
 * same tree: getFieldValuesForSearchParam forwards a dotted path to the block that owns it, and
 * each level drops null, "null" and empty strings. The inherited AuditEvent accessors overridden
 * here throw UnsupportedOperationException, so state is reached only through the
 * underscore-prefixed accessors, which create missing elements on first use.
 */
package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.AuditEvent;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventActionEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventParticipantNetworkTypeEnum;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.AuthenticationAuditEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class with HAPI under the AuditEvent resource type name, with the id and profile
 * taken from the constants below, so the annotation and the constants must change together.
 */
@ResourceDef(name = AuthenticationAuditEventFHIR.FHIR_NAME, id = AuthenticationAuditEventFHIR.FHIR_ID, profile = AuthenticationAuditEventFHIR.FHIR_PROFILE)
@Description(value = "A record for Authentication events: LOGIN, LOGOUT.")
public class AuthenticationAuditEventFHIR extends AuditEvent implements CuraFhirResource {
    public static final String FHIR_ID = "AuthenticationAuditEvent";
    public static final String FHIR_NAME = "AuditEvent";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/AuthenticationAuditEvent";

    public static final String FIELD_EVENT = "event";
    public static final String FIELD_PARTICIPANT = "participant";
    public static final String FIELD_SOURCE = "source";
    public static final String FIELD_OBJECT = "object";

    /**
     * REPLACE_PARENT makes this field stand in for the base AuditEvent event element of the same
     * name, narrowed to the _Event block. A min and max of 1 declare exactly one event.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_EVENT, type = { _Event.class }, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Identifies the type, subtype, time, an outcome and redirectUri of the audited event")
    protected _Event ourEvent;

    /**
     * The base participant element is a list, as the signature of the overridden setParticipant
     * shows. Here it is replaced by a single required _Participant.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_PARTICIPANT, type = { _Participant.class }, min = 1, max = 1)
    @Description(shortDefinition = "", value = "A practitioner, citizen or delegatedPerson")
    protected _Participant ourParticipant;

    /**
     * A single required _Source replaces the base source element, so every instance names exactly
     * one source.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_SOURCE, type = { _Source.class }, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Identifier of the source")
    protected _Source ourSource;

    /**
     * Zero or more objects. The list stays null until parsing assigns it or _getObject creates it,
     * which is why every reader checks for null first.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_OBJECT, type = { _ObjectElement.class }, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "Specific instances of data or objects that have been accessed")
    protected List<_ObjectElement> ourObject;

    /**
     * An empty result needs both the base resource data and all four replacement fields to be
     * empty. The _Event and _Participant constructors preset values, so calling _getEvent or
     * _getParticipant alone is enough to make the resource non-empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourEvent, ourParticipant, ourSource, ourObject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the four replacement fields are passed to ElementUtil, so the result covers the
        // structure this class defines. The base child fields cannot be filled, because their
        // accessors throw.
        return ElementUtil.allPopulatedChildElements(theType, ourEvent, ourParticipant, ourSource, ourObject);
    }

    /**
     * Gets the value(s) for <b>event</b> (EventAudited Event).
     *
     * <p>
     * <b>Definition:</b> Identifies the name, action type, time, and disposition of the audited event
     * </p>
     */
    public _Event _getEvent() {
        // The first call stores a new _Event, which already carries the default type coding and
        // the EXECUTE action. Callers can therefore chain into the result without a null check,
        // and the resource stops counting as empty from then on.
        if (this.ourEvent == null) {
            this.ourEvent = new _Event();
        }
        return this.ourEvent;
    }

    /**
     * Sets the value(s) for <b>event</b> (EventIdentifies the name, action type, time, and disposition of the audited event).
     *
     * <p>
     * <b>Definition:</b>
     * Identifies the name, action type, time, and disposition of the audited event
     * </p>
     */
    public AuthenticationAuditEventFHIR _setEvent(_Event theValue) {
        // Stores the given block as is, null included. After a null, the next _getEvent call
        // creates a fresh default block instead of returning null. Returns this for chaining.
        this.ourEvent = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>participant</b>
     */
    public _Participant _getParticipant() {
        // A lazily created participant already holds requestor false, so this call alone makes the
        // resource non-empty and makes "false" appear in requestor search values.
        if (this.ourParticipant == null) {
            this.ourParticipant = new _Participant();
        }
        return this.ourParticipant;
    }

    /**
     * Sets the value(s) for <b>participant</b>
     */
    public AuthenticationAuditEventFHIR _setParticipant(_Participant theValue) {
        // Keeps the caller's reference as the resource's participant. A null here is replaced by a
        // new default participant on the next _getParticipant call.
        this.ourParticipant = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>source</b> (Application systems and processes).
     *
     * <p>
     * <b>Definition:</b>
     * Application systems and processes.
     * </p>
     */
    public _Source _getSource() {
        // A new _Source has no identifier yet, so creating it here leaves isEmpty unaffected until
        // the identifier is set.
        if (this.ourSource == null) {
            this.ourSource = new _Source();
        }
        return this.ourSource;
    }

    /**
     * Sets the value(s) for <b>source</b> (Application systems and processes)
     *
     * <p>
     * <b>Definition:</b>
     * Application systems and processes.
     * </p>
     */
    public AuthenticationAuditEventFHIR _setSource(_Source theValue) {
        this.ourSource = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>object</b> (Specific instances of data or objects that have been accessed).
     *
     * <p>
     * <b>Definition:</b>
     * Specific instances of data or objects that have been accessed
     * </p>
     */
    public List<_ObjectElement> _getObject() {
        // Returns the live list, creating an empty ArrayList first if there is none. Elements
        // added to the returned list are therefore added to the resource directly.
        if (this.ourObject == null) {
            this.ourObject = new ArrayList<>();
        }
        return this.ourObject;
    }

    /**
     * Sets the value(s) for <b>object</b> (Specific instances of data or objects that have been accessed)
     *
     * <p>
     * <b>Definition:</b>
     * Specific instances of data or objects that have been accessed
     * </p>
     */
    public AuthenticationAuditEventFHIR _setObject(List<_ObjectElement> theValue) {
        // Stores the list reference itself, so later changes the caller makes to that list show in
        // the resource. Passing null resets it to the unassigned state that _getObject fills
        // lazily.
        this.ourObject = theValue;
        return this;
    }

    /**
     * Fills the whole resource from a parsed key-value map. The id and contained resources are set
     * first, then each child field, and the resource itself is passed as the parent to every child
     * parse. Each single-valued field replaces whatever the field held before, including values
     * set through the accessors.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(getIdFromObject(valueMap));
        this.setContained(createContainedFromObject(valueMap.get("contained")));
        valueMap.get("extension");

        // The size check runs on the raw value before the unwrap below, so the limit of 1 applies
        // to whatever the input carried. The event may arrive as a single object or as a list. For
        // a list only element 0 is used: [e1] yields e1, and a plain object e1 also yields e1.
        validateMaxSizeOfList(valueMap.get(FIELD_EVENT), FIELD_EVENT, 1);
        Object event = valueMap.get(FIELD_EVENT);
        this.ourEvent = getValueFromObject(valueMap, event instanceof List ? ((List<?>) event).get(0) : event, _Event.class, this);

        validateMaxSizeOfList(valueMap.get(FIELD_PARTICIPANT), FIELD_PARTICIPANT, 1);
        // The participant uses the same check-then-unwrap pattern, with a limit of one entry.
        Object user = valueMap.get(FIELD_PARTICIPANT);
        this.ourParticipant = getValueFromObject(valueMap, user instanceof List ? ((List<?>) user).get(0) : user, _Participant.class, this);

        validateMaxSizeOfList(valueMap.get(FIELD_SOURCE), FIELD_SOURCE, 1);
        // The source is unwrapped the same way; only the first element of a list reaches
        // getValueFromObject.
        Object adapterReference = valueMap.get(FIELD_SOURCE);
        this.ourSource = getValueFromObject(valueMap, adapterReference instanceof List ? ((List<?>) adapterReference).get(0) : adapterReference,
                _Source.class, this);

        // Objects are unbounded, so there is no size check. The entire raw value goes to
        // getValueFromObjectInList, and its result replaces any existing list.
        this.ourObject = getValueFromObjectInList(valueMap, valueMap.get(FIELD_OBJECT), _ObjectElement.class, this);

        // Runs after every known field is read. The resource level declares no extension URLs of
        // its own, so the list of known URLs passed here is empty.
        handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * Returns the string forms of one field for search indexing, given a dotted path such as
     * "participant.userId". Each path is forwarded to the block that owns it. A path not listed
     * falls to the default branch and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theField) {
        List<String> result = new ArrayList<>();
        switch (theField) {
        case "event.action":
            // Action goes to _Event like the other event paths, which renders the bound code as
            // its plain code string.
            if (ourEvent != null) {
                result.addAll(ourEvent.getFieldValuesForSearchParam(theField));
            }
            break;
        case "event.type":
        case "event.subtype":
        case "event.dateTime":
        case "event.outcome":
        case "event.outcomeDesc":
            // If the event block is null, every event path yields an empty list rather than
            // failing.
            if (ourEvent != null) {
                result.addAll(ourEvent.getFieldValuesForSearchParam(theField));
            }
            break;
        case "participant.name":
        case "participant.userId":
        case "participant.altId":
        case "participant.requestor":
        case "participant.network.address":
        case "participant.network.type":
            // Both the participant's own fields and the nested network paths go through
            // _Participant, which forwards the network ones one level further down.
            if (ourParticipant != null) {
                result.addAll(ourParticipant.getFieldValuesForSearchParam(theField));
            }
            break;
        case "source.identifier":
            if (ourSource != null) {
                result.addAll(ourSource.getFieldValuesForSearchParam(theField));
            }
            break;
        case "object.type":
        case "object.identifier":
            if (ourObject != null) {
                // Each object adds its own values, in list order. Duplicates are kept, so two
                // objects with the same identifier add the same string twice.
                for (_ObjectElement objectElement : ourObject) {
                    result.addAll(objectElement.getFieldValuesForSearchParam(theField));
                }
            }
            break;
        case "_id":
            // The id is indexed only when non-empty, so an unsaved resource adds nothing for _id.
            if (!getId().isEmpty()) {
                result.add(getId().getValue());
            }
            break;
        default:
        }
        // Removes every occurrence of null, the literal "null" and the empty string, whichever
        // branch produced them. Only whole matches go: "null|123" stays because it is not exactly
        // "null".
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * This override and the ones below replace the inherited AuditEvent accessors with methods
     * that throw. Callers are forced onto the underscore-prefixed accessors that work on the
     * replacement fields, and the base fields stay unfilled.
     */
    @Override
    @Deprecated
    public AuditEvent addObject(ObjectElement theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent addParticipant(Participant theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent setEvent(Event theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent setObject(java.util.List<AuditEvent.ObjectElement> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent setParticipant(java.util.List<AuditEvent.Participant> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent setSource(AuditEvent.Source theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent.Event getEvent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent.ObjectElement addObject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent.ObjectElement getObjectFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent.Participant addParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent.Participant getParticipantFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent.Source getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<AuditEvent.ObjectElement> getObject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<AuditEvent.Participant> getParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Hands this resource to a new AuthenticationAuditEvent wrapper, which is the wrapper type
     * this class reports through its interface.
     */
    @Override
    public AuthenticationAuditEvent wrap() {
        return new AuthenticationAuditEvent(this);
    }

    /**
     * Equality is by resource id only, within the same class. An instance with an empty id equals
     * nothing but itself, because the empty check returns false before any ids are compared. So
     * two fresh events with the same content are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (getId().isEmpty()) {
            return false;
        }
        AuthenticationAuditEventFHIR that = (AuthenticationAuditEventFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Derived from the id alone, consistent with equals. Assigning an id after the object has
        // been put in a hash-based collection changes its hash code.
        return Objects.hashCode(getId());
    }

    /**
     * The event block: type and subtype codings, action, time, outcome and outcome description,
     * each held in a replacement field. The base purposeOfEvent element is switched off with max
     * 0.
     */
    @Block
    public static class _Event extends AuditEvent.Event implements CuraFhirDataType {
        public static final String FIELD_TYPE = "type";
        public static final String FIELD_SUBTYPE = "subtype";
        public static final String FIELD_ACTION = "action";
        public static final String FIELD_DATETIME = "dateTime";
        public static final String FIELD_OUTCOME = "outcome";
        public static final String FIELD_OUTCOMEDESC = "outcomeDesc";

        /**
         * Required, single coding. The constructor presets it, so it is present even before
         * parsing.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_TYPE, type = { CodingDt.class }, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Type of event : User Authentication")
        protected CodingDt ourType;

        /**
         * Required, single subtype coding. It replaces the list-valued base subtype and is not
         * preset, so it stays null until parsed or set.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_SUBTYPE, type = { CodingDt.class }, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Event subtype: Login/Logout.")
        protected CodingDt ourSubtype;

        /**
         * The annotation declares CodeDt while the field is a BoundCodeDt tied to the
         * AuditEventActionEnum value set. The binder from that enum is what turns a code string
         * into an enum constant.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_ACTION, type = { CodeDt.class }, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Indicator for type of action performed during the event that generated the audit")
        protected BoundCodeDt<AuditEventActionEnum> ourAction;

        /**
         * Required instant of the event on the source. It has no default, so a new event carries
         * no time until one is parsed or set.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_DATETIME, type = { InstantDt.class }, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "", value = "The time when the event occurred on the source.")
        protected InstantDt ourDateTime;

        /**
         * Optional outcome code, bound to the AuditEventOutcomeEnum value set.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_OUTCOME, type = { CodeDt.class }, min = 0, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Indicates whether the event succeeded or failed")
        protected BoundCodeDt<AuditEventOutcomeEnum> ourOutcome;

        @Child(order = Child.REPLACE_PARENT, name = FIELD_OUTCOMEDESC, type = { StringDt.class }, min = 0, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Description of the outcome. May be a stack trace.")
        protected StringDt ourOutcomeDesc;

        /**
         * A max of 0 combined with REPLACE_PARENT switches off the base purposeOfEvent element.
         * The field is typed IElement and is never assigned in this class.
         */
        @Child(order = Child.REPLACE_PARENT, name = "purposeOfEvent", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourPurposeOfEvent;

        /**
         * Presets the type to the User Authentication coding and the action to EXECUTE, so a new
         * event has both before any input. setValuesFromMap later overwrites both with the parsed
         * values.
         */
        public _Event() {
            this.ourType = new CodingDt("http://hl7.org/fhir/ValueSet/audit-event-type", "110114").setDisplay("User Authentication");

            this.ourAction = new BoundCodeDt<>(AuditEventActionEnum.VALUESET_BINDER, AuditEventActionEnum.EXECUTE);
        }

        @Override
        public boolean isEmpty() {
            // The constructor presets type and action, so a newly built _Event never reports empty
            // unless those fields are cleared.
            return super.isEmpty() && ElementUtil.isEmpty(ourType, ourSubtype, ourAction, ourDateTime, ourOutcome, ourOutcomeDesc);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourType, ourSubtype, ourAction, ourDateTime, ourOutcome, ourOutcomeDesc);
        }

        /**
         * Gets the value(s) for <b>type</b> (Type/identifier of event).
         *
         * <p>
         * <b>Definition:</b> Identifier for a family of the event
         * </p>
         */
        public CodingDt _getType() {
            // Reached only when ourType is null, which the constructor avoids. The coding created
            // here is blank, with neither the default system nor the default code.
            if (this.ourType == null) {
                this.ourType = new CodingDt();
            }
            return this.ourType;
        }

        /**
         * Gets the value(s) for <b>subtype</b> (More specific type/id for the event).
         *
         * <p>
         * <b>Definition:</b> Identifier for the category of event. Event subtype: Login/Logout.
         * </p>
         */
        public CodingDt _getSubtype() {
            // Subtype is not preset, so the first call here creates a blank coding that the caller
            // is expected to fill in.
            if (this.ourSubtype == null) {
                this.ourSubtype = new CodingDt();
            }
            return this.ourSubtype;
        }

        /**
         * Sets the value(s) for <b>subtype</b> (More specific type/id for the event)
         *
         * <p>
         * <b>Definition:</b>
         * Identifier for the category of event. Event subtype: Login/Logout.
         * </p>
         */
        public _Event _setSubtype(CodingDt theValue) {
            // Stores the given coding or null; a null subtype yields no subtype search values.
            this.ourSubtype = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>action</b> (EventType of action performed (CRUD)).
         *
         * <p>
         * <b>Definition:</b> Indicator for type of action performed during the event that generated the audit
         * </p>
         */
        public BoundCodeDt<AuditEventActionEnum> _getAction() {
            // The bound code created here has the binder but no value. Until one is set,
            // event.action search yields nothing, because the null code is removed from the
            // result.
            if (this.ourAction == null) {
                this.ourAction = new BoundCodeDt<>(AuditEventActionEnum.VALUESET_BINDER);
            }
            return this.ourAction;
        }

        /**
         * Gets the value(s) for <b>dateTime</b> (Time when the event occurred on source).
         *
         * <p>
         * <b>Definition:</b> The time when the event occurred on the source.
         * </p>
         */
        public InstantDt _getDateTime() {
            // A lazily created InstantDt has no value. Its string form is then dropped from the
            // dateTime search results by the null filter.
            if (this.ourDateTime == null) {
                this.ourDateTime = new InstantDt();
            }
            return this.ourDateTime;
        }

        /**
         * Sets the value(s) for <b>dateTime</b> (Time when the event occurred on source)
         *
         * <p>
         * <b>Definition:</b>
         * The time when the event occurred on the source.
         * </p>
         */
        public _Event _setDateTime(InstantDt theValue) {
            this.ourDateTime = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>outcome</b> (Whether the event succeeded or failed).
         *
         * <p>
         * <b>Definition:</b> Indicates whether the event succeeded or failed
         * </p>
         */
        public BoundCodeDt<AuditEventOutcomeEnum> _getOutcome() {
            // Like action, a lazily created outcome has the binder but no code, so it adds no
            // search value.
            if (this.ourOutcome == null) {
                this.ourOutcome = new BoundCodeDt<>(AuditEventOutcomeEnum.VALUESET_BINDER);
            }
            return this.ourOutcome;
        }

        /**
         * Sets the value(s) for <b>outcome</b> (Whether the event succeeded or failed)
         *
         * <p>
         * <b>Definition:</b>
         * Indicates whether the event succeeded or failed
         * </p>
         */
        public _Event _setOutcome(BoundCodeDt<AuditEventOutcomeEnum> theValue) {
            this.ourOutcome = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>outcomeDesc</b> (Description of the event outcome).
         *
         * <p>
         * <b>Definition:</b> Description of the outcome. May be a stack trace.
         * </p>
         */
        public StringDt _getOutcomeDesc() {
            // Creates an empty StringDt on first access so callers can set its value in place.
            if (this.ourOutcomeDesc == null) {
                this.ourOutcomeDesc = new StringDt();
            }
            return this.ourOutcomeDesc;
        }

        /**
         * Sets the value(s) for <b>outcomeDesc</b> (Description of the event outcome)
         *
         * <p>
         * <b>Definition:</b>
         * Description of the outcome. May be a stack trace.
         * </p>
         */
        public _Event _setOutcomeDesc(StringDt theValue) {
            this.ourOutcomeDesc = theValue;
            return this;
        }

        /**
         * Reads each event field from the map with the same single-or-list unwrap as the resource,
         * checking each against a limit of one. Coded fields go through
         * getValueFromObjectInBoundCode with their value-set binder. The others go through
         * getValueFromObject with the owning resource as parent.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id is kept, as the element-specific id of this block.
            this.setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
            Object type = valueMap.get(FIELD_TYPE);
            // Overwrites the constructor's default authentication coding with whatever the input
            // supplies for type.
            this.ourType = getValueFromObject(valueMap, type instanceof List ? ((List<?>) type).get(0) : type, CodingDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_SUBTYPE), FIELD_SUBTYPE, 1);
            Object subtype = valueMap.get(FIELD_SUBTYPE);
            this.ourSubtype = getValueFromObject(valueMap, subtype instanceof List ? ((List<?>) subtype).get(0) : subtype, CodingDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_ACTION), FIELD_ACTION, 1);
            Object action = valueMap.get(FIELD_ACTION);
            // Overwrites the EXECUTE default. The AuditEventActionEnum binder is passed so the
            // parsed code is bound to that value set.
            this.ourAction = getValueFromObjectInBoundCode(action instanceof List ? ((List<?>) action).get(0) : action, AuditEventActionEnum.VALUESET_BINDER);

            validateMaxSizeOfList(valueMap.get(FIELD_DATETIME), FIELD_DATETIME, 1);
            Object dateTime = valueMap.get(FIELD_DATETIME);
            this.ourDateTime = getValueFromObject(valueMap, dateTime instanceof List ? ((List<?>) dateTime).get(0) : dateTime, InstantDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_OUTCOME), FIELD_OUTCOME, 1);
            Object outcome = valueMap.get(FIELD_OUTCOME);
            // Outcome is bound with the AuditEventOutcomeEnum binder, in the same way as action.
            this.ourOutcome = getValueFromObjectInBoundCode(outcome instanceof List ? ((List<?>) outcome).get(0) : outcome, AuditEventOutcomeEnum.VALUESET_BINDER);

            validateMaxSizeOfList(valueMap.get(FIELD_OUTCOMEDESC), FIELD_OUTCOMEDESC, 1);
            Object outcomeDesc = valueMap.get(FIELD_OUTCOMEDESC);
            this.ourOutcomeDesc = getValueFromObject(valueMap, outcomeDesc instanceof List ? ((List<?>) outcomeDesc).get(0) : outcomeDesc, StringDt.class,
                    parentResource);

            // The event block knows no extension URLs, so an empty list is passed.
            handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Produces the search strings for one event path. Codings become system|code, bound codes
         * their code string, the instant its text form and the description its string form.
         */
        public List<String> getFieldValuesForSearchParam(String theField) {
            List<String> result = new ArrayList<>();
            switch (theField) {
            case "event.type":
                if (ourType != null) {
                    // Codings are indexed as system|code. With system S and code C the result is
                    // "S|C". Without a system the first entry becomes "null|C" and a second entry
                    // "|C" is added. The final removal keeps both, because neither equals "null".
                    String codingSystem = ourType.getSystem();
                    result.add(codingSystem + "|" + ourType.getCode());
                    if (codingSystem == null) {
                        result.add("|" + ourType.getCode());
                    }
                }
                break;
            case "event.subtype":
                if (ourSubtype != null) {
                    String codingSystem = ourSubtype.getSystem();
                    result.add(codingSystem + "|" + ourSubtype.getCode());
                    if (codingSystem == null) {
                        result.add("|" + ourSubtype.getCode());
                    }
                }
                break;
            case "event.action":
                if (ourAction != null) {
                    // The plain code string of the bound action. An unset code gives null, which
                    // the final removal drops.
                    result.add(ourAction.getValue());
                }
                break;
            case "event.dateTime":
                if (ourDateTime != null) {
                    // The instant's text form, as HAPI renders an InstantDt value.
                    result.add(ourDateTime.getValueAsString());
                }
                break;
            case "event.outcome":
                if (ourOutcome != null) {
                    result.add(ourOutcome.getValue());
                }
                break;
            case "event.outcomeDesc":
                if (ourOutcomeDesc != null) {
                    result.add(ourOutcomeDesc.toString());
                }
                break;
            default:
            }
            // Strips null, "null" and empty strings, so unset primitive values leave no entries
            // behind.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * These event overrides throw as well. They cover the base list-style subtype and
         * purposeOfEvent methods and the plain setters, so event data is reached only through the
         * underscore accessors.
         */
        @Deprecated
        @Override
        public CodingDt addPurposeOfEvent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt addSubtype() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getPurposeOfEventFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getSubtypeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event addPurposeOfEvent(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event addSubtype(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setAction(AuditEventActionEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setAction(BoundCodeDt<AuditEventActionEnum> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setDateTime(InstantDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setDateTime(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setDateTimeWithMillisPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setOutcome(AuditEventOutcomeEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setOutcome(BoundCodeDt<AuditEventOutcomeEnum> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setOutcomeDesc(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setOutcomeDesc(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setPurposeOfEvent(java.util.List<CodingDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setSubtype(java.util.List<CodingDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Event setType(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeDt<AuditEventActionEnum> getActionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeDt<AuditEventOutcomeEnum> getOutcomeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public InstantDt getDateTimeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getOutcomeDescElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getAction() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getOutcome() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getOutcomeDesc() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Date getDateTime() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<CodingDt> getPurposeOfEvent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<CodingDt> getSubtype() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * The participant block. Client and session ids are carried as extensions; alongside them sit
     * the user id, alternate id, name, requestor flag and network location. The base location,
     * media, policy, purposeOfUse, reference and role elements are switched off with max 0.
     */
    @Block
    public static class _Participant extends AuditEvent.Participant implements CuraFhirDataType {
        public static final String EXTURL_CLIENTID = "http://curafhir.dk/x/Participant/clientId";
        public static final String EXTURL_SESSIONID = "http://curafhir.dk/x/Participant/sessionId";

        public static final String FIELD_CLIENTID = "clientId";
        public static final String FIELD_SESSIONID = "sessionId";
        public static final String FIELD_USERID = "userId";
        public static final String FIELD_ALTID = "altId";
        public static final String FIELD_NAME = "name";
        public static final String FIELD_REQUESTOR = "requestor";
        public static final String FIELD_NETWORK = "network";

        /**
         * No REPLACE_PARENT here. clientId is a new child declared as an extension under
         * EXTURL_CLIENTID, not a replacement of a base element.
         */
        @Child(name = FIELD_CLIENTID, type = { StringDt.class }, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Client id.")
        @Extension(url = EXTURL_CLIENTID, definedLocally = false, isModifier = false)
        protected StringDt ourClientId;

        /**
         * Session id, declared as an extension like clientId but under its own URL.
         */
        @Child(name = FIELD_SESSIONID, type = { StringDt.class }, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Session id.")
        @Extension(url = EXTURL_SESSIONID, definedLocally = false, isModifier = false)
        protected StringDt ourSessionId;

        /**
         * Optional identifier. Its search form joins system and value with a pipe.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_USERID, type = { IdentifierDt.class }, min = 0, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Realm user ID")
        protected IdentifierDt ourUserId;

        @Child(order = Child.REPLACE_PARENT, name = FIELD_ALTID, type = { StringDt.class }, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Identity provider identity.")
        protected StringDt ourAltId;

        @Child(order = Child.REPLACE_PARENT, name = FIELD_NAME, type = { StringDt.class }, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Realm user name.")
        protected StringDt ourName;

        /**
         * Required flag, preset to false by the constructor so it is present even when the input
         * leaves it out before parsing.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_REQUESTOR, type = { BooleanDt.class }, min = 1, max = 1)
        @Description(shortDefinition = "", value = "Indicator that the user is or is not the requestor, or initiator, for the event being audited.")
        protected BooleanDt ourRequestor;

        @Child(order = Child.REPLACE_PARENT, name = FIELD_NETWORK, type = { _ParticipantNetwork.class }, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Logical network location for application activity, if the activity has a network location")
        protected _ParticipantNetwork ourNetwork;

        /**
         * This field and the five after it use max 0 to switch off the base elements they name.
         * None of them is ever assigned.
         */
        @Child(order = Child.REPLACE_PARENT, name = "location", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourLocation;

        @Child(order = Child.REPLACE_PARENT, name = "media", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourMedia;

        @Child(order = Child.REPLACE_PARENT, name = "policy", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourPolicy;

        @Child(order = Child.REPLACE_PARENT, name = "purposeOfUse", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourPurposeOfUse;

        @Child(order = Child.REPLACE_PARENT, name = "reference", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourReference;

        @Child(order = Child.REPLACE_PARENT, name = "role", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourRole;

        /**
         * The preset false means a new participant is never empty. It also means requestor search
         * yields "false" until the value is replaced.
         */
        public _Participant() {
            this.ourRequestor = new BooleanDt(false);
        }

        @Override
        public boolean isEmpty() {
            // Covers the two extension fields as well as the replacement elements, so a
            // participant holding only a client id is not empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourClientId, ourSessionId, ourUserId, ourAltId, ourName, ourRequestor, ourNetwork);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourClientId, ourSessionId, ourUserId, ourAltId, ourName, ourRequestor, ourNetwork);
        }

        /**
         * Gets the value(s) for <b>clientId</b> (Client id).
         *
         * <p>
         * <b>Definition:</b> Client id
         * </p>
         */
        public StringDt _getClientId() {
            // Creates an empty StringDt on first access so the client id can be filled in place.
            if (this.ourClientId == null) {
                this.ourClientId = new StringDt();
            }
            return this.ourClientId;
        }

        /**
         * Sets the value(s) for <b>clientId</b> (Client id)
         *
         * <p>
         * <b>Definition:</b>
         * Client id
         * </p>
         */
        public _Participant _setClientId(StringDt theValue) {
            this.ourClientId = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>sessionId</b> (Session id).
         *
         * <p>
         * <b>Definition:</b> Session id
         * </p>
         */
        public StringDt _getSessionId() {
            if (this.ourSessionId == null) {
                this.ourSessionId = new StringDt();
            }
            return this.ourSessionId;
        }

        /**
         * Sets the value(s) for <b>sessionId</b> (Session id)
         *
         * <p>
         * <b>Definition:</b>
         * Session id
         * </p>
         */
        public _Participant _setSessionId(StringDt theValue) {
            this.ourSessionId = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>userId</b> (User id (login id)).
         *
         * <p>
         * <b>Definition:</b> Realm user ID
         * </p>
         */
        public IdentifierDt _getUserId() {
            if (this.ourUserId == null) {
                this.ourUserId = new IdentifierDt();
            }
            return this.ourUserId;
        }

        /**
         * Sets the value(s) for <b>userId</b> (User id (login id))
         *
         * <p>
         * <b>Definition:</b>
         * Realm user ID
         * </p>
         */
        public _Participant _setUserId(IdentifierDt theValue) {
            this.ourUserId = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>altId</b> (Alternate User id (e.g., windows/LDAP))
         *
         * <p>
         * <b>Definition:</b> The identity of a user according to a local system.
         * </p>
         */
        public StringDt _getAltId() {
            if (this.ourAltId == null) {
                this.ourAltId = new StringDt();
            }
            return this.ourAltId;
        }

        /**
         * Sets the value(s) for <b>altId</b> (Alternate User id (e.g., windows/LDAP))
         *
         * <p>
         * <b>Definition:</b>
         * The identity of a user according to a local system.
         * </p>
         */
        public _Participant _setAltId(StringDt theValue) {
            this.ourAltId = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>name</b> (Human-meaningful name for the user).
         *
         * <p>
         * <b>Definition:</b> Realm user name.
         * </p>
         */
        public StringDt _getName() {
            if (this.ourName == null) {
                this.ourName = new StringDt();
            }
            return this.ourName;
        }

        /**
         * Sets the value(s) for <b>name</b> (Human-meaningful name for the user)
         *
         * <p>
         * <b>Definition:</b>
         * Realm user name.
         * </p>
         */
        public _Participant _setName(StringDt theValue) {
            this.ourName = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>requestor</b> (Whether user is initiator).
         *
         * <p>
         * <b>Definition:</b> Indicator that the user is or is not the requestor, or initiator, for the event being audited.
         * </p>
         */
        public BooleanDt _getRequestor() {
            // Reached only when ourRequestor was set to null, for example by parsing. The
            // BooleanDt created here has no value, so requestor search then yields nothing.
            if (this.ourRequestor == null) {
                this.ourRequestor = new BooleanDt();
            }
            return this.ourRequestor;
        }

        /**
         * Gets the value(s) for <b>network</b> (Logical network location for application activity).
         *
         * <p>
         * <b>Definition:</b> Logical network location for application activity, if the activity has a network location
         * </p>
         */
        public _ParticipantNetwork _getNetwork() {
            // A lazily created network already carries the IP_ADDRESS type from its constructor,
            // so only the address is left for the caller to set.
            if (this.ourNetwork == null) {
                this.ourNetwork = new _ParticipantNetwork();
            }
            return this.ourNetwork;
        }

        /**
         * Sets the value(s) for <b>network</b> (Logical network location for application activity)
         *
         * <p>
         * <b>Definition:</b>
         * Logical network location for application activity, if the activity has a network location
         * </p>
         */
        public _Participant _setNetwork(_ParticipantNetwork theValue) {
            this.ourNetwork = theValue;
            return this;
        }

        /**
         * Reads the two extension values first, then the regular fields with the usual
         * single-or-list unwrap. It ends by reporting the two extension URLs as handled.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            // When present, the extension entry is cast to a MultiValuedMap keyed by extension
            // URL. Any other non-null value there fails the cast with a ClassCastException.
            @SuppressWarnings("unchecked") MultiValuedMap<String, ?> extensionsOnThis = valueMap.get("extension") != null
                    ? (MultiValuedMap<String, ?>) valueMap
                    .get("extension") : null;

            // The size check runs on the collection of values stored under the URL, and only the
            // first value is taken, via iterator().next(). With no extension map, or no entry for
            // the URL, null goes to getValueFromObject.
            validateMaxSizeOfList(extensionsOnThis != null ? extensionsOnThis.get(EXTURL_CLIENTID) : null, EXTURL_CLIENTID, 1);
            Object clientId = extensionsOnThis != null && extensionsOnThis.containsKey(EXTURL_CLIENTID) ? extensionsOnThis.get(EXTURL_CLIENTID).iterator().next()
                    : null;
            this.ourClientId = getValueFromObject(valueMap, clientId, StringDt.class, parentResource);

            validateMaxSizeOfList(extensionsOnThis != null ? extensionsOnThis.get(EXTURL_SESSIONID) : null, EXTURL_SESSIONID, 1);
            // Session id is read the same way as client id: at most one value, taken from the
            // extension map under its own URL.
            Object sessionId = extensionsOnThis != null && extensionsOnThis.containsKey(EXTURL_SESSIONID) ? extensionsOnThis.get(EXTURL_SESSIONID).iterator()
                    .next() : null;
            this.ourSessionId = getValueFromObject(valueMap, sessionId, StringDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_USERID), FIELD_USERID, 1);
            Object userId = valueMap.get(FIELD_USERID);
            this.ourUserId = getValueFromObject(valueMap, userId instanceof List ? ((List<?>) userId).get(0) : userId, IdentifierDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_ALTID), FIELD_ALTID, 1);
            Object altId = valueMap.get(FIELD_ALTID);
            this.ourAltId = getValueFromObject(valueMap, altId instanceof List ? ((List<?>) altId).get(0) : altId, StringDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
            Object name = valueMap.get(FIELD_NAME);
            this.ourName = getValueFromObject(valueMap, name instanceof List ? ((List<?>) name).get(0) : name, StringDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_REQUESTOR), FIELD_REQUESTOR, 1);
            Object requestor = valueMap.get(FIELD_REQUESTOR);
            // Overwrites the preset false with the parsed requestor value.
            this.ourRequestor = getValueFromObject(valueMap, requestor instanceof List ? ((List<?>) requestor).get(0) : requestor, BooleanDt.class,
                    parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_NETWORK), FIELD_NETWORK, 1);
            Object source = valueMap.get(FIELD_NETWORK);
            // The network value is unwrapped and built into a _ParticipantNetwork block with the
            // resource as parent.
            this.ourNetwork = getValueFromObject(valueMap, source instanceof List ? ((List<?>) source).get(0) : source, _ParticipantNetwork.class,
                    parentResource);

            // The two extension URLs consumed above are listed here, whereas the other blocks pass
            // an empty list.
            handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CLIENTID, EXTURL_SESSIONID), valueMap);
        }

        /**
         * Produces search strings for participant paths. Network paths are forwarded to the
         * network block, string fields use their string form, and userId becomes system|value.
         */
        public List<String> getFieldValuesForSearchParam(String theField) {
            List<String> result = new ArrayList<>();
            switch (theField) {
            case "participant.network.address":
            case "participant.network.type":
                if (ourNetwork != null) {
                    result.addAll(ourNetwork.getFieldValuesForSearchParam(theField));
                }
                break;
            case "participant.clientId":
                if (ourClientId != null) {
                    result.add(ourClientId.toString());
                }
                break;
            case "participant.sessionId":
                if (ourSessionId != null) {
                    result.add(ourSessionId.toString());
                }
                break;
            case "participant.userId":
                if (ourUserId != null) {
                    // With system S and value V the result is "S|V". Without a system it is
                    // "null|V", which the final removal keeps. Unlike codings, no extra "|V" form
                    // is added here.
                    result.add(ourUserId.getSystem() + "|" + ourUserId.getValue());
                }
                break;
            case "participant.altId":
                if (ourAltId != null) {
                    result.add(ourAltId.toString());
                }
                break;
            case "participant.name":
                if (ourName != null) {
                    result.add(ourName.toString());
                }
                break;

            case "participant.requestor":
                if (ourRequestor != null) {
                    // The value of the BooleanDt as text. The constructor default of false is
                    // therefore indexed as well.
                    result.add(ourRequestor.getValueAsString());
                }
                break;
            default:
            }
            // Removes null, "null" and empty strings, covering unset strings and booleans.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * The participant overrides below throw too, including the base setters for name, altId,
         * requestor, userId and network. Participant data is therefore changed only through the
         * underscore accessors.
         */
        @Deprecated
        @Override
        public CodeableConceptDt addRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getRoleFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt addPurposeOfUse() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getMedia() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getPurposeOfUseFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public IdentifierDt getUserId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ResourceReferenceDt getLocation() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ResourceReferenceDt getReference() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant addPolicy(UriDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant addPolicy(String theUri) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant addPurposeOfUse(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant addRole(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setAltId(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setAltId(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setLocation(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setMedia(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setName(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setName(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setNetwork(AuditEvent.ParticipantNetwork theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setPolicy(java.util.List<UriDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setPurposeOfUse(java.util.List<CodingDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setReference(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setRequestor(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setRequestor(BooleanDt theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setRole(java.util.List<CodeableConceptDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Participant setUserId(IdentifierDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ParticipantNetwork getNetwork() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BooleanDt getRequestorElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getAltIdElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getNameElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public UriDt addPolicy() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public UriDt getPolicyFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Boolean getRequestor() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getAltId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getName() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<UriDt> getPolicy() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<CodingDt> getPurposeOfUse() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<CodeableConceptDt> getRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * The network block: an address string and a type code bound to
     * AuditEventParticipantNetworkTypeEnum.
     */
    @Block
    public static class _ParticipantNetwork extends AuditEvent.ParticipantNetwork implements CuraFhirDataType {
        public static final String FIELD_ADDRESS = "address";
        public static final String FIELD_TYPE = "type";

        /**
         * Required network address. It has no default, so it must come from the input or from
         * _getAddress.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_ADDRESS, type = { StringDt.class }, min = 1, max = 1)
        @Description(shortDefinition = "", value = "An identifier for the network access point of the user device for the audit event")
        protected StringDt ourAddress;

        /**
         * Required type. The annotation declares CodeDt while the field is a bound code, in the
         * same way as the event action.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_TYPE, type = { CodeDt.class }, min = 1, max = 1)
        @Description(shortDefinition = "", value = "An identifier for the type of network access point that originated the audit event")
        protected BoundCodeDt<AuditEventParticipantNetworkTypeEnum> ourType;

        /**
         * Presets the type to IP_ADDRESS, so a new network reports a type search value even before
         * any input.
         */
        public _ParticipantNetwork() {
            this.ourType = new BoundCodeDt<>(AuditEventParticipantNetworkTypeEnum.VALUESET_BINDER, AuditEventParticipantNetworkTypeEnum.IP_ADDRESS);
        }

        @Override
        public boolean isEmpty() {
            // The preset type means a new network block is never empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourAddress, ourType);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourAddress, ourType);
        }

        /**
         * Gets the value(s) for <b>address</b> (Identifier for the network access point of the user device).
         *
         * <p>
         * <b>Definition:</b> An identifier for the network access point of the user device for the audit event
         * </p>
         */
        public StringDt _getAddress() {
            if (this.ourAddress == null) {
                this.ourAddress = new StringDt();
            }
            return this.ourAddress;
        }

        /**
         * Sets the value(s) for <b>address</b> (Identifier for the network access point of the user device)
         *
         * <p>
         * <b>Definition:</b>
         * An identifier for the network access point of the user device for the audit event
         * </p>
         */
        public _ParticipantNetwork _setAddress(StringDt theValue) {
            this.ourAddress = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>type</b> (The type of network access point).
         *
         * <p>
         * <b>Definition:</b> An identifier for the type of network access point that originated the audit event
         * </p>
         */
        public BoundCodeDt<AuditEventParticipantNetworkTypeEnum> _getType() {
            // Reached only when ourType is null. The bound code created here has no value, unlike
            // the IP_ADDRESS preset.
            if (this.ourType == null) {
                this.ourType = new BoundCodeDt<>(AuditEventParticipantNetworkTypeEnum.VALUESET_BINDER);
            }
            return this.ourType;
        }

        /**
         * Parses address and type, each limited to one value and unwrapped from a list if needed.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            validateMaxSizeOfList(valueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);
            Object address = valueMap.get(FIELD_ADDRESS);
            this.ourAddress = getValueFromObject(valueMap, address instanceof List ? ((List<?>) address).get(0) : address, StringDt.class, parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
            Object type = valueMap.get(FIELD_TYPE);
            // Overwrites the IP_ADDRESS preset with the parsed code, bound through the
            // network-type binder.
            this.ourType = getValueFromObjectInBoundCode(type instanceof List ? ((List<?>) type).get(0) : type, AuditEventParticipantNetworkTypeEnum.VALUESET_BINDER);

            handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Returns the address string or the type code for the two network paths; any other path
         * yields an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String theField) {
            List<String> result = new ArrayList<>();
            switch (theField) {
            case "participant.network.address":
                if (ourAddress != null) {
                    result.add(ourAddress.toString());
                }
                break;
            case "participant.network.type":
                if (ourType != null) {
                    // The plain code of the bound type; with the preset, this is the code of
                    // IP_ADDRESS.
                    result.add(ourType.getValue());
                }
                break;
            default:
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * These network overrides throw, leaving _setAddress and _getType as the only ways to
         * change the block.
         */
        @Deprecated
        @Override
        public AuditEvent.ParticipantNetwork setAddress(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ParticipantNetwork setAddress(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ParticipantNetwork setType(AuditEventParticipantNetworkTypeEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ParticipantNetwork setType(BoundCodeDt<AuditEventParticipantNetworkTypeEnum> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeDt<AuditEventParticipantNetworkTypeEnum> getTypeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getAddressElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getAddress() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * The source block holds a single required identifier. The base site and type elements are
     * switched off with max 0.
     */
    @Block
    public static class _Source extends AuditEvent.Source implements CuraFhirDataType {
        public static final String FIELD_IDENTIFIER = "identifier";

        /**
         * Required. It replaces the base identifier element with the same type and cardinality,
         * but is reached through _getIdentifier instead of the base accessor.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_IDENTIFIER, type = { IdentifierDt.class }, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Authentication servername")
        protected IdentifierDt ourIdentifier;

        @Child(order = Child.REPLACE_PARENT, name = "site", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourSite;

        @Child(order = Child.REPLACE_PARENT, name = "type", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourType;

        /**
         * Only the identifier counts, so a source without one is empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourIdentifier);
        }

        /**
         * Gets the value(s) for <b>identifier</b> (Unique identifier for the source where event originated).
         *
         * <p>
         * <b>Definition:</b> The id of source where event originated
         * </p>
         */
        public IdentifierDt _getIdentifier() {
            // Creates an empty identifier on first access so system and value can be set in place.
            if (this.ourIdentifier == null) {
                this.ourIdentifier = new IdentifierDt();
            }
            return this.ourIdentifier;
        }

        /**
         * Sets the value(s) for <b>identifier</b> (Unique identifier for the source where event originated)
         *
         * <p>
         * <b>Definition:</b>
         * The id of source where event originated
         * </p>
         */
        public _Source _setIdentifier(IdentifierDt theValue) {
            this.ourIdentifier = theValue;
            return this;
        }

        /**
         * Parses the single identifier after the element id. The size check runs before the
         * unwrap.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
            Object identifier = valueMap.get(FIELD_IDENTIFIER);
            this.ourIdentifier = getValueFromObject(valueMap, identifier instanceof List ? ((List<?>) identifier).get(0) : identifier, IdentifierDt.class,
                    parentResource);

            handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only source.identifier is answered; any other path yields an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String theField) {
            List<String> result = new ArrayList<>();
            switch (theField) {
            case "source.identifier":
                if (ourIdentifier != null) {
                    // With system S and value V the result is "S|V". With neither set it is
                    // "null|null", which is kept, because the final removal only drops exact
                    // "null".
                    result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            default:
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * These source overrides throw, so the identifier is changed only through _setIdentifier
         * or _getIdentifier.
         */
        @Deprecated
        @Override
        public CodingDt addType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Source addType(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Source setIdentifier(IdentifierDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Source setSite(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Source setSite(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.Source setType(java.util.List<CodingDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getSiteElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getSite() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<CodingDt> getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getTypeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public IdentifierDt getIdentifier() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * One object entry: an identifier and a type coding. The base reference, query, detail,
     * description, lifecycle, securityLabel, name and role elements are switched off with max 0.
     */
    @Block
    public static class _ObjectElement extends AuditEvent.ObjectElement implements CuraFhirDataType {
        public static final String FIELD_IDENTIFIER = "identifier";
        public static final String FIELD_TYPE = "type";

        /**
         * Required identifier of the object; its search form is system|value.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_IDENTIFIER, type = { IdentifierDt.class }, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "", value = "Identifies a specific instance of the participant object(For example: realmId, identity_provider or redirect_uri).")
        protected IdentifierDt ourIdentifier;

        /**
         * Required type coding, preset by the constructor.
         */
        @Child(order = Child.REPLACE_PARENT, name = FIELD_TYPE, type = { CodingDt.class }, min = 1, max = 1)
        @Description(shortDefinition = "", value = "The type of the object that was involved in this audit event.")
        protected CodingDt ourType;

        @Child(order = Child.REPLACE_PARENT, name = "reference", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourReference;

        @Child(order = Child.REPLACE_PARENT, name = "query", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourQuery;

        @Child(order = Child.REPLACE_PARENT, name = "detail", max = 0, min = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourDetail;

        @Child(order = Child.REPLACE_PARENT, name = "description", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourDescription;

        @Child(order = Child.REPLACE_PARENT, name = "lifecycle", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourLifecycle;

        @Child(order = Child.REPLACE_PARENT, name = "securityLabel", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourSecurityLabel;

        @Child(order = Child.REPLACE_PARENT, name = "name", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourName;

        @Child(order = Child.REPLACE_PARENT, name = "role", min = 0, max = 0)
        @SuppressWarnings({ "hiding" })
        @Deprecated
        protected IElement ourRole;

        /**
         * Presets the type to the System Object coding, so a new object entry has a type even when
         * only an identifier is set.
         */
        public _ObjectElement() {
            this.ourType = new CodingDt("http://hl7.org/fhir/ValueSet/object-type", "2").setDisplay("System Object");

        }

        @Override
        public boolean isEmpty() {
            // The preset type means a newly built object entry is never empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourType);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourType);
        }

        /**
         * Gets the value(s) for <b>identifier</b> (Specific instance of object (e.g. versioned)).
         *
         * <p>
         * <b>Definition:</b> Identifies a specific instance of the participant object(For example: realmId, identity_provider or redirect_uri)
         * </p>
         */
        public IdentifierDt _getIdentifier() {
            // Creates an empty identifier on first access so callers can fill system and value in
            // place.
            if (this.ourIdentifier == null) {
                this.ourIdentifier = new IdentifierDt();
            }
            return this.ourIdentifier;
        }

        /**
         * Sets the value(s) for <b>identifier</b> (Specific instance of object (e.g. versioned).
         *
         * <p>
         * <b>Definition:</b>
         * Identifies a specific instance of the participant object(For example: realmId, identity_provider or redirect_uri)
         * </p>
         */
        public _ObjectElement _setIdentifier(IdentifierDt theValue) {
            this.ourIdentifier = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>type</b> (Object type being audited).
         *
         * <p>
         * <b>Definition:</b> The type of the object that was involved in this audit event.
         * </p>
         */
        public CodingDt _getType() {
            // Reached only when ourType is null. The coding created here is blank and does not
            // carry the System Object default.
            if (this.ourType == null) {
                this.ourType = new CodingDt();
            }
            return this.ourType;
        }

        /**
         * Parses identifier and type, each limited to one value, and overwrites the preset type
         * with the parsed coding.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
            Object identifier = valueMap.get(FIELD_IDENTIFIER);
            this.ourIdentifier = getValueFromObject(valueMap, identifier instanceof List ? ((List<?>) identifier).get(0) : identifier, IdentifierDt.class,
                    parentResource);

            validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
            Object type = valueMap.get(FIELD_TYPE);
            this.ourType = getValueFromObject(valueMap, type instanceof List ? ((List<?>) type).get(0) : type, CodingDt.class, parentResource);

            handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers object.identifier as system|value and object.type as system|code. It is called
         * once for each object entry by the resource.
         */
        public List<String> getFieldValuesForSearchParam(String theField) {
            List<String> result = new ArrayList<>();
            switch (theField) {
            case "object.identifier":
                if (ourIdentifier != null) {
                    result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            case "object.type":
                if (ourType != null) {
                    // Same coding rule as in the event: without a system both "null|C" and "|C"
                    // are produced, and both survive the final removal.
                    String codingSystem = ourType.getSystem();
                    result.add(codingSystem + "|" + ourType.getCode());
                    if (codingSystem == null) {
                        result.add("|" + ourType.getCode());
                    }
                }
                break;
            default:
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * The object overrides below throw, leaving only the underscore accessors for reading and
         * changing an object entry.
         */
        @Deprecated
        @Override
        public CodingDt addSecurityLabel() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public IdentifierDt getIdentifier() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ResourceReferenceDt getReference() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getLifecycle() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getSecurityLabelFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodingDt getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectDetail addDetail() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectDetail getDetailFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public byte[] getQuery() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement addDetail(AuditEvent.ObjectDetail theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement addSecurityLabel(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setDescription(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setDescription(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setDetail(java.util.List<AuditEvent.ObjectDetail> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setIdentifier(IdentifierDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setLifecycle(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setName(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setName(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setQuery(byte[] theBytes) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setQuery(Base64BinaryDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setReference(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setRole(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setSecurityLabel(java.util.List<CodingDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public AuditEvent.ObjectElement setType(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Base64BinaryDt getQueryElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getDescriptionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getNameElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getDescription() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getName() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<AuditEvent.ObjectDetail> getDetail() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public java.util.List<CodingDt> getSecurityLabel() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
