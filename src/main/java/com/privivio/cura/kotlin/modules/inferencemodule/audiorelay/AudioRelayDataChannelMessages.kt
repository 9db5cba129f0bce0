/*
 * Defines the messages sent over the audio relay data channel as a sealed family, serialized to
 * JSON with a "type" field that picks the subtype.
 */
package com.privivio.cura.kotlin.modules.inferencemodule.audiorelay

import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataChannelMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "type")
sealed class AudioRelayDataChannelMessages : IDataChannelMessage {
    /**
     * Stop carries no fields, so it serializes as just {"type":"stop"}.
     */
    @Serializable
    @SerialName("stop")
    data object Stop : AudioRelayDataChannelMessages()

    /**
     * Property names serialize unchanged, so the JSON keys are "text" and "session_id".
     */
    @Serializable
    @SerialName("result")
    data class TranscriptionResult(
        val text: String,
        val session_id: String,
    ) : AudioRelayDataChannelMessages()

    /**
     * source_status defaults to null, so JSON without it still decodes.
     */
    @Serializable
    @SerialName("error")
    data class Error(
        val code: String,
        val message: String,
        val source: String,
        val source_status: Int? = null
    ) : AudioRelayDataChannelMessages()
}
