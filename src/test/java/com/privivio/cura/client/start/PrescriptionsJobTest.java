/*
 * Covers the prescriptions list and the cart on the 10-inch tablet configuration. openCart goes
 * from sign-in through the citizen's Medicine tab and the shared medicine card to the
 * prescriptions list. It puts both orders into the cart and checks the pharmacy and renewers the
 * cart offers. The test first checks out with another address but no name, which must be refused
 * with nothing sent, then adds the name and checks out again. sent waits for the transfer message
 * and its return to the medicine card, and the stored reorders and delivery list are then checked.
 * The helpers stateButton, badge, checkout and sent are also used by PackageDetailsJobTest.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Prescriptions list and cart (10-inch tablet): from Inge Lund's shared medicine card
 * (stubs/server/seed/fmk/1507421234.json, her citizen, pharmacy and GP in
 * medication-prescriptions.json) the prescriptions entry lists her two FMK orders; both go into the
 * cart, which offers her preferred pharmacy and her GP as renewer. Delivery to another address is
 * refused without the address's name; with it, the order of both, to that address and pharmacy,
 * reaches the stand-in ($fmk-update-medication-reorders) and the app returns to the medicine card.
 * Its "FMK view reorders" entry then lists the sent order, which opens read-only with both medicines.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH)
public class PrescriptionsJobTest {

    /**
     * Reorders are searched by profile alone, so the result holds every reorder sent during the
     * test.
     */
    static final String REORDERS = "/fhir-server/fhir/MedicationOrder?_profile=http://curafhir.dk/p/CuraMedicationReorder";

    @Test
    public void reordersTwoToAnotherAddress() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity cart = openCart(host);

            // Another address, its name left out: refused.
            cart.findViewById(R.id.prescription_cart_delivery_place).performClick();
            // The delivery choices open in a window, so describeWindows is searched until that
            // option's text appears.
            host.runUntil(() -> host.describeWindows().contains("prescription_cart_delivery_other_address_same_day"), Duration.ofSeconds(10));
            host.clickText("prescription_cart_delivery_other_address_same_day");
            ((EditText) cart.findViewById(R.id.prescription_cart_delivery_address_address)).setText("Skovvej 3");
            ((EditText) cart.findViewById(R.id.prescription_cart_delivery_address_postcode)).setText("8200");
            // A one-second run lets the typed address reach the cart before checkout.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            checkout(cart);
            host.runUntil(() -> false, Duration.ofSeconds(3));
            assertEquals(cart, host.top());
            assertEquals("prescription_validation_address_name",
                    String.valueOf(((EditText) cart.findViewById(R.id.prescription_cart_delivery_address_name)).getError()));
            // The first order's identifier must be absent from the server, which shows the refused
            // checkout sent nothing.
            assertFalse(host.serverGet(REORDERS).contains("fmk-rx-2001"));

            ((EditText) cart.findViewById(R.id.prescription_cart_delivery_address_name)).setText("Jens Lund");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            checkout(cart);
            sent(host, cart);
            String reorders = host.serverGet(REORDERS);
            // Both order identifiers must be among the stored reorders.
            assertTrue(reorders, reorders.contains("fmk-rx-2001") && reorders.contains("fmk-rx-2002"));
            String list = host.serverGet("/fhir-server/fhir/List?_profile=http://curafhir.dk/p/CuraMedicationReorderList");
            // The delivery list must carry the typed address, the name and the pharmacy's resource
            // id.
            assertTrue(list, list.contains("Skovvej 3") && list.contains("Jens Lund") && list.contains("rx-pharmacy-1"));

            // The sent order, opened from the medicine card's reorders entry, shows both medicines
            // read-only (below the delivery fields: scrolled to, as a user's swipe does).
            host.clickMenuItem("FMK view reorders");
            assertTrue(host.runUntil(() -> host.describeWindows().contains("reorder_list_created"), Duration.ofSeconds(60)));
            // Every window is searched for a shown text starting with the created label. reduce
            // keeps the match from the last window in windows() order, and get() relies on the
            // wait above having found the text.
            View created = RobolectricHost.windows().stream().map(root -> RobolectricHost.shownView(root, v -> v instanceof TextView
                    && ((TextView) v).getText().toString().startsWith("reorder_list_created"))).filter(v -> v != null).reduce((a, b) -> b).get();
            ((View) created.getParent()).performClick();
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("PrescriptionCartActivity"), Duration.ofSeconds(30)));
            Activity sentCart = host.top();
            assertTrue(host.runUntil(() -> CitizenMasterdataJobTest.shownText(sentCart, "Skovvej 3") != null, Duration.ofSeconds(60)));
            // Scrolls 1000 pixels so the medicine rows below the delivery fields come into view;
            // shownText finds only shown views.
            sentCart.findViewById(R.id.prescriptions_cart_fragment).scrollBy(0, 1000);
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.shownText(sentCart, "Simvastatin (Simvastatin)") != null, Duration.ofSeconds(30)));
            assertNotNull(CitizenMasterdataJobTest.shownText(sentCart, "Norvasc (Amlodipin)"));
        }
    }

    /**
     * Signs in, opens Inge Lund (toolbar citizen search by CPR), her shared medicine card from the
     * Medicine tab's orders card, its prescriptions list, puts both orders into the cart and opens it.
     */
    static Activity openCart(RobolectricHost host) throws Exception {
        host.signInToHome();
        Activity citizen = CitizenMasterdataJobTest.openCitizen(host, "1507421234");
        TabLayout tabs = citizen.findViewById(R.id.tabs);
        // Overview, Clinical impression, My life, Case management, Calendar, Medicine, ...
        tabs.getTabAt(5).view.performClick();
        assertTrue(host.runUntil(() -> CitizenMasterdataJobTest.shownText(citizen, "Medication orders citizen") != null, Duration.ofSeconds(60)));
        // A two-second run lets the orders card settle before its popup menu is opened.
        host.runUntil(() -> false, Duration.ofSeconds(2));
        MedicationJobTest.clickCardPopup(host, citizen, "medication_card_menu_fmk");
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKMedicationOrdersActivity"), Duration.ofSeconds(30)));
        Activity fmk = host.top();
        assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.shownText(fmk, "Norvasc") != null, Duration.ofSeconds(60)));

        host.clickMenuItem("FMK prescriptions");
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("PrescriptionListActivity"), Duration.ofSeconds(30)));
        Activity list = host.top();
        assertTrue(host.runUntil(() -> CitizenMasterdataJobTest.shownText(list, "Simvastatin (Simvastatin)") != null, Duration.ofSeconds(60)));
        assertNotNull(CitizenMasterdataJobTest.shownText(list, "Norvasc (Amlodipin)"));
        // Tapping an order's state button adds that order to the cart; both drugs are added before
        // the badge is read.
        RobolectricHost.tap(stateButton(list, "Norvasc"));
        RobolectricHost.tap(stateButton(list, "Simvastatin"));
        host.runUntil(() -> false, Duration.ofSeconds(1));
        // The badge counts the cart's orders, so 2 means both taps took effect.
        assertEquals("2", badge(list, R.id.fmk_prescriptions_cart_action).getText().toString());
        ((View) badge(list, R.id.fmk_prescriptions_cart_action).getParent().getParent()).performClick();
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("PrescriptionCartActivity"), Duration.ofSeconds(30)));
        Activity cart = host.top();
        assertTrue(host.runUntil(() -> CitizenMasterdataJobTest.shownText(cart, "Simvastatin (Simvastatin)") != null, Duration.ofSeconds(60)));
        // Her preferred pharmacy, and her GP as the renewer of each order.
        assertNotNull(CitizenMasterdataJobTest.shownText(cart, "Apoteket Vestergade"));
        // Exactly 2 renewer texts are expected in the cart's table, one for each order. A prefix
        // match is enough.
        assertEquals(2, RobolectricHost.views(cart.findViewById(R.id.prescriptions_cart_table), TextView.class).stream()
                .filter(v -> ((TextView) v).getText().toString().startsWith("Laegerne Vestergade")).count());
        return cart;
    }

    /** The add/remove cell of the order's row (its last icon). */
    static View stateButton(Activity screen, String drug) {
        // The first shown TextView starting with the drug name is taken as the order's cell, and
        // its parent as the row.
        View cell = RobolectricHost.shownView(screen.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(drug));
        List<View> icons = RobolectricHost.views((View) cell.getParent(), com.mikepenz.iconics.view.IconicsImageView.class);
        // The last icon in the row is taken; with several icons in a row, earlier ones are
        // skipped.
        return icons.get(icons.size() - 1);
    }

    /** The badge (count) of the toolbar entry with the action view; its parent takes the tap. */
    static TextView badge(Activity screen, int item) {
        // Every Toolbar in the screen is searched, and the first whose menu holds the item's id
        // gives the badge.
        for (View toolbar : RobolectricHost.views(screen.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class)) {
            MenuItem found = ((androidx.appcompat.widget.Toolbar) toolbar).getMenu().findItem(item);
            if (found != null) {
                // The badge id comes from the androidcore module's resources, not from this
                // module's R.
                return found.getActionView().findViewById(com.privivio.cura.client.androidcore.R.id.menu_badge);
            }
        }
        // Thrown when no toolbar's menu holds the item.
        throw new IllegalStateException("No toolbar entry " + item);
    }

    /** Taps the cart's send (checkout) entry. */
    static void checkout(Activity cart) {
        ((View) badge(cart, R.id.prescription_cart_checkout_action).getParent().getParent()).performClick();
    }

    /** Waits for the order's sent message, closes it and returns the medicine card it goes back to. */
    static Activity sent(RobolectricHost host, Activity cart) throws Exception {
        // The transfer message can appear in any window, so describeWindows is searched for its
        // title.
        assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("prescription_cart_fmk_transfer_message_title"), Duration.ofSeconds(60)));
        host.clickText("close_imperative");
        // Closing the message must lead back to the medicine card. Waiting for the drug text
        // checks that the card has loaded again before it is returned.
        assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("FMKMedicationOrdersActivity"), Duration.ofSeconds(30)));
        Activity fmk = host.top();
        assertTrue(host.runUntil(() -> CitizenMasterdataJobTest.shownText(fmk, "Norvasc") != null, Duration.ofSeconds(60)));
        return fmk;
    }
}
