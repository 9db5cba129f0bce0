// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): an audio track.
package org.webrtc;

public class AudioTrack {

    AudioTrack() {
    }

    /**
     * Frees nothing here, while WebRTC releases the native track.
     */
    public void dispose() {
    }
}
