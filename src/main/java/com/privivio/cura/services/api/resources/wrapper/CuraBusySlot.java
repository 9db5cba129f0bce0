/*
 * Wraps a CuraBusySlotFHIR object, a Slot tied to a busy schedule with a status, start and end
 * instants and a comment, behind typed accessors that convert Dates and Strings to HAPI datatypes
 * and back. Construction tags or checks this class's profile. Search field lookups are handed to
 * the FHIR object, and a lazily built static map links the five declared search names plus _id to
 * client parameters. The status can be read but has no setter here.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.SlotStatusEnum;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraBusySlotFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraBusySlot
    extends FhirWrapper<CuraBusySlotFHIR>
{
    /**
     * Resource Identifier, unique within server.
     */
    public static final String               FHIR_ID               = "CuraBusySlot";

    /**
     * Standard FHIR Name. Used in "resourceType"
     */
    public static final String               FHIR_NAME             = "Slot";

    /**
     * Main Profile Identifier, used in "profile" tag.
     */
    public static final String               FHIR_PROFILE          = "http://curafhir.dk/p/CuraBusySlot";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Slot-schedule", path = "Slot.schedule")
    public static final String               SP_SCHEDULE           = "schedule";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Slot-freeBusyType", path = "Slot.freeBusyType")
    public static final String               SP_FREEBUSYTYPE       = "freeBusyType";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Slot-start", path = "Slot.start")
    public static final String               SP_START              = "start";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Slot-end", path = "Slot.end")
    public static final String               SP_END                = "end";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Slot-comment", path = "Slot.comment")
    public static final String               SP_COMMENT             = "comment";

    /**
     * Value set URI for the slot status codes held in freeBusyType; this class never checks values
     * against it.
     */
    public static final String               VS_FREEBUSYTYPE        = "http://hl7.org/fhir/ValueSet/slotstatus";

    public static final String               FIELD_SCHEDULE        = "schedule";

    public static final String               FIELD_FREEBUSYTYPE    = "freeBusyType";

    public static final String               FIELD_START           = "start";

    public static final String               FIELD_END             = "end";

    public static final String               FIELD_COMMENT          = "comment";

    // Client Parameters
    public static final FhirReferenceClientParam SCHEDULE               = new FhirReferenceClientParam(
            SP_SCHEDULE);

    /**
     * freeBusyType is searched as a string parameter, while start and end use date parameters,
     * which allow range queries.
     */
    public static final StringClientParam      FREEBUSYTYPE          = new StringClientParam(
            SP_FREEBUSYTYPE);

    public static final DateClientParam      START                 = new DateClientParam(SP_START);

    public static final DateClientParam      END                   = new DateClientParam(SP_END);

    public static final StringClientParam      COMMENT                = new StringClientParam(SP_COMMENT);

    /**
     * Include for Slot:schedule, so a search can also return each slot's schedule.
     */
    public static final Include              INCLUDE_SCHEDULE      = new Include("Slot:schedule");

    /**
     * Built lazily and shared by all instances, under the class lock on first build.
     */
    private static Map<String, IParam> clientParamMap;

    public CuraBusySlot()
    {
        this(null);
    }

    public CuraBusySlot(CuraBusySlotFHIR curaBusySlotFHIR)
    {
        // Null falls back to a new empty FHIR object before registerProfile runs.
        super(curaBusySlotFHIR == null ? new CuraBusySlotFHIR() : curaBusySlotFHIR);
        registerProfile();
    }

    private void registerProfile()
    {
        // Example: an empty profile list gets FHIR_PROFILE, a list with FHIR_PROFILE among other
        // URIs is accepted, and a list without it throws IllegalStateException.
        List<String> actualProfiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (actualProfiles.isEmpty())
        {
            fhir.getMeta().addProfile(this.getFhirProfile());
        }
        else if (!actualProfiles.contains(this.getFhirProfile()))
        {
            throw new IllegalStateException("Main profile not among profiles " + actualProfiles);
        }
    }

    @Override
    public Reference<CuraBusySlot> getReference()
    {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName()
    {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId()
    {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile()
    {
        return FHIR_PROFILE;
    }

    public Reference<CuraBusySchedule> getSchedule()
    {
        // A fresh Reference over the stored schedule element is built on each call.
        return new Reference<>(fhir._getSchedule());

    }

    public CuraBusySlot setSchedule(Reference<CuraBusySchedule> theValue)
    {
        fhir._setSchedule(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public SlotStatusEnum getFreeBusyType()
    {
        // Emptiness is tested before conversion, so an unset status returns null and a set code
        // becomes its SlotStatusEnum constant.
        if (fhir._getFreeBusyType().isEmpty())
        {
            return null;
        }
        return fhir._getFreeBusyType().getValueAsEnum();
    }

    public Date getStart()
    {
        // Unwraps the InstantDt to a Date that may be null; start and end are stored separately,
        // each in its own InstantDt.
        return fhir._getStart().getValue();

    }

    public CuraBusySlot setStart(Date theValue)
    {
        // A Date is wrapped as an InstantDt, which keeps instant precision, and null passes
        // through unwrapped; setEnd follows the same rule.
        fhir._setStart(theValue == null ? null : new InstantDt(theValue));
        return this;
    }

    public Date getEnd()
    {
        return fhir._getEnd().getValue();

    }

    public CuraBusySlot setEnd(Date theValue)
    {
        fhir._setEnd(theValue == null ? null : new InstantDt(theValue));
        return this;
    }

    public String getComment()
    {
        // Returns the raw comment string, which may be null.
        return fhir._getComment().getValue();

    }

    public CuraBusySlot setComment(String theValue)
    {
        // Null is passed through rather than wrapped in an empty StringDt.
        fhir._setComment(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        // The cast reaches the slot-specific lookup on the FHIR class, which does the work.
        return ((CuraBusySlotFHIR) fhir).getFieldValuesForSearchParam(searchParam);
    }

    private static void initClientParamMap()
    {
        clientParamMap = new HashMap<>();
        // _id maps to the inherited RES_ID, giving six entries in all.
        clientParamMap.put("_id", RES_ID);

        clientParamMap.put(SP_SCHEDULE, SCHEDULE);
        clientParamMap.put(SP_FREEBUSYTYPE, FREEBUSYTYPE);
        clientParamMap.put(SP_START, START);
        clientParamMap.put(SP_END, END);
        clientParamMap.put(SP_COMMENT, COMMENT);
    }

    public static synchronized Map<String, IParam> getClientParamMap()
    {
        if (clientParamMap == null)
        {
            initClientParamMap();
        }
        // Every call returns a new unmodifiable view, so callers cannot change the shared entries.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam)
    {
        // Returns null for any name that is not one of the six keys.
        return getClientParamMap().get(searchParam);
    }

}
