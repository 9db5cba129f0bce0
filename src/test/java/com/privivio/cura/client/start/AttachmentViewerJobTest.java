/*
 * Opens the image attachment of a seeded wound documentation and checks that the image viewer
 * downloads, decodes and shows it. The drill-down steps live in openObservationsDrillDown, which
 * AttachmentPdfViewerJobTest reuses, so both tests start from the same screen.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.AttachmentPicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Attachment viewers: with attachments in observations switched on, the user opens the
 * citizen's observations card on the My-life page, picks the seeded wound documentation in the
 * drill-down and taps its photo, which opens the image viewer: it downloads the seeded PNG from the
 * stand-in's binary resources and shows it. The PDF viewer is AttachmentPdfViewerJobTest, the
 * video/audio viewer AttachmentVideoAudioViewerJobTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentViewerJobTest {

    @Test
    public void photoOpensTheImageViewer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"attachmentsinobservationsconfiguration\",\"isEnabled\":true,\"isVideoAndAudioEnabled\":true}");
            openObservationsDrillDown(host);
            assertTrue(RobolectricHost.tap(host.viewWithText("Wound documentation")));
            // Attachment pickers appear only once the observation's form is shown; the tap above
            // merely starts loading it.
            assertTrue(host.runUntil(() -> !RobolectricHost.views(host.top().getWindow().getDecorView(), AttachmentPicker.class).isEmpty(), Duration.ofSeconds(20)));
            // The picker's text shows the photo's title followed by its type in brackets.
            assertTrue(host.describe().contains("Right heel (Billede"));

            ObtainImageAndVideoJobTest.tapAttachmentField(host, "Wound photo");
            // The poll ends only when the image view holds a BitmapDrawable, that is, once the
            // download has been decoded and set.
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "attachments.AttachmentImageViewerActivity")
                    && ((ImageView) host.top().findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(30)));
            assertTrue(host.describe().contains("Right heel"));
            // The seeded PNG is 40 pixels wide, so the width confirms that the bitmap shown is the
            // downloaded image.
            assertEquals(40, ((BitmapDrawable) ((ImageView) host.top().findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());
        }
    }

    /** Signs in, opens Karen Jensen's My-life page and drills into her observations card. */
    static void openObservationsDrillDown(RobolectricHost host) throws Exception {
        // Signs in and opens the citizen through shared helpers; the wait below makes sure the
        // wound documentation is listed before callers tap it.
        DiagnosesJobTest.openCitizen(host);
        AttachmentVideoAudioViewerJobTest.openObservationsCard(host);
        assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "observations.drilldown.DynamicObservationDrillDownActivity")
                && host.describe().contains("Wound documentation"), Duration.ofSeconds(30)));
    }
}
