/*
 * Exercises the prepared admission report form from a citizen's Correspondence tab. The feature is
 * stored before sign-in, and the form is opened through the floating action menu. A first save
 * with an empty depot row must show the mandatory-field error and send nothing. fillDepot then
 * fills two rows, and the second save must send a CommunicationRequest with the cause and both
 * medications. The app must then return to the citizen screen, where the new item reopens the same
 * form type filled from the stored report. REQUESTS is read after each save to compare what
 * reached the server.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Prepared report of admission (the manual one and the HTML view are in
 * ReportOfAdmissionJobTest): with the customer's prepared admission report feature switched on
 * before sign-in, the floating action menu of Inger Rasmussen's Correspondence page creates one.
 * The nurse writes the cause of admission and adds a depot medication; left empty, the depot
 * medication is refused with its mandatory-field message and nothing is sent. With two depot
 * medications filled in, the prepared report reaches the stand-in as a CommunicationRequest; it
 * shows on the Correspondence page, and a tap opens it with the cause and both medications.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreparedReportOfAdmissionJobTest {

    /**
     * The search is by subject, so it returns every CommunicationRequest of this citizen, and the
     * checks look for the report's text inside that result.
     */
    private static final String REQUESTS = "/fhir-server/fhir/CommunicationRequest?subject=Patient/rehab-citizen-1";
    /**
     * The same text is written into the form, looked for in the server's body and expected back in
     * the reopened form's field.
     */
    private static final String CAUSE = "Inger falder ofte og har svaert ved at rejse sig.";

    @Test
    public void prepareAReportOfAdmission() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            CitizenMasterdataJobTest.enableFeatures(host, "{\"type\":\"preparedadmissionreport\",\"isEnabled\":true}");
            host.signInToHome();
            Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "0703381122");
            TabLayout tabs = RobolectricHost.findView(citizen.getWindow().getDecorView(), TabLayout.class);
            // Counted from the end as the second to last tab. With 8 tabs, for example, this is
            // index 6.
            tabs.getTabAt(tabs.getTabCount() - 2).view.performClick(); // Correspondence
            // Waits for the page's content, then runs three more seconds before the floating
            // action menu is used.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Communication other"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            DiagnosesJobTest.pickFabEntry(host, "prepared_admission_report_create");
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30)));
            Activity form = host.top();
            assertEquals("PreparedReportOfAdmissionActivity", form.getClass().getSimpleName());
            // The new form runs for five seconds before its first field is written.
            host.runUntil(() -> false, Duration.ofSeconds(5));
            ((EditText) form.findViewById(R.id.report_of_admission_cause_of_admission)).setText(CAUSE);

            // A depot medication left empty is refused.
            form.findViewById(R.id.report_of_admission_medication_administration_add_button).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // Rows are children in the order they were added, so index 0 is the first depot and
            // index 1 the second.
            ViewGroup depots = form.findViewById(R.id.medication_administration_pr_list);
            EditText name = depots.getChildAt(0).findViewById(R.id.report_of_admission_medication_administration_drug_name);
            // String.valueOf turns a missing error into "null", so the wait holds only once the
            // name field's error equals the mandatory-field key.
            assertTrue(host.runUntil(() -> "validation_error_mandatory_field".contentEquals(String.valueOf(name.getError())), Duration.ofSeconds(10)));
            assertEquals(form, host.top());
            // The report's text must be absent from the server's result, which shows the refused
            // save sent nothing.
            assertTrue(host.serverGet(REQUESTS), !host.serverGet(REQUESTS).contains("prepared report of admission"));

            // The refused row is filled in place and a second row is added, so exactly two rows
            // are saved.
            fillDepot(host, depots.getChildAt(0), "Abilify Maintena", "400 mg", "pulver og solvens til injektionsvaeske", "intramuskulaer");
            form.findViewById(R.id.report_of_admission_medication_administration_add_button).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            fillDepot(host, depots.getChildAt(1), "Prolia", "60 mg", "injektionsvaeske, oploesning", "subkutan");
            host.clickToolbarItem("Save action");
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(REQUESTS).contains("prepared report of admission"), Duration.ofSeconds(60)));
            String sent = host.serverGet(REQUESTS);
            // The body must hold the cause, both drug names and the second row's route. The whole
            // response is printed on failure.
            assertTrue(sent, sent.contains(CAUSE) && sent.contains("Abilify Maintena") && sent.contains("Prolia") && sent.contains("subkutan"));

            // The prepared report shows on the Correspondence page and opens with what was written.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != form && CitizenMasterdataJobTest.CITIZEN_CONTEXT.equals(host.top().getClass().getName())
                    && CitizenMasterdataJobTest.shownText(host.top(), "admission_report_prepared") != null, Duration.ofSeconds(60)));
            Activity back = host.top();
            View item = CitizenMasterdataJobTest.shownText(back, "admission_report_prepared");
            // Climbs from the matched text until the view is the card item or contains one, since
            // the text can lie inside the item or beside it.
            while (item.getId() != R.id.generic_communication_citizen_card_item && item.findViewById(R.id.generic_communication_citizen_card_item) == null) {
                item = (View) item.getParent();
            }
            (item.getId() == R.id.generic_communication_citizen_card_item ? item : item.findViewById(R.id.generic_communication_citizen_card_item)).performClick();
            assertTrue(host.runUntil(() -> host.top() != back, Duration.ofSeconds(30)));
            Activity shown = host.top();
            assertEquals("PreparedReportOfAdmissionActivity", shown.getClass().getSimpleName());
            // The stored cause must come back into the field. contentEquals compares the
            // Editable's characters directly.
            assertTrue(host.runUntil(() -> CAUSE.contentEquals(((EditText) shown.findViewById(R.id.report_of_admission_cause_of_admission)).getText()), Duration.ofSeconds(30)));
            ViewGroup stored = shown.findViewById(R.id.medication_administration_pr_list);
            // Exactly two rows must be shown, and the rows' texts must contain the second drug
            // name between bar marks.
            assertTrue(DiagnosesJobTest.texts(stored), stored.getChildCount() == 2 && DiagnosesJobTest.texts(stored).contains("|Prolia|"));
        }
    }

    /** Writes the depot medication row's fields and picks now as its latest dose. */
    private static void fillDepot(RobolectricHost host, View row, String name, String strength, String form, String route) throws Exception {
        ((EditText) row.findViewById(R.id.report_of_admission_medication_administration_drug_name)).setText(name);
        ((EditText) row.findViewById(R.id.report_of_admission_medication_administration_drug_quantity)).setText(strength);
        ((EditText) row.findViewById(R.id.report_of_admission_medication_administration_drug_dosageunit)).setText(form);
        ((EditText) row.findViewById(R.id.report_of_admission_medication_administration_drug_route_of_administration)).setText(route);
        // Tapping the picker's date text opens its dialog, which the first OK confirms.
        DateAndTimePicker date = row.findViewById(R.id.report_of_admission_medication_administration_date_picker);
        date.getDateEditText().performClick();
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickText("OK");
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // If an OK is still shown after the first, one more dialog step is confirmed; otherwise
        // nothing more is clicked.
        if (host.describeWindows().contains("OK")) {
            host.clickText("OK");
        }
    }
}
