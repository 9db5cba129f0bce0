/*
 * Marker type with no members, carried as the payload of IAudioRecorderEvent.Result.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc

interface IAudioRecorderResult
