/*
 * Registers two consents through the same form, one after the other, and then checks how they are
 * shown. openConsentForm opens a fresh form from the floating menu each time, and register fills
 * it in and waits until the form is gone. register's varargs period chooses between a start of now
 * (no values) and a start and end given as day offsets from today (two values). The empty save,
 * the two registrations and the drill-down must run in this order, since the drill-down expects
 * the ended consent and not the one in force.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Consent and its drill-down: on Karen Jensen's Basic info page the floating action menu's
 * consent entry opens the consent form. Saving it empty is refused (the category and the start date
 * are mandatory); the user registers a positive consent to share health data and then a negative
 * one on information to relatives that ran from ten days ago until yesterday (categories:
 * stubs/server/seed/resources/basicinfo-value-sets.json). Both reach the stand-in server; the
 * consent card shows the one in force, and its popup's show-more entry opens the drill-down of
 * consents no longer in force, which lists the ended one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentJobTest {

    /**
     * Query for all consents, matched by purpose text.
     */
    private static final String CONSENTS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/CuraConsent";

    @Test
    public void twoConsentsAreRegisteredAndDrilledInto() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);

            // The form is kept so the refusal can be checked against this instance.
            Activity form = openConsentForm(host, karen);
            // Saves the untouched form.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The save is refused, so the same form instance stays on top.
            assertEquals(form, host.top());
            // Both mandatory-field text keys, category and start date, must be in the description.
            assertTrue(host.describe(), host.describe().contains("validation_error_mandatory_field"));
            assertTrue(host.describe(), host.describe().contains("validate_date_not_null"));
            // Reuses the refused form. With no period given, the start is set to now.
            register(host, form, "Videregivelse", R.id.positive_consent_radio_button, "Sharing with the GP");
            // Waits until the server holds the first consent before a second form is opened.
            assertTrue(host.runUntil(() -> host.serverGet(CONSENTS).contains("Sharing with the GP"), Duration.ofSeconds(60)));

            // Offsets -10 and -1 give a period from ten days ago to yesterday, so this consent has
            // already ended.
            register(host, openConsentForm(host, karen), "pårørende", R.id.negative_consent_radio_button, "No information to the nephew", -10, -1);
            assertTrue(host.runUntil(() -> host.serverGet(CONSENTS).contains("No information to the nephew"), Duration.ofSeconds(60)));

            // Lets the card refresh after both saves.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // The card shows the consent in force and is scrolled to by its category's full name.
            assertNotNull(host.describe(), CitizenMasterdataJobTest.scrollToText(host, karen, "Videregivelse af helbredsoplysninger"));
            // The drill-down lists the consents no longer in force: the one that ended yesterday.
            CitizenMasterdataJobTest.clickCardPopupItem(host, karen, "Consent", "consent_button_show_more");
            // The show-more entry leaves the citizen screen.
            host.runUntil(() -> host.top() != karen, Duration.ofSeconds(30));
            assertEquals("ConsentDrillDownActivity", host.top().getClass().getSimpleName());
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Information til pårørende"), Duration.ofSeconds(30)));
            // The consent still in force must not be listed.
            assertFalse(host.describe(), host.describe().contains("Videregivelse af helbredsoplysninger"));
        }
    }

    /**
     * Opens the consent form from the citizen's floating menu and returns it after a three-second
     * run. The test fails if some other screen opened.
     */
    private static Activity openConsentForm(RobolectricHost host, Activity citizen) throws Exception {
        citizen.findViewById(R.id.floating_action_menu).performClick();
        host.clickPopupItem("consent_fab_action");
        host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
        assertEquals("ConsentActivity", host.top().getClass().getSimpleName());
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return host.top();
    }

    /**
     * Fills in the form (category, consent type, informed, purpose, start date now, or the period
     * from startDay to endDay days from today) and saves it.
     */
    private static void register(RobolectricHost host, Activity form, String category, int type, String purpose, int... period) throws Exception {
        // The category is chosen through the shared select helper by the label text passed in.
        CitizenMasterdataJobTest.select(form.findViewById(R.id.consent_overview_category), category);
        // type is the id of the positive or the negative radio button.
        form.findViewById(type).performClick();
        // Ticks the CheckBox inside the notification-of-change field.
        RobolectricHost.findView(form.findViewById(R.id.consent_overview_notification_of_change), CheckBox.class).performClick();
        ((EditText) form.findViewById(R.id.consent_overview_purpose)).setText(purpose);
        // With empty varargs, the start date is set with the picker's now icon. Otherwise
        // period[0] is the start offset and period[1] the end offset in days, for example -10 and
        // -1. A single value throws ArrayIndexOutOfBoundsException at period[1].
        if (period.length == 0) {
            form.findViewById(R.id.consent_overview_start_date).findViewById(R.id.date_and_time_picker_set_to_now_icon).performClick();
        } else {
            CitizenMasterdataJobTest.pickDate(host, form.findViewById(R.id.consent_overview_start_date), period[0]);
            CitizenMasterdataJobTest.pickDate(host, form.findViewById(R.id.consent_overview_end_date), period[1]);
        }
        // One second for the fields to settle before saving.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickToolbarItem("Save action");
        // The consent counts as saved once the form leaves the top. A refused save fails here,
        // with the screen's description as the message.
        assertTrue(host.describe(), host.runUntil(() -> host.top() != form, Duration.ofSeconds(30)));
    }
}
