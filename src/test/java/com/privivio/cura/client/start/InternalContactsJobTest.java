/*
 * Works the internal contact form twice on one citizen, with CitizenMasterdataJobTest helpers
 * opening the citizen and its Basic info page. When a contact is created, a save before a staff
 * member is picked must keep the form open with the mandatory field message. After a search, pick
 * and save, the new contact must appear among the server's CitizenInternalContact resources. The
 * app then reopens the citizen screen, and the user's own contact is opened from the Basic info
 * card, unlocked with the edit action, made responsible for preventive home care and saved through
 * the primary contact confirmation.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Internal contacts: the user is Karen Jensen's internal contact
 * (stubs/server/seed/resources/basicinfo-internal-contacts.json). A new contact from the floating
 * action menu without a staff member picked is refused with the form's message; the staff search
 * (the local practitioner full-text search) then finds Bo Larsen, who is picked and saved as a new
 * contact on the stand-in. On the Basic info
 * page's internal contacts card the user opens her own contact (InternalContactEditActivity), makes
 * herself responsible for the citizen's preventive home care and saves, confirming the primary
 * contact; the contact on the stand-in carries the responsibility.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InternalContactsJobTest {

    @Test
    public void theResponsibilityOfAnInternalContactIsSet() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            // Opens the citizen by CPR number. The activity is kept so that later waits can tell
            // when a different screen is on top.
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);

            karen.findViewById(R.id.floating_action_menu).performClick();
            host.clickPopupItem("internal_contact_create");
            // The wait ends when any other activity is on top, and the next line checks that it is
            // the contact form.
            host.runUntil(() -> host.top() != karen, Duration.ofSeconds(30));
            Activity create = host.top();
            assertEquals("InternalContactEditActivity", create.getClass().getSimpleName());
            // Gives the new form three seconds to load before the first save.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // A refused save leaves the same form instance on top.
            assertEquals(create, host.top());
            assertTrue(host.describe(), host.describe().contains("validation_error_mandatory_field"));
            // The staff search finds Bo Larsen by part of his family name; he is picked and saved.
            AutoCompleteTextView staff = RobolectricHost.findView(create.findViewById(R.id.practitioner_search_component), AutoCompleteTextView.class);
            // The top window gets focus first, then the field, before text is typed into it.
            host.focusTop();
            staff.requestFocus();
            // "Lars" is only part of the family name, so the match that follows comes from the
            // search and not from an exact name.
            staff.setText("Lars");
            // A showing popup means that results have arrived. The search may take up to 60
            // seconds.
            assertTrue(host.runUntil(staff::isPopupShowing, Duration.ofSeconds(60)));
            host.clickText("Bo Larsen (practitioner-2)");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // His organization and role are offered for the contact; the user picks them.
            host.clickText("Hjemmepleje Nord");
            host.clickText("Social- og sundhedshjælper");
            host.clickToolbarItem("Save action");
            // The server is queried by profile, and the check passes once any returned contact
            // references practitioner-2.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/CitizenInternalContact").contains("Practitioner/practitioner-2"), Duration.ofSeconds(60)));
            // After the save the app opens the citizen's screen anew.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != karen && host.top().getClass() == karen.getClass(), Duration.ofSeconds(60)));
            Activity citizen = host.top();
            // The new screen starts on its own first page, so Basic info is opened again.
            CitizenMasterdataJobTest.showBasicInfo(host, citizen);

            // scrollToText's result is asserted non-null, with the screen dump as the message when
            // the contact is not found.
            assertNotNull(host.describe(), CitizenMasterdataJobTest.scrollToText(host, citizen, "Anna Hansen"));
            RobolectricHost.tap(CitizenMasterdataJobTest.shownText(citizen, "Anna Hansen"));
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity contact = host.top();
            assertEquals("InternalContactEditActivity", contact.getClass().getSimpleName());
            // Three seconds let the contact form load before its edit action is used.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // It opens read-only: the edit action unlocks it.
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Clicks the preventive home care responsible control once the form has been unlocked.
            contact.findViewById(R.id.internal_contact_preventive_homecare_responsible).performClick();
            host.clickToolbarItem("Save action");
            // The form asks to confirm the primary contact; the user confirms.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("internal_contact_edit_dialog_primary_contact_dialog_button"), Duration.ofSeconds(30)));
            // The confirmation button is found by its key text in the dialog.
            host.clickText("internal_contact_edit_dialog_primary_contact_dialog_button");
            // The form leaving the top marks the end of the save, and only then is the server
            // checked.
            assertTrue(host.describe(), host.runUntil(() -> host.top() != contact, Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic/internal-contact-citizen-1").contains("PREVENTIVE_HOMECARE_RESPONSIBLE"),
                    Duration.ofSeconds(60)));
        }
    }
}
