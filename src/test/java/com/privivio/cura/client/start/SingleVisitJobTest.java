/*
 * Creates a single visit from the citizen's Calendar tab, checks it on the server, then reopens it
 * from the week view and lengthens it. The form is driven through menu clicks and pickers, and
 * RobolectricHost.runUntil waits in between. The server's Appointment search is read back as JSON:
 * storedVisit picks the nursing visit by its description, and minutes() measures it from start to
 * end. Activities are captured in separate effectively final locals, because the runUntil
 * conditions are lambdas and the test reassigns citizen and form.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Single visit: on Karen Jensen's Calendar tab the floating action menu's single-visit entry
 * offers the visit types; a nursing visit is created (saving it first without a start is refused
 * with the code's message) with the start the picker offers and 30 minutes, and reaches the
 * stand-in. Tapping it in the week view and choosing edit opens it again; with 60 minutes its end
 * moves on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class SingleVisitJobTest {

    /**
     * Both activity names are compared with getClass().getName(), so they must be fully qualified.
     */
    private static final String SINGLE_VISIT = "com.privivio.cura.client.component.singlevisit.SingleVisitActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";
    /**
     * The server query path, appended to the server URL by serverGet, that lists only Appointments
     * carrying this profile.
     */
    private static final String SINGLE_VISITS = "/fhir-server/fhir/Appointment?_profile=http://curafhir.dk/p/CuraAppointment";

    @Test
    public void createsANursingVisitAndLengthensIt() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Puts the seeded visit-1 at the current instant on the server before the app fetches
            // anything, so what the calendar loads reflects that time.
            CitizenCalendarJobTest.moveVisit(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1", Instant.now());
            Activity citizen = CitizenCalendarJobTest.openCitizenCalendarTab(host);
            citizen.findViewById(R.id.floating_action_menu).performClick();
            // A wait on an always-false condition idles for the full period, here letting the menu
            // open before its entry is clicked.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("single_visit_create");
            host.runUntil(() -> false, Duration.ofSeconds(3));
            host.clickText("Nursing visit");
            host.runUntil(() -> SINGLE_VISIT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity form = host.top();
            assertEquals("Nursing visit", ((EditText) form.findViewById(R.id.single_visit_description)).getText().toString());

            // Without a start it is refused.
            DateAndTimePicker start = form.findViewById(R.id.appointment_for_assessment_visit_startdate);
            // The save action is clicked before any start is set, so the form must answer with the
            // start field's error and stay on top.
            shadowOf(form).clickMenuItem(R.id.single_visit_edit_action);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertEquals("single_visit_no_start_error", start.getDateEditTextLabel().getErrorTextIfVisible());
            assertEquals(form, host.top());

            // With the start the pickers offer (now) it is saved for 30 minutes.
            start.getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The first OK accepts the date the picker offers; the second OK, below, accepts the
            // time dialog that follows it.
            host.clickText("OK");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            shadowOf(form).clickMenuItem(R.id.single_visit_edit_action);
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            // The save is asynchronous: the test waits until the search result contains the text
            // at all, and storedVisit then picks out the nursing visit.
            host.runUntil(() -> host.serverGet(SINGLE_VISITS).contains("single_visit"), Duration.ofSeconds(60));
            JsonNode visit = storedVisit(host);
            assertEquals("booked", visit.get("status").asText());
            assertEquals(30, minutes(visit));

            // The week view shows it; edit it to an hour.
            citizen = host.top();
            ((TabLayout) citizen.findViewById(R.id.tabs)).getTabAt(4).select();
            // citizen is reassigned just above, so it cannot be used in the lambdas; this final
            // copy can.
            Activity context = citizen;
            int colour = ContextCompat.getColor(citizen, com.privivio.cura.client.androidcore.R.color.curaCalendarEventType_SingleAppointment);
            // The event is found by drawing colour, because the week view is a custom widget with
            // no child views to search by text.
            host.runUntil(() -> UserAppointmentJobTest.eventOfColour(weekView(context), colour, true) != null, Duration.ofSeconds(60));
            float[] box = UserAppointmentJobTest.eventOfColour(weekView(context), colour, true);
            assertNotNull("The calendar shows the visit", box);
            // Touches the centre-like point the returned box holds, box[0] and box[1], as the x
            // and y of the tap.
            RobolectricHost.touch(weekView(context), box[0], box[1]);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickText("calendar_appointment_edit");
            host.runUntil(() -> SINGLE_VISIT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            form = host.top();
            form.findViewById(R.id.single_visit_duration_60).performClick();
            shadowOf(form).clickMenuItem(R.id.single_visit_edit_action);
            // form was reassigned after the reopen; the lambda needs this final copy to detect
            // when the form leaves the top.
            Activity edited = form;
            host.runUntil(() -> host.top() != edited, Duration.ofSeconds(30));
            // Polls the server until the stored duration is 60, since the save completes after the
            // activity closes.
            host.runUntil(() -> minutes(storedVisit(host)) == 60, Duration.ofSeconds(60));
            visit = storedVisit(host);
            assertEquals(60, minutes(visit));
            assertEquals("booked", visit.get("status").asText());
        }
    }

    private static WeekView weekView(Activity citizen) {
        // Looks inside the pager for the shown WeekView; the cast passes a null result through
        // unchanged.
        return (WeekView) RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> v instanceof WeekView);
    }

    /** The nursing visit as the stand-in holds it. */
    private static JsonNode storedVisit(RobolectricHost host) {
        try {
            // path() yields a missing node when there is no entry array, so an empty bundle
            // iterates nothing and ends in the AssertionError below.
            for (JsonNode entry : new ObjectMapper().readTree(host.serverGet(SINGLE_VISITS)).path("entry")) {
                if ("Nursing visit".equals(entry.path("resource").path("description").asText())) {
                    return entry.get("resource");
                }
            }
        } catch (java.io.IOException e) {
            // Unchecked, so storedVisit can be called inside runUntil conditions.
            throw new java.io.UncheckedIOException(e);
        }
        throw new AssertionError("The stand-in holds no nursing visit");
    }

    private static long minutes(JsonNode visit) {
        // Parses both ISO offset timestamps; for example, start 10:00+01:00 and end 10:30+01:00
        // give 30. toMinutes truncates, so 59 minutes 59 seconds gives 59.
        return Duration.between(OffsetDateTime.parse(visit.get("start").asText()), OffsetDateTime.parse(visit.get("end").asText())).toMinutes();
    }
}
