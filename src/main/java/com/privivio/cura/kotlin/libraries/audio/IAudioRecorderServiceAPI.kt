/*
 * Factory contract that takes a signaling client and a data-message handler and returns a recorder
 * implementing IAudioRecorderAPI.
 */
package com.privivio.cura.kotlin.libraries.audio

import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataMessageHandler
import com.privivio.cura.kotlin.libraries.audio.webrtc.WebRTCSignalingClientServiceAPI

interface IAudioRecorderServiceAPI {
    fun initializeRecorderForStreamingWebRTCAudio(signalingClient: WebRTCSignalingClientServiceAPI, dataMessageHandler: IDataMessageHandler): IAudioRecorderAPI
}
