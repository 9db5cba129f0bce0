/*
 * Turns on the pathway through DiagnosesJobTest.enableFeatures and opens the Clinical impression
 * page through HealthConditionsJobTest.openClinicalImpression. It then drives the
 * result-of-evaluation screen through one refused save and one accepted save. The activity taken
 * after the screen opens is reused for all view lookups. The refusal is proven by the error text
 * becoming visible while the same activity stays on top. The accepted save is proven by the seeded
 * Observation on the server holding the summary and the COMPLEX pathway, and by the card showing
 * the summary.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Result of evaluation: with the pathway shown (clinical impression configuration, as an
 * administrator sets it), the heading of the result of evaluation card on Karen Jensen's Clinical
 * impression page opens her seeded result. The nurse makes it writable with the pencil, writes the
 * summary and saves without a pathway, which the screen refuses with its message; with the complex
 * pathway chosen it saves, and the summary and pathway reach the stand-in and show on the card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultOfEvaluationJobTest {

    /**
     * The seeded Observation that the save updates; it is read back with serverGet after the
     * accepted save.
     */
    private static final String RESULT = "/fhir-server/fhir/Observation/result-of-evaluation-1";

    @Test
    public void theSummaryAndPathwayReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"clinicalimpressionconfiguration\",\"isPathWayVisible\":true}");
            Activity citizen = HealthConditionsJobTest.openClinicalImpression(host);
            // The card is found by its view class within the page's decor view, then its heading
            // is tapped.
            RobolectricHost.tap(RobolectricHost.findView(citizen.getWindow().getDecorView(), ResultOfEvaluationCardView.class)
                    .findViewById(R.id.card_citizen_abstract_card_heading));
            assertTrue(host.runUntil(() -> isTop(host), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity result = host.top();
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) result.findViewById(R.id.result_of_evaluation_summary)).setText("Needs daily help, rehabilitation first");
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // With no pathway radio button chosen, save shows the no-pathway error text and keeps
            // this screen on top.
            assertEquals(View.VISIBLE, result.findViewById(R.id.result_of_evaluation_no_pathway_error_text).getVisibility());
            assertEquals(result, host.top());

            result.findViewById(R.id.result_of_evaluation_complex_radio_button).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // The wait needs both the screen to be gone and the summary to be on the server; the
            // screen description serves as the failure message.
            assertTrue(host.describe(), host.runUntil(() -> !isTop(host)
                    && host.serverGet(RESULT).contains("Needs daily help, rehabilitation first"), Duration.ofSeconds(60)));
            // The pathway is matched as the quoted JSON string COMPLEX; the fetched resource
            // serves as the failure message.
            assertTrue(host.serverGet(RESULT), host.serverGet(RESULT).contains("\"COMPLEX\""));
            // The card on the Clinical impression page refreshes after the save, so its text is
            // polled rather than read once.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Needs daily help, rehabilitation first"), Duration.ofSeconds(30)));
        }
    }

    /**
     * Matches by the end of the class name so the package prefix need not be spelled out; returns
     * false while no activity is on top.
     */
    private static boolean isTop(RobolectricHost host) {
        return host.top() != null && host.top().getClass().getName().endsWith("resultofevaluation.ResultOfEvaluationActivity");
    }
}
