/*
 * Records allergies and drug allergies for two citizens through their card dialogs, checking each
 * save on the test server and on the card. A role is granted before sign-in, then one citizen is
 * opened. The Basic-info page's allergy dialog refuses a known allergy with no description and
 * accepts it once one is typed. The Medicine page's drug allergy dialog is saved the same way.
 * Finally a second citizen's allergy save is checked by the flag it creates on the server. setDate
 * picks today in a date picker that is still empty, which each save here needs.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Allergies and drug allergies: in Karen Jensen's citizen context the Basic-info page's
 * allergies card header opens the allergy dialog; known allergies without a description are
 * refused with the dialog's own message, with one they reach the stand-in and the card shows
 * them. With the medication role (given on the stand-in before sign-in, as an administrator
 * does) the Medicine page's drug allergies card opens the drug allergy dialog; a known drug
 * allergy is saved and shown the same way. Erik Holm, never asked, gets the allergy dialog too,
 * and its save makes his allergy flag.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllergiesJobTest {

    /**
     * Allergy search for the first citizen; both kinds of allergy are found in it.
     */
    static final String ALLERGIES = "/fhir-server/fhir/AllergyIntolerance?patient=Patient/citizen-1";

    @Test
    public void registerAllergiesAndDrugAllergies() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Granted before the citizen is opened, which signs in, so the drug allergies card is
            // offered.
            ExternalMedicationChangeJobTest.grantRoles(host, "GeneralMedicationRole");
            DiagnosesJobTest.openCitizen(host);

            // Allergies, from the Basic-info page.
            DiagnosesJobTest.openTab(host, 7);
            // Waits for the Basic-info page's allergies card, whose header is then tapped.
            DiagnosesJobTest.card(host, 7, "Allergies overview");
            RobolectricHost.tap(host.viewWithText("Allergies overview"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "allergies.AllergiesActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Marks the citizen as having known allergies, which makes a description required.
            host.top().findViewById(R.id.allergies_overview_known_allergies_field).performClick();
            setDate(host, R.id.allergies_overview_recorded_date_picker);
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The save was refused with the dialog's message, and the dialog stays on top.
            assertTrue(host.describe().contains("allergies_edit_no_description_error"));
            assertTrue(DiagnosesJobTest.isTop(host, "allergies.AllergiesActivity"));
            EditText description = host.top().findViewById(R.id.allergies_overview_description_field);
            // The refused save wrote nothing to the server.
            assertFalse(host.serverGet(ALLERGIES).contains("Nødder"));
            description.setText("Nødder og jordbær");
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> host.serverGet(ALLERGIES).contains("Nødder og jordbær"), Duration.ofSeconds(60)));
            // After the save the dialog closes back to the citizen context.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            View allergies = DiagnosesJobTest.card(host, 7, "Allergies overview");
            // The card view is looked up again and polled until it shows the new description.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.texts(allergies).contains("Nødder og jordbær"), Duration.ofSeconds(30)));

            // Drug allergies, from the Medicine page.
            DiagnosesJobTest.openTab(host, 5);
            // Tab 5 is the Medicine page with the drug allergies card.
            DiagnosesJobTest.card(host, 5, "Drug allergies overview");
            RobolectricHost.tap(host.viewWithText("Drug allergies overview"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "drugallergies.DrugAllergiesActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Same steps as the allergy dialog: known allergies, a date, then a description.
            host.top().findViewById(R.id.drug_allergies_overview_known_allergies_field).performClick();
            setDate(host, R.id.drug_allergies_overview_recorded_date_picker);
            ((EditText) host.top().findViewById(R.id.drug_allergies_overview_description_field)).setText("Penicillin");
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> host.serverGet(ALLERGIES).contains("Penicillin"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            // Drug allergies go into the same server search as allergies, and their card shows
            // them the same way.
            View drugAllergies = DiagnosesJobTest.card(host, 5, "Drug allergies overview");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.texts(drugAllergies).contains("Penicillin"), Duration.ofSeconds(30)));

            // Erik Holm was never asked, so he has no allergy flag yet: the dialog opens, and the
            // save makes his flag with the recorded date.
            host.top().finish();
            // Closing the citizen context returns to the user context, where another citizen can
            // be opened.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofSeconds(20)));
            // The second citizen is opened by identifier, with no existing allergy flag.
            CitizenMasterdataJobTest.openCitizen(host, "0303401234");
            DiagnosesJobTest.openTab(host, 7);
            DiagnosesJobTest.card(host, 7, "Allergies overview");
            RobolectricHost.tap(host.viewWithText("Allergies overview"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "allergies.AllergiesActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.top().findViewById(R.id.allergies_overview_known_allergies_field).performClick();
            setDate(host, R.id.allergies_overview_recorded_date_picker);
            ((EditText) host.top().findViewById(R.id.allergies_overview_description_field)).setText("Jordbær");
            host.clickToolbarItem("Save action");
            // The flag search for this citizen must hold a start field, which shows that the
            // recorded date was saved on the new flag.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Flag?subject=Patient/citizen-3&_profile=http://curafhir.dk/p/CuraOtherAllergyFlag").contains("\"start\""), Duration.ofSeconds(60)));
        }
    }

    /** Picks today in the date picker's dialog when it holds no date yet. */
    private static void setDate(RobolectricHost host, int picker) throws Exception {
        // The picker is taken from the current top screen, so the dialog must already be on top.
        DateAndTimePicker date = host.top().findViewById(picker);
        // A date already present is kept; only an empty field opens the picker.
        if (date.getDateEditText().getText().length() == 0) {
            date.getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            // A second dialog asks for the time, so it is confirmed as well.
            if (host.describeWindows().contains("OK")) {
                host.clickText("OK"); // the time of day, which the date-only field leaves out
            }
        }
    }
}
