/*
 * Builds two lookup tables once, when the class is first initialized: one from wrapper classes to
 * FHIR resource classes, and one in the opposite direction. The forward map merges the maps from
 * every ApiService provider that ServiceLoader finds. The inverse map is derived from it. Both
 * maps are unmodifiable static state returned directly by the accessors.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.spi.ApiService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Maps wrapper classes to their FHIR resource classes and back, collected from all {@link ApiService} providers.
 */
public class WrapperMap {
	private static final Map<Class<? extends FhirWrapper>,Class<? extends BaseResource>> map;
	private static final Map<Class<? extends BaseResource>, Class<? extends FhirWrapper>> inverse;
	static {
		Map<Class<? extends FhirWrapper>,Class<? extends BaseResource>> localMap = new HashMap<>();
		
		for (WrapperMapService service: getServiceProviders()) {
			Map<Class<? extends FhirWrapper>,Class<? extends BaseResource>> serviceMap = service.getMap();
			// If two providers map the same wrapper class, the provider that ServiceLoader yields
			// later overwrites the earlier entry.
			localMap.putAll(serviceMap);
		}
		
		map = Collections.unmodifiableMap(localMap);
		
		Map<Class<? extends BaseResource>, Class<? extends FhirWrapper>> localInverse = new HashMap<>();
		for (Map.Entry<Class<? extends FhirWrapper>,Class<? extends BaseResource>> entry: localMap.entrySet()) {
			// put returns the previous value, so a non-null result means two wrappers share one
			// resource class; throwing here fails class initialization with
			// ExceptionInInitializerError.
			if (localInverse.put(entry.getValue(), entry.getKey()) != null) {
				throw new IllegalStateException("Inverse is not 1-1 with localMap");
			}
		}
		inverse = Collections.unmodifiableMap(localInverse);
		
	}
	
	private static Collection<WrapperMapService> getServiceProviders() {
		ServiceLoader<ApiService> loader = ServiceLoader.load(ApiService.class);
		Collection<WrapperMapService> result = new ArrayList<>();
		
		for (ApiService service: loader) {
			// Each provider contributes exactly one WrapperMapService, queried in the static
			// block.
			result.add(service.getWrapperMapService());
		}
		return result;
	}

	
	public static Map<Class<? extends FhirWrapper>,Class<? extends BaseResource>> get() {
		return map;
	}
	
	public static Map<Class<? extends BaseResource>, Class<? extends FhirWrapper>> getInverseMap() {
		return inverse;
	}

}
