// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): constraints on media and offers; the callers set none.
package org.webrtc;

public class MediaConstraints {
}
