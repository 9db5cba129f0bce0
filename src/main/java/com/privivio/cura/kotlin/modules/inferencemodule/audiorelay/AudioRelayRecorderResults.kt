package com.privivio.cura.kotlin.modules.inferencemodule.audiorelay

import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderResult

/**
 * Results the audio relay hands to the recorder's event handler.
 */
sealed class AudioRelayRecorderResults : IAudioRecorderResult {
    /**
     * Transcribed text from the relay, passed on as a recorder result.
     */
    data class TranscriptionResult(val text: String) : AudioRelayRecorderResults()
}
