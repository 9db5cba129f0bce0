/*
 * Adds waiting periods to a request and to its case through the request screen, and checks them on
 * the host's server. The test builds on RequestJobTest.createRequest, opens the request in edit
 * mode, and moves between the overview and wait screens. The local isTop prefixes the waits
 * package, and addWait and caseRowMenu drive the shared add button and the case row's popup menu.
 * The request-level wait is saved and checked first. The case waits, including the refused wait
 * without a reason, are checked only after the whole request is saved with "Save action".
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.widget.PopupMenu;

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Waiting periods: after creating a request (as RequestJobTest does) the user opens it
 * from its case on the citizen's card and edits it. The request's waits icon opens the request
 * waits overview, where a wait is added (the wait screen) and saved on the request. The case row's
 * waits entry opens the case waits overview: a wait without a reason is refused with the screen's
 * own message, then two waits are added and the request is saved; the stand-in server holds the
 * request's wait and both of the case's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaitingPeriodsJobTest {

    @Test
    public void addsWaitingPeriodsToACase() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // createRequest leaves the citizen context screen, and the new case row appears there
            // asynchronously.
            RequestJobTest.createRequest(host);
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity")
                    && host.describe().contains("Generel sag"), Duration.ofSeconds(60)));
            RobolectricHost.tap(host.viewWithText("Generel sag"));
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickMenuItem("Edit action");
            // The diagnosis button turning enabled is the signal that edit mode is active before
            // the waits icon is used.
            assertTrue(host.runUntil(() -> host.top().findViewById(R.id.add_diagnosis).isEnabled(), Duration.ofSeconds(10)));
            // The request's own waits: its waits overview, one wait saved on the request.
            RobolectricHost.tap(host.top().findViewById(R.id.waiting_periods_icon));
            assertTrue(host.runUntil(() -> isTop(host, "requestWaitsOverview.RequestWaitPeriodOverviewActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            addWait(host, "Indlagt");
            assertTrue(host.runUntil(() -> isTop(host, "requestWaitsOverview.RequestWaitPeriodOverviewActivity")
                    && host.describe().contains("Indlagt"), Duration.ofSeconds(30)));
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
            // Saving the request's wait stores it among Basic resources. Its reason's code is
            // polled for up to 60 seconds.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic?_format=json").contains("\"hospital\""), Duration.ofSeconds(60)));

            // The case's waits: a wait without a reason is refused, then two waits for the case.
            caseRowMenu(host, "waiting_case_administration");
            assertTrue(host.runUntil(() -> isTop(host, "caseWaits.CaseWaitPeriodOverviewActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Add is pressed without choosing a reason, to test the refusal.
            host.top().findViewById(R.id.add_waits).performClick();
            assertTrue(host.runUntil(() -> isTop(host, "requestWaits.RequestWaitPeriodActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickMenuItem("Save");
            // Saving without a reason keeps the wait screen on top and shows the message key
            // instead of closing.
            assertTrue(host.runUntil(() -> host.describe().contains("request_wait_period_no_waiting_reason"), Duration.ofSeconds(30)));
            assertTrue(isTop(host, "requestWaits.RequestWaitPeriodActivity"));
            ActivitiesOverviewJobTest.pick(host.top().findViewById(R.id.wait_reason), "Borgerens ønske");
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> isTop(host, "caseWaits.CaseWaitPeriodOverviewActivity")
                    && host.describe().contains("Borgerens ønske"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // A second case wait, with another reason, is added the same way as the request's
            // wait.
            addWait(host, "Indlagt");
            assertTrue(host.runUntil(() -> isTop(host, "caseWaits.CaseWaitPeriodOverviewActivity")
                    && host.describe().contains("Borgerens ønske") && host.describe().contains("Indlagt"), Duration.ofSeconds(30)));
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickMenuItem("Save action");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            // The case's waits reach EpisodeOfCare only after "Save action" saves the request, so
            // both reason codes are polled together.
            assertTrue(host.runUntil(() -> {
                String cases = host.serverGet("/fhir-server/fhir/EpisodeOfCare?_format=json");
                return cases.contains("\"citizen-wish\"") && cases.contains("\"hospital\"");
            }, Duration.ofSeconds(60)));
        }
    }

    /** Adds a wait with the reason from a waits overview's add button. */
    private static void addWait(RobolectricHost host, String reason) throws Exception {
        // Both overviews use the add_waits id, so this helper serves the request waits and the
        // case waits alike.
        host.top().findViewById(R.id.add_waits).performClick();
        assertTrue(host.runUntil(() -> isTop(host, "requestWaits.RequestWaitPeriodActivity"), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        ActivitiesOverviewJobTest.pick(host.top().findViewById(R.id.wait_reason), reason);
        // Nothing waits here: callers check which screen is on top after the save.
        host.clickMenuItem("Save");
    }

    private static boolean isTop(RobolectricHost host, String screen) {
        // Screen names are relative to request.waits, so
        // "caseWaits.CaseWaitPeriodOverviewActivity" becomes
        // "request.waits.caseWaits.CaseWaitPeriodOverviewActivity" before RequestJobTest.isTop
        // checks it.
        return RequestJobTest.isTop(host, "request.waits." + screen);
    }

    /** Picks the entry of the first case row's menu on the request screen. */
    static void caseRowMenu(RobolectricHost host, String entry) throws Exception {
        // The first IconicsButton in the case table is the first row's menu button, and get(0)
        // throws when the table has no rows.
        RobolectricHost.views(host.top().findViewById(R.id.request_case_table_list), IconicsButton.class).get(0).performClick();
        // The half-second wait lets the popup be shown before the latest one is read.
        host.runUntil(() -> false, Duration.ofMillis(500));
        // Robolectric records the most recently shown popup, which is the one this click opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // contentEquals compares the String with the CharSequence title by content, so a
            // styled title still matches.
            if (entry.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                // The item's listener is called directly through the shadow, as a tap on a popup
                // row would.
                Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        // An entry missing from every title fails the test with its name.
        throw new AssertionError("No case row entry " + entry);
    }
}
