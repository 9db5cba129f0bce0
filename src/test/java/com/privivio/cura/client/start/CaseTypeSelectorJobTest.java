/*
 * Adds case types to a new request. The test searches a citizen by identifier, opens the citizen
 * context, and starts a request from the first floating action button's popup. A save without any
 * case must be refused with the request's own message. The test then opens the case type selector,
 * ticks two types and saves back into the request, after which the message is gone. A second save
 * returns to the citizen context, and the server is polled until both episodes of care are stored.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The case type selector, reached as the code reaches it: from a new request's "add case
 * type" button. A save of the request with no case is refused with the request's own message; the
 * user then ticks two case types (a level-one type and a level-two type under another) in the
 * selector and saves both; the request lists both cases and the stand-in server holds them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaseTypeSelectorJobTest {

    @Test
    public void picksTwoCaseTypesForARequest() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The first floating action button in the window's view tree opens the popup that
            // holds request_create.
            RobolectricHost.views(host.top().getWindow().getDecorView(), FloatingActionButton.class).get(0).performClick();
            host.clickPopupItem("request_create");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // No case yet: the save is refused and the cases label shows why.
            host.clickMenuItem("Save action");
            // The refusal shows as the mandatory-case message key in the description, and the
            // request screen must stay on top.
            assertTrue(host.runUntil(() -> host.describe().contains("request_case_mandatory"), Duration.ofSeconds(30)));
            assertTrue(RequestJobTest.isTop(host, "request.RequestActivity"));

            host.top().findViewById(R.id.add_case_type).performClick();
            // The wait needs both the selector on top and a case type name shown, so the list has
            // loaded before any row is ticked.
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.casetypeselector.RequestCaseTypeSelectorActivity")
                    && host.describe().contains("Personlig hjælp og pleje"), Duration.ofSeconds(30)));
            // One level-one type and one level-two type are ticked; tick finds each by its shown
            // name.
            tick(host, "Generel sag");
            tick(host, "Personlig hjælp og pleje");
            // Saving the selector returns to the request, which must then list both case names.
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity")
                    && host.describe().contains("Generel sag") && host.describe().contains("Personlig hjælp og pleje"), Duration.ofSeconds(30)));
            System.out.println(host.describe());
            // With both cases added, the mandatory-case message must no longer be shown.
            assertTrue(!host.describe().contains("request_case_mandatory"));

            host.clickMenuItem("Save action");
            // A valid save closes the request and returns to the citizen context.
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> {
                // Polled as JSON until both case type codes appear among the stored episodes of
                // care, up to sixty seconds.
                String cases = host.serverGet("/fhir-server/fhir/EpisodeOfCare?_format=json");
                return cases.contains("\"personal-help\"") && cases.contains("\"general\"");
            }, Duration.ofSeconds(60)));
        }
    }

    /** Ticks the check box on the selector's row that names the case type. */
    private static void tick(RobolectricHost host, String caseType) {
        View row = host.viewWithText(caseType);
        while (row.findViewById(R.id.case_type_checkbox) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.case_type_checkbox).performClick();
    }
}
