/*
 * Answers whether a missing boolean property on a given FHIR wrapper class should be read as true,
 * by looking up the (parameter name, class) pair in a fixed set that is filled once when the class
 * loads.
 */
package com.privivio.cura.client.core.database.configuration;

import com.privivio.cura.client.core.service.fhir.FHIRServiceUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public class MissingBooleanConfiguration {

	private static Set<Pair<String, Class<? extends FhirWrapper<?>>>> set = new HashSet<>();
	
	static{
		set.add(Pair.of(FHIRServiceUtil.getParameterName("isActive"), CuraHealthConditionGroup.class));
		set.add(Pair.of(FHIRServiceUtil.getParameterName("isActive"), CuraFunctioningConditionGroup.class));
	}
	
	/**
	 * Matches only when both the property string and the exact class equal a stored pair, so
	 * subclasses of the listed classes and any other property give false.
	 */
	public static boolean handleMissingAsTrue(String property, Class clazz){
		return set.contains(Pair.of(property, clazz));
	}
	
}
