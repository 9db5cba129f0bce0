/*
 * Runs the FSIII functioning conditions flow and holds helpers that the FFB test reuses.
 * openOverview switches features on and opens the citizen's clinical impression tab and the
 * overview behind the named card. createCondition and createArea both go through pick, which taps
 * a row's three-dot menu, picks a popup entry and waits for the dialog. isTop adds the
 * assessmentconditions. prefix before calling DiagnosesJobTest.isTop. The test saves two
 * conditions and an area in order, confirming each in the server's Condition search and on the
 * overview.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * FSIII functioning conditions: with the FSIII simplification live in the clinical
 * impression configuration, Karen Jensen's clinical impression page shows the FSIII functioning
 * card; its header opens the overview of the functioning areas. From "Vaske sig"'s menu the nurse
 * creates the condition with levels and notes and saves it without a follow-up date, which the
 * dialog refuses with its own message; with the date it reaches the stand-in server. She documents
 * "Gå" the same way, and the area "Egenomsorg" from the area's menu; the overview shows the
 * conditions' notes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FSIIIFunctioningConditionsJobTest {

    static final String FSIII_LIVE = "{\"type\":\"clinicalimpressionconfiguration\",\"fsiiiSimplificationLiveAtDate\":\"2020-01-01\"}";
    /**
     * Condition search for citizen-1; FFBConditionsJobTest polls it too, so both tests look for
     * their notes among the same citizen's conditions.
     */
    static final String CONDITIONS = "/fhir-server/fhir/Condition?patient=Patient/citizen-1";

    @Test
    public void conditionsAndAreaReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            openOverview(host, FSIII_LIVE, "FSIII functioning conditions", "functioning.FSIIIFunctioningConditionsOverviewActivity", "Egenomsorg");

            // "Vaske sig": refused without a follow-up date, saved with it.
            Activity edit = createCondition(host, "Vaske sig", "FSIIIFunctioningConditionsEditDialogActivity");
            ((EditText) edit.findViewById(R.id.assessment_conditions_notes)).setText("Needs help washing her back");
            // Current and target levels are set before the first save, so the missing follow-up
            // date is what the refusal check below pins down.
            RobolectricHost.tap(edit.findViewById(R.id.severity_2_icon));
            RobolectricHost.tap(edit.findViewById(R.id.target_severity_1_icon));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(edit, host.top());
            // The mandatory-field key is read from the follow-up date view's own texts, which ties
            // the refusal to that field.
            assertTrue(DiagnosesJobTest.texts(edit.findViewById(R.id.assessment_conditions_followup_date)).contains("|validation_error_mandatory_field|"));
            HealthConditionsJobTest.pickDate(host, edit.findViewById(R.id.assessment_conditions_followup_date));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "overviews.functioning.FSIIIFunctioningConditionsOverviewActivity")
                    && host.serverGet(CONDITIONS).contains("Needs help washing her back"), Duration.ofSeconds(60)));

            // "Gå", the second condition.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity second = createCondition(host, "Gå", "FSIIIFunctioningConditionsEditDialogActivity");
            ((EditText) second.findViewById(R.id.assessment_conditions_notes)).setText("Walks indoors with a rollator");
            RobolectricHost.tap(second.findViewById(R.id.severity_3_icon));
            RobolectricHost.tap(second.findViewById(R.id.target_severity_2_icon));
            HealthConditionsJobTest.pickDate(host, second.findViewById(R.id.assessment_conditions_followup_date));
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> isTop(host, "overviews.functioning.FSIIIFunctioningConditionsOverviewActivity")
                    && host.serverGet(CONDITIONS).contains("Walks indoors with a rollator"), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Needs help washing her back")
                    && host.describe().contains("Walks indoors with a rollator"), Duration.ofSeconds(30)));

            // The area "Egenomsorg", from the area's menu.
            Activity area = createArea(host, "Egenomsorg", "FSIIIFunctioningConditionsAreaEditDialogActivity");
            ((EditText) area.findViewById(R.id.assessment_conditions_area_notes)).setText("Wants to manage her own hygiene");
            // The area dialog needs its own follow-up date before saving, set the same way as for
            // the conditions.
            HealthConditionsJobTest.pickDate(host, area.findViewById(R.id.assessment_conditions_followup_date));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "overviews.functioning.FSIIIFunctioningConditionsOverviewActivity")
                    && host.serverGet(CONDITIONS).contains("Wants to manage her own hygiene"), Duration.ofSeconds(60)));
            // Confirms that the area note also shows on the overview after the server has stored
            // it.
            assertTrue(host.runUntil(() -> host.describe().contains("Wants to manage her own hygiene"), Duration.ofSeconds(30)));
        }
    }

    /**
     * Switches the features on, signs in, opens Karen Jensen's clinical impression page and the
     * overview behind the card's header; waits for the area to show.
     */
    static void openOverview(RobolectricHost host, String features, String card, String overview, String area) throws Exception {
        // enableFeatures runs first, so the configuration is on the server before the citizen is
        // opened; the tab index 1 and card position 1 are then passed on in that order.
        DiagnosesJobTest.enableFeatures(host, features);
        DiagnosesJobTest.openCitizen(host);
        DiagnosesJobTest.openTab(host, 1);
        DiagnosesJobTest.card(host, 1, card);
        // The wait requires both the overview on top and the area's name shown, so the rows exist
        // before callers look for their menus.
        RobolectricHost.tap(host.viewWithText(card));
        assertTrue(host.describe(), host.runUntil(() -> isTop(host, "overviews." + overview) && host.describe().contains(area), Duration.ofSeconds(60)));
    }

    /** Picks "create" from the condition's menu in the overview and returns the edit dialog. */
    static Activity createCondition(RobolectricHost host, String condition, String dialog) throws Exception {
        // Conditions use the condition row's menu and the "editconditiondialog." prefix for the
        // expected screen.
        return pick(host, condition, R.id.condition_three_dot_menu, "assessment_conditions_actions_create", "editconditiondialog." + dialog);
    }

    /** Picks "create" from the area's menu in the overview and returns the area dialog. */
    static Activity createArea(RobolectricHost host, String area, String dialog) throws Exception {
        // Areas use the area row's menu and the "editareadialog." prefix, with the same create
        // entry as conditions.
        return pick(host, area, R.id.area_three_dot_menu, "assessment_conditions_actions_create", "editareadialog." + dialog);
    }

    /** Opens the menu next to the text, picks the entry and waits for the screen it opens. */
    static Activity pick(RobolectricHost host, String text, int menu, String entry, String screen) throws Exception {
        // The menu is found near the row's text rather than by id alone, since every row carries a
        // menu with the same id.
        RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText(text), menu));
        // One second for the popup to open before clickPopupItem searches it; after the dialog is
        // on top, three more seconds let it fill before callers read or type into its fields.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickPopupItem(entry);
        assertTrue(host.runUntil(() -> isTop(host, screen), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return host.top();
    }

    static boolean isTop(RobolectricHost host, String screen) {
        // Callers pass only the tail, such as
        // "editconditiondialog.FSIIIFunctioningConditionsEditDialogActivity", and the prefix is
        // added here.
        return DiagnosesJobTest.isTop(host, "assessmentconditions." + screen);
    }
}
