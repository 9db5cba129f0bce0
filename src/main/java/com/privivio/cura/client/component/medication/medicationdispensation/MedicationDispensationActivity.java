/*
 * Screen registered under the MEDICATION_DISPENSE navigation name. It sets the dispense layout,
 * installs the citizen-context toolbar, and exposes its dispense fragment as the page that tracks
 * unsaved changes.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import android.os.Bundle;
import android.view.Menu;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(value = NavigationNameValue.MEDICATION_DISPENSE)
public class MedicationDispensationActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dispense_medication_orders);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment has this id, and the cast throws if the fragment is not an
        // UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.fragment_medication_dispense);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the options menu, but no items are added, and the superclass's
        // version is not called.
        return true;
    }
}
