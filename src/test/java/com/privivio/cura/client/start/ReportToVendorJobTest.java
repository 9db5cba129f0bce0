/*
 * Runs one Robolectric scenario on the settings screen. It clicks the two report preferences of
 * ConfigurationFragment, drives their dialogs through their DialogFragment tags, and fetches each
 * upload back from the server with zip. The dialog helper returns a fragment only while its dialog
 * is showing. So when it turns null, the test knows a send has finished and closed the dialog.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Report an error and report local data: from the settings screen the error report is
 * refused without an id, then sent with an id, a comment and the two log files ticked; the local
 * data report is sent under the id the dialog generates, with the master data and the citizen data.
 * Each reaches the stand-in as POST /fhir-server/clientlog, a zip the test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportToVendorJobTest {

    @Test
    public void reportsAnErrorAndTheLocalData() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            host.clickMenuItem("main_menu_show_configuration");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ConfigurationActivity"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The fragment is looked up by its tag and cast. If a preference key used below is
            // missing, findPreference returns null.
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("ConfigurationFragment");

            // Report an error: refused without an id; with one, two log files and a comment it is sent.
            settings.findPreference("SEND_ERROR_TO_SYSTEMATIC").performClick();
            // Waits until the dialog is actually showing, not just added, before its buttons are
            // used.
            host.runUntil(() -> dialog(host, "configure_report_error_dialog_tag") != null, Duration.ofSeconds(30));
            AlertDialog error = (AlertDialog) dialog(host, "configure_report_error_dialog_tag").getDialog();
            // This first positive click comes with no id entered. The dialog stays open and shows
            // the missing-id message by its resource name.
            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertNotNull(host.viewWithText("report_to_systematic_no_chewell_id"));
            assertTrue(error.isShowing());
            ((EditText) error.findViewById(R.id.cherwell_id)).setText("INC204817");
            ((EditText) error.findViewById(R.id.comment)).setText("The calendar stopped synchronizing");
            ViewGroup logFiles = error.findViewById(R.id.log_files);
            // The dialog lists exactly two log files. Each row is a CuraCheckbox, and its inner
            // box gets the click.
            assertEquals(2, logFiles.getChildCount());
            for (int i = 0; i < logFiles.getChildCount(); i++) {
                ((CuraCheckbox) logFiles.getChildAt(i)).getCheckBox().performClick();
            }
            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog closing means the send is done. The success message then appears in its
            // own dialog, which is dismissed with its positive button.
            host.runUntil(() -> dialog(host, "configure_report_error_dialog_tag") == null, Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertNotNull(host.viewWithText("report_error_to_systematic_success_message"));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // The upload is stored under the entered id. Three entries are expected: a debug log,
            // an error log and app_info.txt.
            Map<String, String> report = zip(host.serverUrl() + "/fhir-server/clientlog/INC204817");
            assertEquals(3, report.size());
            assertTrue(report.keySet().toString(), report.keySet().stream().anyMatch(name -> name.startsWith("debug.")));
            assertTrue(report.keySet().toString(), report.keySet().stream().anyMatch(name -> name.startsWith("error.")));
            // app_info.txt must carry the signed-in user with its Practitioner reference, and the
            // comment typed in the dialog.
            assertTrue(report.get("app_info.txt"), report.get("app_info.txt").contains("User: Anna Hansen Practitioner/practitioner-1"));
            assertTrue(report.get("app_info.txt"), report.get("app_info.txt").contains("The calendar stopped synchronizing"));

            // Report the local data under the generated id: the master data (ticked from the start) and the citizen data.
            settings.findPreference("SEND_LOCAL_DATA_TO_SYSTEMATIC").performClick();
            host.runUntil(() -> dialog(host, "configure_report_local_data_dialog_tag") != null, Duration.ofSeconds(30));
            AlertDialog local = (AlertDialog) dialog(host, "configure_report_local_data_dialog_tag").getDialog();
            // Choosing the other-id option fills the id field. It is read here so the upload can
            // be fetched under that id.
            local.findViewById(R.id.radio_other_id).performClick();
            String id = ((TextView) local.findViewById(R.id.other_id)).getText().toString();
            // The master data box starts ticked, so only the citizen data box is clicked.
            clickCheckbox(local.findViewById(R.id.local_data_citizen));
            local.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.runUntil(() -> dialog(host, "configure_report_local_data_dialog_tag") == null, Duration.ofSeconds(60));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertNotNull(host.viewWithText("report_local_data_to_systematic_success_message"));
            Map<String, String> data = zip(host.serverUrl() + "/fhir-server/clientlog/" + id);
            // containsAll allows other entries besides the four databases and app_info.txt.
            assertTrue(data.keySet().toString(), data.keySet().containsAll(List.of("MASTER_DATA_FHIRDB.db", "LABEL_RULES.db", "CITIZEN_LISTS.db", "FHIRDB.db", "app_info.txt")));
        }
    }

    /**
     * Returns the fragment with the tag only while its dialog exists and is showing. Otherwise it
     * returns null, including when no such fragment is attached.
     */
    private static DialogFragment dialog(RobolectricHost host, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /**
     * A CuraCheckbox wraps the real box, which is the one that must get the click. Any other view
     * is clicked as it is.
     */
    private static void clickCheckbox(View view) {
        (view instanceof CuraCheckbox ? ((CuraCheckbox) view).getCheckBox() : view).performClick();
    }

    /** The entries of the zip the stand-in holds at the address, each with its text's first 2,000 characters. */
    private static Map<String, String> zip(String url) throws Exception {
        // LinkedHashMap keeps the zip's entry order. A repeated entry name would replace the
        // earlier text.
        Map<String, String> entries = new LinkedHashMap<>();
        try (InputStream in = new URL(url).openStream(); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // readAllBytes on a ZipInputStream stops at the end of the current entry. The text
                // is then cut, so a 5,000-character log keeps only its first 2,000 characters.
                String text = new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                entries.put(entry.getName(), text.substring(0, Math.min(2000, text.length())));
            }
        }
        return entries;
    }
}
