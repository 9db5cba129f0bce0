/*
 * Reaches the on-behalf-of screen through the settings fragment, found by its tag, because the
 * entry is a preference and not a plain view. The search box is the first AutoCompleteTextView in
 * the window; the window and the field get focus before the text is set, and the test then waits
 * for the suggestion popup. The saved choice is checked on the server through the user-level
 * setting keyed by the signed-in practitioner.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On behalf of: the settings screen's "configuration on behalf of" entry opens the
 * on-behalf-of screen; its practitioner search (the named query searchPractitionerByHumanNameOrId,
 * limited to practitioners with a medicine card role) finds the seeded doctor, who is picked and
 * saved as the practitioner the user works on behalf of.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnBehalfOfJobTest {

    @Test
    public void picksTheDoctorToWorkOnBehalfOfAndSavesIt() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("ConfigurationFragment");
            // CONFIGURATION_ON_BEHALF_ON is the key as the preference screen defines it;
            // performClick starts its navigation.
            settings.findPreference("CONFIGURATION_ON_BEHALF_ON").performClick();
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("OnBehalfOfActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(1));

            AutoCompleteTextView search = RobolectricHost.findView(host.top().getWindow().getDecorView(), AutoCompleteTextView.class);
            host.focusTop();
            search.requestFocus();
            search.setText("Læges");
            // The wait is up to 60 seconds because suggestions come from a search; the row that is
            // picked carries the id practitioner-doctor-1, which the server check below looks for.
            host.runUntil(search::isPopupShowing, Duration.ofSeconds(60));
            host.clickText("Peter Lægesen (practitioner-doctor-1)");
            assertTrue(search.getText().toString().contains("Lægesen"));

            host.clickToolbarItem("Medication on behalf of save");
            // The activity may finish with nothing left on top, so null also counts as having left
            // the screen.
            host.runUntil(() -> host.top() == null || !host.top().getClass().getSimpleName().equals("OnBehalfOfActivity"), Duration.ofSeconds(30));
            // The user's own setting on the stand-in now names the doctor.
            assertTrue(host.serverGet("/fhir-server/configuration/settingbykey?key=FMK/work-on-behalf-of&type=USER&typeValue=practitioner-1").contains("practitioner-doctor-1"));
        }
    }
}
