/*
 * Maps a schedule that holds bookable timeslots onto the HAPI FHIR DSTU2 Schedule resource, adding
 * its own fields: supplier, practitioners and location as extensions, plus actor and comment as
 * children. Incoming data arrives as a generic map and setValuesFromMap turns it into typed
 * elements. getFieldValuesForSearchParam reads those fields back as plain strings for search
 * matching. The parent's identifier, type, planning horizon, actor and comment accessors all
 * throw, so callers must use the underscore-prefixed getters and setters. wrap hands the resource
 * to its wrapper class, and equality rests only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Schedule;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.IntCuraPlanSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = IntCuraPlanScheduleFHIR.FHIR_NAME, id = IntCuraPlanScheduleFHIR.FHIR_ID, profile = IntCuraPlanScheduleFHIR.FHIR_PROFILE)
@Description(value = "A container for IntCuraPlanTimeslots - slots that are available for booking of appointments. The resource is not persisted in the FHIR server.")
public class IntCuraPlanScheduleFHIR extends Schedule implements CuraFhirResource {

    /**
     * The FIELD_ constants serve three roles: child names in the annotations, keys read from the
     * incoming map, and search parameter names in getFieldValuesForSearchParam.
     */
    public static final String FHIR_NAME = "Schedule";
    public static final String FHIR_ID = "IntCuraPlanSchedule";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/IntCuraPlanSchedule";
    public static final String FIELD_SUPPLIER = "supplier";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_ACTOR = "actor";
    public static final String FIELD_LOCATION = "location";
    public static final String FIELD_COMMENT = "comment";
    /**
     * The EXTURL_ constants are both the extension URLs declared on the fields and the keys looked
     * up in the incoming "extension" multimap.
     */
    public static final String EXTURL_LOCATION = "http://curafhir.dk/x/IntCuraPlanSchedule/location";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/IntCuraPlanSchedule/practitioner";
    public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/IntCuraPlanSchedule/supplier";
    @Child(name = IntCuraPlanScheduleFHIR.FIELD_COMMENT, min = 0, max = 1, order = -2, type = StringDt.class)
    @Description(shortDefinition = "", value = "Comments on the the schedule")
    protected StringDt ourComment;
    /**
     * Redeclares the parent's actor child with this profile's location type; the parent's getActor
     * and setActor throw, so this field is reached only through _getActor and _setActor.
     */
    @Child(name = IntCuraPlanScheduleFHIR.FIELD_ACTOR, min = 1, max = 1, order = -2, summary = true, type = CuraLocationFHIR.class)
    @Description(shortDefinition = "who.focus", value = "The main type of schedule location - either STATIONARY (2d1e0da3-e76a-4dd9-870a-04f99daaa277) or CITIZEN_HOME (2facedb1-1dc8-405b-a0fa-7b70ac92e371). This is used to determine the type of timeslots that can be created in this schedule.")
    protected ResourceReferenceDt ourActor;
    @Child(name = IntCuraPlanScheduleFHIR.FIELD_LOCATION, min = 0, max = 1, type = CuraLocationFHIR.class)
    @Extension(url = IntCuraPlanScheduleFHIR.EXTURL_LOCATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The location where the appointment should be held when created in this timeslot")
    protected ResourceReferenceDt ourLocation;
    /**
     * Unbounded, so several practitioner references are kept in input order; each becomes one
     * search value.
     */
    @Child(name = IntCuraPlanScheduleFHIR.FIELD_PRACTITIONER, min = 0, max = Child.MAX_UNLIMITED, type = CuraPractitionerFHIR.class)
    @Extension(url = IntCuraPlanScheduleFHIR.EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The practitioner who is participating in the appointment created in this timeslot")
    protected List<ResourceReferenceDt> ourPractitioner;
    @Child(name = IntCuraPlanScheduleFHIR.FIELD_SUPPLIER, min = 1, max = 1, type = CuraOrganizationFHIR.class)
    @Extension(url = IntCuraPlanScheduleFHIR.EXTURL_SUPPLIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The supplier responsible for the appointment created in this timeslot")
    protected ResourceReferenceDt ourSupplier;
    // Inherited elements that are not allowed in this profile
    @Child(name = "identifier", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;
    /**
     * A maximum of 0 marks these inherited elements as not allowed in this profile.
     */
    @Child(name = "planningHorizon", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPlanningHorizon;
    @Child(name = "type", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourType;

    public IntCuraPlanScheduleFHIR() {
    }

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when both the inherited elements and all five profile
        // fields are empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourSupplier, ourPractitioner, ourLocation, ourActor, ourComment);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects only from the five profile fields, so populated inherited elements are not
        // included in the result.
        return ElementUtil.allPopulatedChildElements(theType, ourSupplier, ourPractitioner, ourLocation, ourActor, ourComment);
    }

    //<editor-fold defaultstate="collapsed" desc="Custom Getters and Setters">
    public ResourceReferenceDt _getSupplier() {
        // Lazily creates an empty reference, so after any call to this getter the field is no
        // longer null even if nothing is ever set on it.
        if (ourSupplier == null) {
            ourSupplier = new ResourceReferenceDt();
        }
        return ourSupplier;
    }

    public IntCuraPlanScheduleFHIR _setSupplier(ResourceReferenceDt theValue) {
        ourSupplier = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getPractitioner() {
        if (ourPractitioner == null) {
            // Returns the live list, so adding to it changes this resource directly.
            ourPractitioner = new ArrayList<>();
        }
        return ourPractitioner;
    }

    public IntCuraPlanScheduleFHIR _setPractitioner(List<ResourceReferenceDt> theValue) {
        ourPractitioner = theValue;
        return this;
    }

    public ResourceReferenceDt _getLocation() {
        if (ourLocation == null) {
            ourLocation = new ResourceReferenceDt();
        }
        return ourLocation;
    }

    public IntCuraPlanScheduleFHIR _setLocation(ResourceReferenceDt theValue) {
        ourLocation = theValue;
        return this;
    }

    public ResourceReferenceDt _getActor() {
        if (ourActor == null) {
            ourActor = new ResourceReferenceDt();
        }
        return ourActor;
    }

    public IntCuraPlanScheduleFHIR _setActor(ResourceReferenceDt theValue) {
        ourActor = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public IntCuraPlanScheduleFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    //</editor-fold>
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are set first, so any contained resources are already present
        // when the reference fields below are converted.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry, when present, is cast to a multimap keyed by extension URL, with
        // one value per occurrence of that URL.
        boolean extensionsExists = valueMap.get("extension") != null;

        // Rejects input with more than one supplier extension before the next line takes the first
        // value with iterator().next().
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIER) : null, EXTURL_SUPPLIER, 1);
        // containsKey is checked first, so a missing supplier extension passes null to the
        // converter instead of calling iterator() on an empty result.
        this.ourSupplier = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUPPLIER) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIER).iterator().next() : null, ResourceReferenceDt.class, this);

        // Unlike supplier and location, every value for the practitioner URL is converted, giving
        // one reference per occurrence.
        this.ourPractitioner = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionsExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONER) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRACTITIONER) : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LOCATION) : null, EXTURL_LOCATION, 1);
        this.ourLocation = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LOCATION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LOCATION).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(IntCuraPlanScheduleFHIR.FIELD_ACTOR), IntCuraPlanScheduleFHIR.FIELD_ACTOR, 1);
        // Actor and comment may arrive either as a single object or as a list; a list is checked
        // for at most one element and its first element is used.
        this.ourActor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(IntCuraPlanScheduleFHIR.FIELD_ACTOR) instanceof List ? ((List) valueMap.get(IntCuraPlanScheduleFHIR.FIELD_ACTOR)).get(0) : valueMap.get(IntCuraPlanScheduleFHIR.FIELD_ACTOR), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(IntCuraPlanScheduleFHIR.FIELD_COMMENT), IntCuraPlanScheduleFHIR.FIELD_COMMENT, 1);
        this.ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(IntCuraPlanScheduleFHIR.FIELD_COMMENT) instanceof List ? ((List) valueMap.get(IntCuraPlanScheduleFHIR.FIELD_COMMENT)).get(0) : valueMap.get(IntCuraPlanScheduleFHIR.FIELD_COMMENT), StringDt.class, this);

        // Only the three known URLs are listed, so any other extension in the map is passed on to
        // the unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(IntCuraPlanScheduleFHIR.EXTURL_SUPPLIER, IntCuraPlanScheduleFHIR.EXTURL_PRACTITIONER, IntCuraPlanScheduleFHIR.EXTURL_LOCATION), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();
        // Search parameters other than the six cases leave the list empty.
        switch (searchParam) {
            case IntCuraPlanScheduleFHIR.FIELD_ACTOR:
                if (ourActor != null) {
                    // An actor created empty by _getActor has no reference value, so it adds null
                    // here, which the final removeAll drops.
                    values.add(ourActor.getReference().getValue());
                }
                break;
            case IntCuraPlanScheduleFHIR.FIELD_COMMENT:
                if (ourComment != null) {
                    values.add(ourComment.toString());
                }
                break;
            case IntCuraPlanScheduleFHIR.FIELD_PRACTITIONER:
                if (ourPractitioner != null) {
                    for (ResourceReferenceDt ref : ourPractitioner) {
                        values.add(ref.getReference().getValue());
                    }
                }
                break;
            case IntCuraPlanScheduleFHIR.FIELD_LOCATION:
                if (ourLocation != null) {
                    values.add(ourLocation.getReference().getValue());
                }
                break;
            case IntCuraPlanScheduleFHIR.FIELD_SUPPLIER:
                if (ourSupplier != null) {
                    values.add(ourSupplier.getReference().getValue());
                }
                break;
            // "_id" matches on the resource id, and nothing is added when the id is empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
        }
        // Drops nulls, the literal string "null" and empty strings. For example, two practitioner
        // references where only one has a reference value give a one-element list.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    //<editor-fold defaultstate="collapsed" desc="UnsupportedOperationException">
    @Override
    @Deprecated
    public CodeableConceptDt addType() {
        // The parent's type, identifier, planning horizon, actor and comment accessors are
        // overridden to throw, so the elements this profile forbids or redeclares cannot be read
        // or written through the base Schedule API.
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

    @Override
    @Deprecated
    public ResourceReferenceDt getActor() {
        // Throws instead of returning the parent's actor; use _getActor, which reads the
        // redeclared field.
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
        // Both comment setters throw; _setComment writes the profile's own comment field.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setComment(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setPlanningHorizon(PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Schedule setType(List<CodeableConceptDt> theValue) {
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
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<CodeableConceptDt> getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    //</editor-fold>

    @Override
    public IntCuraPlanSchedule wrap() {
        // Creates a new wrapper around this instance on each call.
        return new IntCuraPlanSchedule(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instance with an empty id is equal only to itself, even when another instance of the
        // class has identical field values.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        IntCuraPlanScheduleFHIR that = (IntCuraPlanScheduleFHIR) o;
        // Field values are not compared, so two instances with the same id are equal whatever
        // their content.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, in line with equals, so changing the id after the object is placed
        // in a hash set or map makes it unreachable there.
        return Objects.hashCode(getId());
    }
}
