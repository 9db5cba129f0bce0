/*
 * Drives the correspondence letters overview end to end under Robolectric: a clinical e-mail is
 * sent through ClinicalEmailJobTest's helpers, the overview is opened from the card header, and
 * the period label is compared before and after the one-more-month button. The host and the
 * activities it reports as top are the only state the steps share. Each wait polls host.runUntil
 * until its condition holds or the timeout passes.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Correspondence letters overview: on Karen Jensen's Correspondence page a clinical
 * e-mail is sent; a tap on the correspondence letters card's header opens the overview, which
 * lists it for the last 30 days; "one more month" moves the period's start a month back and
 * reloads the letters from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CorrespondenceLetterOverviewJobTest {

    @Test
    public void theOverviewListsTheLettersAndReachesFurtherBack() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = ClinicalEmailJobTest.openCorrespondence(host);
            ClinicalEmailJobTest.sendEmail(host, citizen, "Letter one: new aids", "Karen needs a walker.");
            // Waits for the sent letter to show on the citizen screen before the header is tapped;
            // the result of this wait is not asserted, so a miss only surfaces in the later
            // assertions.
            host.runUntil(() -> host.describe().contains("Letter one: new aids"), Duration.ofSeconds(60));

            RobolectricHost.tap(host.viewWithText("Communication correspondence letters 30 days"));
            // The overview is a new activity, so the top activity changing away from the citizen
            // screen is the signal that it opened.
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity overview = host.top();
            assertEquals("CorrespondenceLetterOverviewActivity", overview.getClass().getSimpleName());
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Letter one: new aids"), Duration.ofSeconds(60)));
            TextView period = overview.findViewById(R.id.correspondence_letter_overview_period);
            // The period text is kept so the later wait can detect the reload by the label
            // changing instead of by a fixed pause.
            String lastThirtyDays = period.getText().toString();

            overview.findViewById(R.id.correspondence_letter_overview_1_more_month).performClick();
            // The letter must still be listed after the period's start moves a month back.
            assertTrue(host.runUntil(() -> !period.getText().toString().equals(lastThirtyDays), Duration.ofSeconds(60)));
            assertNotEquals(lastThirtyDays, period.getText().toString());
            assertTrue(host.describe(), host.describe().contains("Letter one: new aids"));
        }
    }
}
