/*
 * Models a transient FHIR Slot describing one busy interval, linked to a busy schedule resource
 * through its schedule reference. The class holds its own schedule, freeBusyType, start, end and
 * comment fields and gives identifier, type and overbooked a maximum of zero. Each inherited Slot
 * accessor it overrides throws, so only the underscore accessors work. setValuesFromMap fills id,
 * contained resources, the five fields and extensions from a parsed map.
 * getFieldValuesForSearchParam returns each field as text for search matching, and equality and
 * hashing depend on the id alone.
 */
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
import com.privivio.cura.services.api.resources.wrapper.CuraBusySlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registered under the standard name Slot but with its own id and profile, so it encodes as a Slot
 * declaring that profile.
 */
@ResourceDef(name=CuraBusySlotFHIR.FHIR_NAME, id=CuraBusySlotFHIR.FHIR_ID, profile= CuraBusySlotFHIR.FHIR_PROFILE)
@Description(value = "A slot of time on a schedule that is busy in practitioners calendar. This resource is transient and only used to carry information")
public class CuraBusySlotFHIR extends Slot implements CuraFhirResource {

    public static final String FHIR_NAME = "Slot";
    public static final String FHIR_ID = "CuraBusySlot";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBusySlot";

    /**
     * These keys are the Child element names, the map keys read in setValuesFromMap and the
     * parameter names matched in getFieldValuesForSearchParam, so changing one affects all three
     * uses.
     */
    public static final String FIELD_SCHEDULE = "schedule";
    public static final String FIELD_FREEBUSYTYPE = "freeBusyType";
    public static final String FIELD_START = "start";
    public static final String FIELD_END = "end";
    public static final String FIELD_COMMENT = "comment";

    /**
     * Each slot must reference exactly one resource, and the reference type is limited to the busy
     * schedule class.
     */
    @Child(name = CuraBusySlotFHIR.FIELD_SCHEDULE, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraBusyScheduleFHIR.class, summary = true)
    @Description(shortDefinition = "", value = "The busy schedule resource that this slot defines an busy interval for.")
    protected ResourceReferenceDt ourSchedule;

    /**
     * Starts as BUSY with the slot-status binder, so a slot built in code reports busy without any
     * further call. setValuesFromMap overwrites this default with the converted map value.
     */
    @Child(name = CuraBusySlotFHIR.FIELD_FREEBUSYTYPE, order = Child.REPLACE_PARENT, type = CodeDt.class, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "", value = "Marks the slot's availability.")
    protected BoundCodeDt<SlotStatusEnum> ourFreeBusyType = new BoundCodeDt(SlotStatusEnum.VALUESET_BINDER, SlotStatusEnum.BUSY);

    /**
     * Start and end are each required exactly once as instants; this class does not compare them
     * with each other.
     */
    @Child(name = CuraBusySlotFHIR.FIELD_START, order = Child.REPLACE_PARENT, min = 1, max = 1, type = InstantDt.class, summary = true)
    @Description(shortDefinition = "when.planned", value = "Date/Time that the slot is to begin.")
    protected InstantDt ourStart;

    @Child(name = CuraBusySlotFHIR.FIELD_END, order = Child.REPLACE_PARENT, min = 1, max = 1, type = InstantDt.class, summary = true)
    @Description(shortDefinition = "when.planned", value = "Date/Time that the slot is to conclude.")
    protected InstantDt ourEnd;

    @Child(name = CuraBusySlotFHIR.FIELD_COMMENT, order = Child.REPLACE_PARENT, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Comments on the slot to describe any extended information. Such as custom constraints on the slot.")
    protected StringDt ourComment;

    /**
     * Giving identifier, type and overbooked a maximum of zero allows no values for them; the
     * inherited accessors for these throw.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourIdentifier;

    @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourType;

    @Child(name = "overbooked", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourOverbooked;

    /**
     * The subclass fields are invisible to the inherited check, so they are tested here. Because
     * freeBusyType starts as BUSY, a freshly constructed slot with nothing else set returns false.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourSchedule, ourFreeBusyType, ourStart, ourEnd, ourComment);
    }

    /**
     * Only the five fields declared here are offered to the library's traversal, and that includes
     * the BUSY default of freeBusyType.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSchedule, ourFreeBusyType, ourStart, ourEnd, ourComment);
    }

    /**
     * Creates an empty reference on first use so values can be set on it in place; the slot's
     * emptiness is unchanged until one is.
     */
    public ResourceReferenceDt _getSchedule() {
        if (ourSchedule == null) {
            ourSchedule = new ResourceReferenceDt();
        }
        return ourSchedule;
    }

    public CuraBusySlotFHIR _setSchedule(ResourceReferenceDt theValue) {
        ourSchedule = theValue;
        return this;
    }

    /**
     * If the field is null, which can happen because setValuesFromMap assigns whatever the
     * conversion returns, the replacement carries the binder but no code. It does not restore
     * BUSY.
     */
    public BoundCodeDt<SlotStatusEnum> _getFreeBusyType() {
        if (ourFreeBusyType == null) {
            ourFreeBusyType = new BoundCodeDt(SlotStatusEnum.VALUESET_BINDER);
        }
        return ourFreeBusyType;
    }

    /**
     * Creates a valueless instant on first use. Asking for the start search value before any value
     * is set then yields null, which is filtered out later.
     */
    public InstantDt _getStart() {
        if (ourStart == null) {
            ourStart = new InstantDt();
        }
        return ourStart;
    }

    /**
     * Stores the argument unchanged, null included, and returns this for chaining; the end and
     * comment setters work the same way.
     */
    public CuraBusySlotFHIR _setStart(InstantDt theValue) {
        ourStart = theValue;
        return this;
    }

    /**
     * Same lazy creation as for start: the returned instant has no value until one is set on it.
     */
    public InstantDt _getEnd() {
        if (ourEnd == null) {
            ourEnd = new InstantDt();
        }
        return ourEnd;
    }

    public CuraBusySlotFHIR _setEnd(InstantDt theValue) {
        ourEnd = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraBusySlotFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }


    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> map) {
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        // Every field accepts either a bare value or a list. The size check is called with a limit
        // of 1, and then only element 0 is taken; an empty list reaching get(0) throws
        // IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SCHEDULE), FIELD_SCHEDULE,1);
        ourSchedule = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_SCHEDULE) instanceof List ?
                        ((List) map.get(FIELD_SCHEDULE)).get(0) :
                        map.get(FIELD_SCHEDULE),
                ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_FREEBUSYTYPE), FIELD_FREEBUSYTYPE,1);
        // Unlike the other fields, freeBusyType uses the bound-code conversion with the
        // slot-status binder instead of the generic conversion that receives the map and this
        // resource.
        ourFreeBusyType = ValueFromObjectUtil.getValueFromObjectInBoundCode(map.get(FIELD_FREEBUSYTYPE) instanceof List ?
                        ((List) map.get(FIELD_FREEBUSYTYPE)).get(0) :
                        map.get(FIELD_FREEBUSYTYPE),
                SlotStatusEnum.VALUESET_BINDER);
        // Start and end both go through the generic conversion with InstantDt as the target type.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_START), FIELD_START,1);
        ourStart = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_START) instanceof List ?
                        ((List) map.get(FIELD_START)).get(0) :
                        map.get(FIELD_START),
                InstantDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_END), FIELD_END,1);
        ourEnd = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_END) instanceof List ?
                        ((List) map.get(FIELD_END)).get(0) :
                        map.get(FIELD_END),
                InstantDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_COMMENT), FIELD_COMMENT,1);
        ourComment = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_COMMENT) instanceof List ?
                        ((List) map.get(FIELD_COMMENT)).get(0) :
                        map.get(FIELD_COMMENT),
                StringDt.class, this);
        // Extension specific
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), map);
    }

    /**
     * Maps a search parameter name to the matching field's text, and returns an empty list for
     * names it does not know. For example, on a new slot with nothing else set, freeBusyType gives
     * [busy] from the default, while start gives an empty list because ourStart is still null.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> result = new ArrayList<>();

        switch (param) {
            case "_id":
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;

            case FIELD_SCHEDULE:
                if (ourSchedule != null) {
                    result.add(ourSchedule.getReference().getValue());
                }
                break;
            case FIELD_FREEBUSYTYPE:
                // This check matters only after setValuesFromMap has replaced the default, since
                // the field starts non-null.
                if (ourFreeBusyType != null) {
                    result.add(ourFreeBusyType.getValue());
                }
                break;
            case FIELD_START:
                if (ourStart != null) {
                    // Instants are returned as their string form from getValueAsString; a lazily
                    // created instant with no value contributes null, which is removed below.
                    result.add(ourStart.getValueAsString());
                }
                break;
            case FIELD_END:
                if (ourEnd != null) {
                    result.add(ourEnd.getValueAsString());
                }
                break;
            case FIELD_COMMENT:
                if (ourComment != null) {
                    result.add(ourComment.toString());
                }
                break;
        }

        // Removes every null, literal null text and empty string, so an unset reference or a
        // valueless instant adds nothing to the result.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    /**
     * Every inherited Slot accessor overridden from here on throws UnsupportedOperationException.
     * Code that treats this object as a plain Slot fails at once instead of reading parent storage
     * that this class never fills.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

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
     * Use _getSchedule, which returns the reference this class actually stores.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSchedule() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setComment(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setComment(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setEnd(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setEnd(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setEndWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * With both freeBusyType setters throwing, the code can only be changed through the object
     * from _getFreeBusyType or by setValuesFromMap.
     */
    @Override
    @Deprecated
    public Slot setFreeBusyType(SlotStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setFreeBusyType(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setOverbooked(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setOverbooked(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setSchedule(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setStart(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setStart(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setStartWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Slot setType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getOverbookedElement() {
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
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getFreeBusyType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The Date getters for start and end also throw; the stored instants are reached through
     * _getStart and _getEnd.
     */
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

    /**
     * Passes this instance itself to the wrapper's constructor.
     */
    @Override
    public CuraBusySlot wrap() {
        return new CuraBusySlot(this);
    }

    /**
     * True for the same instance, or for another object of exactly this class whose id equals this
     * one's non-empty id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // With no id, a slot equals only itself, even when another slot has identical schedule,
        // times and comment.
        if (this.getId().isEmpty()) {
            return false;
        }
        CuraBusySlotFHIR that = (CuraBusySlotFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Uses the id alone so the hash stays consistent with equals. Changing the id after insertion
     * into a hash-based collection leaves the entry under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
