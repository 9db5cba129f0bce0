/*
 * Parses FHIR JSON by trying BaseFhirParser first and falling back to HAPI's JsonParser when that
 * gives null. The typed overloads send Binary, and Bundles whose entries BaseFhirParser cannot
 * handle, straight to HAPI. The untyped overload has no type to check, so it always tries
 * BaseFhirParser first.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.context.ConfigurationException;
import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.model.dstu2.resource.Binary;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.parser.DataFormatException;
import ca.uhn.fhir.parser.IParserErrorHandler;
import ca.uhn.fhir.parser.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.apache.commons.io.IOUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;

public class BaseFhirJsonParser extends JsonParser {

    public BaseFhirJsonParser(FhirContext theContext, IParserErrorHandler theParserErrorHandler) {
        super(theContext, theParserErrorHandler);
    }

    @Override
    public <T extends IBaseResource> T parseResource(Class<T> theResourceType, String theMessageString) {
        // Both checks depend on the requested type, so a null type passes both and goes to
        // BaseFhirParser.
        if (!this.isUnparsableByNonHapiParser(theResourceType) && !this.bundleContainsUnparsableResources(theResourceType, theMessageString)) {
            IBaseResource resource = BaseFhirParser.parseResource(theMessageString);
            return resource == null ? super.parseResource(theResourceType, theMessageString) : (T) resource;
        } else {
            return super.parseResource(theResourceType, theMessageString);
        }
    }

    @Override
    public IBaseResource parseResource(String theMessageString) throws ConfigurationException, DataFormatException {
        IBaseResource resource = BaseFhirParser.parseResource(theMessageString);
        return resource == null ? super.parseResource(theMessageString) : resource;
    }

    @Override
    public <T extends IBaseResource> T parseResource(Class<T> theResourceType, Reader theReader) throws DataFormatException {
        try {
            // The reader is drained into a string because the text may be needed twice: once for
            // BaseFhirParser and once for the HAPI fallback, which gets a fresh StringReader over
            // the same text.
            String msg = IOUtils.toString(theReader);
            if (!this.isUnparsableByNonHapiParser(theResourceType) && !this.bundleContainsUnparsableResources(theResourceType, msg)) {
                IBaseResource resource = BaseFhirParser.parseResource(msg);
                return resource == null ? super.parseResource(theResourceType, new StringReader(msg)) : (T) resource;
            } else {
                return super.parseResource(theResourceType, new StringReader(msg));
            }
        } catch (IOException e) {
            // A failed read becomes a DataFormatException; with a null type the message simply
            // ends without a type name.
            throw new DataFormatException("Unable to parse the resource " + (theResourceType != null ? theResourceType.getSimpleName() : ""), e);
        }
    }

    private <T extends IBaseResource> boolean bundleContainsUnparsableResources(Class<T> theResourceType, String theMessageString) {
        // Only a requested Bundle type starts the per-entry scan in CuraFhirParser; any other type
        // or null gives false.
        return theResourceType != null && theResourceType.equals(Bundle.class) ? CuraFhirParser.bundleContainsUnparsableBaseFhirResources(theMessageString) : false;
    }

    /**
     * Public and static because CuraFhirParser also calls it on the class mapped to each bundle
     * entry's profile; only Binary counts as unparsable here.
     */
    public static <T extends IBaseResource> boolean isUnparsableByNonHapiParser(Class<T> theResourceType) {
        return theResourceType == null ? false : theResourceType.equals(Binary.class);
    }
}
