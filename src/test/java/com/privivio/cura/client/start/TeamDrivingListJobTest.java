/*
 * Moves two seeded visits to now on the server and opens the team driving list from the home
 * page's Driving list card. It checks that both practitioners' rows appear and stay in order when
 * sorted by practitioner. Back on the home page, it opens the brief of the user's own visit and
 * decodes the HTML its WebView loaded. practitioners() reads the names only from rows the
 * RecyclerView currently has attached.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The team driving list and the brief: the Driving list card's header icon opens
 * the team driving list, which lists the visits of the day of both nurses of the team (the seed's
 * visit-1 of the signed-in Anna Hansen and team-visit-1 of her colleague Bo Larsen, both moved to
 * now on the stand-in); back on the overview, the brief icon of her own visit opens the citizen's
 * brief as HTML.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamDrivingListJobTest {

    private static final String TEAM_LIST = "com.privivio.cura.client.component.teamdrivinglist.TeamDrivingListActivity";
    private static final String BRIEF = "com.privivio.cura.client.component.brief.BriefAsHtmlActivity";

    @Test
    public void listsTheTeamsVisitsAndOpensTheBrief() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/team-visit-1");
            Activity home = host.signInToHome();
            View card = RobolectricHost.shownView(home.findViewById(R.id.pager), v -> RobolectricHost.hasText(v, "Driving list"));
            // The found view holds only the header text; the loop climbs ancestors until one
            // contains the header's icon button.
            while (card.findViewById(R.id.card_user_abstarct_card_icon_main_button) == null) {
                card = (View) card.getParent();
            }
            card.findViewById(R.id.card_user_abstarct_card_icon_main_button).performClick();
            host.runUntil(() -> TEAM_LIST.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            assertEquals(TEAM_LIST, host.top().getClass().getName());
            Activity team = host.top();
            // The first RecyclerView in the activity's view tree is the visit list.
            RecyclerView visits = RobolectricHost.findView(team.getWindow().getDecorView(), RecyclerView.class);
            // Rows bind after the data loads, so the test waits until both names are among the
            // attached rows.
            host.runUntil(() -> practitioners(visits).containsAll(List.of("Anna Hansen", "Bo Larsen")), Duration.ofSeconds(60));
            assertTrue(visits.getAdapter().getItemCount() >= 2);
            assertTrue("The colleague's visit is listed", host.describe().contains("Bo Larsen"));
            assertTrue("The user's visit is listed", practitioners(visits).contains("Anna Hansen"));

            // Sorted by practitioner, Anna Hansen's visit comes before Bo Larsen's.
            shadowOf(team).clickMenuItem(R.id.team_drivinglist_sort_practitioner_menu_item);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            List<String> sorted = practitioners(visits);
            // The index check also requires both names: if Bo Larsen were missing, indexOf returns
            // -1 and the comparison fails.
            assertTrue(sorted.toString(), sorted.indexOf("Anna Hansen") >= 0 && sorted.indexOf("Anna Hansen") < sorted.indexOf("Bo Larsen"));

            team.onBackPressed();
            host.runUntil(() -> host.top() == home, Duration.ofSeconds(10));
            // Searches the pager's shown views for the brief icon's id.
            View brief = RobolectricHost.shownView(home.findViewById(R.id.pager), v -> v.getId() == R.id.driving_list_show_brief_icon);
            assertNotNull("The own visit offers its brief", brief);
            brief.performClick();
            host.runUntil(() -> BRIEF.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> host.describe().contains("Morning care"), Duration.ofSeconds(30));
            System.out.println(host.describe());
            assertEquals(BRIEF, host.top().getClass().getName());
            assertTrue("The brief names the visit", host.describe().contains("Morning care"));
            android.webkit.WebView html = RobolectricHost.findView(host.top().getWindow().getDecorView(), android.webkit.WebView.class);
            // The loaded data is Base64; the MIME decoder tolerates line breaks inside it, and the
            // bytes are read as UTF-8.
            String page = new String(java.util.Base64.getMimeDecoder().decode(shadowOf(html).getLastLoadData().data), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue("The brief shows its general section", page.contains("general_section"));
        }
    }

    /** The practitioner names of the list's rows, top to bottom. */
    private static List<String> practitioners(RecyclerView visits) {
        List<String> names = new ArrayList<>();
        // Iterates attached children only, so off-screen rows of a longer list are not included.
        for (int i = 0; i < visits.getChildCount(); i++) {
            names.add(((TextView) visits.getChildAt(i).findViewById(R.id.driving_team_list_practitioner_name)).getText().toString());
        }
        return names;
    }
}
