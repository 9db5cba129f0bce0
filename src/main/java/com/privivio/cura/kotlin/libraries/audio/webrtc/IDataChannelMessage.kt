/*
 * Marker type with no members for messages that IDataMessageHandler parses, serializes and
 * handles.
 */
package com.privivio.cura.kotlin.libraries.audio.webrtc

interface IDataChannelMessage
