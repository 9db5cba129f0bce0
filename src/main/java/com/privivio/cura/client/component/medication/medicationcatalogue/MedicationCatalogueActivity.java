/*
 * Hosts the medication catalogue screen: it registers under the MEDICATION_CATALOGUE navigation
 * name, inflates its layout and installs the citizen-context toolbar.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.MEDICATION_CATALOGUE)
public class MedicationCatalogueActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_catalogue);
        // Called after setContentView, so the two toolbar views named by these ids already exist
        // in the inflated layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
