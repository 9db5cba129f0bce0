/*
 * Drives one request-decision scenario from start to finish on a RobolectricHost. It reuses
 * RequestJobTest.createRequest and RequestJobTest.isTop, then walks from the citizen context
 * through the request and decision screens, polling host.runUntil between steps. Each step waits
 * for the screen the previous one opens before it touches any view, so the calls must keep this
 * order. The result is checked only on the server side, by searching the JSON of the Basic
 * resources for the decision's extensions.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.PopupMenu;

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Case decision: after creating a request (as RequestJobTest does), the user opens its
 * case from the citizen's request card, makes the request writable with the edit action and picks
 * decide_case from the case row's menu (the seed's RequestDecisionCaseType setting lets the
 * general case type be decided); RequestDecisionActivity opens. The user writes the reason and
 * saves the decision (decision is the default type); the completed decision and its reminder task
 * reach the stand-in server. The decision screen has no check of its own for a missing value (its
 * view model sets no validators), so no refusal is driven here.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestDecisionJobTest {

    @Test
    public void decidesACaseOfARequest() throws Exception {
        // The host is AutoCloseable, so try-with-resources closes it even when an assertion fails
        // partway.
        try (RobolectricHost host = new RobolectricHost()) {
            RequestJobTest.createRequest(host);
            // Waits both for the citizen context to be on top and for the case to be rendered,
            // because the tap below looks the case up by its text.
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity")
                    && host.describe().contains("Generel sag"), Duration.ofSeconds(60)));
            RobolectricHost.tap(host.viewWithText("Generel sag"));
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
            // A condition that never holds lets the app run for the full two seconds, so the
            // request screen finishes loading before its menu is used.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickMenuItem("Edit action");
            // add_diagnosis turning enabled is the sign that the edit action has made the request
            // writable; the case row's button is used only after that.
            assertTrue(host.runUntil(() -> host.top().findViewById(R.id.add_diagnosis).isEnabled(), Duration.ofSeconds(10)));
            // Taps the first IconicsButton inside the case table, which opens the case row's popup
            // menu.
            RobolectricHost.views(host.top().findViewById(R.id.request_case_table_list), IconicsButton.class).get(0).performClick();
            host.runUntil(() -> false, Duration.ofMillis(500));
            // Robolectric's popup shadow keeps the most recently shown PopupMenu, which is the
            // case row's menu opened just above.
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < popup.getMenu().size(); i++) {
                // Titles are compared by text, and the item is clicked through the shadow's
                // listener as a real tap would. If no title matches, nothing is clicked and the
                // wait below fails.
                if ("decide_case".contentEquals(popup.getMenu().getItem(i).getTitle())) {
                    Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                }
            }
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestDecisionActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Decision is the default type, so the test picks no type and only checks that this
            // radio button is enabled.
            assertTrue(host.top().findViewById(R.id.request_decision_type_decision_radio_button).isEnabled());
            ((EditText) host.top().findViewById(R.id.request_decision_comment)).setText("Bevilget efter samtale");
            host.clickMenuItem("Save action");
            // Leaving the decision screen shows the save was accepted on the device; the server is
            // checked next.
            assertTrue(host.runUntil(() -> !RequestJobTest.isTop(host, "request.RequestDecisionActivity"), Duration.ofSeconds(60)));
            // The completed decision (type, reason) and its reminder task reach the stand-in server.
            assertTrue(host.runUntil(() -> {
                // The whole Basic search result is fetched on each poll and matched as raw JSON
                // text. The checks therefore depend on the server's exact key order and spacing.
                String basic = host.serverGet("/fhir-server/fhir/Basic?_format=json");
                return basic.contains("{\"url\":\"http://curafhir.dk/x/CuraRequestDecision/reason\",\"valueString\":\"Bevilget efter samtale\"}")
                        && basic.contains("{\"url\":\"http://curafhir.dk/x/CuraRequestDecision/type\",\"valueCode\":\"decision\"}")
                        && basic.contains("{\"url\":\"http://curafhir.dk/x/CuraSimpleTask/type\",\"valueCode\":\"request decision\"}");
            }, Duration.ofSeconds(60)));
            // Prints the final screen description to the test output.
            System.out.println(host.describe());
        }
    }
}
