/*
 * Drives the pathway editor end to end through a RobolectricHost, reusing
 * ActivitiesOverviewJobTest's helpers to open the overview, to test which activity is on top and
 * to open a row's menu. Each outcome is checked in the screen text that host.describe() renders,
 * and each save is also checked in the CarePlan search on the server. The steps must run in this
 * order: the second half edits the pathway the first half saved. The delayed-start checkbox view
 * is taken from the first editor screen and toggled again after the refused save, which works
 * because that editor stays on top.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Create and edit a pathway: from the activities overview the user picks the Rehabilitering
 * pathway in the activities browser. In the pathway editor a delayed start without its earliest
 * start date is refused with the editor's message; without it the pathway is saved with a remark,
 * reaches the stand-in and the overview lists it as not yet granted. Its row menu then opens it for
 * editing, and a changed remark is saved.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPathwayJobTest {

    /**
     * CarePlan search for citizen-2; both saves are confirmed by finding the remark text in this
     * response.
     */
    private static final String PATHWAYS = "/fhir-server/fhir/CarePlan?subject=Patient/citizen-2";

    @Test
    public void createsAPathwayAndEditsIt() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            host.clickToolbarItem("Add granted activity");
            // The browser's list loads asynchronously, so the test waits for the pathway name
            // before clicking it; the result of this wait is not asserted.
            host.runUntil(() -> host.describe().contains("Rehabilitering"), Duration.ofSeconds(60));
            host.clickText("Rehabilitering");
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditPathwayActivity")
                    && host.describe().contains("Rehabiliteringsforløb"), Duration.ofSeconds(60)));
            // The full screen description is the assertion message, so a failure prints what was
            // on screen.
            assertTrue(host.describe(), host.describe().contains("Personlig pleje"));

            CompoundButton delayed = host.top().findViewById(R.id.pathway_delayed_start_checkbox);
            delayed.performClick();
            // A condition that never holds makes runUntil simply run the looper for the whole
            // duration, letting the checkbox change settle before the save.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(host.describe(), host.describe().contains("create_activity_empty_earliest_start"));
            assertTrue(ActivitiesOverviewJobTest.isTop(host, "EditPathwayActivity"));

            // The second click clears the delayed start, so this save passes the earliest-start
            // check that refused the first one.
            delayed.performClick();
            ((EditText) host.top().findViewById(R.id.pathway_remark)).setText("Træning tre gange om ugen");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesOverviewActivity")
                    && host.describe().contains("pathway_warning_not_granted"), Duration.ofSeconds(60)));
            // Polled, because the save reaches the server independently of the screen going back
            // to the overview.
            assertTrue(host.runUntil(() -> host.serverGet(PATHWAYS).contains("Træning tre gange om ugen"), Duration.ofSeconds(60)));

            ActivitiesOverviewJobTest.openRowMenu(host, "pathway_warning_not_granted", R.id.pathway_menu);
            host.clickPopupItem("edit_pathway_action_title");
            // Waiting for the saved remark shows the editor loaded the stored pathway rather than
            // an empty one.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditPathwayActivity")
                    && host.describe().contains("Træning tre gange om ugen"), Duration.ofSeconds(60)));
            ((EditText) host.top().findViewById(R.id.pathway_remark)).setText("Træning to gange om ugen");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(PATHWAYS).contains("Træning to gange om ugen"), Duration.ofSeconds(60)));
            // This wait comes after the server check, so the overview is checked only once the
            // edited remark is stored.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesOverviewActivity"), Duration.ofSeconds(30)));
        }
    }
}
