/*
 * Drives the delivery overview's deviation menu in a Robolectric-hosted app and checks the visit
 * and its encounter on the host's server. The test first moves the visit to the current time and
 * opens its delivery screen through other job tests' helpers. It then confirms the deviation
 * dialog twice: once unchanged, which must keep the screen open and the appointment unfulfilled,
 * and once with a reason picked, which must mark the appointment and record the reason on an
 * encounter. The unchanged confirmation runs first, so the later "fulfilled" match can only come
 * from the second confirmation.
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
 * Visit delivery with a deviation: Karen Jensen's Delivery card opens today's visit's
 * delivery overview; its deviation entry offers the encounter deviation reasons: confirming "no
 * deviation" as it stands changes nothing, a reason fulfils the visit with a deviation (on the
 * stand-in: the visit's delivery status and the encounter's reason).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitDeviationJobTest {

    private static final String DELIVERY_OVERVIEW = "com.privivio.cura.client.component.delivery.DeliveryOverviewActivity";

    @Test
    public void registersADeviationWithItsReason() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The delivery overview works on today's visit, so the visit's time is moved to now
            // before openDelivery looks for it.
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity delivery = VisitDeliveryJobTest.openDelivery(host, "Morning care");

            // The deviation menu offers the reasons of the value set; "no deviation" as it stands changes nothing.
            host.clickMenuItem("Delivery overview encounter deviation");
            // The dialog counts as open once one reason label shows in the window descriptions,
            // polled for up to 30 seconds.
            host.runUntil(() -> host.describeWindows().contains("Citizen declined the visit"), Duration.ofSeconds(30));
            assertNotNull(host.viewWithText("Citizen not at home"));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // With a predicate that is never true, runUntil serves only as a two-second wait, so
            // any request the confirmation might send has time to reach the server before it is
            // read.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Comparing activity identity shows the unchanged confirmation left the overview on
            // top.
            assertEquals(delivery, host.top());
            assertFalse(host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("fulfilled"));

            // With a reason the visit is fulfilled with a deviation and the overview closes.
            host.clickMenuItem("Delivery overview encounter deviation");
            host.runUntil(() -> host.describeWindows().contains("Citizen declined the visit"), Duration.ofSeconds(30));
            host.clickText("Citizen declined the visit");
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // The write is asynchronous, so the delivery status is polled for up to 60 seconds
            // before the appointment is read once for its fulfilled status.
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("DELIVERED_WITH_DEVIATION_ON_ENCOUNTER"), Duration.ofSeconds(60));
            String visit = host.serverGet("/fhir-server/fhir/Appointment/visit-1");
            assertTrue(visit, visit.contains("fulfilled"));
            // The encounter is polled on its own because it may be written after the appointment.
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Encounter").contains("citizen-declined"), Duration.ofSeconds(60));
            assertTrue("The encounter holds the reason", host.serverGet("/fhir-server/fhir/Encounter").contains("citizen-declined"));
            // A reference check: any other activity on top means the overview closed.
            assertTrue(host.top() != delivery);
        }
    }
}
