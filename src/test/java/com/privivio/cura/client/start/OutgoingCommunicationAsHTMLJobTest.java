/*
 * Seeds two care communications on the test server, signs in and opens a citizen's Correspondence
 * tab. For each message it opens that item's popup menu action and checks that the opened screen
 * shows only that message's HTML. sentYesterday rewrites each resource with a GET, change and PUT
 * round trip before sign-in, so the app already sees the new dates on its first load. itemAction
 * is also used from other tests: it waits for the subject on the citizen screen, climbs from the
 * subject's text to its row's dot menu, and calls the matching popup item's listener through the
 * Robolectric shadow.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Outgoing communication as HTML: on Inge Mortensen's Correspondence page (found by CPR
 * number) the letters card lists two seeded care communications sent to her general practitioner;
 * each item's "Show message payload" opens the outgoing communication screen, which shows that
 * message's own payload as HTML. Care communication is switched on by the customer's feature
 * configuration before sign-in, and the two messages are dated yesterday so the card's 30 days
 * hold them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutgoingCommunicationAsHTMLJobTest {

    @Test
    public void sentMessagesShowAsHtml() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"emessagesconfiguration\",\"careCommunicationLiveAtDate\":\"2020-01-01\"}");
            // Both resources are changed before signInToHome, so the list the app loads after
            // sign-in already carries the new dates.
            sentYesterday(host.serverUrl() + "/fhir-server/fhir/CommunicationRequest/msg-carecom-insulin");
            sentYesterday(host.serverUrl() + "/fhir-server/fhir/CommunicationRequest/msg-carecom-hearing");
            host.signInToHome();
            Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "1506381234");
            TabLayout tabs = RobolectricHost.findView(citizen.getWindow().getDecorView(), TabLayout.class);
            // The tab is counted from the end as the second to last. With 8 tabs, for example,
            // this clicks index 6.
            tabs.getTabAt(tabs.getTabCount() - 2).view.performClick();

            Activity insulin = itemAction(host, citizen, "Insulin dose for Inge", "Show message payload");
            assertEquals("OutgoingCommunicationAsHTMLActivity", insulin.getClass().getSimpleName());
            // runUntil's boolean result is asserted, so the test fails here if the payload text is
            // not shown within 30 seconds.
            assertTrue(host.runUntil(() -> CommunicationAsHTMLJobTest.shownHtml(insulin).contains("evening insulin dose"), Duration.ofSeconds(30)));
            // The shown HTML is the assertion message, so a failure prints what was rendered. The
            // other message's word must be absent, which shows this item's own payload was used.
            assertTrue(CommunicationAsHTMLJobTest.shownHtml(insulin), !CommunicationAsHTMLJobTest.shownHtml(insulin).contains("hearing"));
            // Going back makes the citizen screen top again, which itemAction waits for before it
            // looks for the next subject.
            insulin.onBackPressed();

            Activity hearing = itemAction(host, citizen, "Hearing aid for Inge", "Show message payload");
            assertEquals("OutgoingCommunicationAsHTMLActivity", hearing.getClass().getSimpleName());
            // Matching the bold tags checks that shownHtml returns the payload with its markup
            // kept, not plain text.
            assertTrue(host.runUntil(() -> CommunicationAsHTMLJobTest.shownHtml(hearing).contains("<b>hearing clinic</b>"), Duration.ofSeconds(30)));
            assertTrue(CommunicationAsHTMLJobTest.shownHtml(hearing), !CommunicationAsHTMLJobTest.shownHtml(hearing).contains("insulin"));
        }
    }

    /** Dates the stand-in's care communication yesterday, as if it was sent then. */
    private static void sentYesterday(String url) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // readTree(URL) fetches the resource with a GET. The cast expects the body to be a JSON
        // object.
        ObjectNode message = (ObjectNode) json.readTree(new URL(url));
        // Truncation drops fractional seconds, so a time such as 12:34:56.789Z is stored as
        // 12:34:56Z in ISO-8601 form.
        message.put("requestedOn", Instant.now().minus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        // Output must be enabled before getOutputStream, or the PUT body cannot be written.
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            // The try-with-resources closes the stream, which completes the body before the
            // response code is read below.
            out.write(json.writeValueAsBytes(message));
        }
        // Integer division gives the status class: 200 or 201 give 2, and 404 gives 4. Any non-2xx
        // reply fails, with the URL as the message.
        assertEquals(url, 2, put.getResponseCode() / 100);
    }

    /**
     * Opens the menu of the letters card's item with the given subject, picks the action and
     * returns the screen it opens.
     */
    static Activity itemAction(RobolectricHost host, Activity citizen, String subject, String action) throws Exception {
        // The wait's result is not checked. If the subject never shows, the loop finds no match
        // and the AssertionError at the end reports the screen.
        host.runUntil(() -> host.top() == citizen && host.describe().contains(subject), Duration.ofSeconds(60));
        // Every TextView is scanned. Rows with the same subject are tried in turn until one offers
        // an enabled item with the action's title.
        for (View text : RobolectricHost.views(citizen.getWindow().getDecorView(), TextView.class)) {
            if (!subject.contentEquals(((TextView) text).getText())) {
                continue;
            }
            View item = text;
            // Parents are climbed until one contains the dot-menu id; that ancestor is taken as
            // the item's row.
            while (item.findViewById(R.id.medcom_message_list_item_dot_menu) == null) {
                item = (View) item.getParent();
            }
            item.findViewById(R.id.medcom_message_list_item_dot_menu).performClick();
            // A condition that never holds makes runUntil just run the app for the full 500 ms, so
            // the popup is shown before it is read.
            host.runUntil(() -> false, Duration.ofMillis(500));
            // Robolectric keeps the most recently shown popup, so this is the menu of the row just
            // clicked.
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if (action.contentEquals(popup.getMenu().getItem(i).getTitle()) && popup.getMenu().getItem(i).isEnabled()) {
                    // The listener is invoked directly, as a tap on the popup item would invoke
                    // it.
                    Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                    // host.top() is returned even if this wait timed out; the caller's class-name
                    // check then fails.
                    host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
                    return host.top();
                }
            }
            // The unused popup is closed before the next row's menu is tried.
            popup.dismiss();
        }
        throw new AssertionError("No item '" + subject + "' offers " + action + ": " + host.describe());
    }
}
