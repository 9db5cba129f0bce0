/*
 * Wraps CareComPractitionerDt, a practitioner described by a name, a reference to an external
 * organization, and a code. The name goes through StringDt. The organization goes through a
 * Reference typed to CuraExternalOrganization, whose base datatype is stored. The code is passed
 * through as a raw CodeableConceptDt. Search parameter lookups go to the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CareComPractitionerDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.List;

/**
 * Resource wrapper for the CareComPractitionerDt Datatype
 */
public class CareComPractitioner extends DtWrapper<CareComPractitionerDt>

{

    public static final String FIELD_NAME = "name";
    public static final String FIELD_ORGANIZATION = "Organization";
    public static final String FIELD_CODE = "code";

    public CareComPractitioner()
    {
        this(null);
    }

    public CareComPractitioner(CareComPractitionerDt baseDt)
    {
        // A null argument becomes a new CareComPractitionerDt, so every accessor has a datatype to
        // work on.
        super(baseDt != null ? baseDt : new CareComPractitionerDt());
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

    public CareComPractitioner setName(java.lang.String theValue)
    {
        // Non-null names are wrapped in a new StringDt; null is passed on as null.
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

    public CareComPractitioner setOrganization(Reference<CuraExternalOrganization> theValue)
    {
        // Only the reference's base datatype is stored; null is passed on.
        fhir._setOrganization((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Code
     * <p>
     * <b>Definition:</b>
     * Code
     * </p>
     */
    public CodeableConceptDt getCode()
    {
        // Returns whatever _getCode gives, with no wrapper or enum mapping.
        return fhir._getCode();
    }

    public CareComPractitioner setCode(CodeableConceptDt theValue)
    {
        // Stores the argument as given, null included, with no conversion.
        fhir._setCode(theValue);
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
