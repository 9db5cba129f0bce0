/*
 * Checks that the two seeded unassigned visits can be taken from the home card and then show in
 * the user's own list. Each assignment goes through the row's action menu and is confirmed by
 * polling the Basic resource until the practitioner reference appears. owner() then checks that
 * the reference sits in the owner extension specifically. The card heading leads to the list
 * screen, and a tap on the citizen's name opens the citizen context. moveExtraVisitToNow is
 * package-visible and also used by ExtraOrAcuteVisitJobTest before sign-in.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardView;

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
 * Extra and acute visits: the seed holds an extra visit (moved to now on the
 * stand-in) and an acute visit to Erik Holm that nobody has taken. The Overview tab's Extra or
 * acute visits card lists both; the user takes each through its menu ("assign to me"), which
 * reaches the stand-in; the card's heading opens the list of the user's extra and acute visits,
 * which shows both, and a tap on one opens Erik Holm's citizen context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtraOrAcuteVisitsJobTest {

    private static final String LIST = "com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteListScreenActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void takesTheVisitsAndListsThem() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            moveExtraVisitToNow(host.serverUrl() + "/fhir-server/fhir/Basic/extra-visit-1");
            Activity home = host.signInToHome();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            cards.scrollToPosition(1);
            // Both rows must show before assigning, since assign looks each one up by its text on
            // the current screen.
            host.runUntil(() -> host.describe().contains("extra_visit_title") && host.describe().contains("acute_visit_title"), Duration.ofSeconds(60));
            System.out.println(host.describe());

            assign(host, "extra_visit_title");
            // A contains check on the raw JSON only shows that the update arrived; owner() below
            // checks that the reference is in the owner extension and not elsewhere.
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic/extra-visit-1").contains("Practitioner/practitioner-1"), Duration.ofSeconds(60));
            // Re-checks that the acute row shows before the second assign searches for it by text.
            host.runUntil(() -> host.describe().contains("acute_visit_title"), Duration.ofSeconds(30));
            assign(host, "acute_visit_title");
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic/acute-visit-1").contains("Practitioner/practitioner-1"), Duration.ofSeconds(60));
            assertTrue("The stand-in holds the user as the extra visit's owner", owner(host, "extra-visit-1"));
            assertTrue("The stand-in holds the user as the acute visit's owner", owner(host, "acute-visit-1"));

            // Found by type, so the heading clicked is the one inside the extra or acute card and
            // not another card's view with the same id.
            View card = RobolectricHost.findView(home.getWindow().getDecorView(), UserExtraOrAcuteCardView.class);
            card.findViewById(R.id.card_user_abstract_card_heading).performClick();
            host.runUntil(() -> LIST.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(LIST, host.top().getClass().getName());
            RecyclerView visits = host.top().findViewById(R.id.all_visits);
            assertTrue(host.runUntil(() -> host.describe().contains("acute_visit_title") && host.describe().contains("extra_visit_title"), Duration.ofSeconds(60)));
            // At least two, so further visits the user holds in the list do not fail the test.
            assertTrue(visits.getAdapter().getItemCount() >= 2);

            RobolectricHost.tap(RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                    v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith("Erik Holm")));
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(CITIZEN_CONTEXT, host.top().getClass().getName());
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            assertTrue("The citizen context is Erik Holm's", host.describe().contains("Erik Holm"));
        }
    }

    /** Picks "assign to me" in the menu of the card's row that shows the visit type. */
    private static void assign(RobolectricHost host, String type) throws Exception {
        // Starts at the shown view with the type text and climbs parents until one contains
        // R.id.action_menu, which is the row holding the menu. If no ancestor has one, the cast
        // fails once getParent leaves the view tree.
        View row = RobolectricHost.shownView(host.top().getWindow().getDecorView(), v -> RobolectricHost.hasText(v, type));
        while (row.findViewById(R.id.action_menu) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.action_menu).performClick();
        // A one-second wait for the popup menu to show before its entry is clicked by text.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickText("extra_or_acute_assign_owner");
    }

    /** Whether the stand-in's visit has the signed-in user as owner. */
    private static boolean owner(RobolectricHost host, String id) throws Exception {
        // True only for an extension whose url ends in /owner and whose valueReference points to
        // practitioner-1. A resource without extensions iterates as empty through path and gives
        // false.
        for (JsonNode extension : new ObjectMapper().readTree(host.serverGet("/fhir-server/fhir/Basic/" + id)).path("extension")) {
            if (extension.path("url").asText().endsWith("/owner")
                    && "Practitioner/practitioner-1".equals(extension.path("valueReference").path("reference").asText())) {
                return true;
            }
        }
        return false;
    }

    /** Sets the extra visit's start to now and its end to half an hour later, through the FHIR API. */
    static void moveExtraVisitToNow(String url) throws Exception {
        ObjectMapper json = new ObjectMapper();
        ObjectNode visit = (ObjectNode) json.readTree(new URL(url));
        // Truncated to whole minutes, so 10:17:42.5 becomes 10:17 and the end becomes 10:47, both
        // written in Instant.toString's ISO-8601 UTC form.
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        // Only existing actualStartDate and actualEndDate extensions are changed; a missing one is
        // not added, and the resource must have an extension array or the loop throws.
        for (JsonNode extension : visit.get("extension")) {
            String field = extension.get("url").asText();
            if (field.endsWith("/actualStartDate")) {
                ((ObjectNode) extension).put("valueDateTime", now.toString());
            } else if (field.endsWith("/actualEndDate")) {
                ((ObjectNode) extension).put("valueDateTime", now.plus(30, ChronoUnit.MINUTES).toString());
            }
        }
        // Sends the edited resource back whole with PUT, and any non-2xx status fails at once.
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(visit));
        }
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }
}
