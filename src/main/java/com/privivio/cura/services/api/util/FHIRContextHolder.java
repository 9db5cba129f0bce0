package com.privivio.cura.services.api.util;

import ca.uhn.fhir.context.FhirContext;

import com.privivio.cura.platform.services.dstu2support.Dstu2ContextHolder;

/**
 * Utility class to hold an implementation of {@code ca.uhn.fhir.context.FhirContext} in the {@code static getFHIRContext()} method.
 * Use instances of {@code ca.uhn.fhir.context.FhirContext} to instantiate FHIR parsers etc.
 */
public final class FHIRContextHolder
{
    /**
     * @return the Cura {@link FhirContext} for DSTU2
     */
    public static FhirContext getFHIRContext()
    {
        // A new holder is created on every call.
        Dstu2ContextHolder dstu2ContextHolder = new Dstu2ContextHolder();
        return dstu2ContextHolder.getCuraContext();
    }

    public static FhirContext getBasicFhirContext()
    {
        Dstu2ContextHolder dstu2ContextHolder = new Dstu2ContextHolder();
        return dstu2ContextHolder.getBasicContext();
    }
}
