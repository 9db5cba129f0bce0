/*
 * Registers today's visit as delivered and checks that the server records it. The test moves
 * visit-1 to now and signs in. It taps the citizen's name in the home pager, finds the visit on
 * the citizen screen by its title and checks that the empty-card text is not shown. It then opens
 * the delivery overview and clicks the delivery toggle, and polls the appointment on the server
 * until its JSON contains "fulfilled". openDelivery repeats the opening steps for any visit title
 * and is shared with VideoVisitJobTest, so both depend on the same home-pager and citizen-screen
 * layout.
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
 * Visit delivery: in Karen Jensen's citizen context the Delivery card lists today's visit
 * (the seed's visit-1, moved to now); tapping it opens the delivery overview, and ticking the
 * delivery toggle registers the visit as delivered, which reaches the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitDeliveryJobTest {

    private static final String DELIVERY_OVERVIEW = "com.privivio.cura.client.component.delivery.DeliveryOverviewActivity";

    @Test
    public void registersTodaysVisitAsDelivered() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The visit is moved before sign-in so that the citizen's cards load it as today's.
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity home = host.signInToHome();
            // The first visible TextView in the pager whose text contains the name is tapped.
            RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                    v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
            // The citizen screen counts as open as soon as any activity other than home is on top.
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            Activity citizen = host.top();
            // A never-true condition makes this a fixed three-second wait, so the cards can load
            // before they are searched.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // The Delivery card lists the visit and not its empty text.
            View screen = citizen.getWindow().getDecorView();
            View visit = RobolectricHost.shownView(screen, v -> RobolectricHost.hasText(v, "Morning care"));
            assertNotNull("The Delivery card lists the visit", visit);
            // The empty-state text must not be visible, which rules out an empty Delivery card.
            assertNull(RobolectricHost.shownView(screen, v -> RobolectricHost.hasText(v, "delivery_card_is_empty")));
            RobolectricHost.tap(visit);
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity delivery = host.top();
            assertEquals(DELIVERY_OVERVIEW, delivery.getClass().getName());
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Tick "delivered": the visit is fulfilled, locally and then on the server.
            CompoundButton toggle = delivery.findViewById(R.id.delivery_status_toggle);
            toggle.performClick();
            // The server is polled for up to a minute until the appointment's JSON contains
            // "fulfilled".
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("fulfilled"), Duration.ofSeconds(60));
            // Both checks are needed: the toggle shows the local state, and the server read shows
            // that the change was sent.
            assertTrue("The visit shows as delivered", toggle.isChecked());
            assertTrue("The server holds the delivered visit", host.serverGet("/fhir-server/fhir/Appointment/visit-1").contains("fulfilled"));
        }
    }

    /** Signs in, opens Karen Jensen and taps the visit on her Delivery card: its delivery overview. */
    static Activity openDelivery(RobolectricHost host, String visit) throws Exception {
        Activity home = host.signInToHome();
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
        host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
        Activity citizen = host.top();
        // Instead of a fixed pause, the method waits until the given visit title is shown. It then
        // looks the view up again to tap it.
        host.runUntil(() -> RobolectricHost.shownView(citizen.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, visit)) != null, Duration.ofSeconds(30));
        RobolectricHost.tap(RobolectricHost.shownView(citizen.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, visit)));
        host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
        assertEquals(DELIVERY_OVERVIEW, host.top().getClass().getName());
        // A fixed two-second wait lets the overview load before it is returned.
        host.runUntil(() -> false, Duration.ofSeconds(2));
        // The assertion above ensures the activity returned is the delivery overview.
        return host.top();
    }
}
