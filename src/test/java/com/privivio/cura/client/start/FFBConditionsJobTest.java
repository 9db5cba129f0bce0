/*
 * Runs the FFB conditions flow end to end using the helpers in FSIIIFunctioningConditionsJobTest.
 * openOverview writes the feature configuration, signs in and opens the overview. createCondition
 * and pick open dialogs from row menus, and isTop identifies screens by class-name suffix. Each
 * save is confirmed twice: the overview returns to the top, and the note appears in the server's
 * Condition search for citizen-1. The steps must keep their order, because the partial analysis is
 * expected to contain the first condition's note.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * FFB (children and youth) conditions: with social assessment switched on and VUM 2.0
 * live in the feature configuration and the FFB writer role granted, the FFB card's header on Karen
 * Jensen's clinical impression page opens the overview of the FFB categories and themes. From
 * "Søvn og døgnrytme"'s menu the caseworker creates the condition with the professional's note but
 * no subtheme, which the dialog refuses with its own message; with the subtheme "Indsovning" it
 * reaches the stand-in server. She documents "Skolegang" with its subtheme "Fremmøde" scored, then
 * the category's partial analysis from the category's menu (the dialog offers the text the code
 * composes from the category's themes); the overview shows them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FFBConditionsJobTest {

    /**
     * Package-visible feature configuration JSON, passed to DiagnosesJobTest.enableFeatures
     * through openOverview.
     */
    static final String VUM2_LIVE = "{\"type\":\"curasocialassessmentconfiguration\",\"isSocialAssessmentEnabled\":true,\"vum2LiveAtDate\":\"2020-01-01\"}";
    /**
     * A class-name tail: callers add "overviews." and isTop adds "assessmentconditions.", so the
     * full match becomes assessmentconditions.overviews.ffb.FFBConditionsOverviewActivity.
     */
    private static final String OVERVIEW = "ffb.FFBConditionsOverviewActivity";

    @Test
    public void conditionsAndPartialAnalysisReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            FSIIIFunctioningConditionsJobTest.openOverview(host, VUM2_LIVE, "FFB conditions", OVERVIEW, "Skole og fritid");

            // "Søvn og døgnrytme": refused without a subtheme, saved with "Indsovning".
            Activity edit = FSIIIFunctioningConditionsJobTest.createCondition(host, "Søvn og døgnrytme", "FFBConditionsEditDialogActivity");
            ((EditText) edit.findViewById(R.id.note_from_professional)).setText("Falls asleep late on school days");
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // A refused save keeps the same dialog on top, and the subtheme error key is read from
            // the texts under subthemes_error.
            assertEquals(edit, host.top());
            assertTrue(host.describe(), DiagnosesJobTest.texts(edit.findViewById(R.id.subthemes_error)).contains("|ffb_conditions_sub_themes_required|"));
            checkSubtheme(host, "Indsovning");
            host.clickToolbarItem("Save action");
            // The server fetch runs inside the poll, so the Condition search is requested again on
            // each loop until the note appears or 60 seconds pass.
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Falls asleep late on school days"), Duration.ofSeconds(60)));

            // "Skolegang", an activity theme whose subtheme "Fremmøde" is scored.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity second = FSIIIFunctioningConditionsJobTest.createCondition(host, "Skolegang", "FFBConditionsEditDialogActivity");
            ((EditText) second.findViewById(R.id.note_from_professional)).setText("Misses school on Mondays");
            checkSubtheme(host, "Fremmøde");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // near picks the severity_2_icon beside the Fremmøde row, so the score goes to that
            // subtheme; the final check expects "Moderate problemer" on the overview.
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Fremmøde"), R.id.severity_2_icon));
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Misses school on Mondays"), Duration.ofSeconds(60)));

            // The partial analysis of "Udvikling og trivsel", from the category's menu.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity area = FSIIIFunctioningConditionsJobTest.pick(host, "Udvikling og trivsel", R.id.area_three_dot_menu,
                    "ffb_conditions_actions_create_partial_analysis", "editareadialog.FFBConditionsPartialAnalysisEditDialogActivity");
            EditText analysis = area.findViewById(R.id.ffb_conditions_partial_analysis);
            // The dialog must open prefilled with text composed from the category's themes, so the
            // first saved note has to be in it before it is replaced.
            assertTrue(analysis.getText().toString(), analysis.getText().toString().contains("Falls asleep late on school days"));
            analysis.setText("Sleep affects his mood at school");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Sleep affects his mood at school"), Duration.ofSeconds(60)));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Falls asleep late on school days")
                    && host.describe().contains("Misses school on Mondays") && host.describe().contains("Moderate problemer")
                    && host.describe().contains("Sleep affects his mood at school"), Duration.ofSeconds(30)));
        }
    }

    /** Ticks the subtheme's check box in the edit dialog. */
    private static void checkSubtheme(RobolectricHost host, String subtheme) {
        // performClick toggles the box, so calling this twice for one subtheme would untick it.
        RobolectricHost.findView(HealthConditionsJobTest.near(host.viewWithText(subtheme), R.id.subtheme_checkbox), CheckBox.class).performClick();
    }
}
