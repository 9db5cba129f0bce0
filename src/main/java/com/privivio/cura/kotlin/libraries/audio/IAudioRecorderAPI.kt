/*
 * Contract for a recorder that is started with an event handler, then stopped, and can be queried.
 */
package com.privivio.cura.kotlin.libraries.audio

import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEventHandler

interface IAudioRecorderAPI {
    fun startRecording(eventHandler: IAudioRecorderEventHandler)
    fun stopRecording()
    fun isRecording(): Boolean
}
