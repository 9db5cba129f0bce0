package com.privivio.cura.services.shared.util;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates FHIR resources of a certain class type.
 *
 */
public class BaseResourceHelper {

	/**
	 * Locate all baseresources in list that matches the given class and fhirid
	 * 
	 * @param cls
	 *            cls to collect
	 * @param fhirid
	 *            fhirid in resources
	 * @param baseResources
	 *            The list of resources to search within
	 * @return The list of resouces. never null
	 */
	public static <T extends BaseResource> List<T> collectResourcesOfType(Class<T> cls, String fhirid,
			List<BaseResource> baseResources) {
		// The match is made on the FHIR id from the class annotation, not on cls itself. A
		// matching resource of another Java class makes cls.cast throw ClassCastException.
		List<T> collected = new ArrayList<T>();
		for (BaseResource res : baseResources) {
			if (ProfileHelper.getFhirId(res).equals(fhirid)) {
				T t = cls.cast(res);
				collected.add(t);
			}
		}
		return collected;
	}
}
