/*
 * Wraps AssignedEntityDt and exposes its id and display strings as plain Java strings, through
 * getters and chaining setters backed by StringDt; search parameter lookups go to the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.AssignedEntityDt;

import java.util.List;

/**
 * Resource wrapper for the AssignedEntityDt Datatype
 */
public class AssignedEntity extends DtWrapper<AssignedEntityDt>

{

    public static final String FIELD_IDSTRING = "idString";
    public static final String FIELD_DISPLAYSTRING = "displayString";

    public AssignedEntity()
    {
        this(null);
    }

    public AssignedEntity(AssignedEntityDt baseDt)
    {
        // A null argument becomes a new AssignedEntityDt, so the getters always have a datatype to
        // read.
        super(baseDt != null ? baseDt : new AssignedEntityDt());
    }

    /**
     * Display String
     */
    public java.lang.String getDisplayString()
    {
        return fhir._getDisplayString().getValue();
    }

    public AssignedEntity setDisplayString(java.lang.String theValue)
    {
        fhir._setDisplayString(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Id as a string
     */
    public java.lang.String getIdString()
    {
        // The id is returned exactly as stored; no id parsing is done here.
        return fhir._getIdString().getValue();
    }

    public AssignedEntity setIdString(java.lang.String theValue)
    {
        // Non-null values are wrapped in a new StringDt; null is passed on as null.
        fhir._setIdString(theValue == null ? null : new StringDt(theValue));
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
