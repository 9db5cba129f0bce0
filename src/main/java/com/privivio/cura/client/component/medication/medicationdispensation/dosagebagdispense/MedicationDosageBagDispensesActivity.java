/*
 * Screen for editing dosage bag dispenses: onCreate sets the layout and installs the
 * citizen-context toolbar, and unsaved-change handling goes to the fragment embedded in that
 * layout.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.MEDICATION_DOSAGE_BAG_DISPENSES)
public class MedicationDosageBagDispensesActivity extends ActivityBase {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dosage_bag_dispenses);
        // Called after setContentView, because these ids refer to views in the layout that call
        // inflates.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null when no fragment with that id is present; a fragment of another type would
        // fail the cast.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.fragment_medication_dosage_bag_dispenses);
    }
}
