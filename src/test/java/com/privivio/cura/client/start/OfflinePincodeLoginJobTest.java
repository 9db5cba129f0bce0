/*
 * Runs two app starts in one host. The first start sets a PIN through a shared helper and keeps
 * the stored security token; relaunch then brings the app back to LoginActivity with the PIN
 * dialog. enterPin fills the dialog field, presses the positive button and lets the looper run for
 * a second, so the result of each call is visible. The remaining-tries counter in the app
 * preference pincode_attempts is checked during and after the run, and the token comparison at the
 * end shows that the login came from the stored record.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Offline PIN login: after a first sign-in that set a PIN, a second start of the
 * app from the launcher finds the stored, still valid login in the login database and shows
 * PincodeLoginDialogFragment. A PIN too short is refused by the dialog, a wrong one by the login with
 * the code's message and one try fewer of five; the login screen's PIN button opens the dialog
 * again and the right PIN opens the home screen with the stored login, without the server's
 * sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflinePincodeLoginJobTest {

    @Test
    public void aSecondStartLogsInWithThePin() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            SetAndChangePincodeJobTest.setPinAtFirstSignIn(host, "482913");
            // The token is read right after the first sign-in so it can be compared with the token
            // after the offline login.
            String token = CoreServiceLocator.get().getLoginInfoDBService().getLoginInfo().getSecurityToken();

            host.relaunch();
            host.runUntil(() -> SetAndChangePincodeJobTest.pinDialog(host) != null, Duration.ofMinutes(1));
            // The found dialog gets one more second to settle; describeWindows is printed only as
            // a trace for a failing run.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            System.out.println(host.describeWindows());
            assertEquals("LoginActivity", host.top().getClass().getSimpleName());

            DialogFragment dialog = SetAndChangePincodeJobTest.pinDialog(host);
            // Four digits against a six-digit PIN: the dialog sets an error on the field and makes
            // no login attempt.
            enterPin(host, dialog, "4829");
            // String.valueOf turns a missing error into "null", so the equality check fails
            // instead of throwing.
            assertEquals("login_pincode_length", String.valueOf(((EditText) dialog.getDialog().findViewById(R.id.pincode)).getError()));

            // Six digits with the last one off: this one reaches the login and costs a try, so
            // five becomes four.
            enterPin(host, dialog, "482914");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertNotNull(host.viewWithText("Login pin code error: 4"));
            assertEquals("4", CoreServiceLocator.get().getDeviceConfigurationProvider().getAppPreference("pincode_attempts"));
            // The error message has to be closed before the button on the login screen can be
            // pressed.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

            host.top().findViewById(R.id.login_pincode_loginbutton).performClick();
            host.runUntil(() -> SetAndChangePincodeJobTest.pinDialog(host) != null, Duration.ofSeconds(30));
            // The dialog is fetched again rather than reusing the first fragment, because the
            // login button opens a new one.
            enterPin(host, SetAndChangePincodeJobTest.pinDialog(host), "482913");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("UserContextActivity"), Duration.ofMinutes(1));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            System.out.println(host.describe());
            assertEquals("UserContextActivity", host.top().getClass().getSimpleName());
            // The login is the stored one: no new token from the server's sign-in.
            assertEquals(token, CoreServiceLocator.get().getLoginInfoDBService().getLoginInfo().getSecurityToken());
            // After a successful PIN login the counter preference is removed rather than set back
            // to five.
            assertEquals(null, CoreServiceLocator.get().getDeviceConfigurationProvider().getAppPreference("pincode_attempts"));
        }
    }

    private static void enterPin(RobolectricHost host, DialogFragment fragment, String pin) throws Exception {
        Dialog dialog = fragment.getDialog();
        ((EditText) dialog.findViewById(R.id.pincode)).setText(pin);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of looper time after each press lets the validation or the login finish
        // before the caller asserts.
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }
}
