/*
 * Builds WebRTC streaming recorders for the audio library interface. It holds the injected peer
 * connection factory and user context, and hands both to a new AndroidWebRTCAudioRecorder together
 * with the signaling service and data message handler passed on each call.
 */
package com.privivio.cura.client.core.util.audio;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderAPI;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.libraries.audio.webrtc.IDataMessageHandler;
import com.privivio.cura.kotlin.libraries.audio.webrtc.WebRTCSignalingClientServiceAPI;

import javax.inject.Inject;

import org.webrtc.PeerConnectionFactory;

public class AndroidAudioRecorderServiceAPI implements IAudioRecorderServiceAPI {
    private final PeerConnectionFactory peerConnectionFactory;
    private final UserContext userContext;

    @Inject
    public AndroidAudioRecorderServiceAPI(PeerConnectionFactory peerConnectionFactory, UserContext userContext) {
        this.peerConnectionFactory = peerConnectionFactory;
        this.userContext = userContext;
    }

    @Override
    public IAudioRecorderAPI initializeRecorderForStreamingWebRTCAudio(WebRTCSignalingClientServiceAPI clientServiceAPI, IDataMessageHandler dataMessageHandler) {
        // Each call returns a fresh recorder with its own state and resources, while the factory
        // and user context are shared across them.
        return new AndroidWebRTCAudioRecorder(peerConnectionFactory, clientServiceAPI, dataMessageHandler, userContext);
    }
}
