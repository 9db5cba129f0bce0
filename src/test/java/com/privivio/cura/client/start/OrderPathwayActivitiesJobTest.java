package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 53 (K3), order pathway activities: in Karen Jensen's activities overview the row menu of her
 * ordered pathway Genoptræning offers "add activities", which opens the Compose order dialog; it
 * loads the pathway's configuration from the seed and shows the common fields (start date, the
 * required supplier, follow-up, the municipalities) and the pathway's two configured activities.
 * The dialog is reached and filled from the seed; adding an activity from it is not driven yet.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPathwayActivitiesJobTest {

    @Test
    public void opensTheOrderDialogOfAPathway() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
            ActivitiesOverviewJobTest.openOverview(host);
            ActivitiesOverviewJobTest.openRowMenu(host, "Genoptræning", R.id.pathway_menu);
            host.clickPopupItem("add_activities_action_title");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "MultiplatformUIActivity")
                    && RiskBehaviourProfileJobTest.composeTexts().contains("Rengøring § 83"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            String dialog = RiskBehaviourProfileJobTest.composeTexts();
            assertTrue(dialog, dialog.contains("Order pathway activities. - Genoptræning"));
            assertTrue(dialog, dialog.contains("Common fields") && dialog.contains("Start date *") && dialog.contains("Supplier *"));
            assertTrue(dialog, dialog.contains("Paying municipality") && dialog.contains("Executive municipality"));
            assertTrue(dialog, dialog.contains("Personlig pleje § 83"));
            assertTrue(dialog, !dialog.contains("An error occurred"));
        }
    }
}
