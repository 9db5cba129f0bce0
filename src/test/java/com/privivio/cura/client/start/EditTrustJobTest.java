/*
 * Sets up the server before sign-in, by switching on the trust feature through
 * DiagnosesJobTest.enableFeatures and by giving practitioner-1 a medicine card role through
 * setMedicineCardRole. It then walks from the settings screen to the trust list and the trust
 * editor. Every save is checked against the Basic search for the trust profile. Saving without a
 * practitioner is refused first. After a practitioner is picked, the first save must store the
 * two-year default end. The second save must replace that end with the date picked through
 * TentativeAppointmentsJobTest.pickDate, so the steps depend on each other in sequence.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Edit trust: with medicine card trusts switched on in the feature configuration and the
 * user a nurse on the medicine card (both set on the stand-in before sign-in, as an administrator
 * does), the settings screen's trust entry lists the user's trusts; its add action opens the edit
 * trust screen, where saving without a practitioner is refused with the screen's message; the
 * seeded doctor, found through the staff search, is picked and the trust saved with its default
 * two-year period. It reaches the stand-in and the list shows it; opened from the list, its end is
 * moved to a month from today and saved again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTrustJobTest {

    /**
     * Basic resources with the trust profile; saved trusts are found by searching this raw
     * response for ids and ISO dates.
     */
    private static final String TRUSTS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/MedicineCardTrust";

    @Test
    public void givesTheDoctorATrustAndShortensIt() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Both server changes are made before signInToHome, so the app sees them from its
            // first load after sign-in.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"fmktrustconfiguration\",\"isFmkTrustEnabled\":true}");
            setMedicineCardRole(host, "Nurse");
            host.signInToHome();
            host.clickMenuItem("main_menu_show_configuration");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The settings screen is a preference fragment, found by its tag; performClick on the
            // preference runs its click handling as a tap would.
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("ConfigurationFragment");
            settings.findPreference("CONFIGURATION_TRUST").performClick();
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("TrustActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // A new trust: refused without the practitioner it is given to.
            host.clickToolbarItem("Add");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("EditTrustActivity"), Duration.ofSeconds(30)));
            // Kept, so that after the refused save the test can show this same editor is still on
            // top.
            Activity edit = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickToolbarItem("Medication on behalf of save");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(edit, host.top());
            // The message is looked up across all windows, since it need not be in the activity's
            // own window.
            assertTrue(host.describeWindows(), host.describeWindows().contains("practitioner_mandatory_select_practitioner"));
            // The refusal must also leave the server without a trust for the doctor.
            assertFalse(host.serverGet(TRUSTS).contains("practitioner-doctor-1"));

            // The practitioner search is the editor's AutoCompleteTextView; it gets focus before
            // the text is set, and the test then waits for the suggestion popup.
            AutoCompleteTextView search = RobolectricHost.findView(edit.getWindow().getDecorView(), AutoCompleteTextView.class);
            host.focusTop();
            search.requestFocus();
            search.setText("Læges");
            assertTrue(host.runUntil(search::isPopupShowing, Duration.ofSeconds(60)));
            host.clickText("Peter Lægesen (practitioner-doctor-1)");
            host.clickToolbarItem("Medication on behalf of save");
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(TRUSTS).contains("practitioner-doctor-1"), Duration.ofSeconds(60)));
            String saved = host.serverGet(TRUSTS);
            // The saved trust also names practitioner-1, the practitioner whose role
            // setMedicineCardRole changed.
            assertTrue(saved, saved.contains("Practitioner/practitioner-1"));
            // LocalDate.toString gives the ISO yyyy-MM-dd form searched for in the JSON; today
            // plus two years is the default end.
            assertTrue(saved, saved.contains(LocalDate.now().plusYears(2).toString()));

            // Back on the list, the trust opens for editing; its end moves to a month from today.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("TrustActivity")
                    && host.describe().contains("Peter Lægesen"), Duration.ofSeconds(60)));
            RobolectricHost.tap(host.viewWithText("Peter Lægesen (practitioner-doctor-1)"));
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("EditTrustActivity"), Duration.ofSeconds(30)));
            Activity again = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Computed once, so the picker and the server check use the same date.
            LocalDate end = LocalDate.now().plusMonths(1);
            TentativeAppointmentsJobTest.pickDate(host, again, again.findViewById(R.id.authorization_end_date), end);
            host.clickToolbarItem("Medication on behalf of save");
            assertTrue(host.runUntil(() -> host.serverGet(TRUSTS).contains(end.toString()), Duration.ofSeconds(60)));
            // The old end being gone shows the existing trust was changed and not joined by a
            // second one.
            assertFalse(host.serverGet(TRUSTS).contains(LocalDate.now().plusYears(2).toString()));
        }
    }

    /** Gives the seed's practitioner-1 the medicine card role on the stand-in before sign-in, as an administrator does. */
    static void setMedicineCardRole(RobolectricHost host, String role) throws Exception {
        // Read-modify-write of the whole Practitioner resource: fetch it as JSON, append one
        // extension, then PUT it back to the same URL.
        String url = host.serverUrl() + "/fhir-server/fhir/Practitioner/practitioner-1";
        ObjectMapper json = new ObjectMapper();
        // The resource must already have an extension array; the cast and addObject work on that
        // existing array.
        ObjectNode practitioner = (ObjectNode) json.readTree(new URL(url));
        ((ArrayNode) practitioner.get("extension")).addObject()
                .put("url", "http://curafhir.dk/x/CuraPractitioner/medicineCardUserRole")
                .put("valueCode", role);
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(practitioner));
        }
        // Integer division accepts any 2xx status; for example 200 or 201 divided by 100 gives 2.
        assertEquals(2, put.getResponseCode() / 100);
    }
}
