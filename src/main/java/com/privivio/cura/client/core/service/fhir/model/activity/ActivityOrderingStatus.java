package com.privivio.cura.client.core.service.fhir.model.activity;

/**
 * Where an activity is in its ordering: drafted, ready for ordering, ordered, scheduled, finished,
 * paused (now or from a future date), changed since it was ordered, or an aid that is awaited or
 * failed. "New" means the activity has never been ordered before.
 */
public enum ActivityOrderingStatus {
    /**
     * The NEW_ values mirror those below for an activity never ordered. No NEW_ variant exists of
     * EDITED, SCHEDULED or ORDERED_NO_PLANNING_NEEDED.
     */
    NEW_DRAFT,
    NEW_READY_FOR_ORDERING,
    NEW_ORDERED,
    NEW_AID_WAITING,
    NEW_AID_FAILED,
    READY_FOR_ORDERING,
    EDITED,
    ORDERED,
    ORDERED_NO_PLANNING_NEEDED,
    SCHEDULED,
    AID_WAITING,
    AID_FAILED,
    PAUSED_DRAFT,
    PAUSED_READY_FOR_ORDERING,
    PAUSED_ORDERED,
    PAUSED_SCHEDULED,
    PAUSED_FUTURE_DRAFT,
    PAUSED_FUTURE_READY_FOR_ORDERING,
    PAUSED_FUTURE_ORDERED,
    PAUSED_FUTURE_SCHEDULED,
    FINISHED
}
