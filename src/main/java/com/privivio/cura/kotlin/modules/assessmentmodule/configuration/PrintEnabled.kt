/*
 * Holds six serializable boolean flags whose defaults leave only ffbConditions switched on.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.configuration

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills any missing key with its constructor default shown
 * below.
 */
@Serializable
data class PrintEnabled(
    val ffbConditions : Boolean = true,
    val icsConditions : Boolean = false,
    val fsiiiPreventiveConditions : Boolean = false,
    val fsiiiTrainingConditions : Boolean = false,
    val fsiiiHealthConditions : Boolean = false,
    val fsiiiFunctioningConditions : Boolean = false
)
