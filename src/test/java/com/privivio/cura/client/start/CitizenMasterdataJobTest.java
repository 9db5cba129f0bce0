/*
 * Checks that registry data for a citizen reaches the master data page. It also holds shared
 * helpers: opening a citizen by CPR through the toolbar search, picking the Basic info tab and
 * finding shown text. Others scroll the card list, choose spinner entries, card popup items and
 * dates, and add feature configuration items on the server. The main test waits for the
 * synchronization flag on the server before using the menu's synchronize action, then goes from
 * the Basic info card to the master data page.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Citizen master data: opening Karen Jensen (toolbar citizen search by CPR) has the app ask
 * the stand-in for $syncPersonalDatacard, which takes her address and phone from the stand-in's CPR
 * registry (stubs/server/seed/cpr-registry.json) and notes the synchronization in her
 * CitizenFskSynchronizedFlag. The user synchronizes the citizen from the citizen menu; the Basic info
 * page's banner shows the synchronization and the card about the citizen the registry's address, and
 * tapping the card opens the master data page with that address and phone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CitizenMasterdataJobTest {

    /**
     * Full class name, compared with the top activity's name to tell that the citizen context is
     * open.
     */
    static final String CITIZEN_CONTEXT = "com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity";

    @Test
    public void theRegistryDataReachesTheMasterDataPage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity citizen = openCitizen(host, "0101501234");
            // The flag on the server is the only sign that the request was made, so the test polls
            // it rather than the screen.
            assertTrue("the app asked for $syncPersonalDatacard", host.runUntil(
                    () -> host.serverGet("/fhir-server/fhir/Flag?subject=Patient/citizen-1").contains("CitizenFskSynchronizedFlag"), Duration.ofSeconds(60)));

            // Starts the synchronize action, waits a second for its dialog, then confirms it with
            // the positive button.
            host.clickMenuItem("main_menu_show_synchronize_citizen");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(5));
            showBasicInfo(host, citizen);
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Nørregade 12"), Duration.ofSeconds(60)));
            // The banner's text starts with this label once the synchronization is shown.
            assertTrue(host.describe(), host.describe().contains("Fsk banner: "));

            // Tapping the address view on the about card opens the master data page.
            RobolectricHost.tap(RobolectricHost.shownView(citizen.getWindow().getDecorView(), v -> v.getId() == R.id.about_the_citizen_card_address));
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            assertEquals("CitizenMasterdataActivity", host.top().getClass().getSimpleName());
            host.runUntil(() -> false, Duration.ofSeconds(3));
            String page = host.describe();
            System.out.println(page);
            // The address is read from its own field, while the phone is checked anywhere in the
            // screen description.
            assertTrue(page, ((TextView) host.top().findViewById(R.id.about_the_citizen_fragment_address)).getText().toString().contains("Nørregade 12"));
            assertTrue(page, page.contains("86123456"));
        }
    }

    /** Opens the citizen with the CPR number through the toolbar's citizen search; returns the citizen context. */
    static Activity openCitizen(RobolectricHost host, String cpr) throws Exception {
        host.clickMenuItem("main_menu_show_citizen_search");
        // The search dialog is an activity, so the wait ends when it is on top.
        host.runUntil(() -> host.top().getClass().getSimpleName().equals("ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText(cpr);
        host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
        // An identifier search opens the citizen context directly; it is matched by full class
        // name.
        assertTrue(host.describe(), host.runUntil(() -> CITIZEN_CONTEXT.equals(host.top().getClass().getName()), Duration.ofSeconds(60)));
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return host.top();
    }

    /** Picks the citizen context's last tab, Basic info, and lets its cards load. */
    static void showBasicInfo(RobolectricHost host, Activity citizen) throws Exception {
        TabLayout tabs = citizen.findViewById(R.id.tabs);
        // Basic info is the last tab, so its index is the count less one; with five tabs that is
        // index 4.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.runUntil(() -> false, Duration.ofSeconds(3));
    }

    /** The shown view under the citizen context's pages whose text contains the text, or null. */
    static View shownText(Activity activity, String text) {
        return RobolectricHost.shownView(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /**
     * Adds items to the customer's feature configuration on the stand-in, as an administrator does
     * through the settings API (before the app signs in and reads it).
     */
    static void enableFeatures(RobolectricHost host, String... items) throws Exception {
        com.fasterxml.jackson.databind.ObjectMapper json = new com.fasterxml.jackson.databind.ObjectMapper();
        // Reads the system FeatureConfiguration setting from the server.
        com.fasterxml.jackson.databind.node.ObjectNode setting = (com.fasterxml.jackson.databind.node.ObjectNode)
                json.readTree(host.serverGet("/fhir-server/configuration/settingbykey?key=FeatureConfiguration&type=SYSTEM"));
        // The setting's value is a JSON document stored as text, so it is parsed here, extended
        // and written back as text.
        com.fasterxml.jackson.databind.node.ObjectNode value = (com.fasterxml.jackson.databind.node.ObjectNode) json.readTree(setting.get("value").asText());
        for (String item : items) {
            ((com.fasterxml.jackson.databind.node.ArrayNode) value.get("featureconfigurationitems")).add(json.readTree(item));
        }
        setting.put("value", json.writeValueAsString(value));
        // The whole setting, carrying the new value, is posted to the create endpoint; any status
        // other than 200 fails the test.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(host.serverUrl() + "/fhir-server/configuration/create").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = post.getOutputStream()) {
            out.write(json.writeValueAsBytes(setting));
        }
        assertEquals(java.net.HttpURLConnection.HTTP_OK, post.getResponseCode());
    }

    /** Picks the spinner entry whose shown text contains the text, as a user's choice in its drop-down. */
    static void select(android.widget.Spinner spinner, String text) {
        // Walks the adapter's entries in order and picks the first match, building each entry's
        // view anew.
        for (int i = 0; i < spinner.getCount(); i++) {
            View item = spinner.getAdapter().getView(i, null, spinner);
            // A text entry matches on its own text; otherwise the entry matches when any TextView
            // inside it contains the text.
            if (item instanceof TextView ? ((TextView) item).getText().toString().contains(text)
                    : RobolectricHost.shownView(item, v -> false) == null && RobolectricHost.views(item, TextView.class).stream()
                            .anyMatch(v -> ((TextView) v).getText().toString().contains(text))) {
                spinner.setSelection(i);
                return;
            }
        }
        // Reached only when no entry matched.
        throw new AssertionError("No entry " + text + " in the spinner");
    }

    /**
     * Picks the entry of a card's popup menu (the card whose title shows the text): taps the card's
     * popup button and the entry in the popup menu it shows.
     */
    static void clickCardPopupItem(RobolectricHost host, Activity activity, String cardTitle, String entry) throws Exception {
        View card = shownText(activity, cardTitle);
        View button = null;
        // Climbs from the title's view until an ancestor holds the card's popup button; the first
        // step always goes to the parent, so the title view itself is never searched.
        while (button == null) {
            card = (View) card.getParent();
            button = card.findViewById(R.id.card_citizen_abstract_card_popup_button);
        }
        button.performClick();
        host.runUntil(() -> false, Duration.ofMillis(500));
        // Takes Robolectric's record of the latest popup menu shown, so the button's click must
        // have shown one.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // contentEquals compares the CharSequence title's characters, so the entry must match
            // the whole title exactly.
            if (entry.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                // Calls the menu's click listener directly, as a tap on the item would.
                org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("No popup entry " + entry + " on the card " + cardTitle);
    }

    /** Scrolls the shown page's card list down, as a user's swipe does, until a view shows the text; that view. */
    static View scrollToText(RobolectricHost host, Activity activity, String text) throws Exception {
        // At most 30 steps of 300 px, so up to 9000 px of scroll; the loop stops as soon as the
        // text shows.
        for (int swipe = 0; swipe < 30 && shownText(activity, text) == null; swipe++) {
            View list = RobolectricHost.shownView(activity.getWindow().getDecorView(), v -> v.getId() == R.id.context_recyclerview);
            // If the list is not shown yet, the step only waits.
            if (list != null) {
                list.scrollBy(0, 300);
            }
            // Each step waits up to half a second and ends early once the text shows.
            host.runUntil(() -> shownText(activity, text) != null, Duration.ofMillis(500));
        }
        // Null if the text never showed.
        return shownText(activity, text);
    }

    /**
     * Sets a date field to the day that many days from today as a user does: taps the field, picks
     * the day in the date picker dialog and confirms it (and the time dialog that may follow).
     */
    static void pickDate(RobolectricHost host, View dateField, int daysFromToday) throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar.add rolls over into the next month and year: three days from the 30th of a
        // 31-day month lands on the 2nd of the next month.
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        dateField.findViewById(R.id.date_and_time_picker_edittext).performClick();
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // The picker dialogs are found by tag in the top activity's fragment manager, so the field
        // must belong to that activity.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker =
                (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) fragments.findFragmentByTag("datePickerDialog");
        // The month is passed as Calendar's zero-based value.
        picker.onDayOfMonthSelected(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        host.runUntil(() -> false, Duration.ofSeconds(1));
        androidx.fragment.app.DialogFragment time = (androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("timePickerDialog");
        // The time dialog is optional and is confirmed only if a fragment with that tag exists and
        // its dialog is showing.
        if (time != null && time.getDialog() != null && time.getDialog().isShowing()) {
            time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
        }
    }
}
