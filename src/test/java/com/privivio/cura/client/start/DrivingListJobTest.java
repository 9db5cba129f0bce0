/*
 * Moves a seeded appointment to the current time on the host's FHIR server, then signs in. It
 * checks that the home pager shows that visit with the citizen's name and not the empty-list text,
 * and that tapping the visit opens the citizen context screen. The appointment must be moved
 * before sign-in so the list the app loads already holds a visit for today. moveVisitToNow reads
 * the resource, changes only its times and writes it back with a PUT.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Today's driving list: the overview's Driving list card lists the signed-in nurse's visit
 * today (the seed's visit-1 to citizen-2, Karen Jensen, moved to now on the stand-in before sign-in).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrivingListJobTest {

    /**
     * This is compared with the full class name of the top activity, so moving or renaming that
     * class fails the last assertion.
     */
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void theCardListsTodaysVisitWithTheCitizensName() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity home = host.signInToHome();
            host.screenshot(new File("target/start/driving-list.png"));
            // shownView searches the pager's shown views for one the predicate accepts. The result
            // is kept because it is the view tapped further down.
            View name = RobolectricHost.shownView(home.findViewById(R.id.pager),
                    v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen"));
            assertNotNull(name);
            // The empty-list text must be absent as well, so an empty list is not accepted
            // alongside some other view that happens to contain the name.
            assertNull(RobolectricHost.shownView(home.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "No visits today")));

            // Tapping the visit opens the citizen's context.
            RobolectricHost.tap(name);
            // This waits for any activity other than home to be on top. runUntil's result is not
            // checked here; the assertEquals below names the screen that is expected.
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            assertEquals(CITIZEN_CONTEXT, host.top().getClass().getName());
        }
    }

    /** Sets the visit's start to now and its end to half an hour later, through the FHIR API. */
    static void moveVisitToNow(String url) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // The current resource is read as a JSON tree, so every field except start and end goes
        // back unchanged in the PUT.
        ObjectNode visit = (ObjectNode) json.readTree(new URL(url));
        // Truncating to whole minutes drops seconds and nanos. For example, 10:42:37.5Z gives a
        // start of 10:42:00Z and an end of 11:12:00Z, both written in UTC by Instant.toString.
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        visit.put("start", now.toString());
        visit.put("end", now.plus(30, ChronoUnit.MINUTES).toString());
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(visit));
        }
        // Integer division by 100 keeps only the status class. A 200 or 201 gives 2 and passes; a
        // 404 gives 4 and throws with the code in the message.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }
}
