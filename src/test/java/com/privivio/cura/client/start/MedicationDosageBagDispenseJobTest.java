/*
 * Walks one citizen's dosage-bag dispensing: from the Medicine page's dispensing card to
 * MedicationDosageBagDispensesActivity, through editing, one added period per order, a refused
 * save and a saved one, then back to the page for one order's dosage-bag history. Views on the
 * dosage-bag screen are reached by walking its decor view and matching ids, because every order
 * row repeats the same ids. The server's MedicationDispense search by the dosage-bag profile,
 * DISPENSES, is read both after the refused save and after the saved one. dosageBagRow finds the
 * card's row by its exact text.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Dispensing into dosage bags and its history: Inger Dahl (found by CPR number;
 * stubs/server/seed/resources/dispensing-dosage-bag.json) has two scheduled orders, Simvastatin
 * and Metformin, each with an active prescription marked as dosage-bag dispensed. The Medicine
 * page's dispensing card opens her dosage-bag screen listing both; a period is added to each, and
 * saving while Metformin's open-ended period has no end date is refused with the code's own
 * message. With the end date picked, both dosage-bag dispenses reach the stand-in, and
 * Simvastatin's dosage-bag history (from the order's menu on the Medicine page) lists its
 * prescription and its active dispense with its period.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicationDosageBagDispenseJobTest {

    /**
     * All dosage-bag dispenses on the server, by profile; the checks below look for the seeded
     * dbag-order references in the response.
     */
    private static final String DISPENSES = "/fhir-server/fhir/MedicationDispense?_profile=http://curafhir.dk/p/CuraMedicationDosageBagDispense";

    @Test
    public void dispensesIntoDosageBags() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "0507401133");
            TabLayout tabs = citizen.findViewById(R.id.tabs);
            // Index 5 has to stay the Medicine tab's position; the wait that follows shows the tab
            // opened.
            tabs.getTabAt(5).view.performClick();
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Simvastatin, 20 mg"), Duration.ofSeconds(60)));

            // The dispensing card's dosage-bag row opens the dosage-bag screen with both orders.
            assertTrue(host.describe(), host.runUntil(() -> RobolectricHost.scrollToText(MedicineCardsJobTest.medicinePage(citizen), "Medication dispense")
                    && dosageBagRow(citizen) != null, Duration.ofSeconds(60)));
            RobolectricHost.tap(dosageBagRow(citizen));
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationDosageBagDispensesActivity"), Duration.ofSeconds(30)));
            Activity screen = host.top();
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Simvastatin") && host.describe().contains("Metformin"), Duration.ofSeconds(30)));

            // Edit, and add a period to each order.
            shadowOf(screen).clickMenuItem(R.id.save_action);
            // The save_action item is clicked here to start editing and later to save; the idle
            // lets the add-period buttons appear.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            for (View add : RobolectricHost.views(screen.getWindow().getDecorView(), View.class)) {
                // Every add-period button is clicked, one per order row, so each order gets a new
                // period.
                if (add.getId() == R.id.medication_dosage_bag_add_period_button) {
                    add.performClick();
                }
            }
            // The idle lets both new periods be laid out before the next save.
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Metformin's order has no end, so its period has none: saving is refused.
            shadowOf(screen).clickMenuItem(R.id.save_action);
            // The refusal is shown in a window of its own, found through describeWindows.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("medicationdispense_missing_end_date"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(screen, host.top());
            // No dbag-order reference may be on the server after the refused save.
            assertFalse(host.serverGet(DISPENSES).contains("dbag-order"));

            // Today as its end date; saving sends both dispenses.
            for (View view : RobolectricHost.views(screen.getWindow().getDecorView(), View.class)) {
                // Only an end picker whose date field is still empty is filled, which reaches the
                // open-ended period and leaves periods that already have an end alone.
                if (view.getId() == R.id.dosage_bag_dispense_end && ((DateAndTimePicker) view).getDateEditText().getText().length() == 0) {
                    ((DateAndTimePicker) view).getDateEditText().performClick();
                    host.runUntil(() -> false, Duration.ofSeconds(1));
                    // After the first OK, a second OK is clicked only when some window still shows
                    // OK.
                    host.clickText("OK");
                    if (host.describeWindows().contains("OK")) {
                        host.clickText("OK");
                    }
                }
            }
            shadowOf(screen).clickMenuItem(R.id.save_action);
            // The order that blocked the first save is awaited first; the other order and the
            // in-progress status are then read from a fresh response.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(DISPENSES).contains("MedicationOrder/dbag-order-metformin"), Duration.ofSeconds(60)));
            String dispenses = host.serverGet(DISPENSES);
            assertTrue(dispenses, dispenses.contains("MedicationOrder/dbag-order-simvastatin"));
            assertTrue(dispenses, dispenses.contains("in-progress"));

            // Simvastatin's dosage-bag history lists its prescription and its dispense.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != screen && host.top().getClass() == citizen.getClass(), Duration.ofSeconds(60)));
            // Saving replaces the screen with a citizen page, which is taken afresh as after.
            Activity after = host.top();
            assertTrue(host.runUntil(() -> RobolectricHost.scrollToText(MedicineCardsJobTest.medicinePage(after), "Simvastatin, 20 mg"), Duration.ofSeconds(60)));
            // Tapping the view that rowMenu returns for this order's row opens the popup whose
            // history entry is clicked next.
            RobolectricHost.tap(CreateEffectuationJobTest.rowMenu(after, "Simvastatin, 20 mg"));
            host.clickPopupItem("medication_show_dosage_bag_dispenses_history");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationDosageBagDispensesHistoryActivity"), Duration.ofSeconds(30)));
            // The history must show the active status, the prescription text and the
            // prescription's fixed period, which comes from the seeded data rather than today's
            // date.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describe().contains("medication_dosage_dispense_history_status_active")
                    && host.describe().contains("01.01.26 - 30.06.27") && host.describe().contains("Dosage bag dispense prescription dosage bag dispensed"), Duration.ofSeconds(60)));
        }
    }

    /** The dispensing card's dosage-bag row, which reads as dispensed while a dosage-bag prescription is active. */
    private static View dosageBagRow(Activity citizen) {
        // Matches the exact text, so the result is null until the card shows this row, which the
        // wait before the tap relies on.
        return RobolectricHost.shownView(citizen.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("medicationdispense_dosage_bag_dispenses"));
    }
}
