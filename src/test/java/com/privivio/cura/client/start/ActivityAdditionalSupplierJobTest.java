/*
 * Drives the additional-supplier flow. It opens a new Personlig pleje service in the editor, opens
 * distribution and saves without a supplier, expecting the validation message. It then types part
 * of a supplier name, waits for the suggestions, accepts with the keyboard's next action and saves
 * back to the editor. Finally it saves the service and polls the server until the citizen's
 * ProcedureRequest search result references the supplier organization, so the last check is on
 * stored data, not on the screen.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Additional supplier: in the service editor of a new Personlig pleje service the
 * distribution button opens the additional-supplier screen. Saving it without a supplier is refused
 * with its message; with the supplier Privat Hjemmehjælp ApS picked from the search it returns to
 * the editor, whose distribution table lists it, and the saved service carries the distribution to
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityAdditionalSupplierJobTest {

    @Test
    public void addsASupplierToAService() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            host.clickToolbarItem("Add granted activity");
            // This wait is not asserted; the click that follows fails if the catalogue never
            // loaded.
            host.runUntil(() -> host.describe().contains("Rehabilitering"), Duration.ofSeconds(60));
            host.clickText("Personlig pleje");
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity")
                    && host.describe().contains("Hjælp til personlig pleje"), Duration.ofSeconds(60)));

            host.top().findViewById(R.id.activity_distribution).performClick();
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityAdditionalSupplierActivity"), Duration.ofSeconds(60)));
            // A fixed pause lets the new screen finish loading before the save is attempted.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The refused save must leave the supplier validation message's key in the screen
            // description.
            assertTrue(host.describe(), host.describe().contains("edit_activity_additional_supplier_supplier_validation_error_message"));

            // The autocomplete field is looked for inside the supplier container and not taken as
            // the container itself.
            AutoCompleteTextView supplier = RobolectricHost.findView(host.top().findViewById(R.id.edit_activity_additional_supplier_activity_supplier), AutoCompleteTextView.class);
            // The top window gets focus first, then the field, so the typed text drives its
            // suggestions.
            host.focusTop();
            supplier.requestFocus();
            supplier.setText("Privat");
            // An open popup shows the search has returned suggestions; the wait's result is not
            // asserted.
            host.runUntil(supplier::isPopupShowing, Duration.ofSeconds(10));
            // The test relies on the next action accepting the shown suggestion; the later wait
            // for the supplier's name in the editor confirms it.
            supplier.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity")
                    && host.describe().contains("Privat Hjemmehjælp ApS"), Duration.ofSeconds(60)));

            // This save stores the whole service, not only the distribution.
            host.clickToolbarItem("Save action");
            // Polls the server's ProcedureRequest search for the citizen until its body contains
            // the supplier organization reference.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet("/fhir-server/fhir/ProcedureRequest?subject=Patient/citizen-2")
                    .contains("Organization/supplier-1"), Duration.ofSeconds(60)));
        }
    }
}
