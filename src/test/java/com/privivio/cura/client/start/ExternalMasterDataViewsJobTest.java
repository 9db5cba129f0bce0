/*
 * Configures the server before sign-in with setSystemSetting and
 * CitizenMasterdataJobTest.enableFeatures, then opens the seeded citizen through
 * CitizenMasterdataJobTest.openCitizen. From there it triggers two menu entries, each of which
 * should open a web page. host.pagesShown records the pages in the order they open, so index 0 is
 * the FSK page and index 1 the link page. The link page's URL is then fetched from the server to
 * show the token it carries resolves to the citizen.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * External master-data views: an administrator sets the national master data view's
 * address (setting fskUrl) and a Columna Axon link in the external links of the customer's feature
 * configuration; the user holds the CuraAxonRole (stubs/server/seed/resources/basicinfo-roles.json).
 * On Karen Jensen's citizen menu the FSK entry opens the trusted web activity on her page of the
 * view (the address the app builds: her id, the user's organization and role); the links entry
 * lists the Axon link, and picking it fetches a token for her from the stand-in
 * (/fhir-server/columnaaxon/token) and opens the Axon page with it. Both pages are the stand-in's
 * (/fhir-server/web/...), which show the citizen the address or token names.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExternalMasterDataViewsJobTest {

    @Test
    public void theFskViewAndTheAxonLinkOpenOnTheCitizen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Both configured addresses point at pages under this path on the test server.
            String web = host.serverUrl() + "/fhir-server/web/";
            setSystemSetting(host, "fskUrl", web + "fsk/citizen/");
            // The link's token parameter is the ${columnaAxonToken} placeholder, which the app
            // replaces with the token it fetches.
            CitizenMasterdataJobTest.enableFeatures(host, "{\"type\":\"externallinksconfiguration\",\"isExternalLinksEnabled\":true,\"links\":["
                    + "{\"linkText\":\"Columna Axon\",\"linkUrl\":\"" + web + "axon/\",\"parameters\":[{\"paramName\":\"token\",\"value\":\"${columnaAxonToken}\"}]}]}");
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");

            host.clickMenuItem("main_menu_show_fsk_masterdata_view");
            // pagesShown starts empty, so the first entry is the page this menu entry opened.
            assertTrue(host.describe(), host.runUntil(() -> !host.pagesShown.isEmpty(), Duration.ofSeconds(30)));
            String fsk = host.pagesShown.get(0);
            // The address must hold the citizen id citizen-1 and the organization org-1, followed
            // by further parameters for the role.
            assertTrue(fsk, fsk.startsWith(web + "fsk/citizen/citizen-1?organization=Organization:org-1:"));
            assertTrue(fsk, fsk.contains("&roleCode=") && fsk.contains("&roleName="));

            host.clickMenuItem("main_menu_show_links_bookmark");
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("Columna Axon"), Duration.ofSeconds(30)));
            host.clickText("Columna Axon");
            assertTrue(host.describeWindows(), host.runUntil(() -> host.pagesShown.size() > 1, Duration.ofSeconds(30)));
            String axon = host.pagesShown.get(1);
            // The quoted prefix must be followed by exactly 36 hex digits or hyphens, the length
            // of a UUID in text form.
            assertTrue(axon, axon.matches(java.util.regex.Pattern.quote(web + "axon/?token=") + "[0-9a-f-]{36}"));
            // Removing serverUrl leaves the path that serverGet takes; the page it returns must
            // name the citizen the token was issued for.
            assertTrue(host.serverGet(axon.substring(host.serverUrl().length())).contains("Karen Jensen"));
        }
    }

    /** Sets a system setting on the stand-in, as an administrator does through the settings API. */
    static void setSystemSetting(RobolectricHost host, String key, String value) throws Exception {
        // Builds a SYSTEM setting at CUSTOMER level, version 1, and POSTs it as JSON to the
        // configuration create endpoint.
        com.fasterxml.jackson.databind.ObjectMapper json = new com.fasterxml.jackson.databind.ObjectMapper();
        com.fasterxml.jackson.databind.node.ObjectNode setting = json.createObjectNode()
                .put("key", key).put("type", "SYSTEM").put("variance", "CUSTOMER").put("version", 1).put("value", value);
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(host.serverUrl() + "/fhir-server/configuration/create").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = post.getOutputStream()) {
            out.write(json.writeValueAsBytes(setting));
        }
        // Only status 200 is accepted here.
        assertEquals(java.net.HttpURLConnection.HTTP_OK, post.getResponseCode());
    }
}
