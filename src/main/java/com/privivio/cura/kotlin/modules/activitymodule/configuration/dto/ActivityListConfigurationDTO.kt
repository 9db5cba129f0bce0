/*
 * Holds optional lists of activity configuration codes for five service categories, and can be
 * serialized both with kotlinx.serialization and with Java serialization.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so kotlinx decoding treats a missing category key as null rather
 * than as an error.
 */
@Serializable
data class ActivityListConfigurationDTO(
    val functioningservices: List<ActivityConfigurationCodeDTO>? = null,
    val healthservices: List<ActivityConfigurationCodeDTO>? = null,
    val socialservices: List<ActivityConfigurationCodeDTO>? = null,
    val preventiveservices: List<ActivityConfigurationCodeDTO>? = null,
    val trainingservices: List<ActivityConfigurationCodeDTO>? = null
):java.io.Serializable
