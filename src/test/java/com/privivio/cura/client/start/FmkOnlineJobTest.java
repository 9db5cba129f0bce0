/*
 * Checks the FMK online entry of the Medicine tab's orders card. The app first shows its NSP login
 * dialog, and pressing OK on it must lead to a browser page address. nspDialog polls for that
 * dialog by its fragment tag, so runUntil can wait for it. The address taken from host.pagesShown
 * is then fetched from the server, and the page must show the citizen's card with two dose lines.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * FMK online: with FMK online switched on (the fmkOnline/fmkOnlineConfiguration setting)
 * and the FMK online role, the Medicine tab's orders card menu asks the server for Karen Jensen's
 * FMK online form (POST fhir-server/fmk-online/form), a national service: the user holds no ID card
 * of the national login yet, so the app shows its NSP login dialog; OK signs in nationally, the form
 * is asked for again and the address it answers opens in the browser, which shows her medicine card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmkOnlineJobTest {

    @Test
    public void theBrowserShowsTheCitizensCard() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = MedicationJobTest.openMedicineTab(host);
            MedicationJobTest.clickCardPopup(host, citizen, "medication_card_menu_fmk_online");
            // Waits until the login dialog is actually showing, not merely added as a fragment.
            assertTrue(host.runUntil(() -> nspDialog(host) != null, Duration.ofSeconds(30)));
            ((AlertDialog) nspDialog(host).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The first address the app opened in the browser is the one checked below.
            assertTrue(host.runUntil(() -> !host.pagesShown.isEmpty(), Duration.ofSeconds(30)));
            String address = host.pagesShown.get(0);
            // The address must point to the server's fmk-online page path.
            assertTrue(address, address.startsWith(host.serverUrl() + "/fhir-server/fmk-online/page/"));
            // The server's base URL is cut off, because serverGet takes a path.
            String page = host.serverGet(address.substring(host.serverUrl().length()));
            assertTrue(page, page.contains("CPR 0102451234"));
            assertTrue(page, page.contains("Furix: 1 tablet morgen"));
            assertTrue(page, page.contains("Magnyl: 1 tablet dagligt"));
        }
    }

    private static DialogFragment nspDialog(RobolectricHost host) {
        // The fragment is found by its tag in the top activity, which must be a FragmentActivity
        // or the cast fails.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("nsp_login_dialog_tag");
        // Returns null unless the dialog exists and is showing, so runUntil can keep polling until
        // it appears.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }
}
