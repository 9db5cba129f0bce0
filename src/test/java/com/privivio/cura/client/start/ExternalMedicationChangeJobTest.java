/*
 * Drives one run of the app under Robolectric against the server that RobolectricHost exposes at
 * serverUrl(). Before sign-in, the test writes the practitioner's roles and the visit time to the
 * server. It then walks from the home cards to the change overview and on to the citizen context.
 * After each step it polls with runUntil, because screens fill asynchronously. grantRoles is
 * package-visible so other tests can reuse it: it reads the practitioner resource, appends one
 * extension per role and writes the whole resource back with PUT.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * External medication changes: the user holds the medication roles (given on the
 * stand-in before sign-in, as an administrator does), and the seed flags an external change of
 * Erik Holm's medication orders. Erik Holm is on today's driving list (the seed's visit-erik moved
 * to now), so his data comes to the device: the Overview tab's External medication change card
 * shows the change, its
 * heading opens the overview of the changes, which lists Erik Holm's, and a tap on him opens his
 * citizen context on the Medicine page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExternalMedicationChangeJobTest {

    /**
     * Full class names, compared as strings with host.top().getClass().getName(), so a renamed
     * activity fails the test at the assertion, not at compile time.
     */
    private static final String OVERVIEW = "com.privivio.cura.client.component.medication.overview.UserExternalMedicationChangeOverviewActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void listsTheChangeAndOpensTheMedicinePage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Both server changes happen before signInToHome, so the state the app first loads
            // already includes them.
            grantRoles(host, "GeneralMedicationRole", "MedicationAdministrationRole");
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-erik");
            Activity home = host.signInToHome();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // The return value is ignored here, so a card that never shows within 60 seconds
            // surfaces as a failure at the clickText that follows.
            host.runUntil(() -> RobolectricHost.scrollToText(cards, "External medication change"), Duration.ofSeconds(60));
            System.out.println(host.describe());
            host.clickText("External medication change");
            host.runUntil(() -> OVERVIEW.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(OVERVIEW, host.top().getClass().getName());
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(60));
            // A condition that is never true turns runUntil into a fixed one-second wait, letting
            // the list settle before its views are searched and tapped.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            System.out.println(host.describe());

            // Taps the first shown TextView whose text starts with the citizen's name; startsWith
            // also accepts rows that append more text after the name.
            RobolectricHost.tap(RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                    v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith("Erik Holm")));
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(CITIZEN_CONTEXT, host.top().getClass().getName());
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            System.out.println(host.describe());
            assertTrue("The citizen context is Erik Holm's", host.describe().contains("Erik Holm"));
            // Matched with contains, so any shown TextView holding that key text anywhere in its
            // content satisfies the check.
            assertNotNull("The Medicine page shows, with the change", RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                    v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains("medication_external_change_type_medication_order")));
        }
    }

    /**
     * Gives the seed's practitioner-1 the security roles on the stand-in, as an administrator does,
     * through the FHIR API before sign-in.
     */
    static void grantRoles(RobolectricHost host, String... roles) throws Exception {
        // The resource is read with readTree(URL), changed in memory and sent back whole, so every
        // field the server returned goes back unchanged apart from the added extensions.
        String url = host.serverUrl() + "/fhir-server/fhir/Practitioner/practitioner-1";
        ObjectMapper json = new ObjectMapper();
        ObjectNode practitioner = (ObjectNode) json.readTree(new URL(url));
        // Each role appends one securityRole extension whose reference is "Basic/" plus the role
        // name; the extension array must already exist, and passing the same role twice adds two
        // entries.
        for (String role : roles) {
            ((ArrayNode) practitioner.get("extension")).addObject()
                    .put("url", "http://curafhir.dk/x/CuraPractitioner/securityRole")
                    .putObject("valueReference").put("reference", "Basic/" + role);
        }
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(practitioner));
        }
        // Any status outside 200–299 fails at once; integer division maps 201 to 2 and 412 to 4.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }
}
