/*
 * Exercises the clinical e-mail form in two ways. The test walks it with a refused send first; the
 * static sendEmail repeats the same steps in one pass, without the refused send. Both start from
 * the citizen context that openCorrespondence returns and open the form through the floating menu.
 * The recipient is chosen by typing into the organization search and committing with the editor's
 * next action. The e-mail is then sent from the toolbar, and the CommunicationRequest list on the
 * server is polled. openCorrespondence moves the seeded visit to now first, so the citizen appears
 * on the home screen before her name is tapped.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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
 * Clinical e-mail: from Karen Jensen's citizen context, the Correspondence tab's floating
 * menu starts a clinical e-mail to another party; the seeded general practitioner's clinic is the
 * recipient. Sent without a subject it is refused with the code's message; with a subject, a
 * message and a consent it is sent, and the e-mail reaches the stand-in as a CommunicationRequest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClinicalEmailJobTest {

    /**
     * Besides filling the form, this text is how the sent request is recognised in the server's
     * CommunicationRequest list.
     */
    private static final String MESSAGE = "Karen has had a fall at home; please call us.";

    @Test
    public void theRefusedAndThenWrittenEmailReachesTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = openCorrespondence(host);
            citizen.findViewById(R.id.floating_action_menu).performClick();
            // The menu entries appear in a separate window, so the wait checks the description of
            // all windows, not only the top activity.
            host.runUntil(() -> host.describeWindows().contains("clinical_email_communication_other_create"), Duration.ofSeconds(10));
            // The entry is matched by its raw text key.
            host.clickText("clinical_email_communication_other_create");
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity form = host.top();
            assertEquals("ClinicalEmailActivity", form.getClass().getSimpleName());
            // A plain three-second run, as the condition never holds, while the form loads.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The search component wraps an AutoCompleteTextView, which is found by class inside
            // it.
            AutoCompleteTextView recipient = RobolectricHost.findView(form.findViewById(R.id.organization_search_component), AutoCompleteTextView.class);
            // The window gets focus first, then the field itself, before typing starts the search.
            host.focusTop();
            recipient.requestFocus();
            recipient.setText("Laegehuset");
            // The popup shows once the typed search has suggestions. It is not asserted; the later
            // check on the Organization reference shows that the pick worked.
            host.runUntil(recipient::isPopupShowing, Duration.ofSeconds(30));
            // Commits the search through the editor's next action instead of a tap on a suggestion
            // row.
            recipient.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The consent option is picked by its shown text.
            host.clickText("Samtykke ikke påkrævet");
            ((EditText) form.findViewById(R.id.correspondence_clinical_email_message)).setText(MESSAGE);

            // No subject: refused, the form stays.
            host.clickToolbarItem("Clinical email send");
            // Lets the refusal's message appear before it is checked.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The same form instance is still on top, so no screen was closed.
            assertEquals(form, host.top());
            // The subject error's text key must be in the description.
            assertTrue(host.describe(), host.describe().contains("correspondance_communication_validation_subject_error"));

            ((EditText) form.findViewById(R.id.correspondence_clinical_email_subject)).setText("Fall at home");
            // The subject is now set, so the same send can pass validation.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Clinical email send");
            // Both conditions must hold: the form has closed and the server holds the message.
            host.runUntil(() -> host.top() != form && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains(MESSAGE), Duration.ofSeconds(60));
            String sent = host.serverGet("/fhir-server/fhir/CommunicationRequest");
            assertTrue(sent, sent.contains(MESSAGE) && sent.contains("Fall at home"));
            // The recipient is stored as the seeded clinic's Organization reference.
            assertTrue(sent, sent.contains("Organization/ext-gp-1"));
            // Same class, not the same instance, since the check compares with getClass.
            assertEquals(citizen.getClass(), host.top().getClass());
            // The Communication card lists the sent e-mail.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Fall at home"), Duration.ofSeconds(60)));
        }
    }

    /** From the citizen's Correspondence page, sends a clinical e-mail to the seeded clinic and waits until it reaches the stand-in. */
    static void sendEmail(RobolectricHost host, Activity citizen, String subject, String message) throws Exception {
        citizen.findViewById(R.id.floating_action_menu).performClick();
        host.runUntil(() -> host.describeWindows().contains("clinical_email_communication_other_create"), Duration.ofSeconds(10));
        host.clickText("clinical_email_communication_other_create");
        host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
        Activity form = host.top();
        host.runUntil(() -> false, Duration.ofSeconds(3));
        AutoCompleteTextView recipient = RobolectricHost.findView(form.findViewById(R.id.organization_search_component), AutoCompleteTextView.class);
        host.focusTop();
        recipient.requestFocus();
        recipient.setText("Laegehuset");
        host.runUntil(recipient::isPopupShowing, Duration.ofSeconds(30));
        recipient.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        host.runUntil(() -> false, Duration.ofSeconds(2));
        host.clickText("Samtykke ikke påkrævet");
        ((EditText) form.findViewById(R.id.correspondence_clinical_email_message)).setText(message);
        ((EditText) form.findViewById(R.id.correspondence_clinical_email_subject)).setText(subject);
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickToolbarItem("Clinical email send");
        // Unlike the test, this waits for the very citizen instance on top. The result is not
        // asserted, so a timeout only shows later in the caller's own checks.
        host.runUntil(() -> host.top() == citizen && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains(message), Duration.ofSeconds(60));
    }

    /** Signs in, opens Karen Jensen from the driving list and shows her Correspondence page; returns the citizen context. */
    static Activity openCorrespondence(RobolectricHost host) throws Exception {
        // The seeded visit is moved to now before sign-in, so it is listed on the home pager.
        DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
        Activity home = host.signInToHome();
        // Taps the first shown TextView whose text contains the citizen's name.
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
        // The citizen context, once its tabs show.
        host.runUntil(() -> host.top() != home && RobolectricHost.findView(host.top().getWindow().getDecorView(), TabLayout.class) != null
                && RobolectricHost.findView(host.top().getWindow().getDecorView(), TabLayout.class).getTabCount() > 1, Duration.ofSeconds(60));
        // The citizen context, once the wait has seen more than one tab.
        Activity citizen = host.top();
        // The Correspondence tab: the one before the last (Basic info), as the citizen context orders its pages.
        TabLayout tabs = RobolectricHost.findView(citizen.getWindow().getDecorView(), TabLayout.class);
        // Index count minus two is the tab before the last; for example, with 5 tabs it taps index
        // 3. The earlier wait guarantees at least two tabs, so the index is never negative.
        tabs.getTabAt(tabs.getTabCount() - 2).view.performClick();
        // Waits for a card heading that only the Correspondence page shows.
        host.runUntil(() -> host.describe().contains("Communication correspondence letters 30 days"), Duration.ofSeconds(30));
        return citizen;
    }
}
