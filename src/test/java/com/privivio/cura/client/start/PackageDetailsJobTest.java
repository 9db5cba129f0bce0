/*
 * Drives the package details editor from the prescriptions cart on the 10-inch tablet
 * configuration. It opens the cart through PrescriptionsJobTest.openCart and taps the edit icon
 * found by editButton. It picks a package and saves twice: first with no quantity, which must
 * leave the editor on top with an error on the quantity field, then with a quantity, which must
 * return to the same cart instance showing the package. The order is then sent with
 * PrescriptionsJobTest.checkout and sent, and the server's reorders are searched for the expected
 * value.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
 * Package details (10-inch tablet): in Inge Lund's prescriptions cart (reached as in
 * {@link PrescriptionsJobTest}) the Norvasc order's edit entry opens its package details, which
 * offer the drug's two packages from the catalogue (named query searchMedicationCataloguePackage,
 * stubs/server/seed/resources/medication-prescriptions.json). A package chosen without a quantity
 * is refused; with 2 of the 100-piece package the cart shows it, and the sent order carries it to
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = FmkMedicationOrdersJobTest.TABLET_10_INCH)
public class PackageDetailsJobTest {

    @Test
    public void choosesThePackageOfAnOrder() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity cart = PrescriptionsJobTest.openCart(host);
            RobolectricHost.tap(editButton(cart, "Norvasc"));
            // The activity is matched by its simple class name, since its class is not imported
            // here.
            assertTrue(host.runUntil(() -> host.top().getClass().getSimpleName().equals("PackageDetailsActivity"), Duration.ofSeconds(30)));
            Activity details = host.top();
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.shownText(details, "Norvasc") != null, Duration.ofSeconds(30)));
            Spinner packages = details.findViewById(R.id.package_details_package);
            // The count includes the empty choice, so 3 means one empty entry plus two packages.
            assertEquals(3, packages.getCount()); // none, and the drug's two packages

            // A package without its quantity: refused.
            CitizenMasterdataJobTest.select(packages, "100 stk");
            // A one-second run lets the spinner's selection reach the form before Save is pressed.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save");
            host.runUntil(() -> false, Duration.ofSeconds(3));
            // The same editor instance still on top after three seconds shows that the save was
            // refused and nothing navigated away.
            assertEquals(details, host.top());
            assertNotNull(((EditText) details.findViewById(R.id.package_details_package_quantity)).getError());

            ((EditText) details.findViewById(R.id.package_details_package_quantity)).setText("2");
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save");
            // The check is identity with the cart from openCart, so the editor must return to that
            // existing screen.
            assertTrue(host.runUntil(() -> host.top() == cart, Duration.ofSeconds(30)));
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.shownText(cart, "100 stk") != null, Duration.ofSeconds(30)));

            PrescriptionsJobTest.checkout(cart);
            PrescriptionsJobTest.sent(host, cart);
            String reorders = host.serverGet(PrescriptionsJobTest.REORDERS);
            // The whole reorders response is the failure message, so a missing value shows what
            // was actually stored.
            assertTrue(reorders, reorders.contains("0471231"));
        }
    }

    /** The edit (pencil) icon in the first row after the order's drug row: its renewer row. */
    static View editButton(Activity cart, String drug) {
        // The text only has to start with the drug name, so a row showing the name followed by
        // more text also matches.
        View row = RobolectricHost.shownView(cart.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(drug));
        // Climbs to the nearest FrameLayout ancestor, which is taken as the drug's row. Its parent
        // holds the rows in display order.
        while (!(row instanceof android.widget.FrameLayout)) {
            row = (View) row.getParent();
        }
        android.view.ViewGroup rows = (android.view.ViewGroup) row.getParent();
        // Only the rows after the drug's row are scanned. With the drug row at index 3, for
        // example, rows 4, 5 and so on are checked, and the first one holding an IconicsImageView
        // gives its first icon.
        for (int i = rows.indexOfChild(row) + 1; i < rows.getChildCount(); i++) {
            List<View> icons = RobolectricHost.views(rows.getChildAt(i), com.mikepenz.iconics.view.IconicsImageView.class);
            if (!icons.isEmpty()) {
                return icons.get(0);
            }
        }
        // Thrown when no later row holds an icon, so the test fails with the drug's name.
        throw new IllegalStateException("No edit entry for " + drug);
    }
}
