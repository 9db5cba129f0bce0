/*
 * Builds, once when the class loads, a read-only table from profile URL to resource class by
 * merging the maps of each FhirProfileMapService obtained from the ApiService providers found by
 * ServiceLoader, plus an inverse table from class to URL. All lookups are static and read only
 * these two tables.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;

import com.privivio.cura.services.api.spi.ApiService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

public class FhirProfileMap {

    @Deprecated
    public static final String STRUCTURE_DEFINITION_PROFILE = "http://hl7.org/fhir/profiles/StructureDefinition";

    public static final String STRUCTURE_DEFINITION_PROFILE_V2 = "http://hl7.org/fhir/StructureDefinition/StructureDefinition";

    private static final Map<Class<? extends BaseResource>, String> inverse;

    private static final Map<String, Class<? extends BaseResource>> map;

    static {
        Map<String, Class<? extends BaseResource>> tempMap = new HashMap<>();
        // With putAll, a URL claimed by several providers keeps the class from whichever provider
        // is iterated last.
        for(FhirProfileMapService profileMapService : getServiceProviders()) {
            tempMap.putAll(profileMapService.getMap());
        }
        Map<Class<? extends BaseResource>, String> inverseOfMap = new HashMap<>();
        for (Map.Entry<String, Class<? extends BaseResource>> profileMapKeys : tempMap.entrySet()) {
            // StructureDefinition is left out of the inverse, so get(Class) returns null for it;
            // when several URLs map to one class, the inverse keeps one of them, chosen by HashMap
            // iteration order.
            if (profileMapKeys.getValue() != StructureDefinition.class) {
                inverseOfMap.put(profileMapKeys.getValue(), profileMapKeys.getKey());
            }
        }
        inverse = Collections.unmodifiableMap(inverseOfMap);
        map = Collections.unmodifiableMap(tempMap);
    }

    private static Collection<FhirProfileMapService> getServiceProviders() {
        ServiceLoader<ApiService> serviceProviders = ServiceLoader.load(ApiService.class);

        Collection<FhirProfileMapService> mapServiceProviders = new ArrayList<>();
        for(ApiService apiServiceProvider : serviceProviders) {
            mapServiceProviders.add(apiServiceProvider.getFhirProfileMapService());
        }

        return mapServiceProviders;
    }

    public static Class<? extends BaseResource> get(String key) {
        return map.get(key);
    }

    public static String get(Class<? extends BaseResource> key) {
        return inverse.get(key);
    }

    /**
     * Returns a fresh modifiable copy, as getProfiles does, while getMap hands out the
     * unmodifiable table itself.
     */
    public static List<Class<? extends BaseResource>> getClasses() {
        return new ArrayList<>(map.values());
    }

    public static Map<String, Class<? extends BaseResource>> getMap() {
        return map;
    }

    public static Set<String> getProfiles() {
        return new HashSet<>(map.keySet());
    }

    public static boolean hasProfile(String profile) {
        return getMap().containsKey(profile);
    }
}
