/*
 * Holds a session answer's id, SDP and type, serializable by both kotlinx and Java.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc.dto

import kotlinx.serialization.Serializable

@Serializable
data class WebRTCSessionAnswerDTO(
    val session_id: String,
    val sdp: String,
    val type: String,
) : java.io.Serializable
