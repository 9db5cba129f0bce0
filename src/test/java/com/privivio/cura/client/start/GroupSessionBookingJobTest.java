/*
 * Drives group-session booking end to end on a Robolectric host: the overview's row menu opens the
 * booking list, a session row opens its appointments, the check boxes chosen there carry over to
 * the details screen, and Save on the details screen sends the booking. Both appointments are
 * chosen first, to get the refusal and to confirm on the server that nothing was written. The test
 * then goes back, leaves one appointment chosen and reads the appointment and grant resources to
 * check the booking. rowChecks is called again at every step because the appointments screen is
 * rebuilt after each navigation.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Group session booking: the row menu of Karen Jensen's group-session service Holdtræning
 * (granted once) opens the booking screen, which lists the group session the stand-in's schedule
 * offers (Holdtræning mandag, with its two coming appointments). The session opens its
 * appointments; booking both in the booking details is refused, since the grant covers one. Back
 * on the appointments the user books the first one only: Karen reaches the stand-in's appointment
 * under her grant, the grant is used up (accepted), and the appointments screen shows it booked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupSessionBookingJobTest {

    /**
     * The resource read back from the server; only this appointment may gain the citizen's patient
     * reference, while the second appointment is checked separately at the end.
     */
    private static final String APPOINTMENT = "/fhir-server/fhir/Appointment/gsb-appointment-1";

    @Test
    public void booksACitizenOnAGroupSession() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            ActivitiesOverviewJobTest.openRowMenu(host, "Holdtræning (Hold 1)", R.id.activity_menu);
            host.clickPopupItem("book_activity_action_title");
            // runUntil polls until the screen is on top and its list holds the session, so the row
            // lookup below finds a loaded list; describe() is the failure message, which shows the
            // screen when the wait times out.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "GroupSessionBookingActivity")
                    && host.describe().contains("Holdtræning mandag"), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.describe().contains("Hjemmepleje Nord"));

            View row = host.viewWithText("Holdtræning mandag");
            // Climbs from the text view to the child of the RecyclerView, so the click goes to the
            // whole row item rather than to the inner text; this relies on the text being inside
            // that list.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            // Two boxes means both appointments are loaded, because rowChecks leaves out the
            // header's select-all box.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "GroupSessionBookingAppointmentsActivity")
                    && rowChecks(host).length == 2, Duration.ofSeconds(60)));
            // A condition that is never true turns runUntil into a fixed pause of the full
            // duration, which lets pending looper and background work finish.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            String appointments = host.describe();
            assertTrue(appointments, appointments.contains("04.03.30") && appointments.contains("11.03.30")
                    && appointments.contains("Aktivitetscentret Nord"));

            // Both appointments on a grant of one: the booking is refused, and nothing reaches the stand-in.
            for (CheckBox check : rowChecks(host)) {
                check.performClick();
            }
            // The remaining count is the grant minus the number chosen: 1 - 2 gives -1.
            assertTrue(host.describe(), host.describe().contains("MaterialTextView: -1"));
            // The appointments screen still moves on with a negative count; the refusal comes only
            // when the details screen saves.
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "GroupSessionBookingDetailsActivity")
                    && host.describe().contains("Monday 11.03.30"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickToolbarItem("Save");
            // The error is a dialog, so it is looked for with describeWindows, which covers dialog
            // windows, and not with describe().
            assertTrue(host.runUntil(() -> host.describeWindows().contains("service_exception_header"), Duration.ofSeconds(60)));
            assertFalse(host.serverGet(APPOINTMENT).contains("Patient/citizen-2"));
            // The dialog is dismissed so that the back press below reaches the details activity.
            host.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(1));

            // Back on the appointments, the user books the first one only: it reaches the stand-in under her grant.
            host.top().onBackPressed();
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "GroupSessionBookingAppointmentsActivity"),
                    Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Both boxes are still checked from the first attempt, so clicking index 1 unchecks
            // the second and leaves only the first: 1 - 1 gives the 0 asserted below.
            rowChecks(host)[1].performClick();
            assertTrue(host.describe(), host.describe().contains("MaterialTextView: 0"));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "GroupSessionBookingDetailsActivity")
                    && host.describe().contains("Monday 04.03.30"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertFalse(host.describe(), host.describe().contains("Monday 11.03.30"));
            host.clickToolbarItem("Save");
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(APPOINTMENT).contains("Patient/citizen-2"), Duration.ofSeconds(60)));
            String booked = host.serverGet(APPOINTMENT);
            // The JSON fragment ties the accepted status to the citizen's actor entry, not just to
            // any participant.
            assertTrue(booked, booked.contains("ProcedureRequest/gsb-service-1")
                    && booked.contains("\"actor\":{\"reference\":\"Patient/citizen-2\"},\"status\":\"accepted\""));
            assertFalse(host.serverGet("/fhir-server/fhir/Appointment/gsb-appointment-2").contains("Patient/citizen-2"));
            assertTrue(host.serverGet("/fhir-server/fhir/ProcedureRequest/gsb-service-1").contains("\"status\":\"accepted\""));

            // The appointments screen opens again and shows the first appointment booked (checked, no longer to choose).
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "GroupSessionBookingAppointmentsActivity")
                    && rowChecks(host).length == 2 && rowChecks(host)[0].isChecked(), Duration.ofSeconds(60)));
            // Once booked, the first row stays checked but is disabled, so it cannot be chosen
            // again.
            assertFalse(rowChecks(host)[0].isEnabled());
            assertFalse(rowChecks(host)[1].isChecked());
        }
    }

    /** The check boxes of the appointments table's rows (after the header's select-all box). */
    private static CheckBox[] rowChecks(RobolectricHost host) {
        // The views are collected in layout order, so the header's select-all box comes first and
        // subList(1, size) drops it.
        List<View> checks = RobolectricHost.views(host.top().findViewById(R.id.appointments_table), CheckBox.class);
        // The empty check is needed because subList(1, 0) on an empty table would throw.
        return checks.isEmpty() ? new CheckBox[0] : checks.subList(1, checks.size()).toArray(new CheckBox[0]);
    }
}
