/*
 * URLs and credentials of one ICE server, serializable by both kotlinx.serialization and Java
 * serialization.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc.dto

import kotlinx.serialization.Serializable

@Serializable
public data class WebRTCIceServer(
    public val urls: List<String>,
    public val username: String,
    public val credential: String
) : java.io.Serializable
