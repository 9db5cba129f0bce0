/*
 * Exercises the medication catalogue screen opened from the Medicine page's floating action menu:
 * an empty search, a matching name, a name with no match and a narrower name, each followed by
 * polling the screen for the result rows. The search button and the name field are taken once from
 * the catalogue activity and reused for every search. shown looks up a visible view by text within
 * that activity's window. Picking a result must open MedicationOrderActivity with its drug field
 * filled.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Medication catalogue: the Medicine tab's floating action menu opens the catalogue; a
 * search without any text is refused with the screen's message, "Panodil" finds the two seeded
 * Panodil medications (named query searchMedicationCatalog on the stand-in), a name that matches
 * nothing finds none, and picking one opens a new order for it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicationCatalogueJobTest {

    @Test
    public void searchesTheCatalogueAndPicksAMedication() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = MedicationJobTest.openMedicineTab(host);
            citizen.findViewById(R.id.floating_action_menu).performClick();
            host.runUntil(() -> false, Duration.ofMillis(500));
            host.clickText("medication_card_menu_new_order_from_catalogue");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationCatalogueActivity"), Duration.ofSeconds(30)));
            Activity catalogue = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The same button is clicked for every search, so the field's text at click time
            // decides each query.
            View search = catalogue.findViewById(R.id.medication_catalogue_search_button);

            search.performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The validation message is looked up, then the dialog's close button is pressed so
            // later clicks reach the screen behind it.
            host.viewWithText("medication_catalogue_no_search_parameter_validation_error");
            host.clickText("close_imperative");

            EditText name = catalogue.findViewById(R.id.medication_order_drug_name);
            name.setText("Panodil");
            search.performClick();
            // The full name is awaited first so the list has been filled before the present and
            // absent checks that follow.
            assertTrue(host.runUntil(() -> shown(catalogue, "Panodil Zapp") != null, Duration.ofSeconds(30)));
            assertNotNull(shown(catalogue, "Panodil"));
            assertNull(shown(catalogue, "Furix"));

            name.setText("Ibuprofen");
            search.performClick();
            // A name that matches nothing must clear the earlier rows, so the test waits for the
            // earlier result to disappear.
            assertTrue(host.runUntil(() -> shown(catalogue, "Panodil Zapp") == null, Duration.ofSeconds(30)));

            name.setText("Panodil Z");
            search.performClick();
            // A longer prefix still finds the same row, and that row is the one picked.
            assertTrue(host.runUntil(() -> shown(catalogue, "Panodil Zapp") != null, Duration.ofSeconds(30)));
            RobolectricHost.tap(shown(catalogue, "Panodil Zapp"));
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationOrderActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The order form must receive the picked medication's full name in its drug field.
            assertEquals("Panodil Zapp", ((EditText) host.top().findViewById(R.id.medication_order_drug)).getText().toString());
        }
    }

    /**
     * Returns the visible view in the activity's decor view whose text matches, or null when none
     * is shown, which the checks above compare against.
     */
    private static View shown(Activity activity, String text) {
        return RobolectricHost.shownView(activity.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, text));
    }
}
