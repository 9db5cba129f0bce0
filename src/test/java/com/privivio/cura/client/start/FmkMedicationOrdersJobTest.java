/*
 * Checks the FMK medication orders screen on a 10-inch tablet against the test server.
 * openFmkOrders signs in, opens the Medicine tab and the orders card's FMK entry, and waits for
 * the card's orders to appear. The label print test reuses it. The main test toggles the user's
 * own organization off in the managing organizations dialog, then uses post to change the card
 * from outside the app before approving. It checks that the first approval is refused and that the
 * one after the reload stamps the medication change flag. CARD and FLAG are the server paths read
 * back with serverGet.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * FMK medication orders (on a 10-inch tablet, the only screens the app opens it on): from
 * Karen Jensen's Medicine tab the orders card's menu opens her shared medicine card; it lists the
 * card's two orders (stubs/server/seed/fmk) beside the local one. In the managing organizations
 * dialog the nurse takes her own organization off the card ($fmk-registration). When the hospital
 * has changed the card meanwhile, approving the card as shown is refused ($fmk-version gives another
 * version) and the card reloads; approved again, the citizen's medication change flag is stamped on
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH)
public class FmkMedicationOrdersJobTest {

    /** A 10-inch tablet in landscape: 1280 x 800 dp. */
    static final String TABLET_10_INCH = "w1280dp-h800dp-land-mdpi";
    /**
     * The card bundle queried by subject. The test reads it to see whether the organization's
     * reference is still on the card.
     */
    static final String CARD = "/fhir-fmk-server/fhir-fmk/Bundle?subject=0102451234";
    /**
     * The flag resource that a successful approval stamps with lastApprovedBy.
     */
    static final String FLAG = "/fhir-server/fhir/Flag/medication-change-flag-1";

    @Test
    public void theCardShowsItsOrdersAndTheRegistrationChanges() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity fmk = openFmkOrders(host);
            // The three drugs must all be shown: the card's two orders and the local one.
            assertNotNull(host.describe(), RobolectricHost.shownView(fmk.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "Furix")));
            assertNotNull(host.describe(), RobolectricHost.shownView(fmk.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "Magnyl")));
            assertNotNull(host.describe(), RobolectricHost.shownView(fmk.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "Panodil")));

            fmk.findViewById(R.id.fmk_managing_organizations).performClick();
            // The dialog gets three seconds to open and load before its rows are searched.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            View own = host.viewWithText("Hjemmepleje Nord");
            // The switch is looked up within the parent of the organization name, so the name and
            // the switch must sit in the same row.
            View row = (View) own.getParent();
            android.widget.CompoundButton toggle = row.findViewById(R.id.internal_organization_switch);
            // The user's own organization starts switched on, and this is checked before the click
            // turns it off.
            assertTrue(toggle.isChecked());
            toggle.performClick();
            // The change is done only once the card on the server no longer mentions org-1.
            assertTrue(host.runUntil(() -> !host.serverGet(CARD).contains("org-1"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            host.clickText("Close");
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // Meanwhile the hospital ends its relation on the card: approving the card as shown is refused.
            post(host.serverUrl() + "/fhir-fmk-server/fhir-fmk/$fmk-registration", "{\"resourceType\":\"Parameters\",\"parameter\":["
                    + "{\"name\":\"cpr\",\"valueString\":\"0102451234\"},{\"name\":\"command\",\"valueString\":\"REMOVE_EXTERNAL\"},"
                    + "{\"name\":\"relationIdentifier\",\"valueString\":\"por-auh-1\"}]}");
            // The card has been changed on the server by the post above, so the version the screen
            // holds is no longer current.
            fmk.findViewById(R.id.fmk_card_approve).performClick();
            // The reload dialog is matched by its title's resource name, across all windows.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("fmk_medication_reload_title"), Duration.ofSeconds(30)));
            // The refused approval must leave the flag unstamped.
            assertFalse(host.serverGet(FLAG).contains("lastApprovedBy"));
            // Confirming the dialog reloads the card, and the three-second pause lets the reload
            // finish.
            host.clickText("fmk_medication_reload_ok");
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The second approval works against the reloaded version.
            fmk.findViewById(R.id.fmk_card_approve).performClick();
            // The flag must now reference the signed-in practitioner as lastApprovedBy.
            assertTrue(host.runUntil(() -> host.serverGet(FLAG).contains("lastApprovedBy\",\"valueReference\":{\"reference\":\"Practitioner/practitioner-1\"}"), Duration.ofSeconds(60)));
            // The screen must also show who approved last, not only the server.
            assertTrue(host.runUntil(() -> host.describe().contains("Medication last approved by: Anna Hansen"), Duration.ofSeconds(30)));
        }
    }

    /** Posts a FHIR resource to the stand-in, as another FMK user's system would. */
    static void post(String url, String json) throws Exception {
        // The URL is built from serverUrl, so this request goes to the same server the app uses.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        post.setRequestMethod("POST");
        // setDoOutput(true) is needed before getOutputStream can be used for the body.
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/fhir+json");
        // The body stream is closed before the response is read, so the whole JSON has been sent.
        try (java.io.OutputStream out = post.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request if it has not been sent yet. Any status other than 200
        // fails the test.
        assertEquals(java.net.HttpURLConnection.HTTP_OK, post.getResponseCode());
    }

    /** Signs in and opens the FMK medication orders of Karen Jensen from her Medicine tab's orders card. */
    static Activity openFmkOrders(RobolectricHost host) throws Exception {
        // Sign-in and navigation to the Medicine tab happen in MedicationJobTest.openMedicineTab.
        Activity citizen = MedicationJobTest.openMedicineTab(host);
        MedicationJobTest.clickCardPopup(host, citizen, "medication_card_menu_fmk");
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKMedicationOrdersActivity"), Duration.ofSeconds(30)));
        Activity fmk = host.top();
        // Waiting for one of the card's orders to show means the card has loaded from the server
        // before any caller uses it.
        assertTrue(host.describe(), host.runUntil(() -> RobolectricHost.shownView(fmk.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "Furix")) != null, Duration.ofSeconds(60)));
        return fmk;
    }
}
