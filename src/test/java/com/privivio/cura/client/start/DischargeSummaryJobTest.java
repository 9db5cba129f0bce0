/*
 * Sends a discharge summary with two ICD-10 diagnoses from the Correspondence tab and checks it on
 * the server and read-only on screen. DiagnosesJobTest supplies sign-in, tab switching, text
 * flattening and screen checks. itemOf finds a correspondence item by its texts, and addDiagnosis
 * runs the separate diagnosis screen, returning only once the summary screen is top again. The
 * summary activity is the same instance across those trips, so diagnoses accumulate on it before
 * the message is written and sent.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Discharge summary and discharge diagnosis: in Karen Jensen's citizen context the
 * Correspondence tab lists the hospital's referral (seeded); its menu's create discharge letter
 * entry opens the discharge summary. Saving it without a message is refused with the dialog's own
 * message; the nurse adds two discharge diagnoses (the main one and another, each picked from the
 * ICD-10 list in the discharge diagnosis dialog), writes the message and sends it, and the
 * discharge summary CommunicationRequest reaches the stand-in server. The summary then shows under
 * the referral and opens read-only with both diagnoses.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DischargeSummaryJobTest {

    private static final String MESSAGE = "Karen er udskrevet til hjemmeplejen; hun klarer selv trapperne.";
    /**
     * Server search for CommunicationRequests with the discharge summary profile; the sent message
     * and the diagnosis codes are matched in its JSON.
     */
    private static final String REQUESTS = "/fhir-server/fhir/CommunicationRequest?_profile=http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest";

    @Test
    public void sendADischargeSummaryWithTwoDiagnoses() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.openCitizen(host);
            TabLayout tabs = host.top().findViewById(R.id.tabs);
            // Correspondence is the second-to-last tab, so its index is derived from the tab count
            // instead of being fixed.
            DiagnosesJobTest.openTab(host, tabs.getTabCount() - 2); // Correspondence
            assertTrue(host.runUntil(() -> host.describe().contains("Aarhus Universitetshospital, Medicinsk afdeling"), Duration.ofSeconds(30)));
            // The referral's item button opens the popup holding the create discharge letter
            // entry.
            itemOf(host, "Aarhus Universitetshospital, Medicinsk afdeling").findViewById(R.id.generic_communication_citizen_card_item_button).performClick();
            host.clickPopupItem("create_discharge_letter");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "dischargesummary.DischargeSummaryActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(host.describe().contains("Aarhus Universitetshospital, Medicinsk afdeling (EAN: 5790000654321"));

            // Without a message the summary is refused.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            FloatingLabelView message = host.top().findViewById(R.id.discharge_summary_message_container);
            // The refusal shows as the message container's error text while the summary screen
            // stays open.
            assertEquals("correspondance_communication_validation_message_error", message.getErrorTextIfVisible());
            assertTrue(DiagnosesJobTest.isTop(host, "dischargesummary.DischargeSummaryActivity"));

            // The first diagnosis is marked as main and the second not; each is found by typing
            // the start of its name.
            addDiagnosis(host, "Type", "Type 2-diabetes", true);
            addDiagnosis(host, "Kronisk", "Kronisk obstruktiv lungesygdom", false);
            assertTrue(host.runUntil(() -> host.describe().contains("Kronisk obstruktiv lungesygdom") && host.describe().contains("Type 2-diabetes"), Duration.ofSeconds(10)));
            ((EditText) host.top().findViewById(R.id.discharge_summary_message)).setText(MESSAGE);
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> host.serverGet(REQUESTS).contains(MESSAGE), Duration.ofSeconds(60)));
            String sent = host.serverGet(REQUESTS);
            // Both diagnosis codes and the organization reference must be in the sent request.
            assertTrue(sent, sent.contains("DE11") && sent.contains("DJ44"));
            assertTrue(sent, sent.contains("Organization/ext-hospital-documentation"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));

            // The summary shows under the referral; a tap opens it read-only with both diagnoses.
            assertTrue(host.runUntil(() -> host.describe().contains("discharge_summary (communication_state_waiting)"), Duration.ofSeconds(30)));
            itemOf(host, "discharge_summary (communication_state_waiting)").findViewById(R.id.generic_communication_citizen_card_item).performClick();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "dischargesummary.DischargeSummaryActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> host.describe().contains("discharge_summary_view_title") && host.describe().contains(MESSAGE), Duration.ofSeconds(30)));
            assertTrue(host.describe(), host.describe().contains("Type 2-diabetes") && host.describe().contains("Kronisk obstruktiv lungesygdom"));
            // The disabled message field shows the summary opened read-only.
            assertFalse(host.top().findViewById(R.id.discharge_summary_message).isEnabled());
        }
    }

    /** The item on the Correspondence page that shows the text. */
    private static View itemOf(RobolectricHost host, String text) {
        // Among all views with the item button id, takes the first whose parent's bar-delimited
        // texts contain the text exactly and returns that parent; get throws if none matches.
        return (View) RobolectricHost.views(host.top().getWindow().getDecorView(), View.class).stream()
                .filter(v -> v.getId() == R.id.generic_communication_citizen_card_item_button
                        && DiagnosesJobTest.texts((View) v.getParent()).contains("|" + text + "|"))
                .findFirst().get().getParent();
    }

    /** Opens the discharge diagnosis dialog, picks the ICD-10 diagnosis by its start and returns with it. */
    private static void addDiagnosis(RobolectricHost host, String typed, String diagnosis, boolean main) throws Exception {
        // Kept so the end of the method can wait for exactly this summary instance to be top
        // again.
        android.app.Activity summary = host.top();
        summary.findViewById(R.id.discharge_summary_add_diagnosis).performClick();
        assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "dischargesummary.DischargeDiagnosisActivity"), Duration.ofSeconds(20)));
        host.runUntil(() -> false, Duration.ofSeconds(2));
        // Gives focus to the diagnosis screen's window and then to the search field before typing,
        // and the next wait requires the suggestion popup to be showing.
        host.focusTop();
        AutoCompleteTextView search = host.top().findViewById(R.id.diagnosis_search_edit_text);
        search.requestFocus();
        search.setText(typed);
        assertTrue(host.runUntil(search::isPopupShowing, Duration.ofSeconds(10)));
        // The user taps the first suggestion of the drop-down.
        android.widget.ListView suggestions = org.robolectric.util.ReflectionHelpers.<android.widget.ListPopupWindow>getField(search, "mPopup").getListView();
        assertTrue(host.runUntil(() -> suggestions.getChildCount() > 0, Duration.ofSeconds(10)));
        // Clicks the first row as a tap would; the field then holds the diagnosis name followed by
        // " (", which the assertion checks by prefix.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, suggestions.getItemIdAtPosition(0));
        assertTrue(search.getText().toString(), search.getText().toString().startsWith(diagnosis + " ("));
        ((CheckBox) host.top().findViewById(R.id.diagnosis_main)).setChecked(main);
        host.clickToolbarItem("Save");
        // Saving closes the diagnosis screen; the same summary instance on top again shows the
        // diagnosis was handed back to it.
        assertTrue(host.runUntil(() -> host.top() == summary, Duration.ofSeconds(20)));
    }
}
