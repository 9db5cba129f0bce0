/*
 * Opens the activities overview, adds Personlig pleje through the activities browser, and drives
 * the service editor. It checks that a delayed start without an earliest start date is refused,
 * and that the save without it succeeds. Server effects are checked through a ProcedureRequest
 * search for the citizen and a direct read of the seeded service-1. The same checkbox is clicked
 * twice in the same editor, so the second click undoes the first before the save that succeeds.
 * The seeded Rengøring is then edited from its row menu.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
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
 * Create and edit a service: from the activities overview the user picks Personlig pleje in
 * the activities browser and fills in the service editor. A delayed start without its earliest
 * start date is refused with the editor's own message; without it the service is saved, reaches
 * the stand-in and the overview lists it. Then the seeded Rengøring is edited from its row menu: a
 * remark is saved and reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityJobTest {

    /**
     * The search returns the citizen's seeded and new services together, so the checks match on
     * code and status text.
     */
    private static final String SERVICES = "/fhir-server/fhir/ProcedureRequest?subject=Patient/citizen-2";

    @Test
    public void createsAServiceAndEditsAnother() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            host.clickToolbarItem("Add granted activity");
            // The wait is for a known browser entry, so the list has loaded before another entry
            // is clicked.
            host.runUntil(() -> host.describe().contains("Rehabilitering"), Duration.ofSeconds(60));
            host.clickText("Personlig pleje");
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity")
                    && host.describe().contains("Hjælp til personlig pleje"), Duration.ofSeconds(60)));

            // A delayed start needs its earliest start date: refused with the editor's message.
            CompoundButton delayed = host.top().findViewById(R.id.activity_delayed_start_checkbox);
            // The checkbox reference is kept for the second click further down, because the editor
            // activity stays the same between the two saves.
            delayed.performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(host.describe(), host.describe().contains("create_activity_empty_earliest_start"));
            assertTrue(ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity"));
            // The literal requires the new service's code display to be directly followed by draft
            // status in the server's JSON. Its absence shows that the refused save never reached
            // the server; the check depends on the server's field order.
            assertFalse(host.serverGet(SERVICES).contains("personal-care\",\"display\":\"Personlig pleje\"}]},\"status\":\"draft\""));

            // Without the delayed start the service is saved and listed.
            delayed.performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // Getting back to the overview only shows the screen side; the server is polled
            // separately below.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesOverviewActivity")
                    && host.describe().contains("activity_warning_not_granted"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> host.serverGet(SERVICES).contains("\"status\":\"draft\""), Duration.ofSeconds(60)));
            String saved = host.serverGet(SERVICES);
            assertTrue(saved, saved.contains("\"code\":\"personal-care\""));

            // Edit the seeded Rengøring: a remark.
            ActivitiesOverviewJobTest.openRowMenu(host, "Rengøring", R.id.activity_menu);
            // The row menu for Rengøring is opened through its activity_menu button, and this
            // entry then opens the editor.
            host.clickPopupItem("edit_activity_action_title");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity")
                    && host.describe().contains("Rengøring af boligen"), Duration.ofSeconds(60)));
            ((EditText) host.top().findViewById(R.id.activity_remark)).setText("Husk nøglen under måtten");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // service-1 is read directly instead of searched, because it is the seeded Rengøring
            // being edited.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet("/fhir-server/fhir/ProcedureRequest/service-1").contains("Husk nøglen under måtten"),
                    Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesOverviewActivity"), Duration.ofSeconds(30)));
        }
    }
}
