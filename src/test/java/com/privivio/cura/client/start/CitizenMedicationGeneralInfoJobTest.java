/*
 * Drives the app under Robolectric through one edit of general medication info. It opens the
 * Medicine tab, scrolls to the card's empty state, climbs from the heading text to a clickable
 * ancestor, fills the two fields and saves. It then polls the server and the page. Every wait goes
 * through the host's runUntil, which keeps the app running until a condition holds or the time
 * runs out. scrollMedicinePage is used both before editing, to reach the empty card, and after
 * saving, to find the new text on the same page.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * General medication info: on Karen Jensen's Medicine tab the heading of the (empty)
 * general medication card opens its edit screen; how her medicine is given and how it is ordered
 * and delivered are written and saved; both reach the stand-in and the card shows them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CitizenMedicationGeneralInfoJobTest {

    /**
     * Query for the general medicine Observations. It is polled after saving, and the result is
     * matched as raw JSON text rather than parsed.
     */
    private static final String GENERAL_MEDICINE = "/fhir-server/fhir/Observation?_profile=http://curafhir.dk/p/CuraGeneralMedicine";

    @Test
    public void theGeneralInfoIsWrittenAndShown() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = MedicationJobTest.openMedicineTab(host);
            // The empty card must be reachable before its heading is looked up, so a false return
            // fails the test here.
            assertTrue(scrollMedicinePage(citizen, "general_medication_info_empty"));
            // The condition never holds, so this only lets the app run for one second while the
            // scrolled list settles.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            View header = RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "Medication general info"));
            // The matched view is the heading's text, but the click listener sits on an ancestor,
            // so this walks up the parents until one has a listener.
            while (!header.hasOnClickListeners()) {
                header = (View) header.getParent();
            }
            header.performClick();
            // Matched by simple class name, because the screen class is not referenced here.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("CitizenMedicationGeneralInfoActivity"), Duration.ofSeconds(30)));
            Activity edit = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            ((EditText) edit.findViewById(R.id.medication_general_info_administation_edit)).setText("Gives the tablets herself, with water");
            ((EditText) edit.findViewById(R.id.medication_general_info_ordering_edit)).setText("Pharmacy delivers on Mondays");
            // Saves through the shadow's menu-item click on the save id, not by a toolbar lookup
            // by title.
            shadowOf(edit).clickMenuItem(R.id.save_action);
            // Back on her Medicine page.
            assertTrue(host.runUntil(() -> host.top() != edit && host.top().getClass().getSimpleName().equals("CitizenContextActivity"), Duration.ofSeconds(30)));
            Activity back = host.top();

            // The message is the server's current body, shown if the wait times out. The match
            // includes the coding's closing brackets, so the text must be the valueString of the
            // entry coded administration, not merely appear somewhere in the body.
            assertTrue(host.serverGet(GENERAL_MEDICINE), host.runUntil(() -> host.serverGet(GENERAL_MEDICINE).contains("\"code\":\"administration\"}]},\"valueString\":\"Gives the tablets herself, with water\""), Duration.ofSeconds(60)));
            // Not polled: this relies on the second field being stored by the time the first one
            // is.
            assertTrue(host.serverGet(GENERAL_MEDICINE).contains("\"code\":\"orderingAndDelivering\"}]},\"valueString\":\"Pharmacy delivers on Mondays\""));
            // Polled because the card fills in only after the return. The host's description is
            // the failure message.
            assertTrue(host.describe(), host.runUntil(() -> scrollMedicinePage(back, "Gives the tablets herself, with water"), Duration.ofSeconds(30)));
        }
    }

    /** Scrolls the Medicine page's list of cards until the text shows. */
    static boolean scrollMedicinePage(Activity citizen, String text) {
        // The pager holds several RecyclerViews, including the pager's own, so this searches for
        // the one that is the Medicine page's list.
        for (View list : RobolectricHost.views(citizen.findViewById(R.id.pager), RecyclerView.class)) {
            // ViewPager2's internal RecyclerView has a class name containing ViewPager2 and is
            // skipped. The Medicine list is recognised by the shown orders card heading inside it.
            if (list.isShown() && !list.getClass().getName().contains("ViewPager2")
                    && RobolectricHost.shownView(list, v -> RobolectricHost.hasText(v, "Medication orders citizen")) != null) {
                return RobolectricHost.scrollToText((RecyclerView) list, text);
            }
        }
        // No shown list carries that card, so the text counts as not found.
        return false;
    }
}
