/*
 * Adds two professional contacts to the seeded citizen through ProfessionalContactEditActivity and
 * checks them on the server and on screen. openForm() starts the form from the Basic info page's
 * floating action menu and waits for it to settle. add() fills in the association, name and
 * address plus a fixed postal code and city, saves, and waits for the form to close. A first save
 * with only a name must be refused, and that same open form is then completed for the first
 * contact.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * Professional contacts: on Karen Jensen's Basic info page the floating action menu's
 * professional contact entry opens ProfessionalContactEditActivity. Saving without an association is
 * refused with the form's message; the user adds her physiotherapist and her dentist (associations:
 * stubs/server/seed/resources/basicinfo-value-sets.json), each with name and address. Both reach her
 * record on the stand-in and show on the professional contacts card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfessionalContactsJobTest {

    @Test
    public void twoProfessionalContactsAreAdded() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);

            Activity form = openForm(host, karen);
            ((EditText) form.findViewById(R.id.professional_contact_display)).setText("Anders Fys");
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(form, host.top());
            // The screen description must contain the refusal's message key, and describe() also
            // serves as the failure text.
            assertTrue(host.describe(), host.describe().contains("must_provide_association"));
            // The form that refused the save is filled in and saved again, so the first contact
            // goes through it.
            add(host, form, "Fysioterapeut", "Anders Fys", "Torvet 3");
            // The contacts are stored on the Patient resource, so the citizen's record is polled
            // for the name.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Patient/citizen-1").contains("Anders Fys"), Duration.ofSeconds(60)));

            // Saving goes back to the citizen's context.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // After saving, host.top() is the citizen's context again. Basic info is shown before
            // the menu is used.
            CitizenMasterdataJobTest.showBasicInfo(host, host.top());
            // A fresh form from openForm carries the second contact.
            add(host, openForm(host, host.top()), "Tandlæge", "Tandklinikken Syd", "Søndergade 8");
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Patient/citizen-1").contains("Tandklinikken Syd"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            Activity citizen = host.top();
            CitizenMasterdataJobTest.showBasicInfo(host, citizen);
            // Both names must be found by scrolling the page. The second contact is looked for
            // first.
            assertNotNull(host.describe(), CitizenMasterdataJobTest.scrollToText(host, citizen, "Tandklinikken Syd"));
            assertNotNull(host.describe(), CitizenMasterdataJobTest.scrollToText(host, citizen, "Anders Fys"));
        }
    }

    /**
     * The citizen activity must be on top when this is called. The method waits until another
     * activity replaces it, checks that it is the contact form, and lets it run three seconds more
     * before returning it.
     */
    private static Activity openForm(RobolectricHost host, Activity citizen) throws Exception {
        citizen.findViewById(R.id.floating_action_menu).performClick();
        host.clickPopupItem("professional_contact_create");
        host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
        assertEquals("ProfessionalContactEditActivity", host.top().getClass().getSimpleName());
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return host.top();
    }

    /**
     * Only the association, name and address vary; the postal code and city are always the same.
     * The association is chosen in the combo by its shown text.
     */
    private static void add(RobolectricHost host, Activity form, String association, String name, String address) throws Exception {
        CitizenMasterdataJobTest.select(form.findViewById(R.id.professional_contact_association_combo), association);
        ((EditText) form.findViewById(R.id.professional_contact_display)).setText(name);
        ((EditText) form.findViewById(R.id.professional_contact_address)).setText(address);
        ((EditText) form.findViewById(R.id.professional_contact_postal_code)).setText("8000");
        ((EditText) form.findViewById(R.id.professional_contact_city)).setText("Aarhus C");
        // One second of running lets the field changes settle before the toolbar save.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickToolbarItem("Save action");
        // If the form stays on top, the save was refused. The assertion then fails after 30 s and
        // prints the screen.
        assertTrue(host.describe(), host.runUntil(() -> host.top() != form, Duration.ofSeconds(30)));
    }
}
