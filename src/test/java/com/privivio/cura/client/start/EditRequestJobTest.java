/*
 * Builds on RequestJobTest.createRequest and RequestJobTest.isTop, then works inside the request
 * screen. It first provokes a validation failure in the diagnosis reasons list, then sets a case
 * comment through Robolectric's PopupMenu and Dialog shadows, then saves. The effects of the save
 * are read back from the server's Basic and EpisodeOfCare searches. Order matters: the empty
 * diagnosis row must be removed before the final save can pass, and the comment must be confirmed
 * before that save sends it. The runUntil calls whose condition is always false only run the main
 * looper for a fixed time so the UI settles.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.mikepenz.iconics.view.IconicsButton;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Request edit: after creating a request (as RequestJobTest does), the user taps its case on the
 * citizen's request card; the request opens read-only and the edit action makes it writable. A
 * diagnosis reason added without a diagnosis stops the save with the row's own message; the user
 * removes the row, writes the reason, gives the case a comment from its row menu (the user is a
 * case manager in the seed; the dialog confirms with its confirm button) and saves; the stand-in
 * server holds both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditRequestJobTest {

    @Test
    public void editsARequestAndItsCase() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            RequestJobTest.createRequest(host);
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity")
                    && host.describe().contains("Generel sag"), Duration.ofSeconds(60)));
            // Tapping the case's text on the citizen's request card is what opens the request
            // screen.
            RobolectricHost.tap(host.viewWithText("Generel sag"));
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
            // A fixed pause lets the screen finish loading before its enabled state is read.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // A disabled add_diagnosis button is the read-only signal; the edit action turns it
            // on.
            assertTrue("Read-only first", !host.top().findViewById(R.id.add_diagnosis).isEnabled());
            host.clickMenuItem("Edit action");
            assertTrue(host.runUntil(() -> host.top().findViewById(R.id.add_diagnosis).isEnabled(), Duration.ofSeconds(10)));

            // A diagnosis reason without a diagnosis: the save is refused, the row names the fault.
            host.top().findViewById(R.id.add_diagnosis).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickMenuItem("Save action");
            assertTrue(host.runUntil(() -> host.describe().contains("diagnosis_no_name"), Duration.ofSeconds(10)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(RequestJobTest.isTop(host, "request.RequestActivity"));
            // The first IconicsImageView inside the diagnosis reasons list is tapped as the new
            // row's remove control; the error text must then disappear.
            RobolectricHost.tap(RobolectricHost.views(host.top().findViewById(R.id.diagnosis_reasons_list_component), IconicsImageView.class).get(0));
            assertTrue(host.runUntil(() -> !host.describe().contains("diagnosis_no_name"), Duration.ofSeconds(10)));

            ((EditText) host.top().findViewById(R.id.reason)).setText("Faldet i hjemmet");
            // The first IconicsButton in the case table opens the case row's popup menu.
            RobolectricHost.views(host.top().findViewById(R.id.request_case_table_list), IconicsButton.class).get(0).performClick();
            host.runUntil(() -> false, Duration.ofMillis(500));
            // ShadowPopupMenu hands back the most recently shown popup; the half-second run above
            // lets it appear.
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // Titles are CharSequences, so contentEquals compares them; the item is triggered by
            // calling the popup's click listener directly instead of clicking a view.
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if ("edit_comment".contentEquals(popup.getMenu().getItem(i).getTitle())) {
                    Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                }
            }
            assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(10)));
            // The comment dialog confirms with its confirm button and goes back with the other.
            androidx.appcompat.app.AlertDialog commentDialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("edit_comment_confirm".contentEquals(commentDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
            assertTrue("back_from_imperative".contentEquals(commentDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()));
            // The EditText found in the dialog's window takes the comment text.
            RobolectricHost.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("Ringer efter kl. 10");
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // After confirming, the comment shows in the request screen with this prefix, before
            // anything is saved.
            assertTrue(host.runUntil(() -> host.describe().contains("Case comment: Ringer efter kl. 10"), Duration.ofSeconds(30)));

            host.clickMenuItem("Save action");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            // Both searches must match in the same poll; each is asked for JSON.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic?_format=json").contains("Faldet i hjemmet")
                    && host.serverGet("/fhir-server/fhir/EpisodeOfCare?_format=json").contains("Ringer efter kl. 10"), Duration.ofSeconds(60)));
            // Prints the final screen description to the test output.
            System.out.println(host.describe());
        }
    }
}
