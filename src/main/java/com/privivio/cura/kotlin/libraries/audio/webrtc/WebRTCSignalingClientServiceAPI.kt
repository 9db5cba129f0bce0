/*
 * Signaling contract for a WebRTC session: an offer is sent to get an answer, and the ICE
 * configuration is fetched separately.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCIceConfiguration
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCSessionAnswerDTO
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCSessionOfferDTO

interface WebRTCSignalingClientServiceAPI {
    @Throws(PlatformServiceException::class)
    fun createConnection(offer: WebRTCSessionOfferDTO): WebRTCSessionAnswerDTO?

    @Throws(PlatformServiceException::class)
    fun getIceConfiguration(): WebRTCIceConfiguration
}
