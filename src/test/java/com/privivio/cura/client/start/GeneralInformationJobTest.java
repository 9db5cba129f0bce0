/*
 * Documents two general information items through the UI and checks that each save reaches the
 * server as a general assessment Observation. Screens are recognized by isTop on the top
 * activity's class name and by the screen description. The description is also the message of each
 * waiting assertion. Each item follows the same order: open it, wait, switch to editing with the
 * toolbar's Edit action, write, save, then wait until the list is on top and the server holds the
 * text.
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
 * General information and home suitability: on Karen Jensen's Clinical impression page the
 * General information card's heading opens the general information list. The nurse opens the health
 * information item, makes it writable with the pencil, writes it and saves; then the home
 * suitability item, where she gives the number of rooms and the owner and saves. Both reach the
 * stand-in's general assessment and the list shows the health information. (Neither screen checks
 * a value, so there is no mistake to refuse.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneralInformationJobTest {

    private static final String PACKAGE = "com.privivio.cura.client.component.clinicalimpression.generalinformation.";
    /**
     * A search for Observations of the general assessment profile; both items' texts are looked
     * for in the same answer.
     */
    private static final String ASSESSMENTS = "/fhir-server/fhir/Observation?_profile=http://curafhir.dk/p/CuraGeneralAssessment";

    @Test
    public void healthInformationAndHomeSuitabilityReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            HealthConditionsJobTest.openClinicalImpression(host);
            // The card is opened by tapping its title text, not by finding the card view.
            RobolectricHost.tap(host.viewWithText("General information"));
            assertTrue(host.runUntil(() -> isTop(host, "GeneralInformationActivity")
                    && host.describe().contains("general_information_health_information"), Duration.ofSeconds(30)));

            // The health information item.
            RobolectricHost.tap(host.viewWithText("general_information_health_information"));
            assertTrue(host.runUntil(() -> isTop(host, "EditGeneralInformationItemActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity item = host.top();
            // Edit comes before any text is set, and the one-second wait after it lets the screen
            // change mode before the field is written.
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) item.findViewById(R.id.generalInformationEditedItemDescription)).setText("Type 2 diabetes, insulin in the morning");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "GeneralInformationActivity")
                    && host.serverGet(ASSESSMENTS).contains("Type 2 diabetes, insulin in the morning"), Duration.ofSeconds(60)));
            // A separate check that the list itself shows the new text, which can appear later
            // than the server copy.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Type 2 diabetes, insulin in the morning"), Duration.ofSeconds(30)));

            // The home suitability item.
            RobolectricHost.tap(host.viewWithText("general_information_home_suitability"));
            assertTrue(host.runUntil(() -> isTop(host, "EditHomeSuitabilityActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            Activity home = host.top();
            host.clickToolbarItem("Edit action");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) home.findViewById(R.id.input_number_of_rooms)).setText("3");
            ((EditText) home.findViewById(R.id.comment_owner)).setText("Owned by her son");
            host.clickToolbarItem("Save action");
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "GeneralInformationActivity")
                    && host.serverGet(ASSESSMENTS).contains("Owned by her son"), Duration.ofSeconds(60)));
            // The first item's text must still be on the server after the second save, so saving
            // home suitability did not remove the health information.
            assertTrue(host.serverGet(ASSESSMENTS).contains("Type 2 diabetes, insulin in the morning"));
        }
    }

    /**
     * Names are relative to the generalinformation package in PACKAGE; the null check covers the
     * moment between screens.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
