// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): the source of an audio track (the microphone, on a device).
package org.webrtc;

public class AudioSource {

    /**
     * Frees nothing here, while WebRTC releases the native source.
     */
    public void dispose() {
    }
}
