/*
 * Runs the app from sign-in to a citizen's master data page. It opens the citizen search from the
 * home screen's menu and searches by identifier, then selects the last tab of the citizen context.
 * It waits until the card shows the name, clicks the card, and checks that the master data page
 * shows the name with no dialog on top. Every wait goes through host.runUntil, which keeps the
 * app's main loop running until a condition holds or a time limit passes.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Citizen basic info: with a citizen opened (through the toolbar's citizen search), the user picks
 * the citizen context's basic-info tab, whose card about the citizen shows the name, and taps the
 * card; the citizen's master data page opens for that citizen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CitizenBasicInfoJobTest {

    /**
     * Prefix joined to the short screen names that isTop receives, giving the full activity class
     * name to compare.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void basicInfoTabShowsTheCitizenAndOpensItsMasterData() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The application has to be created before launch starts the first activity.
            host.createApplication();
            host.launch();
            // The three-minute limit leaves room for sign-in and the first load before the home
            // screen appears.
            assertTrue(host.runUntil(() -> isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
            // The condition never holds, so this just runs the app for one second and lets the
            // search dialog finish setting up before its field is filled.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));

            TabLayout tabs = host.top().findViewById(R.id.tabs);
            // Selects the last tab, whatever the number of tabs.
            tabs.getTabAt(tabs.getTabCount() - 1).select();
            // card returns null until the name has loaded, so this polls until the card can be
            // clicked.
            assertTrue(host.runUntil(() -> card(host) != null, Duration.ofSeconds(30)));
            System.out.println(host.describe());
            card(host).performClick();

            assertTrue(host.runUntil(() -> isTop(host, "citizeninfo.activity.CitizenMasterdataActivity"), Duration.ofSeconds(30)));
            // Gives the master data page three seconds to fill in before its description is
            // checked.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            System.out.println(host.describe());
            assertTrue(host.describe().contains("Karen Jensen"));
            // The description must not list a dialog, so the page opens without one over it.
            assertFalse(host.describe().contains("Dialog:"));
        }
    }

    /** The item of the card about the citizen, once it shows the citizen's name. */
    private static View card(RobolectricHost host) {
        // Scans every TextView in the window for the card's official-name view that already shows
        // the expected name.
        for (View name : RobolectricHost.views(host.top().getWindow().getDecorView(), android.widget.TextView.class)) {
            if (name.getId() == R.id.about_the_citizen_card_official_name && ((android.widget.TextView) name).getText().toString().contains("Karen Jensen")) {
                View item = name;
                // Climbs from the name to the nearest ancestor with a click listener, which is the
                // card item that opens master data.
                while (!item.hasOnClickListeners()) {
                    item = (View) item.getParent();
                }
                return item;
            }
        }
        // Returning null rather than failing lets runUntil keep polling while the card loads.
        return null;
    }

    private static boolean isTop(RobolectricHost host, String screen) {
        // top() may be null between screens, so the name is compared only when a screen is shown.
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
