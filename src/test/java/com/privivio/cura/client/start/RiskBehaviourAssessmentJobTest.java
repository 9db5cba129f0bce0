/*
 * Grants the assessment editor role, opens the citizen, creates a risk behaviour profile and then
 * an assessment, and finally opens the assessment history, all from tab index 2. The Compose
 * dialogs are driven through their semantics tree rather than through views. composeAction and
 * clickBefore find a node by its shown text and invoke an accessibility action on it or on a
 * neighbour, and composeTexts joins all shown texts so the test can wait on them. Other job tests
 * call these helpers and the search paths, and the helpers depend on the node order that
 * RobolectricHost.composeNodes returns.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The risk behaviour assessment and its history: with the assessment
 * editor role (given on the stand-in before sign-in, as an administrator does) the nurse creates
 * Karen Jensen's profile from the My-life floating action menu, which then offers the assessment
 * (Compose dialog). Saving it marked as primary without a colour is refused with the dialog's
 * message; green and with a comment, it reaches the stand-in and the dialog
 * turns read-only. The profile card's menu opens the assessment history, which lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiskBehaviourAssessmentJobTest {

    /**
     * Server search for profile resources; RiskBehaviourProfileFollowUpJobTest reads it too.
     */
    static final String PROFILES = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/RiskBehaviourProfile";
    /**
     * Server search for assessment resources, matched as raw JSON text.
     */
    static final String ASSESSMENTS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/RiskBehaviourAssessment";

    @Test
    public void assessAndSeeTheHistory() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ExternalMedicationChangeJobTest.grantRoles(host, "RiskBehaviourAssessmentEditor");
            DiagnosesJobTest.openCitizen(host);
            // The profile, which an assessment needs.
            DiagnosesJobTest.openTab(host, 2);
            // Picks the floating action menu entry by its label key.
            DiagnosesJobTest.pickFabEntry(host, "risk_behaviour_profile_create");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "multiplatformui.MultiplatformUIActivity"), Duration.ofSeconds(20)));
            // The profile dialog is ready once the seeded organisation name is among its texts.
            assertTrue(host.runUntil(() -> composeTexts().contains("Hjemmepleje Nord"), Duration.ofSeconds(30)));
            // Sets the first node at or after the "Signs (green)" label that offers SetText, as
            // typing into that field would.
            composeAction("Signs (green)", SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString("Calm and friendly", Collections.emptyList()));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The first node at or after the title that offers onClick is the save action, so this
            // saves the profile.
            composeAction("Risk behaviour profile", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            assertTrue(host.runUntil(() -> host.serverGet(PROFILES).contains("Calm and friendly"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(30)));
            // Three seconds for the citizen context to reload, so the menu now offers the
            // assessment entry.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The assessment, from the same menu now that the profile is in force.
            DiagnosesJobTest.openTab(host, 2);
            DiagnosesJobTest.pickFabEntry(host, "risk_behaviour_assessment_create");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "multiplatformui.MultiplatformUIActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> composeTexts().contains("Mark as primary"), Duration.ofSeconds(30)));
            // Marked as primary without a colour: refused with the dialog's message.
            clickBefore("Mark as primary");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            composeAction("Create new risk assessment", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            assertTrue(host.runUntil(() -> composeTexts().contains("Mark one assessment as primary before you save the profile"), Duration.ofSeconds(30)));
            // The refused save sent nothing: the assessment search still totals zero.
            assertTrue(host.serverGet(ASSESSMENTS).contains("\"total\":0"));
            // Green, with a comment: saved; the dialog turns read-only.
            clickBefore("Green");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            composeAction("Comment", SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString("Rolig og venlig ved besøget", Collections.emptyList()));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            composeAction("Create new risk assessment", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            assertTrue(host.runUntil(() -> host.serverGet(ASSESSMENTS).contains("Rolig og venlig ved besøget"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> composeTexts().contains("Marked as primary"), Duration.ofSeconds(30)));
            // Closes the now read-only dialog screen and returns to the citizen context.
            host.top().onBackPressed();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(30)));

            // The profile card's menu opens the assessment history.
            DiagnosesJobTest.openTab(host, 2);
            DiagnosesJobTest.card(host, 2, "Risk behaviour profile");
            CitizenMasterdataJobTest.clickCardPopupItem(host, host.top(), "Risk behaviour profile", "risk_behaviour_assessment_history_title");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "multiplatformui.MultiplatformUIActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> composeTexts().contains("Assessment history")
                    && composeTexts().contains("risk_behaviour_profile_general_behaviour"), Duration.ofSeconds(30)));
        }
    }

    /** The action of the first node after the node showing the label that offers it. */
    static <T extends kotlin.Function<? extends Boolean>> AccessibilityAction<T> composeAction(String label, SemanticsPropertyKey<AccessibilityAction<T>> action) {
        // Takes a fresh snapshot of the semantics nodes on each call, so it sees the dialog as it
        // is now.
        List<SemanticsNode> nodes = RobolectricHost.composeNodes();
        int i = 0;
        // Walks forward to the first node whose text equals the label. If no node matches, the
        // list's get throws instead of returning.
        while (!RobolectricHost.composeText(nodes.get(i)).equals(label)) {
            i++;
        }
        // Searches from the label node itself, so a label that is itself clickable returns its own
        // action. For example, with the label at 5, nodes 5 to 7 without the action and 8 with it,
        // node 8's action is returned.
        while (!nodes.get(i).getConfig().contains(action)) {
            i++;
        }
        return nodes.get(i).getConfig().get(action);
    }

    /** Clicks the nearest node before the one showing the label that takes clicks (a radio before its text). */
    static void clickBefore(String label) {
        // Fresh snapshot on each call, as in composeAction.
        List<SemanticsNode> nodes = RobolectricHost.composeNodes();
        int i = 0;
        while (!RobolectricHost.composeText(nodes.get(i)).equals(label)) {
            i++;
        }
        // Walks backward from the label node, itself included, to the nearest clickable node. For
        // a radio at 3 and its text at 4, node 4 has no onClick, so node 3 is clicked.
        while (!nodes.get(i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            i--;
        }
        // The Boolean the click action returns is ignored.
        nodes.get(i).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    static String composeTexts() {
        StringBuilder texts = new StringBuilder();
        // One line per node, so a contains check finds any text held within a single node.
        RobolectricHost.composeNodes().forEach(node -> texts.append(RobolectricHost.composeText(node)).append('\n'));
        return texts.toString();
    }
}
