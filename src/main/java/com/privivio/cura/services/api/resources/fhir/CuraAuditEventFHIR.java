/*
 * Models a FHIR DSTU2 AuditEvent as a HAPI custom resource whose event, participant and source
 * children are replaced by nested block classes with their own fields. Incoming data arrives as a
 * map: setValuesFromMap fills the resource's id and contained resources, then hands each child's
 * map to that block's own setValuesFromMap, passing the resource along as the parent. Search
 * indexing runs the other way: getFieldValuesForSearchParam takes a dotted key, dispatches on its
 * prefix to the block or blocks that hold the field, and returns the field values as strings.
 * Every inherited HAPI accessor throws, so code must read and write through the
 * underscore-prefixed accessors, which create missing children on first use.
 */
package com.privivio.cura.services.api.resources.fhir;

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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraAuditEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Keeps the standard resource type name while giving this structure its own id and profile, so it
 * serializes as an ordinary AuditEvent that carries a profile marker.
 */
@ResourceDef(name = CuraAuditEventFHIR.FHIR_NAME, id = CuraAuditEventFHIR.FHIR_ID, profile = CuraAuditEventFHIR.FHIR_PROFILE)
@Description(
        value = "A record of an event made for AuditLog / PerformanceLog / ErrorLog / DataAccessLog."
)
public class CuraAuditEventFHIR extends AuditEvent implements CuraFhirResource {

    /**
     * Resource type name used in the ResourceDef annotation; it matches the parent type so the
     * resource keeps the AuditEvent name on the wire.
     */
    public static final String FHIR_NAME = "AuditEvent";
    public static final String FHIR_ID = "CuraAuditEvent";
    /**
     * Built from FHIR_ID, so renaming the id also changes the profile string that the annotation
     * declares.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * These keys serve two purposes: they are looked up in the incoming value map, and they prefix
     * the dotted search keys such as "event.type" in the switch statements below.
     */
    public static final String FIELD_SOURCE = "source";
    public static final String FIELD_EVENT = "event";
    public static final String FIELD_PARTICIPANT = "participant";

    /**
     * Order -2 is HAPI's Child.REPLACE_PARENT value, so this field takes the place of the parent's
     * same-named child in the model definition; min 1 and max 1 mark exactly one source.
     */
    @Child(name = "source", order = -2, min = 1, max = 1, type = _Source.class)
    @Description(
            shortDefinition = "",
            value = "The source of the event: Web or App"
    )
    protected _Source ourSource;

    /**
     * Declared with max 0 under the parent's child name "object", so the model leaves no room for
     * an object value; it is never read or written here.
     */
    @Child(name = "object", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourObject;

    /**
     * Replaces the parent's event child and holds the single event block, which is filled by
     * setValuesFromMap or created on demand by _getEvent.
     */
    @Child(name = "event", order = -2, min = 1, max = 1, type = _Event.class)
    @Description(
            shortDefinition = "",
            value = "Identifies the name, action type, time, and disposition of the audited event"
    )
    protected _Event ourEvent;

    /**
     * Replaces the parent's participant child; min 1 with an unlimited max means at least one
     * participant and no upper bound.
     */
    @Child(name = "participant", order = -2, min = 1, max = Child.MAX_UNLIMITED, type = _Participant.class)
    @Description(
            shortDefinition = "",
            value = "A practitioner, citizen or organization"
    )
    protected List<_Participant> ourParticipant;

    /**
     * The parent's own fields and the fields declared here are tracked separately, so the resource
     * counts as empty only when both sets are.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourEvent, ourParticipant, ourSource);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Lists only the three replacement children; any new child field must be added here, in
        // isEmpty and in setValuesFromMap, or HAPI will not see it.
        return ElementUtil.allPopulatedChildElements(theType, ourEvent, ourParticipant, ourSource);
    }

    /**
     * Creates and stores an empty event on first call, so the returned block can be modified in
     * place and the changes stay on this resource; after that call the field is non-null even if
     * nothing was set.
     */
    public _Event _getEvent() {
        if (ourEvent == null) {
            ourEvent = new _Event();
        }
        return ourEvent;
    }

    /**
     * Stores the given block as-is, with no copy, and returns this for chaining; passing null
     * clears the field, and the next _getEvent call then creates a fresh block.
     */
    public CuraAuditEventFHIR _setEvent(final _Event theValue) {
        ourEvent = theValue;
        return this;
    }

    /**
     * Returns the live backing list, so items added by the caller become participants of this
     * resource.
     */
    public List<_Participant> _getParticipant() {
        if (ourParticipant == null) {
            ourParticipant = new ArrayList<>();
        }
        return ourParticipant;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     */
    public CuraAuditEventFHIR _setParticipant(final List<_Participant> theValue) {
        ourParticipant = theValue;
        return this;
    }

    /**
     * Same lazy creation as _getEvent: the first call stores a new empty source block.
     */
    public _Source _getSource() {
        if (ourSource == null) {
            ourSource = new _Source();
        }
        return ourSource;
    }

    public CuraAuditEventFHIR _setSource(final _Source theValue) {
        ourSource = theValue;
        return this;
    }

    /**
     * Each field is filled in turn: id, contained resources, event, participants, source, and
     * finally leftover extensions. Fields missing from the map get whatever getValueFromObject
     * returns for a null source value.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The resource id is taken from the whole map rather than from one key.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are built before the children so they are already set on this
        // resource when the children are read with this passed as their parent.
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        final Object objExtension = valueMap.get("extension");

        // The max-size check runs before the element is read, with a limit of 1, because the map
        // may hold a single-valued field as a list.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EVENT), FIELD_EVENT, 1);
        // When the event entry is a List only its first element is converted, and otherwise the
        // value is used directly; for example, a one-element list holding an event map yields the
        // same _Event as that map given on its own.
        ourEvent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_EVENT) instanceof List ? ((List) valueMap.get(FIELD_EVENT)).get(0) : valueMap.get(FIELD_EVENT), _Event.class, this);

        // Participants are converted as a list with no size limit, matching the unlimited max on
        // the field.
        ourParticipant = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_PARTICIPANT), _Participant.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SOURCE), FIELD_SOURCE, 1);
        // Same list-or-single handling as the event: a List contributes element 0 only.
        ourSource = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SOURCE) instanceof List ? ((List) valueMap.get(FIELD_SOURCE)).get(0) : valueMap.get(FIELD_SOURCE), _Source.class, this);

        // The resource level declares no extension URLs of its own, so an empty list of consumed
        // URLs is passed and every extension on the map is left to this call.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * Returns every indexed string for one dotted search key and an empty list for a key that
     * matches no case. The full key, prefix included, is passed down unchanged to each block,
     * which matches on the same string.
     */
    public List<String> getFieldValuesForSearchParam(final String theParam) {
        List<String> listToReturn = new ArrayList<>();

        switch (theParam) {

            // Adds the full id value only when an id is set; a resource with no id contributes
            // nothing for "_id".
            case "_id":
                if (!this.getId().isEmpty()) {
                    listToReturn.add(this.getId().getValue());
                }
                break;

            // These six event keys are forwarded to the event block; the case labels are
            // compile-time constants built from FIELD_EVENT, so changing that constant changes the
            // keys matched.
            case FIELD_EVENT + ".type":
            case FIELD_EVENT + ".subtype":
            case FIELD_EVENT + ".dateTime":
            case FIELD_EVENT + ".outcome":
            case FIELD_EVENT + ".outcomeDesc":
            case FIELD_EVENT + ".purposeOfEvent":
                if (ourEvent != null) {
                    listToReturn.addAll(ourEvent.getFieldValuesForSearchParam(theParam));
                }
                break;

            // Values from all participants are concatenated in list order; two participants with
            // the same role code yield that code twice, because duplicates are kept.
            case FIELD_PARTICIPANT + ".reference":
            case FIELD_PARTICIPANT + ".altId":
            case FIELD_PARTICIPANT + ".role":
            case FIELD_PARTICIPANT + ".requestor":
                if (ourParticipant != null) {
                    for (_Participant item : ourParticipant) {
                        listToReturn.addAll(item.getFieldValuesForSearchParam(theParam));
                    }
                }
                break;

            // Only the identifier key is forwarded to the source block.
            case FIELD_SOURCE + ".identifier":
                if (ourSource != null) {
                    listToReturn.addAll(ourSource.getFieldValuesForSearchParam(theParam));
                }
                break;
        }
        // Removes entries that are null, empty, or the literal text "null". Strings that merely
        // contain "null" survive: a coding with no system yields "null|abc", which stays in the
        // list.
        listToReturn.removeAll(Arrays.asList(null, "null", ""));

        return listToReturn;
    }

    // The inherited accessors are blocked; the underscore-prefixed ones are used instead.
    @Override
    @Deprecated
    public AuditEvent addObject(AuditEvent.ObjectElement theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent addParticipant(AuditEvent.Participant theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent setEvent(AuditEvent.Event theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent setObject(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AuditEvent setParticipant(List theValue) {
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
    public List getObject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getParticipant() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Hands this resource to the CuraAuditEvent wrapper constructor and returns the wrapper.
     */
    @Override
    public CuraAuditEvent wrap() {
        return new CuraAuditEvent(this);
    }

    /**
     * Equality rests on the resource id alone, so two events with the same id but different
     * content are equal; the class check keeps subclasses and plain AuditEvent instances from
     * comparing equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Without an id an instance equals only itself, through the identity check above, so two
        // id-less events never compare equal. They still share a hash, which Object's contract
        // allows.
        if (this.getId().isEmpty()) return false;

        CuraAuditEventFHIR that = (CuraAuditEventFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Uses only the id, in step with equals; an id change alters the hash, so the id should be
        // settled before the resource is put in a hash set or used as a map key.
        return Objects.hashCode(this.getId());
    }

    /**
     * Replaces the parent's event block with single-valued type, dateTime, outcome, outcomeDesc
     * and purposeOfEvent fields, plus four extension-backed fields. Its map reader and search
     * indexer follow the same patterns as the outer resource.
     */
    @Block
    public static class _Event extends AuditEvent.Event implements CuraFhirDataType {

        /**
         * Plain keys looked up in the event's value map; the extension-backed fields are keyed by
         * the EXTURL constants instead.
         */
        public static final String FIELD_TYPE = "type";
        public static final String FIELD_SUBTYPE = "subtype";
        public static final String FIELD_DATETIME = "dateTime";
        public static final String FIELD_OUTCOME = "outcome";
        public static final String FIELD_OUTCOMEDESC = "outcomeDesc";
        public static final String FIELD_PURPOSEOFEVENT = "purposeOfEvent";

        /**
         * These names are not used as map keys inside this class; the extension fields are read by
         * URL instead.
         */
        public static final String FIELD_COMMENT = "comment";
        public static final String FIELD_EXECUTIONTIME = "executionTime";
        public static final String FIELD_MEASUREMENT = "measurement";
        public static final String FIELD_IDENTIFIER = "identifier";

        /**
         * Each URL is both the extension identity declared on a field's annotation and the key
         * looked up in the "extension" multimap by setValuesFromMap; changing one changes both at
         * once.
         */
        public static final String EXTURL_COMMENT = "http://curafhir.dk/x/Event/comment";
        public static final String EXTURL_EXECUTIONTIME = "http://curafhir.dk/x/Event/executionTime";
        public static final String EXTURL_MEASUREMENT = "http://curafhir.dk/x/Event/measurement";
        public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/Event/identifier";


        /**
         * Single coding naming the kind of event log; min 1 makes it required.
         */
        @Child(name = "type", order = -2, summary = true, min = 1, max = 1, type = CodingDt.class)
        @Description(
                shortDefinition = "",
                value = "Type of event log: AuditLog / PerformanceLog / ErrorLog / DataAccessLog"
        )
        protected CodingDt ourType;

        /**
         * Any number of system/code codings; the search index emits one entry per coding, plus a
         * second entry for any coding without a system.
         */
        @Child(name = "subtype", order = -2, summary = true, min = 0, max = Child.MAX_UNLIMITED, type = CodingDt.class)
        @Description(
                shortDefinition = "",
                value = "List of system/code pairs where details can be specified." +
                        "Example: system=\"http://curafhir.dk/s/AudiLogUserAgent\" code=\"Mozilla-Firefox\""
        )
        protected List<CodingDt> ourSubtype;

        /**
         * Set to max 0 so the parent's action child has no room in this model; the action
         * accessors below throw.
         */
        @Child(name = "action", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourAction;

        /**
         * Required instant of the event; indexed through getValueAsString.
         */
        @Child(name = "dateTime", order = -2, summary = true, min = 1, max = 1, type = InstantDt.class)
        @Description(
                shortDefinition = "",
                value = "The time when the event occurred on the source."
        )
        protected InstantDt ourDateTime;

        /**
         * Declared as CodeDt in the annotation, but the field holds a BoundCodeDt tied to
         * AuditEventOutcomeEnum, so the code can be read through that enum's binder.
         */
        @Child(name = "outcome", order = -2, summary = true, min = 0, max = 1, type = CodeDt.class)
        @Description(
                shortDefinition = "",
                value = "Indicates whether the event succeeded or failed"
        )
        protected BoundCodeDt<AuditEventOutcomeEnum> ourOutcome;

        @Child(name = "outcomeDesc", order = -2, summary = true, min = 0, max = 1, type = StringDt.class)
        @Description(
                shortDefinition = "",
                value = "Description of the outcome. May be a stack trace."
        )
        protected StringDt ourOutcomeDesc;

        /**
         * A single coding here, while the parent models purposeOfEvent as a list, which is why the
         * parent's list accessors are blocked below.
         */
        @Child(name = "purposeOfEvent", order = -2, summary = true, min = 0, max = 1, type = CodingDt.class)
        @Description(
                shortDefinition = "",
                value = "The purposeOfEvent (reason) that was used during the event being recorded."
        )
        protected CodingDt ourPurposeOfEvent;


        /**
         * No order is given and the field carries an Extension annotation, so it travels as an
         * extension under EXTURL_COMMENT rather than as a core element.
         */
        @Child(name = "comment", min = 0, max = 1, type = StringDt.class)
        @Description(
                shortDefinition = "",
                value = "Additional comment for purposeOfEvent (reason)."
        )
        @Extension(url = EXTURL_COMMENT, definedLocally = false, isModifier = false)
        protected StringDt ourComment;

        /**
         * A DecimalDt holding a millisecond count, indexed as its string form.
         */
        @Child(name = "executionTime", min = 0, max = 1, type = DecimalDt.class)
        @Description(
                shortDefinition = "",
                value = "Execution time in milliseconds. Needed by performance logging."
        )
        @Extension(url = EXTURL_EXECUTIONTIME, definedLocally = false, isModifier = false)
        protected DecimalDt ourExecutionTime;

        /**
         * Repeating extension: each coding is one extension under EXTURL_MEASUREMENT, read as a
         * list with no size check.
         */
        @Child(name = "measurement", min = 0, max = Child.MAX_UNLIMITED, type = CodingDt.class)
        @Description(
                shortDefinition = "",
                value = "List of system/code pairs where measurements can be specified (for historical reasons" +
                        "exeuctionTime is not part of this list)." +
                        "Example: system=\"http://curafhir.dk/s/AudiLogUiBlocked\" code=\"1534\""
        )
        @Extension(url = EXTURL_MEASUREMENT, definedLocally = false, isModifier = false)
        protected List<CodingDt> ourMeasurement;

        /**
         * Single identifier extension, indexed as system and value joined by a pipe.
         */
        @Child(name = "identifier", min = 0, max = 1, type = IdentifierDt.class)
        @Description(
                shortDefinition = "",
                value = "An identifier for tracing the specific event"
        )
        @Extension(url = EXTURL_IDENTIFIER, definedLocally = false, isModifier = false)
        protected IdentifierDt ourIdentifier;

        /**
         * As with the resource, the block counts as empty only when both the inherited state and
         * all ten declared fields are empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourExecutionTime, ourComment, ourMeasurement, ourIdentifier, ourType, ourSubtype, ourDateTime, ourOutcome, ourOutcomeDesc, ourPurposeOfEvent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourExecutionTime, ourComment, ourMeasurement, ourIdentifier, ourType, ourSubtype, ourDateTime, ourOutcome, ourOutcomeDesc, ourPurposeOfEvent);
        }

        /**
         * Each underscore getter creates and stores an empty value on first call, so it never
         * returns null and edits to the result stay on this block.
         */
        public DecimalDt _getExecutionTime() {
            if (ourExecutionTime == null) {
                ourExecutionTime = new DecimalDt();
            }
            return ourExecutionTime;
        }

        public _Event _setExecutionTime(final DecimalDt theValue) {
            ourExecutionTime = theValue;
            return this;
        }

        public StringDt _getComment() {
            if (ourComment == null) {
                ourComment = new StringDt();
            }
            return ourComment;
        }

        public _Event _setComment(final StringDt theValue) {
            ourComment = theValue;
            return this;
        }

        /**
         * Lazily creates the backing list and returns it live, so measurement codings can be
         * appended directly.
         */
        public List<CodingDt> _getMeasurement() {
            if (ourMeasurement == null) {
                ourMeasurement = new ArrayList<>();
            }
            return ourMeasurement;
        }

        public _Event _setMeasurement(final List<CodingDt> theValue) {
            ourMeasurement = theValue;
            return this;
        }

        public IdentifierDt _getIdentifier() {
            if (ourIdentifier == null) {
                ourIdentifier = new IdentifierDt();
            }
            return ourIdentifier;
        }

        public _Event _setIdentifier(final IdentifierDt theValue) {
            ourIdentifier = theValue;
            return this;
        }

        public CodingDt _getType() {
            if (ourType == null) {
                ourType = new CodingDt();
            }
            return ourType;
        }

        public _Event _setType(final CodingDt theValue) {
            ourType = theValue;
            return this;
        }

        public List<CodingDt> _getSubtype() {
            if (ourSubtype == null) {
                ourSubtype = new ArrayList<>();
            }
            return ourSubtype;
        }

        public _Event _setSubtype(final List<CodingDt> theValue) {
            ourSubtype = theValue;
            return this;
        }

        public InstantDt _getDateTime() {
            if (ourDateTime == null) {
                ourDateTime = new InstantDt();
            }
            return ourDateTime;
        }

        public _Event _setDateTime(final InstantDt theValue) {
            ourDateTime = theValue;
            return this;
        }

        /**
         * The created code is tied to AuditEventOutcomeEnum.VALUESET_BINDER, the same binder
         * setValuesFromMap passes when it reads an outcome.
         */
        public BoundCodeDt<AuditEventOutcomeEnum> _getOutcome() {
            if (ourOutcome == null) {
                ourOutcome = new BoundCodeDt<>(AuditEventOutcomeEnum.VALUESET_BINDER);
            }
            return ourOutcome;
        }

        public _Event _setOutcome(final BoundCodeDt<AuditEventOutcomeEnum> theValue) {
            ourOutcome = theValue;
            return this;
        }

        public StringDt _getOutcomeDesc() {
            if (ourOutcomeDesc == null) {
                ourOutcomeDesc = new StringDt();
            }
            return ourOutcomeDesc;
        }

        public _Event _setOutcomeDesc(final StringDt theValue) {
            ourOutcomeDesc = theValue;
            return this;
        }

        public CodingDt _getPurposeOfEvent() {
            if (ourPurposeOfEvent == null) {
                ourPurposeOfEvent = new CodingDt();
            }
            return ourPurposeOfEvent;
        }

        public _Event _setPurposeOfEvent(final CodingDt theValue) {
            ourPurposeOfEvent = theValue;
            return this;
        }

        /**
         * Reads the four extension fields from the "extension" multimap first and the core fields
         * after. The element id comes from the map's id part, and parentResource is passed to each
         * conversion so nested values resolve against the owning resource.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Extension-backed fields are read from the extension multimap keyed by URL
            boolean extensionsExist = valueMap.get("extension") != null;

            // The size check gets the whole collection stored under the URL, or null when the map
            // has no extensions, with a limit of 1.
            ValueFromObjectUtil.validateMaxSizeOfList(extensionsExist ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXECUTIONTIME) : null, EXTURL_EXECUTIONTIME, 1);
            // containsKey is checked before iterator().next() so a missing URL never asks an empty
            // collection for its first element; when the URL is present, only the first value is
            // converted.
            ourExecutionTime = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsExist && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EXECUTIONTIME) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXECUTIONTIME)).iterator().next() : null, DecimalDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(extensionsExist ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
            ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsExist && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_COMMENT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENT)).iterator().next() : null, StringDt.class, parentResource);

            // Measurement keeps every value under its URL, so three extensions with that URL
            // become three codings.
            ourMeasurement = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionsExist && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MEASUREMENT) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MEASUREMENT) : null, CodingDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(extensionsExist ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_IDENTIFIER) : null, EXTURL_IDENTIFIER, 1);
            ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsExist && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_IDENTIFIER) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_IDENTIFIER)).iterator().next() : null, IdentifierDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
            // Core fields use the same list-or-single rule as the outer resource: a List gives up
            // element 0, and any other value is converted directly.
            ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TYPE) instanceof List ? ((List) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodingDt.class, parentResource);

            // Subtype accepts any number of codings and has no size check, in line with its
            // unlimited max.
            ourSubtype = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_SUBTYPE), CodingDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATETIME), FIELD_DATETIME, 1);
            ourDateTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DATETIME) instanceof List ? ((List) valueMap.get(FIELD_DATETIME)).get(0) : valueMap.get(FIELD_DATETIME), InstantDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_OUTCOME), FIELD_OUTCOME, 1);
            // The outcome goes through the bound-code helper with the outcome binder and, unlike
            // the other fields, gets neither the map nor the parent resource.
            ourOutcome = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_OUTCOME) instanceof List ? ((List) valueMap.get(FIELD_OUTCOME)).get(0) : valueMap.get(FIELD_OUTCOME), AuditEventOutcomeEnum.VALUESET_BINDER);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_OUTCOMEDESC), FIELD_OUTCOMEDESC, 1);
            ourOutcomeDesc = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_OUTCOMEDESC) instanceof List ? ((List) valueMap.get(FIELD_OUTCOMEDESC)).get(0) : valueMap.get(FIELD_OUTCOMEDESC), StringDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PURPOSEOFEVENT), FIELD_PURPOSEOFEVENT, 1);
            ourPurposeOfEvent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PURPOSEOFEVENT) instanceof List ? ((List) valueMap.get(FIELD_PURPOSEOFEVENT)).get(0) : valueMap.get(FIELD_PURPOSEOFEVENT), CodingDt.class, parentResource);

            // The four URLs consumed above are named here, so this call gets the list of what is
            // already handled for this block.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_EXECUTIONTIME, EXTURL_COMMENT, EXTURL_MEASUREMENT, EXTURL_IDENTIFIER), valueMap);
        }

        /**
         * Cases are matched on the full dotted key with the "event." prefix, because callers pass
         * the key unchanged rather than stripping the prefix.
         */
        public List<String> getFieldValuesForSearchParam(final String theParam) {
            List<String> listToReturn = new ArrayList<>();

            switch (theParam) {

                case FIELD_EVENT + ".comment":
                    if (ourComment != null) {
                        listToReturn.add(ourComment.toString());
                    }
                    break;

                case FIELD_EVENT + ".executionTime":
                    if (ourExecutionTime != null) {
                        listToReturn.add(ourExecutionTime.getValueAsString());
                    }
                    break;

                // For each coding, "system|code" is added; if the system is null, "|code" is added
                // as well. A coding with system null and code 1534 thus yields "null|1534" and
                // "|1534", and the cleanup at the end removes neither.
                case FIELD_EVENT + ".measurement":
                    if (ourMeasurement != null) {
                        for (CodingDt item : ourMeasurement) {
                            String system = item.getSystem();
                            listToReturn.add((system) + "|" + item.getCode());
                            if (system == null) {
                                listToReturn.add("|" + item.getCode());
                            }
                        }
                    }
                    break;

                // Unlike codings, an identifier with no system yields only one entry: system null
                // and value x gives "null|x", with no pipe-only variant.
                case FIELD_EVENT + ".identifier":
                    if (ourIdentifier != null) {
                        listToReturn.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                    }
                    break;

                // Single-coding form of the measurement rule: a set system yields one
                // "system|code" entry, and a missing system adds a second "|code" entry.
                case FIELD_EVENT + ".type":
                    if (ourType != null) {
                        String system = ourType.getSystem();
                        listToReturn.add((system) + "|" + ourType.getCode());
                        if (system == null) {
                            listToReturn.add("|" + ourType.getCode());
                        }
                    }
                    break;

                case FIELD_EVENT + ".subtype":
                    if (ourSubtype != null) {
                        for (CodingDt item : ourSubtype) {
                            String system = item.getSystem();
                            listToReturn.add((system) + "|" + item.getCode());
                            if (system == null) {
                                listToReturn.add("|" + item.getCode());
                            }
                        }
                    }
                    break;

                // Uses HAPI's string form of the instant; an instant with no value yields null,
                // which the final cleanup removes.
                case FIELD_EVENT + ".dateTime":
                    if (ourDateTime != null) {
                        listToReturn.add(ourDateTime.getValueAsString());
                    }
                    break;

                // The raw code string of the bound code; a null value is removed by the final
                // cleanup.
                case FIELD_EVENT + ".outcome":
                    if (ourOutcome != null) {
                        listToReturn.add(ourOutcome.getValue());
                    }
                    break;

                case FIELD_EVENT + ".outcomeDesc":
                    if (ourOutcomeDesc != null) {
                        listToReturn.add(ourOutcomeDesc.toString());
                    }
                    break;

                case FIELD_EVENT + ".purposeOfEvent":
                    if (ourPurposeOfEvent != null) {
                        String system = ourPurposeOfEvent.getSystem();
                        listToReturn.add((system) + "|" + ourPurposeOfEvent.getCode());
                        if (system == null) {
                            listToReturn.add("|" + ourPurposeOfEvent.getCode());
                        }
                    }
                    break;
            }
            // An empty entry from an unset element is dropped here, so a block whose fields are
            // all empty contributes nothing for the key.
            listToReturn.removeAll(Arrays.asList(null, "null", ""));

            return listToReturn;
        }

        /**
         * Every inherited event accessor below throws, so the parent's internal state is never
         * read or written and all access goes through the underscore methods and the fields
         * declared above.
         */
        @Override
        @Deprecated
        public AuditEvent.Event setAction(AuditEventActionEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setAction(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event addPurposeOfEvent(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt addPurposeOfEvent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt getPurposeOfEventFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setPurposeOfEvent(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event addSubtype(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt addSubtype() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt getSubtypeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setSubtype(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setDateTime(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setDateTime(InstantDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setDateTimeWithMillisPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setOutcome(AuditEventOutcomeEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setOutcome(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setOutcomeDesc(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setOutcomeDesc(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Event setType(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt getActionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public InstantDt getDateTimeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Date getDateTime() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getAction() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getPurposeOfEvent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getSubtype() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt getOutcomeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getOutcomeDescElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getOutcome() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getOutcomeDesc() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Replaces the parent's participant block with role, reference, altId and requestor; its other
     * children are declared with max 0. It is read from one entry of the outer participant list
     * and indexed per item.
     */
    @Block
    public static class _Participant extends AuditEvent.Participant implements CuraFhirDataType {

        /**
         * Keys looked up in each participant's value map; the search keys use the outer
         * FIELD_PARTICIPANT prefix instead.
         */
        public static final String FIELD_ROLE = "role";
        public static final String FIELD_REFERENCE = "reference";
        public static final String FIELD_ALTID = "altId";
        public static final String FIELD_REQUESTOR = "requestor";

        /**
         * A single CodeableConcept whose codings are all indexed, while the parent allows a list
         * of roles.
         */
        @Child(name = "role", order = -2, min = 0, max = 1, type = CodeableConceptDt.class)
        @Description(
                shortDefinition = "",
                value = "Role of the participant. In the case of practitioner you might set login role."
        )
        protected CodeableConceptDt ourRole;

        /**
         * This and the other max-0 children below leave the matching parent children with no room
         * in this model; their accessors all throw.
         */
        @Child(name = "media", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourMedia;

        @Child(name = "purposeOfUse", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourPurposeOfUse;

        /**
         * The reference may target any of the three listed Cura resource classes; it is indexed by
         * its reference string value.
         */
        @Child(name = "reference", order = -2, summary = true, min = 0, max = 1, type = {CuraPractitionerFHIR.class, CuraCitizenFHIR.class, CuraOrganizationFHIR.class})
        @Description(
                shortDefinition = "",
                value = "Direct reference to a resource that identifies the participant"
        )
        protected ResourceReferenceDt ourReference;

        @Child(name = "userId", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourUserId;

        @Child(name = "altId", order = -2, min = 0, max = 1, type = StringDt.class)
        @Description(
                shortDefinition = "",
                value = "Alternative user id e.g. the authorization id for a practitioner."
        )
        protected StringDt ourAltId;

        @Child(name = "name", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourName;

        /**
         * Starts as a BooleanDt holding false, so a participant built in code has a requestor
         * value before anything is set. setValuesFromMap replaces it with the converted map value.
         */
        @Child(name = "requestor", order = -2, min = 1, max = 1, type = BooleanDt.class)
        @Description(
                shortDefinition = "",
                value = "Indicator that the user is or is not the requestor, or initiator, for the event being audited."
        )
        protected BooleanDt ourRequestor = new BooleanDt(false);

        @Child(name = "location", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourLocation;

        @Child(name = "policy", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourPolicy;

        @Child(name = "network", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourNetwork;

        /**
         * Because ourRequestor starts holding false, a newly constructed participant is not empty
         * by this check until that value is replaced.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourRole, ourReference, ourAltId, ourRequestor);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourRole, ourReference, ourAltId, ourRequestor);
        }

        public CodeableConceptDt _getRole() {
            if (ourRole == null) {
                ourRole = new CodeableConceptDt();
            }
            return ourRole;
        }

        public _Participant _setRole(final CodeableConceptDt theValue) {
            ourRole = theValue;
            return this;
        }

        public ResourceReferenceDt _getReference() {
            if (ourReference == null) {
                ourReference = new ResourceReferenceDt();
            }
            return ourReference;
        }

        public _Participant _setReference(final ResourceReferenceDt theValue) {
            ourReference = theValue;
            return this;
        }

        public StringDt _getAltId() {
            if (ourAltId == null) {
                ourAltId = new StringDt();
            }
            return ourAltId;
        }

        public _Participant _setAltId(final StringDt theValue) {
            ourAltId = theValue;
            return this;
        }

        /**
         * The null branch runs only after setValuesFromMap has stored null. There is no underscore
         * setter, so callers change the value on the returned element.
         */
        public BooleanDt _getRequestor() {
            if (ourRequestor == null) {
                ourRequestor = new BooleanDt();
            }
            return ourRequestor;
        }

        /**
         * Reads the four single-valued fields with the same size check and list-or-single rule as
         * the event block; there are no extension fields here, so the consumed-URL list is empty.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ROLE), FIELD_ROLE, 1);
            ourRole = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ROLE) instanceof List ? ((List) valueMap.get(FIELD_ROLE)).get(0) : valueMap.get(FIELD_ROLE), CodeableConceptDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REFERENCE), FIELD_REFERENCE, 1);
            ourReference = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REFERENCE) instanceof List ? ((List) valueMap.get(FIELD_REFERENCE)).get(0) : valueMap.get(FIELD_REFERENCE), ResourceReferenceDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ALTID), FIELD_ALTID, 1);
            ourAltId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ALTID) instanceof List ? ((List) valueMap.get(FIELD_ALTID)).get(0) : valueMap.get(FIELD_ALTID), StringDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTOR), FIELD_REQUESTOR, 1);
            // Overwrites the false default with the converted requestor value, so the result
            // depends on what the map holds rather than on the initializer.
            ourRequestor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTOR) instanceof List ? ((List) valueMap.get(FIELD_REQUESTOR)).get(0) : valueMap.get(FIELD_REQUESTOR), BooleanDt.class, parentResource);

            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);

        }

        /**
         * Matches keys carrying the outer "participant." prefix. The outer resource calls this
         * once per participant and concatenates the results.
         */
        public List<String> getFieldValuesForSearchParam(final String theParam) {
            List<String> listToReturn = new ArrayList<>();

            switch (theParam) {

                // Every coding in the role concept is indexed. For example, codings (s, a) and
                // (null, b) yield "s|a", "null|b" and "|b".
                case FIELD_PARTICIPANT + ".role":
                    if (ourRole != null) {
                        for (CodingDt item : ourRole.getCoding()) {
                            String system = item.getSystem();
                            listToReturn.add((system) + "|" + item.getCode());
                            if (system == null) {
                                listToReturn.add("|" + item.getCode());
                            }
                        }
                    }
                    break;

                case FIELD_PARTICIPANT + ".reference":
                    if (ourReference != null) {
                        // Adds the value of the reference's reference element; a reference with no
                        // value yields null, which the cleanup below removes.
                        listToReturn.add(ourReference.getReference().getValue());
                    }
                    break;

                case FIELD_PARTICIPANT + ".altId":
                    if (ourAltId != null) {
                        listToReturn.add(ourAltId.toString());
                    }
                    break;

                case FIELD_PARTICIPANT + ".requestor":
                    if (ourRequestor != null) {
                        // Indexed as the element's plain string value ("true" or "false").
                        listToReturn.add(ourRequestor.getValueAsString());
                    }
                    break;
            }
            listToReturn.removeAll(Arrays.asList(null, "null", ""));

            return listToReturn;
        }
        /**
         * All inherited participant accessors below throw, which keeps callers on the underscore
         * methods and the four fields this block declares.
         */
        @Override
        @Deprecated
        public AuditEvent.Participant addPolicy(UriDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant addPolicy(String theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant addPurposeOfUse(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant addRole(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setAltId(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setAltId(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setLocation(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setMedia(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setName(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setName(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setNetwork(AuditEvent.ParticipantNetwork theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setPolicy(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setPurposeOfUse(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setReference(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setRequestor(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setRequestor(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setRole(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Participant setUserId(IdentifierDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public UriDt addPolicy() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt addPurposeOfUse() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt addRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BooleanDt getRequestorElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt getMedia() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getAltIdElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getNameElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getAltId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getLocation() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getName() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.ParticipantNetwork getNetwork() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getReference() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt getPurposeOfUseFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public UriDt getPolicyFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getPolicy() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IdentifierDt getUserId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Boolean getRequestor() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getPurposeOfUse() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getRole() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getRoleFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Replaces the parent's source block with only a required identifier, and declares site and
     * type with max 0. It follows the same map reading and search pattern as the other blocks.
     */
    @Block
    public static class _Source extends AuditEvent.Source implements CuraFhirDataType {

        public static final String FIELD_IDENTIFIER = "identifier";

        /**
         * The single identifier of the event's source; min 1 makes it required, and it is the only
         * field this block indexes.
         */
        @Child(name = "identifier", order = -2, summary = true, min = 1, max = 1, type = IdentifierDt.class)
        @Description(
                shortDefinition = "",
                value = "Identifier of the source: Web / App"
        )
        protected IdentifierDt ourIdentifier;

        /**
         * Site and type are given max 0 so the parent's children of those names have no room here;
         * their accessors throw below.
         */
        @Child(name = "site", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourSite;

        @Child(name = "type", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourType;

        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourIdentifier);
        }

        public IdentifierDt _getIdentifier() {
            if (ourIdentifier == null) {
                ourIdentifier = new IdentifierDt();
            }
            return ourIdentifier;
        }

        public _Source _setIdentifier(final IdentifierDt theValue) {
            ourIdentifier = theValue;
            return this;
        }

        /**
         * Reads the identifier with a size limit of 1 and the list-or-single rule, then passes an
         * empty consumed-URL list because this block declares no extensions.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
            ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, parentResource);

            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);

        }

        public List<String> getFieldValuesForSearchParam(final String theParam) {
            List<String> listToReturn = new ArrayList<>();

            switch (theParam) {

                // Produces "system|value"; an identifier with system web and value 1 yields
                // "web|1", and a missing system yields "null|1", which the cleanup keeps because
                // it differs from the literal "null".
                case FIELD_SOURCE + ".identifier":
                    if (ourIdentifier != null) {
                        listToReturn.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                    }
                    break;
            }
            listToReturn.removeAll(Arrays.asList(null, "null", ""));

            return listToReturn;
        }
        /**
         * Each inherited source accessor below throws, so the identifier is reached only through
         * _getIdentifier and _setIdentifier.
         */
        @Override
        @Deprecated
        public AuditEvent.Source addType(CodingDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Source setIdentifier(IdentifierDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Source setSite(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Source setSite(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public AuditEvent.Source setType(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt addType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getSiteElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IdentifierDt getIdentifier() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getSite() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt getTypeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
