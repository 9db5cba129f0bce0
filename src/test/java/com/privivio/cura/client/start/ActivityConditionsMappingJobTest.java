/*
 * Maps a seeded service to health conditions through the related-conditions screen and checks the
 * saved mappings on the test server. It opens the activities overview, uses the service row's
 * menu, waits for both conditions to be listed, switches to edit, ticks each condition's check box
 * and saves. Success is shown when the server's mapping search holds both condition ids and the
 * service reference.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Service to condition mapping: the row menu of the seeded service Rengøring opens the
 * related-conditions screen with Karen Jensen's two health conditions; the user switches to edit,
 * ticks both and saves, and the two mappings of the service reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityConditionsMappingJobTest {

    /**
     * Mapping search on the test server, narrowed to the app's condition-to-activity mapping
     * profile.
     */
    private static final String MAPPINGS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/CuraConditionActivityMapping";

    @Test
    public void mapsTheServiceToTwoConditions() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);
            ActivitiesOverviewJobTest.openRowMenu(host, "Rengøring", R.id.activity_menu);
            host.clickPopupItem("related_conditions_mapping_title");
            // Waits until the mapping screen is on top and has loaded one of the conditions; after
            // that the other is checked straight away.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityConditionsMappingEditActivity")
                    && host.describe().contains("Søvnproblemer"), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.describe().contains("Kroniske smerter"));

            // The check boxes can only be ticked after switching to edit.
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            for (String condition : new String[] {"Kroniske smerter", "Søvnproblemer"}) {
                // Finds the first shown check button whose text starts with the condition's name;
                // it must exist and be enabled before it is clicked.
                View box = RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                        v -> v instanceof CompoundButton && ((CompoundButton) v).getText().toString().startsWith(condition));
                assertTrue(condition + " can be ticked", box != null && box.isEnabled());
                box.performClick();
            }
            // Lets both ticks settle before the save.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // Both condition ids must be on the server within 60 seconds, which means one mapping
            // was saved for each ticked condition.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(MAPPINGS).contains("health-condition-1")
                    && host.serverGet(MAPPINGS).contains("health-condition-2"), Duration.ofSeconds(60)));
            // The saved mappings point at the service the row menu was opened for.
            assertTrue(host.serverGet(MAPPINGS), host.serverGet(MAPPINGS).contains("ProcedureRequest/service-1"));
        }
    }
}
