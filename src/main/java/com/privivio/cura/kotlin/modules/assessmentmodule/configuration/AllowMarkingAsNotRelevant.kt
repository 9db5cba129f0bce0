package com.privivio.cura.kotlin.modules.assessmentmodule.configuration

import kotlinx.serialization.Serializable

/**
 * Per condition kind, whether a condition may be marked as not relevant; all off unless
 * configured.
 */
@Serializable
data class AllowMarkingAsNotRelevant(
    val fsiiiPreventiveConditions: Boolean = false,
    val fsiiiTrainingConditions: Boolean = false,
    val fsiiiHealthConditions: Boolean = false,
    val fsiiiFunctioningConditions: Boolean = false
)
