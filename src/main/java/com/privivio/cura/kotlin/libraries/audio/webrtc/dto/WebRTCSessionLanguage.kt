/*
 * Session languages, serialized by kotlinx as the codes "da" and "en" rather than constant names.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WebRTCSessionLanguage {
    @SerialName("da") DANISH,
    @SerialName("en") ENGLISH,
}
