/*
 * Opens the activities overview through ActivitiesOverviewJobTest, then follows a toolbar item to
 * the aid overview screen. The screen dump must then show the citizen's two aids, each with its
 * status key, and must not show an aid that belongs to another citizen.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * KMD Nexus aid overview: with the KMD Nexus health logistics feature on (seed), the
 * activities overview's "Open kmd nexus" entry opens the aid overview, which runs the named query
 * fetchKmdNexusAids on the stand-in for Karen Jensen and lists her two aids (HMI number and name,
 * status), and not another citizen's aid.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KmdNexusAidOverviewJobTest {

    @Test
    public void listsTheCitizensAids() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            host.clickToolbarItem("Open kmd nexus");
            // The wait needs both the screen class and the first aid's text, so the checks below
            // read a list that has loaded.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "KMDNexusAidOverviewActivity")
                    && host.describe().contains("HMI 12-345: Rollator"), Duration.ofSeconds(60)));
            String aids = host.describe();
            assertTrue(aids, aids.contains("HMI 67-890: Badebænk"));
            // The two statuses appear as unresolved keys, one for each aid.
            assertTrue(aids, aids.contains("kmd_nexus_status_delivered") && aids.contains("kmd_nexus_status_to_be_repaired"));
            // The absent aid shows that the list is limited to this citizen.
            assertFalse(aids, aids.contains("Kørestol"));
        }
    }
}
