/*
 * Before the app starts, rewrites the created date of two seeded record-access usage resources on
 * the server to today. It then checks that the citizen's Basic info page lists both purposes, and
 * that tapping one opens RecordAccessUsageActivity showing its purpose and the Medication
 * category. createdToday() is a read-modify-write: it GETs the Basic resource, sets created, and
 * PUTs it back.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Record-access usage: Bo Larsen has twice used Karen Jensen's record for a report
 * (stubs/server/seed/resources/basicinfo-record-access.json; the test dates both usages today, as
 * the card shows the last 30 days). Her Basic info page's record-access card lists both by purpose;
 * tapping one opens RecordAccessUsageActivity with its purpose and category.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordAccessUsageJobTest {

    @Test
    public void theCardListsTheUsagesAndOpensOne() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The dates change before sign-in, so the page loads the updated resources.
            for (String usage : new String[] {"record-access-usage-1", "record-access-usage-2"}) {
                createdToday(host.serverUrl() + "/fhir-server/fhir/Basic/" + usage);
            }
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);
            assertNotNull(host.describe(), CitizenMasterdataJobTest.scrollToText(host, karen, "Answer to the municipality"));
            assertNotNull(host.describe(), CitizenMasterdataJobTest.scrollToText(host, karen, "Report to the hospital"));

            // scrollToText above brought this text on screen, so the tap lands on the visible
            // view.
            RobolectricHost.tap(CitizenMasterdataJobTest.shownText(karen, "Report to the hospital"));
            host.runUntil(() -> host.top() != karen, Duration.ofSeconds(30));
            assertEquals("RecordAccessUsageActivity", host.top().getClass().getSimpleName());
            // Polled for up to 30 s, because the texts may appear after the activity is already on
            // top.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Report to the hospital")
                    && host.describe().contains("Medication"), Duration.ofSeconds(30)));
        }
    }

    /** Dates the usage on the stand-in today, as if it was made today. */
    private static void createdToday(String url) throws Exception {
        com.fasterxml.jackson.databind.ObjectMapper json = new com.fasterxml.jackson.databind.ObjectMapper();
        // Reads the resource straight from its URL with Jackson. The cast fails unless the body is
        // a JSON object.
        com.fasterxml.jackson.databind.node.ObjectNode usage = (com.fasterxml.jackson.databind.node.ObjectNode) json.readTree(new java.net.URL(url));
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which FHIR dates use.
        usage.put("created", java.time.LocalDate.now().toString());
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        put.setRequestMethod("PUT");
        // setDoOutput lets the PUT carry a request body.
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (java.io.OutputStream out = put.getOutputStream()) {
            // Closing the stream ends the body, and getResponseCode below then completes the
            // request and reads the status.
            out.write(json.writeValueAsBytes(usage));
        }
        // Integer division accepts any 2xx status: 200/100 and 201/100 both give 2.
        assertEquals(2, put.getResponseCode() / 100);
    }
}
