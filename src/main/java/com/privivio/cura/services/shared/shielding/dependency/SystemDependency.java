/*
 * Key for a resource whose coding is held in DependencyHolder's system map; it keeps the type and
 * id part of an IdDt and drops the version.
 */
package com.privivio.cura.services.shared.shielding.dependency;

import ca.uhn.fhir.model.primitive.IdDt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SystemDependency {
    private final String resourceType;
    private final String resourceId;

    private SystemDependency(String resourceType, String resourceId) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public String getResourceType() {
        return this.resourceType;
    }

    public static SystemDependency create(IdDt resourceId) {
        return new SystemDependency(resourceId.getResourceType(), resourceId.getIdPart());
    }

    /**
     * Converts each id in the set's iteration order. Two ids that differ only in type or version
     * become equal elements.
     */
    public static List<SystemDependency> create(Set<IdDt> resourceIds) {
        List<SystemDependency> systemDependencies = new ArrayList<>();
        for (IdDt resourceId : resourceIds) {
            systemDependencies.add(create(resourceId));
        }
        return systemDependencies;
    }

    /**
     * Identity rests on the id part alone, so a SystemDependency for Organization/5 equals one for
     * Location/5 and they share a map slot.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SystemDependency that = (SystemDependency) o;

        return resourceId != null ? resourceId.equals(that.resourceId) : that.resourceId == null;
    }

    @Override
    public int hashCode() {
        return resourceId != null ? resourceId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SystemDependency{" +
                "resourceType='" + resourceType + '\'' +
                ", resourceId='" + resourceId + '\'' +
                '}';
    }
}
