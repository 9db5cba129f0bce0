/*
 * Walks the FSIII functioning overview end to end. It switches the FSIII simplification live,
 * opens the clinical impression and documents a condition with notes, severities and a follow-up
 * date. It then reaches the condition's related-activities mapping from its three-dot menu, puts
 * the screen into edit mode, ticks both services and saves. Finally it polls the stub server's
 * ConditionMapping resources for both service ids and checks that the shown or reopened screen has
 * both boxes ticked. Shared steps come from other job tests, and idle waits (runUntil with a
 * condition that never holds) let animations and popups settle between taps.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Condition to mapped activities: with the FSIII simplification live, the nurse opens the
 * FSIII functioning overview of Karen Jensen (from today's visit), whose seeded services carry
 * FSIII functioning activity codes, and documents "Af- og påklædning". The condition's menu then
 * offers its related activities, which open the mapping of the condition to her activities. She
 * makes it writable with the pencil, ticks two services and saves; the mapping of the condition to
 * both reaches the stand-in, and the screen, opened again from the menu, shows both ticked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssessmentConditionActivitiesMappingJobTest {

    private static final String OVERVIEW = "overviews.functioning.FSIIIFunctioningConditionsOverviewActivity";
    private static final String MAPPING = "assessmentconditions.mappedactivities.AssessmentConditionsActivitiesMappingEditActivity";
    /**
     * Server query for the stored condition mappings; the save is confirmed by finding the service
     * ids in its response text.
     */
    private static final String MAPPINGS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/ConditionMapping";
    private static final String CONDITION = "Af- og påklædning";
    /**
     * The box helper matches these labels by prefix, so each must be the start of a check box's
     * text on the mapping screen.
     */
    private static final String[] SERVICES = {"Rengøring", "Personlig pleje, Privat Hjemmehjælp ApS"};

    @Test
    public void theConditionIsMappedToTwoActivities() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, FSIIIFunctioningConditionsJobTest.FSIII_LIVE);
            HealthConditionsJobTest.openClinicalImpression(host);
            DiagnosesJobTest.card(host, 1, "FSIII functioning conditions");
            RobolectricHost.tap(host.viewWithText("FSIII functioning conditions"));
            // Waits until the overview is in front and already lists the condition to document, so
            // the next step can find its row.
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, OVERVIEW)
                    && host.describe().contains(CONDITION), Duration.ofSeconds(60)));
            // The fields below are looked up on the returned dialog activity rather than on
            // whatever is in front.
            Activity edit = FSIIIFunctioningConditionsJobTest.createCondition(host, CONDITION, "FSIIIFunctioningConditionsEditDialogActivity");
            ((EditText) edit.findViewById(R.id.assessment_conditions_notes)).setText("Needs help with stockings");
            // Severity 2 and target severity 1 are picked by tapping their icons, so the app's own
            // click handlers run.
            RobolectricHost.tap(edit.findViewById(R.id.severity_2_icon));
            RobolectricHost.tap(edit.findViewById(R.id.target_severity_1_icon));
            HealthConditionsJobTest.pickDate(host, edit.findViewById(R.id.assessment_conditions_followup_date));
            host.clickToolbarItem("Save action");
            // The overview showing the note proves the save round-tripped before the condition's
            // menu is used.
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, OVERVIEW)
                    && host.describe().contains("Needs help with stockings"), Duration.ofSeconds(60)));

            // A condition that never holds turns runUntil into a plain two-second idle wait, so
            // the list settles before its row is searched.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The menu button is looked up near the condition's title, so the menu that opens
            // belongs to that condition's row.
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText(CONDITION), R.id.condition_three_dot_menu));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickPopupItem("assessment_conditions_actions_related_activities");
            // Both services must be listed before editing; otherwise box would return null in the
            // loop below.
            assertTrue(host.describe(), host.runUntil(() -> DiagnosesJobTest.isTop(host, MAPPING)
                    && host.describe().contains(SERVICES[0]) && host.describe().contains(SERVICES[1]), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.describe().contains("Title: " + CONDITION));

            // The mapping opens read-only; the Edit action makes the boxes clickable, which the
            // isEnabled check in the loop confirms.
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            for (String service : SERVICES) {
                CompoundButton box = box(host, service);
                // Each box must exist, be enabled and start unticked, because the click toggles it
                // and would clear a box that was already ticked.
                assertTrue(service + " can be ticked", box != null && box.isEnabled() && !box.isChecked());
                box.performClick();
            }
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // The saved mapping must reference both service ids; the check is a substring match on
            // the raw server response.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(MAPPINGS).contains("service-1")
                    && host.serverGet(MAPPINGS).contains("service-2"), Duration.ofSeconds(60)));
            // Where the save returns to the overview, the screen is opened again from the menu.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // Saving either stays on the mapping screen or returns to the overview; only the
            // second case needs the menu walk below.
            if (!DiagnosesJobTest.isTop(host, MAPPING)) {
                assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, OVERVIEW)
                        && host.describe().contains(CONDITION), Duration.ofSeconds(30)));
                host.runUntil(() -> false, Duration.ofSeconds(2));
                RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText(CONDITION), R.id.condition_three_dot_menu));
                host.runUntil(() -> false, Duration.ofSeconds(1));
                host.clickPopupItem("assessment_conditions_actions_related_activities");
            }
            // box is called again on every poll because the mapping screen may be a new instance
            // with new views.
            assertTrue(host.describe(), host.runUntil(() -> DiagnosesJobTest.isTop(host, MAPPING) && box(host, SERVICES[0]) != null
                    && box(host, SERVICES[0]).isChecked() && box(host, SERVICES[1]).isChecked(), Duration.ofSeconds(30)));
        }
    }

    /** The activity's check box on the mapping screen, found by its label. */
    private static CompoundButton box(RobolectricHost host, String label) {
        // Collects every CompoundButton under the front activity's decor view and returns the
        // first whose text starts with the label, or null when none does.
        return (CompoundButton) RobolectricHost.views(host.top().getWindow().getDecorView(), CompoundButton.class).stream()
                .filter(v -> ((CompoundButton) v).getText().toString().startsWith(label)).findFirst().orElse(null);
    }
}
