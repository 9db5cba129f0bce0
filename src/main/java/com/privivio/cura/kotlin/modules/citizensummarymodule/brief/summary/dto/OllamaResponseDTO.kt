/*
 * Decodes one chat reply and offers a check on whether it is a finished assistant answer.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dto

import kotlinx.serialization.Serializable

@Serializable
data class OllamaResponseDTO(
    val model: String,
    val message: OllamaMessageDTO,
    val done: Boolean,
    val done_reason: String,
    val total_duration: Long
) {
    fun isValidResponse(): Boolean {
        // True only if done is set, done_reason equals "stop" exactly and the role is "assistant";
        // any other reason fails.
        return done && done_reason == "stop" && message.role == "assistant"
    }
}
