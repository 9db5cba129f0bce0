package com.privivio.cura.services.api.resources.initializer;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import java.lang.reflect.Method;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Its purpose is to facilitate the building of Resource and Block values from maps in a clean and consistent way.
 */
public class BaseFhirInitializerUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(BaseFhirInitializerUtil.class);

	private BaseFhirInitializerUtil() { }

	/**
	 * The factory method is found by name, so renaming a target class without adding a matching
	 * create method makes every call fail. Any lookup, access or invocation failure, including one
	 * thrown inside the factory, surfaces as IllegalArgumentException.
	 */
	public static <T> T getResourceValueFromObject(Map<String, Object> valueMap, Class<T> clazz) {
		try {
			//fetch and invoke the static method BaseFhirValueFromObjectUtil.create<ClassSimpleName>()
			Method m = BaseFhirValueFromObjectUtil.class.getMethod("create" + clazz.getSimpleName(), Map.class);
			return (T) m.invoke(null, valueMap);
		} catch(Exception e) {
			throw new IllegalArgumentException("Error when building resource: " + clazz.getName(), e);
		}
	}

	/**
	 * Only nested classes qualify. A nested class Patient.Contact resolves to
	 * createPatientContact(Map, BaseResource); a top-level class returns null instead of throwing.
	 */
	public static <T> T getBlockValueFromObject(Map<String, Object> valueMap, Class<T> clazz, BaseResource resource) {
		// Try fetching the enclosing class (this will return null if not found)
		Class<?> enclosingClass = clazz.getEnclosingClass();

		if (enclosingClass == null) {
			LOGGER.debug("No enclosing class for {}. Cannot create block value from resource.", clazz.getSimpleName());
			return null;
		}

		// create correct method name: create<EnclosingClassSimpleName><ClassSimpleName>
		String methodName = "create" + enclosingClass.getSimpleName() + clazz.getSimpleName();

		try {
			// Fetch the static method BaseFhirValueFromObjectUtil.create<EnclosingClassSimpleName><ClassSimpleName>
			Method m = BaseFhirValueFromObjectUtil.class.getMethod(methodName, Map.class, BaseResource.class);
			// invoke the static method and return the block
			return (T) m.invoke(null, valueMap, resource);

		} catch(Exception e) {
			// Failures inside the invoked factory arrive wrapped here, with the original as cause.
			throw new IllegalArgumentException("Error when creating block value from resource " + clazz.getName(), e);
		}
	}
}
