/*
 * Holds a navigation test together with shared helpers that other job tests call. The chain is
 * openMyLife, which signs in and selects the citizen's life tab, then openOverview, which taps the
 * Activities card. The remaining helpers are isTop, openRowMenu and pick. A runUntil with an
 * always-false condition runs for its full duration and serves as a fixed pause that lets pending
 * loads and layout settle.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Activities overview: in Karen Jensen's citizen context, the My-life page's Activities
 * card heading opens the activities overview, which lists her seeded service (Rengøring) and her
 * pathway (Rehabilitering, with its service Personlig pleje) under their case type heading.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitiesOverviewJobTest {

    /**
     * Full class name; isTop compares by suffix, so callers may pass just the simple name.
     */
    static final String ACTIVITIES_OVERVIEW = "com.privivio.cura.client.component.activities.activityoverview.ActivitiesOverviewActivity";

    @Test
    public void theActivitiesCardOpensTheOverviewOfServicesAndPathways() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity overview = openOverview(host);
            assertEquals(ACTIVITIES_OVERVIEW, overview.getClass().getName());
            String screen = host.describe();
            // The description is searched for the error-header key, so an error banner over the
            // overview fails the test with the whole screen dump.
            assertFalse("No error over the overview:\n" + screen, screen.contains("service_exception_header"));
            assertTrue(screen, screen.contains("Serviceloven"));
            assertTrue(screen, screen.contains("Rengøring"));
            assertTrue(screen, screen.contains("Rehabilitering"));
            assertTrue(screen, screen.contains("Personlig pleje"));
        }
    }

    /**
     * Signs in, opens Karen Jensen from the driving list, goes to her My-life page and taps the
     * Activities card heading; waits for the activities overview to load.
     */
    static Activity openOverview(RobolectricHost host) throws Exception {
        Activity citizen = openMyLife(host);
        ActivitiesCardView card = RobolectricHost.findView(citizen.getWindow().getDecorView(), ActivitiesCardView.class);
        assertNotNull("My life shows the Activities card\n" + host.describe(), card);
        RobolectricHost.tap(card.findViewById(R.id.card_citizen_abstract_card_heading));
        // The result of this wait is not asserted, so on timeout the method still returns whatever
        // is on top, and the caller's checks decide.
        host.runUntil(() -> host.top() != citizen && host.describe().contains("Rehabilitering"), Duration.ofSeconds(60));
        host.runUntil(() -> false, Duration.ofSeconds(2));
        return host.top();
    }

    /** Signs in, opens Karen Jensen from the driving list and goes to her My-life page. */
    static Activity openMyLife(RobolectricHost host) throws Exception {
        // Runs before sign-in, so the home screen loads only after the appointment has changed.
        DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
        Activity home = host.signInToHome();
        // Searches the pager for a shown TextView containing the citizen's name and taps it.
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
        // The tabs view is required as well as the screen, because the tabs are looked up right
        // after.
        assertTrue(host.describe(), host.runUntil(() -> isTop(host, "CitizenContextActivity")
                && host.top().findViewById(R.id.tabs) != null, Duration.ofSeconds(60)));
        Activity citizen = host.top();
        host.runUntil(() -> false, Duration.ofSeconds(2));

        TabLayout tabs = citizen.findViewById(R.id.tabs);
        // No break: every tab whose label contains "life" in any case is selected, so the last
        // match wins. If none matches, nothing changes, and the card lookup in openOverview then
        // finds null and fails.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (String.valueOf(tabs.getTabAt(i).getText()).toLowerCase().contains("life")) {
                tabs.getTabAt(i).select();
            }
        }
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return citizen;
    }

    /** Taps the menu button (of the id) in the overview row that shows the text. */
    static void openRowMenu(RobolectricHost host, String rowText, int menuId) throws Exception {
        // Climbs from the text view through its ancestors until one of them contains the menu id.
        // The climb stops at the root, where the parent is no longer a ViewGroup, leaving menu
        // null for the assert.
        View row = host.viewWithText(rowText);
        View menu = null;
        while (menu == null && row.getParent() instanceof ViewGroup) {
            row = (View) row.getParent();
            menu = row.findViewById(menuId);
        }
        assertNotNull("A menu button beside " + rowText, menu);
        // Clicks the button directly, then pauses one second for the menu to appear.
        menu.performClick();
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    /** Picks the entry with the display text in the spinner, as a choice in its drop-down does. */
    static void pick(Spinner spinner, String text) {
        // Compares the drop-down view's text, what a user would see, rather than the item itself.
        // Null items are skipped, and the first match is selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            View entry = spinner.getAdapter().getDropDownView(i, null, spinner);
            if (item != null && entry instanceof TextView && text.contentEquals(((TextView) entry).getText())) {
                spinner.setSelection(i);
                return;
            }
        }
        // Reached when no entry's text matches, failing the test with the missing text.
        throw new AssertionError("No entry " + text + " in the spinner");
    }

    static boolean isTop(RobolectricHost host, String screen) {
        // A null top activity counts as no match. The suffix test lets "EditActivityActivity"
        // match the full package-qualified name.
        return host.top() != null && host.top().getClass().getName().endsWith(screen);
    }
}
