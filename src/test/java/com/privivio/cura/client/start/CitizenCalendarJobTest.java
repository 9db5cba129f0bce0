/*
 * Checks the citizen calendar's week view. Two visits are moved on the server, one to the current
 * hour and one to the same hour a week later, and the calendar is opened from the citizen's
 * Calendar tab. Events are located by their planned colour. Helpers convert screen points to day
 * columns using a 48 dp hours column and seven equal day columns. Other helpers send synthetic
 * touch swipes, so the week view's own gesture handling scrolls the hours and pages the weeks, and
 * they move a visit through a FHIR PUT.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The citizen calendar: Karen Jensen has a visit this hour and one a week later. From
 * her citizen context's Calendar tab the card heading opens the citizen calendar, which shows this
 * week (Monday first) with today's visit only; a swipe across it moves to the next week, which
 * shows the other visit on the same weekday.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class CitizenCalendarJobTest {

    /**
     * Compared with the top activity's full class name to tell that the calendar has opened.
     */
    private static final String CITIZEN_CALENDAR = "com.privivio.cura.client.component.calendar.citizen.CitizenCalendarActivity";

    @Test
    public void showsTheWeeksVisitAndThenTheNextWeeks() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // This hour: the driving list that leads to her shows the shift's visits.
            Instant thisHour = LocalDate.now().atTime(LocalTime.now().getHour(), 0).atZone(ZoneId.systemDefault()).toInstant();
            moveVisit(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1", thisHour);
            // Seven days later puts the second visit on the same weekday one week on, outside this
            // week's view.
            moveVisit(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-2", thisHour.plus(7, ChronoUnit.DAYS));
            Activity citizen = openCitizenCalendarTab(host);
            // The card heading is found by its text among the pager's shown views.
            RobolectricHost.tap(RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "Calendar")));
            host.runUntil(() -> CITIZEN_CALENDAR.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            Activity calendar = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            WeekView week = RobolectricHost.findView(calendar.getWindow().getDecorView(), WeekView.class);
            // Planned events are drawn in this colour, which is how the assertions tell the visits
            // apart from other drawing.
            int planned = ContextCompat.getColor(calendar, com.privivio.cura.client.androidcore.R.color.curaCalendarEventType_Planned);
            // getDayOfWeek gives 1 for Monday through 7 for Sunday, so subtracting one yields the
            // column in a Monday-first week; on a Thursday it is 3.
            int weekday = LocalDate.now().getDayOfWeek().getValue() - 1;

            // This week: today's visit in today's column, and nothing else.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            scrollToEvent(host, week, planned);
            assertEquals(Calendar.MONDAY, week.getFirstVisibleDay().get(Calendar.DAY_OF_WEEK));
            // The points eventOfColour returns for true and for false must both fall in today's
            // column.
            assertEquals(weekday, dayColumn(week, UserAppointmentJobTest.eventOfColour(week, planned, true)));
            assertEquals(weekday, dayColumn(week, UserAppointmentJobTest.eventOfColour(week, planned, false)));

            // A swipe to the left across the seven days shows the next week with the other visit.
            Calendar thisWeek = week.getFirstVisibleDay();
            // Starts 10 px from the right edge and drags left by seven day widths. If the view is
            // 1280 px wide at density 1, a day is (1280 − 48) / 7 = 176 px, so the drag covers
            // 1232 px.
            swipe(week, week.getWidth() - 10, week.getHeight() / 2f, week.getWidth() - 10 - 7 * dayWidth(week), week.getHeight() / 2f);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            thisWeek.add(Calendar.DATE, 7);
            assertEquals(thisWeek, week.getFirstVisibleDay());
            host.runUntil(() -> false, Duration.ofSeconds(3));
            scrollToEvent(host, week, planned);
            assertEquals(weekday, dayColumn(week, UserAppointmentJobTest.eventOfColour(week, planned, true)));
            assertEquals(weekday, dayColumn(week, UserAppointmentJobTest.eventOfColour(week, planned, false)));
        }
    }

    /** Scrolls the week's hours as a user does, down and then up, until a whole event of the colour shows. */
    static void scrollToEvent(RobolectricHost host, WeekView week, int colour) throws Exception {
        float x = week.getWidth() / 2f;
        // Makes at most 12 swipes and stops as soon as both points of an event of the colour are
        // found.
        for (int i = 0; i < 12 && (UserAppointmentJobTest.eventOfColour(week, colour, true) == null || UserAppointmentJobTest.eventOfColour(week, colour, false) == null); i++) {
            // The first four swipes drag from 60% to 40% of the height, moving the content up.
            // Later ones drag from 40% to 60%, moving it back. On an 800 px tall view that is 480
            // to 320, then 320 to 480.
            float from = i < 4 ? week.getHeight() * 0.6f : week.getHeight() * 0.4f;
            swipe(week, x, from, x, week.getHeight() - from);
            host.runUntil(() -> false, Duration.ofSeconds(1));
        }
    }

    /** Signs in, opens Karen Jensen from the driving list and her context's Calendar tab; returns the citizen context. */
    static Activity openCitizenCalendarTab(RobolectricHost host) throws Exception {
        Activity home = host.signInToHome();
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
        host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
        Activity citizen = host.top();
        // Waits for more than four tabs because the Calendar tab is at index 4.
        host.runUntil(() -> ((TabLayout) citizen.findViewById(R.id.tabs)).getTabCount() > 4, Duration.ofSeconds(60));
        ((TabLayout) citizen.findViewById(R.id.tabs)).getTabAt(4).select();
        host.runUntil(() -> false, Duration.ofSeconds(3));
        assertNotNull("The Calendar tab shows a week", RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> v instanceof WeekView));
        return citizen;
    }

    /** Sets the visit's start to the instant and its end half an hour later, through the FHIR API. */
    static void moveVisit(String url, Instant start) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // Reads the whole resource first, so the PUT sends every other field unchanged and
        // replaces only start and end.
        ObjectNode visit = (ObjectNode) json.readTree(new URL(url));
        // Instant.toString gives an ISO-8601 instant in UTC, ending in Z.
        visit.put("start", start.toString());
        visit.put("end", start.plus(30, ChronoUnit.MINUTES).toString());
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(visit));
        }
        // Any status outside 200–299 fails the setup; reading the response code is also what
        // completes the request.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }

    /** The width of a day's column: the week view's width less its hours column, over seven days. */
    static float dayWidth(WeekView week) {
        // With a 1280 px view at density 2, the hours column is 96 px, so each day is (1280 − 96)
        // / 7 ≈ 169.1 px.
        return (week.getWidth() - hoursColumn(week)) / 7f;
    }

    /** The hours column at the week view's left, 48 dp wide. */
    private static float hoursColumn(WeekView week) {
        return 48 * week.getResources().getDisplayMetrics().density;
    }

    /** The day column (0 = the first visible day) of a point in the week view. */
    static int dayColumn(WeekView week, float[] point) {
        // Truncates toward zero: a point 10 px into the second day gives 1, and a point inside the
        // hours column also gives 0.
        return (int) ((point[0] - hoursColumn(week)) / dayWidth(week));
    }

    /** A user's swipe across the view, from (x0, y0) to (x1, y1) in its coordinates, in small steps. */
    static void swipe(View view, float x0, float y0, float x1, float y1) {
        // All events share this down time. Moves are spaced 40 ms apart so the gesture reads as a
        // steady drag, and the up event comes 40 ms after the last move.
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Twenty equal steps: a drag from x 1270 to 38 moves about 61.6 px per step.
        int steps = 20;
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 40, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 40 + 40, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
