/*
 * Walks a functional-ability documentation job through the UI and checks each save by reading
 * Condition resources back from the server at host.serverUrl(). Screens are recognized by isTop,
 * which compares the top activity's class name with a name under PACKAGE, and by texts in the
 * screen description. The steps depend on their order: both conditions must exist before the area
 * is documented and before one of them is finished. showCondition reopens the area group wherever
 * the list may come back with it closed.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.CitizenFunctioningConditionCard;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Functional abilities: on Karen Jensen's Clinical impression page the functional ability
 * card's heading opens the list of functional areas. The nurse expands "Egenomsorg", opens "Vaske
 * sig" and saves it without a severity, which the screen refuses with its own message; with the
 * severity, the target and a follow-up date it saves. She documents "Spise" the same way; both reach
 * the stand-in server and the list shows them. She documents the area through its menu, finishes
 * "Spise" from its menu, and the history from the list's menu shows the finished condition.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunctionalAbilitiesJobTest {

    private static final String PACKAGE = "com.privivio.cura.client.component.clinicalimpression.functionalabilities.";

    @Test
    public void conditionsAndAreaReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = HealthConditionsJobTest.openClinicalImpression(host);
            RobolectricHost.tap(RobolectricHost.findView(citizen.getWindow().getDecorView(), CitizenFunctioningConditionCard.class)
                    .findViewById(R.id.card_citizen_abstract_card_heading));
            // The area name is waited for too, since the list can be on top before its groups are
            // filled.
            assertTrue(host.runUntil(() -> isTop(host, "FunctioningConditionListActivity") && host.describe().contains("Egenomsorg"), Duration.ofSeconds(30)));
            // Tapping the area's header opens it, so its conditions show.
            RobolectricHost.tap(host.viewWithText("Egenomsorg"));
            assertTrue(host.runUntil(() -> host.describe().contains("Vaske sig (FSIII)"), Duration.ofSeconds(10)));

            // "Vaske sig": refused without a severity, saved with it.
            RobolectricHost.tap(host.viewWithText("Vaske sig (FSIII)"));
            assertTrue(host.runUntil(() -> isTop(host, "FunctioningConditionEditActivity"), Duration.ofSeconds(30)));
            // This wait's result is not asserted; it and the two-second wait after it only give
            // the edit screen time before its fields are filled.
            host.runUntil(() -> host.describe().contains("Vaske sig"), Duration.ofSeconds(60));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity edit = host.top();
            ((EditText) edit.findViewById(R.id.assesor_note)).setText("Needs help washing her back");
            ((EditText) edit.findViewById(R.id.functional_citizen_wish_goal)).setText("Wash herself standing at the sink");
            HealthConditionsJobTest.pickDate(host, edit.findViewById(R.id.functional_followup_date));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // No severity was picked, so the save is refused: the severity error view holds the
            // message key and the same edit activity stays on top.
            assertEquals("evaluation_mandatory", ((TextView) edit.findViewById(R.id.severity_error)).getText().toString());
            assertEquals(edit, host.top());
            // Only a severity and a target are added; the note, goal and date set before are still
            // in the fields for the second save.
            RobolectricHost.tap(edit.findViewById(R.id.severity_2_icon));
            RobolectricHost.tap(edit.findViewById(R.id.target_severity_1_icon));
            host.clickToolbarItem("Save action");
            // The message argument is the description taken before the wait starts, so a failure
            // shows the screen as it was right after Save.
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "FunctioningConditionListActivity")
                    && host.serverGet("/fhir-server/fhir/Condition").contains("Needs help washing her back"), Duration.ofSeconds(60)));

            // "Spise".
            showCondition(host, "Spise (FSIII)");
            RobolectricHost.tap(host.viewWithText("Spise (FSIII)"));
            assertTrue(host.runUntil(() -> isTop(host, "FunctioningConditionEditActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity second = host.top();
            ((EditText) second.findViewById(R.id.assesor_note)).setText("Eats slowly, cuts food with help");
            RobolectricHost.tap(second.findViewById(R.id.severity_1_icon));
            RobolectricHost.tap(second.findViewById(R.id.target_severity_0_icon));
            HealthConditionsJobTest.pickDate(host, second.findViewById(R.id.functional_followup_date));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "FunctioningConditionListActivity")
                    && host.serverGet("/fhir-server/fhir/Condition").contains("Eats slowly"), Duration.ofSeconds(60)));

            // The area's documentation, from its menu.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The area's own menu button, found near its header text, holds the entry that
            // documents the whole area.
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Egenomsorg"), R.id.functional_ability_area_menu_button));
            host.clickPopupItem("create_condition_area_doc");
            assertTrue(host.runUntil(() -> isTop(host, "FunctionalAreaEditActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity area = host.top();
            ((EditText) area.findViewById(R.id.functional_area_citizen_wish_goal)).setText("Manage the morning routine herself");
            HealthConditionsJobTest.pickDate(host, area.findViewById(R.id.followup_date));
            host.clickToolbarItem("Save action");
            // The area's goal text is searched for among the Condition resources, the same as the
            // conditions' notes.
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "FunctioningConditionListActivity")
                    && host.serverGet("/fhir-server/fhir/Condition").contains("Manage the morning routine herself"), Duration.ofSeconds(60)));

            // "Spise" is finished from its menu; the history shows it.
            showCondition(host, "Spise (FSIII)");
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Spise (FSIII)"), R.id.condition_menu_button));
            // Finishing asks for confirmation; after a one-second wait for the dialog, the
            // positive button confirms it.
            host.clickPopupItem("functional_condition_finish");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // A finished FHIR Condition carries an abatement element, so its appearance anywhere
            // in the Condition search shows that the finish reached the server.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Condition").contains("abatement"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The history is opened from the list's options menu, not from a condition's menu.
            host.clickMenuItem("View health condition history");
            assertTrue(host.runUntil(() -> isTop(host, "FunctioningConditionHistoryListActivity") && host.describe().contains("Egenomsorg"), Duration.ofSeconds(30)));
            // The history groups conditions by area as well, so the header is opened before the
            // finished condition is looked for.
            RobolectricHost.tap(host.viewWithText("Egenomsorg"));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Spise (FSIII)"), Duration.ofSeconds(10)));
            System.out.println(host.describe());
        }
    }

    /** Expands "Egenomsorg" (its header) when the list shows it collapsed, so the condition shows. */
    private static void showCondition(RobolectricHost host, String condition) throws Exception {
        // Waits for the header first, since this is called right after the edit screen returns to
        // the list.
        host.runUntil(() -> host.describe().contains("Egenomsorg"), Duration.ofSeconds(30));
        // The header is tapped only when the condition is not already shown, so an open group is
        // left as it is.
        if (!host.describe().contains(condition)) {
            RobolectricHost.tap(host.viewWithText("Egenomsorg"));
        }
        assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(condition), Duration.ofSeconds(10)));
    }

    /**
     * The null check covers the moment between screens when nothing is on top.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
