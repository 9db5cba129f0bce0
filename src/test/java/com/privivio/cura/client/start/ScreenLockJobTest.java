/*
 * Builds the application without launching it, so managed configuration can be set first. It then
 * launches, sets the PIN with SetAndChangePincodeJobTest.setPinInTheDialog and opens the settings
 * screen. host.screenOffFor keeps the screen off in two spans on either side of the one-minute
 * timeout: thirty seconds, then two minutes. The lock screen is then tried with a wrong PIN and a
 * right PIN through unlock, and each result is read from its views.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
 * Screen lock on a shared tablet: the managed configuration makes the device a shared
 * tablet (which needs a PIN, set at the first sign-in) with a lock timeout of one minute. On the
 * settings screen the screen goes off: after half a minute nothing happens, after two minutes
 * ScreenlockBroadcastReceiver's alarm has opened ScreenlockActivity. A wrong PIN is refused with the
 * code's message and the tries left; the right one returns to the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLockJobTest {

    @Test
    public void theLockComesAfterTheTimeoutAndTheRightPinReturnsToTheScreen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Configuration is set between createApplication and launch so that it is in place
            // when the app starts.
            host.createApplication();
            host.setManagedConfiguration("cura_mgt_configuration_shared_tablet_enabled", true);
            // The timeout is one minute: thirty seconds off stays under it and two minutes off
            // passes it.
            host.setManagedConfiguration("cura_mgt_configuration_screen_lock_timeout", 1);
            host.launch();
            SetAndChangePincodeJobTest.setPinInTheDialog(host, "482913");
            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> isTop(host, "ConfigurationActivity"), Duration.ofSeconds(30));

            host.screenOffFor(Duration.ofSeconds(30));
            // Half a minute off is below the timeout, so the settings screen is still on top.
            assertEquals("ConfigurationActivity", host.top().getClass().getSimpleName());

            host.screenOffFor(Duration.ofMinutes(2));
            host.runUntil(() -> isTop(host, "ScreenlockActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            System.out.println(host.describe());
            Activity lock = host.top();
            assertEquals("ScreenlockActivity", lock.getClass().getSimpleName());
            // The lock screen names the signed-in practitioner.
            assertEquals("Anna Hansen (practitioner-1)", ((TextView) lock.findViewById(R.id.screenlock_user_name)).getText().toString());

            unlock(host, lock, "482914");
            // After one wrong PIN the message shows four tries left, and the lock screen stays on
            // top.
            assertEquals("Screenlock invalid pincode: 4", ((TextView) lock.findViewById(R.id.screenlock_invalid_pincode)).getText().toString());
            assertEquals(lock, host.top());

            unlock(host, lock, "482913");
            host.runUntil(() -> isTop(host, "ConfigurationActivity"), Duration.ofSeconds(30));
            assertEquals("ConfigurationActivity", host.top().getClass().getSimpleName());
        }
    }

    /**
     * Types the PIN, taps unlock and lets the app run two seconds so the result shows before the
     * caller asserts.
     */
    private static void unlock(RobolectricHost host, Activity lock, String pin) throws Exception {
        ((EditText) lock.findViewById(R.id.screenlock_pincode)).setText(pin);
        lock.findViewById(R.id.screenlock_unlock).performClick();
        host.runUntil(() -> false, Duration.ofSeconds(2));
    }

    /**
     * Compares simple class names; returns false while no activity is on top.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && host.top().getClass().getSimpleName().equals(screen);
    }
}
