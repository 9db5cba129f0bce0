/*
 * Models a bookable time slot as a HAPI FHIR DSTU2 Slot subtype. Its own annotated fields replace
 * the parent's children, and identifier, overbooked and type are removed by setting their maximum
 * to zero. A required timeslotId is added as an extension. Data enters through setValuesFromMap
 * from a generic map, is read through the lazily creating underscore accessors, and is exposed as
 * strings for search matching by getFieldValuesForSearchParam. The inherited Slot accessors all
 * throw, so every read and write must go through the underscore methods. Equality and hashing
 * depend on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Slot;
import ca.uhn.fhir.model.dstu2.valueset.SlotStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.IntCuraPlanTimeslot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A timeslot of time on a schedule that is available for booking appointments in Cura Plan.  The resource is not
 * persisted in the FHIR server.
 *
 */
@ResourceDef(name = IntCuraPlanTimeslotFHIR.FHIR_NAME,
             id = IntCuraPlanTimeslotFHIR.FHIR_ID,
             profile = IntCuraPlanTimeslotFHIR.FHIR_PROFILE)
@Description(value
                 = "A timeslot of time on a schedule that is available for booking appointments in Cura Plan."
                 + " The resource is not persisted in the FHIR server.")
public class IntCuraPlanTimeslotFHIR extends Slot implements CuraFhirResource {

    /**
     * Extension URL for the timeslot id. setValuesFromMap repeats this URL as a literal three
     * times and passes it once more to handleUnknownExtensions, so all five places must stay
     * identical or the id will be treated as an unknown extension.
     */
    public static final String EXTURL_TIMESLOTID = "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId";
    public static final String FHIR_ID = "IntCuraPlanTimeslot";
    /**
     * Resource type name written into the ResourceDef annotation; the profile URL below is what
     * sets this Slot apart from a plain one.
     */
    public static final String FHIR_NAME = "Slot";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/IntCuraPlanTimeslot";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_END = "end";
    public static final String FIELD_FREEBUSYTYPE = "freeBusyType";
    public static final String FIELD_SCHEDULE = "schedule";
    public static final String FIELD_START = "start";
    public static final String FIELD_TIMESLOTID = "timeslotId";

    /**
     * REPLACE_PARENT makes this field take the place of Slot's own comment child in the element
     * model; min 0 keeps it optional.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_COMMENT, type = StringDt.class, min = 0)
    @Description(shortDefinition = "", value = "Comments on the slot to describe any extended information.")
    protected StringDt ourComment;

    /**
     * Required end instant (min 1, max 1), included in summary output.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_END, type = InstantDt.class, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "when.planned", value = "Date/Time that the slot is to end.")
    protected InstantDt ourEnd;

    /**
     * Declared in the model as a plain CodeDt but held as a BoundCodeDt, so its codes are tied to
     * the SlotStatusEnum value set through its binder.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_FREEBUSYTYPE, type = CodeDt.class, min = 1, max = 1,
           summary = true)
    @Description(shortDefinition = "", value = "Marks the slot's availability.")
    protected BoundCodeDt<SlotStatusEnum> ourFreeBusyType;

    /**
     * With max 0 the identifier element is removed from this profile. The field is never assigned
     * and only carries the annotation; isEmpty and the child-element list leave it out.
     */
    @Child(order = Child.REPLACE_PARENT, name = "identifier", min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(order = Child.REPLACE_PARENT, name = "overbooked", min = 0, max = 0)
    @Deprecated
    protected IElement ourOverbooked;

    /**
     * The reference target is limited to IntCuraPlanScheduleFHIR, and the reference is required.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_SCHEDULE, type = IntCuraPlanScheduleFHIR.class, min = 1, max = 1,
           summary = true)
    @Description(shortDefinition = "", value = "The schedule resource that defines the overall"
                 + " details of this timeslot")
    protected ResourceReferenceDt ourSchedule;

    @Child(order = Child.REPLACE_PARENT, name = FIELD_START, type = InstantDt.class, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "when.planned", value = "Date/Time that the slot is to begin.")
    protected InstantDt ourStart;

    /**
     * This field has no REPLACE_PARENT because Slot has no matching child. It is modelled as a
     * required extension under the timeslot-id URL rather than as a core element.
     */
    @Child(name = FIELD_TIMESLOTID, type = StringDt.class, min = 1, max = 1)
    @Extension(url = IntCuraPlanTimeslotFHIR.EXTURL_TIMESLOTID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Unique Id identifying this timeslot - used for "
                 + "later booking/rebooking.")
    protected StringDt ourTimeslotId;

    /**
     * Removes the parent's type element from this profile in the same way as identifier and
     * overbooked.
     */
    @Child(order = Child.REPLACE_PARENT, name = "type", min = 0, max = 0)
    @Deprecated
    protected IElement ourType;

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the inherited Slot content and all six of its own
        // children are empty; the three removed fields play no part.
        return super.isEmpty() && ElementUtil.isEmpty(ourTimeslotId, ourSchedule, ourFreeBusyType, ourStart, ourEnd,
            ourComment);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Gathers matching elements from the six own fields only; the parent's children are not
        // consulted here.
        return ElementUtil.allPopulatedChildElements(theType, ourTimeslotId, ourSchedule, ourFreeBusyType, ourStart,
            ourEnd, ourComment);
    }

    /**
     * Lazily creates an empty StringDt, so after any call the field is never null. The null checks
     * in getFieldValuesForSearchParam then no longer skip it, and the result depends on the value
     * filter at the end of that method instead.
     */
    public StringDt _getTimeslotId() {
        if (ourTimeslotId == null) {
            ourTimeslotId = new StringDt();
        }
        return ourTimeslotId;
    }

    /**
     * Fluent setters return this for chaining. Passing null puts the field back into its unset
     * state.
     */
    public IntCuraPlanTimeslotFHIR _setTimeslotId(StringDt theValue) {
        ourTimeslotId = theValue;
        return this;
    }

    public ResourceReferenceDt _getSchedule() {
        if (ourSchedule == null) {
            ourSchedule = new ResourceReferenceDt();
        }
        return ourSchedule;
    }

    public IntCuraPlanTimeslotFHIR _setSchedule(ResourceReferenceDt theValue) {
        ourSchedule = theValue;
        return this;
    }

    public BoundCodeDt<SlotStatusEnum> _getFreeBusyType() {
        if (ourFreeBusyType == null) {
            // The binder ties the new empty code to the SlotStatusEnum value set, the same binder
            // setValuesFromMap uses.
            ourFreeBusyType = new BoundCodeDt<SlotStatusEnum>(SlotStatusEnum.VALUESET_BINDER);
        }
        return ourFreeBusyType;
    }

    public IntCuraPlanTimeslotFHIR _setFreeBusyType(BoundCodeDt<SlotStatusEnum> theValue) {
        ourFreeBusyType = theValue;
        return this;
    }

    public InstantDt _getStart() {
        if (ourStart == null) {
            ourStart = new InstantDt();
        }
        return ourStart;
    }

    public IntCuraPlanTimeslotFHIR _setStart(InstantDt theValue) {
        ourStart = theValue;
        return this;
    }

    public InstantDt _getEnd() {
        if (ourEnd == null) {
            ourEnd = new InstantDt();
        }
        return ourEnd;
    }

    public IntCuraPlanTimeslotFHIR _setEnd(InstantDt theValue) {
        ourEnd = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public IntCuraPlanTimeslotFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }


    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id is set first; equals and hashCode depend on it.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is cast without a check to a multi-valued map keyed by URL. When the
        // entry is absent, null is used, and the lookups below then pass null. A value of any
        // other type causes a ClassCastException.
        MultiValuedMap<String, Object> extensionMap = valueMap.get("extension") != null
            ? (MultiValuedMap<String, Object>)valueMap.get("extension") : null;

        // The timeslot id is carried as an extension keyed by its URL.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null
            ? extensionMap.get("http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId") : null,
            "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId", 1);

        // Only the first value under the timeslot-id URL is used; the size check above allows at
        // most one. If the key is absent, null is passed as the source value.
        ourTimeslotId = ValueFromObjectUtil.getValueFromObject(valueMap,
            extensionMap != null && extensionMap.containsKey("http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId")
                ? extensionMap.get("http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId").iterator().next() : null,
            StringDt.class, this);

        // Each scalar field follows the same pattern: it is checked against a limit of one, then a
        // List value gives its first element while any other value is used as is. For example,
        // both a schedule entry holding a one-element list and one holding a bare reference object
        // give the same ourSchedule.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("schedule"), "schedule", 1);
        ourSchedule = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("schedule") instanceof List
            ? ((List<?>)valueMap.get("schedule")).get(0) : valueMap.get("schedule"), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("freeBusyType"), "freeBusyType", 1);
        // freeBusyType uses the bound-code converter with the SlotStatusEnum binder instead of the
        // generic converter, and receives neither the map nor this.
        ourFreeBusyType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("freeBusyType")
            instanceof List ? ((List<?>)valueMap.get("freeBusyType")).get(0) : valueMap.get("freeBusyType"),
            SlotStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("start"), "start", 1);
        ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("start") instanceof List
            ? ((List<?>)valueMap.get("start")).get(0) : valueMap.get("start"), InstantDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("end"), "end", 1);
        ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("end") instanceof List
            ? ((List<?>)valueMap.get("end")).get(0) : valueMap.get("end"), InstantDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("comment"), "comment", 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("comment") instanceof List
            ? ((List<?>)valueMap.get("comment")).get(0) : valueMap.get("comment"), StringDt.class, this);

        // This runs last. It receives the timeslot-id URL as the list of known extensions, so that
        // URL is excluded from the unknown-extension handling that follows.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
            "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId"), valueMap);
    }

    /**
     * Returns this instance's values for one search parameter, as strings. An unrecognised
     * parameter name falls through to default and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {
        // Gets actual values from this instance for a given field as referred to by the search parameter.
        List<String> result = new ArrayList<>();

        switch (paramName) {
            case FIELD_COMMENT:
                if (ourComment != null) {
                    // String fields are turned into text with toString, while instants below use
                    // getValueAsString.
                    result.add(ourComment.toString());
                }
                break;

            case FIELD_END:
                if (ourEnd != null) {
                    result.add(ourEnd.getValueAsString());
                }
                break;

            case FIELD_FREEBUSYTYPE:
                if (ourFreeBusyType != null) {
                    result.add(ourFreeBusyType.getValue());
                }
                break;

            case FIELD_SCHEDULE:
                if (ourSchedule != null) {
                    // The schedule is matched by the string value of its reference.
                    result.add(ourSchedule.getReference().getValue());
                }
                break;

            case FIELD_START:
                if (ourStart != null) {
                    result.add(ourStart.getValueAsString());
                }
                break;

            case IntCuraPlanTimeslotFHIR.FIELD_TIMESLOTID:
                if (ourTimeslotId != null) {
                    result.add(ourTimeslotId.toString());
                }
                break;

            // _id is matched against the resource's own id, and only when that id is set.
            case "_id":
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;

            default:
                break;
        }

        // Removes every null, every literal "null" and every empty string, so a field that exists
        // but holds no usable value gives an empty list rather than a blank entry.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    // =========================================================
    // INACCESSIBLE ITEMS FROM PARENT
    // =========================================================

    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        // Each inherited Slot accessor below throws. Code that reaches the parent API, getSchedule
        // for example, fails at run time, so callers must use the underscore accessors above.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // The identifier, overbooked and type accessors throw because these elements are removed
        // from the profile.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSchedule() {
        // Schedule, start, end, comment and freeBusyType are held in this class's own fields; the
        // parent versions would reach Slot's children, which are replaced here.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setComment(StringDt theComment) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setComment(String theComment) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setEnd(InstantDt theEnd) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setEnd(Date theEnd, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setEndWithMillisPrecision(Date theEnd) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setFreeBusyType(SlotStatusEnum theFreeBusyType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setFreeBusyType(BoundCodeDt theFreeBusyType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setIdentifier(List theIdentifiers) {
        // Raw List and BoundCodeDt parameter types are kept so these methods still override the
        // parent signatures.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setOverbooked(boolean theOverbooked) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setOverbooked(BooleanDt theOverbooked) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setSchedule(ResourceReferenceDt theSchedule) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setStart(InstantDt theStart) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setStart(Date theStart, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setStartWithMillisPrecision(Date theStart) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setType(CodeableConceptDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getOverbookedElement() {
        // Element getters throw as well, so code written against Slot cannot read these values
        // either.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getFreeBusyTypeElement() {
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
    public StringDt getCommentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getOverbooked() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getComment() {
        // Plain-value getters such as getComment and getStart throw too; read
        // _getComment().getValue() or the matching element accessor instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getFreeBusyType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getEnd() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getStart() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // =========================================================
    // STANDARD METHODS
    // =========================================================

    @Override
    public IntCuraPlanTimeslot wrap() {
        // Returns a new IntCuraPlanTimeslot wrapper holding this instance.
        return new IntCuraPlanTimeslot(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // An instance without an id equals only itself. Two timeslots with the same content but no
        // ids are therefore never equal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }

        IntCuraPlanTimeslotFHIR that = (IntCuraPlanTimeslotFHIR)o;
        // Two instances of this exact class are equal when their id objects are equal; field
        // content is never compared.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash is derived from the id, matching equals. Changing the id after the object has
        // been stored in a hash-based collection breaks lookups.
        return Objects.hashCode(getId());
    }
}
