/*
 * Starts the app directly, waits for the user context screen, and uses two of its cards that both
 * open the same task overview activity. Task menus are reached through itemMenu, which climbs from
 * a shown text to the row that owns the menu. Each action is then confirmed on the server's copy
 * of the task through serverGet, not only on screen. One host carries the whole flow, so the order
 * matters: the digital post is assigned before going back, and the handle warning is first
 * cancelled and then accepted on the same KOMBIT task.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Incoming-communication tasks in the task overview: the seed gives Hjemmepleje Nord's
 * nurses four open tasks (cases-incoming-tasks.json): a digital post from Inger Skovgaard, a
 * clinical e-mail about her that failed to go out, a KOMBIT import error and an invoicing error
 * about her. The Overview tab's Correspondence tasks card opens the task overview that lists the
 * first two; the failed e-mail's menu shows why it failed, and the user takes the digital post
 * (assign to me), which reaches the stand-in as the task's owner. The Group tasks card's overview
 * lists the KOMBIT task (its title and date) and the invoicing error about Inger (its title, date
 * and citizen); the code shows no text for either type in this list (getShowTextInCard). The user
 * marks the KOMBIT task as handled, cancels the code's warning once (the task stays open), then
 * confirms, and the task reaches the stand-in as completed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncomingCommunicationTasksJobTest {

    /**
     * The activity name, with its package suffix, that ObtainImageAndVideoJobTest.isTop compares
     * against the top screen.
     */
    private static final String OVERVIEW = "task.overview.UserTaskOverviewActivity";
    private static final String DIGITAL_POST = "Inger asks to move Friday's visit";
    private static final String KOMBIT = "Kombit invalid mounting point";
    private static final String INVOICING = "Invoicing error";
    /**
     * The server path of the KOMBIT task, read after each handle attempt to check its status code.
     */
    private static final String KOMBIT_TASK = "/fhir-server/fhir/Basic/cases-task-kombit";

    @Test
    public void tasksShowInTheTaskOverview() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // createApplication and launch are called here instead of signInToHome, and the
            // assertion below waits up to three minutes for the user context screen.
            host.createApplication();
            host.launch();
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
            // Gives the home cards two more seconds to settle before the card list is scrolled.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            openCard(host, "Correspondence tasks");
            // The wait requires both that the overview is on top and that its list holds the
            // digital post, so the assertions that follow read a loaded list.
            assertTrue(host.describe(), host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, OVERVIEW)
                    && host.describe().contains(DIGITAL_POST), Duration.ofSeconds(30)));
            assertTrue(host.describe().contains("clinical_email (communication_state_failed)"));
            assertTrue(host.describe().contains("Inger Skovgaard (260933-1357)"));

            // The failed e-mail's menu shows the failure the seed's letter carries.
            itemMenu(host, "clinical_email (communication_state_failed)");
            // The menu item is found by its shown text, which here is the key itself.
            host.clickText("show_failure_details");
            // The failure text shows in a dialog, so describeWindows is searched rather than the
            // top screen alone.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("The recipient's EDI address did not answer"), Duration.ofSeconds(20)));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // A short run lets the dialog close before the next menu is opened.
            host.runUntil(() -> false, Duration.ofSeconds(1));

            // The user takes the digital post.
            itemMenu(host, DIGITAL_POST);
            host.clickText("task_menu_assign_task_to_me");
            // The assignment counts only once the server's task references practitioner-1. The
            // result can arrive up to 60 seconds later.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic/cases-task-digital-post").contains("Practitioner/practitioner-1"), Duration.ofSeconds(60)));

            // Going back from the overview returns to the user context screen, which is waited for
            // before the second card is opened.
            host.top().onBackPressed();
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofSeconds(20)));
            openCard(host, "Group tasks");
            assertTrue(host.describe(), host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, OVERVIEW)
                    && host.describe().contains(KOMBIT), Duration.ofSeconds(30)));
            // The invoicing error task about Inger lists beside it (its title, date and citizen).
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(INVOICING)
                    && host.describe().contains("Inger Skovgaard (260933-1357)"), Duration.ofSeconds(30)));
            itemMenu(host, KOMBIT);
            // The same menu flow as for the earlier tasks, with the item found by its shown label.
            host.clickText("Mark as handled");
            // Handling from the user's overview asks first; cancelled, the task stays open.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("task_handle_from_user_overview_warning_dialog_message"), Duration.ofSeconds(20)));
            host.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            // Nothing is expected to change after the cancel, so a fixed three-second run stands
            // in for a wait.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // After the cancel the server's task must still have the code ready.
            assertTrue(host.serverGet(KOMBIT_TASK).contains("\"valueCode\":\"ready\""));
            itemMenu(host, KOMBIT);
            host.clickText("Mark as handled");
            assertTrue(host.runUntil(() -> host.describeWindows().contains("task_handle_from_user_overview_warning_dialog_message"), Duration.ofSeconds(20)));
            // Confirming the warning is what sends the change, which the next line waits for as
            // the code completed.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(host.runUntil(() -> host.serverGet(KOMBIT_TASK).contains("\"valueCode\":\"completed\""), Duration.ofSeconds(60)));
        }
    }

    /** Scrolls the home page's cards to the card and taps its title. */
    private static void openCard(RobolectricHost host, String title) throws Exception {
        // The home page's card list is looked up on whichever activity is on top, so the caller
        // must already be on the user context screen.
        RecyclerView cards = host.top().findViewById(R.id.context_recyclerview);
        // scrollToText is retried until the card with the title is bound and shown. If it never
        // is, the assertion fails after 30 seconds.
        assertTrue(host.runUntil(() -> RobolectricHost.scrollToText(cards, title), Duration.ofSeconds(30)));
        // Lets the scroll settle before the title is clicked.
        host.runUntil(() -> false, Duration.ofSeconds(2));
        host.clickText(title);
    }

    /** Opens the menu of the task item that shows the text. */
    private static void itemMenu(RobolectricHost host, String text) throws Exception {
        // The text view is usually nested inside the task row, so the search for the menu climbs
        // upward from it.
        View item = host.viewWithText(text);
        // findViewById searches a view and its descendants, so the first ancestor that holds a
        // task_item_menu is the row itself. That makes the click hit this row's menu and not a
        // neighbouring row's.
        while (item.findViewById(R.id.task_item_menu) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.task_item_menu).performClick();
        // One second of running lets the popup show before the caller clicks one of its items.
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }
}
