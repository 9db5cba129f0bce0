/*
 * Drives the negative-consent form twice in one RobolectricHost session, then checks the result
 * both on the host's server and on screen. The test method runs the helpers in a fixed order.
 * openForm returns the form once it is on top, fill sets the fields both consents share, pickStaff
 * chooses a practitioner through the autocomplete, and save waits for the form to close. Each
 * helper advances the app with host.runUntil and identifies the current screen with host.top().
 * They must therefore run in this order on the same host, starting from the citizen activity.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Negative consent against a staff member: on Karen Jensen's Basic info page the floating
 * action menu's negative-consent entry (offered to the NegativeConsentAgainstUserAdministrator role
 * the user holds) opens NegativeConsentAgainstUserActivity. Saving it without a staff member is
 * refused with the form's message; the user then registers, given by the citizen, a negative
 * consent against Bo Larsen and one against Peter Lægesen, each found through the staff search (the
 * local practitioner full-text search). Both reach the stand-in server against the right
 * practitioner, and the consent card lists them (the profile's label rule:
 * stubs/server/seed/label-rules.json).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NegativeConsentAgainstUserJobTest {

    /**
     * Server query for every Basic resource of the negative-consent profile, not only the newest.
     * Both server checks poll it until the expected practitioner reference appears.
     */
    private static final String CONSENTS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/NegativeConsentAgainstUser";

    @Test
    public void twoNegativeConsentsAgainstStaffAreRegistered() throws Exception {
        // Try-with-resources closes the host even when an assertion fails partway through.
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);

            Activity form = openForm(host, karen);
            fill(host, form);
            host.clickToolbarItem("Save action");
            // A condition that never holds makes runUntil simply advance the app for two seconds,
            // which gives the refused save time to show its message. The return value is ignored.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The form is still on top, so the save with no practitioner chosen was refused.
            assertEquals(form, host.top());
            // describe() is both the failure message and the text searched. The form's message
            // appears under its resource name.
            assertTrue(host.describe(), host.describe().contains("practitioner_mandatory_select_practitioner"));
            pickStaff(host, form, "Lars", "Bo Larsen (practitioner-2)");
            save(host, form);
            // Polls for up to 60 seconds. runUntil returns whether the condition held before the
            // limit, and that result is what gets asserted.
            assertTrue(host.runUntil(() -> host.serverGet(CONSENTS).contains("Practitioner/practitioner-2"), Duration.ofSeconds(60)));

            // The first save closed its form, so the citizen activity is on top again and a fresh
            // form opens from it.
            Activity second = openForm(host, karen);
            fill(host, second);
            // This time the practitioner is picked before the first save, so no refusal is
            // expected.
            pickStaff(host, second, "Læge", "Peter Lægesen (practitioner-doctor-1)");
            save(host, second);
            assertTrue(host.runUntil(() -> host.serverGet(CONSENTS).contains("Practitioner/practitioner-doctor-1"), Duration.ofSeconds(60)));
            // The consent card lists the negative consents of the citizen.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("negative_consent_against_user (consent_negative_consent)"), Duration.ofSeconds(30)));
        }
    }

    /**
     * Returns the activity that replaced the citizen on top, after checking that it is the
     * negative-consent form.
     */
    private static Activity openForm(RobolectricHost host, Activity citizen) throws Exception {
        citizen.findViewById(R.id.floating_action_menu).performClick();
        host.clickPopupItem("negative_consent_against_user_fab_action");
        // Waits for any activity other than the citizen to come on top. The next line checks which
        // one it is.
        host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
        assertEquals("NegativeConsentAgainstUserActivity", host.top().getClass().getSimpleName());
        // Three more seconds so the form finishes loading before it is filled in.
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return host.top();
    }

    /** Given by the citizen, who is informed of the change and its consequences, from today. */
    private static void fill(RobolectricHost host, Activity form) throws Exception {
        // Uses CitizenMasterdataJobTest's select helper, naming the choice by its resource name.
        CitizenMasterdataJobTest.select(form.findViewById(R.id.negative_consent_against_user_given), "negative_consent_against_user_given_by_citizen");
        // Each click toggles the box, so this relies on the form being fresh with the box
        // unticked.
        RobolectricHost.findView(form.findViewById(R.id.negative_consent_against_user_notification_of_change), CheckBox.class).performClick();
        RobolectricHost.findView(form.findViewById(R.id.negative_consent_against_user_notification_of_consequences), CheckBox.class).performClick();
        // The start date's set-to-now icon fills in the current time instead of typing a date.
        form.findViewById(R.id.negative_consent_against_user_start_date).findViewById(R.id.date_and_time_picker_set_to_now_icon).performClick();
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    /**
     * typed is a fragment of the name, for example "Læge" for the practitioner shown as "Peter
     * Lægesen (practitioner-doctor-1)". shown is the exact suggestion text to click.
     */
    private static void pickStaff(RobolectricHost host, Activity form, String typed, String shown) throws Exception {
        AutoCompleteTextView staff = RobolectricHost.findView(form.findViewById(R.id.practitioner_infix_search), AutoCompleteTextView.class);
        // Focuses the window and then the field before the text is set, so the text change can
        // open the suggestion popup.
        host.focusTop();
        staff.requestFocus();
        staff.setText(typed);
        // Waits until the search has returned and the suggestion popup is showing.
        assertTrue(host.runUntil(staff::isPopupShowing, Duration.ofSeconds(60)));
        host.clickText(shown);
        // Two seconds for the chosen practitioner to settle into the form.
        host.runUntil(() -> false, Duration.ofSeconds(2));
    }

    private static void save(RobolectricHost host, Activity form) throws Exception {
        host.clickToolbarItem("Save action");
        // A save counts as done only when the form leaves the top. describeWindows() gives the
        // failure message.
        assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != form, Duration.ofSeconds(60)));
    }
}
