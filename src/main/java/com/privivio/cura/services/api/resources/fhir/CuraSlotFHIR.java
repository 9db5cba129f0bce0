package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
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
import com.privivio.cura.services.api.resources.wrapper.CuraSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The annotation registers the class with HAPI as resource name "Slot", taking its id and profile
 * URL from the constants declared just below.
 */
@ResourceDef(name = "Slot", id = CuraSlotFHIR.FHIR_ID, profile = CuraSlotFHIR.FHIR_PROFILE)
@Description("A slot of time on a schedule that may be available for booking appointments.")
public class CuraSlotFHIR extends Slot implements CuraFhirResource {
    public static final String FHIR_NAME = "Slot";
    public static final String FHIR_ID = "CuraSlot";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSlot";

    /**
     * Declares identifier with cardinality 0..0, so this profile allows no identifiers; the
     * matching identifier accessors further down throw.
     */
    @Child(order = -2, name = "identifier", max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(order = -2, name = "type", type = CodeableConceptDt.class, min = 0, max = 1)
    @Description(shortDefinition = "class", value = "")
    protected CodeableConceptDt ourType;

    /**
     * Declared child type is CuraScheduleFHIR, but the field holds only a ResourceReferenceDt
     * pointing at the schedule, not the schedule itself.
     */
    @Child(order = -2, name = "schedule", type = CuraScheduleFHIR.class, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "", value = "The schedule resource that this slot defines an interval of status information.")
    protected ResourceReferenceDt ourSchedule;

    /**
     * Declared to the model as a CodeDt, but held as a BoundCodeDt so its code is bound to
     * SlotStatusEnum's value set.
     */
    @Child(order = -2, name = "freeBusyType", type = CodeDt.class, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "", value = "Marks the slot's availability.")
    protected BoundCodeDt<SlotStatusEnum> ourFreeBusyType;

    @Child(order = -2, name = "start", type = InstantDt.class, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "when.planned", value = "Date/Time that the slot is to begin.")
    protected InstantDt ourStart;

    @Child(order = -2, name = "end", type = InstantDt.class, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "when.planned", value = "Date/Time that the slot is to conclude.")
    protected InstantDt ourEnd;

    @Child(order = -2, name = "overbooked", type = BooleanDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "This slot has already been overbooked, appointments are unlikely to be accepted for this time.")
    protected BooleanDt ourOverbooked;

    @Child(order = -2, name = "comment", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Comments on the slot to describe any extended information. Such as custom constraints on the slot.")
    protected StringDt ourComment;

    /**
     * Leaves every our* field null; each field gets a value only from setValuesFromMap, a _set*
     * call or the lazy creation in a _get* accessor.
     */
    public CuraSlotFHIR() {
    }

    @Override
    public boolean isEmpty() {
        // The slot counts as empty only if the inherited Slot content is empty and each of the
        // seven own fields is null or holds an empty element.
        return super.isEmpty() && ElementUtil.isEmpty(ourType, ourSchedule, ourFreeBusyType, ourStart, ourEnd, ourOverbooked, ourComment);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // The unchecked cast is needed because ElementUtil returns a list typed more loosely than
        // List<T>; only the seven own fields are searched, not inherited children.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourType, ourSchedule, ourFreeBusyType, ourStart, ourEnd, ourOverbooked, ourComment);
    }

    public static final String FIELD_TYPE = "type";
    public static final String FIELD_SCHEDULE = "schedule";
    public static final String FIELD_FREEBUSYTYPE = "freeBusyType";
    public static final String FIELD_START = "start";
    public static final String FIELD_END = "end";
    public static final String FIELD_OVERBOOKED = "overbooked";
    public static final String FIELD_COMMENT = "comment";

    /**
     * Lazily creates an empty element, so this never returns null. The call itself makes ourType
     * non-null, which changes the null checks in getFieldValuesForSearchParam, though isEmpty
     * still sees the element as empty.
     */
    public CodeableConceptDt _getType() {
        if (ourType == null) {
            ourType = new CodeableConceptDt();
        }

        return ourType;
    }

    /**
     * Accepts null, which clears the field; returns this so that calls can be chained.
     */
    public CuraSlotFHIR _setType(CodeableConceptDt type) {
        this.ourType = type;
        return this;
    }

    public ResourceReferenceDt _getSchedule() {
        if (ourSchedule == null) {
            ourSchedule = new ResourceReferenceDt();
        }

        return ourSchedule;
    }

    public CuraSlotFHIR _setSchedule(ResourceReferenceDt schedule) {
        this.ourSchedule = schedule;
        return this;
    }

    /**
     * A freshly created code is built with SlotStatusEnum's binder, so any code later set on it is
     * bound to that value set.
     */
    public BoundCodeDt<SlotStatusEnum> _getFreeBusyType() {
        if (ourFreeBusyType == null) {
            ourFreeBusyType = new BoundCodeDt<SlotStatusEnum>(SlotStatusEnum.VALUESET_BINDER);
        }

        return ourFreeBusyType;
    }

    public CuraSlotFHIR _setFreeBusyType(BoundCodeDt<SlotStatusEnum> freeBusyType) {
        this.ourFreeBusyType = freeBusyType;
        return this;
    }

    /**
     * Start and end are InstantDt values; as with the other getters, reading creates an empty
     * instant when none is set.
     */
    public InstantDt _getStart() {
        if (ourStart == null) {
            ourStart = new InstantDt();
        }

        return ourStart;
    }

    public CuraSlotFHIR _setStart(InstantDt start) {
        this.ourStart = start;
        return this;
    }

    public InstantDt _getEnd() {
        if (ourEnd == null) {
            ourEnd = new InstantDt();
        }

        return ourEnd;
    }

    public CuraSlotFHIR _setEnd(InstantDt end) {
        this.ourEnd = end;
        return this;
    }

    public BooleanDt _getOverbooked() {
        if (ourOverbooked == null) {
            ourOverbooked = new BooleanDt();
        }

        return ourOverbooked;
    }

    public CuraSlotFHIR _setOverbooked(BooleanDt overbooked) {
        this.ourOverbooked = overbooked;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }

        return ourComment;
    }

    public CuraSlotFHIR _setComment(StringDt comment) {
        this.ourComment = comment;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map) {
        // Id and contained resources are set before any field is read; each later
        // getValueFromObject call also receives the whole map and this resource.
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        map.get("extension");

        // Each field follows the same pattern: check that a list value has at most one entry, then
        // use its first element, or the raw value if it is not a list. A missing key gives null,
        // which is passed on as is.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_TYPE), FIELD_TYPE, 1);
        ourType = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_TYPE) instanceof List<?> ? ((List<?>)map.get(FIELD_TYPE)).get(0) : map.get(FIELD_TYPE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SCHEDULE), FIELD_SCHEDULE, 1);
        ourSchedule = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_SCHEDULE) instanceof List<?> ? ((List<?>)map.get(FIELD_SCHEDULE)).get(0) : map.get(FIELD_SCHEDULE), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_FREEBUSYTYPE), FIELD_FREEBUSYTYPE, 1);
        // Free/busy status goes through the bound-code variant with SlotStatusEnum's binder, so
        // the result is typed BoundCodeDt rather than a plain element.
        ourFreeBusyType = ValueFromObjectUtil.getValueFromObjectInBoundCode(map.get(FIELD_FREEBUSYTYPE) instanceof List<?> ? ((List<?>)map.get(FIELD_FREEBUSYTYPE)).get(0) : map.get(FIELD_FREEBUSYTYPE), SlotStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_START), FIELD_START, 1);
        ourStart = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_START) instanceof List<?> ? ((List<?>)map.get(FIELD_START)).get(0) : map.get(FIELD_START), InstantDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_END), FIELD_END, 1);
        ourEnd = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_END) instanceof List<?> ? ((List<?>)map.get(FIELD_END)).get(0) : map.get(FIELD_END), InstantDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_OVERBOOKED), FIELD_OVERBOOKED, 1);
        ourOverbooked = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_OVERBOOKED) instanceof List<?> ? ((List<?>)map.get(FIELD_OVERBOOKED)).get(0) : map.get(FIELD_OVERBOOKED), BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_COMMENT), FIELD_COMMENT, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_COMMENT) instanceof List<?> ? ((List<?>)map.get(FIELD_COMMENT)).get(0) : map.get(FIELD_COMMENT), StringDt.class, this);
        // Runs after all known fields are read; the empty list means this class names no
        // extensions of its own to the handler.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), map);
    }

    /**
     * Returns the string values stored under one search parameter name, or an empty list for an
     * unknown name; a null param makes the String switch throw NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> result = new ArrayList<>();
        switch (param) {
            case FIELD_TYPE:
                if (ourType != null) {
                    // Each coding adds "system|code", for example system "s" and code "c" give
                    // "s|c"; a coding with a null system also adds the bare form "|c".
                    ourType.getCoding().forEach(coding -> {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if(system == null) {
                            result.add("|" + coding.getCode());
                        }
                    });
                }
                break;
            case FIELD_SCHEDULE:
                if (ourSchedule != null) {
                    // Indexes the raw reference string; a schedule reference with no value adds
                    // null, which the cleanup below removes.
                    result.add(ourSchedule.getReference().getValue());
                }
                break;
            case FIELD_FREEBUSYTYPE:
                // Adds the raw code string of the free/busy status, or null when none is set.
                if (ourFreeBusyType != null) {
                    result.add(ourFreeBusyType.getValue());
                }
                break;
            case FIELD_START:
                if (ourStart != null) {
                    result.add(ourStart.getValueAsString());
                }
                break;
            case FIELD_END:
                if (ourEnd != null) {
                    result.add(ourEnd.getValueAsString());
                }
                break;
            case FIELD_OVERBOOKED:
                if (ourOverbooked != null) {
                    // overbooked is indexed as its plain "true"/"false"; comment goes through
                    // toString of the element, not through a value getter.
                    result.add(ourOverbooked.getValueAsString());
                }
                break;
            case FIELD_COMMENT:
                if (ourComment != null) {
                    result.add(ourComment.toString());
                }
                break;
            // "_id" is not a field constant; the value is taken from the resource id and skipped
            // when the id is empty.
            case "_id":
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
        }

        // Removes every null, every literal "null" and every empty string, for example elements
        // created empty by a _get* call.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * This override and every one after it up to wrap throw UnsupportedOperationException, so
     * callers that use the standard Slot API fail rather than read or write the inherited fields,
     * which the our* fields replace.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier is limited to 0..0 by the profile, so both adding and reading identifiers throw.
     */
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
    public ResourceReferenceDt getSchedule() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setComment(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setComment(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setEnd(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setEnd(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setEndWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setFreeBusyType(SlotStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setFreeBusyType(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setOverbooked(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setOverbooked(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setSchedule(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setStart(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setStart(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setStartWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Slot setType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BooleanDt getOverbookedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getFreeBusyTypeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getEndElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getStartElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getCommentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Boolean getOverbooked() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getComment() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getFreeBusyType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getEnd() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getStart() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraSlot wrap() {
        return new CuraSlot(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two instances are equal only when they are the same class and share a non-empty id; an
        // instance with no id equals nothing but itself.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraSlotFHIR that = (CuraSlotFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equal objects share an id; instances that have no id still
        // get a hash from their id element.
        return Objects.hashCode(getId());
    }
}
