/*
 * Checks the NSP document lists and the HTML document view against what the server returns. The
 * flags are turned on before sign-in with CitizenMasterdataJobTest.enableFeatures. Both lists are
 * opened with MarkDeceasedAndTerminalJobTest.openFromMenu. titles reads the rendered list rows,
 * and html reads what the WebView was last handed, through Robolectric's shadow. Both start empty
 * and fill in later, so the assertions poll them with runUntil instead of reading them once.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * National care plans and questionnaires: with the NSP care plans and questionnaires
 * switched on in the feature configuration (the user holds the FetchNspCarePlans and
 * FetchNspQuestionnaires roles), Karen Jensen's citizen menu offers both. The care plans entry
 * (FetchNspCarePlansActionProvider) opens NspDocumentListActivity, which lists her two care plans from
 * the stand-in's $searchNspDocuments newest first; tapping one opens NspDocumentAsHtmlActivity
 * with the document the stand-in's $fetchNspDocument rendered. The questionnaires entry lists her
 * questionnaire only.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NspDocumentsJobTest {

    /**
     * Expected document titles, compared with the text of the rendered rows.
     */
    private static final String REHABILITATION = "Rehabilitation plan after hip surgery";
    private static final String DIABETES = "Diabetes care plan from the general practitioner";
    private static final String QUESTIONNAIRE = "Well-being questionnaire";

    @Test
    public void theCarePlansAreListedAndOneOpensAsHtml() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Called before signInToHome, so the configuration is already on the server when the
            // app signs in.
            CitizenMasterdataJobTest.enableFeatures(host,
                    "{\"type\":\"nspcareplansconfiguration\",\"isNspCarePlansEnabled\":true}",
                    "{\"type\":\"nspquestionnairesconfiguration\",\"isNspQuestionnairesEnabled\":true}");
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");

            Activity carePlans = MarkDeceasedAndTerminalJobTest.openFromMenu(host, karen, "main_menu_show_nsp_care_plans", "NspDocumentListActivity");
            // Waits until exactly two rows are rendered. titles returns an empty list until then.
            assertTrue(host.describe(), host.runUntil(() -> titles(carePlans).size() == 2, Duration.ofSeconds(60)));
            // Newest first.
            assertTrue(titles(carePlans).toString(), titles(carePlans).equals(List.of(DIABETES, REHABILITATION)));

            // viewWithText can return null, hence the check before the cast result is used.
            TextView rehabilitation = (TextView) host.viewWithText(REHABILITATION);
            assertNotNull(host.describe(), rehabilitation);
            // Taps the title's parent view, the row, rather than the title itself.
            RobolectricHost.tap((View) rehabilitation.getParent());
            assertTrue(host.describe(), host.runUntil(() -> host.top().getClass().getSimpleName().equals("NspDocumentAsHtmlActivity"), Duration.ofSeconds(30)));
            // The first WebView found in the document activity's window.
            WebView web = RobolectricHost.findView(host.top().getWindow().getDecorView(), WebView.class);
            // The page shows empty until the document has come.
            assertTrue(host.describe(), host.runUntil(() -> html(web).contains("<h1>"), Duration.ofSeconds(60)));
            // Read once, after the heading has shown that the document has arrived.
            String html = html(web);
            assertTrue(html, html.contains("<h1>" + REHABILITATION + "</h1>"));
            assertTrue(html, html.contains("Walks to the shop on her own with a rollator."));
            assertFalse(html, html.contains("blood sugar"));

            // Goes back twice, waiting each time, so the citizen's menu is on top again for the
            // questionnaires entry.
            host.top().onBackPressed();
            host.runUntil(() -> host.top() == carePlans, Duration.ofSeconds(30));
            carePlans.onBackPressed();
            host.runUntil(() -> host.top() == karen, Duration.ofSeconds(30));
            Activity questionnaires = MarkDeceasedAndTerminalJobTest.openFromMenu(host, karen, "main_menu_show_nsp_questionnaires", "NspDocumentListActivity");
            // Polls until the list holds exactly the one questionnaire title, in that order.
            assertTrue(host.describe(), host.runUntil(() -> titles(questionnaires).equals(List.of(QUESTIONNAIRE)), Duration.ofSeconds(60)));
        }
    }

    /** What the web view was last given to show. */
    private static String html(WebView web) {
        // getLastLoadData is null before any load, and an empty string keeps the contains checks
        // false instead of throwing. The data is Base64, decoded with the MIME decoder, which
        // tolerates line breaks, and then read as UTF-8.
        return Shadows.shadowOf(web).getLastLoadData() == null ? ""
                : new String(java.util.Base64.getMimeDecoder().decode(Shadows.shadowOf(web).getLastLoadData().data), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The titles of the listed documents, top to bottom. */
    private static List<String> titles(Activity list) {
        // Returns an empty list while the list view is not yet inflated.
        List<String> titles = new ArrayList<>();
        ViewGroup rows = list.findViewById(R.id.nsp_document_list);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            // Every child row must contain a title view, or this throws.
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.nsp_document_title)).getText().toString());
        }
        return titles;
    }
}
