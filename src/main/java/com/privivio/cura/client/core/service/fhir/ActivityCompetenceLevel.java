package com.privivio.cura.client.core.service.fhir;

/**
 * The competence an activity of a band demands, as the screens show it.
 */
public enum ActivityCompetenceLevel {
    /**
     * Declaration order fixes ordinal and compareTo, so reordering the constants changes any
     * comparison built on them.
     */
    NURSE_THERAPIST,
    ASSISTANT_WITH_TRAINING,
    ASSISTANT,
    HELPER_WITH_TRAINING,
    HELPER,
    NO_COMPETENCE
}
