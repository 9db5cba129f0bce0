/*
 * Moves a citizen task to another organization through the UI and checks the result on the server.
 * The test finds the citizen by identifier, creates a reminder through ReminderTaskJobTest and
 * opens the task's menu from its row. On the move screen it saves once without an organization,
 * which is refused. It then picks an organization from the search suggestions and saves again.
 * managingOrganization reads the server's Basic resources to confirm the task's new managing
 * organization.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Move a task: in the citizen context the user creates a reminder (as ReminderTaskJobTest
 * does), opens its menu on the citizen task card and picks "Move"; the move screen refuses a save
 * without an organization with the field's own message, then the user searches the organization
 * "Plejecenter Solgården", picks it and saves; the stand-in server holds the task under it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoveTaskJobTest {

    @Test
    public void movesATaskToAnotherOrganization() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The home activity is not kept; the test goes on from the top activity through the
            // host.
            host.signInToHome();
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(30)));
            // Lets the search dialog finish loading before the identifier is typed.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The final argument is passed through to ReminderTaskJobTest.createReminder as it
            // stands.
            ReminderTaskJobTest.createReminder(host, "Flyt til plejecenter", false);
            assertTrue(host.runUntil(() -> host.describe().contains("Flyt til plejecenter"), Duration.ofSeconds(60)));

            View item = host.viewWithText("Flyt til plejecenter");
            // Walks up from the title's TextView to the first ancestor that holds the row's menu
            // button, so the menu of this task is opened and not another row's.
            while (item.findViewById(R.id.task_item_menu) == null) {
                item = (View) item.getParent();
            }
            item.findViewById(R.id.task_item_menu).performClick();
            host.clickPopupItem("Move");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "task.movetask.MoveTaskActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // No organization chosen: the save is refused with the field's own message.
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> host.describe().contains("validation_error_mandatory_field"), Duration.ofSeconds(20)));
            assertTrue(RequestJobTest.isTop(host, "task.movetask.MoveTaskActivity"));

            // The search field is looked up inside the managing-organization component, so this id
            // resolves within that component.
            AutoCompleteTextView organization = host.top().findViewById(R.id.task_managing_organization).findViewById(R.id.item_infix_search_search_field);
            // The field takes focus before the text is typed. The wait then needs the suggestion
            // popup to be showing with at least one entry.
            organization.requestFocus();
            organization.setText("Plejecenter");
            assertTrue(host.runUntil(() -> organization.isPopupShowing() && organization.getAdapter().getCount() > 0, Duration.ofSeconds(30)));
            // The IME "next" action accepts a suggestion. The following wait checks that the field
            // now holds the full organization name.
            organization.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            assertTrue(host.runUntil(() -> organization.getText().toString().contains("Plejecenter Solgården"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            // Polls the server until the task's managing-organization extension points to the
            // expected organization reference.
            assertTrue(host.runUntil(() -> "Organization/supplier-2".equals(managingOrganization(host, "Flyt til plejecenter")), Duration.ofSeconds(60)));
            System.out.println(host.describe());
        }
    }

    /** The managing organization of the stand-in's task (a Basic resource) that carries the text, or null. */
    private static String managingOrganization(RobolectricHost host, String text) {
        try {
            for (JsonNode entry : new ObjectMapper().readTree(host.serverGet("/fhir-server/fhir/Basic?_format=json")).path("entry")) {
                // The text is matched against the whole serialized resource, so it may sit in any
                // field.
                if (entry.path("resource").toString().contains(text)) {
                    for (JsonNode extension : entry.path("resource").path("extension")) {
                        if (extension.path("url").asText().endsWith("/CuraSimpleTask/managingOrganization")) {
                            return extension.path("valueReference").path("reference").asText();
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return null;
    }
}
