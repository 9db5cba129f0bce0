/*
 * Holds one activity amount setting; every field defaults to null, so kotlinx serialization can
 * decode input that leaves any field out.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivityAmountConfigurationDTO(
    val type: String? = null,
    val times: Int? = null,
    val duration: Int? = null,
    val frequency: Int? = null,
    val frequencyunit: String? = null
) : java.io.Serializable
