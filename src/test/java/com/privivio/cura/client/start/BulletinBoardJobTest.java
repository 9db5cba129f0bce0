/*
 * Creates a bulletin notice from the home screen's fourth tab, then follows it to the stub server,
 * to the tab's card and to the full bulletin list. No feature is switched on here, so the tab
 * count of four depends on what sign-in already loads. Menu text is taken from the app's resource
 * manager, and the save is triggered by menu id. Results are waited for in one combined poll and
 * then asserted one by one.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.bulletin.user.BulletinCardView;
import com.privivio.cura.client.component.ioc.ServiceLocator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Bulletin board: with the bulletin board turned on (the feature configuration's
 * organization page item) and the user a bulletin board editor, the home screen has a fourth tab,
 * the Bulletin tab. Its floating action menu opens the notice screen; the user writes a notice and
 * saves it. The stand-in server receives the notice, the tab's card shows it, and the card's heading
 * opens the bulletin list, which shows it too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BulletinBoardJobTest {

    /**
     * Server query for stored notices; the save is confirmed by finding the notice title in its
     * response text.
     */
    private static final String NOTICES_ON_SERVER = "/fhir-server/fhir/Basic?_profile=http://curafhir.dk/p/CuraNotice";

    @Test
    public void createsANoticeThatTheBulletinBoardShows() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            TabLayout tabs = host.top().findViewById(R.id.tabs);
            // Asserting the count first makes a missing bulletin tab fail here rather than at a
            // wrong tab index.
            assertEquals(4, tabs.getTabCount());
            tabs.getTabAt(3).select();
            host.runUntil(() -> false, Duration.ofSeconds(1));

            host.top().findViewById(R.id.floating_action_menu).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // The label is looked up through the app's resource manager by its key, so the click
            // matches the text the menu actually shows.
            host.clickText(ServiceLocator.get().getResourceManager().getResource("user_create_bulletin"));
            // The result of this wait is not checked; the lookups that follow assume the notice
            // screen is in front.
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("BulletinBoardActivity"), Duration.ofSeconds(10));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.title)).setText("Staff meeting");
            ((EditText) host.top().findViewById(R.id.content)).setText("Friday at ten in the meeting room");
            // Save sits in the action bar (the screen's top toolbar) as an icon.
            Toolbar actionBar = host.top().findViewById(R.id.action_context_top_toolbar);
            // The save item is triggered by its id through the toolbar's menu rather than by a
            // label.
            actionBar.getMenu().performIdentifierAction(R.id.save_action, 0);

            // One wait covers the return home, the card refresh and the server write; the asserts
            // after it report which of the three is missing.
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("UserContextActivity")
                    && host.describe().contains("Staff meeting") && host.serverGet(NOTICES_ON_SERVER).contains("Staff meeting"), Duration.ofSeconds(60));
            // Prints the screen description to the test output to help diagnose a failure.
            System.out.println(host.describe());
            assertEquals("UserContextActivity", host.top().getClass().getSimpleName());
            assertTrue("The card shows the notice", host.describe().contains("Staff meeting"));
            assertTrue("The server holds the notice", host.serverGet(NOTICES_ON_SERVER).contains("Staff meeting"));

            // The card is found by its view type; its heading is the part that opens the list.
            View card = RobolectricHost.findView(host.top().getWindow().getDecorView(), BulletinCardView.class);
            card.findViewById(R.id.card_user_abstract_card_heading).performClick();
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("BulletinBoardListActivity")
                    && host.describe().contains("Staff meeting"), Duration.ofSeconds(20));
            System.out.println(host.describe());
            assertEquals("BulletinBoardListActivity", host.top().getClass().getSimpleName());
            assertTrue(host.describe().contains("Friday at ten in the meeting room"));
        }
    }
}
