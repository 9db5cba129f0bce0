/*
 * Shows the medication dispensation history screen: onCreate inflates the history layout and then
 * installs the citizen-context top and action toolbars on it. Unlike the effectuation activity, it
 * does not override getUnsavedChangesFragment.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.MEDICATION_DISPENSE_HISTORY)
public class MedicationDispensationHistoryActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the view content
        setContentView(R.layout.medication_dispensation_history_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
