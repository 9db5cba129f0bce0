package com.privivio.cura.client.component.assessmentconditions.overviews;

/**
 * The area have either the values {@code RELEVANT} or {@code NOT_RELEVANT}.
 */
public enum AssessmentConditionsAreaRelevancy {
    /**
     * Only two states are defined; the icon selector throws for any value it does not handle.
     */
    RELEVANT, NOT_RELEVANT
}
