/*
 * Serializable wrapper that sends one string value as a JSON object.
 */
package com.privivio.cura.kotlin.server.routing

import kotlinx.serialization.Serializable

@Serializable
data class StringResponse(
    val value: String,
)
