/*
 * Drives the app end to end under Robolectric to check that a linked citizen record can be
 * followed both ways: from the valid record's Basic info card to the historical record, and back
 * through the citizen menu. It reuses the citizen-opening and page helpers of
 * CitizenMasterdataJobTest. Each step waits through host.runUntil for the top activity and the
 * described screen text before the next tap, because the records load asynchronously.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Linked citizen record: Karen Jensen's record is the source of truth of a linkage whose
 * historical record is "Karen Holm" (stubs/server/seed/resources/basicinfo-linked-record.json).
 * Her Basic info page's linked-record card lists the historical record; tapping it opens that record,
 * and there the citizen menu's linked-record entry (GoToLinkedCitizenActionProvider) opens Karen
 * Jensen's valid record again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkedCitizenRecordJobTest {

    @Test
    public void theCardAndTheMenuGoBetweenTheLinkedRecords() throws Exception {
        // The host is AutoCloseable, so try-with-resources tears it down even when an assertion
        // fails part way.
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);
            // The card is filled after the page loads, so the test polls for the historical name
            // instead of reading it once; host.describe() becomes the failure message.
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.shownText(karen, "Karen Holm") != null, Duration.ofSeconds(30)));
            assertTrue(host.describe().contains("citizen_link_card_title"));

            RobolectricHost.tap(CitizenMasterdataJobTest.shownText(karen, "Karen Holm"));
            // Both the number and the name must be shown on a citizen screen, which tells the
            // opened record apart from the one it was opened from.
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.CITIZEN_CONTEXT.equals(host.top().getClass().getName())
                    && host.describe().contains("010150-4321") && host.describe().contains("Karen Holm"), Duration.ofSeconds(60)));
            // A condition that is never true makes runUntil run the app for the full three
            // seconds, letting the menu settle before it is used.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            host.clickMenuItem("main_menu_show_citizen_link");
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.CITIZEN_CONTEXT.equals(host.top().getClass().getName())
                    && host.describe().contains("010150-1234") && host.describe().contains("Karen Jensen"), Duration.ofSeconds(60)));
        }
    }
}
