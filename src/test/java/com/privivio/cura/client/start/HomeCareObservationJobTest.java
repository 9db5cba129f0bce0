/*
 * Builds and sends a home-care observation report from a citizen's Correspondence page. The seeded
 * observation is dated first, so the report form picks it up. The form's Send is tried without a
 * recipient and must be refused, with nothing sent, and is tried again after a recipient search
 * and a consent choice. The sent request is read from the server's search result and checked for
 * its observation, organization and consent, and the citizen screen's communication card must then
 * list it as waiting.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Home-care observation report: on Inger Dalsgaard's Correspondence page the floating
 * menu's home-care observation entry (switched on by the HomeCareObservationConfiguration setting,
 * for a nurse with the home-care observation role) opens the report of her newest note
 * observation of the last week. Sent without a recipient it is refused; with the general
 * practitioner's clinic and a consent it reaches the stand-in as a MedCom CommunicationRequest
 * about that observation.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeCareObservationJobTest {

    /**
     * The note text that the report must quote, checked both on screen and in the report field.
     */
    private static final String NOTE = "Inger is more breathless on the stairs than last week";

    @Test
    public void theNewestObservationIsReportedToTheClinic() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The observation's date is changed before sign-in, so the report form sees it once it
            // opens.
            DynamicObservationListJobTest.dateAnHourAgo(host.serverUrl() + "/fhir-server/fhir/Observation/corr2-observation-1");
            host.signInToHome();
            Activity citizen = CareCommunicationAnswerJobTest.openCorrespondence(host);
            citizen.findViewById(R.id.floating_action_menu).performClick();
            // The floating menu's entries are in a separate window, so they are waited for with
            // describeWindows before the click.
            host.runUntil(() -> host.describeWindows().contains("home_care_observation_create"), Duration.ofSeconds(10));
            host.clickText("home_care_observation_create");
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity form = host.top();
            assertEquals("HomeCareObservationActivity", form.getClass().getSimpleName());
            host.runUntil(() -> host.describe().contains(NOTE), Duration.ofSeconds(30));
            String report = ((TextView) form.findViewById(R.id.correspondence_home_care_observation)).getText().toString();
            // The report must open with a "Note" section and quote the observation as "Note: "
            // followed by its text.
            assertTrue(report, report.startsWith("Note") && report.contains("Note: " + NOTE));

            // No recipient: refused with the recipient's message, the form stays and nothing is sent.
            host.clickToolbarItem("Home care observation send");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(form, host.top());
            assertTrue(host.describe(), host.describe().contains("correspondance_communication_validation_recipient_error"));
            // No request with that profile marker may exist yet, which shows the refused send
            // wrote nothing.
            assertTrue(!host.serverGet("/fhir-server/fhir/CommunicationRequest").contains("MedcomHomeCareObservationComReq"));

            AutoCompleteTextView recipient = RobolectricHost.findView(form.findViewById(R.id.organization_search_component), AutoCompleteTextView.class);
            // The window gets focus first, so requestFocus on the field takes effect before text
            // is typed.
            host.focusTop();
            recipient.requestFocus();
            recipient.setText("Skovbrynet");
            // Typing starts an organization search; the dropdown showing means its results have
            // arrived.
            host.runUntil(recipient::isPopupShowing, Duration.ofSeconds(30));
            // The editor action commits the typed search, after which the recipient error must
            // clear.
            recipient.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> !host.describe().contains("correspondance_communication_validation_recipient_error"), Duration.ofSeconds(30));
            host.clickText("Samtykke ikke påkrævet");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Home care observation send");
            // The wait needs both the form closed and the request stored, so the reads below see
            // the finished send.
            host.runUntil(() -> host.top() != form && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains("MedcomHomeCareObservationComReq"), Duration.ofSeconds(60));
            String sent = host.serverGet("/fhir-server/fhir/CommunicationRequest");
            // The text is cut at the first profile marker, so earlier entries in the search result
            // cannot satisfy the checks.
            sent = sent.substring(sent.indexOf("MedcomHomeCareObservationComReq"));
            assertTrue(sent, sent.contains("Observation/corr2-observation-1") && sent.contains("Organization/corr2-ext-gp-2") && sent.contains("CONSENT_NOT_NEEDED"));
            // Sending returns to the same citizen screen class the flow started from.
            assertEquals(citizen.getClass(), host.top().getClass());
            // The Communication card lists the report, waiting for its receipt.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("home_care_observation (communication_state_waiting)")
                    && host.describe().contains("Skovbrynets Laegepraksis"), Duration.ofSeconds(60)));
        }
    }
}
