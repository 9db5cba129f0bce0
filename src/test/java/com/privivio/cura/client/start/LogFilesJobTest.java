/*
 * Checks the three log actions of the settings screen in one run, sharing one settings fragment
 * and the host's list of shared intents between them. The test signs in and mounts external
 * storage, then invokes each preference directly by key and waits fixed spans for the toasts and
 * dialogs they raise. Send log is run twice, first with nothing ticked and then with every file
 * ticked, and the shared intent is inspected for its action, subject and stream URIs. logEntry
 * finds a list row by its text prefix across all windows, because the full file names are not
 * fixed.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logs: on the settings screen Save log copies the app's log files to its shared-storage
 * folder, Show log lists them and shows the picked one, and Send log lists them to tick: OK with
 * none ticked sends nothing, with both ticked the share Intent carries the two files (through the
 * app's FileProvider) and a subject naming the user.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogFilesJobTest {

    @Test
    public void savesShowsAndSendsTheLog() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            // Save log writes under getExternalFilesDir, which the count below reads, so storage
            // is mounted before the settings open.
            host.mountExternalStorage();
            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(30));
            // The fragment is looked up by tag only after a short idle, once the activity has had
            // time to attach it; a null lookup would fail at the first findPreference.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("ConfigurationFragment");

            // performClick on the preference runs its click handling directly, without tapping
            // through the settings list view.
            settings.findPreference("SAVE_LOG").performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertEquals("Configuration savelog ok", ShadowToast.getTextOfLatestToast());
            File saved = new File(host.top().getExternalFilesDir(null), "logs");
            // Two files are expected, and the send step later finds exactly two streams, one
            // starting with debug. and one with error.
            assertEquals(2, saved.listFiles().length);

            settings.findPreference("SHOW_LOG").performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Tapping the error. entry shows that file's text in another window, where the app
            // version line is then looked for.
            host.clickText(logEntry(host, "error."));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertTrue(host.describeWindows(), host.describeWindows().contains("AppVersion: 49.3.5612"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));

            // Nothing ticked: nothing is sent.
            settings.findPreference("SEND_LOG").performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // OK was pressed with no row ticked, so the host's record of sent intents must still
            // be empty.
            assertTrue(host.shared.isEmpty());

            settings.findPreference("SEND_LOG").performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            AlertDialog files = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView list = files.getListView();
            // Clicking every row of the multi-choice list ticks each file; each call passes the
            // row view at position i, with i as both position and id.
            for (int i = 0; i < list.getCount(); i++) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
            files.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The share intent may be recorded after the click returns, so the test waits up to
            // ten seconds for it.
            host.runUntil(() -> !host.shared.isEmpty(), Duration.ofSeconds(10));
            Intent send = host.shared.get(0);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
            // The subject must contain the signed-in user's id, practitioner-1 here.
            assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_SUBJECT).contains("practitioner-1"));
            ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
            assertEquals(2, streams.size());
            // Order matters: the first URI must point at a debug. file under the public_logs path
            // of the app's content provider, and the second at an error. file.
            assertTrue(streams.get(0).toString(), streams.get(0).toString().startsWith("content://com.privivio.cura.client.customer/public_logs/debug."));
            assertTrue(streams.get(1).toString(), streams.get(1).getLastPathSegment().startsWith("error."));
        }
    }

    /** The text of the shown list entry for the log file whose name starts so. */
    private static String logEntry(RobolectricHost host, String prefix) {
        // Every window is searched, not just the activity, because the file list sits in a dialog
        // window.
        for (View root : RobolectricHost.windows()) {
            for (View view : RobolectricHost.views(root, TextView.class)) {
                String text = ((TextView) view).getText().toString();
                if (text.startsWith(prefix)) {
                    return text;
                }
            }
        }
        // Failing lists every window's contents, so the entries that were shown can be seen in the
        // test report.
        throw new AssertionError("No entry " + prefix + " in " + host.describeWindows());
    }
}
