/*
 * Stars two citizens on the home screen and checks that the starred-citizen views list them.
 * Before sign-in, the organization is made a care home through DutyDistributionJobTest. The test
 * stars both citizens on the Citizens tab and checks each star on the server through the citizens'
 * responsibles. It then goes back to the Overview tab, opens the overview from the My citizens
 * card and taps one citizen to reach that citizen's context. star finds a citizen's row by name
 * and clicks its star icon.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * My starred citizens: on a care home (org-1, made one on the stand-in before sign-in), the
 * user stars Karen Jensen and Erik Holm on the Citizens tab's Duty distribution card; the Overview
 * tab's My citizens card then lists both, its heading opens the overview of the user's starred
 * citizens, which lists both, and a tap on Erik Holm opens his citizen context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyStarredCitizensJobTest {

    /**
     * Both constants are compared with full class names, so the package must match as well.
     */
    private static final String OVERVIEW = "com.privivio.cura.client.component.dutydistribution.MyStarredCitizensOverviewActivity";
    private static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void listsTheStarredCitizensAndOpensOne() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Runs before sign-in, so the home screen loads with the care-home setup.
            DutyDistributionJobTest.makeCareHome(host);
            Activity home = host.signInToHome();
            TabLayout tabs = home.findViewById(R.id.tabs);
            // Tab index 1 is taken to be the Citizens tab, whose Duty distribution card lists the
            // citizens.
            tabs.getTabAt(1).select();
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            star(host, "Karen Jensen");
            // Starring adds the user's practitioner to the citizen's responsibles on the server.
            // The test waits for this before starring the next citizen.
            host.runUntil(() -> DutyDistributionJobTest.responsibles(host, "citizen-1").contains("Practitioner/practitioner-1"), Duration.ofSeconds(60));
            star(host, "Erik Holm");
            host.runUntil(() -> DutyDistributionJobTest.responsibles(host, "citizen-3").contains("Practitioner/practitioner-1"), Duration.ofSeconds(60));
            // The second citizen keeps an existing responsible, so starring adds the user's
            // practitioner and does not replace it.
            assertTrue(DutyDistributionJobTest.responsibles(host, "citizen-3").contains("Practitioner/practitioner-2"));

            tabs.getTabAt(0).select();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // Both conditions must hold: the card has scrolled into view and a starred name is
            // shown.
            host.runUntil(() -> RobolectricHost.scrollToText(cards, "My citizens") && host.describe().contains("Erik Holm"), Duration.ofSeconds(60));
            System.out.println(host.describe());
            host.clickText("My citizens");
            host.runUntil(() -> OVERVIEW.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(OVERVIEW, host.top().getClass().getName());
            Activity overview = host.top();
            // The first RecyclerView in the overview's window is taken as the list of starred
            // citizens.
            RecyclerView citizens = RobolectricHost.findView(overview.getWindow().getDecorView(), RecyclerView.class);
            assertTrue(host.runUntil(() -> host.describe().contains("Karen Jensen") && host.describe().contains("Erik Holm"), Duration.ofSeconds(60)));
            // At least two rows, so the list may include other starred citizens as well.
            assertTrue(citizens.getAdapter().getItemCount() >= 2);

            // Matches a TextView that starts with the name, so extra text after the name in the
            // row still matches.
            RobolectricHost.tap(RobolectricHost.shownView(overview.getWindow().getDecorView(),
                    v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith("Erik Holm")));
            host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(CITIZEN_CONTEXT, host.top().getClass().getName());
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            System.out.println(host.describe());
            assertTrue("The citizen context is Erik Holm's", host.describe().contains("Erik Holm"));
        }
    }

    /** Taps the star of the citizen's row on the Duty distribution card. */
    static void star(RobolectricHost host, String name) {
        // Searches only the top activity's window, and takes the first shown TextView that starts
        // with the name.
        View row = RobolectricHost.shownView(host.top().getWindow().getDecorView(),
                v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(name));
        // Walks up to the first ancestor that holds a star icon, so the click hits this citizen's
        // star and not another row's.
        while (row.findViewById(R.id.duty_star_icon) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.duty_star_icon).performClick();
    }
}
