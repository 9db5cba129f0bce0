/*
 * Exercises three actions on a citizen's care communications: forward, answer and resend. Each
 * starts from the letters card's item menu through itemAction and is sent with the toolbar's send
 * item. Results are checked on the stub server's CommunicationRequest resources: forwarded and
 * answered messages are found by their text through sentWith, and the resent one is fetched by its
 * id. Order matters, because the citizen screen is shown anew after each send and itemAction waits
 * for that new instance before looking for the next item.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Answer, forward and resend a care communication: Inger Dalsgaard, found by her CPR
 * number through the citizen search, has two seeded care communications to a general practitioner
 * on her Correspondence page's letters card. The
 * receipted one is forwarded to the Randers hospital (refused first without a message), then
 * answered in its own thread; the failed one is resent. Each reaches the stand-in as a
 * CommunicationRequest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CareCommunicationAnswerJobTest {

    /**
     * Answer, forward and resend: on Inger Dalsgaard's Correspondence page the letters
     * card lists two seeded care communications to a general practitioner. The receipted one is
     * forwarded to the Randers hospital (refused first without a message), then answered in its
     * own thread; the failed one is resent. Each reaches the stand-in as a CommunicationRequest.
     */
    @Test
    public void aMessageIsForwardedAnsweredAndResent() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The care communication configuration carries a live date that has already passed,
            // which turns the feature on.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"emessagesconfiguration\",\"careCommunicationLiveAtDate\":\"2020-01-01\"}");
            host.signInToHome();
            Activity citizen = openCorrespondence(host);
            host.runUntil(() -> host.describe().contains("Eye drops for Inger"), Duration.ofSeconds(60));

            // Forward: the recipient is picked anew; sent without a message it is refused.
            Activity form = itemAction(host, citizen, "Eye drops for Inger", "Forward");
            // The recipient field is the AutoCompleteTextView inside the organization search
            // component.
            AutoCompleteTextView recipient = RobolectricHost.findView(form.findViewById(R.id.organization_search_component), AutoCompleteTextView.class);
            // The window and then the field get focus before text is set, so the typed name can
            // bring up the suggestion popup.
            host.focusTop();
            recipient.requestFocus();
            recipient.setText("Randers");
            // Waits for the suggestions for the typed name, then confirms the choice with the IME
            // next action.
            host.runUntil(recipient::isPopupShowing, Duration.ofSeconds(30));
            recipient.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Picks the consent option by its visible text.
            host.clickText("Samtykke ikke påkrævet");
            ((EditText) form.findViewById(R.id.correspondence_care_communication_message)).setText("");
            // The message was emptied just above, so this first send exercises the validation
            // refusal.
            host.clickToolbarItem("Care communication send");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // After the refused send the form stays in front, and its screen text contains the
            // validation error's resource key.
            assertEquals(form, host.top());
            assertTrue(host.describe(), host.describe().contains("correspondance_communication_validation_message_error"));
            ((EditText) form.findViewById(R.id.correspondence_care_communication_message)).setText(FORWARDED);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Care communication send");
            // Waits until the form has closed and the server's CommunicationRequest list contains
            // the forwarded text.
            host.runUntil(() -> host.top() != form && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains(FORWARDED), Duration.ofSeconds(60));
            String forwarded = sentWith(host, FORWARDED);
            // The forward must go to the chosen hospital organization, be marked forwarded and
            // leave out the original thread's id.
            assertTrue(forwarded, forwarded.contains("Organization/corr-hospital-2") && forwarded.contains("\"forwarded\"") && !forwarded.contains("corr2-thread-eye-drops"));

            // Answer: in the receipted message's thread, to its recipient.
            Activity answer = itemAction(host, citizen, "Eye drops for Inger", "Answer");
            ((EditText) answer.findViewById(R.id.correspondence_care_communication_message)).setText(ANSWERED);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Care communication send");
            host.runUntil(() -> host.top() != answer && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains(ANSWERED), Duration.ofSeconds(60));
            String answered = sentWith(host, ANSWERED);
            // The answer must keep the thread id, go to the original recipient and be marked as a
            // reply.
            assertTrue(answered, answered.contains("corr2-thread-eye-drops") && answered.contains("\"reply\"") && answered.contains("Organization/ext-gp-1"));

            // Resend: the failed message is shown as it was and sent again.
            Activity resend = itemAction(host, citizen, "Inger's walking aid", "Resend");
            // Nothing is edited before sending, because the resend form shows the failed message
            // as it was.
            host.clickToolbarItem("Care communication send");
            // The failed request is fetched by its id, and after the resend its stored JSON must
            // contain the value planned.
            host.runUntil(() -> host.top() != resend && host.serverGet("/fhir-server/fhir/CommunicationRequest/corr2-carecom-failed").contains("\"planned\""), Duration.ofSeconds(60));
            assertTrue(host.serverGet("/fhir-server/fhir/CommunicationRequest/corr2-carecom-failed"),
                    host.serverGet("/fhir-server/fhir/CommunicationRequest/corr2-carecom-failed").contains("\"planned\""));
        }
    }

    /**
     * Message texts double as search keys on the server, since sentWith returns the first entry
     * containing them.
     */
    private static final String ANSWERED = "The new prescription has reached the pharmacy, thank you.";
    private static final String FORWARDED = "For your information: Inger's eye drops, see below.";

    /** Opens Inger Dalsgaard by her CPR number (after sign-in) and shows her Correspondence page; returns the citizen context. */
    static Activity openCorrespondence(RobolectricHost host) throws Exception {
        Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "1711384412");
        // The Correspondence tab: the one before the last (Basic info), as the citizen context orders its pages.
        TabLayout tabs = RobolectricHost.findView(citizen.getWindow().getDecorView(), TabLayout.class);
        // Index is the count minus two, so the choice still works however many pages come before
        // it.
        tabs.getTabAt(tabs.getTabCount() - 2).view.performClick();
        // The letters card's title text shows the page has loaded.
        host.runUntil(() -> host.describe().contains("Communication correspondence letters 30 days"), Duration.ofSeconds(60));
        return citizen;
    }

    /**
     * Opens the menu of the letters card's items with the given subject and picks the action from
     * the one that offers it; returns the screen it opens.
     */
    static Activity itemAction(RobolectricHost host, Activity citizen, String subject, String action) throws Exception {
        // After a send the app shows the citizen context anew (another instance of its screen).
        host.runUntil(() -> host.top().getClass() == citizen.getClass() && host.describe().contains(subject), Duration.ofSeconds(60));
        // The screen in front is kept so the wait below can tell when the chosen action has opened
        // another one.
        Activity shown = host.top();
        for (View text : RobolectricHost.views(shown.getWindow().getDecorView(), TextView.class)) {
            // Only an exact subject match counts; each matching item is tried in turn, since
            // several may share a subject but offer different actions.
            if (!subject.contentEquals(((TextView) text).getText())) {
                continue;
            }
            View item = text;
            // Climbs from the subject text to the nearest ancestor that contains a dot-menu
            // button, which is that item's row.
            while (item.findViewById(R.id.medcom_message_list_item_dot_menu) == null) {
                item = (View) item.getParent();
            }
            item.findViewById(R.id.medcom_message_list_item_dot_menu).performClick();
            // A short idle wait lets the popup be built before Robolectric's shadow hands out the
            // latest popup menu.
            host.runUntil(() -> false, Duration.ofMillis(500));
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < popup.getMenu().size(); i++) {
                // The title must match exactly and the entry must be enabled, so an item whose
                // action is disabled is passed over.
                if (action.contentEquals(popup.getMenu().getItem(i).getTitle()) && popup.getMenu().getItem(i).isEnabled()) {
                    // Calls the popup's listener directly with the chosen item instead of going
                    // through touch handling.
                    Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                    host.runUntil(() -> host.top() != shown, Duration.ofSeconds(30));
                    // A fixed three-second wait after the new screen appears gives it time to load
                    // before the caller works with it.
                    host.runUntil(() -> false, Duration.ofSeconds(3));
                    return host.top();
                }
            }
            // Closes a popup that lacked the action before the next matching item is tried.
            popup.dismiss();
        }
        // Reached when no item with that subject offers an enabled entry with that title; the
        // screen description is added to the message.
        throw new AssertionError("No item '" + subject + "' offers " + action + ": " + host.describe());
    }

    /** The stand-in's CommunicationRequest whose text holds the given message. */
    private static String sentWith(RobolectricHost host, String message) {
        // The search result is split at each fullUrl key, so each piece holds one bundle entry,
        // and the first piece containing the message is returned.
        for (String entry : host.serverGet("/fhir-server/fhir/CommunicationRequest").split("\"fullUrl\"")) {
            if (entry.contains(message)) {
                return entry;
            }
        }
        throw new AssertionError("Not sent: " + message);
    }
}
