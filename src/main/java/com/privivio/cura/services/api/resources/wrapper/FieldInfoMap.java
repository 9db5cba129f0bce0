/*
 * Gathers per-type tables of field metadata from every ApiService that ServiceLoader finds, once
 * when the class loads, and serves lookups by type name or by wrapper class. Each FieldInfo
 * records a field's path, allowed type names, extension URL and its cardinality bounds in both the
 * profile and the base definition. The static block runs before any lookup, so the merged
 * read-only map is ready when getFieldInfo is called.
 */
package com.privivio.cura.services.api.resources.wrapper;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.spi.ApiService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/** This class stores information about the fields
 * of the fhir objects, collected from all {@link ApiService} providers.
 *
 */
public class FieldInfoMap {

	/**
	 * All values are set in the constructor; the class offers only getters.
	 */
	public static class FieldInfo {

		private String path;
		private String[] types;
		private String extensionUrl;
		
		private int min;
		private int max;
		private int baseMin;
		private int baseMax;
		private boolean isBaseMultitype;

		
		
		public FieldInfo(String path, String[] types,
				int min, int max, int baseMin, int baseMax, boolean isBaseMultitype, String extensionUrl) {
			this.path = path;
			this.types = types;
			this.extensionUrl = extensionUrl;
			this.min = min;
			this.max = max;
			this.baseMin = baseMin;
			this.baseMax = baseMax;
			this.isBaseMultitype = isBaseMultitype;
		}


		public String getPath() {
			return path;
		}


		public String[] getTypes() {
			return types;
		}


		public int getMin() {
			return min;
		}

		public int getMax() {
			return max;
		}

		public int getBaseMin() {
			return baseMin;
		}

		public int getBaseMax() {
			return baseMax;
		}

		public boolean isBaseMultitype() {
			return isBaseMultitype;
		}
		
		public String getExtensionUrl() {
			return extensionUrl;
		}

	}
	
	/**
	 * The outer key is a type or profile name, and the inner key is a field name.
	 */
	private static Map<String,Map<String,FieldInfo>> map;
	
	static {
		Map<String,Map<String,FieldInfo>> map = new HashMap<>();
		for(FieldInfoMapService s : getServiceProviders()) {
			// putAll merges by type name, so when two providers return the same name, the later
			// provider's whole inner map replaces the earlier one instead of being combined with
			// it.
			map.putAll(s.getMap());
		}
		FieldInfoMap.map = Collections.unmodifiableMap(map);
	}

	private static Collection<FieldInfoMapService> getServiceProviders() {
		ServiceLoader<ApiService> loader = ServiceLoader.load(ApiService.class);
		Collection<FieldInfoMapService> providers = new ArrayList<>();
		for(ApiService a : loader) {
			// Each ApiService supplies one FieldInfoMapService.
			providers.add(a.getFieldInfoMapService());
		}
		return providers;
	}

	public static FieldInfo getFieldInfo(Class<? extends FhirWrapper> wrapperClass, String fieldName) {
		// Resolves the wrapper class to a name through WrapperMap and then FhirProfileMap, and
		// then uses the string lookup.
		return getFieldInfo(FhirProfileMap.get(WrapperMap.get().get(wrapperClass)), fieldName);
	}
	
	public static FieldInfo getFieldInfo(String name, String fieldName) {
		init();
		// The type name must be present, because the inner map is dereferenced directly; an
		// unknown field name on a known type gives null.
		return map.get(name).get(fieldName);
	}
	
	private static void init() {
		if(map != null) return;
		map = new HashMap<>();
	}

}
