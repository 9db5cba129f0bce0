/*
 * Finds the newest plan by trial. Each text starting with the plan's text key is followed up to
 * its card row and opened. The screen is kept only if its HTML mentions Wednesday; otherwise the
 * test backs out and tries the next text. The compare and hide menu items then switch the same web
 * view between the diff and the plain plan. shownHtml reads what was last loaded into that view
 * through Robolectric's WebView shadow.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Incoming communication as HTML and the diff: on the admitted Bent Hansen's
 * Correspondence page the current admission lists two seeded versions of the hospital's plan for
 * progress of care; the newest opens as incoming HTML, its compare button (the customer's
 * compare-plans feature is switched on before sign-in) has the stand-in's diff (POST diff/html)
 * show what changed since the earlier version, and hiding the comparison shows the plan again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunicationAsHTMLJobTest {

    @Test
    public void aPlanShowsAsHtmlWithItsDiff() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The compare feature is switched on before sign-in, so the compare menu item is
            // offered.
            CitizenMasterdataJobTest.enableFeatures(host, "{\"type\":\"compareprogressofcareplanconfiguration\",\"isEnabled\":true}");
            host.signInToHome();
            Activity citizen = HospitalAdmissionOverviewJobTest.openAdmittedCitizen(host);
            Activity plan = null;
            // The TextViews are collected once, before any screen opens. Backing out returns to
            // the same citizen screen, so the loop goes on with the same views.
            for (View text : RobolectricHost.views(citizen.getWindow().getDecorView(), TextView.class)) {
                if (!((TextView) text).getText().toString().startsWith("progress_of_care_plan")) {
                    continue;
                }
                View row = text;
                // Walks up until the view is the card item itself or has one among its children,
                // which gives the clickable row for a text inside or beside it.
                while (row.getId() != R.id.generic_communication_citizen_card_item && row.findViewById(R.id.generic_communication_citizen_card_item) == null) {
                    row = (View) row.getParent();
                }
                (row.getId() == R.id.generic_communication_citizen_card_item ? row : row.findViewById(R.id.generic_communication_citizen_card_item)).performClick();
                // Waits for a new screen whose web view has content. shownHtml stays empty until
                // something is loaded.
                host.runUntil(() -> host.top() != citizen && !shownHtml(host.top()).isEmpty(), Duration.ofSeconds(30));
                // The version whose HTML contains Wednesday is kept; any other is closed with
                // back.
                if (shownHtml(host.top()).contains("Wednesday")) {
                    plan = host.top();
                    break;
                }
                host.top().onBackPressed();
                host.runUntil(() -> host.top() == citizen, Duration.ofSeconds(30));
            }
            Activity shown = plan;
            assertEquals("IncomingCommunicationAsHTMLActivity", shown.getClass().getSimpleName());

            Shadows.shadowOf(shown).clickMenuItem(R.id.correspondence_compare_show);
            // A del tag marks the diff HTML.
            assertTrue(host.runUntil(() -> shownHtml(shown).contains("<del"), Duration.ofSeconds(30)));
            String diff = shownHtml(shown);
            // Both days appear, along with inserted text, so both versions took part in the diff.
            assertTrue(diff, diff.contains("Monday") && diff.contains("Wednesday") && diff.contains("<ins"));

            Shadows.shadowOf(shown).clickMenuItem(R.id.correspondence_compare_hide);
            // Once hidden, the del tags are gone from the last load.
            assertTrue(host.runUntil(() -> !shownHtml(shown).contains("<del"), Duration.ofSeconds(30)));
            // The plain plan text shows again after the diff is hidden.
            assertTrue(shownHtml(shown), shownHtml(shown).contains("expected discharge on Wednesday"));
        }
    }

    /** The HTML the screen's web view was last given. */
    static String shownHtml(Activity activity) {
        WebView web = RobolectricHost.findView(activity.getWindow().getDecorView(), WebView.class);
        // No web view, or nothing loaded into it yet, reads as an empty string, which the callers'
        // waits rely on.
        if (web == null || Shadows.shadowOf(web).getLastLoadData() == null) {
            return "";
        }
        String data = Shadows.shadowOf(web).getLastLoadData().data;
        // Data loaded with base64 encoding is decoded to UTF-8 text; any other encoding is
        // returned as given.
        return "base64".equals(Shadows.shadowOf(web).getLastLoadData().encoding)
                ? new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8) : data;
    }
}
