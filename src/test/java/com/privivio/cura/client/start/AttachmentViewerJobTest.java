package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.AttachmentPicker;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 131, attachment viewers: with attachments in observations switched on, the user opens the
 * citizen's observations card on the My-life page, picks the seeded wound documentation in the
 * drill-down and taps its attachments. The photo opens the image viewer, which downloads the
 * seeded PNG from the stand-in's binary resources and shows it; the report opens the PDF viewer
 * screen (its rendering needs Android's native PdfRenderer, which Robolectric has not: the test
 * goes as far as the screen's start). A sound kept in the outside blob storage plays in the
 * video/audio viewer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentViewerJobTest {

    @Test
    public void viewersOpenTheObservationsAttachments() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"attachmentsinobservationsconfiguration\",\"isEnabled\":true,\"isVideoAndAudioEnabled\":true}");
            openObservationsDrillDown(host);
            assertTrue(RobolectricHost.tap(host.viewWithText("Wound documentation")));
            assertTrue(host.runUntil(() -> !RobolectricHost.views(host.top().getWindow().getDecorView(), AttachmentPicker.class).isEmpty(), Duration.ofSeconds(20)));
            assertTrue(host.describe().contains("Right heel (Billede"));

            ObtainImageAndVideoJobTest.tapAttachmentField(host, "Wound photo");
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "attachments.AttachmentImageViewerActivity")
                    && ((ImageView) host.top().findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(30)));
            assertTrue(host.describe().contains("Right heel"));
            assertEquals(40, ((BitmapDrawable) ((ImageView) host.top().findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());
            host.top().onBackPressed();
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "observations.drilldown.DynamicObservationDrillDownActivity"), Duration.ofSeconds(20)));

            ObtainImageAndVideoJobTest.picker(host, "Wound report").getAttachmentEditText().performClick();
            try {
                host.runUntil(() -> false, Duration.ofSeconds(30));
                throw new AssertionError("The PDF viewer rendered without Android's PdfRenderer");
            } catch (LinkageError noNativePdf) {
                // The app downloaded the PDF and handed it to PdfRenderer, which Robolectric can't run.
                assertTrue(java.util.Arrays.toString(noNativePdf.getStackTrace()).contains("PdfRenderer"));
            }
            assertTrue(ObtainImageAndVideoJobTest.isTop(host, "attachments.AttachmentPdfViewerActivity"));
        }
    }

    /**
     * The video/audio viewer: the user opens the seeded breathing sounds observation in the
     * drill-down and taps its sound; the viewer asks the server for a read URI of the outside blob
     * storage (the stand-in hands one pointing at itself) and the player plays the seeded sound
     * (half a second) from it to the end.
     */
    @Test
    public void soundPlaysFromTheBlobStorage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, RecordAudioJobTest.VIDEO_AND_AUDIO);
            openObservationsDrillDown(host);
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

    /** Signs in, opens Karen Jensen's My-life page and drills into her observations card. */
    static void openObservationsDrillDown(RobolectricHost host) throws Exception {
        DiagnosesJobTest.openCitizen(host);
        TabLayout tabs = host.top().findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        host.runUntil(() -> false, Duration.ofSeconds(2));
        RecyclerView pages = (RecyclerView) ((ViewGroup) host.top().findViewById(R.id.pager)).getChildAt(0);
        RecyclerView cards = (RecyclerView) RobolectricHost.views(pages.findViewHolderForAdapterPosition(2).itemView, RecyclerView.class).get(0);
        assertTrue(host.runUntil(() -> RobolectricHost.scrollToText(cards, "Observation card all"), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        View title = host.viewWithText("Observation card all");
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "observations.drilldown.DynamicObservationDrillDownActivity")
                && host.describe().contains("Wound documentation"), Duration.ofSeconds(30)));
    }
}
