/*
 * Walks one Robolectric scenario through a citizen's correspondence tab. Three private helpers
 * find views by climbing from a text view up through its parents. openFromPlanMenu reaches the
 * plan card's menu button and returns the screen it opens. box reaches the checkbox of an activity
 * row. backOnCorrespondence waits until the citizen context is on top again with the plan shown.
 * Each save is checked twice: once as data that host.serverGet returns, and once as what the
 * reopened screen shows.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Rehabilitation plan screens: Inger Rasmussen's Correspondence page lists the hospital's
 * rehabilitation plan (seeded, rehab-rehabilitation-plan.json). Its menu's pathways and activities
 * entry opens the mapping screen, read-only; after the edit icon the nurse ties the plan to Inger's
 * two activities and saves: two RehabilitationPlanMapping resources reach the stand-in, and the
 * screen opened again shows both ticked. The menu's reason for missing action entry then opens the
 * reason screen, where she picks a reason from the value set and saves it onto the plan on the
 * stand-in; opened again, the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RehabilitationPlanJobTest {

    private static final String PLAN = "rehabilitation_plan_specialized";
    /**
     * Server query for Basic resources with the mapping profile. Each saved mapping is expected
     * here, naming its activity, plan and patient.
     */
    private static final String MAPPINGS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/RehabilitationPlanMapping";
    private static final String REASON = "Indsatsen gives af en anden myndighed";

    @Test
    public void mapActivitiesAndGiveAReason() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "0703381122");
            TabLayout tabs = RobolectricHost.findView(citizen.getWindow().getDecorView(), TabLayout.class);
            // The tab is picked by position, second from the end, so adding or moving tabs changes
            // which page this opens.
            tabs.getTabAt(tabs.getTabCount() - 2).view.performClick(); // Correspondence
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(PLAN), Duration.ofSeconds(60)));
            // The card shows the plan's subtype by its resource name. This confirms that the
            // seeded plan is the one listed.
            assertTrue(host.describe().contains("rehabilitation_plan_subtype_advanced"));

            Activity mapping = openFromPlanMenu(host, citizen, "rehabilitation_plan_pathways_and_activities");
            assertEquals("RehabilitationPlanActivitiesAndPathwaysMappingEditActivity", mapping.getClass().getSimpleName());
            // Both activity rows must be rendered first, because box throws when no row label
            // matches.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describe().contains("Gangtraening") && host.describe().contains("Balancetraening"), Duration.ofSeconds(60)));
            // Read-only first: the edit icon makes the rows' boxes tickable.
            host.clickToolbarItem("Edit action");
            // Waiting for the box to become enabled confirms edit mode is active before any click.
            assertTrue(host.runUntil(() -> box(mapping, "Gangtraening").isEnabled(), Duration.ofSeconds(30)));
            box(mapping, "Gangtraening").performClick();
            box(mapping, "Balancetraening").performClick();
            host.clickToolbarItem("Save action");
            // The server is polled until both ProcedureRequest references appear, because the save
            // does not finish within the click.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(MAPPINGS).contains("ProcedureRequest/rehab-activity-1")
                    && host.serverGet(MAPPINGS).contains("ProcedureRequest/rehab-activity-2"), Duration.ofSeconds(60)));
            String mappings = host.serverGet(MAPPINGS);
            // Each mapping must also reference the plan's Communication and the citizen's Patient.
            assertTrue(mappings, mappings.contains("Communication/rehab-plan-1") && mappings.contains("Patient/rehab-citizen-1"));
            // After the save the mapping screen closes by itself. Later the screens are left with
            // a back press, and backOnCorrespondence covers both cases.
            Activity back = backOnCorrespondence(host, mapping);

            Activity again = openFromPlanMenu(host, back, "rehabilitation_plan_pathways_and_activities");
            // The screen is opened anew, so the ticks must come from the saved mappings. The text
            // check runs first, so box is only reached once the rows exist.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describe().contains("Gangtraening")
                    && ((CheckBox) box(again, "Gangtraening")).isChecked() && ((CheckBox) box(again, "Balancetraening")).isChecked(), Duration.ofSeconds(60)));
            again.onBackPressed();
            Activity shown = backOnCorrespondence(host, again);

            Activity reason = openFromPlanMenu(host, shown, "rehabilitation_plan_show_reason_for_missing_action");
            assertEquals("RehabilitationPlanReasonForMissingActionActivity", reason.getClass().getSimpleName());
            Spinner reasons = reason.findViewById(R.id.missing_action_reason);
            // The spinner holds more than one entry only after the value set has loaded. Selecting
            // REASON earlier would find nothing to pick.
            assertTrue(host.runUntil(() -> reasons.getCount() > 1, Duration.ofSeconds(30)));
            CitizenMasterdataJobTest.select(reasons, REASON);
            host.clickToolbarItem("Save");
            // The saved plan is polled until it carries the code chosen with REASON. Its extension
            // and display text are then checked.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet("/fhir-server/fhir/Communication/rehab-plan-1").contains("rehab-offered-elsewhere"), Duration.ofSeconds(60)));
            String plan = host.serverGet("/fhir-server/fhir/Communication/rehab-plan-1");
            assertTrue(plan, plan.contains("http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction") && plan.contains(REASON));

            // Opening the screen again makes it read the reason back from the plan, not from the
            // spinner that was just edited.
            Activity reopened = openFromPlanMenu(host, backOnCorrespondence(host, reason), "rehabilitation_plan_show_reason_for_missing_action");
            Spinner stored = reopened.findViewById(R.id.missing_action_reason);
            // getSelectedView stays null until the spinner lays out its selection, hence the null
            // check before its texts are read.
            assertTrue(host.runUntil(() -> stored.getSelectedView() != null
                    && DiagnosesJobTest.texts(stored.getSelectedView()).contains(REASON), Duration.ofSeconds(30)));
        }
    }

    /** Waits for the citizen context to show the plan again after the screen closes; returns it. */
    private static Activity backOnCorrespondence(RobolectricHost host, Activity closing) throws Exception {
        // Three things must hold: the top screen differs from the one closing, it is the citizen
        // context, and shownText finds the plan on it.
        assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != closing && host.top().getClass().getName().equals(CitizenMasterdataJobTest.CITIZEN_CONTEXT)
                && CitizenMasterdataJobTest.shownText(host.top(), PLAN) != null, Duration.ofSeconds(60)));
        return host.top();
    }

    /** The box of the mapping row that shows the activity. */
    private static View box(Activity mapping, String activity) {
        // Row labels start with the activity name followed by a comma. findFirst().get() throws if
        // no label matches, so callers wait for the text first.
        View row = RobolectricHost.views(mapping.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> ((TextView) v).getText().toString().startsWith(activity + ",")).findFirst().get();
        while (row.findViewById(R.id.item_checkbox) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.item_checkbox);
    }

    /** Picks the entry of the plan item's menu on the Correspondence page; returns the screen it opens. */
    private static Activity openFromPlanMenu(RobolectricHost host, Activity citizen, String entry) throws Exception {
        // shownText gives the view that shows the plan's title. The loop climbs from it to the
        // card that holds the menu button.
        View row = CitizenMasterdataJobTest.shownText(citizen, PLAN);
        while (row.findViewById(R.id.generic_communication_citizen_card_item_button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.generic_communication_citizen_card_item_button).performClick();
        host.clickPopupItem(entry);
        // The new screen is recognised only as being something other than the citizen screen, so
        // callers check its class themselves.
        assertTrue(host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30)));
        return host.top();
    }
}
