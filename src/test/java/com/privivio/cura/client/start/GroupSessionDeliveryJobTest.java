/*
 * Walks one group session from the home screen's driving list through note, mass observation and
 * delivery, and checks each result on the server before the next step. Every step opens a screen
 * from the delivery overview's menu, waits for it with isTop, acts, and waits for both the server
 * and the overview screen to come back. isTop compares full class names built from PACKAGE, so the
 * screen names passed in are relative to that package. Later steps depend on the earlier ones,
 * because each starts from the overview screen the previous one returned to.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Group session delivery: the seed's group session today (gs-appointment-1, "Balance
 * group", with Lone Berg and Ole Dahl) shows on the overview's driving list; a tap opens its
 * delivery overview. There the user writes the session's group note (the remark screen), starts a
 * mass observation (picking no citizen is refused with the code's message; then both are picked)
 * and delivers the session; each reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupSessionDeliveryJobTest {

    /**
     * Prefix joined to the short screen names in isTop to form full activity class names.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";
    private static final String APPOINTMENT = "/fhir-server/fhir/Appointment/gs-appointment-1";

    @Test
    public void groupSessionIsDeliveredWithNoteAndMassObservation() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Runs before sign-in, so the home screen loads its list after the server's
            // appointment has been changed.
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + APPOINTMENT);
            Activity home = host.signInToHome();
            // shownView searches the pager for a shown text view holding the label; when none is
            // found it returns null, which the assert below reports together with the screen
            // description.
            View session = RobolectricHost.shownView(home.findViewById(R.id.pager),
                    v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Balance group"));
            assertNotNull(host.describe(), session);
            RobolectricHost.tap(session);
            assertTrue(host.runUntil(() -> isTop(host, "delivery.GroupSessionDeliveryOverviewActivity"), Duration.ofSeconds(30)));
            // Participants load after the screen opens, so both names are waited for separately
            // from the screen check.
            assertTrue(host.runUntil(() -> host.describe().contains("Lone Berg") && host.describe().contains("Ole Dahl"), Duration.ofSeconds(60)));

            // The session's group note, through the remark screen.
            host.clickMenuItem("Deliver group session add group note");
            assertTrue(host.runUntil(() -> isTop(host, "delivery.GroupSessionDeliveryOverviewRemarkActivity"), Duration.ofSeconds(30)));
            // A fixed pause, since the condition is never true, so the remark screen finishes
            // setting up before its field is filled.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.edit_group_session_delivery_remark_edit_text)).setText("Good energy in the group today");
            host.clickMenuItem("Save");
            // The server is checked first, and then the overview is checked for showing the note,
            // which confirms that it reloaded after the save.
            assertTrue(host.runUntil(() -> host.serverGet(APPOINTMENT).contains("Good energy in the group today"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> isTop(host, "delivery.GroupSessionDeliveryOverviewActivity")
                    && host.describe().contains("Good energy in the group today"), Duration.ofSeconds(30)));

            // Mass observation: no citizen picked is refused, then both are picked.
            host.clickMenuItem("Deliver group session add mass observation");
            assertTrue(host.runUntil(() -> isTop(host, "delivery.MassObservationSelectCitizensActivity"), Duration.ofSeconds(30)));
            assertTrue(host.runUntil(() -> host.describe().contains("Lone") && host.describe().contains("Dahl"), Duration.ofSeconds(60)));
            host.clickMenuItem("Save");
            // Saving with no citizen picked opens a dialog; its message key is looked for across
            // all windows, not just the activity.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("group_session_mass_observation_one_citizen_error"), Duration.ofSeconds(30)));
            host.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            for (String given : new String[] {"Lone", "Ole"}) {
                // Each name's parent is taken as its row, and findView returns the first check box
                // within it.
                RobolectricHost.findView((View) host.viewWithText(given).getParent(), CheckBox.class).performClick();
            }
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> isTop(host, "observations.observationbrowser.ObservationsBrowserActivity"), Duration.ofSeconds(30)));
            assertTrue(host.runUntil(() -> host.describe().contains("Group training"), Duration.ofSeconds(30)));
            // The observation type is chosen in the browser, and Save then opens the dynamic form
            // for that type.
            host.clickText("Group training");
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(30)));
            // The form builds its fields asynchronously, so the loop below waits until at least
            // one EditText exists.
            assertTrue(host.runUntil(() -> !RobolectricHost.views(host.top().getWindow().getDecorView(), EditText.class).isEmpty(), Duration.ofSeconds(30)));
            for (View field : RobolectricHost.views(host.top().getWindow().getDecorView(), EditText.class)) {
                // String.valueOf turns a missing hint into "null", which never matches, so only
                // fields whose hint starts with the type's name are filled.
                if (String.valueOf(((EditText) field).getHint()).startsWith("Group training")) {
                    ((EditText) field).setText("Kept balance on one leg");
                }
            }
            host.clickMenuItem("Save");
            // A single save must create an observation for each picked citizen, so each subject is
            // queried on its own.
            for (String citizen : new String[] {"gs-citizen-1", "gs-citizen-2"}) {
                assertTrue(citizen, host.runUntil(() -> host.serverGet("/fhir-server/fhir/Observation?subject=Patient/" + citizen).contains("Kept balance on one leg"), Duration.ofSeconds(60)));
            }
            assertTrue(host.runUntil(() -> isTop(host, "delivery.GroupSessionDeliveryOverviewActivity"), Duration.ofSeconds(30)));

            // Delivered for the whole session, after the confirmation that counts both citizens:
            // each gets a finished encounter (attended) and a completed procedure of their grant.
            host.clickMenuItem("Group session deliver");
            // The confirmation counts the citizens to mark, here 2, as in the plural text.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("everyone to mark plural: 2"), Duration.ofSeconds(30)));
            host.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
            assertTrue(host.runUntil(() -> host.serverGet(APPOINTMENT).contains("\"fulfilled\""), Duration.ofSeconds(60)));
            String encounters = host.serverGet("/fhir-server/fhir/Encounter?appointment=Appointment/gs-appointment-1");
            // Splitting on a marker gives one more piece than the number of times it occurs: two
            // encounters give three pieces, so 3 - 1 = 2.
            assertEquals(2, encounters.split("attendance_status_show").length - 1);
            for (String citizen : new String[] {"gs-citizen-1", "gs-citizen-2"}) {
                assertTrue(encounters.contains("Patient/" + citizen));
                // Only the grant prefix is checked, since each citizen's procedure refers to that
                // citizen's own grant.
                assertTrue(host.serverGet("/fhir-server/fhir/Procedure?subject=Patient/" + citizen).contains("ProcedureRequest/gs-grant-"));
            }
        }
    }

    private static boolean isTop(RobolectricHost host, String screen) {
        // top() is checked for null because it can be empty while one activity replaces another.
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
