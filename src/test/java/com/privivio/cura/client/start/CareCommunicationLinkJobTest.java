/*
 * Sends a care communication with two link attachments and checks that both links reach the
 * server. The feature configuration is set first, and the helper then returns the citizen activity
 * showing the Correspondence page. The form is filled as in the plain care communication flow.
 * Each link is added through its own AddLinkAttachmentActivity, which hands control back to the
 * form once saved. addLink fills and saves that screen but does not wait for it to close; the
 * caller waits until the form is back on top before going on.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Care communication with link attachments: on Karen Jensen's Correspondence page the
 * floating menu starts a care communication; its "add link" button opens the link attachment
 * screen, where saving without a title or link is refused; two links are added (each through the
 * screen and back), the message is written and sent, and the CommunicationRequest that reaches
 * the stand-in carries both links.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CareCommunicationLinkJobTest {

    private static final String MESSAGE = "Karen's new exercise programme is linked below.";

    @Test
    public void twoLinksTravelWithTheMessage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Put on the server before the correspondence page is opened, so that care
            // communication is on when the citizen's floating menu is built.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"emessagesconfiguration\",\"careCommunicationLiveAtDate\":\"2020-01-01\"}");
            Activity citizen = ClinicalEmailJobTest.openCorrespondence(host);
            citizen.findViewById(R.id.floating_action_menu).performClick();
            // Waits until a window lists the create entry rather than for a fixed time, so the
            // click below finds it.
            host.runUntil(() -> host.describeWindows().contains("care_communication_other_communication_create"), Duration.ofSeconds(10));
            host.clickText("care_communication_other_communication_create");
            // Thirty seconds, longer than the plain flow allows, for the form activity to replace
            // the citizen on top.
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity form = host.top();
            assertEquals("CareCommunicationActivity", form.getClass().getSimpleName());
            host.runUntil(() -> false, Duration.ofSeconds(3));

            AutoCompleteTextView recipient = RobolectricHost.findView(form.findViewById(R.id.organization_search_component), AutoCompleteTextView.class);
            host.focusTop();
            recipient.requestFocus();
            recipient.setText("Laegehuset");
            // The suggestion popup opens only after the typed text has been searched; the editor
            // action below acts on it once it shows.
            host.runUntil(recipient::isPopupShowing, Duration.ofSeconds(30));
            recipient.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Spinner category = form.findViewById(R.id.care_communication_category);
            // The last item whose text contains the word is selected; with no match the selection
            // stays as it was.
            for (int i = 0; i < category.getCount(); i++) {
                if (String.valueOf(category.getItemAtPosition(i)).contains("Koordinering")) {
                    category.setSelection(i);
                }
            }
            host.clickText("Samtykke ikke påkrævet");
            ((EditText) form.findViewById(R.id.correspondence_care_communication_message)).setText(MESSAGE);

            // First link: saved empty it is refused, the screen stays.
            form.findViewById(R.id.correspondence_care_communication_add_link).performClick();
            // The link screen is a new activity on top of the form.
            host.runUntil(() -> host.top() != form, Duration.ofSeconds(30));
            Activity link = host.top();
            assertEquals("AddLinkAttachmentActivity", link.getClass().getSimpleName());
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Both fields are still empty at this point, so this save is the one that must be
            // refused.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The same activity instance must still be on top: a refused save does not close the
            // screen.
            assertEquals(link, host.top());
            // The mandatory-field error is shown by its resource key text, and the full
            // description is the failure message.
            assertTrue(host.describe(), host.describe().contains("validation_error_mandatory_field"));
            // The first link is added on the same screen that just refused the empty save, so no
            // new screen is opened for it.
            addLink(host, link, "Exercise programme", "https://example.org/exercises");
            host.runUntil(() -> host.top() == form, Duration.ofSeconds(30));
            // runUntil returns whether the condition came true in time, so its result is the
            // assertion itself.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Exercise programme"), Duration.ofSeconds(30)));

            // The second link opens a fresh link screen, so host.top() is passed to addLink
            // instead of the earlier activity.
            form.findViewById(R.id.correspondence_care_communication_add_link).performClick();
            host.runUntil(() -> host.top() != form, Duration.ofSeconds(30));
            addLink(host, host.top(), "Walking aid guide", "https://example.org/walker");
            host.runUntil(() -> host.top() == form, Duration.ofSeconds(30));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Walking aid guide"), Duration.ofSeconds(30)));

            host.clickToolbarItem("Care communication send");
            // Waits for the form to close and for the message to be listed on the server, up to
            // sixty seconds.
            host.runUntil(() -> host.top() != form && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains(MESSAGE), Duration.ofSeconds(60));
            String sent = host.serverGet("/fhir-server/fhir/CommunicationRequest");
            assertTrue(sent, sent.contains(MESSAGE));
            // Both link targets must appear in the same response, showing that neither link was
            // lost when the second was added.
            assertTrue(sent, sent.contains("https://example.org/exercises") && sent.contains("https://example.org/walker"));
        }
    }

    /**
     * Waits two seconds for the screen to load, sets title and link, waits one more second, then
     * taps save. Closing the screen is left to the caller's wait.
     */
    private static void addLink(RobolectricHost host, Activity link, String title, String url) throws Exception {
        host.runUntil(() -> false, Duration.ofSeconds(2));
        ((EditText) link.findViewById(R.id.add_link_attachment_title)).setText(title);
        ((EditText) link.findViewById(R.id.add_link_attachment_link)).setText(url);
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickToolbarItem("Save action");
    }
}
