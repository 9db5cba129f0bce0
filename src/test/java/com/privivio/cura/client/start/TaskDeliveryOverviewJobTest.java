/*
 * Opens a citizen's extra and acute visits from the home page card. It delivers the extra visit
 * with the status toggle and cancels the acute visit with a reason from the menu, checking the
 * server's copy of each after the action. openTask taps a visit by its text and waits until the
 * task delivery overview is on top and has loaded. The citizen activity is kept so the test can
 * confirm that going back from the first overview returns to it.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Task delivery overview: the home page's extra or acute visits card opens Erik Holm's
 * citizen context, whose extra or acute visits card lists his extra visit (moved to now) and his
 * acute visit. A tap on the extra visit opens its task delivery overview (the extra visit
 * template's activity value sets read from the settings); the delivery toggle marks it done. The
 * acute visit's overview cancels it through the menu with a reason of the value set. Both reach the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskDeliveryOverviewJobTest {

    private static final String TASK_DELIVERY = "com.privivio.cura.client.component.delivery.TaskDeliveryOverviewActivity";

    @Test
    public void deliversTheExtraVisitAndCancelsTheAcuteVisit() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The extra visit is moved to the present on the server before sign-in, so the home
            // page lists it.
            ExtraOrAcuteVisitsJobTest.moveExtraVisitToNow(host.serverUrl() + "/fhir-server/fhir/Basic/extra-visit-1");
            Activity home = host.signInToHome();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // The card sits at position 1; scrolling binds it so its text can appear in
            // describe().
            cards.scrollToPosition(1);
            host.runUntil(() -> host.describe().contains("extra_visit_title"), Duration.ofSeconds(60));
            RobolectricHost.tap(RobolectricHost.shownView(home.getWindow().getDecorView(), v -> RobolectricHost.hasText(v, "extra_visit_title")));
            // The citizen context counts as loaded only when a new activity is on top and the
            // acute visit text is shown.
            host.runUntil(() -> host.top() != home && host.describe().contains("acute_visit_title"), Duration.ofSeconds(60));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            Activity citizen = host.top();

            // The extra visit: delivered with the toggle.
            Activity extra = openTask(host, "extra_visit_title");
            assertTrue(host.describe().contains("task_delivery_overview_title_extra_visit"));
            assertTrue(host.describe().contains("Erik Holm"));
            CompoundButton toggle = extra.findViewById(R.id.delivery_status_toggle);
            toggle.performClick();
            // The quoted "done" matches a JSON string value rather than any substring of the
            // resource.
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic/extra-visit-1").contains("\"done\""), Duration.ofSeconds(60));
            assertTrue("The stand-in holds the extra visit as done", host.serverGet("/fhir-server/fhir/Basic/extra-visit-1").contains("\"done\""));
            extra.onBackPressed();
            // Identity comparison: back must return to the same citizen activity, not a new one.
            host.runUntil(() -> host.top() == citizen && host.describe().contains("acute_visit_title"), Duration.ofSeconds(30));

            // The acute visit: cancelled with a reason through the menu.
            openTask(host, "acute_visit_title");
            assertTrue(host.describe().contains("task_delivery_overview_title_acute_visit"));
            host.clickMenuItem("Task delivery overview cancel task");
            host.runUntil(() -> host.describeWindows().contains("Citizen hospitalised"), Duration.ofSeconds(30));
            host.clickText("Citizen hospitalised");
            // Confirms the chosen reason with the dialog's positive button.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic/acute-visit-1").contains("\"cancelled\""), Duration.ofSeconds(60));
            String acute = host.serverGet("/fhir-server/fhir/Basic/acute-visit-1");
            // The reason is stored as its code, not as the shown label.
            assertTrue(acute, acute.contains("citizen-hospitalised"));
            // After the cancellation the overview itself stays on top.
            assertEquals(TASK_DELIVERY, host.top().getClass().getName());
        }
    }

    /** Taps the visit on the citizen's extra or acute visits card: its task delivery overview. */
    private static Activity openTask(RobolectricHost host, String visit) throws Exception {
        RobolectricHost.tap(host.viewWithText(visit));
        host.runUntil(() -> TASK_DELIVERY.equals(host.top().getClass().getName()), Duration.ofSeconds(30));
        // The windows' description is the failure message, showing what opened instead.
        assertEquals(host.describeWindows(), TASK_DELIVERY, host.top().getClass().getName());
        // The not_delivered status text marks the overview as loaded.
        host.runUntil(() -> host.describe().contains("not_delivered"), Duration.ofSeconds(30));
        return host.top();
    }
}
