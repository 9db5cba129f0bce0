/*
 * Performs signaling for WebRTC audio relay sessions over the inference backend's HTTP API.
 * createConnection posts the JSON-encoded session offer to /audiorelay/create-connection and
 * decodes the answer, while getIceConfiguration fetches ICE settings from /audiorelay/ice-config.
 * establishAudioDictation wires this service and AudioRelayDataMessageHandler into a streaming
 * recorder. The post, get and json members come from InferenceBaseService.
 */
package com.privivio.cura.kotlin.modules.inferencemodule.audiorelay

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderAPI
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCIceConfiguration
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCSessionAnswerDTO
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCSessionOfferDTO
import com.privivio.cura.kotlin.modules.inferencemodule.IAudioRelayServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceBaseService
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Every endpoint path below is built under this prefix.
 */
private const val ROOT: String = "/audiorelay"

private const val CREATE_CONNECTION_PATH = "$ROOT/create-connection"

private const val ICE_CONFIGURATION_PATH = "$ROOT/ice-config"

class AudioRelayService(
    moduleContextProvider: ModuleContextProvider,
) : InferenceBaseService(moduleContextProvider), IAudioRelayServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun createConnection(offer: WebRTCSessionOfferDTO): WebRTCSessionAnswerDTO {
        val raw = post(path = CREATE_CONNECTION_PATH, body = json.encodeToString(offer))
        // A body that does not decode as an answer raises a kotlinx serialization exception rather
        // than PlatformServiceException.
        return json.decodeFromString<WebRTCSessionAnswerDTO>(raw)
    }

    @Throws(PlatformServiceException::class)
    override fun getIceConfiguration(): WebRTCIceConfiguration {
        val raw = get(path = ICE_CONFIGURATION_PATH)
        return json.decodeFromString<WebRTCIceConfiguration>(raw)
    }

    override fun establishAudioDictation(audioRecorderServiceAPI: IAudioRecorderServiceAPI): IAudioRecorderAPI {
        // This service is passed as the signaling client, so the recorder reaches the offer/answer
        // and ICE endpoints above; the data handler is the shared singleton object.
        return audioRecorderServiceAPI.initializeRecorderForStreamingWebRTCAudio(
            signalingClient = this,
            dataMessageHandler = AudioRelayDataMessageHandler,
        )
    }
}
