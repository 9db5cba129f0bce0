/*
 * Drives the SOSI-error-then-relogin flow in one host session. Moving the visit to now on the
 * server before sign-in puts the citizen on the home pager. askForFmkOnline makes the call and
 * waits for the login dialog. nspDialog finds that dialog by its fragment tag on the top activity,
 * and clickButton presses one of its buttons. host.pagesShown collects the pages the app sends to
 * the browser, which is how the test sees the result of the repeated call. The Cancel path runs
 * first so that pagesShown is still empty when it is asserted.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * NSP/SOSI re-login: in Karen Jensen's context (from the driving list) the Medicine tab's
 * orders card's menu asks for the FMK online form, a national service; the stand-in answers with the
 * SOSI gateway's error while the user holds no ID card of the national login, and
 * SosiGatewayErrorHandler shows NspLoginSpecializedDialogFragment. Cancel leaves it there; OK signs
 * in through the stand-in's sign-in with acr_values=nsp (which gives the ID card), the call is made
 * again and its page opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NspReloginJobTest {

    @Test
    public void theNationalLoginIsDoneAgainAndTheCallRepeated() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Uses DrivingListJobTest's helper to move appointment visit-1 on the server to the
            // current time, before the app signs in.
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity home = host.signInToHome();
            // Taps the first shown view on the home pager whose text contains the citizen's name,
            // which opens the citizen context.
            RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager), v -> shows(v, "Karen Jensen")));
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            Activity citizen = host.top();
            ((TabLayout) citizen.findViewById(R.id.tabs)).getTabAt(5).view.performClick();
            // The Medicine tab counts as loaded once an order's text is shown on the pager.
            host.runUntil(() -> RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> shows(v, "Panodil, 500 mg")) != null, Duration.ofSeconds(30));

            // Cancel: no national login, the call is not made again.
            askForFmkOnline(host, citizen);
            // The dialog's OK button appears under its resource key, which proves the dialog is
            // up.
            assertNotNull(host.viewWithText("NSP login ok button"));
            // BUTTON_NEGATIVE is Cancel.
            clickButton(host, DialogInterface.BUTTON_NEGATIVE);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // nspDialog returns null once the dialog no longer shows.
            assertNull(nspDialog(host));
            // Cancel never repeated the call, so nothing was sent to the browser.
            assertTrue(host.pagesShown.isEmpty());

            askForFmkOnline(host, citizen);
            // BUTTON_POSITIVE is OK, which starts the national sign-in.
            clickButton(host, DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> !host.pagesShown.isEmpty(), Duration.ofSeconds(60));
            // Two more seconds so that repeated deliveries also add their pages before the loop
            // checks them all.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // CitizenContextActivity hands each result to all its fragments besides the
            // fragment's own delivery, so the dialog redoes the call once per delivery.
            for (String page : host.pagesShown) {
                // Each page URL begins with serverUrl(). Cutting that prefix off leaves the path
                // that serverGet takes, and every page must show the citizen's CPR text.
                assertTrue(page, host.serverGet(page.substring(host.serverUrl().length())).contains("CPR 0102451234"));
            }
            assertNull(nspDialog(host));
            // Opening the browser left the citizen activity on top.
            assertEquals(citizen, host.top());
        }
    }

    /** Picks FMK online in the orders card's menu and waits for the NSP login dialog. */
    private static void askForFmkOnline(RobolectricHost host, Activity citizen) throws Exception {
        // Opens the popup menu of the first shown card with a popup button, which the test takes
        // to be the orders card.
        RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> v.getId() == R.id.card_citizen_abstract_card_popup_button).performClick();
        host.clickPopupItem("medication_card_menu_fmk_online");
        host.runUntil(() -> nspDialog(host) != null, Duration.ofSeconds(30));
        // One more second for the dialog to finish showing before its buttons are pressed.
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    /**
     * Only valid while the dialog shows. Otherwise nspDialog returns null and this throws.
     */
    private static void clickButton(RobolectricHost host, int which) {
        ((AlertDialog) nspDialog(host).getDialog()).getButton(which).performClick();
    }

    private static DialogFragment nspDialog(RobolectricHost host) {
        // The cast assumes the top activity is a FragmentActivity.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("nsp_login_dialog_tag");
        // A fragment that is still attached but whose dialog is dismissed counts as absent.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    private static boolean shows(View view, String text) {
        // Matches a substring of the view's text, and only on TextViews.
        return view instanceof TextView && ((TextView) view).getText().toString().contains(text);
    }
}
