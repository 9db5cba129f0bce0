/*
 * Walks the Compose band editor's dictation sheet end to end and checks what reaches the host's
 * server. Compose is driven through semantics nodes: helpers from other job tests read all texts
 * and invoke click actions, while setLastText and clickable act on the last matching node. That
 * works only because the sheet's nodes come after the editor's in the tree. The steps must keep
 * their order: the editor line written before the sheet opens later appears as the annotation's
 * visitplan, and the text typed after the recorder error is the dictation that gets structured.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Visit plan dictation (the AI visit plan, on for the organization by its functional profile):
 * in the band editor reached from the visit plan overview the user writes a first line of the
 * plan and opens "Tap to dictate/type". Structuring is refused (the button is disabled) while the
 * dictation is blank. Dictating asks for the microphone and fetches the audio relay's ICE servers
 * from the stand-in, then stops where WebRTC's media engine would start: the WebRTC stand-in has
 * none, and the screen shows the recorder's own error. The user types the dictation instead (two
 * sentences) and structures it: the stand-in's generate-plan turns the existing plan and the
 * dictation into plan lines, which the sheet shows; a thumb up with a comment and "Insert into visit
 * plan" send the annotation to the stand-in and put the plan in the editor, and saving puts it on
 * the band on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitPlanDictationJobTest {

    private static final String BANDS = "/fhir-server/fhir/List?subject=Patient/citizen-2";
    /**
     * PLAN is the exact three-line text expected back from plan generation. It is matched in the
     * sheet, in the annotation and in the band's note, with each newline escaped as \n in the
     * JSON.
     */
    private static final String PLAN = "- Hjælp til bad kl. 8.\n- Husk høreapparat.\n- Tjek at hun har spist aftensmad.";

    @Test
    public void structuresADictatedVisitPlan() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            VisitPlanOverviewJobTest.openVisitPlan(host);
            // Granting RECORD_AUDIO up front satisfies the microphone request, so dictation gets
            // as far as the WebRTC error.
            shadowOf(host.top().getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // The band's edit action is found by its untranslated label key and clicked through
            // its semantics action.
            RiskBehaviourProfileJobTest.composeAction("activity_planning_shifts_day", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Tap to dictate/type"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // This writes the first plan line into the editor's field, which is the only text
            // field showing at this point.
            setLastText(host, "hjælp til bad kl. 8");

            OrderPathwayActivitiesJobTest.clickComposeText("Tap to dictate/type");
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Structure visit plan"), Duration.ofSeconds(30)));
            // The dictation is still blank here, so the structure button must carry the Disabled
            // property.
            assertFalse(clickable("Structure visit plan"));

            OrderPathwayActivitiesJobTest.clickComposeText("Tap to dictate");
            // The recorder reports its own error text, which must appear within 60 seconds.
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts()
                    .contains("Unable to initialize WebRTC engine: WebRTC's native engine is not available on this host"), Duration.ofSeconds(60)));
            OrderPathwayActivitiesJobTest.clickComposeText("OK");
            host.runUntil(() -> false, Duration.ofSeconds(1));

            // Once the error dialog is dismissed, the last text field is the sheet's dictation
            // field. Filling it with two sentences makes the dictation non-blank.
            setLastText(host, "husk høreapparat. Tjek at hun har spist aftensmad");
            assertTrue(clickable("Structure visit plan"));
            OrderPathwayActivitiesJobTest.clickComposeText("Structure visit plan");
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains(PLAN), Duration.ofSeconds(60)));
            // A thumb up is given through the question's click action. The following setLastText
            // then lands in the comment field, which is the last text field after the click.
            RiskBehaviourProfileJobTest.composeAction("Was the structured visit plan useful?", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            setLastText(host, "Godt opdelt");
            OrderPathwayActivitiesJobTest.clickComposeText("Insert into visit plan");
            // The sheet has closed once its title is gone, and the plan then shows in the editor.
            assertTrue(host.runUntil(() -> !RiskBehaviourProfileJobTest.composeTexts().contains("Dictate and structure the plan")
                    && RiskBehaviourProfileJobTest.composeTexts().contains(PLAN), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/annotation").contains("\"annotation\""), Duration.ofSeconds(30)));
            String annotations = host.serverGet("/fhir-server/annotation");
            // The annotation must hold the editor line as visitplan, a "good" evaluation with
            // score 1.0 and the comment, and the inserted plan as editedAnswer.
            assertTrue(annotations, annotations.contains("\"visitplan\":\"hjælp til bad kl. 8\"")
                    && annotations.contains("\"evaluation\":{\"label\":\"good\",\"score\":1.0,\"explanation\":\"Godt opdelt\"}")
                    && annotations.contains("\"editedAnswer\":\"" + PLAN.replace("\n", "\\n") + "\""));

            OrderPathwayActivitiesJobTest.clickComposeText("Save");
            // Saving writes the plan as the note of the band's List, so the escaped PLAN must
            // appear there.
            assertTrue(host.runUntil(() -> host.serverGet(BANDS).contains("\"note\":\"" + PLAN.replace("\n", "\\n") + "\""), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("General information")
                    && RiskBehaviourProfileJobTest.composeTexts().contains(PLAN), Duration.ofSeconds(60)));
        }
    }

    /** Writes the text into the last text field showing (the editor's, or the dictation sheet's). */
    private static void setLastText(RobolectricHost host, String text) throws Exception {
        // reduce((first, last) -> last) keeps the last node in traversal order. get() throws
        // NoSuchElementException when no field accepts SetText.
        SemanticsNode field = RobolectricHost.composeNodes().stream()
                .filter(node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())).reduce((first, last) -> last).get();
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, Collections.emptyList()));
        // This one-second wait lets the text change recompose before the next lookup.
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    /** Whether the clickable node holding the text is enabled. */
    private static boolean clickable(String text) {
        // The last node whose text equals the label is taken. get() fails the test if no such text
        // shows.
        SemanticsNode node = RobolectricHost.composeNodes().stream()
                .filter(n -> RobolectricHost.composeText(n).equals(text)).reduce((first, last) -> last).get();
        // The label often sits inside the button, so the walk climbs to the nearest ancestor with
        // an onClick action. A node with no such ancestor fails instead of returning false.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        // Enabled means the clickable node lacks the Disabled property; its presence alone counts,
        // not its value.
        return !node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }
}
