/*
 * Signs in to the home screen and finds the Request card in the card list. It follows the card's
 * heading into the user's request overview, then taps the citizen's name to reach his citizen
 * context. Each screen change is awaited with host.runUntil on the top activity's class name and
 * then asserted. A timeout therefore shows up as a failing assertEquals rather than a hang.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The request overview: the seed holds two requests for Erik Holm that the user owns, one
 * with a "Generel sag" case the user manages. The Overview tab's Request card counts them, its
 * heading opens the overview of the user's own requests and cases, which lists both requests and
 * the case under its request, and a tap on the citizen opens his citizen context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestOverviewJobTest {

    /**
     * Full class names, compared with the top activity's getClass().getName().
     */
    private static final String OVERVIEW = "com.privivio.cura.client.component.request.overview.UserRequestOverviewActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void listsTheUsersOwnRequestsAndCases() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity home = host.signInToHome();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // The card list is a RecyclerView, which builds only the rows on screen. Each poll
            // scrolls to the last card so the Request card is laid out before its text is
            // searched.
            host.runUntil(() -> {
                cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
                return host.describe().contains("Request");
            }, Duration.ofSeconds(60));
            System.out.println(host.describe());
            // The poll above only waited for this text and asserted nothing, so a missing card
            // surfaces here or at the class check below.
            host.clickText("Request");
            host.runUntil(() -> OVERVIEW.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(OVERVIEW, host.top().getClass().getName());
            host.runUntil(() -> host.describe().contains("Generel sag"), Duration.ofSeconds(60));
            // One more second for the overview to lay out its rows before the text is asserted.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            System.out.println(host.describe());
            assertTrue(host.describe().contains("Generel sag"));

            // Picks a shown TextView whose text starts with the citizen's name, because the row
            // can carry more text after the name.
            RobolectricHost.tap(RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                    v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith("Erik Holm")));
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(CITIZEN_CONTEXT, host.top().getClass().getName());
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            assertTrue("The citizen context is Erik Holm's", host.describe().contains("Erik Holm"));
        }
    }
}
