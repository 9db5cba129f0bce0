/*
 * Wraps a Slot resource held as IntCuraPlanTimeslotFHIR and exposes its timeslot id, owning
 * schedule, free/busy status, start and end instants, and comment through getters and setters that
 * return this for chaining. Both constructors end in registerProfile, which adds FHIR_PROFILE when
 * no profile is present and rejects a resource whose profiles lack it. The schedule is held as a
 * reference to an IntCuraPlanSchedule, so slots are found per schedule by searching on SCHEDULE.
 * getClientParam turns a field name into its fluent-client parameter through a static map that is
 * built lazily and shared by all instances; start and end map to date parameters.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.SlotStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.IntCuraPlanTimeslotFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the Slot resource with the IntCuraPlanTimeslot profile.
 */
public class IntCuraPlanTimeslot extends FhirWrapper<IntCuraPlanTimeslotFHIR> {
    /**
     * Resource Identifier
     */
    public static final String FHIR_ID = "IntCuraPlanTimeslot";

    /**
     * Name of resource
     */
    public static final String FHIR_NAME = "Slot";

    /**
     * Profile of resource
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/IntCuraPlanTimeslot";

    /**
     * Search parameter constant for <b>timeslotId</b>
     */
    @SearchParamDefinition(name = "Slot-timeslotId", path = "Slot.timeslotId")
    public static final String SP_TIMESLOTID = "timeslotId";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>timeslotId</b>
     */
    public static final StringClientParam TIMESLOTID = new StringClientParam(SP_TIMESLOTID);

    /**
     * Search parameter constant for <b>schedule</b>
     */
    @SearchParamDefinition(name = "Slot-schedule", path = "Slot.schedule")
    public static final String SP_SCHEDULE = "schedule";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>schedule</b>
     */
    public static final FhirReferenceClientParam SCHEDULE = new FhirReferenceClientParam(SP_SCHEDULE);

    /**
     * Search parameter constant for <b>freeBusyType</b>
     */
    @SearchParamDefinition(name = "Slot-freeBusyType", path = "Slot.freeBusyType")
    public static final String SP_FREEBUSYTYPE = "freeBusyType";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>freeBusyType</b>
     */
    public static final StringClientParam FREEBUSYTYPE = new StringClientParam(SP_FREEBUSYTYPE);

    /**
     * Search parameter constant for <b>start</b>
     */
    @SearchParamDefinition(name = "Slot-start", path = "Slot.start")
    public static final String SP_START = "start";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>start</b>
     */
    public static final DateClientParam START = new DateClientParam(SP_START);

    /**
     * Search parameter constant for <b>end</b>
     */
    @SearchParamDefinition(name = "Slot-end", path = "Slot.end")
    public static final String SP_END = "end";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>end</b>
     */
    public static final DateClientParam END = new DateClientParam(SP_END);

    /**
     * Search parameter constant for <b>comment</b>
     */
    @SearchParamDefinition(name = "Slot-comment", path = "Slot.comment")
    public static final String SP_COMMENT = "comment";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>comment</b>
     */
    public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

    /**
     * Valuesets to use for fields
     */
    public static final String VS_FREEBUSYTYPE = "http://hl7.org/fhir/ValueSet/slotstatus";

    /**
     * FHIR fields
     */
    public static final String FIELD_TIMESLOTID = "timeslotId";
    /**
     * The field names equal the SP_ names and serve as the lookup keys in clientParamMap.
     */
    public static final String FIELD_SCHEDULE = "schedule";
    public static final String FIELD_FREEBUSYTYPE = "freeBusyType";
    public static final String FIELD_START = "start";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_END = "end";

    /**
     * Include constants
     */
    public static final Include INCLUDE_SCHEDULE = new Include("Slot:schedule");

    public IntCuraPlanTimeslot() {
        this(null);
    }

    /**
     * A null argument starts from a new empty resource; in both cases the profile check runs
     * before the instance is returned.
     */
    public IntCuraPlanTimeslot(IntCuraPlanTimeslotFHIR fhir) {
        super(fhir == null ? new IntCuraPlanTimeslotFHIR() : fhir);
        registerProfile();
    }

    /**
     * Adds FHIR_PROFILE when the meta has no profiles, throws IllegalStateException when there are
     * profiles but none equals it, and otherwise leaves the list alone.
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
    public Reference<IntCuraPlanTimeslot> getReference() {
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
     * Identifier of this timeslot.
     */
    public String getTimeslotId() {
        return fhir._getTimeslotId().getValue();
    }

    /**
     * Null clears the id; any other string is wrapped in a new StringDt.
     */
    public IntCuraPlanTimeslot setTimeslotId(String theValue) {
        fhir._setTimeslotId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * The schedule this timeslot belongs to.
     */
    public Reference<IntCuraPlanSchedule> getSchedule() {
        // Builds a new Reference around the stored schedule reference on every call.
        return new Reference<>(fhir._getSchedule());
    }

    /**
     * Null clears the schedule link; otherwise the base datatype of the given Reference is stored.
     */
    public IntCuraPlanTimeslot setSchedule(Reference<IntCuraPlanSchedule> theValue) {
        fhir._setSchedule(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Whether this slot is free or busy; null when not set.
     */
    public SlotStatusEnum getFreeBusyType() {
        // Returns null when the stored code is empty, so an unset status is not mistaken for a
        // real value; otherwise converts the code to its enum constant.
        return fhir._getFreeBusyType().isEmpty() ? null :
                fhir._getFreeBusyType().getValueAsEnum();
    }

    public IntCuraPlanTimeslot setFreeBusyType(SlotStatusEnum theValue) {
        // Binds the enum through SlotStatusEnum.VALUESET_BINDER so that getFreeBusyType can read
        // it back as an enum; null clears the field.
        fhir._setFreeBusyType( theValue == null ? null : new BoundCodeDt<>(SlotStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Date/Time that the slot is to begin.
     */
    public Date getStart() {
        return fhir._getStart().getValue();
    }

    public IntCuraPlanTimeslot setStart(Date theValue) {
        // Stores the Date as an InstantDt; null clears the start.
        fhir._setStart(theValue == null ? null : new InstantDt(theValue));
        return this;
    }

    /**
     * Date/Time that the slot is to end.
     */
    public Date getEnd() {
        return fhir._getEnd().getValue();
    }

    public IntCuraPlanTimeslot setEnd(Date theValue) {
        // Stores the Date as an InstantDt; null clears the end.
        fhir._setEnd(theValue == null ? null : new InstantDt(theValue));
        return this;
    }

    /**
     * Comment on this timeslot.
     */
    public String getComment() {
        return fhir._getComment().getValue();
    }

    /**
     * Null clears the comment; any other string is wrapped in a new StringDt.
     */
    public IntCuraPlanTimeslot setComment(String theValue) {
        fhir._setComment( theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String code) {
        return fhir.getFieldValuesForSearchParam(code);
    }

    /**
     * Static and shared by all instances. It is filled once on first use and never rebuilt.
     */
    private static Map<String, IParam> clientParamMap;
    /**
     * Maps "_id" and each field name to its client parameter: timeslotId, freeBusyType and comment
     * to string parameters, schedule to a reference parameter, and start and end to date
     * parameters.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(FIELD_TIMESLOTID, TIMESLOTID);
        clientParamMap.put(FIELD_SCHEDULE, SCHEDULE);
        clientParamMap.put(FIELD_FREEBUSYTYPE, FREEBUSYTYPE);
        clientParamMap.put(FIELD_START, START);
        clientParamMap.put(FIELD_END, END);
        clientParamMap.put(FIELD_COMMENT, COMMENT);
    }
    /**
     * Synchronized, so the first build happens only once. Each call returns a new read-only view
     * over the same shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * For example, "start" yields the DateClientParam START, while an unmapped name yields null.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
