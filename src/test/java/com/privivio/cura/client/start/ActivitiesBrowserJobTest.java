/*
 * Drives the activities browser end to end under Robolectric. It reuses the overview navigation,
 * checks that the toolbar add entry is visible, opens the browser and waits for the loaded
 * catalogue. It then picks one service and saves, expecting the service editor to open on it.
 * Waits poll through RobolectricHost.runUntil with a 60-second cap, and the screen description
 * serves as the failure message.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Activities browser: the activities overview's add entry (shown to a user with the
 * GrantActivitiesRole) opens the browser with the catalogue's services and pathways from the
 * activity configuration settings; picking one shows its details, and saving starts a new service
 * of it in the service editor.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitiesBrowserJobTest {

    @Test
    public void theBrowserListsTheCatalogueAndStartsANewService() throws Exception {
        // Try-with-resources closes the host even when an assertion fails midway.
        try (RobolectricHost host = new RobolectricHost()) {
            Activity overview = ActivitiesOverviewJobTest.openOverview(host);
            assertTrue("The add entry shows", addEntry(overview).isVisible());
            host.clickToolbarItem("Add granted activity");
            // The test requires both the browser on top and the catalogue text, so the catalogue
            // checks below run on loaded content and not on an empty screen.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesBrowserActivity")
                    && host.describe().contains("Rehabilitering"), Duration.ofSeconds(60)));
            // One snapshot is taken so that both checks read the same screen state.
            String catalogue = host.describe();
            assertTrue(catalogue, catalogue.contains("Personlig pleje"));
            assertTrue(catalogue, catalogue.contains("Rengøring"));

            host.clickText("Rengøring");
            assertTrue(host.describe(), host.describe().contains("Rengøring af boligen"));
            host.clickToolbarItem("Save");
            // The editor must be on top and already show the picked service before its content is
            // checked.
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity")
                    && host.describe().contains("Rengøring af boligen"), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.describe().contains("§ 83"));
        }
    }

    /** The overview's add entry in its toolbar. */
    static MenuItem addEntry(Activity overview) {
        // Walks every Toolbar under the decor view and returns the first menu item with the add
        // id; a toolbar without it yields null and the search moves on.
        for (android.view.View view : RobolectricHost.views(overview.getWindow().getDecorView(), Toolbar.class)) {
            MenuItem item = ((Toolbar) view).getMenu().findItem(R.id.add_granted_activity_action);
            if (item != null) {
                return item;
            }
        }
        // Reached only when no toolbar has the entry, which fails the calling test.
        throw new AssertionError("No add entry");
    }
}
