/*
 * Runs a nurse's follow-up flow through the UI against the server at host.serverUrl(), after first
 * changing the server's feature configuration over HTTP. Progress is tracked through isTop on the
 * top activity's class name and through the screen description. What was saved is checked by
 * reading the follow-up outputs straight from the server with serverGet. Fixed waits, written as
 * runUntil with a predicate that never holds, give screens time before fields are filled or menus
 * opened. All menu steps go through openConditionMenuEntry, so they always act on the same
 * documented condition.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.CitizenHealthConditionCard;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Register and see follow-ups: with structured follow-up for conditions switched on in the
 * feature configuration (as an administrator does), the nurse documents "Akutte smerter" with a
 * follow-up date in Karen Jensen's health conditions (Clinical impression card). The condition's
 * menu registers a follow-up: saved without a next follow-up date it is refused with the code's
 * message; with the date it reaches the stand-in server. A second follow-up with the result
 * "changed within the frame" first shows the settings' revisitation message and is saved on OK.
 * The condition's menu then shows both follow-ups, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowupsJobTest {

    /**
     * Prefix that isTop puts before each screen name, so screens below are named relative to this
     * package.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";
    /**
     * A search for Basic resources of the follow-up output profile; the tests look for the typed
     * reasons in the raw JSON answer.
     */
    private static final String OUTPUTS = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/CuraFollowupOutput";

    @Test
    public void registerTwoFollowupsOnAConditionAndSeeThem() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            useStructuredFollowupForConditions(host);
            // The returned activity's decor view holds the health condition card, whose heading
            // opens the condition list.
            Activity citizen = HealthConditionsJobTest.openClinicalImpression(host);
            RobolectricHost.tap(RobolectricHost.findView(citizen.getWindow().getDecorView(), CitizenHealthConditionCard.class)
                    .findViewById(R.id.card_citizen_abstract_card_heading));
            assertTrue(host.runUntil(() -> isTop(host, "clinicalimpression.healthconditions.HealthConditionListActivity")
                    && host.describe().contains("Smerter og sanseindtryk"), Duration.ofSeconds(30)));

            // A documented condition: one with a follow-up date.
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Smerter og sanseindtryk"), R.id.add_condition_icon));
            // A predicate that never holds makes runUntil a plain one-second wait, so the entries
            // opened by the add icon can show before one is clicked.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickText("Akutte smerter (FSIII)");
            assertTrue(host.runUntil(() -> isTop(host, "clinicalimpression.healthconditions.HealthConditionEditActivity"), Duration.ofSeconds(30)));
            // Three seconds for the edit screen to settle before its fields are written over.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            Activity edit = host.top();
            ((EditText) edit.findViewById(R.id.condition_professional_assessment)).setText("Pain in the left knee when walking");
            ((EditText) edit.findViewById(R.id.condition_severity)).setText("Moderate, 5 of 10");
            ((EditText) edit.findViewById(R.id.health_condition_expected_condition)).setText("Pain under control");
            HealthConditionsJobTest.pickDate(host, edit.findViewById(R.id.health_condition_followup_date));
            host.clickToolbarItem("Save action");
            // Only the list coming back with the condition's name is checked here; the server is
            // not read for this save.
            assertTrue(host.runUntil(() -> isTop(host, "clinicalimpression.healthconditions.HealthConditionListActivity")
                    && host.describe().contains("Akutte smerter (FSIII)"), Duration.ofSeconds(60)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // The first follow-up: refused without a next follow-up date, saved with it.
            openConditionMenuEntry(host, "register_followup_action_title");
            assertTrue(host.runUntil(() -> isTop(host, "followup.registerfollowup.RegisterFollowUpActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            ((EditText) host.top().findViewById(R.id.register_followup_reason)).setText("The pain is as before");
            host.clickToolbarItem("Save");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The refusal shows as the message key in the description. The register screen stays
            // on top, and no output on the server holds the reason, so nothing was sent.
            assertTrue(host.describe().contains("followup_date_mandatory"));
            assertTrue(isTop(host, "followup.registerfollowup.RegisterFollowUpActivity"));
            assertFalse(host.serverGet(OUTPUTS).contains("The pain is as before"));
            // The reason typed before is still in the field on the same activity, so only the next
            // follow-up date is added before saving again.
            HealthConditionsJobTest.pickDate(host, host.top().findViewById(R.id.register_followup_next_followup));
            host.clickToolbarItem("Save");
            // The server is polled until an output holds the reason; only then must the list be
            // back on top.
            assertTrue(host.runUntil(() -> host.serverGet(OUTPUTS).contains("The pain is as before"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> isTop(host, "clinicalimpression.healthconditions.HealthConditionListActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // A second follow-up, with the result "changed within the frame".
            openConditionMenuEntry(host, "register_followup_action_title");
            assertTrue(host.runUntil(() -> isTop(host, "followup.registerfollowup.RegisterFollowUpActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // Picking this result is what brings up the confirmation after Save. The first
            // follow-up never picked a result.
            RobolectricHost.tap(host.viewWithText("Ændret inden for rammen"));
            ((EditText) host.top().findViewById(R.id.register_followup_reason)).setText("Less pain after the new pillow");
            HealthConditionsJobTest.pickDate(host, host.top().findViewById(R.id.register_followup_next_followup));
            host.clickToolbarItem("Save");
            // This result asks first, with the revisitation message of the settings.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("Husk at sende en revisitation til myndigheden"), Duration.ofSeconds(20)));
            // Confirms the dialog; the output is only expected on the server after this.
            host.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
            assertTrue(host.runUntil(() -> host.serverGet(OUTPUTS).contains("Less pain after the new pillow"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> isTop(host, "clinicalimpression.healthconditions.HealthConditionListActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));

            // The condition's follow-ups.
            openConditionMenuEntry(host, "see_followups_action_title");
            assertTrue(host.runUntil(() -> isTop(host, "followup.seefollowups.SeeFollowupsActivity"), Duration.ofSeconds(30)));
            assertTrue(host.runUntil(() -> host.describe().contains("The pain is as before")
                    && host.describe().contains("Less pain after the new pillow"), Duration.ofSeconds(30)));
            String followups = host.describe();
            // Newest first means the second follow-up's result comes before the first one's, which
            // shows as "Uændret". The full description is the assertion message.
            assertTrue(followups, followups.indexOf("Ændret inden for rammen") < followups.indexOf("Uændret"));
        }
    }

    /** Opens the condition's menu in its expanded area and picks the entry. */
    private static void openConditionMenuEntry(RobolectricHost host, String entry) throws Exception {
        // The menu button is looked up with near from the condition's text, so the menu belongs to
        // that condition's row.
        RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Akutte smerter (FSIII)"), R.id.condition_menu_button));
        host.clickPopupItem(entry);
    }

    /** Switches structured follow-up for conditions on in the feature configuration's follow-up item, before sign-in. */
    private static void useStructuredFollowupForConditions(RobolectricHost host) throws Exception {
        ObjectMapper json = new ObjectMapper();
        // The setting's value is a JSON document stored as a string, so it is parsed a second
        // time, changed, and written back below as a string.
        ObjectNode setting = (ObjectNode) json.readTree(host.serverGet("/fhir-server/configuration/settingbykey?key=FeatureConfiguration&type=SYSTEM"));
        ObjectNode value = (ObjectNode) json.readTree(setting.get("value").asText());
        // path is used rather than get, so an item with no type yields empty text and is skipped
        // instead of failing. Every item of the follow-up type gets the flag.
        value.get("featureconfigurationitems").forEach(item -> {
            if ("followupconfiguration".equals(item.path("type").asText())) {
                ((ObjectNode) item).put("useStructuredFollowupForConditions", true);
            }
        });
        setting.put("value", json.writeValueAsString(value));
        // The whole setting, its other fields as read, is posted to the create endpoint; any
        // answer but 200 fails the test.
        HttpURLConnection post = (HttpURLConnection) new URL(host.serverUrl() + "/fhir-server/configuration/create").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(json.writeValueAsBytes(setting));
        }
        assertEquals(HttpURLConnection.HTTP_OK, post.getResponseCode());
    }

    /**
     * The null check comes first because no activity may be on top between screens. The compared
     * name is PACKAGE followed by the relative screen name.
     */
    private static boolean isTop(RobolectricHost host, String screen) {
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
