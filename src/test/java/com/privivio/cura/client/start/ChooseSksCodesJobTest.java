/*
 * Checks that choosing an extra SKS code for a visit's service reaches both the server and the
 * delivery overview. The cleaning visit is first moved to now on the server so it shows on the
 * delivery card. The service row's menu then opens the code picker, where the second code is
 * ticked and saved. The test waits for the server's Procedure search for the citizen to hold both
 * codes before it checks that the overview lists them together.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Choose SKS codes on delivery: Karen Jensen's Delivery card lists her cleaning visit (moved
 * to now), whose delivery overview shows its Rengøring service with the configured default SKS code.
 * The service's menu opens the SKS code picker with both configured codes; the second is ticked
 * too and saved, which registers both codes on the visit's procedure at the stand-in, and the
 * delivery overview then shows both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseSksCodesJobTest {

    /**
     * Path of the seeded appointment, appended to the server URL; the visit is moved to now before
     * the delivery is opened.
     */
    static final String VISIT = "/fhir-server/fhir/Appointment/cleaning-visit-1";
    private static final String PROCEDURES = "/fhir-server/fhir/Procedure?subject=Patient/citizen-2";

    @Test
    public void choosesTwoSksCodesForTheVisitsService() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + VISIT);
            VisitDeliveryJobTest.openDelivery(host, "Cleaning visit");
            // Both the service and its default code must show before the row menu is opened, so
            // the row lookup finds a loaded row.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Rengøring")
                    && host.describe().contains("BVAA33 Hjemmebesøg"), Duration.ofSeconds(30)));

            ActivitiesOverviewJobTest.openRowMenu(host, "Rengøring", R.id.delivery_overview_three_dot_menu);
            host.clickPopupItem("delivery_overview_choose_sei_codes");
            // The picker counts as ready only once its activity is on top and the second code is
            // listed.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ChooseSksCodesActivity")
                    && host.describe().contains("BVAA34 Praktisk hjælp"), Duration.ofSeconds(30)));
            assertTrue(host.describe(), host.describe().contains("BVAA33 Hjemmebesøg"));
            tick(host, "BVAA34 Praktisk hjælp");
            host.clickToolbarItem("Save action");

            // The server is polled first, since the save reaches it after the click returns; the
            // overview check follows once the code is stored.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(PROCEDURES).contains("BVAA34"), Duration.ofSeconds(60)));
            String procedures = host.serverGet(PROCEDURES);
            assertTrue(procedures, procedures.contains("BVAA33"));
            // Both codes are expected on one line, separated by a single space, in the order they
            // were listed.
            assertTrue(host.describeWindows(), host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "DeliveryOverviewActivity")
                    && host.describe().contains("BVAA33 Hjemmebesøg BVAA34 Praktisk hjælp"), Duration.ofSeconds(30)));
        }
    }

    /** Ticks the checkbox in the row that shows the label. */
    private static void tick(RobolectricHost host, String label) throws Exception {
        View row = host.viewWithText(label);
        // Climbs from the label's view to the nearest ancestor holding the checkbox, so the helper
        // works whether the label is the row itself or nested inside it.
        while (row.findViewById(R.id.checkbox_with_label_checkbox) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.checkbox_with_label_checkbox).performClick();
        // Lets the click's change settle before the caller's next step.
        host.runUntil(() -> false, Duration.ofSeconds(1));
    }
}
