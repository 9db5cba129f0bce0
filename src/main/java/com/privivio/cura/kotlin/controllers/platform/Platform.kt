/*
 * Serializable holder for a single string value returned by platform endpoints.
 */
package com.privivio.cura.kotlin.controllers.platform

import kotlinx.serialization.Serializable

@Serializable
data class Platform(val value: String)
