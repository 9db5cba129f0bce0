/*
 * Runs care-home task delivery end to end on the server. The organisation is made a care home and
 * four task resources are moved to times relative to now before sign-in, so the lists and date
 * filters see them: two in the current shift, one six days back, one two days ahead. The test
 * opens the citizen, finds the care home tasks card, opens the delivery screen and marks both
 * shift tasks done, checking each on the server. It then widens the range, and finally asks the
 * activity planning for the plan's next task date. moveTask edits a task by fetching its JSON,
 * changing two extensions and sending it back with PUT.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityplanning.ActivityPlanningCardView;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryCardView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Care-home task delivery: on a care home (org-1, made one on the stand-in before sign-in),
 * Erik Holm's overview shows the care home tasks card with his two tasks of the shift (moved to
 * now). Its heading opens the care-home task delivery, which lists today's tasks fetched online;
 * the user marks both delivered, which reaches the stand-in, and "show more" widens the range a
 * week back, where last week's delivered task shows. The task plan's entry in his activity
 * planning (My life) then asks the stand-in for the plan's next task ($searchNextAppointmentDateForPlan),
 * which is the one planned two days ahead.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CareHomeTaskDeliveryJobTest {

    /**
     * Task ids are this prefix plus a number, so TASKS + 1 addresses care-home-task-1.
     */
    private static final String TASKS = "/fhir-server/fhir/Basic/care-home-task-";
    /**
     * The shown names of the two shift tasks, used both to check the card and to find each task's
     * row on the delivery screen.
     */
    private static final String MORNING = "Morgenpleje - Personlig pleje";
    private static final String BATH = "Hjælp til bad - Personlig pleje";

    @Test
    public void deliversTheShiftsCareHomeTasks() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DutyDistributionJobTest.makeCareHome(host);
            // Truncated to whole minutes because the expected next-task text below is formatted to
            // the minute; 10:17:42 becomes 10:17.
            Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
            // Tasks 1 and 2 fall in the current shift, five minutes apart.
            moveTask(host.serverUrl() + TASKS + 1, now);
            moveTask(host.serverUrl() + TASKS + 2, now.plus(5, ChronoUnit.MINUTES));
            // Six days back keeps task 3 out of today's list but inside the week that show more
            // adds.
            moveTask(host.serverUrl() + TASKS + 3, now.minus(6, ChronoUnit.DAYS));
            // Two days ahead; the final assertion expects the next task date to be this start.
            moveTask(host.serverUrl() + TASKS + 4, now.plus(2, ChronoUnit.DAYS));
            // All moves happen before sign-in, so the first fetch already sees the new times.
            host.signInToHome();
            Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "0303401234");

            RecyclerView cards = DiagnosesJobTest.cards(host, 0);
            // Repeats the scroll until the morning task's text is on screen, up to sixty seconds,
            // since the card fills in after the overview loads.
            assertTrue(host.describe(), host.runUntil(() -> RobolectricHost.scrollToText(cards, MORNING), Duration.ofSeconds(60)));
            View card = careHomeTasksCard(host, cards);
            // The name is checked between pipes, matching how the card's texts are listed for the
            // check.
            assertTrue(DiagnosesJobTest.texts(card), DiagnosesJobTest.texts(card).contains("|" + MORNING + "|"));
            assertTrue(DiagnosesJobTest.texts(card), DiagnosesJobTest.texts(card).contains("|" + BATH + "|"));
            RobolectricHost.tap(card.findViewById(R.id.card_citizen_abstract_card_heading));
            assertTrue(host.describe(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "CareHomeTaskDeliveryActivity")
                    && host.describe().contains(MORNING) && host.describe().contains(BATH), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Task 1 is the morning task and task 2 the bath, matching the order they were moved
            // in.
            for (int task = 1; task <= 2; task++) {
                String name = task == 1 ? MORNING : BATH;
                statusIcon(host, name).performClick();
                String url = TASKS + task;
                // Waits until the task resource on the server carries the done status after its
                // icon is clicked.
                assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(url).contains("\"done\""), Duration.ofSeconds(60)));
                // The delivered task also records the practitioner reference.
                assertTrue(host.serverGet(url).contains("Practitioner/practitioner-1"));
            }

            host.top().findViewById(R.id.care_home_task_show_more).performClick();
            // The evening task appears only after show more widens the range a week back.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Aftenpleje - Personlig pleje"), Duration.ofSeconds(60)));

            // The plan's next task, from the activity planning on My life.
            host.top().onBackPressed();
            // Back on the citizen context, the activity planning card is reached through its tabs.
            assertTrue(host.runUntil(() -> host.top() == citizen, Duration.ofSeconds(30)));
            TabLayout tabs = citizen.findViewById(R.id.tabs);
            // Selects any tab whose text contains the word, case-insensitive; with no match the
            // current tab stays selected.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).toLowerCase().contains("life")) {
                    tabs.getTabAt(i).select();
                }
            }
            host.runUntil(() -> false, Duration.ofSeconds(3));
            ActivityPlanningCardView planning = RobolectricHost.findView(citizen.getWindow().getDecorView(), ActivityPlanningCardView.class);
            RobolectricHost.tap(planning.findViewById(R.id.card_citizen_abstract_card_heading));
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivityPlanningActivity"), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Personlig pleje"), Duration.ofSeconds(60)));
            ActivitiesOverviewJobTest.openRowMenu(host, "Personlig pleje", R.id.activity_planning_band_activity_menu);
            host.clickPopupItem("plan_activity_see_next_task_date_title");
            // Built from the same truncated now in the system zone: if now is 10:17 in UTC on day
            // D and the zone is one hour ahead, the text ends with day D+2 and 11:17.
            String next = "plan_activity_see_next_task_date: " + DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
                    .format(now.plus(2, ChronoUnit.DAYS).atZone(ZoneId.systemDefault()));
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains(next), Duration.ofSeconds(60)));
        }
    }

    /** Scrolls the overview's cards to the care home tasks card and returns it. */
    private static View careHomeTasksCard(RobolectricHost host, RecyclerView cards) throws Exception {
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            host.runUntil(() -> false, Duration.ofMillis(300));
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView instanceof CareHomeTasksDeliveryCardView) {
                return holder.itemView;
            }
        }
        throw new AssertionError("No care home tasks card");
    }

    /** The delivery status icon in the task row that shows the name. */
    private static View statusIcon(RobolectricHost host, String name) {
        View row = host.viewWithText(name);
        while (row.findViewById(R.id.care_home_task_status_icon) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.care_home_task_status_icon);
    }

    /** Moves the care home task on the stand-in to start at the time (and end half an hour later). */
    static void moveTask(String url, Instant start) throws Exception {
        ObjectMapper json = new ObjectMapper();
        ObjectNode task = (ObjectNode) json.readTree(new URL(url));
        // Extensions are matched by the end of their url. Start gets the instant in ISO form, and
        // end gets start plus thirty minutes, so 10:17Z ends at 10:47Z. Other extensions are sent
        // back unchanged.
        for (JsonNode extension : task.get("extension")) {
            String field = extension.get("url").asText();
            if (field.endsWith("/actualStartDate")) {
                ((ObjectNode) extension).put("valueDateTime", start.toString());
            } else if (field.endsWith("/actualEndDate")) {
                ((ObjectNode) extension).put("valueDateTime", start.plus(30, ChronoUnit.MINUTES).toString());
            }
        }
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // The body is a FHIR JSON resource, so the request declares that media type.
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(task));
        }
        // Integer division keeps only the status class: 200 and 201 pass, while 404 or 500 throw
        // with the URL and code.
        if (put.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("PUT " + url + " answered " + put.getResponseCode());
        }
    }
}
