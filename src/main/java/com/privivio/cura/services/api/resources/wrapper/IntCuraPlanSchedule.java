/*
 * Wraps a Schedule resource held as IntCuraPlanScheduleFHIR and exposes its supplier organization,
 * practitioner list, location, actor and comment through getters and setters that return this for
 * chaining. Both constructors end in registerProfile, which adds FHIR_PROFILE when no profile is
 * present and rejects a resource whose profiles lack it. On read, reference fields are wrapped in
 * new Reference objects; on write, they are unwrapped to their base datatype, and null clears the
 * field. getClientParam turns a field name into its fluent-client parameter through a static map
 * that is built lazily and shared by all instances.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.IntCuraPlanScheduleFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the Schedule resource with the IntCuraPlanSchedule profile.
 */
public class IntCuraPlanSchedule extends FhirWrapper<IntCuraPlanScheduleFHIR> {
    /**
     * Resource Identifier
     */
    public static final String FHIR_ID = "IntCuraPlanSchedule";

    /**
     * Name of resource
     */
    public static final String FHIR_NAME = "Schedule";

    /**
     * Profile of resource
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/IntCuraPlanSchedule";

    /**
     * Search parameter constant for <b>supplier</b>
     */
    @SearchParamDefinition(name = "Schedule-supplier", path = "Schedule.supplier")
    public static final String SP_SUPPLIER = "supplier";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>supplier</b>
     */
    public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam(SP_SUPPLIER);

    /**
     * Search parameter constant for <b>practitioner</b>
     */
    @SearchParamDefinition(name = "Schedule-practitioner", path = "Schedule.practitioner")
    public static final String SP_PRACTITIONER = "practitioner";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>practitioner</b>
     */
    public static final FhirReferenceClientParam PRACTITIONER = new FhirReferenceClientParam(SP_PRACTITIONER);

    /**
     * Search parameter constant for <b>location</b>
     */
    @SearchParamDefinition(name = "Schedule-location", path = "Schedule.location")
    public static final String SP_LOCATION = "location";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>location</b>
     */
    public static final FhirReferenceClientParam LOCATION = new FhirReferenceClientParam(SP_LOCATION);

    /**
     * Search parameter constant for <b>actor</b>
     */
    @SearchParamDefinition(name = "Schedule-actor", path = "Schedule.actor")
    public static final String SP_ACTOR = "actor";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>actor</b>
     */
    public static final FhirReferenceClientParam ACTOR = new FhirReferenceClientParam(SP_ACTOR);

    /**
     * Search parameter constant for <b>comment</b>
     */
    @SearchParamDefinition(name = "Schedule-comment", path = "Schedule.comment")
    public static final String SP_COMMENT = "comment";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>comment</b>
     */
    public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

    /**
     * FHIR fields
     */
    public static final String FIELD_SUPPLIER = "supplier";
    /**
     * The field names equal the SP_ names and serve as the lookup keys in clientParamMap.
     */
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_ACTOR = "actor";
    public static final String FIELD_LOCATION = "location";
    public static final String FIELD_COMMENT = "comment";

    /**
     * Include constants
     */
    public static final Include INCLUDE_SUPPLIER = new Include("Schedule:supplier");
    /**
     * Like INCLUDE_SUPPLIER, each of these asks a search to return the referenced resource along
     * with the schedule.
     */
    public static final Include INCLUDE_PRACTITIONER = new Include("Schedule:practitioner");
    public static final Include INCLUDE_LOCATION = new Include("Schedule:location");
    public static final Include INCLUDE_ACTOR = new Include("Schedule:actor");

    public IntCuraPlanSchedule() {
        this(null);
    }

    /**
     * A null argument starts from a new empty resource; in both cases the profile check runs
     * before the instance is returned.
     */
    public IntCuraPlanSchedule(IntCuraPlanScheduleFHIR fhir) {
        super(fhir == null ? new IntCuraPlanScheduleFHIR() : fhir);
        registerProfile();
    }

    /**
     * Adds FHIR_PROFILE when the meta has no profiles, throws IllegalStateException when there are
     * profiles but none equals it, and otherwise does nothing.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(ip -> ip.getValue()).collect(Collectors.toList());

        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<IntCuraPlanSchedule> getReference() {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Organization supplying this schedule.
     */
    public Reference<CuraOrganization> getSupplier() {
        // Builds a new Reference around the stored supplier reference on every call.
        return new Reference<>(fhir._getSupplier());
    }

    /**
     * Null clears the supplier; otherwise the base datatype of the given Reference is stored.
     */
    public IntCuraPlanSchedule setSupplier(Reference<CuraOrganization> theValue) {
        fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    /**
     * Practitioners of this schedule.
     */
    public List<Reference<CuraPractitioner>> getPractitioners() {
        // Wraps each stored practitioner reference in a new Reference, keeping null entries as
        // nulls in the same position, and returns the copy as read-only. To change practitioners,
        // use setPractitioners or addPractitioner, because add or remove on the returned list
        // throws UnsupportedOperationException.
        List<ResourceReferenceDt> rrdt = fhir._getPractitioner();
        List<Reference<CuraPractitioner>> list = new ArrayList<>();
        for (ResourceReferenceDt rr : rrdt) {
            list.add(rr == null ? null : new Reference<>(rr));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Replaces the whole practitioner list. Null is passed on to _setPractitioner; otherwise a new
     * list is built in the same order with null entries kept. For example, [a, null, b] is stored
     * as [a's base datatype, null, b's base datatype].
     */
    public IntCuraPlanSchedule setPractitioners(List<Reference<CuraPractitioner>> list) {
        if (list == null) {
            fhir._setPractitioner(null);
            return this;
        }

        List<ResourceReferenceDt> rrdt = new ArrayList<>();
        for (Reference<CuraPractitioner> cr : list) {
            rrdt.add(cr == null ? null : cr.getBaseDt());
        }
        fhir._setPractitioner(rrdt);
        return this;
    }

    public IntCuraPlanSchedule addPractitioner(Reference<CuraPractitioner> cr) {
        // Appends to whatever list _getPractitioner returns instead of building a new one; a null
        // argument adds a null entry.
        fhir._getPractitioner().add(cr == null ? null : cr.getBaseDt());
        return this;
    }
    /**
     * The location for this schedule.
     */
    public Reference<CuraLocation> getLocation() {
        return new Reference<>(fhir._getLocation());
    }

    public IntCuraPlanSchedule setLocation(Reference<CuraLocation> theValue) {
        fhir._setLocation(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    /**
     * The actor of this schedule, a location.
     */
    public Reference<CuraLocation> getActor() {
        return new Reference<>(fhir._getActor());
    }

    /**
     * The actor is typed as a location reference, like location, but is stored in its own element.
     */
    public IntCuraPlanSchedule setActor(Reference<CuraLocation> theValue) {
        fhir._setActor(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    /**
     * Comment on this schedule.
     */
    public String getComment() {
        return fhir._getComment().getValue();
    }

    /**
     * Null clears the comment; any other string is wrapped in a new StringDt.
     */
    public IntCuraPlanSchedule setComment(String theValue) {
        fhir._setComment( theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Delegates to the wrapped resource, which turns a search parameter code into the field values
     * it holds.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String code) {
        return fhir.getFieldValuesForSearchParam(code);
    }


    /**
     * Static and shared by all instances. It is filled once on first use and never rebuilt.
     */
    private static Map<String, IParam> clientParamMap;
    /**
     * Maps "_id" and each field name to its client parameter: supplier, practitioner, location and
     * actor to reference parameters, and comment to a string parameter.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(FIELD_SUPPLIER, SUPPLIER);
        clientParamMap.put(FIELD_PRACTITIONER, PRACTITIONER);
        clientParamMap.put(FIELD_LOCATION, LOCATION);
        clientParamMap.put(FIELD_ACTOR, ACTOR);
        clientParamMap.put(FIELD_COMMENT, COMMENT);
    }
    /**
     * Synchronized, so the first build happens only once. Callers get a read-only view and cannot
     * change the shared entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Returns null for any field name without an entry, for example "start", which this schedule
     * does not map.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
