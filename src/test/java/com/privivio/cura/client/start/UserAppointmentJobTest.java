/*
 * Creates two user appointments from the Calendar tab and cancels one. openNewAppointment and
 * pickStart drive the form, while weekView and eventOfColour find the absence by drawing the week
 * view into a bitmap and scanning it for the user-appointment colour, since events are located by
 * pixel, not by child view. The Config qualifiers fix a Danish locale and a 1280 by 800 dp screen
 * for the layout the scan depends on. The absence day lies on one side of today, so the scan
 * starts from that side. The server is read through the APPOINTMENTS query after each change.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The user's own appointment: from the Calendar tab's floating action menu the user creates
 * a meeting today (saving it first without a description is refused with the code's message) and
 * an absence on another day of the week; both reach the stand-in as practitioner appointments.
 * Tapping the absence in the week view opens it again, and its delete action cancels it on the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "da-rDK-w1280dp-h800dp")
public class UserAppointmentJobTest {

    /**
     * Full class names, compared with the top activity's class to recognise the form and the home
     * screen.
     */
    private static final String USER_APPOINTMENT = "com.privivio.cura.client.component.userappointment.UserAppointmentActivity";
    private static final String HOME = "com.privivio.cura.client.component.usercontext.activity.UserContextActivity";
    /**
     * All appointments with the appointment profile; the checks search the raw JSON text of the
     * response.
     */
    private static final String APPOINTMENTS = "/fhir-server/fhir/Appointment?_profile=http://curafhir.dk/p/CuraAppointment";

    @Test
    public void createsAMeetingAndAnAbsenceAndCancelsTheAbsence() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();

            // A meeting today; without a description it is refused.
            Activity form = openNewAppointment(host);
            // A null day keeps the date the dialog offers, which places the meeting today.
            pickStart(host, form, null);
            // The shadow's clickMenuItem triggers the save item directly, without opening the
            // toolbar menu.
            shadowOf(form).clickMenuItem(R.id.user_appointment_save_action);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            EditText description = form.findViewById(R.id.user_appointment_description);
            // String.valueOf turns a missing error into "null" instead of throwing, so a missing
            // error fails as a plain mismatch.
            assertEquals("user_appointment_description_error", String.valueOf(description.getError()));
            assertEquals(form, host.top());
            description.setText("Team meeting");
            shadowOf(form).clickMenuItem(R.id.user_appointment_save_action);
            // A successful save closes the form and returns to the home screen.
            host.runUntil(() -> HOME.equals(host.top().getClass().getName()), Duration.ofSeconds(30));

            // An absence on another day of this week (yesterday, or tomorrow on a Monday), for an hour.
            LocalDate absenceDay = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? LocalDate.now().plusDays(1) : LocalDate.now().minusDays(1);
            form = openNewAppointment(host);
            ((EditText) form.findViewById(R.id.user_appointment_description)).setText("Absence: dentist");
            // The 60 button gives the absence a one-hour duration.
            form.findViewById(R.id.user_appointment_duration_60).performClick();
            pickStart(host, form, absenceDay);
            shadowOf(form).clickMenuItem(R.id.user_appointment_save_action);
            host.runUntil(() -> HOME.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> host.serverGet(APPOINTMENTS).contains("Absence: dentist") && host.serverGet(APPOINTMENTS).contains("Team meeting"), Duration.ofSeconds(60));
            String stored = host.serverGet(APPOINTMENTS);
            assertTrue("The server holds the meeting", stored.contains("Team meeting"));
            assertTrue("The server holds the absence", stored.contains("Absence: dentist"));
            // Splitting with limit -1 keeps trailing empty parts, so exactly two occurrences give
            // three parts. One occurrence gives two, and three give four.
            assertEquals("Both are practitioner appointments", 3, stored.split("practitioner_appointment", -1).length);

            // The week shows both; the absence is opened from it and cancelled.
            Activity home = host.top();
            ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
            // The colour the week view uses for user appointments, resolved for this activity's
            // theme.
            int colour = ContextCompat.getColor(home, com.privivio.cura.client.androidcore.R.color.curaCalendarEventType_UserAppointment);
            // When the absence is yesterday the scan starts at the left edge, and when it is
            // tomorrow at the right edge.
            boolean absenceFirst = absenceDay.isBefore(LocalDate.now());
            // The week view is fetched again on every poll because the pager may not show it yet.
            host.runUntil(() -> eventOfColour(weekView(home), colour, absenceFirst) != null, Duration.ofSeconds(30));
            WeekView week = weekView(home);
            float[] absence = eventOfColour(week, colour, absenceFirst);
            assertTrue("The week view shows the appointments", absence != null);
            // A touch at the centre of the coloured box opens that appointment.
            RobolectricHost.touch(week, absence[0], absence[1]);
            host.runUntil(() -> USER_APPOINTMENT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            form = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals("Absence: dentist", ((EditText) form.findViewById(R.id.user_appointment_description)).getText().toString());
            shadowOf(form).clickMenuItem(R.id.user_appointment_delete_action);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The delete action asks for confirmation, and the cancel entry is chosen by its
            // resource key text.
            host.clickText("user_appointment_cancel_user_appointment");
            host.runUntil(() -> HOME.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> host.serverGet(APPOINTMENTS).contains("cancelled"), Duration.ofSeconds(60));
            stored = host.serverGet(APPOINTMENTS);
            // (?s) lets . span newlines. Status and description must be adjacent, so only the
            // absence's entry matches as cancelled.
            assertTrue("The absence is cancelled on the server", stored.matches("(?s).*\"status\":\"cancelled\",\"description\":\"Absence: dentist\".*"));
            assertFalse("The meeting stays booked", stored.matches("(?s).*\"status\":\"cancelled\",\"description\":\"Team meeting\".*"));
        }
    }

    /** On the Calendar tab, the floating action menu's create entry opens a new user appointment. */
    private static Activity openNewAppointment(RobolectricHost host) throws Exception {
        // The Calendar tab is selected on every call because the home screen may be showing
        // another tab.
        Activity home = host.top();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        host.runUntil(() -> false, Duration.ofSeconds(2));
        home.findViewById(R.id.floating_action_menu).performClick();
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // The pause above lets the floating menu expand before its create entry is clicked by its
        // resource key text.
        host.clickText("user_appointment_create");
        host.runUntil(() -> USER_APPOINTMENT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        return host.top();
    }

    /** Picks the start in the date dialog (the day, or the one it offers) and the time dialog (the time it offers). */
    static void pickStart(RobolectricHost host, Activity form, LocalDate day) throws Exception {
        ((DateAndTimePicker) form.findViewById(R.id.user_appointment_start)).getDateEditText().performClick();
        // The pause gives the date dialog time to show before it is used.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        if (day != null) {
            DatePickerDialog dialog = (DatePickerDialog) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag(DateAndTimePicker.DIALOG_DATE_TAG);
            // Months are zero-based for this dialog, so getMonthValue() - 1 is passed: March,
            // value 3, becomes 2.
            dialog.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        }
        // The first OK confirms the date dialog, which then opens the time dialog.
        host.clickText("OK");
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // The second OK accepts the time the time dialog offers.
        host.clickText("OK");
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    /** The week view the home screen's Calendar tab shows. */
    static WeekView weekView(Activity home) {
        // Returns the WeekView currently shown in the pager; the null check in eventOfColour shows
        // this can be null.
        return (WeekView) RobolectricHost.shownView(home.findViewById(R.id.pager), v -> v instanceof WeekView);
    }

    /**
     * The centre of the leftmost (or rightmost) box drawn in the colour in the week view (x, y in
     * its coordinates), or null when it shows none.
     */
    static float[] eventOfColour(WeekView week, int colour, boolean leftmost) {
        if (week == null) {
            return null; // the page is not shown yet
        }
        // The whole view is drawn into an ARGB bitmap so that getPixel can be compared exactly
        // with the colour int.
        Bitmap drawn = Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888);
        week.draw(new Canvas(drawn));
        // low and high track the outermost matching columns, and lastStep the last step that had a
        // match.
        int low = Integer.MAX_VALUE;
        int high = -1;
        int lastStep = -1;
        long count = 0, sumY = 0;
        // After a match, the loop stops at the first column gap, so only the first band of columns
        // from the chosen side is measured. With matches at steps 40 to 90, step 91 has none, and
        // the loop ends before step 92 because 92 - 90 is 2.
        for (int step = 0; step < drawn.getWidth() && (lastStep < 0 || step - lastStep <= 1); step++) {
            // When scanning from the right, step counts back from the last column: with width
            // 1000, step 0 is x 999.
            int x = leftmost ? step : drawn.getWidth() - 1 - step;
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == colour) {
                    count++;
                    sumY += y;
                    low = Math.min(low, x);
                    high = Math.max(high, x);
                    lastStep = step;
                }
            }
        }
        // Fewer than 100 matching pixels counts as no event. The x is the middle of the band (low
        // 40 and high 90 give 65), and y is the mean row of the matches.
        return count < 100 ? null : new float[] {(low + high) / 2f, sumY / (float) count};
    }
}
