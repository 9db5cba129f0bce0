package com.privivio.cura.services.shared.util;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.server.exceptions.UnprocessableEntityException;

import com.google.common.collect.Sets;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.util.UnmodifiableResourceUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Helper class that provides functions for profiles
 *
 */
public class ProfileHelper {
	/**
	 * Marker that separates a profile URL from its version suffix.
	 */
	private static final String HISTORY_PART = "/_history/";

	/**
	 * Get the list of profiles on the resource and exclude the _history part if present
	 *
	 * @param resource resource to check
	 * @return Never returns null, always a set
	 */
	public static Set<String> getProfiles(IBaseResource resource) {
		// Null profile values are dropped. Duplicates collapse once versions are stripped.
		final List<? extends IPrimitiveType<String>> profilesInternal = getProfilesInternal(resource);
		final Set<String> ret = new HashSet<>();
		for (IPrimitiveType<String> profile : profilesInternal) {
			if (profile.getValue() != null) {
				ret.add(getVersionlessProfile(profile.getValue()));
			}
		}

		return ret;
	}

	private static List<? extends IPrimitiveType<String>> getProfilesInternal(IBaseResource resource) {
		if (resource instanceof BaseResource) {
			// DSTU2 resources keep profiles in resource metadata, which may be absent. Other
			// resources read them from meta.
			final List<IdDt> profiles = ResourceMetadataKeyEnum.PROFILES.get((IResource) resource);
			return profiles == null ? Collections.emptyList() : profiles;
		}

		return resource.getMeta().getProfile();
	}


	private static String getVersionlessProfile(String profile) {
		int pos = profile.indexOf(HISTORY_PART);
		if (pos == -1) { // -1 = not found
			return profile;
		}

		return profile.substring(0, pos);
	}

	/**
	 * Helper method for checking if the resource has a main profile. Possible profiles can be seen
	 * in the FhirProfileMap, and the actual profile variable on the resource must start with one of the profiles in FhirProfileMap.getMap().keySet(), and only one of them.
	 *
	 * @param resource
	 * @return Tells you of there is a main profile or not
	 */
	public static boolean hasMainProfile(IBaseResource resource) {
		final Set<String> profiles = getProfiles(resource);
		// The match must be exact against map keys after version stripping; it is not a prefix
		// match. Zero or several matches give false.
		final Set<String> commonProfiles = Sets.intersection(profiles, FhirProfileMap.getMap().keySet());
		return commonProfiles.size() == 1;
	}


	/**
	 * Helper method for getting the Main Profile form a "clean" resource.
	 * Possible profiles can be seen in the FhirProfileMap, and the actual profile variable on the resource must start with one of the profiles in FhirProfileMap.getMap().keySet(), and only one of them.
	 *
	 * @param resource
	 * @return Returns null if is has a wrong profile set.
	 */
	public static String getMainProfileOrNull(IBaseResource resource) {
		// Non-BaseResource resources take the profile from the class annotation, and that call
		// throws for plain FHIR classes instead of returning null.
		if (resource instanceof BaseResource) {
			return getMainProfileOrNull(getProfiles(resource));
		}
		return getFhirProfile(resource.getClass());
	}

	/**
	 * Helper method for getting the Main Profile form a "clean" resource.
	 * Possible profiles can be seen in the FhirProfileMap, and the actual profile variable on the resource must start with one of the profiles in FhirProfileMap.getMap().keySet(), and only one of them.
	 *
	 * @param resource
	 * @return The main profile of the resource
	 * @throws UnprocessableEntityException when there is no main profile
	 */
	public static String getMainProfile(IBaseResource resource) {
		if (resource instanceof BaseResource) {
			return getMainProfile(getProfiles(resource));
		}
		return getFhirProfile(resource.getClass());
	}

	/**
	 * Helper methode for getting the Main Profile.
	 * Possible profiles can be seen in the FhirProfileMap, and the actual profile variable on the resource must start with one of the profiles in FhirProfileMap.getMap().keySet(), and only one of them.
	 *
	 * @param profiles The set of profiles to check
	 * @return Null if no match
	 * @throws UnprocessableEntityException If multiple profiles found
	 */
	public static String getMainProfileOrNull(Set<String> profiles) {
		final Set<String> commonProfiles = Sets.intersection(profiles, FhirProfileMap.getMap().keySet());

		if (commonProfiles.size() == 0) {
			return null;
		}
		// By this point the size is at least 1, so this check is the same as testing for more than
		// one.
		if (commonProfiles.size() != 1) {
			throw new UnprocessableEntityException(
					"More than one main profile found in profiles: " + profiles);
		}

		return commonProfiles.iterator().next();
	}

	/**
	 * Helper methode for getting the Main Profile.
	 * Possible profiles can be seen in the FhirProfileMap, and the actual profile variable on the resource must start with one of the profiles in FhirProfileMap.getMap().keySet(), and only one of them.
	 *
	 * @param profiles The set of profiles to check
	 * @return The main profile
	 * @throws UnprocessableEntityException if more than one or if there are no main profile
	 */
	public static String getMainProfile(Set<String> profiles) {
		final String mainProfile = getMainProfileOrNull(profiles);

		if (mainProfile == null) {
			throw new UnprocessableEntityException(
					"There is no main profile found in profiles: " + profiles);
		}

		return mainProfile;
	}

	/**
	 * Takes the FHIR profile from the resource annotation.
	 * And should be used to initialize resource, because the profile can only be set on the resource by hand.
	 *
	 * @param theClass
	 * @return always non-null
	 */
	public static String getFhirProfile(Class<? extends IBaseResource> theClass) {
		// This only detects direct subclasses of BaseResource, which are the built-in FHIR
		// classes. Their ResourceDef carries no usable profile.
		if (theClass.getSuperclass().equals(BaseResource.class)) {
			throw new IllegalArgumentException(
					"Cannot be used for FHIR defined classes " +
							"since profile is not specified correctly in ResourceDef");
		}
		return theClass.getAnnotation(ResourceDef.class).profile();
	}

	/**
	 * Takes the FHIR name from the resource annotation.
	 *
	 * @param theClass
	 * @return always non-null
	 */
	public static String getFhirName(Class<? extends IBaseResource> theClass) {
		return theClass.getAnnotation(ResourceDef.class).name();
	}

	public static String getFhirName(IBaseResource res) {
		return getFhirName(UnmodifiableResourceUtil.getFhirClassForResource(res));
	}

	public static String getFhirId(IBaseResource res) {
		return getFhirId(UnmodifiableResourceUtil.getFhirClassForResource(res));
	}

	/**
	 * Takes the FHIR id from the resource annotation.
	 *
	 * @param theClass
	 * @return always non-null
	 */
	public static String getFhirId(Class<? extends IBaseResource> theClass) {
		return theClass.getAnnotation(ResourceDef.class).id();
	}

	public static String getFhirNameForProfile(String profile) {
		// An unknown profile fails with a NullPointerException whose message is the profile
		// itself.
		final Class clz = FhirProfileMap.get(profile);
		Objects.requireNonNull(clz, profile);
		return getFhirName(clz);
	}

	public static String getFhirIdForProfile(String profile) {
		final Class clz = FhirProfileMap.get(profile);
		Objects.requireNonNull(clz, profile);
		return getFhirId(clz);
	}

	public static String getCanonicalClassNameForProfile(String profile) {
		final Class clz = FhirProfileMap.get(profile);
		Objects.requireNonNull(clz, profile);
		return clz.getCanonicalName();
	}

	public static String getSimpleClassNameForProfile(String profile) {
		final Class clz = FhirProfileMap.get(profile);
		Objects.requireNonNull(clz, profile);
		return clz.getSimpleName();
	}
}
