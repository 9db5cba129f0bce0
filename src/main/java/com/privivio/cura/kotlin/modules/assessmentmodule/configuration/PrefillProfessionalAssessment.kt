package com.privivio.cura.kotlin.modules.assessmentmodule.configuration

import kotlinx.serialization.Serializable

/**
 * Per condition kind, the text that prefills the professional assessment notes of a new
 * condition; null when not configured.
 */
@Serializable
data class PrefillProfessionalAssessment(
    val fsiiiPreventiveConditions: String? = null,
    val fsiiiTrainingConditions: String? = null,
    val fsiiiHealthConditions: String? = null,
    val fsiiiFunctioningConditions: String? = null
)
