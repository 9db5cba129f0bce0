/*
 * Checks that a BaseResource's Java class matches its data: when the resource's main profile lies
 * outside the HL7 prefix, assertCuraClass demands a class whose ResourceDef profile is also
 * outside it, while assertBaseClass demands one inside it. Other resources, and those with an HL7
 * main profile, pass both checks.
 */
package com.privivio.cura.services.shared.util;

import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class FhirResourceClassAssertUtil {

	private static final String HTTP_HL_7_ORG = "http://hl7.org";

	/**
	 * Everything that is not using a HL7 standard profile must also be using a Cura Java class
	 *
	 * @param resource
	 */
	public static void assertCuraClass(IBaseResource resource) {
		if (resource instanceof BaseResource) {
			// Throws UnprocessableEntityException when the resource has no single main profile.
			String resourceProfile = ProfileHelper.getMainProfile(resource);
			if (!resourceProfile.startsWith(HTTP_HL_7_ORG)) {
				// A class lacking ResourceDef makes getAnnotation return null and this line throw
				// NullPointerException.
				String classProfile = resource.getClass().getAnnotation(ResourceDef.class).profile();
				if (classProfile.startsWith(HTTP_HL_7_ORG)) {
					throw new IllegalStateException(
							"Not Cura Java class, profile for class was " + classProfile + ", profile for resource was " +
									resourceProfile);
				}
			}
		}
	}

	public static void assertBaseClass(IBaseResource resource) {
		if (resource instanceof BaseResource) {
			String resourceProfile = ProfileHelper.getMainProfile(resource);
			if (!resourceProfile.startsWith(HTTP_HL_7_ORG)) {
				String classProfile = resource.getClass().getAnnotation(ResourceDef.class).profile();
				if (!classProfile.startsWith(HTTP_HL_7_ORG)) {
					throw new IllegalStateException(
							"Was Cura Java class, profile for class was " + classProfile + ", profile for resource was " +
									resourceProfile);
				}
			}
		}
	}
}
