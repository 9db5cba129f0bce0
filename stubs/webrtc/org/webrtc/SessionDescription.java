// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): a session description (SDP) and whether it is an offer or an
// answer.
package org.webrtc;

public class SessionDescription {

    public enum Type {
        /**
         * WebRTC's Type also has PRANSWER.
         */
        OFFER, ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
