/*
 * Sets up a WebRTC audio connection by trading a session offer and answer with a signaling
 * service. fetchICEConfiguration turns the service's ICE server list into WebRTC IceServer
 * objects. makeConnection starts a chain of three SDP observers: the first takes the created offer
 * and sets it as the local description, the second waits for ICE gathering to finish and posts the
 * offer SDP to the service, and the third applies the returned answer as the remote description. A
 * failure at any stage reaches the caller's event handler as an error event, while callbacks a
 * stage does not expect are only logged.
 */
package com.privivio.cura.client.core.util.audio;

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEvent;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEventHandler;
import com.privivio.cura.kotlin.libraries.audio.webrtc.WebRTCSignalingClientServiceAPI;
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCIceConfiguration;
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCIceServer;
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCSessionAnswerDTO;
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCSessionLanguage;
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCSessionOfferDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.MessageFormatter;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class AndroidWebRTCSignalingClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidWebRTCSignalingClient.class);

    /**
     * Used both to fetch the ICE configuration and for the offer and answer exchange, and handed
     * on to each observer in the chain.
     */
    private final WebRTCSignalingClientServiceAPI signalingClient;

    public AndroidWebRTCSignalingClient(WebRTCSignalingClientServiceAPI signalingClient) {
        this.signalingClient = signalingClient;
    }

    /**
     * Asks the service for the configuration once per call and maps each server to one IceServer,
     * with its URLs, its username and its credential as the password. An empty server list gives
     * an empty result, and service failures propagate to the caller.
     */
    public List<PeerConnection.IceServer> fetchICEConfiguration() throws PlatformServiceException {
        WebRTCIceConfiguration iceConfiguration = signalingClient.getIceConfiguration();

        List<PeerConnection.IceServer> configuredServers = new ArrayList<>();
        for (WebRTCIceServer server : iceConfiguration.getIce_servers()) {
            configuredServers.add(PeerConnection.IceServer.builder(server.getUrls())
                                                          .setUsername(server.getUsername())
                                                          .setPassword(server.getCredential())
                                                          .createIceServer());
        }
        return configuredServers;
    }

    /**
     * Returns as soon as createOffer is issued, so the outcome arrives only through the observers
     * and errors only through eventHandler. peerConnectionObserver must report ICE gathering
     * completion for this peerConnection, because the offer is sent only from that hook or when
     * gathering has already finished.
     */
    public void makeConnection(PeerConnection peerConnection, AndroidWebRTCPeerConnectionObserver peerConnectionObserver,
                               String practitionerId, IAudioRecorderEventHandler eventHandler) {
        // Empty constraints, so the offer is created with default options.
        peerConnection.createOffer(new WebRTCEngineInitializationSdpObserver(peerConnection, peerConnectionObserver, signalingClient,
                                                                             practitionerId, eventHandler),
                                   new MediaConstraints());
    }

    /**
     * Base for the three stage observers, each of which overrides only the callbacks it expects.
     * Any other callback logs a warning with the concrete class name and is otherwise ignored, so
     * that stage neither moves on nor reports an error.
     */
    private abstract static class DefaultSdpObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            LOGGER.warn("{} received unexpected onCreateSuccess", getClass().getSimpleName());
        }

        @Override
        public void onSetSuccess() {
            LOGGER.warn("{} received unexpected onSetSuccess", getClass().getSimpleName());
        }

        @Override
        public void onCreateFailure(String error) {
            LOGGER.warn("{} received unexpected onCreateFailure: {}", getClass().getSimpleName(), error);
        }

        @Override
        public void onSetFailure(String error) {
            LOGGER.warn("{} received unexpected onSetFailure: {}", getClass().getSimpleName(), error);
        }
    }

    private final class WebRTCEngineInitializationSdpObserver extends DefaultSdpObserver {

        private final PeerConnection peerConnection;
        private final AndroidWebRTCPeerConnectionObserver peerConnectionObserver;
        private final WebRTCSignalingClientServiceAPI signalingClient;
        private final String practitionerId;
        private final IAudioRecorderEventHandler eventHandler;

        public WebRTCEngineInitializationSdpObserver(PeerConnection peerConnection, AndroidWebRTCPeerConnectionObserver peerConnectionObserver,
                                                     WebRTCSignalingClientServiceAPI signalingClient, String practitionerId,
                                                     IAudioRecorderEventHandler eventHandler) {
            this.peerConnection = peerConnection;
            this.peerConnectionObserver = peerConnectionObserver;
            this.signalingClient = signalingClient;
            this.practitionerId = practitionerId;
            this.eventHandler = eventHandler;
        }

        /**
         * The created offer becomes the local description, which starts ICE gathering, and the
         * next stage runs once it has been applied.
         */
        @Override
        public void onCreateSuccess(SessionDescription description) {
            peerConnection.setLocalDescription(
                    new ReadyToContactRemotePeerSdpObserver(peerConnection, peerConnectionObserver, signalingClient, practitionerId, eventHandler),
                    description);
        }

        /**
         * A failed offer ends the chain: nothing is sent to the service and the handler gets an
         * IllegalStateException error.
         */
        @Override
        public void onCreateFailure(String error) {
            String errorMessage = MessageFormatter.format("Unable to initialize WebRTC engine: {}", error).getMessage();
            eventHandler.onEvent(new IAudioRecorderEvent.Error(new IllegalStateException(errorMessage)));
        }
    }

    private final class ReadyToContactRemotePeerSdpObserver extends DefaultSdpObserver {

        /**
         * Lets the offer be posted at most once, although sendOffer can be reached from both the
         * gathering callback and onSetSuccess.
         */
        private final AtomicBoolean offerSent = new AtomicBoolean(false);
        private final PeerConnection peerConnection;
        private final AndroidWebRTCPeerConnectionObserver peerConnectionObserver;
        private final WebRTCSignalingClientServiceAPI signalingClient;
        private final String practitionerId;
        private final IAudioRecorderEventHandler eventHandler;

        public ReadyToContactRemotePeerSdpObserver(PeerConnection peerConnection, AndroidWebRTCPeerConnectionObserver peerConnectionObserver,
                                                   WebRTCSignalingClientServiceAPI signalingClient, String practitionerId,
                                                   IAudioRecorderEventHandler eventHandler) {
            this.peerConnection = peerConnection;
            this.peerConnectionObserver = peerConnectionObserver;
            this.signalingClient = signalingClient;
            this.practitionerId = practitionerId;
            this.eventHandler = eventHandler;
        }

        @Override
        public void onSetSuccess() {
            // The callback is registered before the state is checked, so a completion that lands
            // between the two is not lost, and offerSent stops the second trigger.
            peerConnectionObserver.setOnIceGatheringComplete(this::sendOffer);

            if (peerConnection.iceGatheringState() == PeerConnection.IceGatheringState.COMPLETE) {
                /* Gathering may already have completed before the callback was registered. */
                sendOffer();
            }
        }

        /**
         * Reads the local description at send time rather than using the one first created, so the
         * posted SDP carries the gathered candidates.
         */
        private void sendOffer() {
            // Only the first caller flips the flag from false to true, and any later caller
            // returns here.
            if (!offerSent.compareAndSet(false, true)) {
                return;
            }

            try {
                String sdp = peerConnection.getLocalDescription().description;

                // The session language is always DANISH, and practitionerId is passed through
                // unchanged.
                WebRTCSessionOfferDTO offerDTO = new WebRTCSessionOfferDTO(sdp, WebRTCSessionLanguage.DANISH, practitionerId);
                // Synchronous call that returns the answer directly on the thread that invoked
                // sendOffer.
                WebRTCSessionAnswerDTO answerDTO = signalingClient.createConnection(offerDTO);
                // The answer SDP is wrapped as an ANSWER description, and the last stage reports
                // how applying it went.
                peerConnection.setRemoteDescription(new WebRTCConnectionReadyObserver(eventHandler),
                                                    new SessionDescription(SessionDescription.Type.ANSWER, answerDTO.getSdp()));
            } catch (PlatformServiceException e) {
                // Only service failures are caught, and because offerSent is already set, the
                // offer is not posted again.
                eventHandler.onEvent(new IAudioRecorderEvent.Error(e));
            }
        }

        @Override
        public void onSetFailure(String error) {
            String errorMessage = MessageFormatter.format("Unable to contact remote peer: {}", error).getMessage();
            // A failure to apply the local description is reported as a service error with no
            // cause.
            eventHandler.onEvent(new IAudioRecorderEvent.Error(new PlatformServiceException(errorMessage, null)));
        }
    }

    /**
     * Last stage: success is only logged and sends no event to the handler, and only a failure
     * does.
     */
    private final static class WebRTCConnectionReadyObserver extends DefaultSdpObserver {

        private final IAudioRecorderEventHandler eventHandler;

        public WebRTCConnectionReadyObserver(IAudioRecorderEventHandler eventHandler) {
            this.eventHandler = eventHandler;
        }

        @Override
        public void onSetSuccess() {
            LOGGER.info("Successfully exchanged connection information with remote peer. Will make connection.");
        }

        @Override
        public void onSetFailure(String error) {
            String errorMessage = MessageFormatter.format("Failed exchanging connection information: {}", error).getMessage();
            eventHandler.onEvent(new IAudioRecorderEvent.Error(new PlatformServiceException(errorMessage, null)));
        }
    }
}
