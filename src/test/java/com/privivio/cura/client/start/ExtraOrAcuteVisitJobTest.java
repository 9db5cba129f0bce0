/*
 * Runs the acute-visit creation flow end to end. After moving the seeded extra visit to now and
 * signing in, it opens the citizen context from the home card and counts the acute rows. It fills
 * the visit form through its real widgets, checks that a save without activities is refused, then
 * saves with two activities. The result is confirmed on the server, through a Basic search for
 * citizen-3, and on screen, through the row count growing by one. It reuses moveExtraVisitToNow
 * from ExtraOrAcuteVisitsJobTest, and its helpers read host.describe() text and server JSON.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Extra or acute visit: in Erik Holm's citizen context (opened from the home page's extra
 * or acute visits card) the floating action menu's acute-visit entry, which the other-visits card
 * offers, opens the visit form. Saving it with a supplier but no activity is refused with the
 * code's message; with two activities of the acute visit template's value sets it is saved, reaches
 * the stand-in as a planned acute care-home task, and the citizen's extra or acute visits card lists
 * one acute visit more.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtraOrAcuteVisitJobTest {

    private static final String VISIT_FORM = "com.privivio.cura.client.component.extraoracutevisit.ExtraOrAcuteVisitActivity";

    @Test
    public void createsAnAcuteVisitWithTwoActivities() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ExtraOrAcuteVisitsJobTest.moveExtraVisitToNow(host.serverUrl() + "/fhir-server/fhir/Basic/extra-visit-1");
            Activity home = host.signInToHome();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // Scrolls the card list to position 1 so the extra or acute card's rows are laid out
            // and can be found by text.
            cards.scrollToPosition(1);
            host.runUntil(() -> host.describe().contains("extra_visit_title"), Duration.ofSeconds(60));
            RobolectricHost.tap(RobolectricHost.shownView(home.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "extra_visit_title")));
            // Waits both for a new top activity and for an acute row to show, then waits three
            // more seconds, so the count taken next sees loaded rows.
            host.runUntil(() -> host.top() != home && host.describe().contains("acute_visit_title"), Duration.ofSeconds(60));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            Activity citizen = host.top();
            // Taken before creating, so the final check compares against however many acute rows
            // the seed already yields rather than a fixed number.
            int acuteBefore = acuteVisitsListed(host);

            citizen.findViewById(R.id.floating_action_menu).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("acute_visit_create");
            host.runUntil(() -> VISIT_FORM.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity form = host.top();
            // The supplier error is already in the screen text when the form opens, before any
            // save.
            assertTrue(host.describe().contains("extra_or_acute_supplier_empty_error"));

            // The supplier, picked in its search field.
            AutoCompleteTextView supplier = RobolectricHost.findView(form.findViewById(R.id.extra_or_acute_visit_supplier), AutoCompleteTextView.class);
            host.focusTop();
            supplier.requestFocus();
            supplier.setText("Hjemmepleje");
            // The dropdown must be showing before IME_ACTION_NEXT is sent, so the field is focused
            // and filled first and the wait on isPopupShowing comes before the action.
            host.runUntil(supplier::isPopupShowing, Duration.ofSeconds(10));
            supplier.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // Without an activity it is refused.
            shadowOf(form).clickMenuItem(R.id.save_action);
            FloatingLabelView activitiesError = form.findViewById(R.id.extra_or_acute_visit_activities_error);
            host.runUntil(() -> "extra_or_acute_activity_not_selected".equals(activitiesError.getErrorTextIfVisible()), Duration.ofSeconds(30));
            assertEquals("extra_or_acute_activity_not_selected", activitiesError.getErrorTextIfVisible());
            assertEquals(form, host.top());

            // Two activities, then saved.
            form.findViewById(R.id.extra_or_acute_visit_activities).performClick();
            // Uses describeWindows rather than describe because the activity choices appear in a
            // dialog, closed below with its positive button.
            host.runUntil(() -> host.describeWindows().contains("Personlig pleje"), Duration.ofSeconds(30));
            host.clickText("Personlig pleje");
            host.clickText("Rengøring");
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            shadowOf(form).clickMenuItem(R.id.save_action);
            // The form leaving the top is the first sign of a save; the server poll that follows
            // confirms the task arrived.
            host.runUntil(() -> host.top() != form, Duration.ofSeconds(30));
            host.runUntil(() -> newAcuteVisit(host) != null, Duration.ofSeconds(60));
            JsonNode visit = newAcuteVisit(host);
            // The task's JSON must carry the codes of both picked activities and the planned
            // status; matching the serialized text does not depend on where in the resource they
            // sit.
            assertTrue(visit.toString(), visit.toString().contains("personal-care") && visit.toString().contains("cleaning"));
            assertTrue(visit.toString(), visit.toString().contains("\"planned\""));

            host.runUntil(() -> acuteVisitsListed(host) == acuteBefore + 1, Duration.ofSeconds(60));
            assertEquals(acuteBefore + 1, acuteVisitsListed(host));
        }
    }

    /** How many rows of the front screen show the acute visit type. */
    private static int acuteVisitsListed(RobolectricHost host) {
        // Counts occurrences by splitting; with limit -1, trailing empty pieces are kept, so n
        // occurrences always give n+1 pieces. For example, "a acute_visit_title b
        // acute_visit_title" splits into three pieces, giving 2.
        return host.describe().split("acute_visit_title", -1).length - 1;
    }

    /** The acute care-home task for Erik Holm that the seed does not hold, as the stand-in holds it. */
    private static JsonNode newAcuteVisit(RobolectricHost host) {
        try {
            // Returns the first Basic resource for citizen-3 whose id is not the seeded
            // acute-visit-1 and whose JSON contains "acute" in quotes, or null while none exists,
            // which is what runUntil polls on.
            for (JsonNode entry : new ObjectMapper().readTree(host.serverGet("/fhir-server/fhir/Basic?subject=Patient/citizen-3")).path("entry")) {
                JsonNode task = entry.path("resource");
                if (!"acute-visit-1".equals(task.path("id").asText()) && task.toString().contains("\"acute\"")) {
                    return task;
                }
            }
        } catch (java.io.IOException e) {
            // Rethrown unchecked, so callers, including the runUntil lambda, need no throws
            // clause.
            throw new java.io.UncheckedIOException(e);
        }
        return null;
    }
}
