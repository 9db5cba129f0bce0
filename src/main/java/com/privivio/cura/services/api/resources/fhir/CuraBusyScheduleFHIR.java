/*
 * Models a transient FHIR Schedule that carries a practitioner's busy time. It keeps its own actor
 * and comment fields and gives identifier, type and planningHorizon a maximum of zero. The
 * inherited Schedule accessors throw, so callers must use the underscore accessors.
 * setValuesFromMap fills id, contained resources, actor, comment and extensions from a parsed map,
 * and getFieldValuesForSearchParam reads them back as strings for search matching. Equality and
 * hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Schedule;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraBusySchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registers the class with HAPI under the standard resource name Schedule but with its own id and
 * profile, so it is parsed and encoded as a Schedule that declares this profile.
 */
@ResourceDef(name=CuraBusyScheduleFHIR.FHIR_NAME, id=CuraBusyScheduleFHIR.FHIR_ID, profile= CuraBusyScheduleFHIR.FHIR_PROFILE)
@Description(value = "A container for slots of time that are busy in practitioners calendar (CuraAppointments and CuraCarehomeTasks). " +
        "This resource is transient and only used to carry information")
public class CuraBusyScheduleFHIR extends Schedule implements CuraFhirResource {

    public static final String FHIR_NAME = "Schedule";
    public static final String FHIR_ID = "CuraBusySchedule";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBusySchedule";

    /**
     * Each key has three roles: it names the element in a Child annotation, it is the map key read
     * in setValuesFromMap, and it is the parameter name matched in getFieldValuesForSearchParam.
     * Renaming one changes all three.
     */
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_ACTOR = "actor";

    @Child(name = CuraBusyScheduleFHIR.FIELD_COMMENT, order = Child.REPLACE_PARENT, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Comments on the availability to describe any extended information. Such as custom constraints on the slots that may be associated.")
    protected StringDt ourComment;

    /**
     * Exactly one actor is required, and the reference type is limited to the practitioner
     * resource class.
     */
    @Child(name = CuraBusyScheduleFHIR.FIELD_ACTOR, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraPractitionerFHIR.class, summary = true)
    @Description(shortDefinition = "who.focus", value = "Slots that reference this schedule resource provide the availability details to these referenced resource(s).")
    protected ResourceReferenceDt ourActor;

    /**
     * Replacing the parent's identifier, type and planningHorizon children with max = 0
     * definitions allows no values for them in this profile; the matching inherited accessors
     * below throw.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourIdentifier;

    @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourType;

    @Child(name = "planningHorizon", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourPlanningHorizon;


    /**
     * The inherited check cannot see ourActor and ourComment because they are declared in this
     * class, so both are checked here as well. An actor created empty by _getActor still counts as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourActor, ourComment);
    }

    /**
     * Only actor and comment are handed to the library's child traversal, so no inherited Schedule
     * element is visited through this method.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourActor, ourComment);
    }


    /**
     * Creates an empty reference on the first call so callers can set values on it directly; until
     * a value is set, isEmpty still returns true.
     */
    public ResourceReferenceDt _getActor() {
        if (ourActor == null) {
            ourActor = new ResourceReferenceDt();
        }
        return ourActor;
    }

    /**
     * Stores the argument as is, including null, and returns this for chaining.
     */
    public CuraBusyScheduleFHIR _setActor(ResourceReferenceDt theValue) {
        ourActor = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraBusyScheduleFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }



    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> map) {
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        // A value may arrive as a single object or as a list. The size check is called with a
        // limit of 1, and then only the first element is used, so a one-item list and a bare value
        // give the same result. Reaching get(0) with an empty list throws
        // IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_ACTOR), FIELD_ACTOR,1);
        ourActor = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_ACTOR) instanceof List ?
                        ((List) map.get(FIELD_ACTOR)).get(0) :
                        map.get(FIELD_ACTOR),
                ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_COMMENT), FIELD_COMMENT,1);
        ourComment = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_COMMENT) instanceof List ?
                        ((List) map.get(FIELD_COMMENT)).get(0) :
                        map.get(FIELD_COMMENT),
                StringDt.class, this);
        // Extension specific
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), map);
    }

    /**
     * Returns the id for _id, the actor's reference text for actor, the comment text for comment,
     * and an empty list for any other name. For example, an actor pointing to Practitioner/42
     * yields a list holding just Practitioner/42.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> result = new ArrayList<>();

        switch (param) {
            case "_id":
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;

            case FIELD_ACTOR:
                if (ourActor != null) {
                    result.add(ourActor.getReference().getValue());
                }
                break;
            case FIELD_COMMENT:
                if (ourComment != null) {
                    result.add(ourComment.toString());
                }
                break;
        }

        // Removes nulls, the literal text null and empty strings. An actor with no reference text
        // or a lazily created empty comment therefore gives an empty list instead of a blank
        // entry.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    /**
     * Every inherited accessor for identifier, type, planningHorizon, actor and comment throws
     * UnsupportedOperationException. Code written against the Schedule type fails at once instead
     * of reading parent storage that this class never fills.
     */
    @Override
    @Deprecated
    public CodeableConceptDt addType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getTypeFirstRep() {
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

    @Override
    @Deprecated
    public PeriodDt getPlanningHorizon() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws even when an actor is stored; _getActor is the working accessor.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getActor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule addType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setActor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setComment(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setComment(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setPlanningHorizon(PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setType(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getCommentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getComment() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Passes this instance itself to the wrapper's constructor.
     */
    @Override
    public CuraBusySchedule wrap() {
        return new CuraBusySchedule(this);
    }

    /**
     * Returns true only for the same instance, or for an object of exactly this class with an
     * equal, non-empty id; any other class gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource with no id equals nothing but itself, so two id-less schedules with identical
        // content stay distinct in sets and maps.
        if (this.getId().isEmpty()) {
            return false;
        }
        CuraBusyScheduleFHIR that = (CuraBusyScheduleFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id only, matching equals. Changing the id after the object is placed in a
     * hash-based collection leaves it under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
