/*
 * Plans a citizen's usual day in bands and edits the resulting plans, checking each step on screen
 * and on the test server. The test opens the planning from its card, adds two bands after a
 * refused empty save, then opens the day band's activity list. There it adds two alternative
 * names, ticks every unticked activity check box and saves the band. editPlan then opens one
 * plan's editor from the band row menu, saves a comment and waits for the comment on the server
 * and for the planning screen to be back on top.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityplanning.ActivityPlanningCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Usual-day planning in bands: the My-life Activity planning card opens the planning. The
 * band picker refuses a save with no band chosen, then adds the day and afternoon bands. The day
 * band's "edit activities" lists Karen Jensen's two planned services (home care and care home);
 * on the first listed the user adds two alternative names in the alternative-name screen, ticks both
 * services and saves the band. The plans are then edited: the home-care plan in the activity-plan
 * editor, the care-home plan in the care-home editor, each with a comment that reaches the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPlanningJobTest {

    /**
     * Planned-procedure search on the test server; supplier references and comments are checked
     * against this result.
     */
    private static final String PLANS = "/fhir-server/fhir/ProcedureRequest?_profile=http://curafhir.dk/p/CuraPlannedProcedureRequest";

    @Test
    public void plansTheUsualDayInBands() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = ActivitiesOverviewJobTest.openMyLife(host);
            // The planning card is found by its class in the citizen screen, and its heading is
            // what opens the planning.
            ActivityPlanningCardView card = RobolectricHost.findView(citizen.getWindow().getDecorView(), ActivityPlanningCardView.class);
            RobolectricHost.tap(card.findViewById(R.id.card_citizen_abstract_card_heading));
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Bands: nothing chosen is refused, then day and afternoon.
            host.clickToolbarItem("Add band");
            // Waits for the band picker to list the day band before anything is saved.
            assertTrue(host.runUntil(() -> host.describe().contains("activity_planning_shifts_day (07-15)"), Duration.ofSeconds(60)));
            host.clickToolbarItem("Save");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Nothing was chosen, so the save is refused and the picker shows this message.
            assertTrue(host.describe(), host.describe().contains("Select at least one band"));
            // Both bands are tapped before the second save, so both are added together.
            RobolectricHost.tap(host.viewWithText("activity_planning_shifts_day (07-15)"));
            RobolectricHost.tap(host.viewWithText("activity_planning_shifts_afternoon (15-23)"));
            host.clickToolbarItem("Save");
            // The afternoon band is shown on the planning screen only after the picker has saved
            // and closed.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningActivity")
                    && host.describe().contains("activity_planning_shifts_afternoon (15-23)"), Duration.ofSeconds(60)));

            // The day band's services, one with two alternative names.
            ActivitiesOverviewJobTest.openRowMenu(host, "activity_planning_shifts_day (07-15)", R.id.activity_planning_band_menu);
            host.clickPopupItem("plan_activity_edit_activities_in_band");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningEditBandActivitiesActivity")
                    && host.describe().contains("Privat Hjemmehjælp ApS"), Duration.ofSeconds(60)));
            // The same button id adds a task on the band screen and adds a name on the
            // alternative-name screen.
            host.top().findViewById(R.id.add_task_button).performClick();
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningAlternativeNameActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Each name is typed and then added, with half a second between adds so each is listed
            // before the next is typed.
            for (String name : new String[] {"Morgenpleje", "Bad"}) {
                ((EditText) host.top().findViewById(R.id.alternative_task_name)).setText(name);
                host.top().findViewById(R.id.add_task_button).performClick();
                host.runUntil(() -> false, Duration.ofMillis(500));
            }
            assertTrue(host.describe(), host.describe().contains("Morgenpleje") && host.describe().contains("Bad"));
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningEditBandActivitiesActivity")
                    && host.describe().contains("Morgenpleje"), Duration.ofSeconds(60)));
            // Ticks only the activity check boxes that are not ticked yet; clicking a ticked one
            // would untick it.
            for (View box : RobolectricHost.views(host.top().getWindow().getDecorView(), CompoundButton.class)) {
                if (box.getId() == R.id.activity_checkbox && !((CompoundButton) box).isChecked()) {
                    box.performClick();
                }
            }
            host.clickToolbarItem("Save");
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningActivity")
                    && host.describe().contains("Plejecenter Solgården"), Duration.ofSeconds(60)));
            // The second supplier's reference on the server shows that the ticked care-home
            // service was saved as a plan.
            assertTrue(host.runUntil(() -> host.serverGet(PLANS).contains("Organization/supplier-2"), Duration.ofSeconds(60)));

            // Each plan in its editor.
            editPlan(host, "Privat Hjemmehjælp ApS", "ActivityPlanningEditActivityPlanActivity",
                    R.id.activity_planning_edit_activity_plan_comment_text, "Nøglen ligger i postkassen");
            editPlan(host, "Plejecenter Solgården", "ActivityPlanningEditCarehomeActivityPlanActivity",
                    R.id.activity_planning_edit_carehome_activity_plan_comment_text, "Efter morgenmaden");
        }
    }

    /**
     * The caller must be on the planning screen with the supplier's row shown; the editor class
     * name and comment field id differ for each kind of plan.
     */
    private static void editPlan(RobolectricHost host, String supplier, String editor, int commentId, String comment) throws Exception {
        ActivitiesOverviewJobTest.openRowMenu(host, supplier, R.id.activity_planning_band_activity_menu);
        host.clickPopupItem("plan_activity_edit_activity_plan_in_band");
        assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, editor), Duration.ofSeconds(60)));
        // Gives the editor two seconds to load the plan before the comment is typed.
        host.runUntil(() -> false, Duration.ofSeconds(2));
        ((EditText) host.top().findViewById(commentId)).setText(comment);
        host.clickToolbarItem("Save");
        // The comment in the server's plan search confirms the save, and the planning screen back
        // on top leaves the next call ready to run.
        assertTrue(host.describe(), host.runUntil(() -> host.serverGet(PLANS).contains(comment), Duration.ofSeconds(60)));
        assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningActivity"), Duration.ofSeconds(30)));
    }
}
