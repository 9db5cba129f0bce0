/*
 * Wraps an ordered WebRTC data channel named "data" on the given peer connection to exchange JSON
 * messages through the supplied IDataMessageHandler. Incoming buffers are decoded as UTF-8, parsed
 * and handed to the message handler along with the event handler, and outgoing messages are
 * serialized and sent as text. Parse, handle and serialize failures, as well as sends on a channel
 * that is not open, are reported as Error events instead of being thrown.
 */
package com.privivio.cura.client.core.util.audio;

import com.privivio.cura.client.core.util.json.CuraSerializationException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEvent;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEventHandler;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataChannelMessage;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataMessageHandler;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.DataChannel;
import org.webrtc.PeerConnection;

public class AndroidWebRTCDataChannel {
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidWebRTCDataChannel.class);
    private final DataChannel dataChannel;
    private final IAudioRecorderEventHandler eventHandler;
    private final AtomicBoolean isDisposed = new AtomicBoolean(false);
    private final IDataMessageHandler messageHandler;

    public AndroidWebRTCDataChannel(PeerConnection peerConnection, IAudioRecorderEventHandler eventHandler, IDataMessageHandler messageHandler) {
        this.eventHandler = eventHandler;
        this.messageHandler = messageHandler;

        var dataChannelInit = new DataChannel.Init();
        // Ordered delivery keeps messages arriving in the sequence they were sent.
        dataChannelInit.ordered = true;

        this.dataChannel = peerConnection.createDataChannel("data", dataChannelInit);
        dataChannel.registerObserver(new DataChannel.Observer() {
            @Override
            public void onBufferedAmountChange(long previousAmount) {
                LOGGER.debug("Buffered amount changed. Previous amount was: {}", previousAmount);
            }

            @Override
            public void onStateChange() {
                // Checked before calling state() so a state change fired during or after dispose
                // does not query the disposed channel.
                if (isDisposed.get()) {
                    LOGGER.debug("Data channel is disposed");
                } else {
                    LOGGER.debug("Data channel state: {}", dataChannel.state());
                }
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                // Copies only the bytes between the buffer's position and limit.
                byte[] data = new byte[buffer.data.remaining()];
                buffer.data.get(data);
                String json = new String(data, StandardCharsets.UTF_8);
                try {
                    messageHandler.handleMessage(messageHandler.parse(json), eventHandler);
                } catch (CuraSerializationException | PlatformServiceException e) {
                    eventHandler.onEvent(new IAudioRecorderEvent.Error(e));
                }
            }
        });
    }

    public void sendMessage(IDataChannelMessage message) {
        // Sending needs a live, open channel. Otherwise no bytes go out and an Error event is
        // raised, which in the recorder closes the connection.
        if (dataChannel != null && (!isDisposed.get() && (dataChannel.state() == DataChannel.State.OPEN))) {
            try {
                var byteBuffer = ByteBuffer.wrap(messageHandler.serialize(message));
                // The false flag marks the buffer as text rather than binary.
                dataChannel.send(new DataChannel.Buffer(byteBuffer, false));
            } catch (CuraSerializationException e) {
                eventHandler.onEvent(new IAudioRecorderEvent.Error(e));
            }
        } else {
            eventHandler.onEvent(new IAudioRecorderEvent.Error(new PlatformServiceException("Data channel not open to send stop message", null)));
        }
    }

    public void dispose() {
        // The flag is set before disposing so the observer's state callback stops reading the
        // channel.
        isDisposed.set(true);
        dataChannel.dispose();
    }
}
