package com.privivio.cura.kotlin.modules.legacymedicationmodule.fmk.dto

import kotlinx.serialization.Serializable

/**
 * Represents on behalf of user information
 */
@Serializable
data class OnBehalfOf(
    val onBehalfUser: CuraUserInfo? = null,
    val requestedRole: RequestedRole? = null
) : java.io.Serializable
