/*
 * Subclasses FhirContext so that each JSON parser it hands out is a BaseFhirJsonParser with a
 * lenient error handler. forDstu2 builds the DSTU2 variant.
 */
package com.privivio.cura.services.api.util;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.FhirVersionEnum;
import ca.uhn.fhir.parser.IParser;
import ca.uhn.fhir.parser.LenientErrorHandler;

import com.privivio.cura.services.api.resources.BaseFhirJsonParser;

/**
 * A FhirContext whose JSON parser is the platform's {@link BaseFhirJsonParser}
 */
public class FhirContextWithBaseFhirParser extends FhirContext
{
    public FhirContextWithBaseFhirParser(final FhirVersionEnum theFhirVersionEnum)
    {
        super(theFhirVersionEnum);
    }

    @Override
    public IParser newJsonParser()
    {
        // LenientErrorHandler(false) lets parsing continue past errors without logging them, and
        // each call creates a new parser.
        return new BaseFhirJsonParser(this, new LenientErrorHandler(false));
    }

    public static FhirContextWithBaseFhirParser forDstu2()
    {
        return new FhirContextWithBaseFhirParser(FhirVersionEnum.DSTU2);
    }
}
