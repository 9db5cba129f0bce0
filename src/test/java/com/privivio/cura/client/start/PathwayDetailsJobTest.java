/*
 * Opens the My-life page through ActivitiesOverviewJobTest.openMyLife, finds the pathways card in
 * the citizen screen and taps the row showing the pathway. It waits until the details activity is
 * on top and also shows the service, then checks the pathway name and a date in one final screen
 * description.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privivio.cura.client.component.activities.activityoverview.PathwaysCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Pathway details: the My-life page's Pathways card lists Karen Jensen's Rehabilitering
 * pathway; tapping it opens the pathway details with the pathway and its service Personlig pleje.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathwayDetailsJobTest {

    @Test
    public void thePathwaysCardOpensThePathwayDetails() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = ActivitiesOverviewJobTest.openMyLife(host);
            PathwaysCardView card = RobolectricHost.findView(citizen.getWindow().getDecorView(), PathwaysCardView.class);
            // Both not-null checks carry host.describe(), so a failure shows what the screen held.
            assertNotNull("My life shows the Pathways card\n" + host.describe(), card);
            View pathway = RobolectricHost.shownView(card, v -> RobolectricHost.hasText(v, "Rehabilitering"));
            assertNotNull("The Pathways card lists the pathway\n" + host.describe(), pathway);
            RobolectricHost.tap(pathway);
            // Both conditions share one wait, because the details activity can be on top before
            // its content has been loaded.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "PathwayDetailsActivity")
                    && host.describe().contains("Personlig pleje"), Duration.ofSeconds(60)));
            // One snapshot is taken, so both following checks judge the same screen state.
            String details = host.describe();
            assertTrue(details, details.contains("Rehabilitering"));
            assertTrue(details, details.contains("05.01.26"));
        }
    }
}
