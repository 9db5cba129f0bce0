package com.privivio.cura.client.component.task.deadlines;

/**
 * The kinds of resource a deadline task can be about, by their FHIR resource type. Deadlines are
 * only created for cases.
 */
public enum SubjectType {
    CASE("EpisodeOfCare");

    private final String resourceType;

    SubjectType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Returns null for a resource type that no subject type has.
     */
    public static SubjectType fromType(String resourceType) {
        for (SubjectType subjectType : values()) {
            // Exact, case-sensitive match; a null argument matches nothing and yields null, as
            // resourceType is never null.
            if (subjectType.resourceType.equals(resourceType)) {
                return subjectType;
            }
        }
        return null;
    }
}
