package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

/**
 * Kotlin and Java serialization both apply; all fields default to null.
 */
@Serializable
data class ActivityDeliveryInstructionConfigurationDTO(
    val goal: String? = null,
    val description: String? = null,
    val link1: String? = null,
    val link1Title: String? = null,
    val link2: String? = null,
    val link2Title: String? = null
): java.io.Serializable {
    /**
     * Titles are ignored: a link title without its link counts as empty, and whitespace-only text
     * also counts as no content.
     */
    fun hasContent() =
        goal.isNullOrBlank().not() ||
        description.isNullOrBlank().not() ||
        link1.isNullOrBlank().not() ||
        link2.isNullOrBlank().not()
}
