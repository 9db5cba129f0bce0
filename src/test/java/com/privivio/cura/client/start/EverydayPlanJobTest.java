/*
 * Opens the visit plan through VisitPlanOverviewJobTest.openVisitPlan, opens its Compose actions
 * menu, and then steps the main looper by hand. It uses RiskBehaviourProfileJobTest.composeTexts
 * and clickComposeText to find and press the menu entry. Only once the native everyday plan
 * activity is on top does it switch back to host.runUntil, which then waits for the plan's
 * content. clickComposeText finds a node by exact text and presses it by calling its semantics
 * click action.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Everyday plan: from the Compose visit plan overview the user picks "Load history" in
 * its actions menu; the app's native everyday plan screen (EditEverydayPlanActivity) opens for the
 * citizen (Karen Jensen) and loads the plan's history: its latest version, with the day band the
 * user just added and her general information from the seeded general assessment.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EverydayPlanJobTest {

    @Test
    public void showsTheEverydayPlanHistory() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            VisitPlanOverviewJobTest.openVisitPlan(host);
            // The actions menu is a Compose popup whose frames never settle under Robolectric's
            // synchronous vsync while it is open (runUntil would not return): the looper is stepped
            // task by task until the menu shows, and until its entry has opened the native screen.
            EditGeneralInformationJobTest.clickIcon("Actions");
            // The loop is capped at 500 tasks, so an entry that never appears ends the loop
            // instead of hanging, and the next lookup then fails.
            for (int i = 0; i < 500 && !RiskBehaviourProfileJobTest.composeTexts().contains("Load history"); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            clickComposeText("Load history");
            for (int i = 0; i < 500 && !isEverydayPlan(host); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // With the native screen on top, the normal timed wait is used again, until the plan's
            // loaded content appears.
            assertTrue(host.runUntil(() -> isEverydayPlan(host) && host.describe().contains("Drikker kaffe kl. 10"), Duration.ofSeconds(60)));
            String plan = host.describe();
            assertTrue(plan, plan.contains("Karen Jensen") && plan.contains("History number label latest"));
            assertTrue(plan, plan.contains("activity_planning_shifts_day (07-15)"));
            assertTrue(plan, plan.contains("Klarer sig selv med lidt støtte") && plan.contains("general_information_habits"));
        }
    }

    /**
     * The top activity is checked for null, since during the switch no activity may be on top.
     */
    private static boolean isEverydayPlan(RobolectricHost host) {
        return host.top() != null && host.top().getClass().getSimpleName().equals("EditEverydayPlanActivity");
    }

    /** Taps the Compose node that holds the text, or its nearest clickable ancestor (a menu entry). */
    static void clickComposeText(String label) {
        // The node must match the label exactly; if none does, get() throws
        // NoSuchElementException.
        SemanticsNode node = RobolectricHost.composeNodes().stream().filter(n -> RobolectricHost.composeText(n).equals(label)).findFirst().get();
        // Climbs to the nearest node that carries an OnClick action; the matched node itself
        // counts if it has one.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        // Invokes the click action's lambda directly, the same action a semantics click would run.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }
}
