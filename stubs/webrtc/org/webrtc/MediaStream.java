// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): a remote peer's stream; none ever arrives here.
package org.webrtc;

public class MediaStream {
}
