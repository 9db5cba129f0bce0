/*
 * Makes a seeded organization a care home on the host's FHIR server, signs in, and opens the duty
 * distribution overview from the second home tab. The test then stars, removes and unstars
 * responsibles by clicking buttons inside list rows. After each click it polls the citizen's
 * Patient resource until the dutyPractitioners extensions show the change. row ties a shown name
 * to its list row, and responsibles reads the server's state, so every UI step is checked against
 * the server. The three steps must stay in this order, because the unstar undoes the earlier star.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Duty distribution: on a care home (org-1, made one on the stand-in before sign-in), the
 * Citizens tab's Duty distribution card opens the overview of the care home's citizens and their
 * responsible staff: Karen Jensen with none, Erik Holm with the colleague Bo Larsen. The user stars
 * Karen Jensen (takes her on), removes Bo Larsen from Erik Holm (confirmed), and unstars Karen
 * Jensen again; each change reaches the citizen on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DutyDistributionJobTest {

    /**
     * This is compared with the full class name of the top activity.
     */
    private static final String OVERVIEW = "com.privivio.cura.client.component.dutydistribution.DutyDistributionOverviewActivity";

    @Test
    public void takesOnAndHandsBackCitizens() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            makeCareHome(host);
            Activity home = host.signInToHome();
            TabLayout tabs = home.findViewById(R.id.tabs);
            // Tab indices start at zero, so 1 is the second tab. If that tab does not exist,
            // getTabAt returns null and this line throws.
            tabs.getTabAt(1).select();
            // The card appears only after the tab has loaded; clickText below needs the text to be
            // on screen already.
            host.runUntil(() -> host.describe().contains("Duty distribution"), Duration.ofSeconds(20));
            host.clickText("Duty distribution");
            host.runUntil(() -> OVERVIEW.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(OVERVIEW, host.top().getClass().getName());
            Activity overview = host.top();
            RecyclerView citizens = RobolectricHost.findView(overview.getWindow().getDecorView(), RecyclerView.class);
            // All three names must be shown, because the rows and their responsibles load
            // asynchronously. The row lookups below depend on those texts being present.
            assertTrue(host.runUntil(() -> host.describe().contains("Karen Jensen") && host.describe().contains("Erik Holm") && host.describe().contains("Bo Larsen"), Duration.ofSeconds(60)));
            // The check is at least two, not exactly two, so other citizens of the care home may
            // also be listed.
            assertTrue(citizens.getAdapter().getItemCount() >= 2);

            // Star Karen Jensen: the user becomes her responsible.
            row(host, "Karen Jensen").findViewById(R.id.duty_star_icon).performClick();
            // Every check in the condition makes a fresh server GET. citizen-1 and practitioner-1
            // are the seed ids that this test pairs with the starred row and the signed-in user.
            host.runUntil(() -> responsibles(host, "citizen-1").contains("Practitioner/practitioner-1"), Duration.ofSeconds(60));
            assertTrue("The stand-in holds the user as Karen Jensen's responsible", responsibles(host, "citizen-1").contains("Practitioner/practitioner-1"));

            // Remove Bo Larsen from Erik Holm, after confirming.
            row(host, "Erik Holm").findViewById(R.id.duty_distribution_trash_can).performClick();
            // The condition is never true, so the call only runs the looper for one second,
            // letting the confirmation dialog appear before its positive button is clicked.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // Nothing reaches the server until the dialog is confirmed. citizen-3 and
            // practitioner-2 are the seed ids that this test pairs with the second row and the
            // colleague.
            host.runUntil(() -> !responsibles(host, "citizen-3").contains("Practitioner/practitioner-2"), Duration.ofSeconds(60));
            assertFalse("Bo Larsen is no longer Erik Holm's responsible", responsibles(host, "citizen-3").contains("Practitioner/practitioner-2"));

            // Unstar Karen Jensen: she is handed back.
            row(host, "Karen Jensen").findViewById(R.id.duty_star_icon).performClick();
            host.runUntil(() -> !responsibles(host, "citizen-1").contains("Practitioner/practitioner-1"), Duration.ofSeconds(60));
            assertFalse("Karen Jensen has no responsible again", responsibles(host, "citizen-1").contains("Practitioner/practitioner-1"));
            // The final screen description is printed to the test output.
            System.out.println(host.describe());
        }
    }

    /** The responsible staff (dutyPractitioners) of the citizen on the stand-in, as references. */
    static List<String> responsibles(RobolectricHost host, String citizen) {
        // A Patient with no extension array gives an empty list, because path on a missing node
        // returns a missing node that iterates nothing.
        List<String> references = new ArrayList<>();
        try {
            for (JsonNode extension : new ObjectMapper().readTree(host.serverGet("/fhir-server/fhir/Patient/" + citizen)).path("extension")) {
                // Only the end of the extension URL is matched. Every matching extension is
                // collected in resource order, so several responsibles give several entries.
                if (extension.path("url").asText().endsWith("/dutyPractitioners")) {
                    references.add(extension.path("valueReference").path("reference").asText());
                }
            }
        } catch (java.io.IOException e) {
            // The IOException is wrapped as unchecked so that callers, including the runUntil
            // conditions, need no throws clause.
            throw new java.io.UncheckedIOException(e);
        }
        return references;
    }

    /** The overview row of the citizen whose name shows (name and id) with the given start. */
    static View row(RobolectricHost host, String name) {
        // A prefix match is used because the shown text starts with the name and goes on after it,
        // as the javadoc says. The first shown match is used.
        View row = RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(name));
        // This walks up from the name's TextView to the RecyclerView's direct child, which is the
        // whole row. findViewById on that row then reaches this row's own star and trash buttons
        // rather than another row's.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Makes the seed's org-1 a care home on the stand-in (its CARE_HOME property), as an
     * administrator sets it, through the FHIR API before sign-in.
     */
    static void makeCareHome(RobolectricHost host) throws Exception {
        String url = host.serverUrl() + "/fhir-server/fhir/Organization/org-1";
        ObjectMapper json = new ObjectMapper();
        // The property extension is appended to the existing array rather than replacing it, so
        // the organization's other extensions go back unchanged in the PUT.
        ObjectNode organization = (ObjectNode) json.readTree(new URL(url));
        ((ArrayNode) organization.get("extension")).addObject()
                .put("url", "http://curafhir.dk/x/CuraOrganization/property").put("valueCode", "CARE_HOME");
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(organization));
        }
        // The status class is found by integer division: any 2xx passes, and anything else throws
        // with the code.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }
}
