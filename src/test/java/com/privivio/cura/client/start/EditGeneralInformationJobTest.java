package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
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
 * Edit general information: from the visit plan overview the edit button of the general
 * information card opens the Compose general information editor with the seeded coping and habits;
 * the user writes the motivation and saves: the change reaches the citizen's general assessment on
 * the stand-in and the overview shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditGeneralInformationJobTest {

    private static final String ASSESSMENT = "/fhir-server/fhir/Observation/general-assessment-citizen-2";

    @Test
    public void savesTheGeneralInformation() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            VisitPlanOverviewJobTest.openVisitPlan(host);
            RiskBehaviourProfileJobTest.composeAction("General information", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Edit general information"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            String editor = RiskBehaviourProfileJobTest.composeTexts();
            assertTrue(editor, editor.contains("Klarer sig selv med lidt støtte") && editor.contains("Drikker kaffe kl. 10"));
            // A screen reader names only the save button "Save", not the top bar's back arrow.
            assertEquals(1, RobolectricHost.composeNodes().stream().filter(n -> String.valueOf(n.getConfig()
                    .getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null)).contains("Save")).count());

            RiskBehaviourProfileJobTest.composeAction("motivation", SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString("Vil gerne gå ture", Collections.emptyList()));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            clickIcon("Save");
            assertTrue(host.runUntil(() -> host.serverGet(ASSESSMENT).contains("Vil gerne gå ture"), Duration.ofSeconds(60)));
            String saved = host.serverGet(ASSESSMENT);
            assertTrue(saved, saved.contains("Klarer sig selv med lidt støtte") && saved.contains("motivation"));
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Vil gerne gå ture")
                    && RiskBehaviourProfileJobTest.composeTexts().contains("activity_planning_shifts_day"), Duration.ofSeconds(60)));
        }
    }

    /** Taps the Compose button whose icon has the content description (the last such button shown). */
    static void clickIcon(String description) {
        List<SemanticsNode> nodes = RobolectricHost.composeNodes();
        int i = nodes.size() - 1;
        while (!String.valueOf(nodes.get(i).getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null)).contains(description)) {
            i--;
        }
        while (!nodes.get(i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            i--;
        }
        nodes.get(i).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }
}
