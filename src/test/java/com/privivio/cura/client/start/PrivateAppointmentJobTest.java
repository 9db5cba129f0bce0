/*
 * Takes a private appointment through its whole life on a Danish-locale device with a 1280x800 dp
 * screen under Robolectric. The appointment is created from the citizen calendar's single-visit
 * menu, checked on the server, found again in the week view and cancelled. The form is driven by
 * view clicks and menu items. The server is read as FHIR JSON with Jackson, and stored() picks the
 * appointment out by its description, so every later check works on the same resource. Each step
 * waits with host.runUntil, either for a condition or, when the condition never holds, for a fixed
 * settling time.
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
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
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
 * Private appointment: on Karen Jensen's Calendar tab the floating action menu's
 * single-visit entry offers the private appointment beside the visit types; a hairdresser's
 * appointment now is saved (an "other" duration without minutes is refused with the code's
 * message; then 90 minutes) and reaches the stand-in as a citizen private appointment. Tapping it
 * in the week view opens it again, and its cancel action cancels it on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class PrivateAppointmentJobTest {

    /**
     * These full class names are only compared as strings with host.top().getClass().getName(), so
     * the activities are never imported.
     */
    private static final String PRIVATE_APPOINTMENT = "com.privivio.cura.client.component.singlevisit.PrivateAppointmentActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";
    /**
     * A FHIR search for every appointment with the app's appointment profile. stored() filters the
     * returned bundle by description.
     */
    private static final String APPOINTMENTS = "/fhir-server/fhir/Appointment?_profile=http://curafhir.dk/p/CuraAppointment";

    @Test
    public void createsAHairdresserAppointmentAndCancelsIt() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Moves the seeded visit-1 appointment on the server to the current instant before the
            // calendar tab is opened.
            CitizenCalendarJobTest.moveVisit(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1", Instant.now());
            Activity citizen = CitizenCalendarJobTest.openCitizenCalendarTab(host);
            citizen.findViewById(R.id.floating_action_menu).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The chooser opened by single_visit_create gets three seconds to appear before
            // private_appointment is clicked in it.
            host.clickText("single_visit_create");
            host.runUntil(() -> false, Duration.ofSeconds(3));
            host.clickText("private_appointment");
            // Waits for the private appointment form to be on top, then runs two seconds more so
            // its fields are ready before text is set.
            host.runUntil(() -> PRIVATE_APPOINTMENT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity form = host.top();
            ((EditText) form.findViewById(R.id.private_visit_description)).setText("Hairdresser");
            DateAndTimePicker start = form.findViewById(R.id.private_visit_startdate);
            // Opening the date field leads to two dialogs in a row. Each is confirmed with OK,
            // which accepts the value it opened with.
            start.getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            host.runUntil(() -> false, Duration.ofSeconds(1));

            // "Other" duration without minutes is refused.
            form.findViewById(R.id.private_visit_duration_other).performClick();
            // Saves through the form's edit menu item using the Robolectric activity shadow. With
            // "other" chosen and no minutes entered, this save must fail.
            shadowOf(form).clickMenuItem(R.id.single_visit_edit_action);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The refusal shows as the error on the minutes label, and the form stays on top.
            assertEquals("single_visit_duration_other_value_mandatory",
                    ((FloatingLabelView) form.findViewById(R.id.private_visit_duration_other_number_label)).getErrorTextIfVisible());
            assertEquals(form, host.top());
            ((EditText) form.findViewById(R.id.private_visit_duration_other_number)).setText("90");
            shadowOf(form).clickMenuItem(R.id.single_visit_edit_action);
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            // Polls until the search contains the description, because stored() throws if no entry
            // matches.
            host.runUntil(() -> host.serverGet(APPOINTMENTS).contains("Hairdresser"), Duration.ofSeconds(60));
            JsonNode appointment = stored(host);
            // Only the first extension is read, so the check relies on the private-appointment
            // valueCode being in that position.
            assertEquals("citizen_private_appointment", appointment.path("extension").get(0).path("valueCode").asText());
            assertEquals("booked", appointment.path("status").asText());
            // Start and end are parsed as offset date-times. For example, a start at 10:00 and an
            // end at 11:30 give 90 minutes.
            assertEquals(90, Duration.between(OffsetDateTime.parse(appointment.path("start").asText()), OffsetDateTime.parse(appointment.path("end").asText())).toMinutes());

            // The week view shows it; opened from there, it is cancelled.
            Activity context = host.top();
            ((TabLayout) context.findViewById(R.id.tabs)).getTabAt(4).select();
            // Events in the week view are found by colour. The private-appointment colour comes
            // from the core module's resources, so that R class is named in full.
            int colour = ContextCompat.getColor(context, com.privivio.cura.client.androidcore.R.color.curaCalendarEventType_CitizenPrivateAppointment);
            // Polls for up to 60 s until an event in that colour is drawn, then fetches its box
            // again for the touch.
            host.runUntil(() -> UserAppointmentJobTest.eventOfColour(weekView(context), colour, true) != null, Duration.ofSeconds(60));
            float[] box = UserAppointmentJobTest.eventOfColour(weekView(context), colour, true);
            assertNotNull("The calendar shows the appointment", box);
            // box[0] and box[1] are the x and y coordinates where the touch lands inside the week
            // view.
            RobolectricHost.touch(weekView(context), box[0], box[1]);
            host.runUntil(() -> PRIVATE_APPOINTMENT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            form = host.top();
            // The reopened form must show the saved description, which shows it was loaded from
            // the stored appointment.
            assertEquals("Hairdresser", ((EditText) form.findViewById(R.id.private_visit_description)).getText().toString());
            // The cancel item asks for confirmation first, and the "yes" click below gives it.
            shadowOf(form).clickMenuItem(R.id.single_visit_cancel_action);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("yes");
            // storedStatus is used here instead of stored() because it throws no checked
            // exception.
            host.runUntil(() -> "cancelled".equals(storedStatus(host)), Duration.ofSeconds(60));
            assertEquals("cancelled", stored(host).path("status").asText());
        }
    }

    /**
     * Picks the shown WeekView out of the pager's views. The cast holds because only a WeekView
     * passes the predicate.
     */
    private static WeekView weekView(Activity citizen) {
        return (WeekView) RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> v instanceof WeekView);
    }

    /**
     * Checked failures are rethrown as IllegalStateException. An AssertionError from stored() is
     * an Error, not an Exception, so it is not caught and passes through unchanged.
     */
    private static String storedStatus(RobolectricHost host) {
        try {
            return stored(host).path("status").asText();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The hairdresser appointment as the stand-in holds it. */
    private static JsonNode stored(RobolectricHost host) throws Exception {
        // path() gives a missing node instead of null, so a bundle with no entry array simply
        // yields no iterations.
        for (JsonNode entry : new ObjectMapper().readTree(host.serverGet(APPOINTMENTS)).path("entry")) {
            // An entry with no description, or a different one, does not match.
            if ("Hairdresser".equals(entry.path("resource").path("description").asText())) {
                // The first match wins: if the bundle held several hairdresser appointments, the
                // earliest listed would be returned.
                return entry.get("resource");
            }
        }
        // Throws an AssertionError, so the test fails directly with this message.
        throw new AssertionError("The stand-in holds no hairdresser appointment");
    }
}
