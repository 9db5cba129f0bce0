/*
 * ICE server list that kotlinx.serialization encodes under the key ice_servers and that Java
 * serialization also accepts.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc.dto

import kotlinx.serialization.Serializable

@Serializable
public data class WebRTCIceConfiguration(public val ice_servers: List<WebRTCIceServer>) :
    java.io.Serializable
