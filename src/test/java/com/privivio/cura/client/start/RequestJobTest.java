/*
 * Drives the app through RobolectricHost from the launcher to a saved request, then checks the
 * result on the server and on screen. Each step waits until the expected activity is on top of the
 * host's stack, because every lookup and click goes through host.top(). createRequest is static
 * and package-visible, so other tests in this package can call it to reach the same state.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivio.cura.client.androidcomponents.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Request (case) creation: in the citizen context the user opens the floating action menu, picks
 * "create request", adds a case type in the case type selector and saves; the app sends the request
 * to the server and the citizen's request card shows its case.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestJobTest {

    /**
     * isTop prefixes screen names with this package, so "request.RequestActivity" is compared with
     * com.privivio.cura.client.component.request.RequestActivity.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void creatingARequestSendsItToTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            createRequest(host);
            // requests returns an empty string until the Basic search holds a CuraRequest, so this
            // polls until a request that references the citizen has reached the server.
            assertTrue(host.runUntil(() -> requests(host).contains("Patient/citizen-1"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity")
                    && host.describe().contains("Generel sag"), Duration.ofSeconds(30)));
            System.out.println(host.describe());
        }
    }

    /** Signs in, opens the citizen, creates a request with one case of the type "Generel sag" and saves it. */
    static void createRequest(RobolectricHost host) throws Exception {
        // createApplication must come before launch, which reads the launch intent from the
        // application it creates.
        host.createApplication();
        host.launch();
        // Signing in runs through the launcher and login, hence the three-minute limit.
        assertTrue(host.runUntil(() -> isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
        host.clickMenuItem("main_menu_show_citizen_search");
        assertTrue(host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
        // A condition that never holds just runs the app for the given time, letting the search
        // dialog settle before its views are looked up.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
        host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
        assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
        host.runUntil(() -> false, Duration.ofSeconds(2));

        // Takes the first visible floating action button under the citizen context's window.
        RobolectricHost.views(host.top().getWindow().getDecorView(), FloatingActionButton.class).get(0).performClick();
        // The popup entry is matched by the MenuItem title, here the key "request_create".
        host.clickPopupItem("request_create");
        assertTrue(host.runUntil(() -> isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(2));
        host.top().findViewById(R.id.add_case_type).performClick();
        assertTrue(host.runUntil(() -> isTop(host, "request.casetypeselector.RequestCaseTypeSelectorActivity"), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // findViewById returns the first checkbox with this id, so the first case type listed is
        // chosen.
        host.top().findViewById(R.id.case_type_checkbox).performClick();
        host.clickMenuItem("Save");
        assertTrue(host.runUntil(() -> isTop(host, "request.RequestActivity") && host.describe().contains("Generel sag"), Duration.ofSeconds(30)));
        System.out.println(host.describe());
        // Returns right after the final save; callers wait for the server themselves.
        host.clickMenuItem("Save action");
    }

    /** The stand-in server's Basic resources, when a request (CuraRequest) is among them. */
    private static String requests(RobolectricHost host) {
        // Any failure, such as the server not answering, gives an empty string, so a poll in
        // runUntil simply tries again.
        try (InputStream in = new URL(host.serverUrl() + "/fhir-server/fhir/Basic?_format=json").openStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return answer.contains("http://curafhir.dk/p/CuraRequest") ? answer : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * top() is null until the host has started an activity.
     */
    static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
