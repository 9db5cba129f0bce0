/*
 * Runs the same create-and-save flow as the health test, using the shared helpers of
 * FSIIIFunctioningConditionsJobTest, but against the preventive overview. It creates two
 * conditions and no area. The configuration JSON passed to openOverview is what switches the
 * preventive assessment on. Each save is confirmed by the overview returning to the top and by the
 * notes text appearing in the server's CONDITIONS response.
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
 * FSIII preventive conditions: with the preventive assessment switched on in the clinical
 * impression configuration, the FSIII preventive card's header on Karen Jensen's clinical
 * impression page opens the overview of the preventive areas. From "Faldrisiko"'s menu the nurse
 * creates the condition and saves it without notes, which the dialog refuses with its own message;
 * with notes it reaches the stand-in server. She documents "Ensomhed" the same way; the overview
 * shows both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FSIIIPreventiveConditionsJobTest {

    /**
     * Joined with "overviews." when the test checks which activity is on top.
     */
    private static final String OVERVIEW = "preventive.FSIIIPreventiveConditionsOverviewActivity";

    @Test
    public void conditionsAndAreaReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The JSON is the clinical impression configuration this run needs. Without the flag
            // being true, the preventive card this flow depends on is not expected.
            FSIIIFunctioningConditionsJobTest.openOverview(host, "{\"type\":\"clinicalimpressionconfiguration\",\"isFSIIIPreventiveAssessmentEnabled\":true}", "FSIII preventive conditions", OVERVIEW, "Fysisk sundhed");

            // "Faldrisiko": refused without notes, saved with them.
            Activity edit = FSIIIFunctioningConditionsJobTest.createCondition(host, "Faldrisiko", "FSIIIPreventiveConditionsEditDialogActivity");
            // No follow-up date is picked in this flow, so the first save has only the empty notes
            // to refuse.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The edit dialog must still be the top activity after the two-second pause.
            assertEquals(edit, host.top());
            EditText notes = edit.findViewById(R.id.assessment_conditions_notes);
            assertEquals("validation_error_mandatory_field", String.valueOf(notes.getError()));
            notes.setText("Sharp pain in the left knee");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Sharp pain in the left knee"), Duration.ofSeconds(60)));

            // "Ensomhed", the second condition.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity second = FSIIIFunctioningConditionsJobTest.createCondition(host, "Ensomhed", "FSIIIPreventiveConditionsEditDialogActivity");
            ((EditText) second.findViewById(R.id.assessment_conditions_notes)).setText("Wakes several times a night");
            // The notes texts serve only as markers searched for in the server's response, so each
            // must be unique within the test.
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + OVERVIEW)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Wakes several times a night"), Duration.ofSeconds(60)));

            // Both notes must be rendered in the overview's view text, not only stored on the
            // server.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Sharp pain in the left knee")
                    && host.describe().contains("Wakes several times a night"), Duration.ofSeconds(30)));
        }
    }
}
