/*
 * Wraps CareComCareTeamInternalDt, a care team given by a name and a reference to an organization.
 * The reference is typed to CuraOrganization, where CareComCareTeam uses CuraExternalOrganization.
 * The name goes through StringDt, the reference is stored as its base datatype, and search
 * parameter lookups go to the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CareComCareTeamInternalDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.List;

/**
 * Resource wrapper for the CareComCareTeamInternalDt Datatype
 */
public class CareComCareTeamInternal extends DtWrapper<CareComCareTeamInternalDt>

{

    public static final String FIELD_NAME = "name";
    public static final String FIELD_ORGANIZATION = "organization";

    public CareComCareTeamInternal()
    {
        this(null);
    }

    public CareComCareTeamInternal(CareComCareTeamInternalDt baseDt)
    {
        // A null argument is replaced by a new CareComCareTeamInternalDt, so the accessors always
        // have a datatype.
        super(baseDt != null ? baseDt : new CareComCareTeamInternalDt());
    }

    /**
     * Label
     * <p>
     * <b>Definition:</b>
     * Label
     * </p>
     */
    public java.lang.String getName()
    {
        return fhir._getName().getValue();
    }

    public CareComCareTeamInternal setName(java.lang.String theValue)
    {
        // Non-null names are wrapped in a new StringDt; null is passed on as null.
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * organization
     * <p>
     * <b>Definition:</b>
     * Organization
     * </p>
     */
    public Reference<CuraOrganization> getOrganization()
    {
        // Builds a new Reference wrapper on every call; the CuraOrganization type argument is not
        // checked at runtime.
        return new Reference<CuraOrganization>(fhir._getOrganization());
    }

    public CareComCareTeamInternal setOrganization(Reference<CuraOrganization> theValue)
    {
        // Only the reference's base datatype is stored; null is passed on as null.
        fhir._setOrganization((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Returns the field values of the wrapped datatype for the given search param.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName)
    {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }

}
