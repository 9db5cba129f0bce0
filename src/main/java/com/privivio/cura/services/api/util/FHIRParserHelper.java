package com.privivio.cura.services.api.util;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.FhirVersionEnum;
import ca.uhn.fhir.parser.IParser;

import com.privivio.cura.platform.services.fhirversionsupport.FhirContextHolder;
import com.privivio.cura.platform.services.fhirversionsupport.FhirVersionSupport;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class FHIRParserHelper
{
    private FHIRParserHelper()
    {
    }

    /**
     * Converts an IBaseResource to IBaseResource resource from FHIR base structures as implemented in hapi fhir base module.
     * @param resource input resource
     * @return converted resource
     */
    @Deprecated
    public static IBaseResource toBaseResource(IBaseResource resource)
    {
        // Converts by encoding to JSON and parsing back in the target context, so the result is a
        // new object tree.
        return convert(resource, getContextHolder(resource).getBasicContext());
    }

    /**
     * Converts an IBaseResource to IBaseResource resource from ca.uhn.fhir.model.dstu2 structures as implemented in
     * platform-services api-services module.
     * @param resource resource
     * @return converted resource
     */
    @Deprecated
    public static IBaseResource toCuraResource(IBaseResource resource)
    {
        return convert(resource, getContextHolder(resource).getCuraContext());
    }


    private static IBaseResource convert(IBaseResource resource, FhirContext fhirContext)
    {
        final IParser parser = fhirContext.newJsonParser();
        // Round trips through JSON, so anything the parser cannot read is dropped or reported by
        // its error handler.
        return parser.parseResource(parser.encodeResourceToString(resource));
    }

    /**
     * Encode BaseResource as basic json to avoid unknown extension issues.
     * @param resource resource
     * @return json string
     */
    public static String encodeResourceToString(IBaseResource resource)
    {
        // Unwrap a modifiable resource if given because it causes errors in the hapi code.
        IBaseResource unmodifieableResource = UnmodifiableResourceUtil.unwrapModifiableResource(resource);
        // The context holder is chosen by the FHIR version of the original resource, not the
        // unwrapped one.
        return getContextHolder(resource).getBasicParser().encodeResourceToString(unmodifieableResource);
    }

    /**
     * Return IBaseResource resource from ca.uhn.fhir.model.dstu2 structures as implemented in
     * platform-services api-services module.
     *
     * @param json input json
     * @return return Dstu2 structure IBaseResource
     */
    public static IBaseResource parseToCuraResource(String json)
    {
        // Defaults to DSTU2.
        return parseToCuraResource(json, FhirVersionEnum.DSTU2);
    }

    /**
     * Return IBaseResource resource parsed with the Cura parser of the given FHIR version.
     *
     * @param json input json
     * @param fhirVersion FHIR version whose Cura parser is used
     * @return parsed IBaseResource
     */
    public static IBaseResource parseToCuraResource(String json, FhirVersionEnum fhirVersion)
    {
        return getContextHolder(fhirVersion).getCuraParser().parseResource(json);
    }

    private static FhirContextHolder getContextHolder(IBaseResource resource)
    {
        return getContextHolder(resource.getStructureFhirVersionEnum());
    }

    private static FhirContextHolder getContextHolder(FhirVersionEnum fhirVersion)
    {
        // Each call looks up the support service for the version.
        return FhirVersionSupport.getSupportService(fhirVersion).getContextHolder();
    }
}
