/*
 * Converts data-channel messages from raw text and into bytes, and supplies the stop message.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface IDataMessageHandler {
    fun provideStopMessage(): IDataChannelMessage
    @Throws(PlatformServiceException::class)
    fun handleMessage(message: IDataChannelMessage, eventHandler: IAudioRecorderEventHandler)
    fun parse(raw: String): IDataChannelMessage
    fun serialize(message: IDataChannelMessage): ByteArray
}
