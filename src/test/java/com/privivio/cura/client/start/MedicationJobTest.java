/*
 * Runs the app under Robolectric to check that the citizen context's Medicine tab lists the seeded
 * medication order and that tapping the order opens the order screen. The other job tests reuse
 * openMedicineTab, clickCardPopup and shows. openMedicineTab moves the seeded visit to now, signs
 * in, opens the citizen from the home pager, switches to the sixth tab and waits for the order
 * text. Each step waits with runUntil and a timeout instead of a fixed sleep, so screens and
 * server calls can settle before the next assertion.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Medication orders: in Karen Jensen's context (reached from the driving list) the Medicine
 * tab's orders card lists the seeded order (stubs/server/seed/resources/medication.json); tapping it
 * opens the order screen showing it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicationJobTest {

    /**
     * The test compares this with the top activity's full class name, so a class with the same
     * simple name in another package does not pass.
     */
    private static final String MEDICATION_ORDER = "com.privivio.cura.client.component.medication.medicationorder.MedicationOrderActivity";

    @Test
    public void theMedicineTabListsTheOrderAndOpensIt() throws Exception {
        // The host is AutoCloseable, so try-with-resources closes it even when an assertion fails.
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = openMedicineTab(host);
            host.screenshot(new File("target/start/medicine-tab.png"));
            // The search covers only the pager. shownView yields null when no shown TextView
            // contains the text, and the next assertion then prints host.describe() as its
            // message.
            View order = RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> shows(v, "Panodil, 500 mg"));
            assertNotNull(host.describe(), order);

            RobolectricHost.tap(order);
            // The wait ends as soon as any other activity is on top. The next assertion checks
            // which activity it is.
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            assertEquals(MEDICATION_ORDER, host.top().getClass().getName());
            // The condition never holds, so runUntil always runs the full two seconds and the
            // order screen has time to load before the screenshot.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.screenshot(new File("target/start/medication-order.png"));
            // The search covers the top activity's whole decor view and looks for the shorter
            // name, which any line of the order screen may contain.
            assertNotNull(host.describe(), RobolectricHost.shownView(host.top().getWindow().getDecorView(), v -> shows(v, "Panodil")));
        }
    }

    /**
     * Signs in, opens Karen Jensen from the driving list (her visit moved to now) and shows her
     * citizen context's Medicine tab with the seeded order listed; returns the citizen context.
     */
    static Activity openMedicineTab(RobolectricHost host) throws Exception {
        // Moves the seeded appointment to the current time before sign-in, so the citizen is on
        // the driving list whatever time the test runs.
        DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
        Activity home = host.signInToHome();
        // The predicate on this line and the next is the same. This line waits until the row
        // exists, and the next line fetches the row again to tap it.
        host.runUntil(() -> RobolectricHost.shownView(home.findViewById(R.id.pager), v -> shows(v, "Karen Jensen")) != null, Duration.ofSeconds(60));
        RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager), v -> shows(v, "Karen Jensen")));
        // Matches on the simple name only, so the package of the citizen context does not matter
        // here.
        host.runUntil(() -> host.top().getClass().getSimpleName().equals("CitizenContextActivity"), Duration.ofSeconds(60));
        Activity citizen = host.top();
        // The tabs view is looked up again inside the wait, because it may not be inflated when
        // the activity first comes on top.
        host.runUntil(() -> citizen.findViewById(R.id.tabs) != null, Duration.ofSeconds(30));

        // Overview, Clinical impression, My life, Case management, Calendar, Medicine, ...
        TabLayout tabs = citizen.findViewById(R.id.tabs);
        assertNotNull(host.describe(), tabs);
        // Index 5 is the Medicine tab only while the citizen context shows these eight tabs in
        // this order. If the tab count changes, the test fails here instead of clicking the wrong
        // tab.
        assertEquals(8, tabs.getTabCount());
        // Clicks the tab's view instead of calling select(), so the same click handling as a
        // user's tap runs.
        tabs.getTabAt(5).view.performClick();
        host.runUntil(() -> RobolectricHost.shownView(citizen.findViewById(R.id.pager), v -> shows(v, "Panodil, 500 mg")) != null, Duration.ofSeconds(60));
        return citizen;
    }

    /** Picks the entry with this title in the popup menu of the Medicine tab's card that has it. */
    static void clickCardPopup(RobolectricHost host, Activity citizen, String entry) throws Exception {
        // Tries each card popup button in the pager in view order. If a card's menu lacks the
        // entry, clickPopupItem throws IllegalStateException, the popup is dismissed and the
        // search goes on to the next card.
        for (View button : RobolectricHost.views(citizen.findViewById(R.id.pager), View.class)) {
            if (button.getId() == R.id.card_citizen_abstract_card_popup_button) {
                button.performClick();
                try {
                    host.clickPopupItem(entry);
                    return;
                } catch (IllegalStateException notThisCard) {
                    // Closes the popup that was just opened, so it does not stay over the screen
                    // while the next card's menu is tried.
                    org.robolectric.Shadows.shadowOf(citizen.getApplication()).getLatestPopupWindow().dismiss();
                }
            }
        }
        // Reached when no card's menu has the entry, including when the pager holds no popup
        // button at all.
        throw new IllegalStateException("No card offers " + entry);
    }

    static boolean shows(View view, String text) {
        // Matches a substring, so a longer text that contains the wanted one also counts. A view
        // that is not a TextView never matches.
        return view instanceof TextView && ((TextView) view).getText().toString().contains(text);
    }
}
