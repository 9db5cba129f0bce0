// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): a data channel of a peer connection. It stays CONNECTING,
// since the connection never connects, until disposed.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {

    public static class Init {
        public boolean ordered = true;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING, OPEN, CLOSING, CLOSED
    }

    private State state = State.CONNECTING;
    private Observer observer;

    DataChannel() {
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return state;
    }

    /** false: only an open channel sends. */
    public boolean send(Buffer buffer) {
        return state == State.OPEN;
    }

    /**
     * Reports CLOSED here, while WebRTC's dispose notifies no observer and a later state() throws.
     */
    public void dispose() {
        if (state != State.CLOSED) {
            state = State.CLOSED;
            if (observer != null) {
                observer.onStateChange();
            }
        }
    }
}
