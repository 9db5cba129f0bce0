/*
 * Carries an optional name, code, variant and system; each defaults to null, so missing fields
 * still construct.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivityConfigurationType(
    val name: String? = null,
    val code: String? = null,
    val variant: String? = null,
    val system: String? = null
) : java.io.Serializable
