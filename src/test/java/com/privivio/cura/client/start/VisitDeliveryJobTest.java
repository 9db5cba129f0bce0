package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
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
 * Job 33, visit delivery: in Karen Jensen's citizen context the Delivery card lists today's visit
 * (the seed's visit-1, moved to now); tapping it opens the delivery overview, and ticking the
 * delivery toggle registers the visit as delivered, which reaches the stand-in server. The
 * overview's deviation entry offers the encounter deviation reasons: confirming "no deviation" as
 * it stands changes nothing, a reason fulfils the visit with a deviation (on the stand-in: the
 * visit's delivery status and the encounter's reason). A video visit (the VDX feature on) offers
 * its meeting, which opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitDeliveryJobTest {

    private static final String DELIVERY_OVERVIEW = "com.privivio.cura.client.component.delivery.DeliveryOverviewActivity";

    @Test
    public void registersTodaysVisitAsDelivered() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity home = host.signInToHome();
            RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                    v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            Activity citizen = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The Delivery card lists the visit and not its empty text.
            View screen = citizen.getWindow().getDecorView();
            View visit = RobolectricHost.shownView(screen, v -> RobolectricHost.hasText(v, "Morning care"));
            assertNotNull("The Delivery card lists the visit", visit);
            assertNull(RobolectricHost.shownView(screen, v -> RobolectricHost.hasText(v, "delivery_card_is_empty")));
            RobolectricHost.tap(visit);
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity delivery = host.top();
            assertEquals(DELIVERY_OVERVIEW, delivery.getClass().getName());
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Tick "delivered": the visit is fulfilled, locally and then on the server.
            CompoundButton toggle = delivery.findViewById(R.id.delivery_status_toggle);
            toggle.performClick();
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("fulfilled"), Duration.ofSeconds(60));
            assertTrue("The visit shows as delivered", toggle.isChecked());
            assertTrue("The server holds the delivered visit", host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("fulfilled"));
        }
    }

    @Test
    public void registersADeviationWithItsReason() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity delivery = openDelivery(host, "Morning care");

            // The deviation menu offers the reasons of the value set; "no deviation" as it stands changes nothing.
            host.clickMenuItem("Delivery overview encounter deviation");
            host.runUntil(() -> host.describeWindows().contains("Citizen declined the visit"), Duration.ofSeconds(30));
            assertNotNull(host.viewWithText("Citizen not at home"));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(delivery, host.top());
            assertFalse(host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("fulfilled"));

            // With a reason the visit is fulfilled with a deviation and the overview closes.
            host.clickMenuItem("Delivery overview encounter deviation");
            host.runUntil(() -> host.describeWindows().contains("Citizen declined the visit"), Duration.ofSeconds(30));
            host.clickText("Citizen declined the visit");
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("DELIVERED_WITH_DEVIATION_ON_ENCOUNTER"), Duration.ofSeconds(60));
            String visit = host.serverGet("/fhir-server/fhir/Appointment/visit-1");
            assertTrue(visit, visit.contains("fulfilled"));
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Encounter").contains("citizen-declined"), Duration.ofSeconds(60));
            assertTrue("The encounter holds the reason", host.serverGet("/fhir-server/fhir/Encounter").contains("citizen-declined"));
            assertTrue(host.top() != delivery);
        }
    }

    @Test
    public void opensTheVideoVisitsMeeting() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The seed's video visit, today; its meeting link is pointed at the stand-in, a page the host's browser loads.
            String url = host.serverUrl() + "/fhir-server/fhir/Appointment/video-visit-1";
            DrivingListJobTest.moveVisitToNow(url);
            String meeting = url;
            setVideoMeetingLink(url, meeting);
            Activity delivery = openDelivery(host, "Video follow-up");

            View start = delivery.findViewById(R.id.delivery_overview_start_video_meeting_button);
            host.runUntil(() -> start.isShown(), Duration.ofSeconds(30));
            assertTrue("The video visit offers its meeting", start.isShown());
            start.performClick();
            host.runUntil(() -> host.pagesOpened.contains(meeting), Duration.ofSeconds(30));
            assertTrue("The browser opens the visit's meeting", host.pagesOpened.contains(meeting));
        }
    }

    /** Signs in, opens Karen Jensen and taps the visit on her Delivery card: its delivery overview. */
    static Activity openDelivery(RobolectricHost host, String visit) throws Exception {
        Activity home = host.signInToHome();
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
        host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
        Activity citizen = host.top();
        host.runUntil(() -> RobolectricHost.shownView(citizen.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, visit)) != null, Duration.ofSeconds(30));
        RobolectricHost.tap(RobolectricHost.shownView(citizen.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, visit)));
        host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
        assertEquals(DELIVERY_OVERVIEW, host.top().getClass().getName());
        host.runUntil(() -> false, Duration.ofSeconds(2));
        return host.top();
    }

    /** Sets the appointment's video meeting link through the FHIR API. */
    private static void setVideoMeetingLink(String url, String link) throws Exception {
        ObjectMapper json = new ObjectMapper();
        ObjectNode visit = (ObjectNode) json.readTree(new URL(url));
        for (JsonNode extension : visit.get("extension")) {
            if (extension.get("url").asText().endsWith("/videoMeetingLink")) {
                ((ObjectNode) extension).put("valueString", link);
            }
        }
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(visit));
        }
        assertEquals(2, put.getResponseCode() / 100);
    }
}
