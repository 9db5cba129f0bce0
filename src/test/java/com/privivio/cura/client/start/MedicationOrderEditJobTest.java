/*
 * Edits the seeded medication order through the UI and checks that the result reaches the server.
 * The test opens the order from the Medicine tab, switches it to editing, checks that an empty
 * reason is refused and saves a new reason. It then waits until the server's order resource and
 * the citizen context's pager both show the new reason.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * Edit a medication order: from Karen Jensen's Medicine tab the nurse opens the
 * seeded Panodil order, switches it to editing, empties the indication (refused: it is mandatory),
 * writes a new one and saves; the changed order reaches the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicationOrderEditJobTest {

    @Test
    public void theEditedOrderReachesTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = MedicationJobTest.openMedicineTab(host);
            RobolectricHost.tap(RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> MedicationJobTest.shows(v, "Panodil, 500 mg")));
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity order = host.top();
            assertEquals("MedicationOrderActivity", order.getClass().getSimpleName());
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // The test clicks this same menu item three times. The first click switches the screen
            // to editing, and the later clicks save.
            shadowOf(order).clickMenuItem(R.id.medication_order_edit_action);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            EditText reason = order.findViewById(R.id.medication_order_reason);
            // The reason field is enabled only after the first click, which shows the screen is
            // now in edit mode.
            assertTrue(reason.isEnabled());
            reason.setText("");
            shadowOf(order).clickMenuItem(R.id.medication_order_edit_action);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The error equals the message's resource name. The next assertion shows that the
            // refused save kept the order screen on top.
            assertEquals("medication_order_mandatory_reason", String.valueOf(reason.getError()));
            assertEquals(order, host.top());

            reason.setText("Hovedpine");
            shadowOf(order).clickMenuItem(R.id.medication_order_edit_action);
            // Polls the server's copy of the order for up to a minute, until it contains the new
            // reason.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/MedicationOrder/medication-order-1").contains("Hovedpine"), Duration.ofSeconds(60)));
            // Both conditions must hold together: an activity of the citizen context's class is
            // back on top, and its pager shows the new reason.
            assertTrue(host.runUntil(() -> host.top().getClass() == citizen.getClass()
                    && RobolectricHost.shownView(host.top().findViewById(R.id.pager), v -> MedicationJobTest.shows(v, "Hovedpine")) != null, Duration.ofSeconds(30)));
        }
    }
}
