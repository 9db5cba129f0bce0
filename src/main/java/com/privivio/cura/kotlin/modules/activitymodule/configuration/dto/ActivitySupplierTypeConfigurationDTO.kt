package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

/**
 * A supplier type (offer type) an activity may be delivered by; missing keys decode to null.
 */
@Serializable
data class ActivitySupplierTypeConfigurationDTO(
    val code: String? = null,
    val name: String? = null
) : java.io.Serializable
