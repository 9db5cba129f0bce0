/*
 * Holds one chat message, a role and its text, for serialised request bodies.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dto

import kotlinx.serialization.Serializable

@Serializable
data class OllamaMessageDTO(val role: String, val content: String)
