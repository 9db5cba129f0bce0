/*
 * Value pair of a referencing profile and a path, the same two fields
 * ResourceReverseReferenceDependency holds but without the target id. Equality and hash cover both
 * fields, so it can serve as a map or set key.
 */
package com.privivio.cura.services.shared.shielding.dependency;

public class ResourceReverseReferenceProfileAndPath {
    private final String referencingResourceProfile;
    private final String referencingPath;

    public ResourceReverseReferenceProfileAndPath(String referencingResourceProfile, String referencingPath) {
        this.referencingResourceProfile = referencingResourceProfile;
        this.referencingPath = referencingPath;
    }

    public String getReferencingResourceProfile() {
        return this.referencingResourceProfile;
    }

    public String getReferencingPath() {
        return this.referencingPath;
    }

    /**
     * A null field equals only null. There is no toString override, so an instance prints as
     * Object's default text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResourceReverseReferenceProfileAndPath that = (ResourceReverseReferenceProfileAndPath) o;

        if (referencingResourceProfile != null ? !referencingResourceProfile.equals(that.referencingResourceProfile) : that.referencingResourceProfile != null)
            return false;
        return referencingPath != null ? referencingPath.equals(that.referencingPath) : that.referencingPath == null;
    }

    /**
     * Hashes the same two fields as equals, which keeps the equals and hashCode contract.
     */
    @Override
    public int hashCode() {
        int result = referencingResourceProfile != null ? referencingResourceProfile.hashCode() : 0;
        result = 31 * result + (referencingPath != null ? referencingPath.hashCode() : 0);
        return result;
    }
}
