/*
 * Drives the app with RobolectricHost from a signed-in home screen into the configuration screen
 * and then the about screen, and checks preferences by key on fragments looked up by tag. Each
 * step first waits with runUntil for the expected activity to be on top, because preferences()
 * reads whatever activity is on top when it is called.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Settings and about: the toolbar's configuration entry on the home screen opens
 * the settings screen with its preferences; its About entry opens the about screen, which shows the
 * server the app talks to.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobTest {

    @Test
    public void opensTheSettingsAndTheAboutScreenFromTheHomeScreen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(10));
            // A condition that is always false never ends the wait early, so this simply lets the
            // looper run for the full second and the fragment finish attaching.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            System.out.println(host.describe());
            PreferenceFragmentCompat settings = preferences(host, "ConfigurationFragment");
            assertNotNull(settings.findPreference("CONFIGURATION_ON_BEHALF_ON"));
            assertNotNull(settings.findPreference("SAVE_LOG"));

            settings.findPreference("ABOUT").performClick();
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("AboutTheAppActivity"), Duration.ofSeconds(10));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            System.out.println(host.describe());
            // The about screen must show the host's server URL exactly, so the summary is compared
            // as a whole string.
            assertEquals(host.serverUrl(), preferences(host, "AboutTheAppFragment").findPreference("SERVER_BASE").getSummary().toString());
        }
    }

    private static PreferenceFragmentCompat preferences(RobolectricHost host, String tag) {
        // Returns null when no fragment has the tag, and the casts throw if the top activity is
        // not a FragmentActivity or the fragment is not a PreferenceFragmentCompat.
        return (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
