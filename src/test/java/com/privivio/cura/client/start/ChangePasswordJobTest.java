/*
 * Checks that the settings' password entry opens the sign-in page with the update password action
 * and returns to settings without an error. The number of opened pages is noted after sign-in. The
 * entry is clicked on the settings fragment, and the wait ends once a new page has been opened and
 * the settings activity is on top again. The last opened page's address and query are then
 * checked.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Change password: the signed-in nurse is an internal user (the seed's practitioner), so
 * the settings screen offers the password entry; it opens the browser at the stand-in's sign-in
 * with kc_action=UPDATE_PASSWORD, which signs in and sends the browser back to the app, and the
 * settings screen shows again without an error.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangePasswordJobTest {

    @Test
    public void thePasswordEntryOpensTheSignInWithTheUpdatePasswordAction() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            // The page count after sign-in, so the wait below can tell that the password entry
            // opened a new page.
            int signIns = host.pagesOpened.size();
            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The settings screen is the preference fragment found by its tag in the activity's
            // support fragment manager.
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("ConfigurationFragment");
            settings.findPreference("CONFIGURATION_PASSWORD").performClick();
            // Both must hold: a page beyond the sign-in count was opened, and the settings
            // activity is back on top.
            host.runUntil(() -> host.pagesOpened.size() > signIns && host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(60));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            System.out.println(host.describeWindows());

            // The newest opened page is the one the password entry caused.
            Uri page = Uri.parse(host.pagesOpened.get(host.pagesOpened.size() - 1));
            // Scheme, authority and path are compared without the query, which the two checks
            // below look at.
            assertEquals(host.serverUrl() + "/oidc/authorize", page.getScheme() + "://" + page.getAuthority() + page.getPath());
            assertEquals("UPDATE_PASSWORD", page.getQueryParameter("kc_action"));
            assertEquals("cura-app", page.getQueryParameter("client_id"));
            assertEquals("ConfigurationActivity", host.top().getClass().getSimpleName());
            // The window description must hold no dialog entry, so no error dialog appeared on
            // return.
            assertTrue(host.describe(), !host.describe().contains("Dialog:"));
        }
    }
}
