/*
 * Wraps CareComCareTeamDt, a care team given by a name and a reference to an external
 * organization. The name is stored as a StringDt. The organization is exposed as a Reference typed
 * to CuraExternalOrganization and stored as that reference's base datatype. Search parameter
 * lookups go to the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CareComCareTeamDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.List;

/**
 * Resource wrapper for the CareComCareTeamDt Datatype
 */
public class CareComCareTeam extends DtWrapper<CareComCareTeamDt>

{

    public static final String FIELD_NAME = "name";
    public static final String FIELD_ORGANIZATION = "organization";

    public CareComCareTeam()
    {
        this(null);
    }

    public CareComCareTeam(CareComCareTeamDt baseDt)
    {
        // A null argument becomes a new CareComCareTeamDt, so the accessors always have a
        // datatype.
        super(baseDt != null ? baseDt : new CareComCareTeamDt());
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
        // Returns the plain string of the stored name element.
        return fhir._getName().getValue();
    }

    public CareComCareTeam setName(java.lang.String theValue)
    {
        // Non-null names are wrapped in a new StringDt; null is passed on.
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Organization
     * <p>
     * <b>Definition:</b>
     * Organization
     * </p>
     */
    public Reference<CuraExternalOrganization> getOrganization()
    {
        // Builds a new Reference wrapper on every call; the CuraExternalOrganization type argument
        // is not checked at runtime.
        return new Reference<CuraExternalOrganization>(fhir._getOrganization());
    }

    public CareComCareTeam setOrganization(Reference<CuraExternalOrganization> theValue)
    {
        // Only the reference's base datatype is stored; a null reference is passed on as null.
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
