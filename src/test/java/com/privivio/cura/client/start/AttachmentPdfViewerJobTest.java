/*
 * Opens an observation's PDF report and checks that the downloaded bytes reach PdfRenderer
 * unchanged. A Robolectric shadow registered through @Config replaces the renderer's constructor.
 * It stores the bytes read from the descriptor in a static field, then throws
 * UnsatisfiedLinkError, which escapes runUntil and is caught by the test as the sign that
 * rendering was reached. The expected bytes are read from the stub server's seed JSON and
 * Base64-decoded, so the test and the server compare against the same data.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.core.uihelpers.widget.AttachmentPicker;

import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/**
 * The PDF attachment viewer (AttachmentPdfViewerActivity): with attachments in
 * observations switched on, the user opens Karen Jensen's observations card on her My-life page,
 * picks the seeded wound documentation in the drill-down and taps its report. The viewer's fragment
 * downloads the report from the stand-in's binary resources (GET /binaryresource/{id}), checks the
 * declared and the served content type, writes the bytes to a file and hands its descriptor to
 * Android's PdfRenderer. Robolectric has no PdfRenderer: the test's RendererInput takes the
 * renderer's place at its constructor, keeps what the app handed it and stops there as the real one
 * does here; the test checks the screen's title and that the renderer got the seeded PDF.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AttachmentPdfViewerJobTest.RendererInput.class)
public class AttachmentPdfViewerJobTest {

    @Test
    public void reportIsDownloadedAndHandedToTheRenderer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"attachmentsinobservationsconfiguration\",\"isEnabled\":true,\"isVideoAndAudioEnabled\":true}");
            AttachmentViewerJobTest.openObservationsDrillDown(host);
            assertTrue(RobolectricHost.tap(host.viewWithText("Wound documentation")));
            assertTrue(host.runUntil(() -> !RobolectricHost.views(host.top().getWindow().getDecorView(), AttachmentPicker.class).isEmpty(), Duration.ofSeconds(20)));

            // The static field is cleared first so a value left over from an earlier run cannot
            // pass the final comparison.
            RendererInput.pdf = null;
            ObtainImageAndVideoJobTest.picker(host, "Wound report").getAttachmentEditText().performClick();
            try {
                // The wait condition never holds, so the only way out without failing is the
                // shadow's error, thrown from inside the app's code during this run.
                host.runUntil(() -> false, Duration.ofSeconds(30));
                throw new AssertionError("The PDF viewer never reached PdfRenderer");
            } catch (UnsatisfiedLinkError noNativePdf) {
                // Checking the message confirms the error came from the shadow and not from some
                // other missing native library.
                assertEquals(RendererInput.NO_RENDERER, noNativePdf.getMessage());
            }
            assertTrue(ObtainImageAndVideoJobTest.isTop(host, "attachments.AttachmentPdfViewerActivity"));
            assertEquals("Wound clinic report", host.top().getTitle().toString());
            // The bytes must equal the seeded binary exactly, which shows the download and the
            // file write kept the content intact.
            assertArrayEquals(seeded("attachments-wound-report-1"), RendererInput.pdf);
        }
    }

    /** The content of a seeded binary resource (stubs/server/seed/binaries). */
    static byte[] seeded(String id) throws IOException {
        // Reads the seed file as a JSON array and returns the decoded content of the first entry
        // whose id matches.
        JsonNode binaries = new ObjectMapper().readTree(StubServer.DEFAULT_SEED.resolve("binaries/attachments-wound-files.json").toFile());
        for (JsonNode binary : binaries) {
            if (id.equals(binary.get("id").asText())) {
                return Base64.getDecoder().decode(binary.get("content").asText());
            }
        }
        // An unknown id fails here instead of returning null, because assertArrayEquals treats two
        // nulls as equal and would pass.
        throw new IllegalStateException("No seeded binary " + id);
    }

    /**
     * Stand-in for Android's native PdfRenderer at its constructor, which Robolectric can't run:
     * keeps the content of the file the app hands it, then fails as the missing native part does.
     */
    @Implements(PdfRenderer.class)
    public static class RendererInput {
        static final String NO_RENDERER = "No native PdfRenderer under Robolectric";
        /**
         * Static so the test can read it after the constructor throws; it persists between runs,
         * which is why the test resets it before use.
         */
        static byte[] pdf;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            FileInputStream file = new FileInputStream(input.getFileDescriptor());
            // Rewinds to the start, because the position belongs to the descriptor the app wrote
            // through and may sit at the end.
            file.getChannel().position(0);
            pdf = file.readAllBytes();
            // Throwing ends construction before any real renderer state is needed, and the error
            // travels up to the test's catch.
            throw new UnsatisfiedLinkError(NO_RENDERER);
        }
    }
}
