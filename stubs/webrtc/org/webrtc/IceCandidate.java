// Stand-in for WebRTC org.webrtc (io.getstream:stream-webrtc-android, served, but its native
// library cannot load on the JVM): a network candidate of a connection; none is ever gathered
// here.
package org.webrtc;

public class IceCandidate {
}
