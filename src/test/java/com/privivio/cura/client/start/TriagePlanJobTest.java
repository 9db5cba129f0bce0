/*
 * Drives the triage plan screens from start to finish through RobolectricHost, using the shared
 * DiagnosesJobTest helpers to switch features on, open the citizen, pick a tab and a floating-menu
 * entry, and recognise each screen by the class on top. Each runUntil with a real predicate waits
 * for a screen or a server state, and its result is asserted. A predicate that never holds makes
 * runUntil a fixed pause that lets dialogs settle. After each save the server is read back through
 * PLANS, so the steps must run in this order: the refused save expects nothing stored, and the
 * edit pass works on the plan the first pass stored.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Triage plan (the traffic light): with triage switched on in the feature configuration and
 * the nurse a triage administrator, the floating action menu of Karen Jensen's My-life page creates
 * a triage plan. Saving it without a colour is refused (the colour is mandatory); the colour dialog
 * sets red with a reason, the action dialog adds two actions, and the plan reaches the stand-in
 * server. The My-life triage card shows it red; its item opens the plan read-only, the edit action
 * makes it editable (the colour stays locked), a second reason and a third action are saved, and the
 * card's header opens the plan history.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TriagePlanJobTest {

    /**
     * Selects Observations by the triage plan profile; the checks only search the raw JSON text of
     * the response for substrings.
     */
    static final String PLANS = "/fhir-server/fhir/Observation?_profile=http://curafhir.dk/p/CuraTriagePlan";

    @Test
    public void createEditAndSeeTheHistoryOfATriagePlan() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The feature configuration is passed as a JSON string whose type field names it, and
            // it is set before any screen is opened.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"triagefeatureconfiguration\",\"isTriageEnabled\":true}");
            DiagnosesJobTest.openCitizen(host);
            DiagnosesJobTest.openTab(host, 2); // My life
            DiagnosesJobTest.pickFabEntry(host, "triage_plan_fab");
            // The class name is given relative to the component package; twenty seconds is only an
            // upper bound on the wait.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditDialogActivity"), Duration.ofSeconds(20)));
            // A predicate that never holds makes this a fixed three-second pause, so the dialog's
            // views exist before the toolbar is used.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The error text is compared with the bare resource key, which is what the screen
            // shows in this test build.
            assertEquals("validation_error_mandatory_field", ((FloatingLabelView) host.top().findViewById(R.id.triage_plan_status_label)).getErrorText());
            // A total of zero proves that the refused save sent nothing to the server.
            assertTrue(host.serverGet(PLANS).contains("\"total\":0"));
            host.top().findViewById(R.id.triage_plan_status_button).performClick();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditColorDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // Red is chosen before the reason, and the reason's checkbox is then confirmed as
            // checked.
            host.top().findViewById(R.id.triage_plan_status_red).performClick();
            host.clickText("Akut ændring i tilstand");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            CheckBox acute = (CheckBox) host.viewWithText("Akut ændring i tilstand");
            assertTrue(acute.isChecked());
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Both actions are picked in a single visit to the action dialog before its Save.
            host.top().findViewById(R.id.triage_plan_add_action).performClick();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditActionDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            host.clickText("Vej borgeren ugentligt");
            host.clickText("Kontakt egen læge");
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            ((EditText) host.top().findViewById(R.id.triage_plan_overall_comment)).setText("Karen har tabt 3 kg på en måned");
            host.clickToolbarItem("Save action");
            // The comment text is the marker that the save reached the server; sixty seconds
            // allows for the upload.
            assertTrue(host.runUntil(() -> host.serverGet(PLANS).contains("Karen har tabt 3 kg"), Duration.ofSeconds(60)));
            String plan = host.serverGet(PLANS);
            // The plan text is passed as the assertion message, so a failure prints the stored
            // JSON.
            assertTrue(plan, plan.contains("\"code\":\"Red\"") && plan.contains("Akut ændring i tilstand") && plan.contains("Kontakt egen læge"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            // Brings the Triage plan card on tab 2 into view before its item, shown as the
            // red-state resource key, is tapped.
            DiagnosesJobTest.card(host, 2, "Triage plan");
            RobolectricHost.tap(host.viewWithText("triage_plan_citizen_is_red"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // The plan opens read-only, and the Edit action makes it editable before the reasons
            // can be changed.
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The colour stays locked while editing; the reasons and the actions change.
            host.top().findViewById(R.id.triage_plan_reasons_edit).performClick();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditColorDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // The yellow option is disabled here, which shows that the colour cannot change once
            // the plan exists.
            assertFalse(host.top().findViewById(R.id.triage_plan_status_yellow).isEnabled());
            host.clickText("Fald inden for 24 timer");
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.top().findViewById(R.id.triage_plan_add_action).performClick();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditActionDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            host.clickText("Væskeskema");
            host.clickToolbarItem("Save");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.editdialog.TriagePlanEditDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickToolbarItem("Save action");
            // Both new entries must be on the server in the same poll, so this queries the server
            // twice on each try.
            assertTrue(host.runUntil(() -> host.serverGet(PLANS).contains("Fald inden for 24 timer") && host.serverGet(PLANS).contains("Væskeskema"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            DiagnosesJobTest.card(host, 2, "Triage plan");
            // Tapping the card's title rather than its item is what opens the history screen.
            RobolectricHost.tap(host.viewWithText("Triage plan"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "triage.history.TriagePlanHistoryActivity"), Duration.ofSeconds(20)));
            // describe() is a text dump of the screen; the red history entry appears once the
            // history has loaded.
            assertTrue(host.runUntil(() -> host.describe().contains("triage_plan_history_red"), Duration.ofSeconds(20)));
        }
    }
}
