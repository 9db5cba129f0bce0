/*
 * Follows the same home-screen path as the task test but leads to the template form, with a cancel
 * case added. The end time's text is captured before its picker opens and compared again after
 * cancelling. The all-day option is then chosen and a start date confirmed before saving. The
 * server is queried once after saving. The card is found by walking up from its heading text to
 * the OrganizationalTasksView, whose popup button leads to the template list.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTasksView;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Templates: on the home screen's Citizens tab the user opens the floating action menu,
 * creates an organizational task template (title, start date; the login organization and "once a
 * day" are filled in) and saves it; the stand-in server holds it, and the template list, opened from
 * the Organizational tasks card's menu, shows it. Before that, an end time tapped with no start time
 * and then cancelled stays empty.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizationalTaskTemplateJobTest {

    private static final String HOME_SCREEN = "com.privivio.cura.client.component.usercontext.activity.UserContextActivity";
    private static final String TEMPLATE_SCREEN = "com.privivio.cura.client.component.task.organizationaltask.template.OrganizationalTaskTemplateActivity";
    private static final String LIST_SCREEN = "com.privivio.cura.client.component.task.organizationaltask.template.list.OrganizationalTaskTemplateListActivity";
    private static final String TEMPLATES_ON_SERVER = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/OrganizationalTaskTemplate";

    @Test
    public void createsAnOrganizationalTaskTemplateFromTheHomeScreen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            host.launch();
            host.runUntil(() -> host.top() != null && HOME_SCREEN.equals(host.top().getClass().getName()), Duration.ofMinutes(3));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            ((TabLayout) host.top().findViewById(R.id.tabs)).getTabAt(1).select();
            host.runUntil(() -> false, Duration.ofSeconds(1));

            host.top().findViewById(R.id.floating_action_menu).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("task_organizational_template_create");
            host.runUntil(() -> TEMPLATE_SCREEN.equals(host.top().getClass().getName()), Duration.ofSeconds(10));
            assertEquals(TEMPLATE_SCREEN, host.top().getClass().getName());

            ((EditText) host.top().findViewById(R.id.organizational_task_title)).setText("Weekly meeting");
            // A specific duration: the end time is tapped before any start time, and its dialog cancelled.
            host.top().findViewById(R.id.organizational_task_template_radio_specific_duration).performClick();
            // The end-time picker is kept in a variable so its text can be read before and after
            // the cancelled dialog.
            DateAndTimePicker endTime = host.top().findViewById(R.id.organizational_task_template_end_time);
            // The empty state is captured as shown rather than assumed to be an empty string.
            String noEndTime = endTime.getDateEditText().getText().toString();
            endTime.getDateEditText().performClick();
            // One second lets the time dialog fragment attach, so it can be found under
            // DateAndTimePicker.DIALOG_TIME_TAG.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(DateAndTimePicker.DIALOG_TIME_TAG))
                    .getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            assertEquals("Cancel leaves the end time empty", noEndTime, endTime.getDateEditText().getText().toString());
            // The rest of the form is filled with the all-day option, so the specific-duration
            // choice serves only the cancel check.
            host.top().findViewById(R.id.organizational_task_template_radio_all_day).performClick();
            ((DateAndTimePicker) host.top().findViewById(R.id.organizational_task_template_start_date)).getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            shadowOf(host.top()).clickMenuItem(R.id.save_action);
            host.runUntil(() -> HOME_SCREEN.equals(host.top().getClass().getName()), Duration.ofSeconds(10));
            // Read once with no polling right after the home screen returns, so the save must
            // already have reached the server by then.
            assertTrue("The server holds the template", host.serverGet(TEMPLATES_ON_SERVER).contains("Weekly meeting"));

            View card = host.viewWithText("Organizational tasks");
            // Precondition: the heading lies inside an OrganizationalTasksView, because the loop
            // climbs parents until it finds one.
            while (!(card instanceof OrganizationalTasksView)) {
                card = (View) card.getParent();
            }
            // The popup button is looked up within this card, so a button with the same id on
            // another card is not pressed.
            card.findViewById(R.id.card_user_abstract_card_popup_button).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("task_organizational_template_navigate");
            // Both the list screen and the template's row are awaited, because the list loads
            // after the activity starts.
            host.runUntil(() -> LIST_SCREEN.equals(host.top().getClass().getName()) && host.describe().contains("Weekly meeting"), Duration.ofSeconds(10));
            System.out.println(host.describe());
            assertEquals(LIST_SCREEN, host.top().getClass().getName());
            assertTrue("The template list shows the template", host.describe().contains("Weekly meeting"));
        }
    }
}
