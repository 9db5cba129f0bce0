/*
 * Drives one Robolectric scenario through a RobolectricHost. It reuses the openOverview,
 * createCondition and isTop helpers of FSIIIFunctioningConditionsJobTest and the pickDate and near
 * helpers of HealthConditionsJobTest. The health condition is saved first, and the test waits
 * until host.serverGet shows its note on the server. Only then does it go back and follow the
 * functioning condition's menu. Every wait polls host.runUntil against the text that host.describe
 * renders, and a failed assertion prints that text.
 */
package com.privivio.cura.client.start;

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
 * Referenced conditions: with FSIII and referenced conditions switched on in the clinical
 * impression configuration, the nurse documents the health condition "Problemer med personlig
 * pleje" in the FSIII health overview of Karen Jensen. Back on the clinical impression page she
 * opens the FSIII functioning overview; "Vaske sig" maps to the same SNOMED CT concept (the seeded
 * concept maps), so its menu offers the referenced conditions, which open the referenced
 * conditions overview titled by "Vaske sig", listing the health condition; expanded, it
 * shows its notes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferencedConditionsJobTest {

    /**
     * Activity name without its package prefix. The check after saving puts "overviews." in front
     * of it, so both must change together.
     */
    static final String HEALTH = "health.FSIIIHealthConditionsOverviewActivity";
    /**
     * Configuration resource passed to openOverview. The scenario needs
     * isReferencedConditionsEnabled set to true, and the other field is passed through as given.
     */
    static final String FEATURES = "{\"type\":\"clinicalimpressionconfiguration\",\"fsiiiSimplificationLiveAtDate\":\"2020-01-01\",\"isReferencedConditionsEnabled\":true}";

    @Test
    public void functioningConditionShowsTheReferencedHealthCondition() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            FSIIIFunctioningConditionsJobTest.openOverview(host, FEATURES, "FSIII health conditions", HEALTH, "Funktionsniveau");
            Activity edit = FSIIIFunctioningConditionsJobTest.createCondition(host, "Problemer med personlig pleje", "FSIIIHealthConditionsEditDialogActivity");
            ((EditText) edit.findViewById(R.id.assessment_conditions_notes)).setText("Cannot wash her back herself");
            HealthConditionsJobTest.pickDate(host, edit.findViewById(R.id.assessment_conditions_followup_date));
            host.clickToolbarItem("Save action");
            // Both parts must hold at once: the health overview is back on top and the note is on
            // the server. Polling the server text keeps the next steps from running before the
            // note is stored.
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews." + HEALTH)
                    && host.serverGet(FSIIIFunctioningConditionsJobTest.CONDITIONS).contains("Cannot wash her back herself"), Duration.ofSeconds(60)));

            // The back press leaves the health overview. The page that follows must list the
            // functioning overview entry before it can be tapped.
            host.top().onBackPressed();
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("FSIII functioning conditions"), Duration.ofSeconds(30)));
            RobolectricHost.tap(host.viewWithText("FSIII functioning conditions"));
            assertTrue(host.describe(), host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews.functioning.FSIIIFunctioningConditionsOverviewActivity")
                    && host.describe().contains("Vaske sig"), Duration.ofSeconds(60)));
            // The condition never holds, so this only lets the app run for two seconds and its
            // result is ignored. The list settles before the row's menu button is looked up.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Vaske sig"), R.id.condition_three_dot_menu));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Popup items are matched by their titles, which in this setup are the resource names.
            host.clickPopupItem("assessment_conditions_actions_referenced_conditions");
            assertTrue(host.describe(), host.runUntil(() -> DiagnosesJobTest.isTop(host, "assessmentconditions.referencedconditions.ReferencedConditionsOverviewActivity")
                    && host.describe().contains("Problemer med personlig pleje"), Duration.ofSeconds(60)));
            // The title joins its resource name with the functioning condition's text. This checks
            // that the overview belongs to the condition whose menu was used.
            assertTrue(host.describe(), host.describe().contains("referenced_conditions_dialog_title - Vaske sig"));
            // The notes appear only after the item's header is tapped to expand it.
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Problemer med personlig pleje"), R.id.condition_header_container));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Cannot wash her back herself"), Duration.ofSeconds(30)));
        }
    }
}
