package com.privivio.cura.services.api.resources.initializer;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraFhirResource;

import java.util.Map;

/**
 * The sole purpose of this class is to facilitate the building of nested values (CuraFhirDataType and CuraFhirResource
 * values). The advantage is that any user defined and extended types (CuraFhirDataType and CuraFhirResource) can
 * build their nested values.
 */
public class CuraFhirValueFromObjectUtil {

	private CuraFhirValueFromObjectUtil() { }

	/**
	 * Build a CuraFhirResource or CuraFhirDataType value based on the input data.
	 */
	public static <T> T getValueFromObject(Map<String, Object> valueMap, Class<T> clazz, BaseResource resource) {

		if (CuraFhirResource.class.isAssignableFrom(clazz)) {

			CuraFhirResource value;

			try {
				// Requires a no-argument constructor; a missing or failing one becomes
				// IllegalStateException before the map is read.
				value = (CuraFhirResource) clazz.getDeclaredConstructor().newInstance();
			} catch(Exception e) {
				throw new IllegalStateException("Failed to initialize resource value: " + clazz.getSimpleName(), e);
			}

			// Set the values from the valueMap
			value.setValuesFromMap(valueMap);

			return (T) value;
		} else if (CuraFhirDataType.class.isAssignableFrom(clazz)) {

			CuraFhirDataType value;

			try {
				// Must be a data type
				value = (CuraFhirDataType) clazz.getDeclaredConstructor().newInstance();
			} catch(Exception e) {
				throw new IllegalStateException("Failed to initialize data type value: " + clazz.getSimpleName(), e);
			}

			// Set the values from the valueMap
			value.setValuesFromMap(valueMap, resource);

			return (T) value;
		}

		return null;
	}
}
