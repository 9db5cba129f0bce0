/*
 * Drives the app from launch to the user-task overview and checks that a newly taken task is
 * listed there. The test creates an organizational task from the floating action menu on the
 * second tab and assigns it to the signed-in user through that task's item menu. It then opens the
 * User tasks card on the first tab. Each step waits on host.runUntil, either for a screen's class
 * name and text in host.describe(), or for a fixed span with a never-true condition so that menus
 * and dialogs can appear. The tabs reference is taken from the home screen once and reused after
 * the task screen closes.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
 * The user creates an organizational task on the Citizens tab and takes it ("assign to
 * me" in the task's menu on the Organizational tasks card); the Overview tab's User tasks card
 * then shows it, and a tap on that card opens the task overview, which lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserTaskOverviewJobTest {

    private static final String HOME_SCREEN = "com.privivio.cura.client.component.usercontext.activity.UserContextActivity";
    private static final String TASK_SCREEN = "com.privivio.cura.client.component.task.organizationaltask.OrganizationalTaskActivity";
    private static final String OVERVIEW_SCREEN = "com.privivio.cura.client.component.task.overview.UserTaskOverviewActivity";

    @Test
    public void showsTheUsersTasksFromTheUserTasksCard() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            host.launch();
            // Start-up runs until the home screen class is on top, bounded at three minutes. The
            // null check covers the time before any activity exists.
            host.runUntil(() -> host.top() != null && HOME_SCREEN.equals(host.top().getClass().getName()), Duration.ofMinutes(3));
            // A never-true condition makes this a fixed wait, so the home screen finishes building
            // its tabs.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            TabLayout tabs = host.top().findViewById(R.id.tabs);
            // Index 1 is the second tab, where the floating action menu offers the task creation.
            tabs.getTabAt(1).select();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.top().findViewById(R.id.floating_action_menu).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("task_organizational_create");
            host.runUntil(() -> TASK_SCREEN.equals(host.top().getClass().getName()), Duration.ofSeconds(10));
            ((EditText) host.top().findViewById(R.id.organizational_task_title)).setText("Order supplies");
            ((DateAndTimePicker) host.top().findViewById(R.id.organizational_task_date)).getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            // Save is an options-menu item, so it is triggered through the activity's shadow
            // rather than by clicking a view.
            shadowOf(host.top()).clickMenuItem(R.id.save_action);
            // The wait needs both the home screen and the task title, so a return to home before
            // the list refreshes does not count.
            host.runUntil(() -> HOME_SCREEN.equals(host.top().getClass().getName()) && host.describe().contains("Order supplies"), Duration.ofSeconds(20));

            View item = host.viewWithText("Order supplies");
            // The search walks up from the title's text view until an ancestor contains the task's
            // menu button. That ancestor is the row that owns this task.
            while (item.findViewById(R.id.organizational_task_item_menu) == null) {
                item = (View) item.getParent();
            }
            item.findViewById(R.id.organizational_task_item_menu).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("task_menu_assign_task_to_me");
            // This gives the assignment time to finish before the tab switch.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            tabs.getTabAt(0).select();
            RecyclerView cards = host.top().findViewById(R.id.context_recyclerview);
            // scrollToText is retried until it reports the card text in view, because the cards
            // can load after the tab switch.
            host.runUntil(() -> RobolectricHost.scrollToText(cards, "User tasks"), Duration.ofSeconds(20));
            host.clickText("User tasks");
            host.runUntil(() -> OVERVIEW_SCREEN.equals(host.top().getClass().getName()) && host.describe().contains("Order supplies"), Duration.ofSeconds(20));
            // The described screen is printed so that a failure can be read from the output.
            System.out.println(host.describe());
            assertEquals(OVERVIEW_SCREEN, host.top().getClass().getName());
            assertTrue("The task overview lists the task", host.describe().contains("Order supplies"));
        }
    }
}
