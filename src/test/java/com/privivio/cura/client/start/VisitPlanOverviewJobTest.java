/*
 * Opens the Compose visit plan overview from the activity planning screen and checks what it
 * shows, and openVisitPlan is shared with the edit and dictation tests. The helper creates the
 * application and installs the Compose resources provider, then moves through view-based screens
 * by ids, toolbar items and text. It waits for MultiplatformUIActivity and returns all Compose
 * texts joined into one string, so callers can assert on that single string. Each screen change is
 * awaited with runUntil before the next tap, because the screens load asynchronously.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityplanning.ActivityPlanningCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Visit plan overview: in Karen Jensen's activity planning the user adds the day band and
 * picks "edit everyday plan" in its menu; the Compose visit plan overview (MultiplatformUIActivity)
 * shows her general information from the seeded general assessment (coping and habits, the other
 * items unregistered) and the day band with no visit information yet.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitPlanOverviewJobTest {

    @Test
    public void showsTheVisitPlan() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            String plan = openVisitPlan(host);
            assertTrue(plan, plan.contains("General information"));
            // These two texts come from the seeded general assessment on the server.
            assertTrue(plan, plan.contains("Klarer sig selv med lidt støtte") && plan.contains("Drikker kaffe kl. 10"));
            // The update stamp is matched in its displayed format, and the unregistered items show
            // the placeholder text.
            assertTrue(plan, plan.contains("Updated at 05.01.26 10:00") && plan.contains("No registered information"));
            // The day band shows by its untranslated key, with the empty visit-information text
            // because no plan is saved yet.
            assertTrue(plan, plan.contains("activity_planning_shifts_day") && plan.contains("No information registered about the visit"));
        }
    }

    /**
     * Signs in (with Compose resources), opens Karen Jensen's activity planning from its My-life
     * card, adds the day band and opens the visit plan from the band's "edit everyday plan";
     * returns the overview's texts once it shows the band.
     */
    static String openVisitPlan(RobolectricHost host) throws Exception {
        host.createApplication();
        // The provider is installed after the application exists, so Compose screens can resolve
        // their resources.
        host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
        Activity citizen = ActivitiesOverviewJobTest.openMyLife(host);
        // The planning card is found by type in the citizen window and opened by tapping its
        // heading.
        ActivityPlanningCardView card = RobolectricHost.findView(citizen.getWindow().getDecorView(), ActivityPlanningCardView.class);
        RobolectricHost.tap(card.findViewById(R.id.card_citizen_abstract_card_heading));
        assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningActivity"), Duration.ofSeconds(60)));
        // This short wait lets the planning screen finish loading before the toolbar is used.
        host.runUntil(() -> false, Duration.ofSeconds(2));
        host.clickToolbarItem("Add band");
        // The new band appears as a row labelled with its key and hours. The same label is then
        // tapped to select it.
        assertTrue(host.runUntil(() -> host.describe().contains("activity_planning_shifts_day (07-15)"), Duration.ofSeconds(60)));
        RobolectricHost.tap(host.viewWithText("activity_planning_shifts_day (07-15)"));
        host.clickToolbarItem("Save");
        // describe() is the failure message, so a timeout prints the screen as it stood.
        assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningActivity")
                && host.describe().contains("activity_planning_shifts_day (07-15)"), Duration.ofSeconds(60)));
        ActivitiesOverviewJobTest.openRowMenu(host, "activity_planning_shifts_day (07-15)", R.id.activity_planning_band_menu);
        host.clickPopupItem("plan_activity_edit_everyday_plan_in_band");
        // Both conditions are needed, since the activity can be on top before its Compose content
        // has loaded.
        assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "MultiplatformUIActivity")
                && RiskBehaviourProfileJobTest.composeTexts().contains("activity_planning_shifts_day"), Duration.ofSeconds(60)));
        return RiskBehaviourProfileJobTest.composeTexts();
    }
}
