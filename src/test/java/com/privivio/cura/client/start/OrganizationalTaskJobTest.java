/*
 * Starts the app with launch after createApplication, waits for the home screen, and then works on
 * the Citizens tab through view ids and visible texts. The task form is filled, its date confirmed
 * with the picker's OK, and it is saved through its menu item. Each step is followed by a fixed or
 * a conditional runUntil, so the looper handles the click before the next lookup of host.top().
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the home screen's Citizens tab the user opens the floating action menu, creates an
 * organizational task (title, date; the login organization is filled in) and saves it. The
 * Organizational tasks card lists it and the stand-in server receives it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizationalTaskJobTest {

    private static final String HOME_SCREEN = "com.privivio.cura.client.component.usercontext.activity.UserContextActivity";
    private static final String TASK_SCREEN = "com.privivio.cura.client.component.task.organizationaltask.OrganizationalTaskActivity";
    private static final String TASKS_ON_SERVER = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/CuraOrganizationalTask";

    @Test
    public void createsAnOrganizationalTaskFromTheHomeScreen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            host.launch();
            // Up to three minutes covers sign-in and the first loading; top can be null before the
            // first activity exists, so that is checked first.
            host.runUntil(() -> host.top() != null && HOME_SCREEN.equals(host.top().getClass().getName()), Duration.ofMinutes(3));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            ((TabLayout) host.top().findViewById(R.id.tabs)).getTabAt(1).select();
            host.runUntil(() -> false, Duration.ofSeconds(1));

            host.top().findViewById(R.id.floating_action_menu).performClick();
            // One second lets the menu expand, so its create item is shown before it is clicked by
            // text.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("task_organizational_create");
            host.runUntil(() -> TASK_SCREEN.equals(host.top().getClass().getName()), Duration.ofSeconds(10));
            assertEquals(TASK_SCREEN, host.top().getClass().getName());

            ((EditText) host.top().findViewById(R.id.organizational_task_title)).setText("Team meeting");
            ((DateAndTimePicker) host.top().findViewById(R.id.organizational_task_date)).getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // Pressing OK accepts the picker's preset date, so no day is chosen explicitly.
            host.clickText("OK");
            // Saving goes through the shadow's menu click with the action id, not through a
            // visible toolbar button.
            shadowOf(host.top()).clickMenuItem(R.id.save_action);

            host.runUntil(() -> HOME_SCREEN.equals(host.top().getClass().getName()), Duration.ofSeconds(10));
            // Both the card and the server have to show the title; the card refresh and the upload
            // finish after the screen is back home.
            host.runUntil(() -> host.describe().contains("Team meeting") && host.serverGet(TASKS_ON_SERVER).contains("Team meeting"), Duration.ofSeconds(60));
            System.out.println(host.describe());
            assertEquals(HOME_SCREEN, host.top().getClass().getName());
            assertTrue("The card lists the task", host.describe().contains("Team meeting"));
            assertTrue("The server holds the task", host.serverGet(TASKS_ON_SERVER).contains("Team meeting"));
        }
    }
}
