/*
 * Drives one scenario end to end through a RobolectricHost and reuses the flow helpers of
 * FSIIIFunctioningConditionsJobTest and HealthConditionsJobTest. The overview is opened first,
 * then two conditions and one area are created one after another. Each save is checked twice: the
 * overview activity must be back on top, and the saved notes must appear in what the server
 * returns for CONDITIONS. So both the screen flow and the upload are covered. The steps must keep
 * this order, because each create starts from the overview that the previous save returned to.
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
 * FSIII health conditions: with the FSIII simplification live, the FSIII health card's
 * header on Karen Jensen's clinical impression page opens the overview of the health areas. From
 * "Akutte smerter"'s menu the nurse creates the condition and saves it without notes, which the
 * dialog refuses with its own message; with notes and a follow-up date it reaches the stand-in
 * server. She documents "Søvnproblemer" the same way and the area "Smerter og sanseindtryk" from
 * the area's menu; the overview shows them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FSIIIHealthConditionsJobTest {

    /**
     * Passed bare to openOverview, but prefixed with "overviews." wherever the top activity is
     * checked, so it must match the app's activity path below that package.
     */
    private static final String OVERVIEW = "health.FSIIIHealthConditionsOverviewActivity";

    @Test
    public void conditionsAndAreaReachTheServer() throws Exception {
        // Try-with-resources closes the host even when an assertion fails partway through.
        try (RobolectricHost host = new RobolectricHost()) {
            // FSIII_LIVE is the configuration that switches the simplification on. The preventive
            // and training tests call the same helper with their own configuration JSON.
            FSIIIFunctioningConditionsJobTest.openOverview(host, FSIIIFunctioningConditionsJobTest.FSIII_LIVE, "FSIII health conditions", OVERVIEW, "Smerter og sanseindtryk");

            // "Akutte smerter": refused without notes, saved with them.
            Activity edit = FSIIIFunctioningConditionsJobTest.createCondition(host, "Akutte smerter", "FSIIIHealthConditionsEditDialogActivity");
            // The follow-up date is filled in first, so the notes are the only field left empty on
            // the first save and the refusal can only come from them.
            HealthConditionsJobTest.pickDate(host, edit.findViewById(R.id.assessment_conditions_followup_date));
            host.clickToolbarItem("Save action");
            // A condition that is never true makes runUntil simply let the app's pending work run
            // for two seconds. A refused save leaves nothing else to wait for.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The dialog is still on top, which shows the refused save did not close it.
            assertEquals(edit, host.top());
            EditText notes = edit.findViewById(R.id.assessment_conditions_notes);
            // String.valueOf turns the CharSequence error into a comparable string, and turns a
            // missing error into "null", which fails the check.
            assertEquals("validation_error_mandatory_field", String.valueOf(notes.getError()));
            notes.setText("Sharp pain in the left knee");
            host.clickToolbarItem("Save action");
            // host.describe() is the assertion message, so the screen's state is printed if the
            // 60-second wait runs out. Both conditions must hold at the same moment.
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Sharp pain in the left knee"), Duration.ofSeconds(60)));

            // "Søvnproblemer", the second condition.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The pause just before this call lets pending work from the first save finish before
            // the overview's menu is used again.
            Activity second = FSIIIFunctioningConditionsJobTest.createCondition(host, "Søvnproblemer", "FSIIIHealthConditionsEditDialogActivity");
            ((EditText) second.findViewById(R.id.assessment_conditions_notes)).setText("Wakes several times a night");
            HealthConditionsJobTest.pickDate(host, second.findViewById(R.id.assessment_conditions_followup_date));
            host.clickToolbarItem("Save action");
            // Unlike the other waits, this one has no message, so a timeout reports only the
            // failed assertion.
            assertTrue(host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Wakes several times a night"), Duration.ofSeconds(60)));

            // The area, from its menu.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Areas are created from the area's own menu and open a different dialog, whose notes
            // field has its own id (assessment_conditions_area_notes).
            Activity area = FSIIIFunctioningConditionsJobTest.createArea(host, "Smerter og sanseindtryk", "FSIIIHealthConditionsAreaEditDialogActivity");
            ((EditText) area.findViewById(R.id.assessment_conditions_area_notes)).setText("Wants to walk to the shop without pain");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Wants to walk to the shop without pain"), Duration.ofSeconds(60)));
            // This checks the rendered overview rather than the server, so all three notes must be
            // shown together within 30 seconds.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Sharp pain in the left knee")
                    && host.describe().contains("Wakes several times a night") && host.describe().contains("Wants to walk to the shop without pain"), Duration.ofSeconds(30)));
        }
    }
}
