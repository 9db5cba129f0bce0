/*
 * Registers observations for a citizen and then checks that the user's observation overview lists
 * them. The test finds the citizen by identifier through the extended search dialog. It calls
 * registerNote twice, returns home and opens the overview card. isTop identifies each screen by
 * comparing the top activity's full class name with PACKAGE plus a relative name. registerNote is
 * package-private and static so other tests can reuse it. It expects the citizen context on top
 * and leaves it on top again, and it checks each note on the server under Patient/citizen-3, so
 * the identifier searched must belong to that patient.
 */
package com.privivio.cura.client.start;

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
 * The user's observation overview: in Erik Holm's citizen context (found through the
 * citizen search) the user registers two Note observations; back home, the Overview tab's
 * Observation overview card (the organization has the ObservationOverview functional profile)
 * opens the overview of the observations the user registered in the last week, which lists both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObservationOverviewJobTest {

    /**
     * Prefix that isTop puts before each relative screen name.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void listsTheObservationsTheUserRegistered() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity home = host.signInToHome();
            host.clickMenuItem("main_menu_show_citizen_search");
            host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20));
            // One second for the search dialog to finish loading before its field is set.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0303401234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            // The identifier search opens the citizen context directly, with no result list in
            // between.
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            // Two seconds for the citizen context to load before the floating action menu is used.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            registerNote(host, "Slept well, ate breakfast");
            registerNote(host, "Walked to the shop");

            // Back from the citizen context to the home activity saved at sign-in.
            host.top().onBackPressed();
            host.runUntil(() -> host.top() == home, Duration.ofSeconds(20));
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // Cards load and may be off screen, so this polls scrollToText until it finds the
            // card.
            assertTrue(host.runUntil(() -> RobolectricHost.scrollToText(cards, "Observation overview"), Duration.ofSeconds(60)));
            host.clickText("Observation overview");
            assertTrue(host.runUntil(() -> isTop(host, "observations.overview.UserDynamicObservationOverviewActivity"), Duration.ofSeconds(30)));
            RecyclerView observations = host.top().findViewById(R.id.observations_list_view);
            assertTrue(host.runUntil(() -> host.describe().contains("Slept well, ate breakfast") && host.describe().contains("Walked to the shop"), Duration.ofSeconds(60)));
            // At least two rather than exactly two, so observations already in the list do not
            // fail the test.
            assertTrue(observations.getAdapter().getItemCount() >= 2);
            // The row shows the citizen's name with the identifier 0303401234 formatted as
            // 030340-1234.
            assertTrue(host.describe().contains("Erik Holm (030340-1234)"));
        }
    }

    /** In the citizen context: the floating action menu's observation entry, a Note with the text, saved. */
    static void registerNote(RobolectricHost host, String text) throws Exception {
        host.top().findViewById(R.id.floating_action_menu).performClick();
        // Half a second for the menu's popup to appear.
        host.runUntil(() -> false, Duration.ofMillis(500));
        host.clickText("dynamic_observation_select_observation_fab");
        // Waits both for the browser to be on top and for its Note entry to be listed.
        assertTrue(host.runUntil(() -> isTop(host, "observations.observationbrowser.ObservationsBrowserActivity") && host.describe().contains("Note"), Duration.ofSeconds(20)));
        host.clickText("Note");
        // Saving in the browser confirms the chosen type and opens the observation form.
        host.clickMenuItem("Save");
        assertTrue(host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity") && host.describe().contains("Title: Note"), Duration.ofSeconds(20)));
        // Fills in every EditText whose hint starts with "Note". String.valueOf turns a null hint
        // into the text "null", so a field without a hint is skipped instead of throwing.
        for (android.view.View field : RobolectricHost.views(host.top().getWindow().getDecorView(), EditText.class)) {
            if (String.valueOf(((EditText) field).getHint()).startsWith("Note")) {
                ((EditText) field).setText(text);
            }
        }
        host.clickMenuItem("Save");
        // Polls the server for this citizen's observations until one contains the text.
        assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Observation?subject=Patient/citizen-3").contains(text), Duration.ofSeconds(60)));
        // The form closes back to the citizen context, ready for the next registerNote call.
        assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    private static boolean isTop(RobolectricHost host, String screen) {
        // host.top() can be null when no activity is showing.
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
