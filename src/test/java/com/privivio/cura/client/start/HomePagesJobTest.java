/*
 * Signs in, then checks that the home screen's tab strip and view pager move together: each tab
 * click must bring the pager to the same index, and the pager must then show only that page's
 * content. The first two pages are told apart by a text that each one shows. The calendar page is
 * recognised by a WeekView being shown, and a screenshot of it is written under target/start.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The home screen: the user taps the Citizens tab and sees its cards, then the Calendar tab
 * and sees the week calendar.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePagesJobTest {

    @Test
    public void citizensAndCalendarTabsShowTheirPages() throws Exception {
        // The host is closed when the try block ends, even when an assertion fails part way
        // through.
        try (RobolectricHost host = new RobolectricHost()) {
            Activity home = host.signInToHome();
            TabLayout tabs = home.findViewById(R.id.tabs);
            ViewPager2 pager = home.findViewById(R.id.pager);
            assertEquals(4, tabs.getTabCount()); // Overview, Citizens, Calendar, Bulletin board
            // Before any click the pager is on the first page, so the first page's text must be
            // found and the second page's text must not.
            assertNotNull(RobolectricHost.shownView(pager, v -> RobolectricHost.hasText(v, "Driving list")));
            assertNull(RobolectricHost.shownView(pager, v -> RobolectricHost.hasText(v, "Organizational tasks")));

            // Tab indices start at 0, so index 1 is the second tab.
            tabs.getTabAt(1).view.performClick();
            // The condition is never true, so this simply runs the host for the full two seconds,
            // giving the pager time to switch pages and lay out the new one.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The pager's current item must follow the tab that was clicked.
            assertEquals(1, pager.getCurrentItem());
            assertNotNull(RobolectricHost.shownView(pager, v -> RobolectricHost.hasText(v, "Organizational tasks")));
            assertNull(RobolectricHost.shownView(pager, v -> RobolectricHost.hasText(v, "Driving list")));

            tabs.getTabAt(2).view.performClick();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(2, pager.getCurrentItem());
            // The calendar page has no fixed text to look for, so the check is that a WeekView is
            // shown.
            assertNotNull(RobolectricHost.shownView(pager, v -> v instanceof WeekView));
            host.screenshot(new File("target/start/home-calendar-tab.png"));
        }
    }
}
