/*
 * Marks which date-time properties, per FHIR wrapper class, count as unbounded when absent, using
 * a lookup set built once when the class loads.
 */
package com.privivio.cura.client.core.database.configuration;

import com.privivio.cura.client.core.service.fhir.FHIRServiceUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public class MissingDateTimeConfiguration {

	private static Set<Pair<String, Class<? extends FhirWrapper<?>>>> set = new HashSet<>();

	static {
		set.add(Pair.of(FHIRServiceUtil.getParameterName("effective-end"), CuraDynamicObservation.class));
	}

	/**
	 * True only for an exact match of property and class, which here means the effective-end
	 * parameter on CuraDynamicObservation.
	 */
	public static boolean treatAsInfinity(String property, Class clazz) {
		return set.contains(Pair.of(property, clazz));
	}
}
