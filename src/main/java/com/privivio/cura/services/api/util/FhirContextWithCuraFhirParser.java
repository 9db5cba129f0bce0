/*
 * Follows the same pattern as the base-parser context, except that each newJsonParser call returns
 * a CuraJsonParser with a non-logging lenient error handler. forDstu2 gives a DSTU2 instance.
 */
package com.privivio.cura.services.api.util;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.FhirVersionEnum;
import ca.uhn.fhir.parser.IParser;
import ca.uhn.fhir.parser.LenientErrorHandler;

import com.privivio.cura.services.api.resources.CuraJsonParser;

public class FhirContextWithCuraFhirParser extends FhirContext
{
    public FhirContextWithCuraFhirParser(final FhirVersionEnum theFhirVersionEnum)
    {
        super(theFhirVersionEnum);
    }

    @Override
    public IParser newJsonParser()
    {
        // Only JSON parsing is overridden, so other parser kinds keep the FhirContext defaults.
        return new CuraJsonParser(this, new LenientErrorHandler(false));
    }

    public static FhirContextWithCuraFhirParser forDstu2()
    {
        return new FhirContextWithCuraFhirParser(FhirVersionEnum.DSTU2);
    }
}
