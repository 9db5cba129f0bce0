package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Citizen search (toolbar) and citizen context: from the home screen the user opens the citizen
 * search in the toolbar menu, types the start of the citizen's first name, searches and picks the
 * citizen from the results; the app opens the citizen context, whose toolbar shows the citizen's
 * name and whose overview page shows its cards.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CitizenSearchJobTest {

    /**
     * Screen classes are matched by full name: this prefix plus the path given to isTop, e.g.
     * "citizensearch.ExtendedCitizenSearchDialogActivity".
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void searchingACitizenOpensTheCitizenContext() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            host.launch();
            // Start-up and sign-in to the home screen get up to three minutes; every later step
            // waits far less.
            assertTrue(host.runUntil(() -> isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));

            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
            // The condition never holds, so this only lets the main looper run a full second
            // before the dialog's views are used.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.top().findViewById(R.id.citizen_search_view_toggle).performClick();
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_first_name)).setText("Kar");
            host.top().findViewById(R.id.extended_citizen_search_dialog_search_button).performClick();
            // The text must match exactly, so a result reading only "Karen" would not count.
            assertTrue(host.runUntil(() -> result(host, "Karen Jensen") != null, Duration.ofSeconds(30)));
            System.out.println(host.describe());
            result(host, "Karen Jensen").performClick();

            // This wait's result is not asserted; the assertions below show which of the two
            // conditions failed.
            host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity") && host.describe().contains("Karen Jensen"), Duration.ofSeconds(60));
            System.out.println(host.describe());
            assertEquals(PACKAGE + "citizencontext.activity.CitizenContextActivity", host.top().getClass().getName());
            assertTrue(host.describe().contains("Karen Jensen"));
            assertTrue(host.describe().contains("Consent"));
        }
    }

    /** The result row that shows the text, or null. */
    private static View result(RobolectricHost host, String text) {
        // Scans every TextView under the results list in tree order; the first exact match wins.
        for (View view : RobolectricHost.views(host.top().findViewById(R.id.extended_citizen_search_dialog_results), TextView.class)) {
            if (text.contentEquals(((TextView) view).getText())) {
                View row = view;
                // Climbs from the text to the nearest ancestor with a click listener (the text
                // view itself if it has one), which is the view a tap on the row reaches.
                while (!row.hasOnClickListeners()) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        return null;
    }

    private static boolean isTop(RobolectricHost host, String screen) {
        // A null top activity counts as no match instead of throwing.
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
