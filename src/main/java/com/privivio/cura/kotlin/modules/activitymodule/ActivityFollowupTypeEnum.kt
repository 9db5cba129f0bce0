package com.privivio.cura.kotlin.modules.activitymodule

/**
 * The activity follow-up type defines how an activity is handled after it was performed.
 *
 * Structured means that the activity needs additional parameters to be performed.
 * Those additional parameters may vary depending on the activity type.
 * Specific orders are associated with specific types of structured activities.
 *
 * Unstructured means that the activity is free text values. The text is given well-defined values.
 *
 * None means that the activity does not have any follow-up questions. For example take medication.
 */
enum class ActivityFollowupTypeEnum {
    /**
     * Needs extra parameters, which vary by activity type.
     */
    structured,
    /**
     * Follow-up is given as free-text values.
     */
    unstructured,
    /**
     * There are no follow-up questions, as when taking medication.
     */
    none
}
