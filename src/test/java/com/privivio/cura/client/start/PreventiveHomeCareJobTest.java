/*
 * Drives the preventive home care form end to end under Robolectric. The test signs in, opens the
 * citizen's Basic info page and starts the form from the floating action menu, then saves it
 * twice. The first save has a next action date before today, so it must leave the form on top with
 * the past-date validation key showing. The second save has a later date, so it must close the
 * form, and the note must then appear among the citizen's Flag resources on the host's server.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Preventive home care: on Karen Jensen's Basic info page the floating action menu's
 * preventive home care entry opens PreventiveHomeCareActivity. A next action date in the past is
 * refused with the code's message; with the declined period starting today, the next action in a
 * month and a note, her declined preventive home care flag reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreventiveHomeCareJobTest {

    @Test
    public void theDeclinedPreventiveHomeCareIsRegistered() throws Exception {
        // The host sits in try-with-resources, so it is closed even when an assertion fails part
        // way.
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);
            karen.findViewById(R.id.floating_action_menu).performClick();
            host.clickPopupItem("create_preventive_home_care_card");
            // Waits until some other activity replaces the citizen page, and only then reads the
            // form from host.top().
            host.runUntil(() -> host.top() != karen, Duration.ofSeconds(30));
            Activity form = host.top();
            assertEquals("PreventiveHomeCareActivity", form.getClass().getSimpleName());
            // A condition that never holds makes runUntil run the app for the whole three seconds,
            // so the form settles before its fields are touched.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            ((EditText) form.findViewById(R.id.preventive_home_care_notes)).setText("Declines visits for now");
            // The set-to-now icon belongs to the start-date picker, so the declined period starts
            // at the current moment.
            form.findViewById(R.id.preventive_home_care_start_date).findViewById(R.id.date_and_time_picker_set_to_now_icon).performClick();
            // An offset of -3 puts the next action date before today, which the save must refuse.
            CitizenMasterdataJobTest.pickDate(host, form.findViewById(R.id.preventive_home_care_next_action_date), -3);
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // A refused save keeps the same form on top. describe() is passed as the failure
            // message so that a miss prints the screen.
            assertEquals(form, host.top());
            assertTrue(host.describe(), host.describe().contains("validation_error_date_is_in_the_past"));

            CitizenMasterdataJobTest.pickDate(host, form.findViewById(R.id.preventive_home_care_next_action_date), 30);
            host.clickToolbarItem("Save action");
            // The save counts as accepted once the form is no longer on top. The 60 s limit leaves
            // room for the server round trip.
            assertTrue(host.describe(), host.runUntil(() -> host.top() != form, Duration.ofSeconds(60)));
            // Polls the server's Flag search for the citizen until the note text appears, showing
            // that the saved flag reached it.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Flag?subject=Patient/citizen-1").contains("Declines visits for now"),
                    Duration.ofSeconds(60)));
        }
    }
}
