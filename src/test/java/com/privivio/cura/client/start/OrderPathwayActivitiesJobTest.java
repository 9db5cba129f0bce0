/*
 * Mixes the View-based activities overview with a Compose dialog. The overview helpers open the
 * pathway's row menu, and the dialog is then driven through Compose semantics nodes: texts are
 * read, and actions found by label are invoked. addActivity opens an activity's menu and clicks
 * its Add activity item with clickComposeText. The same add runs twice, first without a supplier
 * to see the validation text and then after the supplier is set; only the second leaves for the
 * service editor. The result is read back from the server's ProcedureRequest search for citizen-2
 * with the personal-care code.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.androidcomponents.R;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Order pathway activities: in Karen Jensen's activities overview the row menu of her
 * ordered pathway Genoptræning offers "add activities", which opens the Compose order dialog; it
 * loads the pathway's configuration from the seed and shows the common fields (start date, the
 * required supplier, follow-up, the municipalities) and the pathway's two configured activities.
 * Adding Personlig pleje without the required supplier is refused with the dialog's message; the user
 * then picks the stand-in's supplier in the type-ahead and adds Personlig pleje again: the service
 * editor opens with that supplier and, saved, the new service reaches the stand-in tied to the pathway.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPathwayActivitiesJobTest {

    private static final String SERVICES = "/fhir-server/fhir/ProcedureRequest?subject=Patient/citizen-2&code=personal-care";

    @Test
    public void ordersAnActivityOfAPathway() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            // The provider is installed by hand once the application exists and before the Compose
            // dialog loads its resources.
            host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
            ActivitiesOverviewJobTest.openOverview(host);
            ActivitiesOverviewJobTest.openRowMenu(host, "Genoptræning", R.id.pathway_menu);
            host.clickPopupItem("add_activities_action_title");
            // The wait needs the text of a configured activity, which shows that the configuration
            // has loaded and not just that the activity has started.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "MultiplatformUIActivity")
                    && RiskBehaviourProfileJobTest.composeTexts().contains("Rengøring § 83"), Duration.ofSeconds(60)));
            // Two more seconds let the rest of the dialog compose before all its texts are read at
            // once.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            String dialog = RiskBehaviourProfileJobTest.composeTexts();
            assertTrue(dialog, dialog.contains("Order pathway activities. - Genoptræning"));
            assertTrue(dialog, dialog.contains("Common fields") && dialog.contains("Start date *") && dialog.contains("Supplier *"));
            assertTrue(dialog, dialog.contains("Paying municipality") && dialog.contains("Executive municipality"));
            assertTrue(dialog, dialog.contains("Personlig pleje § 83"));
            // This guards against the dialog showing its error text instead of the loaded
            // configuration.
            assertTrue(dialog, !dialog.contains("An error occurred"));

            // Ordering without the required supplier is refused with the dialog's own message.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the Compose menus' popups need frames one at a time
            addActivity(host, "Personlig pleje § 83");
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("This field must be filled"), Duration.ofSeconds(30)));
            assertTrue(ActivitiesOverviewJobTest.isTop(host, "MultiplatformUIActivity"));

            // The user types in the supplier type-ahead and picks the stand-in's supplier.
            RiskBehaviourProfileJobTest.composeAction("Supplier *", SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString("Privat", Collections.emptyList()));
            // The supplier suggestion appears only after the type-ahead query returns.
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Privat Hjemmehjælp ApS"), Duration.ofSeconds(30)));
            clickComposeText("Privat Hjemmehjælp ApS");
            // The validation message going away confirms that the supplier was accepted before the
            // second add.
            assertTrue(host.runUntil(() -> !RiskBehaviourProfileJobTest.composeTexts().contains("This field must be filled"), Duration.ofSeconds(30)));

            // Adding Personlig pleje opens the service editor with the pathway's supplier and start date; it is saved.
            addActivity(host, "Personlig pleje § 83");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity")
                    && host.describe().contains("Hjælp til personlig pleje"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The supplier has to arrive pre-filled in the editor's field; describe is passed as
            // the failure message so a failing run shows what the field held.
            assertTrue(host.describe(), host.describe().contains("ClearableAutoCompleteTextView: Privat Hjemmehjælp ApS"));
            host.clickToolbarItem("Save action");
            // Polls the service search until an entry tied to pathway-ordered-1 exists.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(SERVICES).contains("pathway-ordered-1"), Duration.ofSeconds(60)));
            // The bundle JSON is split on the fullUrl key, so each piece after the first holds one
            // entry; the piece that names CarePlan/pathway-ordered-1 is the new service. With one
            // older and one new service, for example, the split gives three pieces and the header
            // is the first.
            String ordered = java.util.Arrays.stream(host.serverGet(SERVICES).split("\"fullUrl\""))
                    .filter(entry -> entry.contains("CarePlan/pathway-ordered-1")).findFirst().get();
            // The compact JSON fragment is matched exactly, so this check relies on the server
            // writing without spaces.
            assertTrue(ordered, ordered.contains("\"performer\":{\"reference\":\"Organization/supplier-1\"}"));
            assertTrue(ordered, ordered.contains("\"code\":\"personal-care\""));
            // After saving, the app returns to the Compose dialog's activity.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "MultiplatformUIActivity"), Duration.ofSeconds(30)));
        }
    }

    /** Taps the Compose node that shows the text (or the clickable item that holds it). */
    static void clickComposeText(String text) {
        // Of all nodes whose text equals the given text, reduce keeps the last one, so a text
        // shown both in a field and in an open menu resolves to the node later in the list; get
        // throws when none matches.
        SemanticsNode node = RobolectricHost.composeNodes().stream()
                .filter(n -> RobolectricHost.composeText(n).equals(text)).reduce((first, last) -> last).get();
        // Climbs to the nearest ancestor that has an OnClick action, because the text node itself
        // may not be clickable.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** Picks "add activity" in the row menu of the configured activity. */
    private static void addActivity(RobolectricHost host, String activity) throws Exception {
        RiskBehaviourProfileJobTest.composeAction(activity, SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The menu item is awaited before it is clicked, because the menu opens asynchronously
        // after the row action.
        host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Add activity"), Duration.ofSeconds(10));
        clickComposeText("Add activity");
    }
}
