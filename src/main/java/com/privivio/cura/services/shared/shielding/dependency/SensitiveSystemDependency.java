/*
 * Key naming a resource whose coding the holder tracks in its sensitive-system map, built from the
 * type and id part of an IdDt.
 */
package com.privivio.cura.services.shared.shielding.dependency;

import ca.uhn.fhir.model.primitive.IdDt;

public class SensitiveSystemDependency {
    private final String resourceType;
    private final String resourceId;

    private SensitiveSystemDependency(String resourceType, String resourceId) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public String getResourceType() {
        return this.resourceType;
    }

    public static SensitiveSystemDependency create(IdDt resourceId) {
        return new SensitiveSystemDependency(resourceId.getResourceType(), resourceId.getIdPart());
    }

    /**
     * Only the id part is compared, and the getClass check means it never equals a
     * SystemDependency or ResourceDependency with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SensitiveSystemDependency that = (SensitiveSystemDependency) o;

        return resourceId != null ? resourceId.equals(that.resourceId) : that.resourceId == null;
    }

    @Override
    public int hashCode() {
        return resourceId != null ? resourceId.hashCode() : 0;
    }

    /**
     * Unlike ResourceDependency, the text includes the type, even though the type plays no part in
     * equality.
     */
    @Override
    public String toString() {
        return "SensitiveSystemDependency{" +
                "resourceType='" + resourceType + '\'' +
                ", resourceId='" + resourceId + '\'' +
                '}';
    }
}
