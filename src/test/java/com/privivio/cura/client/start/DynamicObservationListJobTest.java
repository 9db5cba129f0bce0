/*
 * Checks that a citizen's observation shows on the My-life card and in the drill-down. Before the
 * app starts, dateAnHourAgo rewrites the seeded observation's dates through the FHIR API so the
 * card includes it. The test opens the citizen by identifier, picks the third tab, and scrolls the
 * page's card list to its second card. It waits until the card shows "Note", clicks the card's
 * clickable ancestor, and expects the drill-down activity showing "Walked in the garden". texts
 * flattens a view tree into one searchable string.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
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
 * Observation list: with a citizen opened (through the toolbar's citizen search), the citizen
 * context's My-life page shows the citizen's observations card with a registered observation; a
 * tap on the card opens the observation drill-down, which lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicObservationListJobTest {

    /**
     * Prefix joined to the short screen names in isTop to form full activity class names.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void myLifeCardAndDrillDownShowTheObservation() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Runs before the application is created, so whatever the app fetches from the server
            // already carries the new dates.
            dateAnHourAgo(host.serverUrl() + "/fhir-server/fhir/Observation/observation-1");
            host.createApplication();
            host.launch();
            assertTrue(host.runUntil(() -> isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
            // Runs the app for one second before filling the identifier, so the dialog is ready.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));

            TabLayout tabs = host.top().findViewById(R.id.tabs);
            // Tab index 2, the third tab, is the My-life page.
            tabs.getTabAt(2).select();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The My-life page's cards; the observations card is its second (the user scrolls to it).
            RecyclerView pages = (RecyclerView) ((ViewGroup) host.top().findViewById(R.id.pager)).getChildAt(0);
            // Takes the page bound at adapter position 2 and, from it, the first nested
            // RecyclerView, which holds that page's cards. If the page is not laid out yet, the
            // view holder lookup gives null.
            RecyclerView cards = (RecyclerView) RobolectricHost.views(pages.findViewHolderForAdapterPosition(2).itemView, RecyclerView.class).get(0);
            // Scrolling to position 1 makes the list bind the second card, the observations card.
            cards.scrollToPosition(1);
            // The bars in texts make "|Note|" match only a view whose whole text is Note, not one
            // that merely contains it.
            assertTrue(host.runUntil(() -> texts(cards).contains("|Note|") && texts(cards).contains("Observation card all"), Duration.ofSeconds(30)));
            System.out.println(texts(cards));

            // The title view may have no click listener itself, so the loop below climbs to the
            // card's clickable ancestor.
            View title = host.viewWithText("Observation card all");
            while (!title.hasOnClickListeners()) {
                title = (View) title.getParent();
            }
            title.performClick();
            // The result is kept and asserted only after the description is printed, so a failed
            // wait still leaves the screen in the log.
            boolean opened = host.runUntil(() -> isTop(host, "observations.drilldown.DynamicObservationDrillDownActivity") && host.describe().contains("Walked in the garden"), Duration.ofSeconds(30));
            System.out.println(host.describe());
            assertTrue(opened);
        }
    }

    /** Dates the seeded observation an hour ago, within the card's last two weeks, through the FHIR API. */
    static void dateAnHourAgo(String url) throws Exception {
        // Reads the observation as a JSON tree straight from the URL with a GET. Its other fields
        // are kept and sent back unchanged.
        ObjectMapper json = new ObjectMapper();
        ObjectNode observation = (ObjectNode) json.readTree(new URL(url));
        // Gives an ISO-8601 UTC instant one hour before now, cut to whole seconds, such as
        // 2024-06-03T08:15:30Z.
        String time = Instant.now().minus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        observation.put("effectiveDateTime", time);
        // Both effectiveDateTime and issued get the same time.
        observation.put("issued", time);
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        // PUT replaces the whole resource at the same URL with the edited tree.
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        // Closing the stream finishes the request body before the response code is read.
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(observation));
        }
        // Integer division by 100 accepts any 2xx code: 201 / 100 is 2 and passes, while 404 / 100
        // is 4 and throws.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }

    /** The texts the views under the root show, each between bars. */
    private static String texts(View root) {
        // Starts with a bar, and each text is followed by one, so views showing "Note" and
        // "Walked" give "|Note|Walked|".
        StringBuilder text = new StringBuilder("|");
        for (View view : RobolectricHost.views(root, TextView.class)) {
            text.append(((TextView) view).getText()).append('|');
        }
        return text.toString();
    }

    /**
     * top() may be null between screens, so the name is compared only when a screen is shown.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
