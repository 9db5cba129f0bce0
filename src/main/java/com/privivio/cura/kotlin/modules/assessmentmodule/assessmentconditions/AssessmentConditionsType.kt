/*
 * Lists six assessment condition kinds, each carrying a string value, and marks the enum
 * Serializable.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import java.io.Serializable

/**
 * For every entry, value is spelled the same as the constant name.
 */
enum class AssessmentConditionsType(val value: String) : Serializable {
    FSIII_HEALTH_CONDITIONS("FSIII_HEALTH_CONDITIONS"),
    FSIII_FUNCTIONING_CONDITIONS("FSIII_FUNCTIONING_CONDITIONS"),
    FSIII_TRAINING_CONDITIONS("FSIII_TRAINING_CONDITIONS"),
    FSIII_PREVENTIVE_CONDITIONS("FSIII_PREVENTIVE_CONDITIONS"),
    FFB_CONDITIONS("FFB_CONDITIONS"),
    ICS_CONDITIONS("ICS_CONDITIONS"),
}
