/*
 * Adapts the audio relay data-channel protocol to the generic WebRTC recorder. Incoming text is
 * decoded into AudioRelayDataChannelMessages, and outgoing messages are encoded to UTF-8 JSON
 * bytes. Transcription and error messages are turned into recorder events delivered to the
 * supplied event handler.
 */
package com.privivio.cura.kotlin.modules.inferencemodule.audiorelay

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEvent
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEventHandler
import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataChannelMessage
import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataMessageHandler
import kotlinx.serialization.json.Json

internal object AudioRelayDataMessageHandler : IDataMessageHandler {

    /**
     * Unknown keys are ignored, so extra fields in incoming messages do not make decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun parse(raw: String): AudioRelayDataChannelMessages =
        json.decodeFromString(AudioRelayDataChannelMessages.serializer(), raw)

    /**
     * Only AudioRelayDataChannelMessages can be serialized here; any other IDataChannelMessage
     * type fails the cast with a ClassCastException.
     */
    override fun serialize(message: IDataChannelMessage): ByteArray =
        json.encodeToString(
            AudioRelayDataChannelMessages.serializer(),
            message as AudioRelayDataChannelMessages,
        ).encodeToByteArray()

    override fun handleMessage(message: IDataChannelMessage, eventHandler: IAudioRecorderEventHandler) {
        // Transcription text is forwarded as a Result event. A relay error becomes an Error event
        // wrapping a PlatformServiceException whose text joins the code, message and source, with
        // a null source status shown as "Unknown".
        when (message) {
            is AudioRelayDataChannelMessages.TranscriptionResult -> eventHandler.onEvent(
                IAudioRecorderEvent.Result(
                    data = AudioRelayRecorderResults.TranscriptionResult(message.text)
                )
            )

            is AudioRelayDataChannelMessages.Error -> eventHandler.onEvent(
                IAudioRecorderEvent.Error(
                    PlatformServiceException(
                        "An error occurred: ${message.code} - ${message.message}. " +
                                "Originated from source: ${message.source}, " +
                                "with source status: ${message.source_status ?: "Unknown"}",
                        null,
                    )
                )
            )
        }
    }

    /**
     * Supplies this protocol's stop message through the IDataMessageHandler contract.
     */
    override fun provideStopMessage(): AudioRelayDataChannelMessages = AudioRelayDataChannelMessages.Stop
}
