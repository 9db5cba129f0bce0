/*
 * Signs in and asks for reset and synchronize from the home toolbar menu. It confirms the dialog
 * and then waits up to ninety seconds for the home screen to come back. The return is recognised
 * as a new instance of the home activity's class, which tells the reopened screen apart from the
 * one the test started on.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.content.DialogInterface;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Reset and synchronize: from the home screen's toolbar menu the user asks for a fresh
 * synchronization and confirms wiping the local data; the app runs its full synchronization
 * against the stand-in again and opens the home screen anew.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResetAndSynchronizeJobTest {

    @Test
    public void synchronizesAgainAndComesBackToTheHomeScreen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity home = host.signInToHome();
            host.clickMenuItem("main_menu_show_reset_and_synchronize");
            // Gives the confirmation dialog a second to show before its positive button is
            // clicked.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> host.top() != home && host.top().getClass() == home.getClass(), Duration.ofSeconds(90));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            System.out.println(host.describe());
            assertEquals(home.getClass(), host.top().getClass());
            assertNotSame(home, host.top());
        }
    }
}
