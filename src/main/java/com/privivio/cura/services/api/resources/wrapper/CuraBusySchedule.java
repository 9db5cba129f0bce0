/*
 * Wraps a CuraBusyScheduleFHIR object, a Schedule whose actor points at a practitioner and which
 * carries a free-text comment, behind typed accessors. Construction ensures the resource carries
 * this class's profile. Field lookups for search are handed to the FHIR object, and a static map
 * built on first use links each search parameter name to its client parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraBusyScheduleFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraBusySchedule
    extends FhirWrapper<CuraBusyScheduleFHIR>
{
    /**
     * Resource Identifier, unique within server.
     */
    public static final String                 FHIR_ID                        = "CuraBusySchedule";

    /**
     * Standard FHIR Name. Used in "resourceType"
     */
    public static final String                 FHIR_NAME                      = "Schedule";

    /**
     * Main Profile Identifier, used in "profile" tag.
     */
    public static final String                 FHIR_PROFILE                   = "http://curafhir.dk/p/CuraBusySchedule";

    /**
     * References Cura Practitioner. Search Parameter column name.
     */
    @SearchParamDefinition(name = "Schedule-actor", path = "Schedule.actor")
    public static final String SP_ACTOR = "actor";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Schedule-comment", path = "Schedule.comment")
    public static final String SP_COMMENT = "comment";

    /**
     * Field names hold the same strings as the search names here, although the two sets are
     * declared separately.
     */
    public static final String                 FIELD_ACTOR                    = "actor";

    public static final String                 FIELD_COMMENT                  = "comment";

    // Client Parameters
    public static final FhirReferenceClientParam ACTOR                    = new FhirReferenceClientParam(SP_ACTOR);

    public static final StringClientParam      COMMENT                        = new StringClientParam(SP_COMMENT);

    /**
     * Include for Schedule:actor, which lets a search return the referenced practitioner alongside
     * each schedule.
     */
    public static final Include                INCLUDE_ACTOR                  = new Include("Schedule:actor");

    /**
     * Built lazily and shared by all instances, under the class lock on first build.
     */
    private static Map<String, IParam> clientParamMap;

    public CuraBusySchedule()
    {
        this(null);
    }

    public CuraBusySchedule(CuraBusyScheduleFHIR curaBusyScheduleFHIR)
    {
        // Null falls back to a new empty FHIR object, and registerProfile then tags it or rejects
        // it.
        super(curaBusyScheduleFHIR == null ? new CuraBusyScheduleFHIR() : curaBusyScheduleFHIR);
        registerProfile();
    }

    private void registerProfile()
    {
        // Example: an empty profile list gets FHIR_PROFILE added, a list that includes
        // FHIR_PROFILE passes, and a list with only other URIs throws IllegalStateException, so
        // this wrapper cannot hold a Schedule of another profile.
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
    public Reference<CuraBusySchedule> getReference()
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

    /**
     * References Cura Practitioner.
     */
    public Reference<CuraPractitioner> getActor()
    {
        // A new Reference over the stored actor element is created on every call.
        return new Reference<>(fhir._getActor());

    }

    /**
     * References Cura Practitioner.
     */
    public CuraBusySchedule setActor(Reference<CuraPractitioner> theValue)
    {
        // Stores the reference's underlying element from getBaseDt; null is passed on unchanged.
        fhir._setActor(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getComment()
    {
        // Returns the raw StringDt value, which may be null.
        return fhir._getComment().getValue();

    }

    public CuraBusySchedule setComment(String theValue)
    {
        // Null is passed through rather than wrapped, so this setter never stores an empty
        // StringDt.
        fhir._setComment(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        return ((CuraBusyScheduleFHIR) fhir).getFieldValuesForSearchParam(searchParam);
    }

    private static void initClientParamMap()
    {
        clientParamMap = new HashMap<>();
        // _id uses the inherited RES_ID, so id searches resolve through the same map.
        clientParamMap.put("_id", RES_ID);

        clientParamMap.put(SP_ACTOR, ACTOR);
        clientParamMap.put(SP_COMMENT, COMMENT);
    }

    public static synchronized Map<String, IParam> getClientParamMap()
    {
        if (clientParamMap == null)
        {
            initClientParamMap();
        }
        // Returns a read-only view over the shared map; the lock ensures that only one thread runs
        // initClientParamMap.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam)
    {
        // Returns null for names not in the map, such as a misspelled "actors".
        return getClientParamMap().get(searchParam);
    }

}
