/*
 * Callback with the single method onEvent, which receives recorder events.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc

interface IAudioRecorderEventHandler {
    fun onEvent(event: IAudioRecorderEvent)
}
