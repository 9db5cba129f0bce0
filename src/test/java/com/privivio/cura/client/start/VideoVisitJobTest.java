/*
 * Checks the video-visit path: starting the meeting from the delivery overview opens the visit's
 * meeting link. The seeded video appointment is moved to now. Its meeting link is then rewritten
 * to the appointment's own URL on the test server, a page the host can open.
 * VisitDeliveryJobTest.openDelivery opens the delivery overview for that visit. The test then
 * clicks the start-meeting button and expects the host to record the link in pagesOpened.
 * setVideoMeetingLink does a read-modify-write of the appointment JSON over HTTP.
 */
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
 * Video visit: with the VDX feature on, Karen Jensen's video visit (moved to now)
 * shows its meeting in the delivery overview, and starting it opens the visit's meeting link in
 * the browser.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoVisitJobTest {

    private static final String DELIVERY_OVERVIEW = "com.privivio.cura.client.component.delivery.DeliveryOverviewActivity";

    @Test
    public void opensTheVideoVisitsMeeting() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The seed's video visit, today; its meeting link is pointed at the stand-in, a page the host's browser loads.
            String url = host.serverUrl() + "/fhir-server/fhir/Appointment/video-visit-1";
            DrivingListJobTest.moveVisitToNow(url);
            // The appointment's own URL gives a known value to look for among the pages the host
            // opened.
            String meeting = url;
            // The link is changed before the delivery screen opens, so the app loads the updated
            // appointment.
            setVideoMeetingLink(url, meeting);
            Activity delivery = VisitDeliveryJobTest.openDelivery(host, "Video follow-up");

            View start = delivery.findViewById(R.id.delivery_overview_start_video_meeting_button);
            // The button is shown only once the overview has the video visit loaded. The wait is
            // bounded at 30 seconds.
            host.runUntil(() -> start.isShown(), Duration.ofSeconds(30));
            assertTrue("The video visit offers its meeting", start.isShown());
            start.performClick();
            host.runUntil(() -> host.pagesOpened.contains(meeting), Duration.ofSeconds(30));
            assertTrue("The browser opens the visit's meeting", host.pagesOpened.contains(meeting));
        }
    }

    /** Sets the appointment's video meeting link through the FHIR API. */
    private static void setVideoMeetingLink(String url, String link) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // The GET response is parsed as a tree. The root is a JSON object, so it can be edited in
        // place.
        ObjectNode visit = (ObjectNode) json.readTree(new URL(url));
        // Every extension whose url ends with /videoMeetingLink gets its valueString replaced. If
        // none match, the PUT writes the resource back unchanged.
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
        // Integer division maps every status from 200 to 299 to 2 (for example, 204 / 100 = 2), so
        // any success code passes.
        assertEquals(2, put.getResponseCode() / 100);
    }
}
