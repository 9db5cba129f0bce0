/*
 * Signs in on a fresh device so that the PIN dialog opens, and sets the PIN. It then reads what
 * the login database stores through CoreServiceLocator and checks it with PincodeValidation. The
 * settings screen's PIN preference reopens the same dialog, found by DIALOG_TAG; afterwards the
 * new PIN must validate and the old one must not. The static helpers are shared, and
 * ScreenLockJobTest calls setPinInTheDialog after setting its own configuration. That helper
 * therefore neither creates nor launches the application itself.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.service.security.HashedPincode;
import com.privivio.cura.client.core.service.security.PincodeValidation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Set and change the PIN: on a device whose managed configuration does not allow login
 * without PIN, the first sign-in opens ConfigurePinCodeDialogFragment; two PINs that differ are
 * refused with the code's message, two equal ones finish the login to the home screen and the PIN
 * is kept salted and hashed in the login database. The settings screen's PIN entry opens the same
 * dialog, and the new PIN replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetAndChangePincodeJobTest {

    /**
     * The tag the PIN dialog fragment is added under; pinDialog looks it up in the front
     * activity's fragment manager.
     */
    static final String DIALOG_TAG = "configure_pincode_dialog_tag";

    @Test
    public void setsThePinAtTheFirstSignInAndChangesItInTheSettings() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            setPinAtFirstSignIn(host, "482913");
            HashedPincode stored = storedPin();
            // A non-empty salt and a hash unlike the PIN show the PIN is not stored as typed, yet
            // validating against the stored pair must still accept it.
            assertTrue(stored.getSalt().length() > 0);
            assertNotEquals("482913", stored.getHash());
            assertTrue(new PincodeValidation().isValid("482913", stored));

            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The settings are a PreferenceFragmentCompat found by its tag; clicking its PIN
            // preference opens the dialog.
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("ConfigurationFragment");
            settings.findPreference("CONFIGURATION_PINCODE").performClick();
            host.runUntil(() -> pinDialog(host) != null, Duration.ofSeconds(30));
            DialogFragment change = pinDialog(host);
            enterPins(host, change, "739164", "739164");
            // The dialog going away is the sign that the new PIN was accepted.
            host.runUntil(() -> pinDialog(host) == null, Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The confirmation text is matched by its key.
            assertNotNull(host.viewWithText("login_pincode_changed"));
            HashedPincode changed = storedPin();
            assertTrue(new PincodeValidation().isValid("739164", changed));
            // The old PIN no longer validates, so the new hash replaced the old one rather than
            // being added beside it.
            assertFalse(new PincodeValidation().isValid("482913", changed));
        }
    }

    /**
     * Signs in from the start on a device without the no-PIN setting and sets the PIN in the dialog
     * the first sign-in opens; once with two PINs that differ, which the dialog refuses.
     */
    static void setPinAtFirstSignIn(RobolectricHost host, String pin) throws Exception {
        host.createApplication();
        // Clears the no-PIN setting before launch, so the first sign-in asks for a PIN.
        host.setManagedConfiguration("cura_mgt_configuration_no_pincode", null);
        host.launch();
        setPinInTheDialog(host, pin);
    }

    /** Sets the PIN in the dialog the first sign-in opens, once with two PINs that differ. */
    static void setPinInTheDialog(RobolectricHost host, String pin) throws Exception {
        // Waits up to three minutes for the first sign-in to reach the dialog.
        host.runUntil(() -> pinDialog(host) != null, Duration.ofMinutes(3));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        DialogFragment dialog = pinDialog(host);
        assertNotNull(host.describe(), dialog);
        // 123987 differs from the PIN, so this first attempt is refused: the error is set on the
        // second field and the dialog stays open.
        enterPins(host, dialog, pin, "123987");
        EditText second = dialog.getDialog().findViewById(R.id.pincode2);
        assertEquals("login_pincode_not_same", String.valueOf(second.getError()));
        assertTrue(dialog.getDialog().isShowing());
        // The same PIN twice finishes the login, and the home screen is UserContextActivity.
        enterPins(host, dialog, pin, pin);
        host.runUntil(() -> host.top().getClass().getSimpleName().equals("UserContextActivity"), Duration.ofMinutes(1));
        host.runUntil(() -> false, Duration.ofSeconds(2));
        assertEquals("UserContextActivity", host.top().getClass().getSimpleName());
    }

    /** The PIN dialog showing over the activity in front, or null. */
    static DialogFragment pinDialog(RobolectricHost host) {
        // Dialogs are looked up in the support fragment manager, which only a FragmentActivity
        // has; any other top activity yields null.
        if (!(host.top() instanceof FragmentActivity)) {
            return null;
        }
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        // A fragment that is still registered but dismissed, or that has no dialog yet, counts as
        // absent. Waits on null or non-null therefore follow what is actually on screen.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** Types the two PINs and taps the dialog's save button. */
    static void enterPins(RobolectricHost host, DialogFragment fragment, String first, String second) throws Exception {
        Dialog dialog = fragment.getDialog();
        ((EditText) dialog.findViewById(R.id.pincode1)).setText(first);
        ((EditText) dialog.findViewById(R.id.pincode2)).setText(second);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of running lets the validation show an error or dismiss the dialog before the
        // caller checks.
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    /** The PIN hash the login database keeps for the signed-in practitioner. */
    static HashedPincode storedPin() {
        // Reads the login row that holds a PIN and returns its stored hash and salt.
        return CoreServiceLocator.get().getLoginInfoDBService().getLoginInfoWithPincode().getPasswordHash();
    }
}
