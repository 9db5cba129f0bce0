/*
 * Switches on a feature flag, signs in and opens the seeded citizen by the number passed. It then
 * adds two observations one at a time through a browser screen and reads the saved user-type
 * setting back from the server. The settings activity is held across the loop, because each browse
 * round must return to that same instance.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Citizen settings: with the citizen-specific configuration switched on in the customer's
 * feature configuration and the user holding the CuraDialogCitizenSpecificConfigurationManager role
 * (stubs/server/seed/resources/basicinfo-roles.json), Karen Jensen's citizen menu offers her settings.
 * The user adds two observations she reports herself, Note and Weight (a citizen-reported
 * definition, basicinfo-citizen-reported-observation.json), each picked in the observation browser,
 * and saves; her citizen setting on the stand-in lists both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CitizenSettingsJobTest {

    @Test
    public void theChosenObservationsAreSaved() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The feature JSON is put in place before sign-in, so the settings entry is offered in
            // the citizen menu.
            CitizenMasterdataJobTest.enableFeatures(host, "{\"type\":\"curadialogcitizenspecificconfiguration\",\"isEnabled\":true}");
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            host.clickMenuItem("main_menu_show_citizen_settings_view");
            // The result is not asserted here; the class-name check below fails if the settings
            // screen did not open.
            host.runUntil(() -> host.top() != karen, Duration.ofSeconds(30));
            Activity settings = host.top();
            assertEquals("CitizenSettingsActivity", settings.getClass().getSimpleName());
            // A condition that never holds makes this a plain three-second run while the screen
            // loads.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // One browser round per observation. After each round the chosen name must show on the
            // settings screen before the next one is added.
            for (String observation : new String[] {"Note", "Weight"}) {
                settings.findViewById(R.id.edit_citizen_settings_observations_button).performClick();
                // Waits for the observation browser to replace the settings screen.
                host.runUntil(() -> host.top() != settings, Duration.ofSeconds(30));
                assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(observation), Duration.ofSeconds(30)));
                // The observation is picked by its shown name, then the browser's own Save returns
                // the choice.
                host.clickText(observation);
                host.clickToolbarItem("Save");
                // Requires the very same settings instance back on top, not a new one, with the
                // picked name now in its text.
                assertTrue(host.describe(), host.runUntil(() -> host.top() == settings && host.describe().contains(observation), Duration.ofSeconds(30)));
            }
            // Leaving the screen signals that saving went through. It is not asserted; the server
            // read follows.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> host.top() != settings, Duration.ofSeconds(30));
            // The setting is stored per user type, with the citizen's id as typeValue. It is read
            // once right after leaving, without polling.
            String saved = host.serverGet("/fhir-server/configuration/settingbykey?key=CuraCitizenApp/citizenSettings&type=USER&typeValue=citizen-1");
            // Matched by the definitions' ids, not their displayed names. The body is the failure
            // message.
            assertTrue(saved, saved.contains("observation-note") && saved.contains("citizen-reported-weight"));
        }
    }
}
