/*
 * Drives the app from the FMK medication orders screen to the dose dispensing card and checks the
 * PDF that reaches the viewer. Rendering cannot complete here, so the run is expected to end with
 * the renderer shadow's UnsatisfiedLinkError. Only after that error does the test read the bytes
 * the shadow kept in its static pdf field. The order is fixed: the orders screen must be open
 * before the menu click, and the captured bytes exist only once the app has tried to open the
 * renderer.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The dose dispensing card (10-inch tablet): on Karen Jensen's FMK medication orders the
 * menu entry for the dose dispensing card opens its screen, which asks the FMK stand-in for the card
 * ($dose-dispense-card with her CPR number), writes the PDF it gets back to a file and hands it to
 * the PDF viewer. The viewer renders through Android's PdfRenderer, which Robolectric lacks, so the
 * test stops the run where the app opens the renderer (AttachmentPdfViewerJobTest.RendererInput)
 * and checks the PDF the app handed it: the stand-in's card for her CPR number with its two orders.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH, shadows = AttachmentPdfViewerJobTest.RendererInput.class)
public class DoseDispenseCardJobTest {

    @Test
    public void theCardIsFetchedAndHandedToThePdfViewer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            FmkMedicationOrdersJobTest.openFmkOrders(host);
            host.clickMenuItem("FMK show medication dose dispense");
            try {
                // runUntil with a condition that is never true can only return by timing out.
                // Reaching the next line therefore means the card never reached the viewer. The
                // expected way out is the UnsatisfiedLinkError thrown from the renderer shadow.
                host.runUntil(() -> false, Duration.ofSeconds(60));
                throw new AssertionError("The dose dispensing card never reached the PDF viewer: " + host.describeWindows());
            } catch (UnsatisfiedLinkError noNativePdf) {
                // Matching the shadow's own message separates the expected stop from any other
                // missing native library, which would fail this assertion.
                assertEquals(AttachmentPdfViewerJobTest.RendererInput.NO_RENDERER, noNativePdf.getMessage());
            }
            assertEquals("DoseDispenseCardActivity", host.top().getClass().getSimpleName());
            // ISO-8859-1 maps every byte to exactly one char, so the PDF's binary sections survive
            // as text and the plain ASCII markers below can be found with contains.
            String pdf = new String(AttachmentPdfViewerJobTest.RendererInput.pdf, StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.startsWith("%PDF-"));
            assertTrue(pdf, pdf.contains("(Doseringskort / dose dispensing card)"));
            assertTrue(pdf, pdf.contains("(CPR 0102451234, version 1"));
            assertTrue(pdf, pdf.contains("Furix"));
            assertTrue(pdf, pdf.contains("Magnyl"));
        }
    }
}
