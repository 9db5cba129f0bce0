package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;

import java.util.HashMap;
import java.util.Map;

/**
 * A default provider for handling conversion of FHIR StructureDefinitions into StructureDefinition resources, in
 * addition to the platform profiles. This does not extend CuraFhirResource.
 *
 */
public class PlatformFhirProfileMapProviderWithStructureDefinitionResources implements FhirProfileMapService {

    private static Map<String, Class<? extends BaseResource>> map = null;

    /**
     * Same lazy, synchronized build as the platform provider; the map holds a copy of the platform
     * entries plus the StructureDefinition ones.
     */
    private synchronized static void init() {
        if (map != null) {
            return;
        }

        map = new HashMap<>();
        // Copied before the puts below, so the two StructureDefinition URLs win if the platform
        // map ever held either key.
        map.putAll(new PlatformFhirProfileMapProvider().getMap());

        // Both URL forms of the StructureDefinition profile resolve to the plain library class.
        map.put("http://hl7.org/fhir/profiles/StructureDefinition", StructureDefinition.class);
        map.put("http://hl7.org/fhir/StructureDefinition/StructureDefinition", StructureDefinition.class);
    }

    @Override
    public Map<String, Class<? extends BaseResource>> getMap() {
        PlatformFhirProfileMapProviderWithStructureDefinitionResources.init();
        return PlatformFhirProfileMapProviderWithStructureDefinitionResources.map;
    }
}
