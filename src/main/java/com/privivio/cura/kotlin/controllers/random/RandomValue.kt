/*
 * Serializable response carrying a random number rendered as a string.
 */
package com.privivio.cura.kotlin.controllers.random

import kotlinx.serialization.Serializable

@Serializable
data class RandomValue(val value: String)
