/*
 * Signs in, scrolls the home screen's card list to its second position, waits until the extra and
 * acute visits card view exists, and taps its heading. It then waits for the list screen and runs
 * the app two more seconds, so a late error dialog would have time to appear. Only then does it
 * check for the screen, the absence of a dialog and an empty list.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Extra and acute visits: on the home screen's overview page the user scrolls to the card
 * of extra and acute visits (second after the driving list) and taps its heading; the screen with
 * the user's extra and acute visits of the day opens, without an error, and lists none, as the
 * stand-in holds no visits.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OverviewCardJobTest {

    @Test
    public void opensTheExtraAndAcuteVisitsListFromItsOverviewCard() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            RecyclerView cards = host.top().findViewById(R.id.context_recyclerview);
            // A RecyclerView builds item views only near the visible positions, so the card at
            // index 1 may not exist until the list is scrolled there.
            cards.scrollToPosition(1);
            host.runUntil(() -> RobolectricHost.findView(host.top().getWindow().getDecorView(), UserExtraOrAcuteCardView.class) != null, Duration.ofSeconds(5));
            View card = RobolectricHost.findView(host.top().getWindow().getDecorView(), UserExtraOrAcuteCardView.class);
            card.findViewById(R.id.card_user_abstract_card_heading).performClick();
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("UserExtraOrAcuteListScreenActivity"), Duration.ofSeconds(10));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Prints the final screen description into the test output, for reading when the
            // assertions below fail.
            System.out.println(host.describe());
            assertEquals("UserExtraOrAcuteListScreenActivity", host.top().getClass().getSimpleName());
            assertFalse("No error dialog", host.describe().contains("Dialog:"));
            // The adapter's count is used, not the child count, so items outside the visible area
            // are counted too.
            assertEquals(0, ((RecyclerView) host.top().findViewById(R.id.all_visits)).getAdapter().getItemCount());
        }
    }
}
