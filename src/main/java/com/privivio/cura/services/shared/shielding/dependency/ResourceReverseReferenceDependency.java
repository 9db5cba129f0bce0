/*
 * Key for a reverse lookup: find resources of a given referencing profile whose given path points
 * at a target id. All three fields take part in equality and hash, with null handled for each, so
 * it can key hash maps such as the resolver's MultiValuedMap.
 */
package com.privivio.cura.services.shared.shielding.dependency;

import ca.uhn.fhir.model.primitive.IdDt;

public class ResourceReverseReferenceDependency {
    private final String referencingResourceProfile;
    private final String referencingPath;
    private final String resourceTargetId;

    private ResourceReverseReferenceDependency(String referencingResourceProfile, String referencingPath, String resourceTargetId) {
        this.referencingResourceProfile = referencingResourceProfile;
        this.referencingPath = referencingPath;
        this.resourceTargetId = resourceTargetId;
    }

    /**
     * Keeps only the id part: an IdDt of Patient/123/_history/2 yields the target 123, so resource
     * type and version play no role in matching.
     */
    public static ResourceReverseReferenceDependency create(String referencingResourceProfile, String referencingPath, IdDt resourceTargetId) {
        return new ResourceReverseReferenceDependency(referencingResourceProfile, referencingPath, resourceTargetId.getIdPart());
    }

    /**
     * Stores the string as given, so callers must pass a bare id part for it to equal a key made
     * by the IdDt overload.
     */
    public static ResourceReverseReferenceDependency create(String referencingResourceProfile, String referencingPath, String resourceTargetId) {
        return new ResourceReverseReferenceDependency(referencingResourceProfile, referencingPath, resourceTargetId);
    }

    public String getResourceTargetId() {
        return this.resourceTargetId;
    }

    public String getReferencingResourceProfile() {
        return this.referencingResourceProfile;
    }

    public String getReferencingPath() {
        return this.referencingPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResourceReverseReferenceDependency that = (ResourceReverseReferenceDependency) o;

        if (resourceTargetId != null ? !resourceTargetId.equals(that.resourceTargetId) : that.resourceTargetId != null)
            return false;
        if (referencingResourceProfile != null ? !referencingResourceProfile.equals(that.referencingResourceProfile) : that.referencingResourceProfile != null)
            return false;
        return referencingPath != null ? referencingPath.equals(that.referencingPath) : that.referencingPath == null;
    }

    /**
     * Uses the usual 31-multiplier combination over the same fields as equals. Any change to the
     * compared fields must be made in both methods.
     */
    @Override
    public int hashCode() {
        int result = resourceTargetId != null ? resourceTargetId.hashCode() : 0;
        result = 31 * result + (referencingResourceProfile != null ? referencingResourceProfile.hashCode() : 0);
        result = 31 * result + (referencingPath != null ? referencingPath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ResourceReverseDependency{" +
                "resourceTargetId='" + resourceTargetId + '\'' +
                ", referencingResourceProfile='" + referencingResourceProfile + '\'' +
                ", referencingPath='" + referencingPath + '\'' +
                '}';
    }
}
