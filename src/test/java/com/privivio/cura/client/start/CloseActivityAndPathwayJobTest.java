/*
 * Runs two close flows in order on the same overview: the service first, then the pathway, which
 * starts from the overview the first one returns to. Each flow opens its row's popup menu, picks
 * the close entry by text key, chooses a reason through ActivitiesOverviewJobTest.pick and saves
 * from the toolbar. Success is read from the stored resource JSON on the server, fetched by id.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Close a service and close a pathway: from the activities overview the row menu of the
 * seeded service Rengøring opens the close screen; saving without a closing reason is refused with
 * the screen's message, and with a reason the service is closed on the stand-in. Then the pathway
 * Rehabilitering's row menu opens the pathway close screen, and with a reason the pathway is closed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloseActivityAndPathwayJobTest {

    @Test
    public void closesAServiceAndAPathway() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            // The row is found by the service's name, using the menu button id that activity rows
            // carry.
            ActivitiesOverviewJobTest.openRowMenu(host, "Rengøring", R.id.activity_menu);
            host.clickPopupItem("close_activity_action_title");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "CloseActivityActivity"), Duration.ofSeconds(60)));
            // Two seconds for the close screen to load before saving.
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Saves with no reason picked.
            host.clickToolbarItem("Save");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The missing-reason text key must show.
            assertTrue(host.describe(), host.describe().contains("close_activity_no_reason"));
            // The close screen stays on top after the refusal.
            assertTrue(ActivitiesOverviewJobTest.isTop(host, "CloseActivityActivity"));

            // The reason is chosen by its label in the service's reason spinner.
            ActivitiesOverviewJobTest.pick(host.top().findViewById(R.id.activity_close_service_reason), "Mål nået");
            host.clickToolbarItem("Save");
            // The reason code appears in the stored ProcedureRequest. The body is the failure
            // message.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet("/fhir-server/fhir/ProcedureRequest/service-1").contains("goal-reached"),
                    Duration.ofSeconds(60)));
            // The save returns to the overview, which the pathway steps below start from.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesOverviewActivity"), Duration.ofSeconds(30)));
            // An end value in the stored resource marks the service as closed.
            assertTrue(host.serverGet("/fhir-server/fhir/ProcedureRequest/service-1").contains("\"end\":"));
            // Closing a requested service does not order it again: no ordered version is recorded.
            assertFalse(host.serverGet("/fhir-server/fhir/ProcedureRequest/service-1").contains("previousOrderedVersions"));

            // Pathway rows use their own menu button id.
            ActivitiesOverviewJobTest.openRowMenu(host, "Rehabilitering", R.id.pathway_menu);
            host.clickPopupItem("close_pathway_action_title");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ClosePathwayActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The same reason label as for the service, in the pathway screen's own spinner.
            ActivitiesOverviewJobTest.pick(host.top().findViewById(R.id.pathway_close_reason), "Mål nået");
            host.clickToolbarItem("Save");
            // The pathway's CarePlan is polled by id until the reason code appears.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet("/fhir-server/fhir/CarePlan/pathway-1").contains("goal-reached"),
                    Duration.ofSeconds(60)));
            // An end value marks the pathway as closed.
            assertTrue(host.serverGet("/fhir-server/fhir/CarePlan/pathway-1").contains("\"end\":"));
        }
    }
}
