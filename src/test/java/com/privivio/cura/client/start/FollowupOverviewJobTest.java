/*
 * Drives the app end to end against the FHIR server at host.serverUrl(). First, two CarePlan
 * follow-up dates are moved into the past over plain HTTP. Then the user signs in and scrolls the
 * home cards until the follow-up card shows, opens the overview from it, and taps the citizen's
 * row to reach the citizen context. Each step waits with runUntil on the top activity's class name
 * or on the screen description, then asserts the same condition, so a timeout fails as an
 * assertion. The host is closed by try-with-resources even when an assertion fails.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The follow-up overview: Erik Holm's two pathways (the seed's Rehabilitation and Fall
 * prevention, their follow-up moved to an hour ago on the stand-in) are followed up by the user's
 * organization; the Overview tab's User followup card shows them, its heading opens the follow-up
 * overview, which lists both under Erik Holm, and a tap on him opens Erik Holm's citizen context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowupOverviewJobTest {

    /**
     * Fully qualified class names, compared as strings with the class name of the activity on top.
     */
    private static final String OVERVIEW = "com.privivio.cura.client.component.followup.overview.UserFollowupOverviewActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void listsTheFollowupsAndOpensTheCitizen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Both dates are changed before sign-in, so the home screen's first load already reads
            // the changed CarePlans.
            followUpAnHourAgo(host.serverUrl() + "/fhir-server/fhir/CarePlan/followup-pathway-1");
            followUpAnHourAgo(host.serverUrl() + "/fhir-server/fhir/CarePlan/followup-pathway-2");
            Activity home = host.signInToHome();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // Scrolling to the last card on every poll makes the recycler lay out the cards at the
            // bottom. The adapter's count is read again on each poll, so cards added later are
            // reached too.
            host.runUntil(() -> {
                cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
                return host.describe().contains("User followup");
            }, Duration.ofSeconds(60));
            // Prints the screen description to the test output, for reading when a later step
            // fails.
            System.out.println(host.describe());
            host.clickText("User followup");
            host.runUntil(() -> OVERVIEW.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(OVERVIEW, host.top().getClass().getName());
            // Both pathway names must show together, because the overview can be on top before its
            // list is filled.
            host.runUntil(() -> host.describe().contains("Fall prevention") && host.describe().contains("Rehabilitation"), Duration.ofSeconds(60));
            System.out.println(host.describe());
            assertTrue(host.describe().contains("Fall prevention") && host.describe().contains("Rehabilitation"));

            // A prefix match: the first shown TextView whose text begins with the citizen's name
            // is tapped, so extra text after the name in the row does not matter.
            RobolectricHost.tap(RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                    v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith("Erik Holm")));
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(CITIZEN_CONTEXT, host.top().getClass().getName());
            // The name is waited for as well, since the activity can be on top before its content
            // shows it.
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            assertTrue("The citizen context is Erik Holm's", host.describe().contains("Erik Holm"));
        }
    }

    /** Sets the pathway's follow-up date to an hour ago, through the FHIR API. */
    static void followUpAnHourAgo(String url) throws Exception {
        // The whole resource is read with a GET through URL so that the PUT below sends it back
        // complete. A FHIR PUT replaces the resource, so sending only the extension would drop the
        // rest.
        ObjectMapper json = new ObjectMapper();
        ObjectNode pathway = (ObjectNode) json.readTree(new URL(url));
        // The resource must carry an extension array. Each extension whose url ends in
        // /followUpDate gets the instant one hour before now, cut to whole seconds so the text has
        // no fraction; all other extensions stay as read. If none matches, the unchanged resource
        // is still put back.
        for (JsonNode extension : pathway.get("extension")) {
            if (extension.get("url").asText().endsWith("/followUpDate")) {
                ((ObjectNode) extension).put("valueDateTime", Instant.now().minus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            }
        }
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(pathway));
        }
        // Any 2xx code passes: 200 or 201 divided by 100 gives 2, while 404 gives 4 and throws
        // with the URL and the code.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }
}
