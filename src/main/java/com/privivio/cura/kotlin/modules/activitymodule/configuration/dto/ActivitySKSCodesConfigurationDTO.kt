package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

/**
 * An SKS code an activity can report; defaultOn marks the codes reported when none are chosen.
 * Missing keys decode to null and false.
 */
@Serializable
data class ActivitySKSCodesConfigurationDTO(
    val code: String? = null,
    val description: String? = null,
    val system: String? = null,
    val defaultOn: Boolean = false
) : java.io.Serializable
