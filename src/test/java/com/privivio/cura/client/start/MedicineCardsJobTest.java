/*
 * Opens the citizen's Medicine tab and checks that each card on the page shows its seeded content
 * or its empty state. medicinePage finds the RecyclerView of cards on the page the pager is
 * showing. Each check then scrolls that list to a text, so the checks run in the order the cards
 * appear.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The Medicine page's cards: Karen Jensen's Medicine tab lists her scheduled Panodil order
 * and her as-needed (PN) Pinex order (stubs/server/seed/resources/medication-cards.json) on the
 * orders card; the scheduled administration card shows the 08:00 dose as not dispensed, the PN
 * administration card offers Pinex with its dose and no administration yet, and the dispensing,
 * general information, drug allergies and administration notes cards show their empty states.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicineCardsJobTest {

    @Test
    public void theMedicinePageShowsItsCards() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = MedicationJobTest.openMedicineTab(host);
            // The card list exists only once the pager has laid out its current page, which
            // openMedicineTab has already waited for.
            RecyclerView page = medicinePage(citizen);
            assertNotNull(host.describe(), page);

            // scrollToText moves the card list until a view with the text is present and returns
            // whether it found one. Each later call starts from where the list was left.
            assertTrue(RobolectricHost.scrollToText(page, "Pinex, 500 mg"));
            // Checked straight after the scroll that brought the as-needed order into view. The
            // whole formatted dose line must match, including its format prefixes.
            assertTrue(host.viewWithText("Medication order as needed format: Medication order dose format: 2, Tablet") != null);
            assertTrue(RobolectricHost.scrollToText(page, "Medication administration"));
            // Several checks look for resource names, which stand for the not-dispensed and empty
            // states these cards show here.
            assertTrue(RobolectricHost.scrollToText(page, "structured_medication_dispense_card_item_nondispensed"));
            assertTrue(RobolectricHost.scrollToText(page, "Medication dispense"));
            assertTrue(RobolectricHost.scrollToText(page, "medicationdispense_dosage_bag_dispenses_nothing"));
            assertTrue(RobolectricHost.scrollToText(page, "Medication general info"));
            assertTrue(RobolectricHost.scrollToText(page, "Drug allergies overview"));
            assertTrue(RobolectricHost.scrollToText(page, "Medication administration PN"));
            assertTrue(RobolectricHost.scrollToText(page, "Pinex, Paracetamol, 500 mg"));
            // The as-needed card shows no administration yet for the order.
            assertTrue(RobolectricHost.scrollToText(page, "medication_administration_none_on_order"));
            assertTrue(RobolectricHost.scrollToText(page, "Medication administration notes"));
            assertTrue(RobolectricHost.scrollToText(page, "medication_administration_note_is_empty"));
        }
    }

    /** The card list of the Medicine page: the page the citizen context's pager shows. */
    static RecyclerView medicinePage(Activity citizen) {
        androidx.viewpager2.widget.ViewPager2 pager = citizen.findViewById(R.id.pager);
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child. The page
        // at the current item's position is the page shown.
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        // Returns the first RecyclerView inside that page. Indexing an empty result would throw,
        // so the page must hold a card list.
        return (RecyclerView) RobolectricHost.views(page, RecyclerView.class).get(0);
    }
}
