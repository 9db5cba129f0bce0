/*
 * Signs in and opens a seeded admitted citizen's Correspondence page through openAdmittedCitizen,
 * then checks that the admission card names only the current hospital. A tap on the card's
 * "Admission" header must put a CitizenAdmissionOverviewListActivity on top, and that list, which
 * loads asynchronously, must name both hospitals and show a discharge date. Every check reads the
 * top screen's text dump from describe() and passes it as the failure message, so a failing run
 * shows what was on screen.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Hospital admission overview: Bent Hansen, found by his CPR number through the citizen
 * search, is admitted to hospital (his admitted flag points at the active encounter); his
 * Correspondence page's admission card shows the current admission, and a tap on the card's header
 * opens the admission overview, which lists both his admissions: the current one and an earlier,
 * finished one at another hospital.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HospitalAdmissionOverviewJobTest {

    /**
     * Package-private rather than private, so other classes in this package can read it.
     */
    static final String CURRENT_HOSPITAL = "Aarhus Universitetshospital, Medicinsk afdeling";
    private static final String EARLIER_HOSPITAL = "Regionshospitalet Randers, Ortopaedkirurgi";

    @Test
    public void theOverviewListsTheCurrentAndTheEarlierAdmission() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity citizen = openAdmittedCitizen(host);
            // One dump of the card page serves both the positive check and the negative check.
            String page = host.describe();
            assertTrue(page, page.contains("Admission message sender: " + CURRENT_HOSPITAL));
            // The earlier hospital must not be on the card, which shows that the card carries only
            // the current admission.
            assertTrue(page, !page.contains(EARLIER_HOSPITAL));

            RobolectricHost.tap(host.viewWithText("Admission"));
            // The citizen activity captured earlier is compared by reference, so the wait ends as
            // soon as any other activity is on top.
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity overview = host.top();
            // The simple name is compared so that the check does not depend on the activity's
            // package.
            assertEquals("CitizenAdmissionOverviewListActivity", overview.getClass().getSimpleName());
            // runUntil's result is asserted, so if the earlier admission has not appeared after 60
            // seconds the test fails with the screen dump.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(EARLIER_HOSPITAL), Duration.ofSeconds(60)));
            String listed = host.describe();
            assertTrue(listed, listed.contains("Admission message sender: " + CURRENT_HOSPITAL));
            // The finished admission is expected to bring a discharge date label into the list.
            assertTrue(listed, listed.contains("Discharge date: "));
        }
    }

    /** Opens the seeded admitted citizen Bent Hansen by CPR number and shows his Correspondence page (after sign-in). */
    static Activity openAdmittedCitizen(RobolectricHost host) throws Exception {
        // Opens the citizen by CPR number through the search helper of CitizenMasterdataJobTest.
        Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "1205401234");
        // The Correspondence tab: the one before the last (Basic info), as the citizen context orders its pages.
        TabLayout tabs = RobolectricHost.findView(citizen.getWindow().getDecorView(), TabLayout.class);
        // With six tabs, for example, getTabCount() - 2 is index 4, the fifth tab, which is the
        // one just before the last.
        tabs.getTabAt(tabs.getTabCount() - 2).view.performClick();
        // The wait's result is not asserted, so the method returns after the text shows or after
        // 60 seconds have passed. Callers check the page themselves.
        host.runUntil(() -> host.describe().contains("Admission message sender: "), Duration.ofSeconds(60));
        return citizen;
    }
}
