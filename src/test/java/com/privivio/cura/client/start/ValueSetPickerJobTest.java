/*
 * Exercises the value-set picker and the organization type-ahead in the Compose order dialog, then
 * checks what the server receives. ActivitiesOverviewJobTest helpers open the pathway's
 * add-activities dialog, and the test then works on Compose semantics nodes directly. pick opens a
 * field's picker through its trailing button, toggles entries and saves. type focuses a field and
 * sets its text, and fieldText reads the field's editable text back. fieldIndex is shared by
 * fieldText and fieldButton: it finds a field by scanning the flat semantics node list for the
 * label, then for the next editable node. After the editor saves, the ProcedureRequest query
 * confirms the target groups, the follow-up organization and the performer.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The value-set picker and the organization type-ahead inside the Compose dialogs: in Karen
 * Jensen's activities overview the row menu of her pathway Genoptræning opens the order dialog,
 * whose Hverdagstræning is configured with target groups. The user opens the primary target
 * group's value-set picker and picks one group, then the other target groups' picker and picks two;
 * one of them cannot be reported, which the dialog refuses with its message when the activity is
 * added, so the user unpicks it. The user types in the follow-up organization's type-ahead and picks
 * an organization, then the supplier. Added and saved, the new service reaches the stand-in with the
 * target groups and the follow-up organization.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ValueSetPickerJobTest {

    /**
     * This query selects the citizen's everyday-training requests. It is polled after saving,
     * until the new request shows up.
     */
    private static final String SERVICES = "/fhir-server/fhir/ProcedureRequest?subject=Patient/citizen-2&code=everyday-training";

    @Test
    public void picksTargetGroupsAndAnOrganization() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            // The provider is installed explicitly so that Compose resources can reach an Android
            // context in this runtime.
            host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
            ActivitiesOverviewJobTest.openOverview(host);
            ActivitiesOverviewJobTest.openRowMenu(host, "Genoptræning", R.id.pathway_menu);
            host.clickPopupItem("add_activities_action_title");
            // The wait needs the multiplatform activity on top and the first field's label among
            // the Compose texts, so the dialog's semantics tree is present before any node is
            // looked up.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "MultiplatformUIActivity")
                    && RiskBehaviourProfileJobTest.composeTexts().contains("Primary target group"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the Compose popups need frames one at a time

            // The primary target group's picker: the user picks one group and saves.
            pick(host, "Primary target group", "Elderly");
            // A single pick shows just the entry's name in the field.
            assertTrue(host.runUntil(() -> fieldText("Primary target group").equals("Elderly"), Duration.ofSeconds(30)));

            // The other target groups' picker: two groups, one of which cannot be reported.
            pick(host, "Other target groups", "Adults", "Unregistered group");
            // Several picks show joined by a comma and a space, in the order they were picked.
            assertTrue(host.runUntil(() -> fieldText("Other target groups").equals("Adults, Unregistered group"), Duration.ofSeconds(30)));

            String message = "A selected target group cannot be reported. Choose only target groups that can be reported for the selected activities of this pathway.";
            // The refusal message already shows once the group that cannot be reported is picked,
            // before any add is attempted.
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains(message), Duration.ofSeconds(30)));

            // The follow-up organization: the user types part of its name and picks it in the type-ahead.
            type(host, "Followup organization", "Nord");
            // The newlines on both sides require the name as a whole entry in the collected text,
            // so the typed "Nord" in the field alone does not match.
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("\nHjemmepleje Nord\n"), Duration.ofSeconds(30)));
            OrderPathwayActivitiesJobTest.clickComposeText("Hjemmepleje Nord");
            assertTrue(host.runUntil(() -> fieldText("Followup organization").equals("Hjemmepleje Nord"), Duration.ofSeconds(30)));

            // The supplier, which the pathway requires.
            type(host, "Supplier *", "Privat");
            assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Privat Hjemmehjælp ApS"), Duration.ofSeconds(30)));
            OrderPathwayActivitiesJobTest.clickComposeText("Privat Hjemmehjælp ApS");
            assertTrue(host.runUntil(() -> fieldText("Supplier *").equals("Privat Hjemmehjælp ApS"), Duration.ofSeconds(30)));

            // Adding Hverdagstræning with a group that cannot be reported is refused with the dialog's message.
            addActivity(host, "Hverdagstræning § 86");
            // After a fixed five-second wait the dialog must still be on top and still show the
            // message. This is how a refused add shows.
            host.runUntil(() -> false, Duration.ofSeconds(5));
            assertTrue(ActivitiesOverviewJobTest.isTop(host, "MultiplatformUIActivity"));
            assertTrue(RiskBehaviourProfileJobTest.composeTexts().contains(message));

            // The user unpicks that group; the activity is added with the picked groups and organizations, and saved.
            pick(host, "Other target groups", "Unregistered group");
            assertTrue(host.runUntil(() -> fieldText("Other target groups").equals("Adults")
                    && !RiskBehaviourProfileJobTest.composeTexts().contains(message), Duration.ofSeconds(30)));
            addActivity(host, "Hverdagstræning § 86");
            // A successful add opens the activity editor. That editor is recognised by its class
            // name and by a text it shows for the activity.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityActivity")
                    && host.describe().contains("Træning i hverdagens gøremål"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            String editor = host.describe();
            // The editor lists the picked groups as plain text views. The dump is the failure
            // message.
            assertTrue(editor, editor.contains("MaterialTextView: Elderly") && editor.contains("MaterialTextView: Adults"));
            // The editor asks a follow-up date for the follow-up organization; the user picks today's.
            ((DateAndTimePicker) host.top().findViewById(R.id.service_followup)).getDateEditText().performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("OK");
            host.clickToolbarItem("Save action");
            // The server is polled for up to a minute until the new request's id appears. On
            // failure the screen dump is reported.
            assertTrue(host.describe(), host.runUntil(() -> host.serverGet(SERVICES).contains("pathway-ordered-1"), Duration.ofSeconds(60)));
            String ordered = host.serverGet(SERVICES);
            // The primary target group is sent as an extension holding a coding from the
            // target-group value set.
            assertTrue(ordered, ordered.contains("\"url\":\"http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup\","
                    + "\"valueCoding\":{\"system\":\"http://curafhir.dk/cs/activity-target-group-valueset\",\"code\":\"Elderly\""));
            assertTrue(ordered, ordered.contains("\"url\":\"http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup\","
                    + "\"valueCoding\":{\"system\":\"http://curafhir.dk/cs/activity-target-group-valueset\",\"code\":\"Adults\""));
            assertTrue(ordered, !ordered.contains("f3ec0ccd_2b0c_4a60_85fc_3cdd0ca73cef"));
            // The follow-up organization goes as a reference extension, and the supplier goes as
            // the request's performer.
            assertTrue(ordered, ordered.contains("\"url\":\"http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization\","
                    + "\"valueReference\":{\"reference\":\"Organization/org-1\""));
            assertTrue(ordered, ordered.contains("\"performer\":{\"reference\":\"Organization/supplier-1\"}"));
        }
    }

    /** Picks "add activity" in the row menu of the configured activity. */
    private static void addActivity(RobolectricHost host, String activity) throws Exception {
        // Clicking the node that carries the activity's text opens its row menu. The wait then
        // lets "Add activity" appear before it is clicked.
        RiskBehaviourProfileJobTest.composeAction(activity, SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Add activity"), Duration.ofSeconds(10));
        OrderPathwayActivitiesJobTest.clickComposeText("Add activity");
    }

    /** The user taps into the field, which takes the focus, and types the text. */
    private static void type(RobolectricHost host, String field, String text) throws Exception {
        // The field is focused first and given a second to take focus. SetText then replaces the
        // field's whole text with the given string, which is what the type-ahead searches on.
        RiskBehaviourProfileJobTest.composeAction(field, SemanticsActions.INSTANCE.getRequestFocus()).getAction().invoke();
        host.runUntil(() -> false, Duration.ofSeconds(1));
        RiskBehaviourProfileJobTest.composeAction(field, SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(text, Collections.emptyList()));
    }

    /** Opens the value-set picker from the field's arrow, toggles the entries and saves the picker. */
    static void pick(RobolectricHost host, String field, String... entries) throws Exception {
        // fieldButton finds the field's trailing arrow, and invoking its click action opens the
        // picker.
        fieldButton(field).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // This entry is listed by these target-group pickers, so its presence shows that the
        // picker is open.
        assertTrue(host.runUntil(() -> RiskBehaviourProfileJobTest.composeTexts().contains("Citizens with dementia"), Duration.ofSeconds(30)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // Each click toggles one entry. The one-second pause lets each toggle render before the
        // next click.
        for (String entry : entries) {
            OrderPathwayActivitiesJobTest.clickComposeText(entry);
            host.runUntil(() -> false, Duration.ofSeconds(1));
        }

        // The search takes the last node in list order whose content description contains "Save",
        // then that node's parent, which carries the click action. get() fails if nothing matches.
        SemanticsNode save = RobolectricHost.composeNodes().stream()
                .filter(n -> n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null) != null
                        && n.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains("Save"))
                .reduce((first, last) -> last).get().getParent();
        save.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The picker counts as closed once its marker entry is no longer among the texts.
        assertTrue(host.runUntil(() -> !RiskBehaviourProfileJobTest.composeTexts().contains("Citizens with dementia"), Duration.ofSeconds(30)));
    }

    /** The node after the field's label: its text field. */
    private static int fieldIndex(java.util.List<SemanticsNode> nodes, String field) {
        // The scan starts at the first node whose text equals the label, then moves forward to the
        // first node holding editable text. If either is missing, nodes.get throws once the index
        // passes the end.
        int i = 0;
        while (!RobolectricHost.composeText(nodes.get(i)).equals(field)) {
            i++;
        }
        while (!nodes.get(i).getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) {
            i++;
        }
        return i;
    }

    /** The text the field shows. */
    static String fieldText(String field) {
        java.util.List<SemanticsNode> nodes = RobolectricHost.composeNodes();
        return nodes.get(fieldIndex(nodes, field)).getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText();
    }

    /** The button inside the field (its trailing arrow). */
    private static SemanticsNode fieldButton(String field) {
        java.util.List<SemanticsNode> nodes = RobolectricHost.composeNodes();
        // The scan starts just after the text field and stops at the first node with both a click
        // action and a role. That node is the trailing button, not the field itself.
        int i = fieldIndex(nodes, field) + 1;
        while (!(nodes.get(i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && nodes.get(i).getConfig().contains(SemanticsProperties.INSTANCE.getRole()))) {
            i++;
        }
        return nodes.get(i);
    }
}
