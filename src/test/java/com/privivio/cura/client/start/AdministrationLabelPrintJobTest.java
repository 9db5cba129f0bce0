/*
 * Gives a scheduled dose from the organization's medicine stock and prints its label on a paired
 * label printer, checking each step on screen and on the test server. Before sign-in, helpers
 * change server data: moveDoseTo rewrites the order's dosage times, and addFunctionalProfile adds
 * a functional-profile extension to the organization. openStockMedicineTab then signs in and
 * reaches the citizen's Medicine tab. tapDose finds the dose cell in the administration table for
 * the stock order's line, and printTwoCopies checks the label preview, a refused print of zero
 * copies and a print of two copies read back from the printer's saved images. The server helpers
 * read a resource as JSON, change it and write it back with a PUT that must succeed.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Print an administration label: the organization manages its medicine stock (its
 * functional profile, set on the stand-in before sign-in as an administrator does), and Erik Holm's
 * Ipren order is given from the stock (stubs/server/seed/resources/stock-medication.json; its dose
 * moved to this hour). On today's scheduled administration the dose offers to administer it; the
 * stock's two packages (the named query searchEffectuationsFromMedicationStock) are offered and the
 * dose is given from batch IP-1001, refused first for a time tomorrow. The given dose then offers
 * its label: the label's preview shows, a
 * print of no copies is refused (the preview stays), and two copies go to the paired label printer
 * (the stand-in in stubs/labelprinter-sdk, which keeps each printed image).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdministrationLabelPrintJobTest {

    @Test
    public void givesTheDoseFromStockAndPrintsItsLabel() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The current hour, e.g. 14:37 gives "14:00", used both as the dose time and as the
            // text expected on the administration screen.
            String hour = LocalTime.now().truncatedTo(ChronoUnit.HOURS).toString();
            // Done before sign-in so the app loads the order with its dose already at this hour.
            moveDoseTo(host.serverUrl() + "/fhir-server/fhir/MedicationOrder/stock-order-1", hour);
            Activity citizen = openStockMedicineTab(host);
            // The label printer is paired before any print is asked for.
            FmkLabelPrintJobTest.pairLabelPrinter(citizen);
            MedicationJobTest.clickCardPopup(host, citizen, "medication_card_menu_show_administration_overview");
            // The administration overview opens from the medication card's popup menu; its screen
            // is kept to check the return after saving.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationScheduledAdministrationActivity"), Duration.ofSeconds(30)));
            Activity screen = host.top();
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Ipren"), Duration.ofSeconds(30)));

            // This hour's dose from the stock: administered from one of its two packages.
            tapDose(screen);
            host.clickPopupItem("medication_administration_menu_item_administer");
            // Both package batches must be offered before one is picked.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("IP-1001"), Duration.ofSeconds(30)));
            assertTrue(host.describeWindows().contains("IP-2002"));
            // Picking the first batch opens the administration form for that package.
            RobolectricHost.tap(host.viewWithText("IP-1001"));
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationAdministrationHistoryActivity"), Duration.ofSeconds(30)));
            Activity administration = host.top();
            // The form shows the planned hour before any change is made.
            assertTrue(host.runUntil(() -> host.describe().contains(hour), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Given tomorrow: refused, the time lies in the future; given now, at its planned hour.
            DateAndTimePicker when = RobolectricHost.findView(administration.getWindow().getDecorView(), DateAndTimePicker.class);
            // Tomorrow lies in the future, so the save is refused with the future-date error.
            TentativeAppointmentsJobTest.pickDate(host, administration, when, LocalDate.now().plusDays(1));
            shadowOf(administration).clickMenuItem(R.id.save_action);
            assertTrue(host.runUntil(() -> host.describe().contains("medication_administration_date_future_error"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The refused save leaves the form on top.
            assertEquals(administration, host.top());
            TentativeAppointmentsJobTest.pickDate(host, administration, when, LocalDate.now());
            shadowOf(administration).clickMenuItem(R.id.save_action);
            // A valid save closes the form and returns to the administration overview kept
            // earlier.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top() == screen, Duration.ofSeconds(30)));
            // The saved administration on the server points at the stock effectuation of the
            // chosen package.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/MedicationAdministration?prescription=MedicationOrder/stock-order-1")
                    .contains("MedicationDispense/stock-effectuation-1"), Duration.ofSeconds(60)));

            // The given dose's label.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // The same dose cell now offers the print entry, since the dose has been given.
            tapDose(screen);
            host.clickPopupItem("medication_administration_menu_item_print");
            // The print checks are shared with callers in this package, so they live in their own
            // method.
            printTwoCopies(host);
        }
    }

    /** The label preview shows; no copies are refused (the preview stays), two are printed. */
    static void printTwoCopies(RobolectricHost host) throws Exception {
        // Waits for the preview's print button, searched across all open windows since the preview
        // is not part of an activity's own view tree.
        assertTrue(host.runUntil(() -> MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_print_button) != null, Duration.ofSeconds(30)));
        // The preview's image must have become a bitmap, meaning the label was drawn before any
        // print.
        assertTrue(host.runUntil(() -> ((ImageView) MedicationScheduledAdministrationJobTest.findInWindows(R.id.image_dialog_imageview)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable, Duration.ofSeconds(30)));
        ((EditText) MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_amount_field)).setText("0");
        MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_print_button).performClick();
        host.runUntil(() -> false, Duration.ofSeconds(2));
        // The print button is still found, so the preview stayed open after the zero-copy print.
        assertNotNull(MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_print_button));
        // Nothing reached the printer for zero copies.
        assertEquals(0, FmkLabelPrintJobTest.printed().length);
        ((EditText) MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_amount_field)).setText("2");
        MedicationScheduledAdministrationJobTest.findInWindows(R.id.label_print_preview_print_button).performClick();
        // One printed image per copy: a count of 2 means two copies.
        assertTrue(host.runUntil(() -> FmkLabelPrintJobTest.printed().length == 2, Duration.ofSeconds(30)));
        for (File image : FmkLabelPrintJobTest.printed()) {
            int[] size = FmkLabelPrintJobTest.pngSize(image);
            // Each label image must be exactly 1000 pixels wide.
            assertEquals(1000, size[0]);
            assertTrue(size[1] > 10 * 50); // the label's lines: citizen, drug, reason, dosage, given, expiry, batch, organization
        }
    }

    /**
     * With the organization's stock management switched on, signs in, opens Erik Holm from the
     * driving list (his visit moved to now) and shows his Medicine tab with the stock order.
     */
    static Activity openStockMedicineTab(RobolectricHost host) throws Exception {
        // Written before sign-in so the organization's profile is loaded at sign-in.
        addFunctionalProfile(host, "StockManagementOfMedication");
        DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-erik");
        Activity home = host.signInToHome();
        // Waits for the citizen's row to be shown in the home pager, then taps that row.
        host.runUntil(() -> RobolectricHost.shownView(home.findViewById(R.id.pager), v -> MedicationJobTest.shows(v, "Erik Holm")) != null, Duration.ofSeconds(60));
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager), v -> MedicationJobTest.shows(v, "Erik Holm")));
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("CitizenContextActivity"), Duration.ofSeconds(60)));
        Activity citizen = host.top();
        assertTrue(host.runUntil(() -> citizen.findViewById(R.id.tabs) != null, Duration.ofSeconds(30)));
        TabLayout tabs = citizen.findViewById(R.id.tabs);
        // Overview, Clinical impression, My life, Case management, Calendar, Medicine, ...
        tabs.getTabAt(5).view.performClick();
        // The stock order's line being shown means the Medicine tab has loaded.
        assertTrue(host.describe(), host.runUntil(() -> RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> MedicationJobTest.shows(v, "Ipren, 200 mg")) != null, Duration.ofSeconds(60)));
        return citizen;
    }

    /** The dose cell of the stock order's line in the administration table: the first dose shown after the drug. */
    private static void tapDose(Activity screen) {
        // Set once a cell shows the drug, and then it stays true because of the or-assignment
        // below.
        boolean line = false;
        for (View cell : RobolectricHost.views(screen.findViewById(R.id.scheduled_administration_dosage_table), android.widget.TextView.class)) {
            line |= MedicationJobTest.shows(cell, "Ipren, 200 mg");
            // Cells before the drug's name are skipped even if they show "1"; the first shown cell
            // with "1" after it is tapped.
            if (line && cell.isShown() && RobolectricHost.hasText(cell, "1")) {
                RobolectricHost.tap(cell);
                return;
            }
        }
        // Reached when no shown dose cell follows the drug's name.
        throw new IllegalStateException("No dose of Ipren");
    }

    /** Moves the order's daily dose to the time (HH:mm), through the FHIR API. */
    static void moveDoseTo(String url, String time) throws Exception {
        // The order is read, changed and written back whole, so all its other fields are kept.
        ObjectMapper json = new ObjectMapper();
        ObjectNode order = (ObjectNode) json.readTree(new URL(url));
        // Every object with a url field is checked, so the time extensions are found however
        // deeply they are nested.
        for (JsonNode extension : order.findParents("url")) {
            // Only dosage time extensions are rewritten; they are given seconds, e.g. "14:00"
            // becomes "14:00:00".
            if (extension.get("url").asText().endsWith("/dosageSchedule/time")) {
                ((ObjectNode) extension).put("valueTime", time + ":00");
            }
        }
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(order));
        }
        // Dividing by 100 accepts any 2xx status, e.g. 200 or 201 both give 2.
        assertEquals(2, put.getResponseCode() / 100);
    }

    /** Gives the seed's organization org-1 the functional profile on the stand-in, as an administrator does, before sign-in. */
    static void addFunctionalProfile(RobolectricHost host, String profile) throws Exception {
        // The seeded organization is changed whole with a read, an added extension and a PUT.
        String url = host.serverUrl() + "/fhir-server/fhir/Organization/org-1";
        ObjectMapper json = new ObjectMapper();
        ObjectNode organization = (ObjectNode) json.readTree(new URL(url));
        ((ArrayNode) organization.get("extension")).addObject()
                .put("url", "http://curafhir.dk/x/CuraOrganization/functionalProfile")
                .put("valueCode", profile);
        // The extension array is assumed to exist; addObject appends to it, so any profiles
        // already there stay.
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(organization));
        }
        assertEquals(2, put.getResponseCode() / 100);
    }
}
