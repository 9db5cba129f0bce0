/*
 * Receives peer connection callbacks and turns ICE connection states into recorder events.
 * CONNECTED yields the ready event, while FAILED or DISCONNECTED yields an Error carrying a
 * PlatformServiceException. Completed ICE gathering runs a replaceable callback that does nothing
 * by default. Every other callback only logs.
 */
package com.privivio.cura.client.core.util.audio;

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEvent;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEventHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.MessageFormatter;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * Observes the state of the peer connection.
 */
public class AndroidWebRTCPeerConnectionObserver implements PeerConnection.Observer {
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidWebRTCPeerConnectionObserver.class);

    private final IAudioRecorderEventHandler eventHandler;
    /**
     * Starts as a no-op, so COMPLETE gathering does nothing until setOnIceGatheringComplete
     * installs a real action.
     */
    private Runnable onIceGatheringComplete = () -> {
    };

    public AndroidWebRTCPeerConnectionObserver(IAudioRecorderEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Package-private and unsynchronized, so it must be set before gathering can complete or the
     * previous action runs.
     */
    void setOnIceGatheringComplete(Runnable onIceGatheringComplete) {
        this.onIceGatheringComplete = onIceGatheringComplete;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        LOGGER.debug("onSignalingChange: {}", signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        LOGGER.debug("onIceConnectionChange: {}", iceConnectionState);
        // Other states such as CHECKING, COMPLETED or CLOSED are logged but raise no event.
        if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
            eventHandler.onEvent(IAudioRecorderEvent.RecorderIsReadyToRecord.INSTANCE);
        } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
            // With no placeholders in the text and a null argument, MessageFormatter returns the
            // message unchanged.
            eventHandler.onEvent(new IAudioRecorderEvent.Error(new PlatformServiceException(MessageFormatter.format("Unable to connect to ice server", null).getMessage(), null)));
        } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
            // Reported as an Error just like FAILED, so the handler cannot tell a failed
            // connection from a dropped one.
            eventHandler.onEvent(new IAudioRecorderEvent.Error(new PlatformServiceException(MessageFormatter.format("Connection got disconnected. Make sure there is an internet connection and try again", null).getMessage(), null)));
        }
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        LOGGER.debug("onIceConnectionReceivingChange: {}", b);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        LOGGER.debug("onIceGatheringChange: {}", iceGatheringState);
        // Only COMPLETE triggers the callback; NEW and GATHERING just log.
        if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE) {
            onIceGatheringComplete.run();
        }
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        LOGGER.debug("onIceCandidate: {}", iceCandidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        // The cast passes the array as one log argument instead of spreading it as varargs.
        LOGGER.debug("onIceCandidatesRemoved: {}", (Object) iceCandidates);
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        LOGGER.debug("onAddStream: {}", mediaStream);
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        LOGGER.debug("onRemoveStream: {}", mediaStream);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        LOGGER.debug("onDataChannel: {}", dataChannel);
    }

    @Override
    public void onRenegotiationNeeded() {
        LOGGER.debug("onRenegotiationNeeded");
    }
}
