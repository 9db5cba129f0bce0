/*
 * Checks that the dose-dispensed update on the FMK orders screen asks for confirmation, does
 * nothing when cancelled and, once confirmed, opens an HTML result screen. It runs on the 10-inch
 * tablet configuration taken from the orders test. The same toolbar item is used for both
 * attempts, and the page is read back through Robolectric's WebView shadow.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Citizen context as HTML: on Karen Jensen's FMK medication orders (a 10-inch tablet) the
 * toolbar's dose-dispensed update asks for confirmation; cancelled, nothing happens; confirmed, the
 * app fetches the dose dispensation data from the stand-in's FMK server, compares it with her orders
 * and shows the result page in CitizenContextHtmlActivity (the stand-in holds no dispensing periods,
 * so the page says there is no data).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH)
public class CitizenContextHtmlJobTest {

    @Test
    public void theDoseDispensationResultShowsAsHtml() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity fmk = FmkMedicationOrdersJobTest.openFmkOrders(host);
            host.clickToolbarItem("FMK update dose dispensed medication sync");
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("fmk_update_dose_dispensed_medication_confirm_title"), Duration.ofSeconds(30)));
            // The negative button dismisses the dialog; two seconds later the orders screen must
            // still be on top.
            host.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(fmk, host.top());

            host.clickToolbarItem("FMK update dose dispensed medication sync");
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("fmk_update_dose_dispensed_medication_confirm_title"), Duration.ofSeconds(30)));
            // Confirming starts the fetch and the comparison, so the result screen is given up to
            // a minute.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(host.describe(), host.runUntil(() -> host.top().getClass().getSimpleName().equals("CitizenContextHtmlActivity"), Duration.ofSeconds(60)));
            Activity page = host.top();
            WebView web = RobolectricHost.findView(page.getWindow().getDecorView(), WebView.class);
            // The page is loaded into the WebView after the screen opens, so the test waits until
            // the shadow has recorded load data.
            assertTrue(host.runUntil(() -> Shadows.shadowOf(web).getLastLoadData() != null, Duration.ofSeconds(30)));
            // The recorded data is Base64; it is decoded with the MIME decoder, which ignores line
            // breaks, and read as UTF-8.
            String html = new String(java.util.Base64.getMimeDecoder().decode(Shadows.shadowOf(web).getLastLoadData().data), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("no_data"));
            // The screen's title must be shown as well as the page content.
            assertTrue(host.describe(), host.describe().contains("fmk_update_dose_dispensed_medication_html_view_title"));
        }
    }
}
