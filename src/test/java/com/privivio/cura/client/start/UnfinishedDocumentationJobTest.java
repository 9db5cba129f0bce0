/*
 * Signs in, finds a citizen by identifier through the extended search dialog, and starts a Note
 * observation that is left incomplete. It then follows the observation back from the home screen's
 * card list. Screens are recognised by a local isTop that compares the top activity's full class
 * name under PACKAGE. Server state is read through the citizen-3 Observation query. The home
 * activity captured at sign-in is kept, so the test can detect the return to it and search its
 * card list afterwards.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The unfinished documentation card: in Erik Holm's citizen context (found through the
 * citizen search) the user starts a Note observation; saving it with the required note empty is
 * refused, marking it unfinished stores it as the user's unfinished documentation on the stand-in.
 * Back home, the Overview tab's Unfinished documentation card lists it, and a tap opens the
 * observation again in Erik Holm's context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnfinishedDocumentationJobTest {

    /**
     * The package prefix that isTop joins to the relative screen names passed in.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void listsTheUnfinishedObservationAndOpensIt() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The home activity is kept so the return to it can be checked by identity later and
            // its card list searched.
            Activity home = host.signInToHome();
            host.clickMenuItem("main_menu_show_citizen_search");
            host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0303401234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            // Sixty seconds, because the search and the loading of the citizen context both happen
            // before this screen is on top.
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            host.top().findViewById(R.id.floating_action_menu).performClick();
            // A half-second pause lets the floating menu expand before its entry is clicked by its
            // resource key text.
            host.runUntil(() -> false, Duration.ofMillis(500));
            host.clickText("dynamic_observation_select_observation_fab");
            assertTrue(host.runUntil(() -> isTop(host, "observations.observationbrowser.ObservationsBrowserActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> host.describe().contains("Note"), Duration.ofSeconds(20)));
            host.clickText("Note");
            // Save here confirms the picked observation type in the browser, which then opens the
            // dynamic observation form.
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> host.describe().contains("Title: Note"), Duration.ofSeconds(20)));

            // Saved with the required note empty: refused with the code's message.
            host.clickMenuItem("Save");
            // The wait's result is not asserted itself; the next line makes the same check, so a
            // timeout fails there.
            host.runUntil(() -> host.describe().contains("dynamic_observation_field_x_must_be_filled"), Duration.ofSeconds(10));
            assertTrue(host.describe().contains("dynamic_observation_field_x_must_be_filled"));
            assertTrue(isTop(host, "observations.dynamicobservation.DynamicObservationActivity"));
            // No Observation resource for citizen-3 means the refused save stored nothing.
            assertFalse(host.serverGet("/fhir-server/fhir/Observation?subject=Patient/citizen-3").contains("\"Observation\""));

            // Marked unfinished: stored as the user's unfinished documentation.
            host.clickMenuItem("Unfinished");
            // The unfinished marker URL appearing in the citizen's observations is what shows the
            // observation was stored as unfinished.
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Observation?subject=Patient/citizen-3").contains("http://curafhir.dk/x/unfinished"), Duration.ofSeconds(60));
            assertTrue(host.serverGet("/fhir-server/fhir/Observation?subject=Patient/citizen-3").contains("http://curafhir.dk/x/unfinished"));
            host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20));

            // Home: the card lists it; a tap opens the observation in Erik Holm's context.
            host.top().onBackPressed();
            host.runUntil(() -> host.top() == home, Duration.ofSeconds(20));
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // Both scrolls must succeed in the same poll: the card title and its Note entry, which
            // may load after the card.
            host.runUntil(() -> RobolectricHost.scrollToText(cards, "Unfinished documentation") && RobolectricHost.scrollToText(cards, "Note"), Duration.ofSeconds(60));
            // The scroll above has brought the card's Note entry into view, so the text lookup
            // finds it.
            RobolectricHost.tap(host.viewWithText("Note"));
            host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> host.describe().contains("Title: Note"), Duration.ofSeconds(20));
            // Prints the screen dump to the test output to help when the assertions below fail.
            System.out.println(host.describe());
            assertTrue(isTop(host, "observations.dynamicobservation.DynamicObservationActivity"));
            // The context is checked by the citizen's name appearing in the screen dump.
            assertTrue("The observation opens in Erik Holm's context", host.describe().contains("Erik Holm"));
        }
    }

    /**
     * Returns false while no activity is on top, so it can be polled safely during transitions.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
