/*
 * Repeats the shared FSIII flow against the training overview: two conditions are created from the
 * conditions' menus and one area from its own menu. The configuration JSON given to openOverview
 * switches the training assessment on. Every save is followed by a wait of up to 60 seconds, until
 * the overview is on top again and the server's CONDITIONS response contains the entered notes.
 * The final check requires all three notes to be shown together. The notes texts are markers
 * reused from the health test, so they need only be distinct from each other within this run.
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
 * FSIII training conditions: with the training assessment switched on in the clinical
 * impression configuration, the FSIII training card's header on Karen Jensen's clinical impression
 * page opens the overview of the training areas. From "Gangfunktion"'s menu the nurse creates the
 * condition and saves it without notes, which the dialog refuses with its own message; with notes
 * it reaches the stand-in server. She documents "Personlig hygiejne" the same way and the area
 * "Mobilitet" from the area's menu; the overview shows them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FSIIITrainingConditionsJobTest {

    /**
     * Used bare by openOverview and with the "overviews." prefix by isTop, so it must match the
     * activity's place below that package.
     */
    private static final String OVERVIEW = "training.FSIIITrainingConditionsOverviewActivity";

    @Test
    public void conditionsAndAreaReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The last argument is the area name that createArea later uses on the same overview.
            FSIIIFunctioningConditionsJobTest.openOverview(host, "{\"type\":\"clinicalimpressionconfiguration\",\"isFSIIITrainingAssessmentEnabled\":true}", "FSIII training conditions", OVERVIEW, "Mobilitet");

            // "Gangfunktion": refused without notes, saved with them.
            Activity edit = FSIIIFunctioningConditionsJobTest.createCondition(host, "Gangfunktion", "FSIIITrainingConditionsEditDialogActivity");
            // As in the preventive flow, no follow-up date is set, so the empty notes are the only
            // reason to refuse this save.
            host.clickToolbarItem("Save action");
            // This gives the refusal time to appear. A condition that never holds makes runUntil
            // run for the full two seconds.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(edit, host.top());
            EditText notes = edit.findViewById(R.id.assessment_conditions_notes);
            // The error is compared as the resource name "validation_error_mandatory_field". A
            // missing error would show up as "null" and fail the check.
            assertEquals("validation_error_mandatory_field", String.valueOf(notes.getError()));
            notes.setText("Sharp pain in the left knee");
            host.clickToolbarItem("Save action");
            // The overview must be back on top and the server must hold the notes, both within 60
            // seconds.
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Sharp pain in the left knee"), Duration.ofSeconds(60)));

            // "Personlig hygiejne", the second condition.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // This is the same edit dialog class as the first condition, opened from a different
            // condition's menu.
            Activity second = FSIIIFunctioningConditionsJobTest.createCondition(host, "Personlig hygiejne", "FSIIITrainingConditionsEditDialogActivity");
            ((EditText) second.findViewById(R.id.assessment_conditions_notes)).setText("Wakes several times a night");
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Wakes several times a night"), Duration.ofSeconds(60)));

            // The area, from its menu.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The area dialog is a different activity from the condition dialog, and its notes
            // field is assessment_conditions_area_notes.
            Activity area = FSIIIFunctioningConditionsJobTest.createArea(host, "Mobilitet", "FSIIITrainingConditionsAreaEditDialogActivity");
            ((EditText) area.findViewById(R.id.assessment_conditions_area_notes)).setText("Wants to walk to the shop without pain");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Wants to walk to the shop without pain"), Duration.ofSeconds(60)));
            // This last wait proves that the overview shows every saved note at once, after all
            // three saves.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Sharp pain in the left knee")
                    && host.describe().contains("Wakes several times a night") && host.describe().contains("Wants to walk to the shop without pain"), Duration.ofSeconds(30)));
        }
    }
}
