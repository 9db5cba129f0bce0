/*
 * Builds HAPI DSTU2 resources from FHIR JSON through BaseFhirInitializerUtil. Both entry points
 * reduce the input to a main profile and a nested field map, using CuraFhirParser's helpers for
 * raw JSON. parseResourceInternal then picks the class to build and adds meta and undeclared
 * extensions.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.initializer.BaseFhirInitializerUtil;

import java.util.List;
import java.util.Map;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class BaseFhirParser {

    public static IBaseResource parseResource(String jsonResource) {

        final JsonNode root = CuraFhirParser.getRootObject(jsonResource);
        String profile = CuraFhirParser.getMainProfile(root);
        Map<String, Object> fields = CuraFhirParser.getFields(root);

        return parseResourceInternal(profile, fields);
    }


    public static IBaseResource parseResource(Map<String, Object> fields) {

        // Expects the map to hold a "meta" map whose "profile" entry is a list of strings, as
        // getFields produces for JSON arrays.
        Map<String, Object> meta = (Map<String, Object>) fields.get("meta");
        List<String> profiles = (List<String>)meta.get("profile");
        String profile = CuraFhirParser.getMainProfile(profiles);

        return parseResourceInternal(profile, fields);
    }

    private static IBaseResource parseResourceInternal(String profile, Map<String, Object> fields) {
        BaseResource resource;
        // Without a single registered profile only a Bundle can be built; anything else returns
        // null so the caller can fall back to HAPI.
        if (profile == null) {
            if (!fields.get("resourceType").equals("Bundle")) {
                return null;
            }

            resource = (BaseResource)BaseFhirInitializerUtil.getResourceValueFromObject(fields, Bundle.class);
        } else if (profile.equals("http://hl7.org/fhir/profiles/StructureDefinition") || profile.equals("http://hl7.org/fhir/StructureDefinition/StructureDefinition")) {
            // StructureDefinition profiles are built as the class mapped to the profile itself.
            resource = (BaseResource)BaseFhirInitializerUtil.getResourceValueFromObject(fields, FhirProfileMap.get(profile));
        } else {
            Class<?> clazz = FhirProfileMap.get(profile);
            // Any other profile is built as the superclass of its mapped profile class.
            resource = (BaseResource)BaseFhirInitializerUtil.getResourceValueFromObject(fields, clazz.getSuperclass());
        }

        if (resource != null) {
            // Meta and extensions are attached after the resource is built, so they apply
            // whichever class branch was taken.
            resource.setResourceMetadata(ValueFromObjectUtil.getResourceMetaDataFromObject(fields.get("meta")));
            ValueFromObjectUtil.addUndeclaredExtensions(resource, fields);
        }

        return resource;
    }
}
