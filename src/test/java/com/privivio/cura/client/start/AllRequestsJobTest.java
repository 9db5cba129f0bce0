/*
 * Drives the running app from a created request to the all-requests screen.
 * RequestJobTest.createRequest does the setup, and the test waits until the citizen context shows
 * the "Generel sag" case. It then finds the "All request" text, climbs to the view that handles
 * taps, clicks it, and waits until AllRequestsActivity is on top and lists the same case.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * All requests of a citizen: after creating a request (as RequestJobTest does), the user taps the
 * header of the citizen's request card; the all-requests screen opens and lists the request's case.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllRequestsJobTest {

    @Test
    public void requestCardHeaderOpensAllRequests() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            RequestJobTest.createRequest(host);
            // Polls for up to 60 seconds, and passes only once both the screen and the case text
            // are present.
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity")
                    && host.describe().contains("Generel sag"), Duration.ofSeconds(60)));
            View header = null;
            // Scans every TextView in the window. If more than one shows the text, the last one
            // found is kept.
            for (View text : RobolectricHost.views(host.top().getWindow().getDecorView(), TextView.class)) {
                if ("All request".contentEquals(((TextView) text).getText())) {
                    header = text;
                }
            }
            // The text itself may have no click listener, so the loop walks up the parents to the
            // nearest ancestor that handles the tap.
            while (!header.hasOnClickListeners()) {
                header = (View) header.getParent();
            }
            header.performClick();

            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.history.AllRequestsActivity")
                    && host.describe().contains("Generel sag"), Duration.ofSeconds(30)));
            // Prints the final screen description to help diagnose a failing run.
            System.out.println(host.describe());
        }
    }
}
