/*
 * Registers an observation end to end. It signs in and finds the citizen by identifier, then opens
 * the create-observation action from the floating action menu and picks the Note type in the
 * browser. It fills the Note field and saves. The test passes once the server's FHIR search for
 * the citizen returns the text and the app is back in the citizen context.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Register an observation: with a citizen opened (through the toolbar's citizen search), the user
 * picks the create-observation action of the citizen context's floating action menu, chooses the
 * observation type in the observation browser, enters a value and saves; the observation reaches
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicObservationJobTest {

    /**
     * Prefix joined to the short screen names in isTop to form full activity class names.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void registeredObservationReachesTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            host.launch();
            // Allows up to three minutes for sign-in and the home screen.
            assertTrue(host.runUntil(() -> isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
            // Runs the app for one second, since the condition never holds, so the search dialog
            // is ready before its field is set.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            // A two-second settle lets the citizen context finish loading before the floating menu
            // is used.
            host.runUntil(() -> false, Duration.ofSeconds(2));

            host.top().findViewById(R.id.floating_action_menu).performClick();
            // Half a second lets the menu show its items before one is clicked by its text.
            host.runUntil(() -> false, Duration.ofMillis(500));
            host.clickText("dynamic_observation_select_observation_fab");
            assertTrue(host.runUntil(() -> isTop(host, "observations.observationbrowser.ObservationsBrowserActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> host.describe().contains("Note"), Duration.ofSeconds(20)));
            host.clickText("Note");
            // After choosing Note in the browser, the Save menu item confirms the choice and opens
            // the observation form.
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(20)));
            // The form is ready once its description carries "Title: Note".
            assertTrue(host.runUntil(() -> host.describe().contains("Title: Note"), Duration.ofSeconds(20)));
            // Fills each EditText whose hint starts with "Note". String.valueOf turns a missing
            // hint into "null", so fields without a hint are skipped rather than failing.
            for (android.view.View field : RobolectricHost.views(host.top().getWindow().getDecorView(), EditText.class)) {
                if (String.valueOf(((EditText) field).getHint()).startsWith("Note")) {
                    ((EditText) field).setText("Slept well, ate breakfast");
                }
            }
            host.clickMenuItem("Save");
            // Polls the server's FHIR Observation search for the citizen for up to 60 seconds,
            // until the saved text appears in the response.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Observation?subject=Patient/citizen-1").contains("Slept well, ate breakfast"), Duration.ofSeconds(60)));
            // Saving returns the app to the citizen context.
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            System.out.println(host.describe());
        }
    }

    /**
     * Guards against no screen being on top while the screens switch.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
