/*
 * Rewrites the citizen's appointment rota on the server so its tentative appointments fall on this
 * week's Tuesday and Wednesday and next week's Tuesday. It then opens the citizen calendar and
 * asks for tentative appointments from Monday to Sunday of this week. The events are found in the
 * WeekView by colour, and their day columns are checked. pickDate drives the date dialog found by
 * tag, plus a time dialog if one follows. moveRota fetches the rota JSON, rewrites its period and
 * appointment instants in order, and PUTs it back.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Tentative appointments in the citizen calendar: Karen Jensen's appointment rota (synced)
 * holds tentative appointments on Tuesday and Wednesday of this week and one next week. In her
 * citizen calendar the toolbar's tentative entry asks for the days; with this week picked, the
 * calendar shows this week's two on their days.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class TentativeAppointmentsJobTest {

    private static final String CITIZEN_CALENDAR = "com.privivio.cura.client.component.calendar.citizen.CitizenCalendarActivity";
    /**
     * The extension URL prefix; moveRota strips it to get the field name, for example
     * firstStartDate.
     */
    private static final String ROTA = "http://curafhir.dk/x/CuraAppointmentRota/";

    @Test
    public void showsTheWeeksTentativeAppointments() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // with(MONDAY) moves within the current ISO week, so on a Sunday it goes back six days
            // rather than forward.
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            // Using the current hour keeps the appointments inside the hours the calendar shows.
            int hour = LocalTime.now().getHour();
            CitizenCalendarJobTest.moveVisit(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1", Instant.now());
            // Offsets 1, 2 and 8 from Monday give this Tuesday, this Wednesday and next Tuesday;
            // the last one lies outside the searched week.
            moveRota(host.serverUrl() + "/fhir-server/fhir/Basic/appointment-rota-1",
                    at(monday.plusDays(1), hour), at(monday.plusDays(2), hour), at(monday.plusDays(8), hour));
            Activity citizen = CitizenCalendarJobTest.openCitizenCalendarTab(host);
            RobolectricHost.tap(RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "Calendar")));
            host.runUntil(() -> CITIZEN_CALENDAR.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            Activity calendar = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            WeekView week = RobolectricHost.findView(calendar.getWindow().getDecorView(), WeekView.class);
            int tentative = ContextCompat.getColor(calendar, com.privivio.cura.client.androidcore.R.color.curaCalendarEventType_TentativeAppointment);
            // Before the search, no event is drawn in the tentative colour.
            assertNull("No tentative appointments before the search", UserAppointmentJobTest.eventOfColour(week, tentative, true));

            host.clickToolbarItem("Show tentative appointments");
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // The toolbar entry asks for the days; the user picks this week, Monday to Sunday.
            List<View> windows = RobolectricHost.windows();
            // The dialog the toolbar entry opened is the most recent window.
            View dialog = windows.get(windows.size() - 1);
            pickDate(host, calendar, dialog.findViewById(R.id.tentative_appointments_start_date), monday);
            pickDate(host, calendar, dialog.findViewById(R.id.tentative_appointments_end_date), monday.plusDays(6));
            host.clickText("OK");
            host.runUntil(() -> UserAppointmentJobTest.eventOfColour(week, tentative, true) != null, Duration.ofSeconds(30));

            // The two of this week show on their days (Tuesday, Wednesday).
            assertEquals(1, CitizenCalendarJobTest.dayColumn(week, UserAppointmentJobTest.eventOfColour(week, tentative, true)));
            assertEquals(2, CitizenCalendarJobTest.dayColumn(week, UserAppointmentJobTest.eventOfColour(week, tentative, false)));
        }
    }

    /** Picks the day in the date picker's dialog (and the time offered, where it asks for one). */
    static void pickDate(RobolectricHost host, Activity activity, DateAndTimePicker picker, LocalDate day) throws Exception {
        picker.getDateEditText().performClick();
        host.runUntil(() -> false, Duration.ofSeconds(1));
        DatePickerDialog dialog = (DatePickerDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(DateAndTimePicker.DIALOG_DATE_TAG);
        // The dialog takes a zero-based month, so March is passed as 2.
        dialog.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        host.clickText("OK");
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // The time dialog exists only for pickers that ask for a time; its OK keeps the offered
        // time.
        if (((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(DateAndTimePicker.DIALOG_TIME_TAG) != null) {
            // The picker asks for the time as well: the time it offers.
            host.clickText("OK");
            host.runUntil(() -> false, Duration.ofSeconds(1));
        }
    }

    /** Moves the rota's tentative appointments (half an hour each) to the instants, and its period to theirs, through the FHIR API. */
    static void moveRota(String url, Instant... starts) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // The rota is read with a plain GET of the same URL that the PUT below writes back.
        ObjectNode rota = (ObjectNode) json.readTree(new URL(url));
        int i = 0;
        for (JsonNode extension : rota.get("extension")) {
            // The URL must start with ROTA; the rest names the field.
            String field = extension.get("url").asText().substring(ROTA.length());
            // The period runs from the first instant's day to the last instant's day, in the
            // system zone.
            if (field.equals("firstStartDate")) {
                ((ObjectNode) extension).put("valueDate", day(starts[0]));
            } else if (field.equals("lastEndDate")) {
                ((ObjectNode) extension).put("valueDate", day(starts[starts.length - 1]));
            } else if (field.equals("tentativeAppointment")) {
                // Each tentativeAppointment extension uses the next instant, in document order, so
                // there must be at least as many instants as appointments or starts[i] throws.
                for (JsonNode part : extension.get("extension")) {
                    if (part.get("url").asText().endsWith("/start")) {
                        ((ObjectNode) part).put("valueInstant", starts[i].toString());
                    } else if (part.get("url").asText().endsWith("/end")) {
                        ((ObjectNode) part).put("valueInstant", starts[i].plus(30, ChronoUnit.MINUTES).toString());
                    }
                }
                i++;
            }
        }
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(rota));
        }
        // Any 2xx status passes: 200 and 201 both divide to 2.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }

    private static String day(Instant instant) {
        // The local date in the system zone, so an instant near midnight UTC can fall on a
        // different day than its UTC date.
        return instant.atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static Instant at(LocalDate day, int hour) {
        // The whole hour on that day in the system zone; for example, hour 14 gives 14:00 local
        // time as an Instant.
        return day.atTime(LocalTime.of(hour, 0)).atZone(ZoneId.systemDefault()).toInstant();
    }
}
