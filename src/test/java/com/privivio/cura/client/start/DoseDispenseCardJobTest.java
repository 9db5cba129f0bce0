package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 103, the dose dispensing card (10-inch tablet): on Karen Jensen's FMK medication orders the
 * menu entry for the dose dispensing card opens its screen, which asks the FMK stand-in for the card
 * ($dose-dispense-card with her CPR number), writes the PDF it gets back to a file and hands it to
 * the PDF viewer. The viewer renders through Android's PdfRenderer, which Robolectric lacks, so the
 * test stops the run where the app opens the renderer and checks the PDF the app handed it: the
 * stand-in's card for her CPR number with the card's two orders.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH, shadows = DoseDispenseCardJobTest.StopAtPdfRenderer.class)
public class DoseDispenseCardJobTest {

    @Test
    public void theCardIsFetchedAndHandedToThePdfViewer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            FmkMedicationOrdersJobTest.openFmkOrders(host);
            host.clickMenuItem("FMK show medication dose dispense");
            try {
                host.runUntil(() -> false, Duration.ofSeconds(60));
                throw new AssertionError("The dose dispensing card never reached the PDF viewer: " + host.describeWindows());
            } catch (RendererReached stop) {
                // The app opened PdfRenderer on the card it fetched.
            }
            assertEquals("DoseDispenseCardActivity", host.top().getClass().getSimpleName());
            String pdf = new String(StopAtPdfRenderer.handed, StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.startsWith("%PDF-"));
            assertTrue(pdf, pdf.contains("(Doseringskort / dose dispensing card)"));
            assertTrue(pdf, pdf.contains("(CPR 0102451234, version 1"));
            assertTrue(pdf, pdf.contains("Furix"));
            assertTrue(pdf, pdf.contains("Magnyl"));
        }
    }

    /** Thrown where the app opens Android's PdfRenderer, to stop the run there. */
    static final class RendererReached extends RuntimeException {
        RendererReached() {
            super("PdfRenderer opened; Robolectric has no PDF renderer");
        }
    }

    /**
     * Android's PdfRenderer, which Robolectric lacks (its own fails on the file descriptor): keeps
     * the PDF the app hands it and stops the run with {@link RendererReached}, rendering nothing.
     */
    @Implements(PdfRenderer.class)
    public static class StopAtPdfRenderer {
        static byte[] handed;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // Read without closing: the descriptor stays the app's, which closes it with the viewer.
            handed = new FileInputStream(input.getFileDescriptor()).readAllBytes();
            throw new RendererReached();
        }
    }
}
