package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.useofforce.UseOfForceSchemaActivity;
import com.privivio.cura.client.core.navigation.UseOfForceSchemaNavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

/**
 * Use of force: with the feature switched on and the nurse holding the use-of-force user
 * role (seed, with the concept map that lets her role's label see schemas B and 1), Karen Jensen's
 * overview shows her seeded acute registration with the paragraph the app reads from its answers.
 * The My-life page's floating action menu opens the acute registration creator; saving it empty is
 * refused with the creator's own messages. With schema B, a start date and a status chosen, the
 * schema button starts the schema screen with what the creator computed (the schema's title, its
 * template, the citizen's predefined answers, editable, not as manager); that screen stays open and
 * hands its web view the shipped SurveyJS page. Robolectric's WebView runs no JavaScript, so the
 * survey is not rendered; the screen's back button asks the page for its answers, and the test
 * answers in the WebView's place. Saved, the questionnaire response reaches the stand-in and the
 * overview card lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UseOfForceJobTest {

    static final String USE_OF_FORCE = "{\"type\":\"useofforceconfiguration\",\"isUseOfForceEnabled\":true}";
    static final String RESPONSES = "/fhir-server/fhir/QuestionnaireResponse?subject=Patient/citizen-1&_profile=http://curafhir.dk/p/UseOfForceQuestionnaire";

    @Test
    public void createAcuteRegistrationUpToTheSchemaPage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, USE_OF_FORCE);
            DiagnosesJobTest.openCitizen(host);
            View overviewCard = DiagnosesJobTest.card(host, 0, "Use of force card acute");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.texts(overviewCard).contains("|Fastholdelse i hygiejnesituationer|use_of_force_skema_b|use_of_force_status_created|"), Duration.ofSeconds(30)));
            List<Activity> schemaScreens = new ArrayList<>();
            host.top().getApplication().registerActivityLifecycleCallbacks(new SchemaScreens(schemaScreens));

            DiagnosesJobTest.openTab(host, 2);
            DiagnosesJobTest.pickFabEntry(host, "use_of_force_fab_create_acute");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "useofforce.UseOfForceCreatorActivity"), Duration.ofSeconds(20)));
            Spinner schema = RobolectricHost.findView(host.top().findViewById(R.id.skema_spinner), Spinner.class);
            assertTrue(host.runUntil(() -> schema.getCount() == 3, Duration.ofSeconds(30)));

            // Saved with nothing chosen: refused with the creator's own messages.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            String refused = host.describe();
            assertTrue(refused, refused.contains("use_of_force_skema_missing") && refused.contains("single_visit_no_start_error")
                    && refused.contains("use_of_force_status_missing"));
            assertTrue(DiagnosesJobTest.isTop(host, "useofforce.UseOfForceCreatorActivity"));
            assertFalse(host.serverGet(RESPONSES).contains("\"in-progress\""));

            // Schema B, today as start date, status created; the schema button opens the schema screen.
            ActivitiesOverviewJobTest.pick(schema, "use_of_force_skema_b");
            ActivitiesOverviewJobTest.pick(RobolectricHost.findView(host.top().findViewById(R.id.status_spinner), Spinner.class), "use_of_force_status_created");
            DateAndTimePicker start = host.top().findViewById(R.id.startDate);
            start.getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.top().findViewById(R.id.show_schema_button).performClick();
            assertTrue(host.runUntil(() -> !schemaScreens.isEmpty(), Duration.ofSeconds(20)));
            Activity schemaScreen = schemaScreens.get(0);
            ShadowWebView webView = shadowOf((WebView) schemaScreen.findViewById(R.id.schema_web_view));
            UseOfForceSchemaNavigationParameter computed = (UseOfForceSchemaNavigationParameter) schemaScreen.getIntent().getSerializableExtra("NavigationParameter");
            assertEquals("use_of_force_skema_b", computed.getType());
            assertEquals("{}", computed.getSchemaJson().trim());
            assertEquals("{}", computed.getAnswersJson());
            assertTrue(computed.getEdit());
            assertFalse(computed.getRole());
            assertFalse(schemaScreen.isFinishing());
            ShadowWebView.LoadDataWithBaseURL page = webView.getLastLoadDataWithBaseURL();
            assertEquals("file:///android_asset/surveyjs/", page.baseUrl);
            assertEquals("text/html", page.mimeType);
            assertTrue(page.data, page.data.contains("<div id=\"surveyElement\">") && page.data.contains("<script src=\"survey.core.min.js\">"));

            // The back button asks the page for its answers; with no JavaScript run, the test answers as
            // the WebView would for a form with a two-line note (a JSON string), and the screen finishes
            // with the page's answers JSON, the line break still escaped once.
            schemaScreen.findViewById(R.id.checkmark_button).performClick();
            assertEquals("getSurveyAnswerData()", webView.getLastEvaluatedJavascript());
            webView.getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"note\\\":\\\"a\\\\nb\\\"}\"");
            assertEquals("{\"note\":\"a\\nb\"}", shadowOf(schemaScreen).getResultIntent().getStringExtra("answers_json"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "useofforce.UseOfForceCreatorActivity"), Duration.ofSeconds(20)));

            // Saved: the questionnaire response reaches the stand-in; the overview card lists it.
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> host.serverGet(RESPONSES).contains("\"in-progress\""), Duration.ofSeconds(60)));
            String saved = host.serverGet(RESPONSES);
            assertTrue(saved, saved.contains("{\"url\":\"http://curafhir.dk/x/UseOfForceQuestionnaire/type\",\"valueCode\":\"SKEMA_B\"}")
                    && saved.contains("historyOfStatusChanges/status\",\"valueCode\":\"Created\"")
                    && saved.contains("UseOfForceQuestionnaire/organization\",\"valueReference\":{\"reference\":\"Organization/org-1\"}"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            DiagnosesJobTest.openTab(host, 0);
            String today = new java.text.SimpleDateFormat("dd.MM.yy").format(new java.util.Date());
            View card = DiagnosesJobTest.card(host, 0, "Use of force card acute");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.texts(card).contains("|" + today + " - |"), Duration.ofSeconds(30)));
        }
    }

    /** Keeps the schema screens the app starts, to read what it handed them. */
    private record SchemaScreens(List<Activity> screens) implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) {
            if (activity instanceof UseOfForceSchemaActivity) {
                screens.add(activity);
            }
        }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
