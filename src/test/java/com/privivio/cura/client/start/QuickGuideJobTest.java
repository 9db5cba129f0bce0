/*
 * Opens the settings screen from the main menu, clicks its QUICK_GUIDE preference and checks the
 * alert dialog that appears. The dialog must show its heading text, contain a ScrollView, and have
 * a window width equal to the quickguide_width dimension. Its neutral button must then close it.
 * The preference fragment is looked up by its ConfigurationFragment tag once ConfigurationActivity
 * is on top.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.privivio.cura.client.androidcore.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quick guide: the settings screen's quick guide entry shows the quick_guide_layout dialog
 * at the quick guide's width, and its Close button closes it. (The toolbar route,
 * QuickGuideActionProvider, has no toolbar option that makes it, so no screen offers it.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuickGuideJobTest {

    @Test
    public void theSettingsShowTheQuickGuide() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // If no fragment has that tag, the cast passes on null and the next line fails with a
            // NullPointerException.
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("ConfigurationFragment");

            settings.findPreference("QUICK_GUIDE").performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // ShadowDialog returns the most recently created dialog. The cast holds only if that
            // dialog is an androidx AlertDialog.
            AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(guide.isShowing());
            assertNotNull(host.viewWithText("Configuration about quickguide dialog"));
            assertNotNull(RobolectricHost.findView(guide.getWindow().getDecorView(), ScrollView.class));
            // The width is compared in pixels, because getDimensionPixelSize converts the
            // dimension for the emulated screen's density.
            assertEquals(host.top().getResources().getDimensionPixelSize(R.dimen.quickguide_width), guide.getWindow().getAttributes().width);

            // Close is the dialog's neutral button.
            guide.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertFalse(guide.isShowing());
        }
    }
}
