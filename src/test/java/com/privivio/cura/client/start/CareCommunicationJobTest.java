/*
 * Drives a care communication from the citizen context to the server. The visit is moved to now
 * and the feature configuration is put on the server before signInToHome, so the home pager lists
 * the visit and care communication is on when the app starts. From the citizen the test switches
 * tabs, opens the floating menu and fills the form: recipient by autocomplete, then category,
 * consent and message. It sends, then reads the CommunicationRequest resources back. Each runUntil
 * with a condition that is never true lets the app run for the full duration.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Care communication: from Karen Jensen's citizen context (the driving list's visit), the
 * Correspondence tab's floating button starts a care communication; the nurse picks the seeded
 * general practitioner as recipient, a category and a consent, writes the message and sends it, and
 * the MedCom CommunicationRequest reaches the stand-in server. Care communication is switched on
 * by the customer's feature configuration (EMessages live date), set on the stand-in before sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CareCommunicationJobTest {

    private static final String MESSAGE = "Karen needs a new prescription for her eye drops.";

    @Test
    public void theWrittenMessageReachesTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The visit is moved before sign-in, so its start time is already current when the
            // home list is first built.
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            // Set before signInToHome, because the class comment ties the care communication
            // switch to this configuration being present at sign-in.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"emessagesconfiguration\",\"careCommunicationLiveAtDate\":\"2020-01-01\"}");
            Activity home = host.signInToHome();
            RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                    v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
            // Opening the citizen replaces the home activity on top; the wait ends when any other
            // activity is on top.
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            Activity citizen = host.top();
            // The condition is never true, so this runs the full three seconds and lets the
            // citizen context finish loading its pages and tabs.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The Correspondence tab: the one before the last (Basic info), as the citizen context orders its pages.
            TabLayout tabs = RobolectricHost.findView(citizen.getWindow().getDecorView(), TabLayout.class);
            // Counting from the end keeps the index right whatever the tab count: with five tabs
            // this clicks index 3.
            tabs.getTabAt(tabs.getTabCount() - 2).view.performClick();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Looks up the Correspondence page's heading text, so the floating menu is only used
            // once that page is showing.
            host.viewWithText("Communication correspondence letters 30 days");

            citizen.findViewById(R.id.floating_action_menu).performClick();
            // Half a second lets the floating menu open its entries before one is clicked by text.
            host.runUntil(() -> false, Duration.ofMillis(500));
            host.clickText("care_communication_other_communication_create");
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(10));
            Activity form = host.top();
            // Compared by simple name, because the test does not refer to the form's class
            // directly.
            assertEquals("CareCommunicationActivity", form.getClass().getSimpleName());
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // A new care communication starts with normal priority, not high.
            assertTrue(((RadioButton) form.findViewById(R.id.correspondence_care_communication_priority_normal_radio_button)).isChecked());
            assertFalse(((RadioButton) form.findViewById(R.id.correspondence_care_communication_priority_high_radio_button)).isChecked());

            // Recipient: type part of the practitioner's name and take the first suggestion.
            AutoCompleteTextView recipient = RobolectricHost.findView(form.findViewById(R.id.organization_search_component), AutoCompleteTextView.class);
            // The window and then the field take focus before the text is set; the wait below
            // needs the suggestion popup that the typed text brings up.
            host.focusTop();
            recipient.requestFocus();
            recipient.setText("Laegehuset");
            host.runUntil(recipient::isPopupShowing, Duration.ofSeconds(10));
            // Sent only once the popup is showing, so there is a suggestion list for the editor
            // action to act on.
            recipient.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> false, Duration.ofSeconds(2));

            Spinner category = form.findViewById(R.id.care_communication_category);
            // Every item is checked, so the last item whose text contains the word wins; with no
            // match the spinner keeps its current selection.
            for (int i = 0; i < category.getCount(); i++) {
                if (String.valueOf(category.getItemAtPosition(i)).contains("Koordinering")) {
                    category.setSelection(i);
                }
            }
            // Chooses the consent option by its shown text.
            host.clickText("Samtykke ikke påkrævet");
            ((EditText) form.findViewById(R.id.correspondence_care_communication_message)).setText(MESSAGE);
            // One second lets the message text reach the form before the send action reads it.
            host.runUntil(() -> false, Duration.ofSeconds(1));

            host.clickToolbarItem("Care communication send");
            // Both must hold: the form has closed and the server lists a request with the message.
            // Up to sixty seconds covers the round trip.
            host.runUntil(() -> host.top() != form && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains(MESSAGE), Duration.ofSeconds(60));
            String sent = host.serverGet("/fhir-server/fhir/CommunicationRequest");
            assertTrue(sent, sent.contains(MESSAGE));
            // The recipient picked from the suggestions is carried as this organization reference.
            assertTrue(sent, sent.contains("Organization/ext-gp-1"));
            // After sending, the app returns to the citizen context the form was opened from.
            assertEquals(citizen.getClass(), host.top().getClass());
        }
    }
}
