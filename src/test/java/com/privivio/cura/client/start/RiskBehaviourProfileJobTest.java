/*
 * Creates a risk behaviour profile from the citizen context and checks that it reaches the server
 * and that the risk behaviour card sees it. The test also defines composeAction and composeTexts,
 * which read the Compose semantics trees of all shown windows through RobolectricHost.
 * EditGeneralInformationJobTest reuses both to find and trigger Compose controls by their visible
 * labels.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Risk behaviour profile: in the citizen context the user opens the floating action menu on the
 * "My life" page and picks "create risk behaviour profile"; the app opens the Compose dialog
 * (MultiplatformUIActivity) with the profile's fields and the login organization filled in. The
 * user writes the green signs and saves: the stand-in server receives the profile, the dialog
 * closes and the risk behaviour card finds the active profile.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiskBehaviourProfileJobTest {

    private static final String PACKAGE = "com.privivio.cura.client.component.";
    private static final String PROFILES_ON_SERVER = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/RiskBehaviourProfile";

    @Test
    public void creatingAProfileFromTheCitizenContextSavesItToTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            // Robolectric does not create the manifest's providers, so the Compose resources
            // provider is set up after the application exists and before the first activity
            // starts.
            host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
            host.launch();
            assertTrue(host.runUntil(() -> isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
            host.clickMenuItem("main_menu_show_citizen_search");
            assertTrue(host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.describe(), host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));

            TabLayout tabs = host.top().findViewById(R.id.tabs);
            // Tab index 2 must stay in step with the order of tabs in the citizen context.
            tabs.getTabAt(2).select(); // My life
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.top().findViewById(R.id.floating_action_menu).performClick();
            host.runUntil(() -> false, Duration.ofMillis(500));
            // The FAB menu opens as a popup window, read here through the application's shadow.
            PopupWindow popup = org.robolectric.Shadows.shadowOf(host.top().getApplication()).getLatestPopupWindow();
            ListView items = (ListView) RobolectricHost.views(popup.getContentView(), ListView.class).get(0);
            int position = -1;
            // If several rows match, the loop keeps the last one; position stays -1 when none
            // matches.
            for (int i = 0; i < items.getCount(); i++) {
                if (String.valueOf(items.getItemAtPosition(i)).contains("risk_behaviour_profile_create")) {
                    position = i;
                }
            }
            assertTrue("no create-profile entry in the FAB menu", position >= 0);
            items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));

            assertTrue(host.runUntil(() -> isTop(host, "multiplatformui.MultiplatformUIActivity"), Duration.ofSeconds(20)));
            // The organization name appears only once the dialog has filled in the login
            // organization, so waiting for it ensures the form is loaded.
            assertTrue(host.runUntil(() -> composeTexts().contains("Hjemmepleje Nord"), Duration.ofSeconds(30)));
            String dialog = composeTexts();
            System.out.println(host.describe() + dialog);
            assertTrue(dialog.contains("Risk behaviour profile"));
            assertTrue(dialog.contains("Organization"));
            assertTrue(dialog.contains("Follow-up date"));
            assertTrue(dialog.contains("Signs (green)"));

            // setText takes an AnnotatedString; an empty span list gives plain text.
            composeAction("Signs (green)", SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString("Calm and friendly", Collections.emptyList()));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            composeAction("Risk behaviour profile", SemanticsActions.INSTANCE.getOnClick()).getAction().invoke(); // the save button after the title
            // The return value is ignored here because the next line asserts the same condition.
            host.runUntil(() -> host.serverGet(PROFILES_ON_SERVER).contains("Calm and friendly"), Duration.ofSeconds(60));
            assertTrue("The server holds the profile", host.serverGet(PROFILES_ON_SERVER).contains("Calm and friendly"));
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(30)));
            // The "My life" risk behaviour card now finds the active profile (it has no assessment yet).
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("risk_behaviour_no_assessment_found"), Duration.ofSeconds(30)));
        }
    }

    /** The action of the first node after the node showing the label that offers it. */
    static <T extends kotlin.Function<? extends Boolean>> AccessibilityAction<T> composeAction(String label, SemanticsPropertyKey<AccessibilityAction<T>> action) {
        // Nodes come in depth-first tree order, so a control placed after a label follows the
        // label's node.
        List<SemanticsNode> nodes = RobolectricHost.composeNodes();
        int i = 0;
        // The label must equal the node's whole composeText (text plus editable text). If no node
        // matches, nodes.get throws IndexOutOfBoundsException.
        while (!RobolectricHost.composeText(nodes.get(i)).equals(label)) {
            i++;
        }
        // The search starts at the label node itself, so a label that carries the action is
        // returned directly; with [title, button] the title sits at index 0 and the button with
        // onClick at index 1.
        while (!nodes.get(i).getConfig().contains(action)) {
            i++;
        }
        return nodes.get(i).getConfig().get(action);
    }

    /**
     * Joins the texts of all nodes, one per line. Nodes without text add empty lines, and no
     * Compose window gives an empty string.
     */
    static String composeTexts() {
        StringBuilder texts = new StringBuilder();
        RobolectricHost.composeNodes().forEach(node -> texts.append(RobolectricHost.composeText(node)).append('\n'));
        return texts.toString();
    }

    /**
     * Same check as RequestJobTest.isTop, kept private here.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
