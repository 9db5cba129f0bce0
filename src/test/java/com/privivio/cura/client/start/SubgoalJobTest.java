/*
 * Creates two sub-goals through the sub-goal dialog and checks what reaches the server and what
 * the overview card shows. openSubgoalDialog walks the My-life tab's floating action menu and goal
 * list to the dialog. The test first saves with the supplier cleared and expects refusal, then
 * picks a supplier and expects the save. A second dialog is refused without a title and saved with
 * one. Server state is read through host.serverGet(SUB_GOALS), and each step waits with runUntil
 * for the next activity or server change.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Sub-goals: the nurse holds the sub-goal editor role and her organization the purpose and
 * goals profile (both in the seed). The My-life page's floating action menu of Karen Jensen lists
 * her active goals; the goal picked opens the sub-goal dialog. Saving it with the supplier cleared
 * is refused with the code's mandatory message; with the supplier picked in its search field it
 * reaches the stand-in server, and a second sub-goal too, once it has a title. The sub-goals
 * card of the overview page lists both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubgoalJobTest {

    /**
     * Package-private, so other tests in the package can reuse the query.
     */
    static final String SUB_GOALS = "/fhir-server/fhir/Goal?_profile=http://curafhir.dk/p/CuraInitiativeSubGoal";

    @Test
    public void saveTwoSubGoalsOneRefusedWithoutSupplier() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.openCitizen(host);
            openSubgoalDialog(host);

            // The supplier cleared: refused with the mandatory message.
            ((EditText) host.top().findViewById(R.id.sub_goal_dialog_title)).setText("Går til købmanden med rollator");
            AutoCompleteTextView supplier = RobolectricHost.findView(host.top().findViewById(R.id.sub_goal_dialog_supplier), AutoCompleteTextView.class);
            // The field arrives filled in, so clearing it is what makes the supplier missing.
            supplier.setText("");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The message is matched by its resource key as the screen shows it.
            assertTrue(host.describe().contains("validation_error_mandatory_field"));
            assertTrue(DiagnosesJobTest.isTop(host, "subgoals.SubgoalDialogActivity"));
            // A refused save must not have sent anything: the server's sub-goal list still lacks
            // the title's word.
            assertFalse(host.serverGet(SUB_GOALS).contains("rollator"));

            // The supplier picked in its search field: saved.
            host.focusTop();
            supplier.requestFocus();
            supplier.setText("Hjemmepleje");
            // The popup showing means suggestions for the typed text arrived; the editor action is
            // sent only after that.
            assertTrue(host.runUntil(supplier::isPopupShowing, Duration.ofSeconds(10)));
            supplier.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> host.serverGet(SUB_GOALS).contains("rollator"), Duration.ofSeconds(60)));
            // A successful save closes the dialog and returns to the citizen context.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));

            // A second sub-goal, with the login organization as supplier. Without a title it is
            // refused: the dialog stays open.
            openSubgoalDialog(host);
            // The title field starts empty in a fresh dialog, so this save tests the title rule
            // alone.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(DiagnosesJobTest.isTop(host, "subgoals.SubgoalDialogActivity"));
            host.focusTop();
            ((EditText) host.top().findViewById(R.id.sub_goal_dialog_title)).setText("Bærer selv sine indkøb hjem");
            host.clickToolbarItem("Save action");
            assertTrue(host.runUntil(() -> host.serverGet(SUB_GOALS).contains("Bærer selv sine indkøb"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            String saved = host.serverGet(SUB_GOALS);
            // The saved resources must reference the goal chosen in the list and the login
            // organization as supplier.
            assertTrue(saved, saved.contains("Goal/initiative-goal-1") && saved.contains("Organization/org-1"));

            // The dialog returns to the overview page, whose sub-goals card lists both.
            DiagnosesJobTest.openTab(host, 0);
            View card = DiagnosesJobTest.card(host, 0, "Sub goals");
            System.out.println(DiagnosesJobTest.texts(card));
            // Polls because the card refreshes its list after returning from the dialog.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.texts(card).contains("Går til købmanden med rollator")
                    && DiagnosesJobTest.texts(card).contains("Bærer selv sine indkøb hjem"), Duration.ofSeconds(30)));
        }
    }

    /** From the My-life page's floating action menu, through the goal list, to the sub-goal dialog. */
    private static void openSubgoalDialog(RobolectricHost host) throws Exception {
        // Tab 2 is the page whose floating action menu has the sub-goal entry.
        DiagnosesJobTest.openTab(host, 2);
        DiagnosesJobTest.pickFabEntry(host, "initiative_subgoal_create");
        // describeWindows also covers popup windows, where the goal list appears.
        assertTrue(host.runUntil(() -> host.describeWindows().contains("Karen kan selv gå til købmanden"), Duration.ofSeconds(30)));
        RobolectricHost.tap(host.viewWithText("Karen kan selv gå til købmanden"));
        assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "subgoals.SubgoalDialogActivity"), Duration.ofSeconds(20)));
        // Lets the dialog finish loading its fields before the caller edits them.
        host.runUntil(() -> false, Duration.ofSeconds(3));
    }
}
