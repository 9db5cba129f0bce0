/*
 * Carries an SDP offer, language and user id; property names become the serialized keys unchanged.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc.dto

import kotlinx.serialization.Serializable

@Serializable
data class WebRTCSessionOfferDTO(
    val sdp: String,
    val language: WebRTCSessionLanguage,
    val user_id: String,
) : java.io.Serializable
