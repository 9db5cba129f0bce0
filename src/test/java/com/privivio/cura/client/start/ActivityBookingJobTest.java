/*
 * Drives the app through two activity bookings from a citizen's Calendar tab against the test
 * server, checking each result on the server and on screen. The test moves the seeded visit to
 * now, opens the calendar tab and then calls openBooking once for each booking. openBooking opens
 * the floating menu and the booking dialog, waits for the expected booked count and returns the
 * booking form for the test to fill and save. Each booking is confirmed twice: by polling the
 * server's appointment search, then by waiting for the citizen screen to be back on top and show
 * the booked name.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Book appointments for an activity: on Karen Jensen's Calendar tab the floating action
 * menu's booking entry opens the activities-booking dialog, which lists her bookable training
 * (booked 0 of 3). Picking it opens the booking form with the activity's name and 45 minutes from
 * the next whole hour; saving it without a name is refused with the code's message, and with a
 * name it books the appointment on the stand-in and returns to the citizen, who shows it. A second
 * booking of the same activity (the dialog now shows 1 of 3) with a comment reaches the stand-in too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class ActivityBookingJobTest {

    /**
     * Appointment search on the test server, narrowed to the app's appointment profile; each save
     * is confirmed by polling it for the text that was typed.
     */
    private static final String BOOKINGS = "/fhir-server/fhir/Appointment?_profile=http://curafhir.dk/p/CuraAppointment";

    @Test
    public void booksTwoAppointmentsForTheTraining() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Moves the seeded visit to the current instant before the calendar tab is opened.
            CitizenCalendarJobTest.moveVisit(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1", Instant.now());
            Activity calendarTab = CitizenCalendarJobTest.openCitizenCalendarTab(host);
            // Kept so later checks can tell when the booking form has closed and the citizen
            // screen is back on top.
            Class<?> citizenScreen = calendarTab.getClass();

            // The first booking: refused without a name, then booked.
            Activity form = openBooking(host, calendarTab, "0 / 3");
            EditText name = form.findViewById(R.id.activity_booking_activity_name);
            assertEquals("Genoptræning", name.getText().toString());
            name.setText("");
            shadowOf(form).clickMenuItem(R.id.activity_booking_save_action);
            // The condition is never true, so this only runs the main loop for the full second,
            // which gives the refused save time to act.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The form is still on top, so the save without a name did not close it.
            assertEquals(form, host.top());
            // The error is matched on the key name, which is the text the field shows in this run.
            assertTrue(host.runUntil(() -> name.getError() != null && name.getError().toString().contains("validation_error_mandatory_field"), Duration.ofSeconds(30)));
            name.setText("Genoptræning, første gang");
            shadowOf(form).clickMenuItem(R.id.activity_booking_save_action);
            // Polls the server for up to 60 seconds; on failure the window dump is the message.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(BOOKINGS).contains("Genoptræning, første gang"), Duration.ofSeconds(60)));
            // Booking returns to the citizen's context, which shows the booked appointment.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top().getClass() == citizenScreen
                    && host.describeWindows().contains("Genoptræning, første gang"), Duration.ofSeconds(60)));

            // The second booking, with a comment.
            Activity citizen = host.top();
            ((TabLayout) citizen.findViewById(R.id.tabs)).getTabAt(4).select();
            // A fixed three-second run so the selected Calendar tab has loaded before the menu is
            // used again.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // The dialog's count has gone from 0 / 3 to 1 / 3, which confirms the first booking
            // was counted.
            form = openBooking(host, citizen, "1 / 3");
            ((EditText) form.findViewById(R.id.activity_booking_comment)).setText("Husk træningstøj");
            shadowOf(form).clickMenuItem(R.id.activity_booking_save_action);
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(BOOKINGS).contains("Husk træningstøj"), Duration.ofSeconds(60)));
            // The second save also returns to the citizen screen, and the first booking is still
            // shown there.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top().getClass() == citizenScreen
                    && host.describeWindows().contains("Genoptræning, første gang"), Duration.ofSeconds(60)));
        }
    }

    /** Opens the booking dialog from the floating action menu, checks the amount booked and picks the training. */
    private static Activity openBooking(RobolectricHost host, Activity citizen, String booked) throws Exception {
        citizen.findViewById(R.id.floating_action_menu).performClick();
        // Lets the floating menu open before its booking entry is clicked by its text.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickText("activity_booking_book");
        // The citizen screen below may show a pathway of the same name: wait for the dialog's row.
        assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains(booked), Duration.ofSeconds(90)));
        // The dialog is known to be showing, so the row with the training's name is tapped.
        RobolectricHost.tap(host.viewWithText("Genoptræning"));
        assertTrue(host.describeWindows(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityBookingAppointmentActivity"), Duration.ofSeconds(60)));
        // Two more seconds so the form can fill its name and times before it is returned.
        host.runUntil(() -> false, Duration.ofSeconds(2));
        return host.top();
    }
}
