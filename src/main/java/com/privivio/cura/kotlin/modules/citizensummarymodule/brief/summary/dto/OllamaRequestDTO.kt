/*
 * Holds one chat request (model name, ordered messages and a streaming flag) in a form
 * kotlinx.serialization can encode.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dto

import kotlinx.serialization.Serializable

@Serializable
data class OllamaRequestDTO(
    val model: String,
    val messages: List<OllamaMessageDTO>,
    val stream: Boolean
)
