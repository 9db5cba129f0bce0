/*
 * Opens the activities overview, starts the pause screen from its toolbar and waits until the
 * pause screen lists the services. A save without a reason must show the validation key and keep
 * the pause screen on top. After a reason is picked, a second save must create a pause on the
 * server that refers to both service requests, and the overview must come back showing the chosen
 * reason. Server state is read through serverGet with the PAUSES search.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Pause services: the activities overview's "Pause activities" entry opens the pause screen
 * with Karen Jensen's two granted services. Saving without a reason is refused with the screen's
 * message; with a reason the pause of both services reaches the stand-in, and the overview shows
 * the services as paused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseActivitiesJobTest {

    /**
     * The search selects List resources by the pause profile alone, so any pause saved during the
     * test is in its result.
     */
    private static final String PAUSES = "/fhir-server/fhir/List?_profile=http://curafhir.dk/p/CuraActivityPause";

    @Test
    public void pausesTheServices() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            host.clickToolbarItem("Pause activities");
            // The wait also requires a service name, so the services are loaded before Save is
            // pressed.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "PauseActivitiesActivity")
                    && host.describe().contains("Rengøring"), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.describe().contains("Personlig pleje"));

            host.clickToolbarItem("Save action");
            // Two seconds of running give the refusal message time to appear before the
            // description is checked.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(host.describe(), host.describe().contains("pause_activities_reason_not_empty"));
            assertTrue(ActivitiesOverviewJobTest.isTop(host, "PauseActivitiesActivity"));

            // The reason is picked by its shown label. The stored pause is matched below by a
            // different text taken from the server's body.
            ActivitiesOverviewJobTest.pick(host.top().findViewById(R.id.pause_activities_reason), "Indlagt");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(PAUSES).contains("hospitalised"), Duration.ofSeconds(60)));
            String pause = host.serverGet(PAUSES);
            // Both ProcedureRequest references must be in the stored pause, so one pause must
            // cover both services.
            assertTrue(pause, pause.contains("ProcedureRequest/service-1") && pause.contains("ProcedureRequest/service-2"));
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesOverviewActivity")
                    && host.describe().contains("Indlagt"), Duration.ofSeconds(60)));
        }
    }
}
