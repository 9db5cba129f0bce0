/*
 * Defines a profiled FHIR DSTU2 AuditEvent for authorization events. It is filled from an untyped
 * map and queried with dotted search keys. The resource holds one event, one participant, one
 * source and a list of object elements. Each of these is a nested block that replaces the parent's
 * child of the same name and declares unwanted inherited children with max = 0. A search lookup
 * goes from the resource's switch into the block that owns the field, and that block formats the
 * values and strips null, "null" and empty strings. The inherited HAPI accessors throw, so all
 * reads and writes go through the underscore-prefixed methods.
 */
package com.privivio.cura.services.api.resources.fhir;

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
import ca.uhn.fhir.model.dstu2.resource.AuditEvent;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventActionEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.AuthorizationAuditEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * AuditEvent resource recording authorization events.
 */
@Description("A record for authorization events")
@ResourceDef(name = AuthorizationAuditEventFHIR.FHIR_NAME,
        profile = AuthorizationAuditEventFHIR.FHIR_PROFILE, id = AuthorizationAuditEventFHIR.FHIR_ID)
public class AuthorizationAuditEventFHIR extends AuditEvent implements CuraFhirResource {

    // region Properties
    /**
     * The id.
     */
    public static final String FHIR_ID = "AuthorizationAuditEvent";
    /**
     * The resource name.
     */
    public static final String FHIR_NAME = "AuditEvent";
    /**
     * The profile.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * The field 'source' may be searched for.
     */
    public static final String FIELD_SOURCE = "source";
    /**
     * The field 'object' may be searched for.
     */
    public static final String FIELD_OBJECT = "object";
    /**
     * The field 'participant' may be searched for.
     */
    public static final String FIELD_PARTICIPANT = "participant";
    /**
     * The field 'event' may be searched for.
     */
    public static final String FIELD_EVENT = "event";
    /**
     * The event.
     */
    @Description(shortDefinition = "", value = "What type of authorization was issued")
    @Child(name = FIELD_EVENT, type = _Event.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected _Event ourEvent;
    /**
     * The participant.
     */
    @Description(shortDefinition = "", value = "A practitioner, citizen or delegatedPerson.")
    @Child(name = FIELD_PARTICIPANT, type = _Participant.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected _Participant ourParticipant;
    /**
     * The source.
     */
    @Description(shortDefinition = "", value = "Identifier of the source")
    @Child(name = FIELD_SOURCE, type = _Source.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected _Source ourSource;
    /**
     * The objects.
     */
    @Description(shortDefinition = "", value = "Specific instances of data or objects that have been accessed")
    @Child(name = FIELD_OBJECT, type = _ObjectElement.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    protected List<_ObjectElement> ourObject;

    // endregion

    // region isEmpty, getAll
    @Override
    public boolean isEmpty() {
        // Returns true only when the inherited AuditEvent children are empty and all four profiled
        // fields are null or empty by ElementUtil's rules. Both checks are needed. The profiled
        // values live in this class's own fields, which the parent's isEmpty() does not inspect,
        // and the parent's fields are covered only by super.isEmpty().
        return super.isEmpty() && ElementUtil.isEmpty(ourEvent, ourParticipant, ourSource, ourObject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Scans only the four profiled fields for populated elements of the requested type. The
        // inherited AuditEvent fields are not scanned here, so nothing stored on them is returned.
        return ElementUtil.allPopulatedChildElements(theType, ourEvent, ourParticipant, ourSource, ourObject);
    }
    // endregion

    public _Event _getEvent() {
        // Creates an empty event block on first access, so callers can chain writes such as
        // _getEvent()._getSubtype() without null checks. The new block already carries the type
        // and action defaults from its own field initializers.
        if (ourEvent == null) {
            ourEvent = new _Event();
        }
        return ourEvent;
    }

    /**
     * Replaces the whole event block and returns this resource for chaining. Passing null clears
     * it, and the next _getEvent() call then builds a fresh block with defaults.
     */
    public AuthorizationAuditEventFHIR _setEvent(_Event theValue) {
        ourEvent = theValue;
        return this;
    }

    public _Participant _getParticipant() {
        // Uses the same lazy pattern as _getEvent(). A newly built participant block starts with
        // requestor preset to true by its initializer.
        if (ourParticipant == null) {
            ourParticipant = new _Participant();
        }
        return ourParticipant;
    }

    /**
     * Replaces the participant block and returns this resource. Null is accepted, after which
     * isEmpty() and the search routing treat the participant as absent.
     */
    public AuthorizationAuditEventFHIR _setParticipant(_Participant theValue) {
        ourParticipant = theValue;
        return this;
    }

    public _Source _getSource() {
        // Creates the source block on first access. A fresh block already holds its preset
        // identifier, so it is not empty even before the caller sets anything.
        if (ourSource == null) {
            ourSource = new _Source();
        }
        return ourSource;
    }

    /**
     * Replaces the source block and returns this resource for chaining.
     */
    public AuthorizationAuditEventFHIR _setSource(_Source theValue) {
        ourSource = theValue;
        return this;
    }

    public List<_ObjectElement> _getObject() {
        // Returns the live backing list and creates an empty ArrayList on first access. Elements
        // added to the returned list become part of this resource, and the list has no size limit.
        if (ourObject == null) {
            ourObject = new ArrayList<>();
        }
        return ourObject;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through here. Null is accepted, and _getObject() will then recreate an empty list.
     */
    public AuthorizationAuditEventFHIR _setObject(List<_ObjectElement> theValue) {
        ourObject = theValue;
        return this;
    }

    // region setValuesFromMap
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Reads the id first, then contained resources, then each profiled block, and handles
        // extensions last. Every profiled field is assigned unconditionally, so blocks set before
        // this call, with any defaults they carried, are replaced by whatever the conversion
        // returns.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        Object extensionField = valueMap.get("extension");

        // Each single-valued field accepts either a bare object or a List. The size check runs
        // with a limit of 1, then the ternary takes element 0 of a List or the value itself
        // otherwise. An event given as a one-element list and one given as a plain map therefore
        // produce the same _Event. An empty List that reaches get(0) throws
        // IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EVENT), FIELD_EVENT, 1);
        ourEvent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_EVENT) instanceof List ? ((List) valueMap.get(FIELD_EVENT)).get(0) : valueMap.get(FIELD_EVENT), _Event.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PARTICIPANT), FIELD_PARTICIPANT, 1);
        // The participant follows the same bare-or-list rule with a limit of 1, which matches max
        // = 1 in its @Child annotation. This resource is passed as the last argument, as for every
        // block.
        ourParticipant = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PARTICIPANT) instanceof List ? ((List) valueMap.get(FIELD_PARTICIPANT)).get(0) : valueMap.get(FIELD_PARTICIPANT), _Participant.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SOURCE), FIELD_SOURCE, 1);
        // The source is converted the same way as event and participant. Its conversion result
        // replaces the block that held the preset identifier.
        ourSource = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SOURCE) instanceof List ? ((List) valueMap.get(FIELD_SOURCE)).get(0) : valueMap.get(FIELD_SOURCE), _Source.class, this);
        // Objects are the only repeating child. The whole value goes to the list conversion with
        // no size check, which matches the unlimited cardinality declared on the field.
        ourObject = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_OBJECT), _ObjectElement.class, this);

        // Runs only after every declared field has been read. Here this resource is passed both as
        // the element and as the parent, whereas the nested blocks pass themselves and the
        // resource they received.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    // endregion

    // region getFieldValuesForSearchParam
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Collects the string values that a dotted search key such as event.subtype selects. The
        // switch here only routes: each case hands the same full key to the block that owns the
        // field, so a new searchable field needs a matching case label both here and in that
        // block. An unknown key matches no case and gives an empty list. A null key makes the
        // String switch throw NullPointerException.
        List<String> strings = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // Adds the id's full value when one is set. An empty id adds nothing, so the
                // result for _id holds at most one entry.
                if (!getId().isEmpty()) strings.add(getId().getValue());
                break;
            // All six event keys route to the single event block. The block switches again on the
            // same full string, so these labels and the block's labels must stay identical or the
            // lookup yields an empty list.
            case FIELD_EVENT + "." + _Event.FIELD_SUBTYPE:
            case FIELD_EVENT + "." + _Event.FIELD_DATETIME:
            case FIELD_EVENT + "." + _Event.FIELD_OUTCOME:
            case FIELD_EVENT + "." + _Event.FIELD_ACTION:
            case FIELD_EVENT + "." + _Event.FIELD_OUTCOMEDESC:
            case FIELD_EVENT + "." + _Event.FIELD_TYPE: {
                // A missing event block adds nothing instead of throwing. The participant and
                // source cases below apply the same null guard.
                _Event event = ourEvent;
                if (event != null) strings.addAll(event.getFieldValuesForSearchParam(searchParam));
                break;
            }
            case FIELD_PARTICIPANT + "." + _Participant.FIELD_REFERENCE:
            case FIELD_PARTICIPANT + "." + _Participant.FIELD_USERID:
            case FIELD_PARTICIPANT + "." + _Participant.FIELD_REQUESTOR: {
                _Participant participant = ourParticipant;
                if (participant != null) strings.addAll(participant.getFieldValuesForSearchParam(searchParam));
                break;
            }
            case FIELD_SOURCE + "." + _Source.FIELD_IDENTIFIER: {
                _Source source = ourSource;
                if (source != null) strings.addAll(source.getFieldValuesForSearchParam(searchParam));
                break;
            }
            // Object keys go to every element of the list rather than to one element.
            case FIELD_OBJECT + "." + _ObjectElement.FIELD_TYPE:
            case FIELD_OBJECT + "." + _ObjectElement.FIELD_IDENTIFIER:
            case FIELD_OBJECT + "." + _ObjectElement.FIELD_SECURITYLABEL:
            case FIELD_OBJECT + "." + _ObjectElement.FIELD_REFERENCE: {
                // Each element contributes its own already-cleaned values in list order. Equal
                // values from different elements are all kept, so the result may contain
                // duplicates.
                List<_ObjectElement> objectList = ourObject;
                if (objectList != null) {
                    for (_ObjectElement objectElement : objectList) {
                        strings.addAll(objectElement.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            }
        }

        // Clean up the list. Neither null values, "null" strings or empty strings are accepted
        strings.removeAll(Arrays.asList(null, "null", ""));
        // removeAll drops every occurrence of each of the three values, not just the first.
        // Arrays.asList accepts the null entry needed for that. Nested results are already
        // cleaned, so this pass matters mainly for the _id case.
        return strings;
    }

    // endregion

    /*
     * The following methods are not allowed for this resource
     */

    @Deprecated
    public AuditEvent addObject(ObjectElement value) {
        // The @Deprecated overrides in this stretch throw UnsupportedOperationException. The
        // parent's own fields therefore can't be read or written through them, and data goes only
        // into the profiled fields via the underscore-prefixed methods. Code that holds this
        // object as a plain AuditEvent and calls these methods fails at run time.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public AuditEvent addParticipant(Participant value) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public AuditEvent setEvent(Event value) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public AuditEvent setObject(List theList) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public AuditEvent setParticipant(List theList) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public AuditEvent setSource(Source value) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getEvent() throws even for reads. _getEvent() is the working accessor, and it returns the
     * profiled _Event block.
     */
    @Deprecated
    public Event getEvent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ObjectElement addObject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ObjectElement getObjectFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Participant addParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Participant getParticipantFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getSource() throws. Use _getSource(), which creates the block with its preset identifier
     * when absent.
     */
    @Deprecated
    public Source getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this resource.
     *
     * @return AuthorizationAuditEvent
     */
    @Override
    public AuthorizationAuditEvent wrap() {
        // Passes this instance itself, not a copy, to the wrapper's constructor. Each call creates
        // a new wrapper object.
        return new AuthorizationAuditEvent(this);
    }

    /**
     * getObject() throws instead of returning the parent's list. The object elements are reached
     * through _getObject().
     */
    @Deprecated
    public List getObject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getParticipant() throws because the profile keeps a single _Participant instead of the
     * parent's list. Use _getParticipant().
     */
    @Deprecated
    public List getParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // region equals, hashcode
    @Override
    public boolean equals(Object o) {
        // Identity is checked first. Otherwise only another instance of exactly this class with an
        // equal id counts as equal. An instance with an empty id equals nothing but itself, so two
        // unsaved events with identical content compare unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;

        AuthorizationAuditEventFHIR that = (AuthorizationAuditEventFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {

        // Hashes only the id, the one field equals compares, so equal instances get equal hashes.
        // Changing the id after the resource is stored in a hash-based collection makes it
        // unfindable there.
        return Objects.hashCode(getId());
    }

    // endregion

    // region _Event
    @Block()
    public static class _Event extends AuditEvent.Event implements CuraFhirDataType {
        /**
         * The field 'type' may be searched for.
         */
        public static final String FIELD_TYPE = "type";
        /**
         * The field 'subtype' may be searched for.
         */
        public static final String FIELD_SUBTYPE = "subtype";

        /**
         * The field 'outcome' may be searched for.
         */
        public static final String FIELD_OUTCOME = "outcome";

        /**
         * The field 'outcomeDesc' may be searched for.
         */
        public static final String FIELD_OUTCOMEDESC = "outcomeDesc";
        /**
         * The field 'action' may be searched for.
         */
        public static final String FIELD_ACTION = "action";
        /**
         * The field 'dateTime' may be searched for.
         */
        public static final String FIELD_DATETIME = "dateTime";
        /**
         * The type.
         */
        @Description(shortDefinition = "", value = "Type of event : User Authorization")
        @Child(name = FIELD_TYPE, type = CodingDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        protected CodingDt ourType = new CodingDt("http://curafhir.dk/cs/AuditLogType", "authorization-event").setDisplay("User Authorization");
        /**
         * The subtype.
         */
        @Description(shortDefinition = "", value = "Event subtype: Authorize Practitioner/Authorize Citizen/Authorize Delegated Person.")
        @Child(name = FIELD_SUBTYPE, type = CodingDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        protected CodingDt ourSubtype;
        /**
         * The action.
         */
        @Description(shortDefinition = "", value = "Indicator for type of action performed during the event that generated the audit")
        @Child(name = FIELD_ACTION, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        protected BoundCodeDt<AuditEventActionEnum> ourAction = new BoundCodeDt<>(AuditEventActionEnum.VALUESET_BINDER, AuditEventActionEnum.EXECUTE);
        /**
         * The dateTime.
         */
        @Description(shortDefinition = "", value = "The time when the event occurred on the source.")
        @Child(name = FIELD_DATETIME, type = InstantDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        protected InstantDt ourDateTime;
        /**
         * The outcome.
         */
        @Description(shortDefinition = "", value = "Indicates whether the event succeeded or failed")
        @Child(name = FIELD_OUTCOME, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
        protected BoundCodeDt<AuditEventOutcomeEnum> ourOutcome;
        /**
         * The outcomeDesc.
         */
        @Description(shortDefinition = "", value = "Description of the outcome. May be a stack trace.")
        @Child(name = FIELD_OUTCOMEDESC, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
        protected StringDt ourOutcomeDesc;
        /**
         * The purposeOfEvent.
         */
        @Child(name = "purposeOfEvent", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourPurposeOfEvent;

        /**
         * _Event profiles the inherited event block. Type defaults to a fixed authorization coding
         * with display User Authorization, action defaults to EXECUTE, and purposeOfEvent is
         * declared with max = 0. Because of those two initializers, a freshly built block is not
         * empty. isEmpty() combines the inherited fields with the six profiled ones.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourType, ourSubtype, ourAction, ourDateTime, ourOutcome, ourOutcomeDesc);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Scans only the six profiled fields. ourPurposeOfEvent and the inherited fields are
            // left out.
            return ElementUtil.allPopulatedChildElements(theType, ourType, ourSubtype, ourAction, ourDateTime, ourOutcome, ourOutcomeDesc);
        }

        /**
         * Creates a blank CodingDt only when type is null, for example after setValuesFromMap
         * assigned null. The blank coding lacks the default system, code and display, which come
         * only from the field initializer.
         */
        public CodingDt _getType() {
            if (ourType == null) {
                ourType = new CodingDt();
            }
            return ourType;
        }

        /**
         * Creates an empty subtype on first access, so callers can set its system and code in
         * place.
         */
        public CodingDt _getSubtype() {
            if (ourSubtype == null) ourSubtype = new CodingDt();
            return ourSubtype;
        }

        /**
         * Replaces the subtype coding and returns this block for chaining.
         */
        public _Event _setSubtype(CodingDt theValue) {
            ourSubtype = theValue;
            return this;
        }

        /**
         * When the field is null, rebuilds a BoundCodeDt bound to the action value set but holding
         * no value. The EXECUTE default is not restored in that case.
         */
        public BoundCodeDt<AuditEventActionEnum> _getAction() {
            if (ourAction == null) {
                ourAction = new BoundCodeDt<>(AuditEventActionEnum.VALUESET_BINDER);
            }

            return ourAction;
        }

        /**
         * The InstantDt created here carries no time, and nothing in this block stamps one, so the
         * caller must set the value.
         */
        public InstantDt _getDateTime() {
            if (ourDateTime == null) ourDateTime = new InstantDt();
            return ourDateTime;
        }

        /**
         * Replaces the dateTime element and returns this block.
         */
        public _Event _setDateTime(InstantDt theValue) {
            ourDateTime = theValue;
            return this;
        }

        /**
         * Outcome has no default and is optional (min 0). The code created here is bound to the
         * outcome value set but holds no value until one is set.
         */
        public BoundCodeDt<AuditEventOutcomeEnum> _getOutcome() {
            if (ourOutcome == null) {
                ourOutcome = new BoundCodeDt<>(AuditEventOutcomeEnum.VALUESET_BINDER);
            }

            return ourOutcome;
        }

        /**
         * Replaces the outcome code and returns this block.
         */
        public _Event _setOutcome(BoundCodeDt<AuditEventOutcomeEnum> theValue) {
            ourOutcome = theValue;
            return this;
        }

        /**
         * Creates an empty outcome description on first access.
         */
        public StringDt _getOutcomeDesc() {
            if (ourOutcomeDesc == null) ourOutcomeDesc = new StringDt();
            return ourOutcomeDesc;
        }

        /**
         * Replaces the outcome description and returns this block.
         */
        public _Event _setOutcomeDesc(StringDt theValue) {
            ourOutcomeDesc = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Uses only the id part of the map's id as the element id. Each field is then read
            // like the resource's fields: a bare value or a list holding one, checked with a limit
            // of 1. Every field is overwritten, so the preset type and the EXECUTE action are
            // replaced by whatever the conversion yields.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            Object extensionField = valueMap.get("extension");

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
            ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TYPE) instanceof List ? ((List) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodingDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBTYPE), FIELD_SUBTYPE, 1);
            ourSubtype = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBTYPE) instanceof List ? ((List) valueMap.get(FIELD_SUBTYPE)).get(0) : valueMap.get(FIELD_SUBTYPE), CodingDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ACTION), FIELD_ACTION, 1);
            // Action and outcome are codes, so they go through the bound-code conversion with
            // their value-set binder instead of the generic object conversion. Neither the map nor
            // the parent resource is passed for them.
            ourAction = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_ACTION) instanceof List ? ((List) valueMap.get(FIELD_ACTION)).get(0) : valueMap.get(FIELD_ACTION), AuditEventActionEnum.VALUESET_BINDER);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATETIME), FIELD_DATETIME, 1);
            ourDateTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DATETIME) instanceof List ? ((List) valueMap.get(FIELD_DATETIME)).get(0) : valueMap.get(FIELD_DATETIME), InstantDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_OUTCOME), FIELD_OUTCOME, 1);
            ourOutcome = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_OUTCOME) instanceof List ? ((List) valueMap.get(FIELD_OUTCOME)).get(0) : valueMap.get(FIELD_OUTCOME), AuditEventOutcomeEnum.VALUESET_BINDER);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_OUTCOMEDESC), FIELD_OUTCOMEDESC, 1);
            ourOutcomeDesc = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_OUTCOMEDESC) instanceof List ? ((List) valueMap.get(FIELD_OUTCOMEDESC)).get(0) : valueMap.get(FIELD_OUTCOMEDESC), StringDt.class, parentResource);

            // Extensions are handled last, with this block as the element and the owning resource
            // as parent.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Formats the field chosen by the full dotted key. Codings become system|code, and a
         * second entry |code is added when the system is null. A subtype with code X and no system
         * yields null|X and |X, while one with system S yields only S|X. Action, outcome and the
         * instant are added as their string values.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> strings = new ArrayList<>();

            switch (searchParam) {
                case AuthorizationAuditEventFHIR.FIELD_EVENT + "." + FIELD_SUBTYPE:
                    if (ourSubtype != null) {
                        String system = ourSubtype.getSystem();
                        strings.add(system + "|" + ourSubtype.getCode());
                        // The bare |code form is added only when no system is set. The null|code
                        // entry before it is kept, because the cleanup removes only the exact text
                        // null.
                        if (system == null) strings.add("|" + ourSubtype.getCode());
                    }
                    break;
                case AuthorizationAuditEventFHIR.FIELD_EVENT + "." + FIELD_ACTION:
                    // The bound code's getValue() gives its code text. An unset action gives null,
                    // which the cleanup removes.
                    if (ourAction != null) strings.add(ourAction.getValue());
                    break;
                case AuthorizationAuditEventFHIR.FIELD_EVENT + "." + FIELD_DATETIME:
                    // getValueAsString() returns null when no time is set, so an unset dateTime
                    // contributes nothing after cleanup.
                    if (ourDateTime != null) strings.add(ourDateTime.getValueAsString());
                    break;
                case AuthorizationAuditEventFHIR.FIELD_EVENT + "." + FIELD_OUTCOME:
                    if (ourOutcome != null) strings.add(ourOutcome.getValue());
                    break;
                case AuthorizationAuditEventFHIR.FIELD_EVENT + "." + FIELD_OUTCOMEDESC:
                    // Uses toString() on the StringDt rather than getValue(). The entry is then
                    // dropped only if that text is null, the word null, or empty.
                    if (ourOutcomeDesc != null) strings.add(ourOutcomeDesc.toString());
                    break;
                case AuthorizationAuditEventFHIR.FIELD_EVENT + "." + FIELD_TYPE:
                    if (ourType != null) {
                        String system = ourType.getSystem();
                        // Uses the same system|code form as subtype. The default type has a
                        // system, so it produces a single entry.
                        strings.add(system + "|" + ourType.getCode());
                        if (system == null) strings.add("|" + ourType.getCode());
                    }
                    break;
            }

            // Clean up the list. Neither null values, "null" strings or empty strings are accepted
            strings.removeAll(Arrays.asList(null, "null", ""));
            // Returns a new list on each call, so callers may change it freely.
            return strings;
        }

        @Deprecated
        public CodingDt addPurposeOfEvent() {
            // Every inherited Event accessor below throws UnsupportedOperationException. The
            // profiled values are reached only through the underscore-prefixed methods, and
            // purposeOfEvent has no working accessor at all.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Subtype is a single coding here rather than the parent's list, so addSubtype and
         * getSubtypeFirstRep throw. Use _getSubtype or _setSubtype instead.
         */
        @Deprecated
        public CodingDt addSubtype() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getPurposeOfEventFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getSubtypeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Type has _getType() but no underscore setter. Change the type by editing the returned
         * CodingDt in place.
         */
        @Deprecated
        public CodingDt getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event addPurposeOfEvent(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event addSubtype(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Action likewise has only _getAction(). Change it by setting a value on the returned
         * bound code.
         */
        @Deprecated
        public Event setAction(AuditEventActionEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setAction(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setDateTime(InstantDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The Date-based setters throw as well. Build an InstantDt and pass it to _setDateTime
         * instead.
         */
        @Deprecated
        public Event setDateTime(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setDateTimeWithMillisPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Outcome setters throw. Use _setOutcome with a BoundCodeDt, or edit the code returned by
         * _getOutcome().
         */
        @Deprecated
        public Event setOutcome(AuditEventOutcomeEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setOutcome(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setOutcomeDesc(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setOutcomeDesc(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setPurposeOfEvent(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setSubtype(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Event setType(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public BoundCodeDt getActionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public BoundCodeDt getOutcomeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public InstantDt getDateTimeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public StringDt getOutcomeDescElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getAction() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getOutcome() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getOutcomeDesc() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Reading the time as a Date also throws. Go through _getDateTime(), which returns the
         * InstantDt.
         */
        @Deprecated
        public Date getDateTime() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getPurposeOfEvent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getSubtype() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
    // endregion

    // region _Participant
    @Block()
    public static class _Participant extends AuditEvent.Participant implements CuraFhirDataType {
        /**
         * The field 'reference' may be searched for.
         */
        public static final String FIELD_REFERENCE = "reference";

        /**
         * The field 'userId' may be searched for.
         */
        public static final String FIELD_USERID = "userId";

        /**
         * The field 'requestor' may be searched for.
         */
        public static final String FIELD_REQUESTOR = "requestor";
        /**
         * The role.
         */
        @Child(name = "role", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourRole;
        /**
         * The reference.
         */
        @Description(shortDefinition = "", value = "Direct reference to resource.")
        @Child(name = FIELD_REFERENCE, type = {CuraCitizenFHIR.class, CuraPractitionerFHIR.class, ServiceAccountFHIR.class, CuraDelegatedPersonFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        protected ResourceReferenceDt ourReference;
        /**
         * The userId.
         */
        @Description(shortDefinition = "", value = "Cura login ID (CuraPractitioner) or CPR number (CuraCitizen/CuraDelegatedPerson)")
        @Child(name = FIELD_USERID, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
        protected IdentifierDt ourUserId;
        /**
         * The altId.
         */
        @Child(name = "altId", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourAltId;
        /**
         * The name.
         */
        @Child(name = "name", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourName;
        /**
         * The requestor.
         */
        @Description(shortDefinition = "", value = "Indicator that the user is or is not the requestor, or initiator, for the event being audited.")
        @Child(name = FIELD_REQUESTOR, type = BooleanDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
        protected BooleanDt ourRequestor = new BooleanDt(true);
        /**
         * The location.
         */
        @Child(name = "location", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourLocation;
        /**
         * The policy.
         */
        @Child(name = "policy", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourPolicy;
        /**
         * The media.
         */
        @Child(name = "media", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourMedia;
        /**
         * The network.
         */
        @Child(name = "network", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourNetwork;
        /**
         * The purposeOfUse.
         */
        @Child(name = "purposeOfUse", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourPurposeOfUse;

        /**
         * _Participant profiles the participant. Reference is required and may point to a citizen,
         * practitioner, service account or delegated person. userId is optional, requestor is
         * required and preset to true, and the other inherited children are declared with max = 0.
         * Because requestor starts as true, a new block is not empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourReference, ourUserId, ourRequestor);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Scans only reference, userId and requestor. The zero-cardinality placeholders such
            // as role and location are never included.
            return ElementUtil.allPopulatedChildElements(theType, ourReference, ourUserId, ourRequestor);
        }

        public ResourceReferenceDt _getReference() {
            // Creates an empty reference on first access for in-place filling.
            if (ourReference == null) {
                ourReference = new ResourceReferenceDt();
            }
            return ourReference;
        }

        /**
         * Replaces the reference and returns this block for chaining.
         */
        public _Participant _setReference(ResourceReferenceDt theValue) {
            ourReference = theValue;
            return this;
        }

        public IdentifierDt _getUserId() {
            // Creates an empty identifier on first access, so system and value can be set on it
            // directly.
            if (ourUserId == null) {
                ourUserId = new IdentifierDt();
            }
            return ourUserId;
        }

        /**
         * Replaces the userId identifier and returns this block.
         */
        public _Participant _setUserId(IdentifierDt theValue) {
            ourUserId = theValue;
            return this;
        }

        public BooleanDt _getRequestor() {
            if (ourRequestor == null) {
                // Recreates a requestor with no value only when the field is null, so the true
                // default is not restored. There is no underscore setter, so the flag is changed
                // on the returned BooleanDt.
                ourRequestor = new BooleanDt();
            }
            return ourRequestor;
        }


        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Follows the same conversion pattern as the other blocks. Requestor is overwritten
            // too, so the preset true is replaced by the converted value.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            Object extensionField = valueMap.get("extension");

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REFERENCE), FIELD_REFERENCE, 1);
            ourReference = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REFERENCE) instanceof List ? ((List) valueMap.get(FIELD_REFERENCE)).get(0) : valueMap.get(FIELD_REFERENCE), ResourceReferenceDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_USERID), FIELD_USERID, 1);
            ourUserId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_USERID) instanceof List ? ((List) valueMap.get(FIELD_USERID)).get(0) : valueMap.get(FIELD_USERID), IdentifierDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTOR), FIELD_REQUESTOR, 1);
            ourRequestor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTOR) instanceof List ? ((List) valueMap.get(FIELD_REQUESTOR)).get(0) : valueMap.get(FIELD_REQUESTOR), BooleanDt.class, parentResource);

            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> strings = new ArrayList<>();

            switch (searchParam) {
                case AuthorizationAuditEventFHIR.FIELD_PARTICIPANT + "." + FIELD_REFERENCE:
                    // This calls getReference() on the ResourceReferenceDt field, which returns
                    // its reference id, not on this block, whose getReference() throws. An unset
                    // reference yields null, which the cleanup removes.
                    if (ourReference != null) strings.add(ourReference.getReference().getValue());
                    break;
                case AuthorizationAuditEventFHIR.FIELD_PARTICIPANT + "." + FIELD_USERID:
                    if (ourUserId != null) {
                        // Identifiers use system|value. System S and value 123 give S|123, and no
                        // system gives null|123 with no bare |value entry, unlike the coding
                        // fields.
                        strings.add(ourUserId.getSystem() + "|" + ourUserId.getValue());
                    }
                    break;
                case AuthorizationAuditEventFHIR.FIELD_PARTICIPANT + "." + FIELD_REQUESTOR:
                    // getValueAsString() gives true or false, so the default requestor yields the
                    // entry true.
                    if (ourRequestor != null) strings.add(ourRequestor.getValueAsString());
                    break;
            }

            // Clean up the list. Neither null values, "null" strings or empty strings are accepted
            strings.removeAll(Arrays.asList(null, "null", ""));
            return strings;
        }

        /**
         * Every inherited Participant accessor below throws. The working ones are _getReference,
         * _setReference, _getUserId, _setUserId and _getRequestor.
         */
        @Deprecated
        public CodeableConceptDt addRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodeableConceptDt getRoleFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt addPurposeOfUse() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getMedia() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getPurposeOfUseFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public IdentifierDt getUserId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ResourceReferenceDt getLocation() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * This override throws, which is why the search code reads the reference from the
         * ResourceReferenceDt field directly.
         */
        @Deprecated
        public ResourceReferenceDt getReference() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant addPolicy(UriDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant addPolicy(String theUri) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant addPurposeOfUse(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant addRole(CodeableConceptDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setAltId(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setAltId(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setLocation(ResourceReferenceDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setMedia(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setName(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setName(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setNetwork(ParticipantNetwork value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setPolicy(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setPurposeOfUse(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setReference(ResourceReferenceDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The requestor can't be set through these methods. Edit the BooleanDt returned by
         * _getRequestor() instead.
         */
        @Deprecated
        public Participant setRequestor(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setRequestor(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setRole(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Participant setUserId(IdentifierDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ParticipantNetwork getNetwork() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public BooleanDt getRequestorElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public StringDt getAltIdElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public StringDt getNameElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public UriDt addPolicy() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public UriDt getPolicyFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Boolean getRequestor() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getAltId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getName() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getPolicy() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getPurposeOfUse() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
    // endregion

    // region _Source
    @Block()
    public static class _Source extends AuditEvent.Source implements CuraFhirDataType {
        /**
         * The field 'identifier' may be searched for.
         */
        public static final String FIELD_IDENTIFIER = "identifier";

        /**
         * The site.
         */
        @Child(name = "site", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourSite;
        /**
         * The type.
         */
        @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourType;
        /**
         * The identifier.
         */
        @Description(shortDefinition = "", value = "Authorization server")
        @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        protected IdentifierDt ourIdentifier = new IdentifierDt("http://curafhir.dk/cs/AuditLogType", "DataAccessLog");

        /**
         * _Source keeps only an identifier, which is required and preset by its initializer to a
         * fixed system and value. site and type are declared with max = 0. The preset means a new
         * source block is not empty, and isEmpty() otherwise depends on the inherited fields.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Scans only the identifier.
            return ElementUtil.allPopulatedChildElements(theType, ourIdentifier);
        }

        public IdentifierDt _getIdentifier() {
            // Replaces a null identifier with a blank one, not with the preset system and value.
            if (ourIdentifier == null) {
                ourIdentifier = new IdentifierDt();
            }
            return ourIdentifier;
        }


        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The identifier is overwritten with the converted map value, which replaces the
            // preset.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            Object extensionField = valueMap.get("extension");

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
            ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, parentResource);

            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> strings = new ArrayList<>();

            switch (searchParam) {
                case AuthorizationAuditEventFHIR.FIELD_SOURCE + "." + FIELD_IDENTIFIER:
                    if (ourIdentifier != null) {
                        // Formats the identifier as system|value. The preset identifier therefore
                        // yields one entry made of its system, a bar and its value.
                        strings.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                    }
                    break;
            }

            // Clean up the list. Neither null values, "null" strings or empty strings are accepted
            strings.removeAll(Arrays.asList(null, "null", ""));
            return strings;
        }

        /**
         * All inherited Source accessors throw. The identifier is reached through _getIdentifier()
         * and has no underscore setter, so it is edited in place.
         */
        @Deprecated
        public CodingDt addType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getTypeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public IdentifierDt getIdentifier() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Source addType(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Source setIdentifier(IdentifierDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Source setSite(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Source setSite(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Source setType(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public StringDt getSiteElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getSite() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
    // endregion

    // region _ObjectElement
    @Block()
    public static class _ObjectElement extends AuditEvent.ObjectElement implements CuraFhirDataType {
        /**
         * The field 'identifier' may be searched for.
         */
        public static final String FIELD_IDENTIFIER = "identifier";

        /**
         * The field 'reference' may be searched for.
         */
        public static final String FIELD_REFERENCE = "reference";

        /**
         * The field 'type' may be searched for.
         */
        public static final String FIELD_TYPE = "type";

        /**
         * The field 'securityLabel' may be searched for.
         */
        public static final String FIELD_SECURITYLABEL = "securityLabel";
        /**
         * The lifecycle.
         */
        @Child(name = "lifecycle", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourLifecycle;
        /**
         * The identifier.
         */
        @Description(shortDefinition = "", value = "Identifies a specific instance of the participant object.")
        @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
        protected IdentifierDt ourIdentifier;
        /**
         * The reference.
         */
        @Description(shortDefinition = "", value = "Direct reference to resource")
        @Child(name = FIELD_REFERENCE, type = {CuraCitizenFHIR.class, CuraOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
        protected ResourceReferenceDt ourReference;
        /**
         * The type.
         */
        @Description(shortDefinition = "", value = "The type of the object that was involved in this audit event.")
        @Child(name = FIELD_TYPE, type = CodingDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
        protected CodingDt ourType = new CodingDt("http://hl7.org/fhir/ValueSet/object-type", "2").setDisplay("System Object");
        /**
         * The role.
         */
        @Child(name = "role", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourRole;
        /**
         * The securityLabel.
         */
        @Description(shortDefinition = "", value = "The Security Compartment associated with the user")
        @Child(name = FIELD_SECURITYLABEL, type = CodingDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
        protected CodingDt ourSecurityLabel;
        /**
         * The name.
         */
        @Child(name = "name", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourName;
        /**
         * The description.
         */
        @Child(name = "description", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDescription;
        /**
         * The query.
         */
        @Child(name = "query", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourQuery;
        /**
         * The detail.
         */
        @Child(name = "detail", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDetail;

        /**
         * _ObjectElement profiles each entry of the object list. identifier, reference (citizen or
         * organization) and securityLabel are optional single values. type is required and preset
         * to a System Object coding. lifecycle, role, name, description, query and detail are
         * declared with max = 0. The preset type means a new element is not empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourReference, ourType, ourSecurityLabel);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Scans only the four profiled fields, in declaration order.
            return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourReference, ourType, ourSecurityLabel);
        }

        public IdentifierDt _getIdentifier() {
            // Creates an empty identifier on first access.
            if (ourIdentifier == null) {
                ourIdentifier = new IdentifierDt();
            }
            return ourIdentifier;
        }

        public _ObjectElement _setIdentifier(IdentifierDt theValue) {
            ourIdentifier = theValue;
            return this;
        }

        public ResourceReferenceDt _getReference() {
            // Creates an empty reference on first access.
            if (ourReference == null) {
                ourReference = new ResourceReferenceDt();
            }
            return ourReference;
        }

        public _ObjectElement _setReference(ResourceReferenceDt theValue) {
            ourReference = theValue;
            return this;
        }

        public CodingDt _getType() {
            // As in _Event, a type that was set to null comes back blank, without the System
            // Object default.
            if (ourType == null) {
                ourType = new CodingDt();
            }
            return ourType;
        }

        public CodingDt _getSecurityLabel() {
            // securityLabel is a single coding here, not the parent's list.
            if (ourSecurityLabel == null) ourSecurityLabel = new CodingDt();
            return ourSecurityLabel;
        }

        public _ObjectElement _setSecurityLabel(CodingDt theValue) {
            ourSecurityLabel = theValue;
            return this;
        }


        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Takes the element id from the id part. Each of the four fields accepts a bare value
            // or a one-element list and is overwritten, including the preset type.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            Object extensionField = valueMap.get("extension");

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
            ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REFERENCE), FIELD_REFERENCE, 1);
            ourReference = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REFERENCE) instanceof List ? ((List) valueMap.get(FIELD_REFERENCE)).get(0) : valueMap.get(FIELD_REFERENCE), ResourceReferenceDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
            ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TYPE) instanceof List ? ((List) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodingDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SECURITYLABEL), FIELD_SECURITYLABEL, 1);
            ourSecurityLabel = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SECURITYLABEL) instanceof List ? ((List) valueMap.get(FIELD_SECURITYLABEL)).get(0) : valueMap.get(FIELD_SECURITYLABEL), CodingDt.class, parentResource);

            // Extensions are processed last, against this element with the owning resource as
            // parent.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);

        }

        /**
         * Each element answers only for its own fields, and the resource merges the answers across
         * the list. Identifiers give system|value, codings give system|code plus |code when no
         * system is set, and references give the referenced id.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> strings = new ArrayList<>();

            switch (searchParam) {
                case AuthorizationAuditEventFHIR.FIELD_OBJECT + "." + FIELD_IDENTIFIER:
                    if (ourIdentifier != null) {
                        strings.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                    }
                    break;
                case AuthorizationAuditEventFHIR.FIELD_OBJECT + "." + FIELD_REFERENCE:
                    // Reads the id from the ResourceReferenceDt field. This block's own
                    // getReference() throws.
                    if (ourReference != null) strings.add(ourReference.getReference().getValue());
                    break;
                case AuthorizationAuditEventFHIR.FIELD_OBJECT + "." + FIELD_SECURITYLABEL:
                    if (ourSecurityLabel != null) {
                        String system = ourSecurityLabel.getSystem();
                        strings.add(system + "|" + ourSecurityLabel.getCode());
                        // A security label with code C and no system yields null|C and |C.
                        if (system == null) strings.add("|" + ourSecurityLabel.getCode());
                    }
                    break;
                case AuthorizationAuditEventFHIR.FIELD_OBJECT + "." + FIELD_TYPE:
                    if (ourType != null) {
                        String system = ourType.getSystem();
                        strings.add(system + "|" + ourType.getCode());
                        // The preset type has a system, so it gives a single system|code entry.
                        if (system == null) strings.add("|" + ourType.getCode());
                    }
                    break;
            }

            // Clean up the list. Neither null values, "null" strings or empty strings are accepted
            strings.removeAll(Arrays.asList(null, "null", ""));
            return strings;
        }

        /**
         * All inherited ObjectElement accessors below throw. query and detail have no working
         * replacement, while identifier, reference, type and securityLabel are reached through the
         * underscore-prefixed methods.
         */
        @Deprecated
        public byte[] getQuery() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt addSecurityLabel() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getLifecycle() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getSecurityLabelFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public CodingDt getType() {
            // Type can only be changed by editing the CodingDt from _getType(), since no
            // underscore setter exists.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public IdentifierDt getIdentifier() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ResourceReferenceDt getReference() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectDetail addDetail() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectDetail getDetailFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement addDetail(ObjectDetail value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement addSecurityLabel(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setDescription(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setDescription(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setDetail(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setIdentifier(IdentifierDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setLifecycle(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setName(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setName(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setQuery(byte[] theBytes) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setQuery(Base64BinaryDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setReference(ResourceReferenceDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setRole(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * setSecurityLabel(List) throws because the profile keeps a single coding. Use
         * _setSecurityLabel(CodingDt).
         */
        @Deprecated
        public ObjectElement setSecurityLabel(List theList) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public ObjectElement setType(CodingDt value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public Base64BinaryDt getQueryElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public StringDt getDescriptionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public StringDt getNameElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getDescription() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public String getName() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getDetail() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        public List getSecurityLabel() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
    // endregion

}
