/*
 * Redates two seeded weight observations to one and two days ago, starts the app by hand, finds a
 * citizen by identifier search and opens the My-life tab to check the observation graph card. The
 * chart's data set is read directly to check the plotted values. Taps are then sent to chart
 * coordinates: one at a corner away from any point, and one at a point's screen position from
 * getPosition. The redating must happen before launch so that both weighings fall inside the
 * card's two-week window when the app loads them.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.privivio.cura.client.androidcomponents.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The observation graph card: with the graph configuration setting naming the weight
 * observation, Inge Vinther's My-life page (opened through the toolbar's citizen search) shows the
 * dynamic observations graph card with a Weight graph of her two weighings of the last two weeks.
 * A tap beside the points opens nothing; a tap on a point opens that observation read-only.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicObservationGraphJobTest {

    @Test
    public void graphCardShowsTheWeighingsAndOpensOne() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The card shows the last two weeks: the seeded weighings are dated two days and a day ago.
            dateDaysAgo(host, "obsgraph-weight-1", 2);
            dateDaysAgo(host, "obsgraph-weight-2", 1);
            // The Compose resources provider is installed after the application exists and before
            // launch, so it is in place when the first screen starts.
            host.createApplication();
            host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
            host.launch();
            // Sign-in is not driven here; the test waits up to three minutes for the user context
            // screen to come up on its own.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
            // The condition is never true, so the call only lets the looper run for a second so
            // the search dialog settles before its field is filled.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0404451234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            DiagnosesJobTest.openTab(host, 2); // My life

            View card = DiagnosesJobTest.card(host, 2, "Dynamic observations graph");
            assertTrue(DiagnosesJobTest.texts(card), DiagnosesJobTest.texts(card).contains("|Weight|"));
            ScatterChart chart = RobolectricHost.findView(card, ScatterChart.class);
            // A height above zero means the chart has been laid out. getPosition below needs a
            // laid-out chart to map values to pixels.
            assertTrue(host.runUntil(() -> chart.getHeight() > 0, Duration.ofSeconds(10)));
            // Only the first data set is read. Index 0 must hold 71.5 and index 1 must hold 68.0,
            // each within 0.01 to allow for float rounding.
            List<Entry> points = chart.getScatterData().getDataSets().get(0).getEntries();
            assertEquals(2, points.size());
            assertEquals(71.5f, points.get(0).getVal(), 0.01f);
            assertEquals(68.0f, points.get(1).getVal(), 0.01f);

            // A tap on the chart's corner hits no point: the card stays.
            RobolectricHost.touch(chart, 1, 1);
            // The touch above at (1, 1) is in the chart's top-left corner, away from any plotted
            // point. After two seconds the citizen context must still be on top.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"));

            // getPosition turns the entry's values into pixel coordinates on the left axis, so the
            // touch lands on the 68.0 point and opens that observation.
            PointF point = chart.getPosition(points.get(1), YAxis.AxisDependency.LEFT);
            RobolectricHost.touch(chart, point.x, point.y);
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(20)));
            // The result is kept and the screen is printed before asserting, so a failing run
            // still logs what was shown.
            boolean shown = host.runUntil(() -> host.describe().contains("Weight") && host.describe().contains("68"), Duration.ofSeconds(30));
            System.out.println(host.describe());
            assertTrue(shown);
        }
    }

    /** Dates the seeded observation the days ago, through the stand-in's FHIR API. */
    static void dateDaysAgo(RobolectricHost host, String id, int days) throws Exception {
        String url = host.serverUrl() + "/fhir-server/fhir/Observation/" + id;
        ObjectMapper json = new ObjectMapper();
        ObjectNode observation = (ObjectNode) json.readTree(new URL(url));
        // The time is truncated to seconds. For example, a now of 10:42:37.512Z with days = 2
        // gives 10:42:37Z two days earlier, and effectiveDateTime and issued get the same value.
        String time = Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
        observation.put("effectiveDateTime", time);
        observation.put("issued", time);
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/fhir+json");
        try (OutputStream out = put.getOutputStream()) {
            out.write(json.writeValueAsBytes(observation));
        }
        // This helper asserts the 2xx status class through JUnit instead of throwing
        // IllegalStateException.
        assertEquals(2, put.getResponseCode() / 100);
    }
}
