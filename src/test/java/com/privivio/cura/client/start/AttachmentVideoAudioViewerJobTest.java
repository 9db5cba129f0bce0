package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 131, the video/audio attachment viewer (AttachmentVideoAudioViewerActivity; the image and PDF
 * viewers are AttachmentViewerJobTest): with video and sound attachments in observations switched
 * on, the user opens Karen Jensen's observations card on the My-life page, picks the seeded
 * breathing sounds observation in the drill-down and taps its sound; the viewer asks the server for
 * a read URI of the outside blob storage (the stand-in hands one pointing at itself) and the player
 * plays the seeded sound (half a second) from it to the end.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentVideoAudioViewerJobTest {

    @Test
    public void soundPlaysFromTheBlobStorage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, RecordAudioJobTest.VIDEO_AND_AUDIO);
            AttachmentViewerJobTest.openObservationsDrillDown(host);
            assertTrue(host.runUntil(() -> host.describe().contains("Breathing sounds"), Duration.ofSeconds(30)));
            assertTrue(RobolectricHost.tap(host.viewWithText("Breathing sounds")));
            assertTrue(host.runUntil(() -> host.describe().contains("Wheezing at rest (audio/wav"), Duration.ofSeconds(20)));

            ObtainImageAndVideoJobTest.tapAttachmentField(host, "Breathing sound");
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "attachments.AttachmentVideoAudioViewerActivity")
                    && player(host) != null, Duration.ofSeconds(30)));
            Player player = player(host);
            assertTrue(host.runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED || player.getPlayerError() != null, Duration.ofSeconds(30)));
            assertEquals(null, player.getPlayerError());
            assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString()
                    .startsWith(host.serverUrl() + "/blobstorage/attachments/blob-breathing-sound-1.wav?"));
            assertEquals(500, player.getDuration());
            assertEquals(500, player.getCurrentPosition());
            assertTrue(host.describe().contains("Wheezing at rest"));
        }
    }

    /** The player of the video/audio viewer in front, once it has one. */
    static Player player(RobolectricHost host) {
        List<View> views = RobolectricHost.views(host.top().getWindow().getDecorView(), PlayerView.class);
        return views.isEmpty() ? null : ((PlayerView) views.get(0)).getPlayer();
    }
}
