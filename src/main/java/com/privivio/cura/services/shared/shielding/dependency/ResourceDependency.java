/*
 * Key for a resource that another resource points to, built from the type and id part of an IdDt;
 * the version part is discarded.
 */
package com.privivio.cura.services.shared.shielding.dependency;

import ca.uhn.fhir.model.primitive.IdDt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResourceDependency {
    private final String resourceType;
    private final String resourceId;

    private ResourceDependency(String resourceType, String resourceId) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public String getResourceType() {
        return this.resourceType;
    }

    public static ResourceDependency create(IdDt resourceId) {
        return new ResourceDependency(resourceId.getResourceType(), resourceId.getIdPart());
    }

    /**
     * The list follows the set's iteration order and may contain equal elements when two ids
     * differ only in type or version.
     */
    public static List<ResourceDependency> create(Set<IdDt> resourceIds) {
        List<ResourceDependency> resourceDependencies = new ArrayList<>();
        for (IdDt resourceId : resourceIds) {
            resourceDependencies.add(create(resourceId));
        }
        return resourceDependencies;
    }

    /**
     * Equality and hash use the id part only, so Patient/1 and Observation/1 give equal keys and
     * collide in maps and sets.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResourceDependency that = (ResourceDependency) o;

        return resourceId != null ? resourceId.equals(that.resourceId) : that.resourceId == null;
    }

    @Override
    public int hashCode() {
        return resourceId != null ? resourceId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ResourceDependency{" +
                "resourceId='" + resourceId + '\'' +
                '}';
    }
}
