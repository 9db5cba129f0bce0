// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): a connection to a remote peer. Without the media engine it
// cannot make or apply session descriptions: those calls fail through their observers, so ICE
// gathering never starts and the connection never connects.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks each data channel it makes so that dispose can close them all; every negotiation call
 * fails at once, and no PeerConnection.Observer callback is ever made.
 */
public class PeerConnection {

    static final String NO_ENGINE = "WebRTC's native engine is not available on this host";

    public enum SignalingState {
        STABLE
    }

    public enum IceConnectionState {
        NEW, CONNECTED, FAILED, DISCONNECTED
    }

    public enum IceGatheringState {
        NEW, COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    public static class IceServer {

        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {

        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final List<DataChannel> dataChannels = new ArrayList<>();

    PeerConnection() {
    }

    /** Nothing is sent without a connection. */
    public void addTrack(AudioTrack track, List<String> streamIds) {
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel();
        dataChannels.add(channel);
        return channel;
    }

    /**
     * Unlike WebRTC, which answers later with onCreateSuccess and an offer, this stub calls
     * onCreateFailure at once on the caller's thread.
     */
    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateFailure(NO_ENGINE);
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription description) {
        observer.onSetFailure(NO_ENGINE);
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription description) {
        observer.onSetFailure(NO_ENGINE);
    }

    /** Null: no local description can be set. */
    public SessionDescription getLocalDescription() {
        return null;
    }

    /**
     * Fixed at NEW in this stub; WebRTC reports the live gathering state.
     */
    public IceGatheringState iceGatheringState() {
        return IceGatheringState.NEW;
    }

    public void dispose() {
        for (DataChannel channel : dataChannels) {
            channel.dispose();
        }
        dataChannels.clear();
    }
}
