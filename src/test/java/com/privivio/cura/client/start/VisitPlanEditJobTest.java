/*
 * Checks that a note typed into the band editor is saved on the band and shown in the visit plan
 * overview. It reaches the overview through VisitPlanOverviewJobTest.openVisitPlan, then finds the
 * editor's field and Save button by Compose semantics rather than views.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Visit plan edit: from the visit plan overview the edit button of the day band opens the
 * Compose band editor ("Edit time band", empty for a new band; its dictation is
 * VisitPlanDictationJobTest's); the user writes the visit plan and saves: the note, stamped with the user, reaches
 * the band (a FHIR List) on the stand-in and the overview shows it under the band.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitPlanEditJobTest {

    private static final String BANDS = "/fhir-server/fhir/List?subject=Patient/citizen-2";
    private static final String PLAN = "Hjælp til bad kl. 8, husk høreapparat";

    @Test
    public void savesTheVisitPlanOfABand() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            VisitPlanOverviewJobTest.openVisitPlan(host);
            // The plan must be absent before editing, so the later match can only come from this
            // save.
            assertFalse(host.serverGet(BANDS).contains(PLAN));
            RiskBehaviourProfileJobTest.composeAction("activity_planning_shifts_day", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Edit time band"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // The last node accepting SetText is the editor's note field. get() throws when none
            // shows.
            SemanticsNode field = RobolectricHost.composeNodes().stream()
                    .filter(node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())).reduce((first, last) -> last).get();
            field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString(PLAN, Collections.emptyList()));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            OrderPathwayActivitiesJobTest.clickComposeText("Save");
            // The note is matched with its JSON key and both quotes, so a partial or longer note
            // does not pass.
            assertTrue(host.runUntil(() -> host.serverGet(BANDS).contains("\"note\":\"" + PLAN + "\""), Duration.ofSeconds(60)));
            // The band must carry the note-updated user extension, showing the save stamps the
            // user.
            assertTrue(host.serverGet(BANDS).contains("http://curafhir.dk/x/CuraBand/noteUpdated/user"));
            // Back on the overview, the note shows together with the general information section.
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("General information")
                    && RiskBehaviourProfileJobTest.composeTexts().contains(PLAN), Duration.ofSeconds(60)));
        }
    }
}
