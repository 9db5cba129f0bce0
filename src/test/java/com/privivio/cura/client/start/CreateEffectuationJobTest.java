package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Effectuations (10-inch tablet): from the Magnyl order's menu on Karen Jensen's shared
 * medicine card the create-effectuation screen refuses a partial administration without a dose;
 * a whole package (its dose field hidden) is administered, then
 * two administrations of 2 and 1 tablets then reach the card on the stand-in
 * ($fmk-create-effectuation). The order's show-effectuations entry lists both
 * ($fmk-get-effectuation), and the one of 1 tablet is deleted from its row's menu
 * ($fmk-delete-effectuation).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH)
public class CreateEffectuationJobTest {

    static final String TWO_TABLETS = "\"quantity\":{\"value\":2,\"unit\":\"dosage_tablet\"}";
    static final String ONE_TABLET = "\"quantity\":{\"value\":1,\"unit\":\"dosage_tablet\"}";

    @Test
    public void createsListsAndDeletesEffectuations() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity fmk = FmkMedicationOrdersJobTest.openFmkOrders(host);

            // No dose: refused.
            Activity create = openCreate(host, fmk);
            host.clickToolbarItem("Save");
            host.runUntil(() -> false, Duration.ofSeconds(3));
            assertEquals(create, host.top());
            assertTrue(host.describe(), host.describe().contains("validation_error_mandatory_field"));
            assertFalse(host.serverGet(FmkMedicationOrdersJobTest.CARD).contains("MedicationDispense"));

            // A dose out of range, then a whole package: the hidden dose no longer blocks saving.
            ((EditText) create.findViewById(R.id.fmk_medication_create_effectuation_dosage)).setText("0");
            create.findViewById(R.id.fmk_medication_create_effectuation_method_enum_administered_whole_package).performClick();
            CitizenMasterdataJobTest.select(create.findViewById(R.id.package_details_package), "100 stk");
            ((EditText) create.findViewById(R.id.fmk_medication_create_effectuation_package_quantity)).setText("1");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save");
            fmk = backToCard(host, create);
            assertTrue(host.serverGet(FmkMedicationOrdersJobTest.CARD).contains("0453201"));
            create = openCreate(host, fmk);

            dose(host, create, "2");
            fmk = backToCard(host, create);
            create = openCreate(host, fmk);
            dose(host, create, "1");
            fmk = backToCard(host, create);
            String card = host.serverGet(FmkMedicationOrdersJobTest.CARD);
            assertTrue(card, card.contains(TWO_TABLETS) && card.contains(ONE_TABLET));

            RobolectricHost.tap(FmkLabelPrintJobTest.orderMenu(fmk, "1 tablet dagligt"));
            host.clickPopupItem("fmk_medication_order_show_effectuations");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("ExternalEffectuationsActivity"), Duration.ofSeconds(30)));
            Activity list = host.top();
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("1 dosage_tablet"), Duration.ofSeconds(30)));
            assertTrue(host.describe().contains("2 dosage_tablet"));
            assertTrue(host.describe(), host.describe().contains("Magnyl"));

            RobolectricHost.tap(rowMenu(list, "1 dosage_tablet"));
            host.clickPopupItem("external_effectuation_delete_effectuation");
            host.runUntil(() -> host.describeWindows().contains("delete_imperative"), Duration.ofSeconds(10));
            host.clickText("delete_imperative");
            assertTrue(host.runUntil(() -> !host.serverGet(FmkMedicationOrdersJobTest.CARD).contains(ONE_TABLET), Duration.ofSeconds(30)));
            assertTrue(host.serverGet(FmkMedicationOrdersJobTest.CARD).contains(TWO_TABLETS));
            assertTrue(host.runUntil(() -> !host.describe().contains("1 dosage_tablet"), Duration.ofSeconds(30)));
            assertTrue(host.describe().contains("2 dosage_tablet"));
        }
    }

    /** Opens the create-effectuation screen from the Magnyl order's menu. */
    static Activity openCreate(RobolectricHost host, Activity fmk) throws Exception {
        RobolectricHost.tap(FmkLabelPrintJobTest.orderMenu(fmk, "1 tablet dagligt"));
        host.clickPopupItem("fmk_medication_create_effectuation");
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("CreateEffectuationActivity"), Duration.ofSeconds(30)));
        Activity create = host.top();
        assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Magnyl"), Duration.ofSeconds(30)));
        return create;
    }

    /** Enters the dose (tablets, the order's unit) and saves. */
    static void dose(RobolectricHost host, Activity create, String tablets) throws Exception {
        ((EditText) create.findViewById(R.id.fmk_medication_create_effectuation_dosage)).setText(tablets);
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickToolbarItem("Save");
    }

    /** The three-dot menu of the effectuation row that shows the text. */
    static View rowMenu(Activity activity, String text) {
        View row = RobolectricHost.shownView(activity.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, text));
        while (RobolectricHost.findView(row, com.mikepenz.iconics.view.IconicsButton.class) == null) {
            row = (View) row.getParent();
        }
        return RobolectricHost.findView(row, com.mikepenz.iconics.view.IconicsButton.class);
    }

    /** Waits until the saved screen has returned to the medicine card (a new screen), with its orders shown. */
    static Activity backToCard(RobolectricHost host, Activity saved) throws Exception {
        assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != saved
                && host.top().getClass().getSimpleName().equals("FMKMedicationOrdersActivity")
                && RobolectricHost.shownView(host.top().getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "1 tablet dagligt")) != null, Duration.ofSeconds(60)));
        return host.top();
    }
}
