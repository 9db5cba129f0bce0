/*
 * Walks three legacy views from one citizen context. Two HTML screens are reached from area menus
 * in the FSIII functioning and health overviews, and the VUM 1.0 history dialogs are reached from
 * the FFB overview. HTML is read from the web view's last loaded data, because the screen dump
 * does not hold it, and each expected string is asserted on its own so that a failure names the
 * missing text. Between overviews, back returns to the citizen context screen. Inside a history
 * dialog, the toolbar's Back steps from the latest version to the earlier one.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Legacy conditions as HTML and the VUM 1.0 history: with the FSIII simplification live,
 * the menu of the area "Egenomsorg" in the FSIII functioning overview shows Karen Jensen's legacy
 * functioning conditions (J codes, with their goals and the area's documentation) as HTML; the
 * FSIII health overview's area menu shows her legacy health conditions (I codes) the same way. With VUM 2.0
 * live and the VUM 1.0 menu switched on, the FFB overview's category menu opens the VUM 1.0
 * history with her social assessment themes and total score; the header of the theme documented
 * twice opens the theme's dialog, and the total score's header the score's dialog, whose history
 * goes back to the earlier version. The screens only show what was documented, so there is no input
 * for a refused case.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyConditionsJobTest {

    /**
     * Feature configuration that turns social assessment on and shows the VUM 1.0 menu. It is
     * handed to enableFeatures before any screen opens.
     */
    private static final String VUM1_MENU = "{\"type\":\"curasocialassessmentconfiguration\",\"isSocialAssessmentEnabled\":true,\"vum2LiveAtDate\":\"2020-01-01\",\"showVum1Menu\":true}";

    @Test
    public void legacyConditionsAndVum1History() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, VUM1_MENU);
            FSIIIFunctioningConditionsJobTest.openOverview(host, FSIIIFunctioningConditionsJobTest.FSIII_LIVE, "FSIII functioning conditions",
                    "functioning.FSIIIFunctioningConditionsOverviewActivity", "Egenomsorg");
            // pick opens the area's three-dot menu, chooses the item by its key and expects the
            // named HTML screen on top.
            FSIIIFunctioningConditionsJobTest.pick(host, "Egenomsorg", R.id.area_three_dot_menu, "legacy_functioning_conditions_show_action",
                    "legacy.functioning.LegacyFunctioningConditionsAsHtmlActivity");
            // The page is read only after the web view has received it, and html asserts that
            // wait.
            String html = html(host);
            for (String shown : new String[] {"Mentale funktioner (FSIII)", "Wishes to manage her days herself", "Hukommelse (FSIII)",
                    "Wants to keep her own calendar", "Forgets her appointments", "Orienteringsevne (FSIII)", "Loses her way outside in the dark"}) {
                // The shown string doubles as the failure message, so a failure names the missing
                // text.
                assertTrue(shown, html.contains(shown));
            }

            // The legacy health conditions, from the FSIII health overview.
            back(host, "citizencontext.activity.CitizenContextActivity");
            DiagnosesJobTest.card(host, 1, "FSIII health conditions");
            RobolectricHost.tap(host.viewWithText("FSIII health conditions"));
            // Waiting for an area name makes sure the overview's areas have loaded before the menu
            // is looked for.
            assertTrue(host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews.health.FSIIIHealthConditionsOverviewActivity")
                    && host.describe().contains("Smerter og sanseindtryk"), Duration.ofSeconds(60)));
            FSIIIFunctioningConditionsJobTest.pick(host, "Smerter og sanseindtryk", R.id.area_three_dot_menu, "legacy_health_conditions_show_action",
                    "legacy.health.LegacyHealthConditionsAsHtmlActivity");
            html = html(host);
            for (String shown : new String[] {"Ernæring (FSIII)", "Wishes to keep her weight",
                    "Problemer med væskeindtag (FSIII)", "Wants to remember to drink", "Drinks too little in hot weather"}) {
                assertTrue(shown, html.contains(shown));
            }

            // The VUM 1.0 history, from a category's menu in the FFB overview.
            back(host, "citizencontext.activity.CitizenContextActivity");
            DiagnosesJobTest.card(host, 1, "FFB conditions");
            RobolectricHost.tap(host.viewWithText("FFB conditions"));
            assertTrue(host.runUntil(() -> FSIIIFunctioningConditionsJobTest.isTop(host, "overviews.ffb.FFBConditionsOverviewActivity")
                    && host.describe().contains("Udvikling og trivsel"), Duration.ofSeconds(60)));
            FSIIIFunctioningConditionsJobTest.pick(host, "Udvikling og trivsel", R.id.area_three_dot_menu, "ffb_conditions_actions_show_vum_1_0",
                    "legacy.vum1history.Vum1HistoryDialogActivity");
            // This theme text appears only once the history has loaded, so the dump below is
            // complete.
            assertTrue(host.runUntil(() -> host.describe().contains("Samtaler fortsætter"), Duration.ofSeconds(30)));
            String history = host.describe();
            for (String shown : new String[] {"Fysisk sundhed (02.11.26)", "Går ture med rollator", "Socialt netværk (02.11.26)", "Aftale om besøgsven"}) {
                assertTrue(shown, history.contains(shown));
            }
            // "Mental sundhed" was documented twice: its header opens the theme at its latest version,
            // and the history goes back to the earlier one.
            HealthConditionsJobTest.near(host.viewWithText("Samtaler fortsætter"), R.id.vum_1_history_show_history).performClick();
            // Opening the theme's dialog starts it at its latest version.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "assessmentconditions.legacy.vum1history.Vum1HistoryThemeDialogActivity"), Duration.ofSeconds(30)));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Samtaler fortsætter"), Duration.ofSeconds(30)));
            // Here the toolbar's Back steps to the earlier version inside the dialog, as the check
            // that follows shows, rather than closing it.
            host.clickToolbarItem("Back");
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Samtale med psykolog aftalt")
                    && host.describe().contains("Føler sig ofte nedtrykt"), Duration.ofSeconds(30)));
            // The total score, assessed twice: its header opens the latest score, and the history
            // goes back to the earlier one.
            back(host, "assessmentconditions.legacy.vum1history.Vum1HistoryDialogActivity");
            // The total-score rows of the history dialog, which the back helper has brought back
            // to the top.
            RecyclerView scores = host.top().findViewById(R.id.vum_1_history_total_score_items);
            // Rows are bound after layout, so the wait is for at least one child to exist.
            assertTrue(host.runUntil(() -> scores.getChildCount() > 0, Duration.ofSeconds(30)));
            // texts puts each text between bars, so "|Moderat problem (C)|" matches only a whole
            // text and not part of a longer one.
            assertTrue(DiagnosesJobTest.texts(scores).contains("|Moderat problem (C)|"));
            scores.getChildAt(0).findViewById(R.id.vum_1_history_show_history).performClick();
            // The score dialog must be on top and showing the latest score before the step back.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "assessmentconditions.legacy.vum1history.Vum1HistoryTotalScoreDialogActivity")
                    && screenTexts(host).contains("|Moderat problem (C)|"), Duration.ofSeconds(30)));
            host.clickToolbarItem("Back");
            // After the step back, the earlier score must be shown.
            assertTrue(screenTexts(host), host.runUntil(() -> screenTexts(host).contains("|Svært problem (D)|"), Duration.ofSeconds(30)));
        }
    }

    /** The texts the top screen shows, each between bars. */
    private static String screenTexts(RobolectricHost host) {
        return DiagnosesJobTest.texts(host.top().getWindow().getDecorView());
    }

    /** Goes back, as the device's back key does, until the screen shows. */
    private static void back(RobolectricHost host, String screen) throws Exception {
        // At most three presses, and the loop stops as soon as the screen is on top. From an HTML
        // screen two are enough.
        for (int i = 0; i < 3 && !DiagnosesJobTest.isTop(host, screen); i++) {
            host.top().onBackPressed();
            host.runUntil(() -> DiagnosesJobTest.isTop(host, screen), Duration.ofSeconds(10));
        }
        // If three presses did not reach the screen, the test fails with the dump of whatever is
        // on top.
        assertTrue(host.describe(), DiagnosesJobTest.isTop(host, screen));
        // Lets the reached screen settle before the caller taps its cards.
        host.runUntil(() -> false, Duration.ofSeconds(2));
    }

    /** Waits for the legacy screen's web view to get its page and returns the page's HTML. */
    private static String html(RobolectricHost host) throws Exception {
        WebView web = host.top().findViewById(R.id.legacy_conditions_as_html);
        // The last load data stays null until the screen has loaded its page, so this waits up to
        // 30 seconds.
        assertTrue(host.runUntil(() -> Shadows.shadowOf(web).getLastLoadData() != null, Duration.ofSeconds(30)));
        // The loaded data is decoded from Base64 and then read as UTF-8, so the Danish letters in
        // the expected strings compare equal.
        return new String(Base64.decode(Shadows.shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
