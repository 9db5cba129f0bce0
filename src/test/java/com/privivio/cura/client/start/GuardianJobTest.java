/*
 * Registers a guardian from a citizen's Basic info page and checks validation, the server and the
 * toolbar. The flow reuses the masterdata test's helpers to reach the page, then works the
 * guardian form: first an empty save, which must keep the form open with two field errors, then a
 * filled save, which must return to the citizen context. The server is queried by profile to find
 * the new RelatedPerson, and the toolbar label is awaited last because it appears only after the
 * citizen context reloads.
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
 * Guardian: the user, a guardian administrator (stubs/server/seed/resources/basicinfo-roles.json),
 * picks the floating action menu's add-guardian entry on Karen Jensen's Basic info page. Saving the
 * empty form is refused with the form's messages (given name, family name); with the
 * guardian's name, phone and a start today the guardian reaches the stand-in and
 * the citizen's toolbar shows her guardian label.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuardianJobTest {

    /**
     * The search is limited to guardian-profile RelatedPerson resources, and the saved family name
     * is then looked for in the result.
     */
    private static final String GUARDIANS = "/fhir-server/fhir/RelatedPerson?_profile=http://curafhir.dk/p/Guardian";

    @Test
    public void aGuardianIsRegistered() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);
            karen.findViewById(R.id.floating_action_menu).performClick();
            host.clickPopupItem("add_guardian");
            // The wait ends once any other activity is on top; the assert below then checks that
            // it is the guardian form.
            host.runUntil(() -> host.top() != karen, Duration.ofSeconds(30));
            Activity form = host.top();
            assertEquals("GuardianActivity", form.getClass().getSimpleName());
            // A fixed pause, so the form finishes loading before its first save.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The same form still on top shows that the refused save did not close it.
            assertEquals(form, host.top());
            assertTrue(host.describe(), host.describe().contains("guardian_given_name_error"));
            assertTrue(host.describe(), host.describe().contains("guardian_family_name_error"));

            ((EditText) form.findViewById(R.id.guardian_given_name)).setText("Jens");
            ((EditText) form.findViewById(R.id.guardian_family_name)).setText("Værgesen");
            ((EditText) form.findViewById(R.id.guardian_mobile_phone)).setText("22334455");
            // The set-to-now icon fills today's date directly, so no date dialog has to be
            // handled.
            form.findViewById(R.id.guardian_start_date).findViewById(R.id.date_and_time_picker_set_to_now_icon).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // Up to 90 seconds are allowed because the save and the return to the citizen context
            // both have to finish.
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(90)));
            assertTrue(host.runUntil(() -> host.serverGet(GUARDIANS).contains("Værgesen"), Duration.ofSeconds(60)));
            // The citizen's toolbar now tells that she has a guardian.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("citizen_context_toolbar_guardian_info_label"), Duration.ofSeconds(30)));
        }
    }
}
