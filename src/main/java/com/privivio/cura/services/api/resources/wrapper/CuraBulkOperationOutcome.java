/*
 * Wraps a CuraBulkOperationOutcomeFHIR object, an OperationOutcome carrying a job-complete flag, a
 * processed-resource count and one issue, behind typed getters and fluent setters that convert
 * between plain Java values and HAPI datatypes. The constructor ensures the wrapped resource
 * carries this class's profile before any accessor runs. Search support has two halves: field
 * value lookup is handed to the FHIR object, while a static, lazily built map ties each search
 * parameter name to a client parameter, including the nested Issue parameters.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.IssueSeverityEnum;
import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraBulkOperationOutcomeFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraBulkOperationOutcome
    extends FhirWrapper<CuraBulkOperationOutcomeFHIR>
{
    /**
     * Resource Identifier, unique within server.
     */
    public static final String                 FHIR_ID                        = "CuraBulkOperationOutcome";

    /**
     * Standard FHIR Name. Used in "resourceType"
     */
    public static final String                 FHIR_NAME                      = "OperationOutcome";

    /**
     * Main Profile Identifier, used in "profile" tag.
     */
    public static final String                 FHIR_PROFILE                   = "http://curafhir.dk/p/CuraBulkOperationOutcome";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "OperationOutcome-totalJobComplete", path = "OperationOutcome.totalJobComplete")
    public static final String                 SP_TOTALJOBCOMPLETE            = "totalJobComplete";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "OperationOutcome-numberOfProcessedResources", path = "OperationOutcome.numberOfProcessedResources")
    public static final String                 SP_NUMBEROFPROCESSEDRESOURCES  = "numberOfProcessedResources";

    /**
     * Field names equal the search names at this level, while the Issue FIELD_ constants below
     * differ because their search names carry an "issue." prefix.
     */
    public static final String                 FIELD_TOTALJOBCOMPLETE         = "totalJobComplete";

    public static final String                 FIELD_NUMBEROFPROCESSEDRESOURCES = "numberOfProcessedResources";

    public static final String                 FIELD_ISSUE                    = "issue";

    // Client Parameters
    public static final TokenClientParam       TOTALJOBCOMPLETE               = new TokenClientParam(SP_TOTALJOBCOMPLETE);

    /**
     * Both top-level parameters are token parameters, so client queries on them are built as token
     * matches.
     */
    public static final TokenClientParam       NUMBEROFPROCESSEDRESOURCES     = new TokenClientParam(
            SP_NUMBEROFPROCESSEDRESOURCES);

    /**
     * Built lazily on first access and shared by all instances. getClientParamMap is
     * synchronized, so the map is built once and seen only when filled.
     */
    private static Map<String, IParam> clientParamMap;

    public CuraBulkOperationOutcome()
    {
        this(null);
    }

    public CuraBulkOperationOutcome(CuraBulkOperationOutcomeFHIR curaBulkOperationOutcomeFHIR)
    {
        // A null argument is replaced with a new empty FHIR object, so the wrapper never starts
        // from a null resource.
        super(curaBulkOperationOutcomeFHIR == null ? new CuraBulkOperationOutcomeFHIR() : curaBulkOperationOutcomeFHIR);
        // Runs after super so the wrapped object is in place, and a resource that carries other
        // profiles but not this one makes construction fail.
        registerProfile();
    }

    private void registerProfile()
    {
        // Profile URIs are collected as plain strings for comparison with getFhirProfile. Example:
        // an empty list gets FHIR_PROFILE added, a list containing FHIR_PROFILE passes unchanged,
        // and a list holding only another URI throws.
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
    public Reference<CuraBulkOperationOutcome> getReference()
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

    public Boolean getTotalJobComplete()
    {
        // Returns the BooleanDt's raw Boolean, which may be null, so callers should not unbox it
        // without a check.
        return fhir._getTotalJobComplete().getValue();
    }

    public CuraBulkOperationOutcome setTotalJobComplete(Boolean theValue)
    {
        // Null is passed through as null rather than being wrapped in a BooleanDt with no value; a
        // number passed to setNumberOfProcessedResources, such as 250, becomes IntegerDt(250) the
        // same way.
        fhir._setTotalJobComplete(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Integer getNumberOfProcessedResources()
    {
        return fhir._getNumberOfProcessedResources().getValue();
    }

    public CuraBulkOperationOutcome setNumberOfProcessedResources(Integer theValue)
    {
        fhir._setNumberOfProcessedResources(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public Issue getIssue()
    {
        // Wraps whatever _getIssue returns in a new Issue on every call; if that is null, the
        // Issue constructor builds a fresh _Issue, and edits to it do not reach this resource.
        return new Issue(fhir._getIssue());
    }

    public CuraBulkOperationOutcome setIssue(Issue theValue)
    {
        // Stores the Issue's underlying _Issue taken from getBaseDt; null is passed straight
        // through.
        fhir._setIssue(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        // The cast narrows the inherited field to reach the FHIR class's own lookup, which does
        // the actual work.
        return ((CuraBulkOperationOutcomeFHIR) fhir).getFieldValuesForSearchParam(searchParam);
    }

    private static void initClientParamMap()
    {
        // The field is assigned before it is filled, which does no harm only because the one
        // caller holds the class lock for the whole build.
        clientParamMap = new HashMap<>();
        // _id maps to the inherited RES_ID, so id searches resolve through the same lookup as the
        // declared parameters.
        clientParamMap.put("_id", RES_ID);

        clientParamMap.put(SP_TOTALJOBCOMPLETE, TOTALJOBCOMPLETE);
        clientParamMap.put(SP_NUMBEROFPROCESSEDRESOURCES, NUMBEROFPROCESSEDRESOURCES);
        // Issue parameters are keyed by their dotted names, for example "issue.severity", not by
        // FIELD_SEVERITY.
        clientParamMap.put(Issue.SP_SEVERITY, Issue.SEVERITY);
        clientParamMap.put(Issue.SP_CODE, Issue.CODE);
    }

    public static synchronized Map<String, IParam> getClientParamMap()
    {
        if (clientParamMap == null)
        {
            initClientParamMap();
        }
        // Each call returns a new read-only view over the shared map, and a put on that view
        // throws UnsupportedOperationException.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam)
    {
        // Unknown names yield null because the map has no entry for them; the first call from any
        // instance builds the map.
        return getClientParamMap().get(searchParam);
    }

    public static class Issue
        extends DtWrapper<CuraBulkOperationOutcomeFHIR._Issue>
    {
        public static final String       VS_SEVERITY   = "http://hl7.org/fhir/ValueSet/issue-severity";

        public static final String       VS_CODE       = "http://hl7.org/fhir/ValueSet/issue-type";

        // Search Parameters

        /**
         * Search Parameter column name.
         */
        @SearchParamDefinition(name = "OperationOutcome-issue-severity", path = "OperationOutcome.issue.severity")
        public static final String       SP_SEVERITY   = "issue.severity";

        /**
         * Search Parameter column name.
         */
        @SearchParamDefinition(name = "OperationOutcome-issue-code", path = "OperationOutcome.issue.code")
        public static final String       SP_CODE       = "issue.code";

        /**
         * Field names inside the issue element, without the "issue." prefix that SP_SEVERITY and
         * SP_CODE carry.
         */
        public static final String       FIELD_SEVERITY = "severity";

        public static final String       FIELD_CODE     = "code";

        public static final StringClientParam SEVERITY      = new StringClientParam(SP_SEVERITY);

        public static final StringClientParam CODE          = new StringClientParam(SP_CODE);

        public Issue()
        {
            this(null);
        }

        public Issue(CuraBulkOperationOutcomeFHIR._Issue fhir)
        {
            // Null is replaced with a new empty _Issue, so the getters below can call into fhir
            // without a null check.
            super(fhir == null ? new CuraBulkOperationOutcomeFHIR._Issue() : fhir);
        }

        public IssueSeverityEnum getSeverity()
        {
            // Emptiness is checked first, so an unset severity returns null instead of going
            // through getValueAsEnum; getCode follows the same rule.
            if (fhir._getSeverity().isEmpty())
            {
                return null;
            }
            return fhir._getSeverity().getValueAsEnum();
        }

        public IssueTypeEnum getCode()
        {
            if (fhir._getCode().isEmpty())
            {
                return null;
            }
            return fhir._getCode().getValueAsEnum();
        }

    }
}
