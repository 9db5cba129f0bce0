/*
 * Checks the FMK label print flow on a 10-inch tablet. The feature configuration switches label
 * printing on, the FMK orders screen is opened with a helper shared from
 * FmkMedicationOrdersJobTest, and a Bluetooth printer is paired through Robolectric shadows before
 * the print action is used. The images the printer writes into the application's label print
 * directory serve as proof of printing: the printed helper counts them, and pngSize reads the size
 * of each from its header. The orderMenu helper finds an order's menu button by walking up from
 * the text of its dose row.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Label print of FMK medication (10-inch tablet): with FMK label printing switched on in
 * the feature configuration, the print-label entry of the Magnyl order's menu on Karen Jensen's
 * shared medicine card opens the label screen with the drug from the catalogue
 * (stubs/server/seed/resources/medication-fmk-catalogue.json). Printing without the packing period
 * is refused with the screen's message; with period and dosage the label preview shows, and two
 * copies go to the paired label printer (the stand-in in stubs/labelprinter-sdk, which keeps each
 * printed image); the screen then returns to the medicine card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH)
public class FmkLabelPrintJobTest {

    @Test
    public void printsTwoLabelsOfTheOrder() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The feature configuration must be set before the orders screen opens.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"labelprinterfeatureconfiguration\",\"isFMKLabelPrintEnabled\":true}");
            Activity fmk = FmkMedicationOrdersJobTest.openFmkOrders(host);
            // The printer is paired before the print action is used, so the print flow finds a
            // bonded printer.
            pairLabelPrinter(fmk);

            // The order is picked by its dose text, and orderMenu returns the menu button nearest
            // that text.
            RobolectricHost.tap(orderMenu(fmk, "1 tablet dagligt"));
            // The popup entry is matched by its resource name.
            host.clickPopupItem("label_printer_print_label_action");
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKLabelPrintActivity"), Duration.ofSeconds(30)));
            Activity label = host.top();
            // Waits until the label screen shows the drug it loaded from the catalogue before
            // typing into it.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Magnyl"), Duration.ofSeconds(30)));
            ((EditText) label.findViewById(R.id.fmk_label_print_dosage)).setText("14");

            // No packing period: refused.
            host.clickToolbarItem("Save");
            // A pause of two seconds, because the refused save gives no event to wait for.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(label, host.top());
            // The message is looked for in all windows, not only the label activity's own views.
            assertTrue(host.describeWindows(), host.describeWindows().contains("validate_date_not_null"));
            // Nothing may have been printed yet. Printed() returns an empty array when the
            // directory does not exist, so this check holds before the first print.
            assertEquals(0, printed().length);

            // The start is today and the end is seven days later, so the period is valid and not
            // empty.
            LocalDate today = LocalDate.now();
            TentativeAppointmentsJobTest.pickDate(host, label, label.findViewById(R.id.fmk_label_print_start_date), today);
            TentativeAppointmentsJobTest.pickDate(host, label, label.findViewById(R.id.fmk_label_print_end_date), today.plusDays(7));
            host.clickToolbarItem("Save");

            // The preview of the label, printed in two copies.
            assertTrue(host.runUntil(() -> MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_print_button) != null, Duration.ofSeconds(30)));
            // Waits until the preview dialog's image has been rendered into a BitmapDrawable,
            // before the amount is changed and print is pressed.
            assertTrue(host.runUntil(() -> ((ImageView) MedicationScheduledAdministrationJobTest.findInWindows(R.id.image_dialog_imageview)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable, Duration.ofSeconds(30)));
            ((EditText) MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_amount_field)).setText("2");
            // The preview's button is clicked directly, because the preview sits in a dialog
            // window and not in the activity.
            MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_print_button).performClick();
            // An amount of 2 must give exactly two printed image files.
            assertTrue(host.runUntil(() -> printed().length == 2, Duration.ofSeconds(30)));
            for (File image : printed()) {
                int[] size = pngSize(image);
                // Every printed label must be exactly 1000 pixels wide.
                assertEquals(1000, size[0]);
                assertTrue(size[1] > 10 * 50); // the label's eleven lines and more
            }
            // After printing, the app returns to the FMK orders screen.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKMedicationOrdersActivity"), Duration.ofSeconds(30)));
        }
    }

    /** A QL-820NWB label printer paired with the device, Bluetooth on and its use allowed. */
    static void pairLabelPrinter(Activity activity) {
        // Without these runtime permissions, the app's Bluetooth calls would be refused in the
        // test.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is switched on, so the app does not see Bluetooth as off.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:80:77:31:01:07");
        shadowOf(printer).setName("QL-820NWB_0107");
        // Only bonded devices are offered, so this set decides which printer the app sees.
        shadowOf(adapter).setBondedDevices(Set.of(printer));
    }

    /** Width and height of a PNG image, from its header. */
    static int[] pngSize(File png) throws java.io.IOException {
        // Try-with-resources closes the file even if the read fails.
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(png))) {
            // A PNG starts with an 8-byte signature, followed by the IHDR chunk's 4-byte length
            // and 4-byte type, so 8 + 4 + 4 = 16 bytes come before the width.
            in.skipBytes(16);
            // readInt reads big-endian, as PNG stores these fields: first the width, then the
            // height.
            return new int[] {in.readInt(), in.readInt()};
        }
    }

    /** The label images the printer stand-in has printed. */
    static File[] printed() {
        // Only files named "printed-..." are counted, so other files in the directory are ignored.
        File[] files = CuraApplication.getApplication().getLabelPrintDirectory().listFiles((dir, name) -> name.startsWith("printed-"));
        // listFiles returns null when the directory is missing or cannot be read, and this turns
        // that into zero printed labels.
        return files == null ? new File[0] : files;
    }

    /** The menu button of the FMK order whose dose row shows the text. */
    static View orderMenu(Activity fmk, String dose) {
        // Finds the first shown TextView whose text contains the dose text, so the dose text
        // should match only one row.
        View text = RobolectricHost.shownView(fmk.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && ((android.widget.TextView) v).getText().toString().contains(dose));
        // Walks up from the text through its parent views. The loop stops at the root, whose
        // parent is not a View.
        for (View row = text; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            // The nearest ancestor that contains an IconicsImageView wins, so the button found
            // belongs to the closest enclosing row.
            View menu = RobolectricHost.findView(row, com.mikepenz.iconics.view.IconicsImageView.class);
            if (menu != null) {
                return menu;
            }
        }
        // Reached only when no ancestor holds such a button.
        throw new IllegalStateException("No menu beside " + dose);
    }
}
