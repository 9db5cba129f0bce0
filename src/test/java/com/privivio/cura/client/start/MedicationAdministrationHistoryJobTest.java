/*
 * Runs from a citizen's Medicine page, reached through MedicationJobTest.openMedicineTab, to an
 * order's administration history and back, then creates a note through the observation flow. The
 * note passes three screens in order: the floating action menu entry opens
 * ObservationsBrowserActivity, picking the category and Save opens DynamicObservationActivity, and
 * that form's Save sends the observation. The server's Observation search for the citizen is
 * polled for the note text and its code, then the Medicine page is searched for today's date under
 * the notes card.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * Administration history, PN and notes: on Karen Jensen's Medicine page the PN
 * administration card's Pinex order (stubs/server/seed/resources/medication-cards.json) opens its
 * administration history; back on the page, the floating action menu's administration note entry
 * offers the administration note (the seed's definition of that category), which is written and
 * saved (refused first while empty); it reaches the stand-in and the notes card lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicationAdministrationHistoryJobTest {

    @Test
    public void showsThePnHistoryAndSavesANote() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = MedicationJobTest.openMedicineTab(host);
            RecyclerView page = MedicineCardsJobTest.medicinePage(citizen);
            // The order's row may be off screen in the recycler, so it is scrolled into view
            // before it is looked up and tapped.
            assertTrue(RobolectricHost.scrollToText(page, "Pinex, Paracetamol, 500 mg"));
            RobolectricHost.tap(host.viewWithText("Pinex, Paracetamol, 500 mg"));
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationAdministrationHistoryActivity"), Duration.ofSeconds(30)));
            // The history's heading is filled once its data arrives, so the test polls for it.
            assertTrue(host.runUntil(() -> host.describe().contains("Pinex (Paracetamol), 500 mg"), Duration.ofSeconds(30)));
            assertTrue(host.describe().contains("Medication administration history: "));
            // Going back must return to the very same citizen activity instance, which the
            // identity check proves.
            host.top().onBackPressed();
            assertTrue(host.runUntil(() -> host.top() == citizen, Duration.ofSeconds(30)));

            // The note: the floating action menu's entry offers the administration note alone.
            citizen.findViewById(R.id.floating_action_menu).performClick();
            // Half a second lets the floating menu expand before its entry is clicked by its text.
            host.runUntil(() -> false, Duration.ofMillis(500));
            host.clickText("dynamic_observation_create_administration_note_fab");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("ObservationsBrowserActivity")
                    && host.describe().contains("Administration note"), Duration.ofSeconds(30)));
            host.clickText("Administration note");
            // Save on the browser screen confirms the picked category and opens the note form.
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("DynamicObservationActivity"), Duration.ofSeconds(30)));
            Activity note = host.top();
            // Two seconds of idling let the form build its fields before the first save.
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Saved empty: refused, the note must be filled.
            host.clickMenuItem("Save");
            // Saving an empty note must show the must-be-filled message and keep the same form on
            // top.
            assertTrue(host.runUntil(() -> host.describe().contains("dynamic_observation_field_x_must_be_filled"), Duration.ofSeconds(30)));
            assertEquals(note, host.top());
            for (android.view.View field : RobolectricHost.views(note.getWindow().getDecorView(), EditText.class)) {
                // Fields are told apart by hint: every EditText whose hint starts with Note gets
                // the text, and String.valueOf turns a missing hint into the text null so the
                // check cannot throw.
                if (String.valueOf(((EditText) field).getHint()).startsWith("Note")) {
                    ((EditText) field).setText("Pinex givet mod feber");
                }
            }
            host.clickMenuItem("Save");
            // The observation is sent after the save returns, so the search is polled; the second
            // read then checks its code is AdministrationNote.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Observation?subject=Patient/citizen-2").contains("Pinex givet mod feber"), Duration.ofSeconds(60)));
            String saved = host.serverGet("/fhir-server/fhir/Observation?subject=Patient/citizen-2");
            assertTrue(saved, saved.contains("\"code\":\"AdministrationNote\""));

            // Back on the Medicine page, the notes card shows it.
            assertTrue(host.runUntil(() -> host.top().getClass() == citizen.getClass(), Duration.ofSeconds(30)));
            // A citizen page of the same class, possibly a new instance, is on top again, so the
            // page is fetched afresh from host.top(); dd.MM.yy pads day and month to two digits
            // and keeps the year's last two.
            assertTrue(host.runUntil(() -> RobolectricHost.scrollToText(MedicineCardsJobTest.medicinePage(host.top()), "Medication administration notes")
                    && host.describe().contains("Medication administration notes\n  MaterialTextView: " + new java.text.SimpleDateFormat("dd.MM.yy").format(new java.util.Date())), Duration.ofSeconds(30)));
            // The card row must also name the note's category.
            assertTrue(host.describe().contains("Administration note"));
        }
    }
}
