/*
 * Signs in, scrolls the home card list to the contact-responsible card, opens its list screen from
 * the card heading and opens one citizen from that list. The row is found by scanning every view
 * with a click listener whose TextViews mention the first name, keeping the last match in the
 * order RobolectricHost.views returns them.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Contact responsible persons: the user is the internal contact of Karen Jensen and Erik
 * Holm (stubs/server/seed/resources/basicinfo-internal-contacts.json). The home screen's
 * contact-responsible card counts them; its heading opens ContactPersonsActivity, which lists both
 * citizens, and tapping Erik Holm opens his citizen context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactResponsibleJobTest {

    @Test
    public void theUsersCitizensAreListedAndOpened() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity home = host.signInToHome();
            // The home screen's card list.
            androidx.recyclerview.widget.RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // Scrolling makes the RecyclerView create the card, which cannot be found by class
            // before then.
            assertTrue(host.describe(), RobolectricHost.scrollToText(cards, "Contact responsible"));
            // Waits for the card view to exist.
            host.runUntil(() -> RobolectricHost.findView(home.getWindow().getDecorView(), ContactPersonsCardView.class) != null, Duration.ofSeconds(10));
            View card = RobolectricHost.findView(home.getWindow().getDecorView(), ContactPersonsCardView.class);
            // The heading, not the whole card, opens the list.
            card.findViewById(R.id.card_user_abstract_card_heading).performClick();
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            Activity list = host.top();
            assertEquals("ContactPersonsActivity", list.getClass().getSimpleName());
            // Both first names appear once the list has loaded.
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Erik") && host.describe().contains("Karen"), Duration.ofSeconds(30)));

            // A tap on Erik Holm's row of the table.
            View row = RobolectricHost.views(list.getWindow().getDecorView(), View.class).stream()
                    .filter(v -> v.hasOnClickListeners() && RobolectricHost.views(v, android.widget.TextView.class).stream()
                            .anyMatch(t -> RobolectricHost.hasText(t, "Erik")))
                    .reduce((first, inner) -> inner).orElseThrow();
            // The chosen row's click listener opens the citizen context.
            row.performClick();
            // The top screen is compared by full class name against CITIZEN_CONTEXT, and the
            // opened citizen's full name must be shown.
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.CITIZEN_CONTEXT.equals(host.top().getClass().getName())
                    && host.describe().contains("Erik Holm"), Duration.ofSeconds(60)));
        }
    }
}
