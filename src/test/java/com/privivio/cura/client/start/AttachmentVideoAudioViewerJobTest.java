/*
 * Plays a seeded sound attachment through the app's ExoPlayer-based viewer and checks it runs to
 * its end from a blob storage URI on the stub server. Unlike the other attachment tests, it
 * creates the application by hand and installs a Compose resources content provider before
 * launching. The static helpers are shared: openObservationsCard is also used by
 * AttachmentViewerJobTest to reach a citizen's observations drill-down, and player returns the
 * viewer's PlayerView player.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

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
 * The video/audio attachment viewer (AttachmentVideoAudioViewerActivity; the image viewer
 * is AttachmentViewerJobTest, the PDF viewer AttachmentPdfViewerJobTest): with video and sound
 * attachments in observations switched on, the user finds Inger Skovgaard by her CPR number, opens
 * the observations card on her My-life page, picks the seeded breathing sounds observation in the
 * drill-down and taps its sound; the viewer asks the server for a read URI of the outside blob
 * storage (the stand-in hands one pointing at itself) and the player plays the seeded sound (half
 * a second) from it to the end.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentVideoAudioViewerJobTest {

    /** Inger Skovgaard, the citizen of the seeded sound observation (cases-blob-observations.json). */
    static final String CPR = "2609331357";

    @Test
    public void soundPlaysFromTheBlobStorage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, RecordAudioJobTest.VIDEO_AND_AUDIO);
            // The provider is installed between creating the application and launching it, so it
            // is registered before the first activity starts.
            host.createApplication();
            host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
            host.launch();
            // Startup gets up to three minutes and counts as done once UserContextActivity, the
            // home screen, is in front.
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
            CitizenMasterdataJobTest.openCitizen(host, CPR);
            openObservationsCard(host);
            assertTrue(host.describe(), host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "observations.drilldown.DynamicObservationDrillDownActivity")
                    && host.describe().contains("Breathing sounds"), Duration.ofSeconds(30)));
            assertTrue(RobolectricHost.tap(host.viewWithText("Breathing sounds")));
            // The drill-down shows the attachment's title followed by its content type in
            // brackets; seeing it means the observation's details have loaded.
            assertTrue(host.runUntil(() -> host.describe().contains("Wheezing at rest (audio/wav"), Duration.ofSeconds(20)));

            // The sound's field, by the attachment's title it shows.
            RobolectricHost.views(host.top().getWindow().getDecorView(), AttachmentPicker.class).stream()
                    .map(picker -> ((AttachmentPicker) picker).getAttachmentEditText())
                    .filter(field -> field.getText().toString().startsWith("Wheezing at rest"))
                    .findFirst().get().performClick();
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "attachments.AttachmentVideoAudioViewerActivity")
                    && player(host) != null, Duration.ofSeconds(30)));
            Player player = player(host);
            // Waits for either the end of playback or a player error, so a failure ends the wait
            // early and is then reported by the next assert.
            assertTrue(host.runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED || player.getPlayerError() != null, Duration.ofSeconds(30)));
            assertEquals(null, player.getPlayerError());
            // The URI must point at the stub server's blob storage path for the seeded file,
            // followed by a query; only the part up to the question mark is compared.
            assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString()
                    .startsWith(host.serverUrl() + "/blobstorage/attachments/cases-breathing-sound-1.wav?"));
            // The seeded sound lasts 500 ms, and a player that has ended sits with its position at
            // the full duration.
            assertEquals(500, player.getDuration());
            assertEquals(500, player.getCurrentPosition());
            assertTrue(host.describe().contains("Wheezing at rest"));
        }
    }

    /** On the citizen shown, picks the My-life page and taps its observations card's title. */
    static void openObservationsCard(RobolectricHost host) throws Exception {
        TabLayout tabs = host.top().findViewById(R.id.tabs);
        // Tab index 2 is the My-life page; the idle wait after selecting it lets the pager bind
        // that page.
        tabs.getTabAt(2).select();
        host.runUntil(() -> false, Duration.ofSeconds(2));
        // The pager's first child is the RecyclerView holding its pages, and the card list is the
        // first RecyclerView inside the page at position 2.
        RecyclerView pages = (RecyclerView) ((ViewGroup) host.top().findViewById(R.id.pager)).getChildAt(0);
        RecyclerView cards = (RecyclerView) RobolectricHost.views(pages.findViewHolderForAdapterPosition(2).itemView, RecyclerView.class).get(0);
        // scrollToText is retried until the card with that title is bound, since RecyclerView
        // creates item views only as they scroll into range.
        assertTrue(host.runUntil(() -> RobolectricHost.scrollToText(cards, "Observation card all"), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        View title = host.viewWithText("Observation card all");
        // The title text may not be clickable itself, so the loop climbs to the nearest ancestor
        // that has a click listener.
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
    }

    /** The player of the video/audio viewer in front, once it has one. */
    static Player player(RobolectricHost host) {
        List<View> views = RobolectricHost.views(host.top().getWindow().getDecorView(), PlayerView.class);
        // Returns null until the viewer has inflated a PlayerView, which lets callers poll it;
        // only the first PlayerView found is used.
        return views.isEmpty() ? null : ((PlayerView) views.get(0)).getPlayer();
    }
}
