/*
 * Opens a citizen through the extended citizen search, then calls createReminder twice.
 * createReminder starts and ends with the citizen context on top, so calls can be chained. The
 * test then waits for both texts, both on screen and among the server's Basic resources.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Reminder task: in the citizen context the floating action menu's "create reminder" entry
 * (the citizen task card's action) opens the reminder task screen; a save without a text is refused
 * with the field's own message, then two reminders are saved; the citizen task card lists both and
 * the stand-in server holds them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTaskJobTest {

    @Test
    public void createsTwoReminderTasks() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(30)));
            // A one-second pause lets the search dialog lay out before its fields are filled.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
            // Searches by identifier. The citizen context must open from it within a minute.
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Only the first call tries an empty save; the second saves straight away.
            createReminder(host, "Husk nøgleboks", true);
            createReminder(host, "Ring til datteren", false);
            assertTrue(host.runUntil(() -> host.describe().contains("Husk nøgleboks") && host.describe().contains("Ring til datteren"), Duration.ofSeconds(60)));
            // Reminders are looked for among all the Basic resources the server returns, so only
            // their texts identify them.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic?_format=json").contains("Husk nøgleboks")
                    && host.serverGet("/fhir-server/fhir/Basic?_format=json").contains("Ring til datteren"), Duration.ofSeconds(60)));
        }
    }

    /** From the citizen's floating action menu, a reminder with the text; first a save without text, refused, when asked. */
    static void createReminder(RobolectricHost host, String text, boolean emptyFirst) throws Exception {
        // The first floating action button on the top screen opens the menu that holds the
        // reminder entry.
        RobolectricHost.views(host.top().getWindow().getDecorView(), FloatingActionButton.class).get(0).performClick();
        host.clickPopupItem("task_reminder_create_new");
        assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "task.remindertask.ReminderTaskActivity"), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        EditText comment = host.top().findViewById(R.id.reminder_task_comment);
        if (emptyFirst) {
            host.clickMenuItem("Save action");
            // The empty save must put the mandatory-field error on the comment, named by its
            // resource name, and keep the reminder screen on top.
            assertTrue(host.runUntil(() -> comment.getError() != null && "validation_error_mandatory_field".contentEquals(comment.getError()), Duration.ofSeconds(30)));
            assertTrue(RequestJobTest.isTop(host, "task.remindertask.ReminderTaskActivity"));
        }
        comment.setText(text);
        host.clickMenuItem("Save action");
        // Saving returns to the citizen context. The two-second pause lets the card refresh before
        // the next reminder or check.
        assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
        host.runUntil(() -> false, Duration.ofSeconds(2));
    }
}
