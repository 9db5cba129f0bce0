/*
 * Serializable response body that carries a single message string.
 */
package com.privivio.cura.kotlin.controllers.medicine

import kotlinx.serialization.Serializable

@Serializable
data class Medicine(val name: String)
