package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

/**
 * Consent state for an activity; NOT_REQUIRED differs from NOT_GIVEN because no consent is needed
 * at all.
 */
enum class ActivityConsentEnum {
    /**
     * Consent by citizen given
     */
    GIVEN,
    /**
     * No consent by citizen given or asked for
     */
    NOT_GIVEN,
    /**
     * No consent needed for this activity
     */
    NOT_REQUIRED
}
