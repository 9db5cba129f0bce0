/*
 * Signs in, logs out through the home screen's menu, and checks the result through the login info
 * held by CoreServiceLocator's database service: a security token is present before the logout and
 * gone after it. The confirmation dialog is answered with its positive button, and the test then
 * waits up to a minute for LoginActivity to come on top.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Log out: from the home screen's toolbar menu the user logs out and confirms; the app
 * uploads what is pending, signs out at the server (the browser's logout page), drops the stored
 * login's tokens and shows the login screen again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutJobTest {

    @Test
    public void logsOutFromTheHomeScreenToTheLoginScreen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            // A token must exist first, so the later null check shows the logout removed it rather
            // than that none was ever stored.
            assertNotNull(CoreServiceLocator.get().getLoginInfoDBService().getLoginInfo().getSecurityToken());
            host.clickMenuItem("main_menu_show_logout");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Idling a second first lets the confirmation dialog appear before its positive button
            // is pressed.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("LoginActivity"), Duration.ofSeconds(60));
            System.out.println(host.describe());
            // Repeats the wait's condition as an assertion, because runUntil's result is not
            // checked above.
            assertEquals("LoginActivity", host.top().getClass().getSimpleName());
            // The sign-out went through the stand-in's logout page and the stored login keeps no token.
            assertNull(CoreServiceLocator.get().getLoginInfoDBService().getLoginInfo().getSecurityToken());
        }
    }
}
