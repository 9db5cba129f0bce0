/*
 * Checks that the preventive visits card appears on the citizen's overview once the server has the
 * preventive care role and the preventive home care feature with its visit type. Both settings are
 * made before any screen opens. The test then polls the first card on the first tab that is titled
 * Preventive visits until its text holds both booked visits.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The preventive visits card: with the preventive care role and the preventive homecare
 * feature (its visit type configured), both set on the stand-in as an administrator does, Karen
 * Jensen's overview page shows the card listing her two past preventive home visits of the seed
 * (dates and status; the card has no way on).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreventiveVisitsCardJobTest {

    @Test
    public void overviewListsThePastPreventiveVisits() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ExternalMedicationChangeJobTest.grantRoles(host, "PreventiveCareRole");
            // The JSON makes the feature visible and names the single-visit type code
            // PreventiveHomeVisit as the preventive visit type.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"newpreventivehomecareconfiguration\",\"isFeatureVisible\":true,"
                    + "\"preventiveVisitTypes\":[{\"system\":\"http://curafhir.dk/cs/appointment-single-visit-type\",\"code\":\"PreventiveHomeVisit\"}]}");
            DiagnosesJobTest.openCitizen(host);
            DiagnosesJobTest.openTab(host, 0);
            View card = DiagnosesJobTest.card(host, 0, "Preventive visits");
            // Both booked entries must show before the 30 s poll ends. Each status appears in
            // brackets as its resource key name.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.texts(card).contains("|14.04.26 (preventive_visits_status_booked)|")
                    && DiagnosesJobTest.texts(card).contains("|06.10.26 (preventive_visits_status_booked)|"), Duration.ofSeconds(30)));
        }
    }
}
