/*
 * Closed set of recorder events: a result payload, readiness to record, or an error carrying its
 * Throwable.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc

sealed class IAudioRecorderEvent {
    data class Result(val data: IAudioRecorderResult): IAudioRecorderEvent()
    data object RecorderIsReadyToRecord: IAudioRecorderEvent()
    data class Error(val error: Throwable): IAudioRecorderEvent()
}
