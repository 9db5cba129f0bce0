/*
 * Walks one citizen's pill-box dispensing from the Medicine page through
 * MedicationDispensationActivity and back, then into the dispensing history and a period's
 * details. The dispensing screen is held as screen across the nested effectuation screen, so the
 * test can tell when control returns to it and, after the final save, when it is gone. Server
 * state is read through two FHIR searches, the citizen's List resources in PERIODS and the
 * MedicationDispense resources of the dispense profile, and a refused save must leave the list
 * total at zero. Helpers from MedicationJobTest, MedicineCardsJobTest and
 * MedicationScheduledAdministrationJobTest do the card popups, the page lookup and the window-wide
 * id searches.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Dispensing into a pill box and its history: on Bent Thygesen's Medicine page (found by
 * CPR number; stubs/server/seed/resources/dispensing.json) the dispensing card's "add period" opens
 * a new two-week dispensing period listing his scheduled Magnyl and his as-needed Furix. Saving
 * before both are dispensed is refused with the code's own message; Furix is then dispensed with a
 * tap, Magnyl through a new package (effectuation of 20) and the pill-box dialog, and the saved
 * period with its two dispenses reaches the stand-in. The card's history lists the period as
 * active, and its details show both medicines' ingredients.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicationDispensationJobTest {

    /**
     * The citizen's List search, which holds the dispensing periods: a total of zero means no
     * period was stored.
     */
    private static final String PERIODS = "/fhir-server/fhir/List?subject=Patient/disp-citizen-1";

    @Test
    public void dispensesIntoAPillBox() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "0304351122");
            TabLayout tabs = citizen.findViewById(R.id.tabs);
            // Tab 5 is clicked and the test then waits for a medication name, so this index has to
            // match the Medicine tab's position.
            tabs.getTabAt(5).view.performClick();
            assertTrue(host.runUntil(() -> host.describe().contains("Magnyl, 75 mg"), Duration.ofSeconds(60)));

            // A new dispensing period lists both orders.
            assertTrue(host.runUntil(() -> RobolectricHost.scrollToText(MedicineCardsJobTest.medicinePage(citizen), "medicationdispense_dosage_bag_dispenses_nothing"), Duration.ofSeconds(60)));
            // The popup entry is on the dispensing card, which the wait above scrolled into view.
            MedicationJobTest.clickCardPopup(host, citizen, "medicationdispense_add_period_popup_button");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationDispensationActivity"), Duration.ofSeconds(30)));
            Activity screen = host.top();
            assertTrue(host.runUntil(() -> host.describe().contains("Magnyl") && host.describe().contains("Furix"), Duration.ofSeconds(30)));

            // Nothing dispensed yet: saving is refused.
            shadowOf(screen).clickMenuItem(R.id.save_action);
            // The refusal appears in a dialog window, so describeWindows is searched rather than
            // describe.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("medicationdispense_dispense_on_all"), Duration.ofSeconds(30)));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(screen, host.top());
            // The server must still hold no period after the refused save.
            assertTrue(host.serverGet(PERIODS).contains("\"total\":0"));

            // Furix with a tap; Magnyl from a new package of 20, through the pill-box dialog.
            RobolectricHost.tap(host.viewWithText("Furix"));
            // Three seconds let the first tap finish before the scheduled order's tap opens the
            // effectuation chooser.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            RobolectricHost.tap(host.viewWithText("Magnyl"));
            // The chooser's new-effectuation button is in another window, so it is found by id
            // across all windows.
            assertTrue(host.runUntil(() -> MedicationScheduledAdministrationJobTest.findInWindows(R.id.select_effectuation_new_effectuation_button) != null, Duration.ofSeconds(30)));
            MedicationScheduledAdministrationJobTest.findInWindows(R.id.select_effectuation_new_effectuation_button).performClick();
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationEffecutationActivity"), Duration.ofSeconds(30)));
            Activity effectuation = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            ((EditText) effectuation.findViewById(R.id.medication_effectuation_package_size)).setText("20");
            // Saving the effectuation with a package size of 20 returns to screen, where the
            // pill-box dialog's dispense button then appears.
            shadowOf(effectuation).clickMenuItem(R.id.save_action);
            assertTrue(host.runUntil(() -> host.top() == screen
                    && MedicationScheduledAdministrationJobTest.findInWindows(R.id.structured_medication_dispense_dispense_button) != null, Duration.ofSeconds(30)));
            MedicationScheduledAdministrationJobTest.findInWindows(R.id.structured_medication_dispense_dispense_button).performClick();
            // The dispense button vanishing shows the pill-box dialog has closed and the scheduled
            // order counts as dispensed.
            assertTrue(host.runUntil(() -> MedicationScheduledAdministrationJobTest.findInWindows(R.id.structured_medication_dispense_dispense_button) == null, Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The period and its two dispenses reach the stand-in.
            shadowOf(screen).clickMenuItem(R.id.save_action);
            // Saving returns to the citizen's page, opened anew.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != screen && host.top().getClass() == citizen.getClass(), Duration.ofSeconds(60)));
            // The citizen page on top is a new activity, so the later page lookups use after, not
            // the first citizen.
            Activity after = host.top();
            assertTrue(host.runUntil(() -> host.serverGet(PERIODS).contains("CuraMedicationDispensePeriodList"), Duration.ofSeconds(60)));
            // Dispenses are read by patient and by the CuraMedicationDispense profile; the
            // response must reference both orders and carry takenFromEffectuation.
            String dispenses = host.serverGet("/fhir-server/fhir/MedicationDispense?patient=disp-citizen-1&_profile=http://curafhir.dk/p/CuraMedicationDispense");
            assertTrue(dispenses, dispenses.contains("MedicationOrder/disp-order-magnyl"));
            assertTrue(dispenses, dispenses.contains("MedicationOrder/disp-order-furix"));
            assertTrue(dispenses, dispenses.contains("takenFromEffectuation"));
            String period = host.serverGet(PERIODS);
            // A nonzero list total confirms that the period itself was stored, beside the
            // dispenses checked above.
            assertFalse(period, period.contains("\"total\":0"));

            // The history lists the period, active.
            assertTrue(host.describe(), host.runUntil(() -> RobolectricHost.scrollToText(MedicineCardsJobTest.medicinePage(after), "Medication dispense"), Duration.ofSeconds(60)));
            // The history entry is in the card popup of the new page, after.
            MedicationJobTest.clickCardPopup(host, after, "medicationdispense_history_menu");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationDispensationHistoryActivity"), Duration.ofSeconds(30)));
            DateTimeFormatter format = DateTimeFormatter.ofPattern("dd.MM.yy");
            // The history shows the period as start - end in dd.MM.yy, with the end 13 days after
            // today: both ends count, so a period starting on day 1 ends on day 14, two weeks in
            // all.
            String shown = LocalDate.now().format(format) + " - " + LocalDate.now().plusDays(13).format(format);
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(shown)
                    && host.describe().contains("medicationdispense_history_status_active"), Duration.ofSeconds(30)));

            // Its details list both medicines.
            RobolectricHost.tap(host.viewWithText(shown));
            // Ingredient names, not brand names, prove that the details list both medicines.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describe().contains("Acetylsalicylsyre")
                    && host.describe().contains("Furosemid"), Duration.ofSeconds(30)));
        }
    }
}
