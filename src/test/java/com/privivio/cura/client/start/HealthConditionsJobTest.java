/*
 * Exercises the health-condition screens reached from a citizen's Clinical impression tab: adding
 * conditions per area, area documentation, potential problems, closing a condition and the two
 * history screens. Each edit screen is opened from the list, filled, saved, and then checked both
 * by a server query and by the list coming back on top. The helpers are package-level statics:
 * openClinicalImpression reaches the tab, near finds a button in the row that holds a given text,
 * and pickDate confirms the date and time dialogs. Later steps depend on earlier ones, because the
 * closed condition is the one created in the sleep area.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.CitizenHealthConditionCard;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Health conditions: on Karen Jensen's Clinical impression page the health condition
 * card's heading opens the list of health areas. The nurse adds "Akutte smerter" to the pain area
 * and saves without a severity, which the screen refuses with its own message; with the severity
 * and a follow-up date it saves, and then adds a second condition to the sleep area. Both reach the
 * stand-in server and the list shows them. She documents the pain area and its potential problems
 * through the area's menu, closes the sleep condition from its menu, and opens the condition
 * history (which shows the closed condition) and the areas' status history from the list's menu.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthConditionsJobTest {

    /**
     * Prefix for isTop; the status-history screen is named with its sub-package, "statushistory.".
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.clinicalimpression.healthconditions.";

    @Test
    public void conditionsAreasAndPotentialProblemsReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = openClinicalImpression(host);
            // The card is found by its class anywhere in the window, and its heading is what opens
            // the list.
            RobolectricHost.tap(RobolectricHost.findView(citizen.getWindow().getDecorView(), CitizenHealthConditionCard.class)
                    .findViewById(R.id.card_citizen_abstract_card_heading));
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionListActivity") && host.describe().contains("Smerter og sanseindtryk"), Duration.ofSeconds(30)));

            // The first condition: refused without a severity, saved with it.
            RobolectricHost.tap(near(host.viewWithText("Smerter og sanseindtryk"), R.id.add_condition_icon));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("Akutte smerter (FSIII)");
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionEditActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> host.describe().contains("Akutte smerter"), Duration.ofSeconds(60));
            // A fixed pause after the content check, so the edit fields are fully set up before
            // text is written into them.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity edit = host.top();
            ((EditText) edit.findViewById(R.id.condition_professional_assessment)).setText("Pain in the left knee when walking");
            ((EditText) edit.findViewById(R.id.health_condition_expected_condition)).setText("Pain under control");
            pickDate(host, edit.findViewById(R.id.health_condition_followup_date));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // getError returns the field's error text; String.valueOf turns a missing error into
            // "null", so the assert fails with a readable value.
            assertEquals("severity_mandatory", String.valueOf(((EditText) edit.findViewById(R.id.condition_severity)).getError()));
            assertEquals(edit, host.top());
            ((EditText) edit.findViewById(R.id.condition_severity)).setText("Moderate, 5 of 10");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "HealthConditionListActivity") && host.serverGet("/fhir-server/fhir/Condition").contains("Pain in the left knee"), Duration.ofSeconds(60)));

            // The second condition, in the sleep area.
            host.runUntil(() -> host.describe().contains("Akutte smerter (FSIII)"), Duration.ofSeconds(30));
            RobolectricHost.tap(near(host.viewWithText("Søvn og hvile"), R.id.add_condition_icon));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Index 0 is taken to be the chooser's heading, so index 1 is the first listed
            // classification; its text is kept for later lookups because it is not fixed in the
            // test.
            TextView firstSleepCondition = (TextView) RobolectricHost.views(host.viewWithText("choose_health_condition_classification").getRootView(), TextView.class).get(1);
            String sleepCondition = firstSleepCondition.getText().toString();
            host.clickText(sleepCondition);
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionEditActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity second = host.top();
            ((EditText) second.findViewById(R.id.condition_professional_assessment)).setText("Wakes several times a night");
            ((EditText) second.findViewById(R.id.condition_severity)).setText("Light");
            ((EditText) second.findViewById(R.id.health_condition_expected_condition)).setText("Sleeps through the night");
            pickDate(host, second.findViewById(R.id.health_condition_followup_date));
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionListActivity") && host.serverGet("/fhir-server/fhir/Condition").contains("Wakes several times a night"), Duration.ofSeconds(60)));
            // The list must show the chosen classification's text, which ties this screen to the
            // value picked above.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(sleepCondition), Duration.ofSeconds(30)));

            // The pain area's documentation, from the area's menu.
            RobolectricHost.tap(near(host.viewWithText("Smerter og sanseindtryk"), R.id.health_condition_area_menu_button));
            host.clickPopupItem("create_condition_area_doc");
            assertTrue(host.runUntil(() -> isTop(host, "HealthAreaEditActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity area = host.top();
            ((EditText) area.findViewById(R.id.health_area_citizen_wish_goal)).setText("Wants to walk to the shop again");
            pickDate(host, area.findViewById(R.id.followup_date));
            host.clickToolbarItem("Save action");
            // The area documentation is looked for among Condition resources, like the conditions
            // themselves.
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionListActivity") && host.serverGet("/fhir-server/fhir/Condition").contains("Wants to walk to the shop again"), Duration.ofSeconds(60)));

            // Potential problems of the pain area.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            RobolectricHost.tap(near(host.viewWithText("Smerter og sanseindtryk"), R.id.health_condition_area_menu_button));
            host.clickPopupItem("create_potential_problems");
            assertTrue(host.runUntil(() -> isTop(host, "HealthAreaEditPotentialProblemsActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity problems = host.top();
            ((EditText) problems.findViewById(R.id.potential_problem_description)).setText("Risk of falling when the pain comes");
            host.clickToolbarItem("Save action");
            // Potential problems are stored as Basic resources, so that search is queried instead.
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionListActivity") && host.serverGet("/fhir-server/fhir/Basic").contains("Risk of falling when the pain comes"), Duration.ofSeconds(60)));

            // The sleep condition is closed from its menu in the expanded area; the history shows it.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Tapping the area's label expands it, so that its condition rows and their menu
            // buttons exist for the lookup below.
            RobolectricHost.tap(host.viewWithText("Søvn og hvile"));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            RobolectricHost.tap(near(host.viewWithText(sleepCondition), R.id.condition_menu_button));
            host.clickPopupItem("health_condition_close_confirmation_title");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
            // A closed condition gains an abatement on the server, which is what this search looks
            // for.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Condition").contains("abatement"), Duration.ofSeconds(60)));
            host.clickMenuItem("View health condition history");
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionHistoryListActivity") && host.describe().contains(sleepCondition), Duration.ofSeconds(30)));
            System.out.println(host.describe());
            // Finishing the history screen returns to the list, whose menu opens the status
            // history next.
            host.top().finish();
            assertTrue(host.runUntil(() -> isTop(host, "HealthConditionListActivity"), Duration.ofSeconds(30)));
            host.clickMenuItem("View health condition status history");
            assertTrue(host.runUntil(() -> isTop(host, "statushistory.HealthConditionGroupsStatusHistoryActivity")
                    && host.describe().contains("Smerter og sanseindtryk"), Duration.ofSeconds(30)));
            // The service error dialog's key must not show on the status-history screen.
            assertFalse(host.describe(), host.describe().contains("service_exception_header"));
        }
    }

    /**
     * Signs in, opens Karen Jensen from the driving list (her visit moved to now) and shows the
     * Clinical impression page of her citizen context; returns the citizen context.
     */
    static Activity openClinicalImpression(RobolectricHost host) throws Exception {
        // Run before sign-in, so the driving list is loaded after the visit has been changed on
        // the server.
        DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
        Activity home = host.signInToHome();
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
        // The wait ends once any activity has replaced home; that activity is taken as the citizen
        // context.
        host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
        Activity citizen = host.top();
        // A fixed pause, so the tabs exist before one is selected.
        host.runUntil(() -> false, Duration.ofSeconds(2));
        ((TabLayout) citizen.findViewById(R.id.tabs)).getTabAt(1).select(); // Clinical impression
        // A longer pause, so the Clinical impression page and its cards have loaded before callers
        // search them.
        host.runUntil(() -> false, Duration.ofSeconds(4));
        return citizen;
    }

    /** The view with the id in the nearest ancestor of the view that holds one (the row's button). */
    static View near(View view, int id) {
        // findViewById also searches a view's descendants, so the first ancestor whose subtree
        // holds the id decides the result, which is the closest enclosing row; the climb stops
        // when the parent is no longer a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // Reached only when no ancestor up to the root holds the id.
        throw new IllegalStateException("No view " + id + " near " + view);
    }

    /**
     * Taps the date picker's field and takes the date its dialog offers (today) with OK, and the
     * time the time dialog then offers, where the picker asks for one.
     */
    static void pickDate(RobolectricHost host, View picker) throws Exception {
        // The click goes to the picker's inner text field, which is what opens the date dialog.
        picker.findViewById(R.id.date_and_time_picker_edittext).performClick();
        // Both tags are tried in order; a picker with no time part shows no time dialog, and the
        // null and showing checks skip it.
        for (String tag : new String[] {"datePickerDialog", "timePickerDialog"}) {
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The top activity is cast to FragmentActivity, so this only works on screens built on
            // it.
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                // The OK button is looked up by the date-time picker library's own id, so the
                // preselected values are accepted unchanged.
                dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            }
        }
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }

    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
