/*
 * Streams audio to a backend over a WebRTC peer connection and tracks the session with an atomic
 * three-state machine. startRecording moves IDLE to RECORDING and builds the connection,
 * stopRecording moves RECORDING to STOPPING and sends a stop message, and closeConnection returns
 * to IDLE and releases everything. Each WebRTC object is registered with a shared
 * AndroidWebRTCResources as soon as it exists. Events from the observer, data channel and
 * signaling client all pass through one wrapped handler, which closes the connection before
 * forwarding final events and forwards on the main thread.
 */
package com.privivio.cura.client.core.util.audio;

import android.os.Handler;
import android.os.Looper;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderAPI;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEvent;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEventHandler;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataChannelMessage;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataMessageHandler;
import com.privivio.cura.kotlin.libraries.audio.webrtc.WebRTCSignalingClientServiceAPI;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

/**
 * Represents an audio recording streamed to an audio backend via WebRTC.
 */
public class AndroidWebRTCAudioRecorder implements IAudioRecorderAPI {
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidWebRTCAudioRecorder.class);

    private final PeerConnectionFactory peerConnectionFactory;
    private final AndroidWebRTCSignalingClient signalingClient;
    private final UserContext userContext;
    /**
     * Compare-and-set on this reference turns a duplicate start or stop into a no-op and lets only
     * the first closeConnection do cleanup.
     */
    private final AtomicReference<RecordingState> state = new AtomicReference<>(RecordingState.IDLE);
    private final AtomicReference<ExecutorService> cleanupThread = new AtomicReference<>();
    private final AndroidWebRTCResources resources = new AndroidWebRTCResources();
    private IAudioRecorderEventHandler decoratedEventHandler;
    private final IDataMessageHandler dataMessageHandler;
    private AndroidWebRTCDataChannel dataChannel;

    public AndroidWebRTCAudioRecorder(
            PeerConnectionFactory peerConnectionFactory,
            WebRTCSignalingClientServiceAPI clientServiceAPI, IDataMessageHandler dataMessageHandler, UserContext userContext) {
        this.peerConnectionFactory = peerConnectionFactory;
        this.signalingClient = new AndroidWebRTCSignalingClient(clientServiceAPI);
        this.userContext = userContext;
        this.dataMessageHandler = dataMessageHandler;
    }

    @Override
    public void startRecording(IAudioRecorderEventHandler eventHandler) {
        // A second start while RECORDING or STOPPING returns silently without touching the
        // handler.
        if (!state.compareAndSet(RecordingState.IDLE, RecordingState.RECORDING)) {
            return;
        }

        try {
            decoratedEventHandler = decorateEventHandler(eventHandler);
            // single-threaded executor that releases the resources when the connection is closed
            cleanupThread.set(Executors.newSingleThreadExecutor());

            var peerConnectionObserver = new AndroidWebRTCPeerConnectionObserver(decoratedEventHandler);
            var peerConnectionRTCConfiguration = new PeerConnection.RTCConfiguration(signalingClient.fetchICEConfiguration());
            var peerConnection = peerConnectionFactory.createPeerConnection(peerConnectionRTCConfiguration, peerConnectionObserver);
            // Throwing here reaches the catch below, whose Error event closes the connection and
            // releases anything already registered.
            if (peerConnection == null) {
                throw new IllegalStateException("Unable to open a peer connection for unknown reasons");
            }
            // Registered right after creation. resources.close runs tasks in reverse, so the data
            // channel, track and source are disposed before the peer connection.
            resources.register(peerConnection::dispose);

            var mediaSource = peerConnectionFactory.createAudioSource(new MediaConstraints());
            resources.register(mediaSource::dispose);

            var audioTrack = peerConnectionFactory.createAudioTrack("audio0", mediaSource);
            resources.register(audioTrack::dispose);

            peerConnection.addTrack(audioTrack, List.of("stream0"));

            // Create data channel to handle data messages
            dataChannel = new AndroidWebRTCDataChannel(peerConnection, decoratedEventHandler, dataMessageHandler);
            resources.register(dataChannel::dispose);

            // Passes the id part of the practitioner reference plus the wrapped handler, so events
            // from the signaling client follow the same close-then-forward path.
            signalingClient.makeConnection(peerConnection, peerConnectionObserver, userContext.getPractitionerReference().getId().getIdPart(), decoratedEventHandler);
        } catch (Exception e) {
            // Any failure above becomes an Error event. Because state is still RECORDING,
            // closeConnection resets it to IDLE, and a later start can try again.
            decoratedEventHandler.onEvent(new IAudioRecorderEvent.Error(e));
        }
    }

    /**
     * Ensures:
     * <li>that the connection is closed before any callbacks get invoked</li>
     * <li>that the callbacks are executed on the main thread</li>
     */
    private IAudioRecorderEventHandler decorateEventHandler(IAudioRecorderEventHandler eventHandler) {
        return event -> {
            // Error and Result end the session: the original handler runs only after resources are
            // closed, posted to the main thread. Any other event type is dropped.
            if (event instanceof IAudioRecorderEvent.Error || event instanceof IAudioRecorderEvent.Result) {
                closeConnection(() -> eventHandler.onEvent(event));
            } else if (event instanceof IAudioRecorderEvent.RecorderIsReadyToRecord) {
                mainHandler().post(() -> eventHandler.onEvent(event));
            }
        };
    }

    private Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public void stopRecording() {
        if (!state.compareAndSet(RecordingState.RECORDING, RecordingState.STOPPING)) {
            return;
        }
        // State stays STOPPING after a send, and closing waits for a later Error or Result through
        // the wrapped handler. A failed send raises an Error that closes it.
        provideAndSendMessage();
    }

    // Used to provide the relevant message and sending it through the data channel
    private void provideAndSendMessage() {
        var stopMessage = dataMessageHandler.provideStopMessage();
        var channel = dataChannel;
        if (channel != null && stopMessage != null) {
            channel.sendMessage(stopMessage);
        } else {
            // With no channel or no stop message there is nothing to wait for, so the connection
            // closes at once with no callback.
            closeConnection(null);
        }
    }

    // onComplete can be null
    private void closeConnection(Runnable onComplete) {
        // getAndSet makes this idempotent: whichever of stop, error or result arrives first does
        // the cleanup, and later calls only log.
        if (state.getAndSet(RecordingState.IDLE) == RecordingState.IDLE) {
            LOGGER.debug("closeConnection called but already IDLE");
            return;
        }

        // Clearing the field sends any later stop attempt down the immediate-close path instead of
        // using a disposed channel.
        dataChannel = null; // We can't continue to use it after disposal
        var executor = cleanupThread.getAndSet(null);
        if (executor != null) {
            executor.submit(() -> {
                resources.close();
                if (onComplete != null) {
                    mainHandler().post(onComplete);
                }
            });
            // shutdown still lets the submitted task finish, so disposal runs off the calling
            // thread and the executor thread then ends.
            executor.shutdown();
        }
    }

    @Override
    public boolean isRecording() {
        return state.get() == RecordingState.RECORDING;
    }

    private enum RecordingState {
        IDLE,
        RECORDING,
        STOPPING,
    }
}
