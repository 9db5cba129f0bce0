/*
 * Checks that today's visit appears in the calendar's week view and that tapping it opens the
 * citizen calendar. The test moves a seeded appointment to the current time, signs in, opens the
 * third tab and finds the WeekView shown inside the pager. It renders that view into a bitmap and
 * collects every pixel that exactly matches the planned-visit colour. It then taps at the centroid
 * of those pixels, which lands inside the box while only one box has that colour. The Danish
 * locale and tablet size in the config fix the week layout that the drawing depends on.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The user calendar: on a Danish tablet (the week starts on Monday and shows seven days)
 * the Calendar tab shows today's visit as a planned-visit box; tapping it opens the citizen's
 * calendar.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class UserCalendarJobTest {

    private static final String CITIZEN_CALENDAR = "com.privivio.cura.client.component.calendar.citizen.CitizenCalendarActivity";

    @Test
    public void theCalendarTabShowsTodaysVisit() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The visit is moved before sign-in so that the calendar loads it at today's time.
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity home = host.signInToHome();
            ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).view.performClick();
            // The condition is never true, so this is a fixed two-second wait that lets the pager
            // lay out the week view before it is searched.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            WeekView week = (WeekView) RobolectricHost.shownView(home.findViewById(R.id.pager), v -> v instanceof WeekView);
            assertNotNull(week);

            // The visit: the box in the planned-visit colour, which the user taps.
            Bitmap drawn = Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888);
            week.draw(new Canvas(drawn));
            int planned = ContextCompat.getColor(home, com.privivio.cura.client.androidcore.R.color.curaCalendarEventType_Planned);
            // The sums add up every matching coordinate. Dividing them by the count gives the mean
            // position: pixels spanning x 100 to 199 on one row average to 149.5.
            long count = 0, sumX = 0, sumY = 0;
            for (int y = 0; y < drawn.getHeight(); y++) {
                for (int x = 0; x < drawn.getWidth(); x++) {
                    if (drawn.getPixel(x, y) == planned) {
                        count++;
                        sumX += x;
                        sumY += y;
                    }
                }
            }
            // Requiring more than 100 matching pixels means a filled area was drawn, not a few
            // isolated pixels.
            assertTrue("no visit in the calendar", count > 100);
            host.screenshot(new File("target/start/user-calendar.png"));
            // The tap goes to the centroid, so it hits the middle of the planned-visit box.
            RobolectricHost.touch(week, sumX / (float) count, sumY / (float) count);
            // The citizen calendar counts as open as soon as any activity other than home is on
            // top. The assertion below then checks which one it is.
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            assertEquals(CITIZEN_CALENDAR, host.top().getClass().getName());
        }
    }
}
