/*
 * Prepares the server before the app opens: moveAdministration reads a MedicationAdministration as
 * JSON, sets its effective time and its plannedTime extension to yesterday at 08:00 local time,
 * and writes it back with a PUT. The test then opens the stock medicine tab through
 * AdministrationLabelPrintJobTest, pairs a label printer, and goes from the administration
 * overview to the order's history. There it finds the row for that time by its formatted text and
 * prints two copies from the row's menu. menuOfRow ties the row's text to that row's own three-dot
 * menu, since every row's menu has the same id.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Legacy medication print: Erik Holm was given yesterday's 08:00 dose of his Ipren order
 * from the medicine stock (stubs/server/seed/resources/stock-medication.json, the administration
 * moved to yesterday). From today's scheduled administration the order's line opens its
 * administration history; that administration's menu prints its label, which the kt
 * LegacyMedicationPrintService composes from the administration, its stock package and the
 * organization: the preview shows, no copies are refused, and two copies go to the paired label
 * printer (the stand-in in stubs/labelprinter-sdk).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyMedicationPrintJobTest {

    @Test
    public void printsTheLabelOfYesterdaysDoseFromTheHistory() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Today's date minus one day, at 08:00 in the system zone, is the same zone the app
            // formats times in on this machine.
            ZonedDateTime given = ZonedDateTime.of(LocalDate.now().minusDays(1), LocalTime.of(8, 0), ZoneId.systemDefault());
            // This must run before the citizen is opened, so that the history loads the moved
            // time.
            moveAdministration(host.serverUrl() + "/fhir-server/fhir/MedicationAdministration/stock-administration-1", given);
            Activity citizen = AdministrationLabelPrintJobTest.openStockMedicineTab(host);
            FmkLabelPrintJobTest.pairLabelPrinter(citizen);
            MedicationJobTest.clickCardPopup(host, citizen, "medication_card_menu_show_administration_overview");
            // The class name is compared by simple name, so the wait does not depend on the
            // activity's package.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationScheduledAdministrationActivity"), Duration.ofSeconds(30)));
            Activity screen = host.top();
            assertTrue(host.runUntil(() -> RobolectricHost.shownView(screen.getWindow().getDecorView(), v -> MedicationJobTest.shows(v, "Ipren, 200 mg")) != null, Duration.ofSeconds(30)));

            // The order's administration history, with yesterday's dose.
            RobolectricHost.tap(RobolectricHost.shownView(screen.getWindow().getDecorView(), v -> MedicationJobTest.shows(v, "Ipren, 200 mg")));
            // Tapping the order's line opens its history, which is waited for by class name.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("MedicationAdministrationHistoryActivity"), Duration.ofSeconds(30)));
            Activity history = host.top();
            // Formats the time with the history rows' pattern, so a dose given at 08:00 appears as
            // a text ending in " 08:00".
            String yesterday = given.format(DateTimeFormatter.ofPattern("dd.MM.yy HH:mm"));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(yesterday), Duration.ofSeconds(30)));
            // Finds the menu by the row's time text, which identifies yesterday's administration
            // among the history rows.
            View menu = menuOfRow(history, yesterday);
            menu.performClick();
            host.clickPopupItem("medication_administration_print_label_title");
            // The shared helper checks the preview, the refused zero-copy case and the two-copy
            // print.
            AdministrationLabelPrintJobTest.printTwoCopies(host);
        }
    }

    /** The three-dot menu of the history row that shows the text. */
    private static View menuOfRow(Activity history, String text) {
        for (View menu : RobolectricHost.views(history.getWindow().getDecorView(), View.class)) {
            // A menu counts only if it is shown and its parent holds a TextView with the text.
            // isShown leaves out menus of rows that are not on screen.
            if (menu.getId() == R.id.administration_history_three_dot_menu && menu.isShown()
                    && RobolectricHost.views((View) menu.getParent(), android.widget.TextView.class).stream().anyMatch(v -> MedicationJobTest.shows(v, text))) {
                return menu;
            }
        }
        // Throwing instead of returning null makes the failure name the text that was looked for.
        throw new IllegalStateException("No menu beside " + text);
    }

    /** Moves the administration (its planned and effective time) to the instant, through the FHIR API. */
    private static void moveAdministration(String url, ZonedDateTime time) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // The resource is fetched with a plain GET on the same URL that the PUT later writes to.
        ObjectNode administration = (ObjectNode) json.readTree(new URL(url));
        // ISO_OFFSET_DATE_TIME keeps the zone offset, for example a value ending in
        // T08:00:00+01:00, so the server gets an unambiguous instant.
        String instant = time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        administration.put("effectiveTimeDateTime", instant);
        for (JsonNode extension : administration.get("extension")) {
            // Only extensions whose url ends in /plannedTime are changed, and the other extensions
            // are written back as they were.
            if (extension.get("url").asText().endsWith("/plannedTime")) {
                ((ObjectNode) extension).put("valueDateTime", instant);
            }
        }
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // The body is sent as FHIR JSON.
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(administration));
        }
        // Integer division maps every status from 200 to 299 onto 2, so 201 passes while 404 gives
        // 4 and throws. The getResponseCode call is what sends the request and waits for the
        // answer.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }
}
