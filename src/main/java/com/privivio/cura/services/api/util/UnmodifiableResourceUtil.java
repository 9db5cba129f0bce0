/*
 * Switches FHIR resources between their plain form and a read-only proxy form, with a system
 * property deciding whether wrapping happens at all. unmodifiableResource wraps, while
 * unwrapModifiableResource and getFhirClassForResource reach back through a proxy to the original,
 * and isUnmodifiableResource tells the two forms apart.
 */
package com.privivio.cura.services.api.util;

import com.privivio.cura.services.api.util.impl.unmodifiable.UnmodifiableResourceImpl;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class UnmodifiableResourceUtil {
    private UnmodifiableResourceUtil() {
    }

    /**
     * This method converts a resource to an unmodifiable resource. If resource is null we simply return null.
     *
     * @param resource Resource to become unmodifiable.
     * @return Unmodifiable resource.
     */
    @SuppressWarnings("unchecked")
    public static <T extends IBaseResource> T unmodifiableResource(T resource) {
        if (resource == null) {
            return null;
        }

        // Wrapping only happens when the property is set to something other than "true"; if the
        // property is absent, the default "true" applies and the resource is returned as passed.
        if (doNotUseUnmodifiableResources()) {
            return resource;
        }

        return (T) (UnmodifiableResourceImpl.wrap(resource));
    }

    private static boolean doNotUseUnmodifiableResources() {
        return "true".equals(System.getProperty("doNotUseUnmodifiableResources", "true"));
    }

    public static boolean isUnmodifiableResource(IBaseResource resource) {
        return UnmodifiableResourceImpl.isUnmodifiableElement(resource);
    }

    @SuppressWarnings("unchecked")
    public static <T extends IBaseResource> T unwrapModifiableResource(T resource) {
        if (resource == null) {
            return null;
        }
        // A resource that is not a proxy passes through unchanged, so this may be called on either
        // form.
        return isUnmodifiableResource(resource) ? (T) UnmodifiableResourceImpl.getModifiableElement(resource) : resource;
    }

    public static Class<? extends IBaseResource> getFhirClassForResource(IBaseResource resource) {
        // Unwrapping first makes a proxy report the original FHIR class rather than the generated
        // proxy subclass; a null argument ends in the exception below.
        resource = unwrapModifiableResource(resource);
        if (resource == null) {
            throw new IllegalStateException("Failed to unwrap resource");
        }
        return resource.getClass();
    }
}
