/*
 * Creates two diagnoses for a citizen and edits one from the diagnoses list, and provides helpers
 * other job tests reuse: signing in and opening the citizen context, switching tabs, picking
 * floating-menu entries, locating cards in the paged card lists and flattening their texts.
 * Screens are identified by full class names built from PACKAGE, and the server's Condition search
 * for the citizen is the record of what was saved. openCitizen must run first, since the other
 * helpers read views of the activity it leaves on top; enableFeatures changes configuration and so
 * belongs before it.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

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
 * Diagnoses: in Karen Jensen's citizen context (opened through the toolbar's citizen
 * search) the clinical impression page's floating action menu creates a diagnosis. Saving it
 * without a responsible is refused with the dialog's own message; with one it reaches the stand-in
 * server, and a second one too. The diagnoses card's header opens the diagnoses list, which shows
 * both; an item's edit action opens the diagnosis again, and the changed responsible is saved.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiagnosesJobTest {

    /**
     * Joined with short screen names in isTop; for example "diagnosis.DiagnosisActivity" becomes
     * the full class name compared with the top activity's.
     */
    static final String PACKAGE = "com.privivio.cura.client.component.";
    /**
     * Condition search for the citizen; its JSON is searched for diagnosis and responsible texts.
     */
    static final String CONDITIONS = "/fhir-server/fhir/Condition?patient=Patient/citizen-1";

    @Test
    public void createTwoDiagnosesAndEditOneFromTheList() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            openCitizen(host);
            // Index 1 is the clinical impression page in openTab's tab order.
            openTab(host, 1); // Clinical impression
            pickFabEntry(host, "diagnosis_create_diagnosis_fab");
            assertTrue(host.runUntil(() -> isTop(host, "diagnosis.DiagnosisActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The first diagnosis gets an empty responsible so that the save is refused.
            writeDiagnosis(host, "Diabetes type 2", "");
            host.clickMenuItem("Save");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            EditText responsible = host.top().findViewById(R.id.diagnosis_responsible);
            // The refusal shows as the field's error; String.valueOf turns a missing error into
            // "null", so the assertion fails with a readable message instead of throwing.
            assertEquals("diagnosis_no_responsible_person", String.valueOf(responsible.getError()));
            assertTrue(isTop(host, "diagnosis.DiagnosisActivity"));
            assertFalse(host.serverGet(CONDITIONS).contains("Diabetes type 2"));

            responsible.setText("Egen læge");
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> host.serverGet(CONDITIONS).contains("Diabetes type 2"), Duration.ofSeconds(60)));
            // After a save the diagnosis screen closes and the citizen context returns, which must
            // be on top before the floating menu is used again.
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));
            pickFabEntry(host, "diagnosis_create_diagnosis_fab");
            assertTrue(host.runUntil(() -> isTop(host, "diagnosis.DiagnosisActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            writeDiagnosis(host, "Slidgigt i knæ", "Egen læge");
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> host.serverGet(CONDITIONS).contains("Slidgigt i knæ"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));

            // The diagnoses card lists both; its header opens the diagnoses list.
            View card = card(host, 1, "Citizen diagnoses");
            // Bars around the title make the match exact, so a longer text that merely contains it
            // does not count.
            assertTrue(host.runUntil(() -> texts(card).contains("|Slidgigt i knæ|"), Duration.ofSeconds(30)));
            RobolectricHost.tap(host.viewWithText("Citizen diagnoses"));
            assertTrue(host.runUntil(() -> isTop(host, "diagnosis.DiagnosesListActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> host.describe().contains("Diabetes type 2") && host.describe().contains("Slidgigt i knæ"), Duration.ofSeconds(30)));

            // The second item's menu: edit; the responsible changes and is saved.
            RobolectricHost.views(host.top().getWindow().getDecorView(), View.class).stream()
                    .filter(v -> v.getId() == R.id.diagnosis_citizen_card_item_actions).skip(1).findFirst().get().performClick();
            host.clickPopupItem("diagnosis_edit_title");
            assertTrue(host.runUntil(() -> isTop(host, "diagnosis.DiagnosisActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            EditText editedResponsible = host.top().findViewById(R.id.diagnosis_responsible);
            // The editor must show the responsible saved for that diagnosis before it is changed.
            assertEquals("Egen læge", editedResponsible.getText().toString());
            editedResponsible.setText("Ortopædkirurgisk ambulatorium");
            host.clickMenuItem("Save");
            assertTrue(host.runUntil(() -> host.serverGet(CONDITIONS).contains("Ortopædkirurgisk ambulatorium"), Duration.ofSeconds(60)));
            // The edit returns to the diagnoses list, not to the citizen context, and the list
            // must show the new responsible.
            assertTrue(host.runUntil(() -> isTop(host, "diagnosis.DiagnosesListActivity") && host.describe().contains("Ortopædkirurgisk ambulatorium"), Duration.ofSeconds(30)));
            System.out.println(host.describe());
        }
    }

    private static void writeDiagnosis(RobolectricHost host, String diagnosis, String responsible) {
        // Switches the search to its free-text option before the diagnosis is typed; both fields
        // are set directly on the top activity's views.
        host.top().findViewById(R.id.diagnosis_search_option_free_text).performClick();
        ((EditText) host.top().findViewById(R.id.diagnosis_search_edit_text)).setText(diagnosis);
        ((EditText) host.top().findViewById(R.id.diagnosis_responsible)).setText(responsible);
    }

    /**
     * Adds items to the customer's feature configuration on the stand-in, as an administrator
     * does, before sign-in: each item a JSON object with its "type".
     */
    static void enableFeatures(RobolectricHost host, String... items) throws Exception {
        // Reads the SYSTEM FeatureConfiguration setting; its value field is itself a JSON string,
        // so it is parsed, extended and written back as a string.
        ObjectMapper json = new ObjectMapper();
        ObjectNode setting = (ObjectNode) json.readTree(host.serverGet("/fhir-server/configuration/settingbykey?key=FeatureConfiguration&type=SYSTEM"));
        ObjectNode value = (ObjectNode) json.readTree(setting.get("value").asText());
        for (String item : items) {
            ((ArrayNode) value.get("featureconfigurationitems")).add(json.readTree(item));
        }
        setting.put("value", json.writeValueAsString(value));
        // The whole setting with its rewritten value is posted to the configuration create
        // endpoint, and only HTTP 200 is accepted.
        HttpURLConnection post = (HttpURLConnection) new URL(host.serverUrl() + "/fhir-server/configuration/create").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(json.writeValueAsBytes(setting));
        }
        assertEquals(HttpURLConnection.HTTP_OK, post.getResponseCode());
    }

    /** Signs in and opens Karen Jensen's citizen context through the toolbar's citizen search. */
    static Activity openCitizen(RobolectricHost host) throws Exception {
        // The application is created and the content provider installed before launch, in this
        // order, before any screen is waited on.
        host.createApplication();
        host.installContentProvider("org.jetbrains.compose.resources.AndroidContextProvider");
        host.launch();
        // The user context appearing marks the end of sign-in; it gets the longest timeout in
        // these tests.
        assertTrue(host.runUntil(() -> isTop(host, "usercontext.activity.UserContextActivity"), Duration.ofMinutes(3)));
        host.clickMenuItem("main_menu_show_citizen_search");
        assertTrue(host.runUntil(() -> isTop(host, "citizensearch.ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20)));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0101501234");
        host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
        // Searching by identifier opens the citizen context; the two-second wait after it lets its
        // pages settle before callers read their views.
        assertTrue(host.runUntil(() -> isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
        host.runUntil(() -> false, Duration.ofSeconds(2));
        return host.top();
    }

    /** Selects the citizen context's tab (0 overview, 1 clinical impression, 2 my life, ... 7 basic info). */
    static void openTab(RobolectricHost host, int index) throws Exception {
        TabLayout tabs = host.top().findViewById(R.id.tabs);
        // getTabAt returns null for an index out of range, so a wrong index throws here.
        tabs.getTabAt(index).select();
        host.runUntil(() -> false, Duration.ofSeconds(3));
    }

    /** Opens the floating action menu of the page showing and picks the entry. */
    static void pickFabEntry(RobolectricHost host, String entry) throws Exception {
        host.top().findViewById(R.id.floating_action_menu).performClick();
        host.runUntil(() -> false, Duration.ofMillis(500));
        host.clickText(entry);
    }

    /** The card list of the citizen context page at the index. */
    static RecyclerView cards(RobolectricHost host, int page) {
        // The pager's first child is its inner RecyclerView; the page's item view is looked up by
        // adapter position and its first nested RecyclerView is the card list. The page must be
        // bound, such as the selected tab, or the holder lookup returns null and this throws.
        RecyclerView pages = (RecyclerView) ((ViewGroup) host.top().findViewById(R.id.pager)).getChildAt(0);
        return (RecyclerView) RobolectricHost.views(pages.findViewHolderForAdapterPosition(page).itemView, RecyclerView.class).get(0);
    }

    /** Scrolls the page's cards to the card whose texts contain the title and returns the card's view. */
    static View card(RobolectricHost host, int page, String title) throws Exception {
        RecyclerView cards = cards(host, page);
        // Scrolls one position at a time and waits, because a holder exists only for laid-out
        // positions; positions still unbound are skipped by the null check.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            host.runUntil(() -> false, Duration.ofMillis(500));
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains("|" + title + "|")) {
                return holder.itemView;
            }
        }
        // Running past the last card without a match fails the test.
        throw new AssertionError("No card " + title);
    }

    /** The texts the views under the root show, each between bars. */
    static String texts(View root) {
        // Starts with a bar and appends one after each text, so views showing A and B give "|A|B|"
        // and callers match a whole text by surrounding it with bars.
        StringBuilder text = new StringBuilder("|");
        for (View view : RobolectricHost.views(root, TextView.class)) {
            text.append(((TextView) view).getText()).append('|');
        }
        return text.toString();
    }

    static boolean isTop(RobolectricHost host, String screen) {
        // Compares the top activity's full class name; with no top activity it returns false
        // instead of throwing.
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
