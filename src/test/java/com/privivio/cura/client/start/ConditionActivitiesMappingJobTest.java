/*
 * Walks from the clinical impression page to the condition list, opens the condition's popup menu
 * and then its activities mapping screen. It switches that screen to edit, ticks two checkable
 * rows by label and saves. The condition group may start collapsed, so it is expanded only when
 * the condition text is not yet shown. Success is read from the mapping Basic resources on the
 * server, which must mention the condition and both services by id.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.CitizenHealthConditionCard;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Condition to activities mapping: from the health condition list of Karen Jensen's
 * Clinical impression page, the menu of her seeded condition "Kroniske smerter" opens the mapping of
 * the condition to her granted activities. The nurse makes it writable with the pencil, ticks the
 * two activities (Rengøring, Personlig pleje) and saves; the condition's mapping to both reaches the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConditionActivitiesMappingJobTest {

    /**
     * Query for all condition-to-activity mappings, re-read on each poll.
     */
    private static final String MAPPINGS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/CuraConditionActivityMapping";
    /**
     * Matched as the list shows it, suffix included.
     */
    private static final String CONDITION = "Kroniske smerter (FSIII)";

    @Test
    public void theConditionIsMappedToTwoActivities() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = HealthConditionsJobTest.openClinicalImpression(host);
            // The heading of the health condition card opens the list.
            RobolectricHost.tap(RobolectricHost.findView(citizen.getWindow().getDecorView(), CitizenHealthConditionCard.class)
                    .findViewById(R.id.card_citizen_abstract_card_heading));
            // Waits for both the list screen and its group heading.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("HealthConditionListActivity")
                    && host.describe().contains("Smerter og sanseindtryk"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The group is tapped only when the condition is not yet shown.
            if (!host.describe().contains(CONDITION)) {
                RobolectricHost.tap(host.viewWithText("Smerter og sanseindtryk"));
            }
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(CONDITION), Duration.ofSeconds(10)));
            // The menu button belonging to the condition's row, found from its text.
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText(CONDITION), R.id.condition_menu_button));
            host.clickPopupItem("condition_activities_mapping");
            // The mapping screen is ready once both activity names are listed.
            assertTrue(host.describe(), host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConditionActivitiesMappingEditActivity")
                    && host.describe().contains("Rengøring") && host.describe().contains("Personlig pleje"), Duration.ofSeconds(60)));

            // The edit item makes the boxes enabled; the enabled check below depends on it.
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            for (String activity : new String[] {"Rengøring", "Personlig pleje"}) {
                // The first CompoundButton whose label contains the activity name, or null if
                // there is none.
                View box = RobolectricHost.views(host.top().getWindow().getDecorView(), CompoundButton.class).stream()
                        .filter(v -> ((CompoundButton) v).getText().toString().contains(activity)).findFirst().orElse(null);
                // A missing or disabled box fails with the activity's name in the message.
                assertTrue(activity + " can be ticked", box != null && box.isEnabled());
                box.performClick();
            }
            // One second for the ticks to settle before saving.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // The condition id and both service ids must all appear in the mapping query result.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(MAPPINGS).contains("Condition/health-condition-1")
                    && host.serverGet(MAPPINGS).contains("service-1") && host.serverGet(MAPPINGS).contains("service-2"), Duration.ofSeconds(60)));
        }
    }
}
