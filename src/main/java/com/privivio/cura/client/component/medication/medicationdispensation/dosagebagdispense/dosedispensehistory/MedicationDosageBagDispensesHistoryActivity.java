/*
 * Android activity registered under the dosage-bag dispense history navigation name. On create it
 * shows the history layout and installs the citizen-context toolbar, using the layout's top and
 * action toolbar ids.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.dosedispensehistory;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.MEDICATION_DOSAGE_BAG_DISPENSES_HISTORY)
public class MedicationDosageBagDispensesHistoryActivity extends ActivityBase {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Android requires super.onCreate to run before the content view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dosage_dispense_history_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
