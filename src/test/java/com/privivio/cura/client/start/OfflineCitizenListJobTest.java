/*
 * Builds up the device's offline set of citizens in two ways before it looks at the list: a seeded
 * visit is moved to now, and a second citizen is opened through the identifier search. The home
 * activity taken at sign-in is reused after back navigation, so later lookups read the pager of
 * that same instance. card and offlineCitizens both start from the heading text and walk up to the
 * surrounding card view. offlineCitizens returns an empty string while the heading is not shown
 * yet, so the polling conditions can simply try again.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The offline citizen list: the citizens the app keeps on the device are today's driving
 * list citizen (Karen Jensen, the seed's visit-1 moved to now) and the citizens the user opened
 * (Erik Holm, through the citizen search). Back home, the Citizens tab's Offline citizens card lists
 * both, and a tap on Erik Holm opens his citizen context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineCitizenListJobTest {

    private static final String SEARCH = "com.privivio.cura.client.component.citizensearch.ExtendedCitizenSearchDialogActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void listsTheCitizensKeptOfflineAndOpensOne() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity home = host.signInToHome();
            host.clickMenuItem("main_menu_show_citizen_search");
            host.runUntil(() -> SEARCH.equals(host.top().getClass().getName()), Duration.ofSeconds(20));
            // The condition never holds, so runUntil just runs the main looper for one second and
            // lets the search dialog finish its layout before the field is filled.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0303401234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()) && host.describe().contains("Erik Holm"), Duration.ofSeconds(60));
            // Going back from the citizen context has to reveal the same home activity instance;
            // the next wait compares it by identity.
            host.top().onBackPressed();
            host.runUntil(() -> host.top() == home, Duration.ofSeconds(20));

            TabLayout tabs = home.findViewById(R.id.tabs);
            // Index 1 is the Citizens tab, which holds the Offline citizens card.
            tabs.getTabAt(1).select();
            // The list fills in the background, so both names are awaited together and
            // offlineCitizens is read again on every poll.
            host.runUntil(() -> offlineCitizens(home).contains("Karen Jensen") && offlineCitizens(home).contains("Erik Holm"), Duration.ofSeconds(30));
            System.out.println(host.describe());
            assertTrue(offlineCitizens(home).contains("Karen Jensen (010245-1234)"));
            assertTrue(offlineCitizens(home).contains("Erik Holm (030340-1234)"));

            View card = card(home);
            // The tap target is searched only inside the card, so a row with the same text
            // elsewhere on the screen is not hit.
            RobolectricHost.tap(RobolectricHost.shownView(card, v -> RobolectricHost.hasText(v, "Erik Holm (030340-1234)")));
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(CITIZEN_CONTEXT, host.top().getClass().getName());
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            assertTrue("The citizen context is Erik Holm's", host.describe().contains("Erik Holm"));
        }
    }

    /** The Offline citizens card on the home screen. */
    private static View card(Activity home) {
        View card = RobolectricHost.shownView(home.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "Offline citizens"));
        // Precondition: the heading sits inside a view with id cura_card, because the loop climbs
        // parents until it reaches one.
        while (card.getId() != R.id.cura_card) {
            card = (View) card.getParent();
        }
        return card;
    }

    /** The names the Offline citizens card shows, one a line. */
    private static String offlineCitizens(Activity home) {
        View heading = RobolectricHost.shownView(home.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "Offline citizens"));
        // No heading yet gives an empty string, so contains checks in the callers see no names
        // instead of failing.
        if (heading == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        // Every TextView in the card adds a line, the heading included, so callers match whole
        // entries such as a name with its identifier.
        for (View text : RobolectricHost.views(card(home), TextView.class)) {
            names.append(((TextView) text).getText()).append('\n');
        }
        return names.toString();
    }
}
