/*
 * Shows a survey form in a WebView and returns the answers it collects to the calling screen.
 * onCreate loads an HTML page from the app assets. When the page finishes loading, a helper script
 * is injected, the survey is built from the navigation parameter, and any earlier answers are
 * filled in. The back arrow and the system back action both read the answers back through
 * JavaScript, then set the activity result and finish.
 */
package com.privivio.cura.client.component.useofforce;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.UseOfForceSchemaNavigationParameter;
import com.privivio.cura.client.core.util.DateUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Displays a Use of Force schema in a web control. This loads and runs SurveyJS, and sends the data back to the app
 * when saved.
 */@NavigationName(NavigationNameValue.USE_OF_FORCE_SCHEMA)public class UseOfForceSchemaActivity extends ActivityBase {

    private static final Logger LOGGER = LoggerFactory.getLogger(UseOfForceSchemaActivity.class);

    /**
     * Assigned in onCreate and then shared by the page-load callback, the JavaScript helpers and
     * saveAndFinish.
     */
    private WebView webView;

    @Inject
    NavigationService navigationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.use_of_force_webview);
        // The parameter may be null, so the heading is set only when it exists.
        final UseOfForceSchemaNavigationParameter parameter = (UseOfForceSchemaNavigationParameter) getIntent().getSerializableExtra("NavigationParameter");
        final Button button = findViewById(R.id.checkmark_button);
        button.setText("{cmd-arrow-left}");
        button.setTextSize(32);
        button.setOnClickListener(v -> saveAndFinish());

        TextView heading = findViewById(R.id.heading);

        if (parameter != null) {
            heading.setText(parameter.getType());
        }

        // JavaScript must be enabled, or none of the evaluateJavascript calls below would run.
        webView = findViewById(R.id.schema_web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Order matters here. The helper script defines initializeSurvey and setSurveyAnswerData,
        // so it must run first. Answers must come after the survey is built, because
        // setSurveyAnswerData ignores calls while the survey variable is still null.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String mainScript = getJavaScript();
                webView.evaluateJavascript(mainScript, null);
                initializeSurvey(parameter);
                String answersJson = parameter.getAnswersJson();
                if (answersJson != null && !answersJson.isEmpty()) {
                    loadAnswers(answersJson);
                }
            }
        });

        try {
            String htmlContent = loadAssetFile("surveyjs/surveyjs.html");
            // The base URL lets relative script and style references inside the HTML resolve
            // against the surveyjs asset folder.
            webView.loadDataWithBaseURL("file:///android_asset/surveyjs/", htmlContent, "text/html", "UTF-8", null);
        } catch (IOException e) {
            LOGGER.error("Could not load surveyjs", e);
            setResult(404);
            finish();
        }
    }

    @Override
    public void onBackPressedCallbackAction() {
        saveAndFinish();
    }

    /**
     * Reads the file line by line with the platform default charset. Each line ends with a single
     * \n, so CRLF files come out with LF endings and always end with a trailing newline.
     */
    private String loadAssetFile(String filePath) throws IOException {
        InputStream is = getAssets().open(filePath);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder content = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            content.append(line).append("\n");
        }
        reader.close();
        return content.toString();
    }

    /**
     * Embeds the schema as a single-quoted JS string literal that JSON.parse reads in the page.
     * The three booleans are concatenated as bare true/false literals, which the script registers
     * as expression functions.
     */
    private void initializeSurvey(UseOfForceSchemaNavigationParameter parameter) {
        String schemaJson = parameter.getSchemaJson();
        boolean isEditing = parameter.getEdit();
        boolean isManager = parameter.getRole();
        boolean isStartDateBefore01012025 = isStartDateBefore01012025(parameter.getStartDate());

        String escapedJson = getEscapedAnswers(schemaJson);

        // For example, schema {"a":1} with edit true, role false and an earlier date gives:
        // initializeSurvey(JSON.parse('{"a":1}'), true, false, true);
        String js = "initializeSurvey(JSON.parse('" + escapedJson + "'), " + isEditing + ", " + isManager  + ", " + isStartDateBefore01012025 + ");";
        webView.evaluateJavascript(js, null);
    }

    /**
     * The comparison is strict, so a date equal to the aligned target returns false.
     */
    public boolean isStartDateBefore01012025(Date date) {
        Calendar targetCalendar = new GregorianCalendar(2025, Calendar.JANUARY, 1);
        Date target = DateUtil.createAlignedDate(targetCalendar.getTime());
        return date.before(target);
    }

    private void loadAnswers(String answersJson) {
        String escapedAnswers = getEscapedAnswers(answersJson);
        // Answers travel as a string and are parsed inside the page, not on the Java side.
        String js = "setSurveyAnswerData('" + escapedAnswers + "')";
        webView.evaluateJavascript(js, null);
    }

    /**
     * Serves both schema and answers. Backslashes are doubled first so the backslashes added
     * before quotes are not doubled again: it's becomes it\'s, and an existing \" becomes \\". Raw
     * line breaks are removed because they would end the JS literal, while escaped \n sequences
     * inside JSON strings survive as \\n.
     */
    private static String getEscapedAnswers(String answersJson) {
        return answersJson
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "")
            .replace("\r", "");
    }

    private void saveAndFinish() {
        // The callback receives the JS result JSON-encoded, so the stringified data arrives
        // wrapped in quotes. The activity finishes only inside the callback, after the value is
        // known.
        webView.evaluateJavascript("getSurveyAnswerData()", value -> {
            String cleanedValue = cleanJsonValue(value);
            if (cleanedValue != null) {
                Intent result = new Intent();
                result.putExtra("answers_json", cleanedValue);
                setResult(RESULT_OK, result);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
    }

    /**
     * A JS null arrives as the text "null" and maps to null, which saveAndFinish turns into
     * RESULT_CANCELED. For example, "{\"a\":1}" has its outer quotes stripped and is then
     * unescaped to {"a":1}. A value without surrounding quotes is returned unchanged.
     */
    private String cleanJsonValue(String value) {
        if (value == null || value.equals("null")) {
            return null;
        }
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
            value = StringEscapeUtils.unescapeJson(value);
        }
        return value;
    }

    /**
     * Defines a global survey variable and the page functions the Java side calls by name. The
     * survey is created with the Danish locale and no navigation buttons. It is in edit or display
     * mode depending on the flag. Markdown text is passed through DOMParser so that HTML in the
     * schema text renders. Any exception during setup is written into the surveyElement instead of
     * being thrown.
     */
    public String getJavaScript() {
        return "var survey = null;\n" +
            "\n" +
            "function initializeSurvey(schemaJson, isEditing, hasManagerRole, isStartDateBefore01012025) {\n" +
            "try {\n" +
            "    Survey.FunctionFactory.Instance.register('hasManagerRole', function() {\n" +
            "        return hasManagerRole;\n" +
            "    });\n" +
            "\n" +
            "    Survey.FunctionFactory.Instance.register('isStartDateBefore01012025', function() {\n" +
            "        return isStartDateBefore01012025;\n" +
            "    });\n" +
            "\n" +
            "    survey = new Survey.Model(schemaJson);\n" +
            "    survey.locale = 'da';\n" +
            "    survey.showNavigationButtons = 'none';\n" +
            "    survey.textUpdateMode = 'onTyping';\n" +
            "    survey.mode = isEditing ? 'edit' : 'display';\n" +
            "\n" +
            "    survey.onTextMarkdown.add(function(survey, options) {\n" +
            "        var parser = new DOMParser();\n" +
            "        options.html = parser.parseFromString(options.text, 'text/html').body.innerHTML;\n" +
            "    });\n" +
            "\n" +
            "        survey.runConditions();\n" +
            "        survey.render(document.getElementById('surveyElement'));\n" +
            "} catch(e) {\n" +
            "         document.getElementById('surveyElement').innerHTML = 'Error: ' + e.message;\n" +
            "    }\n"  +
            "}\n" +
            "\n" +
            "function setSurveyAnswerData(answersJson) {\n" +
            "    if (survey) {\n" +
            "        survey.data = JSON.parse(answersJson);\n" +
            "    }\n" +
            "}\n" +
            "\n" +
            "function getSurveyAnswerData() {\n" +
            "    if (survey) {\n" +
            "        return JSON.stringify(survey.data);\n" +
            "    }\n" +
            "    return null;\n" +
            "}\n" +
            "\n" +
            "function updateSurveyMode(mode) {\n" +
            "    if (survey) {\n" +
            "        survey.mode = mode;\n" +
            "    }\n" +
            "}\n";
    }
}
