/*
 * Checks that a new FMK order with only a text dosage is transferred into two local orders. This
 * class's own openFmkOrders finds the citizen by CPR through the extended search, gives a reason
 * for access, opens the Medicine tab by index, and then opens the FMK card. The transfer screen
 * holds one fragment per part, and part finds each by its tag string. doseFields separates the
 * dose inputs from the time inputs in the schedule table. The test first checks that saving
 * untouched uploads nothing. It then fills both parts and checks the server's MedicationOrder
 * search for both orders and their link to the FMK order.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * FMK order transfer (10-inch tablet): Inger Fjelstrup's shared medicine card
 * (stubs/server/seed/fmk/1709341234.json) holds a new Pamol order with a combined dosage given only
 * as text and no indication, so the app cannot convert it by itself: its transfer button opens the
 * transfer screen with both parts, the scheduled one (1 of 2) and the as-needed one (2 of 2), each
 * beside the FMK order's details. Saving them untouched is refused (the indication is mandatory);
 * with indication, start and doses (two daily doses, and one as needed) both orders reach the
 * stand-in in one transaction (with the FMK order they came from) and the screen returns to the
 * medicine card, whose reload lists the transferred order as unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH)
public class FmkOrderTransferJobTest {

    /**
     * The citizen's local medication orders. The test reads this to see what the transfer saved.
     */
    static final String ORDERS = "/fhir-server/fhir/MedicationOrder?patient=Patient/fmkorder-citizen-1";

    @Test
    public void transfersBothPartsOfTheOrder() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // This class's openFmkOrders starts from the home screen's main menu and does not sign
            // in, so sign-in happens here.
            host.signInToHome();
            Activity fmk = openFmkOrders(host);
            View pamol = RobolectricHost.shownView(fmk.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "Pamol"));
            // Before the transfer, the order is listed in the "new" group.
            assertTrue(host.describe(), host.describe().contains("medication_integration_group_new"));
            // The transfer button is looked for in the grandparent of the drug's text, so the
            // button and the text must share that row.
            RobolectricHost.tap(RobolectricHost.findView((View) pamol.getParent().getParent(), com.mikepenz.iconics.view.IconicsImageView.class));
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKMedicationOrderTransferActivity"), Duration.ofSeconds(60)));
            FragmentActivity transfer = (FragmentActivity) host.top();
            // The screen gets three seconds to build both part fragments before its text is read.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            String shown = host.describe();
            assertTrue(shown, shown.contains("FMK medication transfer structured (1 of 2)"));
            assertTrue(shown, shown.contains("FMK medication transfer asneeded (2 of 2)"));
            // The FMK order's text-only dosage is shown beside the parts.
            assertTrue(shown, shown.contains("medication_integration_transfer_medication_order_unstructured"));
            // The part fragments are tagged with these strings' values, so part can find them by
            // tag.
            View scheduled = part(transfer, R.string.fmk_medication_transfer_tag_structured);
            View asNeeded = part(transfer, R.string.fmk_medication_transfer_tag_asneeded);

            // Saved untouched: refused, the indication is mandatory.
            shadowOf(transfer).clickMenuItem(R.id.medication_order_edit_action);
            // The refused save gives no event to wait for, so the test waits a fixed time.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            assertEquals(transfer, host.top());
            // The refusal is shown on the scheduled part's reason field. Only that field's error
            // is checked.
            assertEquals("medication_order_mandatory_reason", String.valueOf(((EditText) scheduled.findViewById(R.id.medication_order_reason)).getError()));
            // Nothing may have reached the server yet.
            assertFalse(host.serverGet(ORDERS).contains("Pamol"));

            LocalDate today = LocalDate.now();
            ((EditText) scheduled.findViewById(R.id.medication_order_reason)).setText("Slidgigt");
            TentativeAppointmentsJobTest.pickDate(host, transfer, scheduled.findViewById(R.id.medication_order_dosage_start), today);
            ((EditText) scheduled.findViewById(R.id.scheduled_dosages_repeat_length)).setText("1");
            // The dose fields are returned in the table's time order, so index 0 is the first time
            // and index 2 the third.
            List<EditText> doses = doseFields(scheduled);
            doses.get(0).setText("2"); // 08:00
            doses.get(2).setText("2"); // 17:00
            ((EditText) asNeeded.findViewById(R.id.medication_order_reason)).setText("Smerter");
            TentativeAppointmentsJobTest.pickDate(host, transfer, asNeeded.findViewById(R.id.medication_order_dosage_start), today);
            ((EditText) asNeeded.findViewById(R.id.medication_order_dose)).setText("1");
            // One second lets the typed values be applied before the save.
            host.runUntil(() -> false, Duration.ofSeconds(1));

            shadowOf(transfer).clickMenuItem(R.id.medication_order_edit_action);
            // "Smerter" is the as-needed part's reason, so its presence shows the as-needed order
            // has been saved.
            assertTrue(host.runUntil(() -> host.serverGet(ORDERS).contains("Smerter"), Duration.ofSeconds(60)));
            String orders = host.serverGet(ORDERS);
            // The scheduled order (2 tablets at 08:00 and 17:00) and the as-needed one, both tied to the FMK order.
            assertTrue(orders, orders.contains("\"text\":\"Slidgigt\""));
            assertTrue(orders, orders.contains("\"valueCode\":\"scheduled\""));
            assertTrue(orders, orders.contains("\"valueCode\":\"asNeeded\""));
            assertTrue(orders, orders.contains("\"valueTime\":\"08:00:00\""));
            assertTrue(orders, orders.contains("\"valueTime\":\"17:00:00\""));
            // split with limit -1 keeps trailing empty parts, so n occurrences always give n + 1
            // pieces. For example, two links give 3 pieces, and 3 - 1 = 2.
            assertEquals(orders, 2, orders.split("\"valueString\":\"fmk-7001\"", -1).length - 1);
            // After the save, the screen returns to the FMK orders screen.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKMedicationOrdersActivity"), Duration.ofSeconds(30)));
            // The medicine card's reload lists the transferred order (its contained medication resolved) as unchanged, with no error.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describe().contains("medication_integration_group_unchanged") && host.describe().contains("Slidgigt"), Duration.ofSeconds(60)));
            // No service error may appear in any window after the reload.
            assertFalse(host.describeWindows(), host.describeWindows().contains("service_exception_header"));
        }
    }

    /** Opens Inger Fjelstrup by CPR number (treatment as the reason to see her record) and her shared medicine card from the Medicine tab. */
    static Activity openFmkOrders(RobolectricHost host) throws Exception {
        host.clickMenuItem("main_menu_show_citizen_search");
        // The wait's result is not asserted. If the dialog never opens, the field lookup below
        // fails instead.
        host.runUntil(() -> host.top().getClass().getSimpleName().equals("ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("1709341234");
        // The search is by the identifier, so exactly this citizen is opened.
        host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
        // Opening this citizen asks for a reason for access before the record is shown.
        assertTrue(host.runUntil(() -> host.describeWindows().contains("citizen_data_access_reason_dialog_title"), Duration.ofSeconds(60)));
        // The reason option is chosen by its text, then confirmed by the OK button's resource
        // name.
        host.clickText("Behandling");
        host.clickText("ok_button");
        assertTrue(host.describeWindows(), host.runUntil(() -> host.top().getClass().getSimpleName().equals("CitizenContextActivity"), Duration.ofSeconds(60)));
        Activity citizen = host.top();
        // The tabs are created after the activity starts, so the code waits for them before using
        // the tab index.
        host.runUntil(() -> citizen.findViewById(R.id.tabs) != null, Duration.ofSeconds(30));
        // Overview, Clinical impression, My life, Case management, Calendar, Medicine, ...
        ((TabLayout) citizen.findViewById(R.id.tabs)).getTabAt(5).view.performClick();
        // The pauses let the Medicine tab's cards load before the card's popup menu is used.
        host.runUntil(() -> host.describe().contains("Medication orders citizen"), Duration.ofSeconds(60));
        host.runUntil(() -> false, Duration.ofSeconds(3));
        // The same card menu entry as in FmkMedicationOrdersJobTest opens the FMK card.
        MedicationJobTest.clickCardPopup(host, citizen, "medication_card_menu_fmk");
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKMedicationOrdersActivity"), Duration.ofSeconds(30)));
        Activity fmk = host.top();
        // The wait is for the order this test transfers, which shows the card has loaded.
        assertTrue(host.describe(), host.runUntil(() -> RobolectricHost.shownView(fmk.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "Pamol")) != null, Duration.ofSeconds(60)));
        return fmk;
    }

    /** The view of the transfer screen's order part with the tag. */
    static View part(FragmentActivity transfer, int tag) {
        // The tag is a string resource, so it is resolved to text before lookup. A missing
        // fragment returns null, and the next line then throws.
        Fragment fragment = transfer.getSupportFragmentManager().findFragmentByTag(transfer.getString(tag));
        // Returns the fragment's root view, which holds that part's own fields.
        return fragment.getView();
    }

    /** The dose fields of the schedule table (those under the time fields), in time order. */
    static List<EditText> doseFields(View part) {
        List<EditText> doses = new ArrayList<>();
        // Collects every EditText inside the schedule table, in the order the views are listed.
        for (View view : RobolectricHost.views(part.findViewById(R.id.medication_order_schedule_table), EditText.class)) {
            EditText field = (EditText) view;
            // Time fields show a time with a colon, for example "08:00", and are skipped. Dose
            // fields are kept, even empty ones. This relies on the time fields being filled in
            // before this is called.
            if (!field.getText().toString().contains(":")) {
                doses.add(field);
            }
        }
        return doses;
    }
}
