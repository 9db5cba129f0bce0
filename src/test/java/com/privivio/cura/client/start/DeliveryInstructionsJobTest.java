/*
 * Drives Karen Jensen's activities overview through one RobolectricHost, opening two
 * delivery-instruction editors in turn and reading what the server stores after each save. Every
 * step waits with runUntil for the expected screen or server content before acting, so the order
 * matters: the activity's editor is opened only after the pathway save has returned to
 * ActivitiesOverviewActivity. The pathway's saved text is reached indirectly through instructions,
 * which follows the care plan's reference to a Basic resource, while the activity's text is read
 * straight from its ProcedureRequest.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Delivery instructions: in Karen Jensen's activities overview the Rehabilitering pathway's
 * row menu opens the pathway's delivery instructions. Saving them unchanged is refused with the
 * editor's own message; with a description and a goal they are saved and reach the stand-in. Then
 * the Rengøring service's row menu opens the activity's delivery instructions: a link added there
 * opens its editor again from its title, and the description and goal are saved and reach the
 * stand-in too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryInstructionsJobTest {

    /**
     * Path of the Rengøring activity's ProcedureRequest, read after the second save to find its
     * delivery-instruction extensions.
     */
    private static final String SERVICE = "/fhir-server/fhir/ProcedureRequest/service-1";

    @Test
    public void writesDeliveryInstructionsForAPathwayAndAnActivity() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            ActivitiesOverviewJobTest.openOverview(host);

            // The pathway's delivery instructions.
            ActivitiesOverviewJobTest.openRowMenu(host, "Rehabilitering", R.id.pathway_menu);
            host.clickPopupItem("edit_pathway_delivery_instructions");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditDeliveryInstructionsActivity")
                    && host.describe().contains("Rehabilitering"), Duration.ofSeconds(60)));
            // A predicate that is always false makes runUntil simply run the looper for the whole
            // second, letting the editor finish loading before Save is pressed.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // The refusal is not awaited by a condition; two idle seconds let the error dialog
            // show before describeWindows is checked.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(host.describeWindows(), host.describeWindows().contains("delivery_instruction_no_changes_error"));
            // The refused save must leave the editor open.
            assertTrue(ActivitiesOverviewJobTest.isTop(host, "EditDeliveryInstructionsActivity"));
            // Dismisses the error dialog so the editor's fields can be filled in.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

            ((EditText) host.top().findViewById(R.id.edit_delivery_instructions_description)).setText("Træn trappegang med rollator");
            ((EditText) host.top().findViewById(R.id.edit_delivery_instructions_goal)).setText("Kan selv gå på trapper");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // Polls for up to 60 seconds because the save is asynchronous and the care plan must
            // first carry the reference to the new Basic.
            assertTrue(host.describeWindows(), host.runUntil(() -> instructions(host, "/fhir-server/fhir/CarePlan/pathway-1").contains("Træn trappegang med rollator"),
                    Duration.ofSeconds(60)));
            assertTrue(instructions(host, "/fhir-server/fhir/CarePlan/pathway-1").contains("Kan selv gå på trapper"));
            // A successful save closes the editor and returns to the overview.
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "ActivitiesOverviewActivity"), Duration.ofSeconds(30)));
            // Lets the overview settle before its row menu is opened again.
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // The activity's delivery instructions.
            ActivitiesOverviewJobTest.openRowMenu(host, "Rengøring", R.id.activity_menu);
            host.clickPopupItem("plan_activity_edit_delivery_instruction");
            assertTrue(host.runUntil(() -> ActivitiesOverviewJobTest.isTop(host, "EditActivityDeliveryInstructionActivity")
                    && host.describe().contains("Rengøring"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(1));

            // A link added through its dialog shows as a row whose title opens the link's editor again.
            host.top().findViewById(R.id.edit_delivery_instruction_add_links).performClick();
            // ShadowDialog.getLatestDialog gives the most recently shown dialog; the wait ends
            // once the link dialog is showing.
            assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(30)));
            // Kept so a later check can tell this dialog apart from the one the link's title
            // opens.
            Dialog added = ShadowDialog.getLatestDialog();
            ((EditText) added.findViewById(R.id.edit_links_link)).setText("https://example.org/rengoering");
            ((EditText) added.findViewById(R.id.edit_links_title)).setText("Rengøringsvejledning");
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            // The dialog closing and the title appearing in the editor together show the link was
            // added.
            assertTrue(host.describeWindows(), host.runUntil(() -> !added.isShowing() && host.describe().contains("Rengøringsvejledning"), Duration.ofSeconds(30)));
            host.top().findViewById(R.id.delivery_instruction_link_text).performClick();
            // A dialog other than the first one proves the title opened a new editor.
            assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != added && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(30)));
            // The reopened editor must be prefilled with the link entered before.
            assertEquals("https://example.org/rengoering",
                    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_links_link)).getText().toString());
            // Closes the link editor with its negative button, leaving the link as it was.
            host.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.edit_activity_delivery_instruction_description)).setText("Støvsug stue og køkken");
            ((EditText) host.top().findViewById(R.id.edit_activity_delivery_instruction_goal_description)).setText("Et rent hjem");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // The description is stored as a valueString extension on the ProcedureRequest and is
            // matched as raw JSON text.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.serverGet(SERVICE).contains("CuraDeliveryInstructions/description\",\"valueString\":\"Støvsug stue og køkken"),
                    Duration.ofSeconds(60)));
            assertTrue(host.serverGet(SERVICE).contains("CuraDeliveryInstructions/goal\",\"valueString\":\"Et rent hjem"));
        }
    }

    /** The delivery instructions (a Basic) that the care plan at the path refers to on the stand-in, or "". */
    private static String instructions(RobolectricHost host, String path) {
        // Captures, for example, Basic/abc from the first extension whose URL contains
        // deliveryInstructions2 and whose value is a reference; [^\"]* keeps the match inside that
        // URL.
        Matcher reference = Pattern.compile("deliveryInstructions2[^\"]*\",\"valueReference\":\\{\"reference\":\"(Basic/[^\"]+)\"")
                .matcher(host.serverGet(path));
        // With no reference yet it returns "", so the waiting contains check stays false and
        // polling goes on.
        return reference.find() ? host.serverGet("/fhir-server/fhir/" + reference.group(1)) : "";
    }
}
