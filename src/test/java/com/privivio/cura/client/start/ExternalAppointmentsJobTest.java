/*
 * Prepares the calendar data by moving seeded Appointment resources with
 * CitizenCalendarJobTest.moveVisit. It then opens the citizen calendar and looks for events in its
 * WeekView by the external event colour, using UserAppointmentJobTest.eventOfColour. Before the
 * fetch no such event may exist. After the fetch, CitizenCalendarJobTest.dayColumn must place the
 * two found events on the Tuesday and Wednesday columns. The Config qualifiers run it in Danish
 * locale on a 1280dp by 800dp screen.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * External appointments in the citizen calendar: the stand-in holds three hospital
 * appointments for Karen Jensen this week, one of them cancelled. In her citizen calendar the
 * toolbar's fetch entry opens the period dialog (the week shown); OK runs
 * $searchExternalAppointments on the stand-in, and the calendar shows the two booked ones on their
 * days, not the cancelled one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class ExternalAppointmentsJobTest {

    private static final String CITIZEN_CALENDAR = "com.privivio.cura.client.component.calendar.citizen.CitizenCalendarActivity";

    @Test
    public void fetchesTheWeeksExternalAppointmentsIntoTheCalendar() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Two booked hospital appointments this week (Tuesday, Wednesday) and a cancelled one (Thursday).
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            // Every external appointment is placed at the start of the current hour on its day.
            int hour = LocalTime.now().getHour();
            String fhir = host.serverUrl() + "/fhir-server/fhir/Appointment/";
            CitizenCalendarJobTest.moveVisit(fhir + "visit-1", Instant.now());
            CitizenCalendarJobTest.moveVisit(fhir + "external-appointment-1", at(monday.plusDays(1), hour));
            CitizenCalendarJobTest.moveVisit(fhir + "external-appointment-2", at(monday.plusDays(2), hour));
            CitizenCalendarJobTest.moveVisit(fhir + "external-appointment-3", at(monday.plusDays(3), hour));
            Activity citizen = CitizenCalendarJobTest.openCitizenCalendarTab(host);
            // Taps the pager's Calendar tab among the views shown, which opens the calendar
            // activity.
            RobolectricHost.tap(RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "Calendar")));
            host.runUntil(() -> CITIZEN_CALENDAR.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            Activity calendar = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            WeekView week = RobolectricHost.findView(calendar.getWindow().getDecorView(), WeekView.class);
            // External events are recognised only by this colour resource among the WeekView's
            // events.
            int external = ContextCompat.getColor(calendar, com.privivio.cura.client.androidcore.R.color.curaCalendarEventType_External);
            assertNull("No external appointments before the search", UserAppointmentJobTest.eventOfColour(week, external, true));

            // The toolbar's fetch entry asks for the period, which is the week shown; OK searches it.
            host.clickToolbarItem("Fetch external appointments");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertNotNull(host.viewWithText("External appointments"));
            host.clickText("OK");
            host.runUntil(() -> UserAppointmentJobTest.eventOfColour(week, external, true) != null, Duration.ofSeconds(30));

            // The booked two show on their days; the cancelled one does not.
            assertEquals(1, CitizenCalendarJobTest.dayColumn(week, UserAppointmentJobTest.eventOfColour(week, external, true)));
            assertEquals(2, CitizenCalendarJobTest.dayColumn(week, UserAppointmentJobTest.eventOfColour(week, external, false)));
        }
    }

    /**
     * Turns a day and an hour into an Instant at hour:00 in the system time zone; for example,
     * hour 9 on Tuesday gives Tuesday 09:00 local time.
     */
    private static Instant at(LocalDate day, int hour) {
        return day.atTime(LocalTime.of(hour, 0)).atZone(ZoneId.systemDefault()).toInstant();
    }
}
