/*
 * Creates the profile the same way RiskBehaviourAssessmentJobTest does, reusing its PROFILES
 * search and its Compose helpers. It then opens the profile twice from its card on tab 2: once by
 * tapping the header and once through the card's popup menu. The follow-up date is chosen in the
 * date dialog. The save is proven only on the server, by a followUpDate extension with today's
 * date that must be absent before the save and present after it. Each step waits for the previous
 * screen through host.runUntil, so the calls must keep this order.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The risk behaviour profile's follow-up from the profile card: the nurse creates
 * Karen Jensen's profile from the My-life floating action menu. The profile card's header
 * opens the profile read-only; the card's menu opens it for the follow-up date, which is picked in
 * the date dialog and saved to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiskBehaviourProfileFollowUpJobTest {

    @Test
    public void viewTheProfileAndEditItsFollowUpDate() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.openCitizen(host);
            DiagnosesJobTest.openTab(host, 2);
            DiagnosesJobTest.pickFabEntry(host, "risk_behaviour_profile_create");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "multiplatformui.MultiplatformUIActivity"), Duration.ofSeconds(20)));
            // The create dialog is ready when the seeded organisation name shows.
            assertTrue(host.runUntil(() -> RiskBehaviourAssessmentJobTest.composeTexts().contains("Hjemmepleje Nord"), Duration.ofSeconds(30)));
            RiskBehaviourAssessmentJobTest.composeAction("Signs (green)", SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString("Calm and friendly", Collections.emptyList()));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            RiskBehaviourAssessmentJobTest.composeAction("Risk behaviour profile", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            // The profile must be on the server before its card is looked for.
            assertTrue(host.runUntil(() -> host.serverGet(RiskBehaviourAssessmentJobTest.PROFILES).contains("Calm and friendly"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(30)));
            // Lets the citizen context reload so that the new profile card exists.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The card's header: the profile, read-only.
            DiagnosesJobTest.openTab(host, 2);
            DiagnosesJobTest.card(host, 2, "Risk behaviour profile");
            // Tapping the header opens the profile; seeing "Calm and friendly" proves it is the
            // profile just saved.
            RobolectricHost.tap(host.viewWithText("Risk behaviour profile"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "multiplatformui.MultiplatformUIActivity")
                    && RiskBehaviourAssessmentJobTest.composeTexts().contains("Calm and friendly"), Duration.ofSeconds(30)));
            host.top().onBackPressed();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(30)));

            // The card's menu: the follow-up date, picked in the date dialog and saved.
            DiagnosesJobTest.openTab(host, 2);
            DiagnosesJobTest.card(host, 2, "Risk behaviour profile");
            // The popup entry is matched by its label key.
            CitizenMasterdataJobTest.clickCardPopupItem(host, host.top(), "Risk behaviour profile", "risk_behaviour_profile_edit_followup_date");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "multiplatformui.MultiplatformUIActivity")
                    && RiskBehaviourAssessmentJobTest.composeTexts().contains("Calm and friendly"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Clicks the first clickable node at or after the "Follow-up date" label, which opens
            // the date dialog.
            RiskBehaviourAssessmentJobTest.composeAction("Follow-up date", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            assertTrue(host.runUntil(() -> RiskBehaviourAssessmentJobTest.composeTexts().contains("Select date"), Duration.ofSeconds(20)));
            // clickBefore clicks the nearest clickable node at or before the "OK" text.
            RiskBehaviourAssessmentJobTest.clickBefore("OK"); // today, as offered
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // LocalDate.now() prints as ISO yyyy-MM-dd, the same form as the valueDate being
            // matched.
            String followUp = "\"url\":\"http://curafhir.dk/x/RiskBehaviourProfile/followUpDate\",\"valueDate\":\"" + java.time.LocalDate.now() + "\"";
            // The server must not hold that date before the save, so the later match proves this
            // save wrote it.
            assertTrue(host.serverGet(RiskBehaviourAssessmentJobTest.PROFILES).indexOf(followUp) < 0);
            RiskBehaviourAssessmentJobTest.composeAction("Risk behaviour profile", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke(); // the save button after the title
            // Polls until the saved follow-up date appears in the profile search.
            assertTrue(host.runUntil(() -> host.serverGet(RiskBehaviourAssessmentJobTest.PROFILES).contains(followUp), Duration.ofSeconds(60)));
        }
    }
}
