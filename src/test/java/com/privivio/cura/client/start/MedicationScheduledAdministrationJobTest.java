/*
 * Runs the scheduled-administration flow for the seeded order through the UI and checks what
 * reaches the server. Before sign-in, the order's dose is moved to the current hour so that the
 * dose is due. The test opens the administration overview from the Medicine card's menu and taps
 * the dose. In the dialog it creates a new package of 20, then records the dose, which is refused
 * once while the dose field is empty. Finally it taps the dose again to check that the screen
 * reports it as already given. findInWindows finds views in dialogs, which are not part of the top
 * activity's view tree.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Scheduled administration (giving medicine): from Karen Jensen's Medicine tab the
 * administration card's menu opens today's scheduled administration; tapping this hour's dose of her
 * Panodil order asks for the package it is given from, where a new effectuation (a package of 20)
 * is made; the administration screen then records the dose, refused first without a dose. Both the
 * effectuation and the administration reach the stand-in, and the dose shows as given.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicationScheduledAdministrationJobTest {

    @Test
    public void givesTheScheduledMedicine() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Her dose lies in this hour, so it is due (not in the future) at any time of day.
            String hour = LocalTime.now().truncatedTo(ChronoUnit.HOURS).toString();
            // Rewrites the order's dose time on the server before sign-in, so the schedule loads
            // with this hour.
            AdministrationLabelPrintJobTest.moveDoseTo(host.serverUrl() + "/fhir-server/fhir/MedicationOrder/medication-order-1", hour);
            Activity citizen = MedicationJobTest.openMedicineTab(host);
            // The menu entry is matched by its resource name.
            MedicationJobTest.clickCardPopup(host, citizen, "medication_card_menu_show_administration_overview");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationScheduledAdministrationActivity"), Duration.ofSeconds(30)));
            Activity screen = host.top();
            // The wait searches the description of everything the host shows, so the order line
            // may appear in any part of the screen.
            assertTrue(host.runUntil(() -> host.describe().contains("Panodil, 500 mg"), Duration.ofSeconds(30)));

            // The dose cell of the order: which package is it given from? A new one.
            tapDose(host, screen);
            // The choice of package opens in a separate window, so the button is found through
            // findInWindows and not through the top activity.
            assertTrue(host.runUntil(() -> findInWindows(R.id.select_effectuation_new_effectuation_button) != null, Duration.ofSeconds(30)));
            findInWindows(R.id.select_effectuation_new_effectuation_button).performClick();
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationEffecutationActivity"), Duration.ofSeconds(30)));
            Activity effectuation = host.top();
            // Lets the effectuation form finish loading before the package size is typed.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            ((EditText) effectuation.findViewById(R.id.medication_effectuation_package_size)).setText("20");
            shadowOf(effectuation).clickMenuItem(R.id.save_action);

            // The administration of the dose from that package.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationAdministrationHistoryActivity"), Duration.ofSeconds(30)));
            Activity administration = host.top();
            // The screen shows the hour string from above, which ties it to the dose that was
            // tapped.
            assertTrue(host.runUntil(() -> host.describe().contains(hour), Duration.ofSeconds(30)));
            // The new package is stored as a MedicationDispense. The check looks for the package
            // size 20 in its JSON.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/MedicationDispense").contains("packageSizeText\",\"valueString\":\"20\""), Duration.ofSeconds(60)));
            EditText dose = administration.findViewById(R.id.medication_administration_count);
            // The dose count is filled in with 1 when the screen opens.
            assertEquals("1", dose.getText().toString());
            dose.setText("");
            shadowOf(administration).clickMenuItem(R.id.save_action);
            // Checking that something did not happen cannot be done by polling, so the test waits
            // a fixed three seconds before checking that the screen stayed and that nothing was
            // sent.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            assertEquals(administration, host.top());
            assertFalse(host.serverGet("/fhir-server/fhir/MedicationAdministration").contains("MedicationOrder/medication-order-1"));
            dose.setText("1");
            shadowOf(administration).clickMenuItem(R.id.save_action);
            // A successful save returns to the same schedule screen instance that is held in
            // screen.
            assertTrue(host.runUntil(() -> host.top() == screen, Duration.ofSeconds(30)));
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/MedicationAdministration").contains("\"prescription\":{\"reference\":\"MedicationOrder/medication-order-1\"}"), Duration.ofSeconds(60)));
            String given = host.serverGet("/fhir-server/fhir/MedicationAdministration");
            // The server's administration must be completed and must refer to the effectuation it
            // was taken from.
            assertTrue(given, given.contains("\"status\":\"completed\""));
            assertTrue(given, given.contains("takenFromEffectuation"));

            // The dose now shows as given.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            tapDose(host, screen);
            // The already-given notice opens in another window, so the test searches the
            // description of all windows.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("medication_administration_already_made_title"), Duration.ofSeconds(30)));
        }
    }

    private static void tapDose(RobolectricHost host, Activity screen) {
        // Taps the first shown view in the dosage table that has the text 1, the dose count in the
        // order's cell. The test calls this twice, before and after the dose is given.
        RobolectricHost.tap(RobolectricHost.shownView(screen.findViewById(R.id.scheduled_administration_dosage_table), v -> RobolectricHost.hasText(v, "1")));
    }

    /** The view with the id in the top-most window that has it (a dialog over the screen). */
    static View findInWindows(int id) {
        // The windows are walked from the last index back to the first; the last is taken as the
        // top-most.
        java.util.List<View> windows = RobolectricHost.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            // A match that is not shown is skipped, so a hidden view with the same id in a lower
            // window is never returned.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        // Null when no window shows a view with the id. The callers poll on this until the dialog
        // appears.
        return null;
    }
}
