/*
 * Extends the WebRTC signaling client contract with one more operation: given an audio recorder
 * service, it returns a recorder to use for dictation.
 */
package com.privivio.cura.kotlin.modules.inferencemodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderAPI
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI
import com.privivio.cura.kotlin.libraries.audio.webrtc.WebRTCSignalingClientServiceAPI

interface IAudioRelayServiceAPI : WebRTCSignalingClientServiceAPI {
    /**
     * The return type is non-null, so a failure shows up as a thrown PlatformServiceException,
     * never as a missing recorder.
     */
    @Throws(PlatformServiceException::class)
    fun establishAudioDictation(audioRecorderServiceAPI: IAudioRecorderServiceAPI): IAudioRecorderAPI
}
