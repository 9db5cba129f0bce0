/*
 * Hosts the prescription list layout and installs the toolbar citizen context once the layout is
 * set. It reports the fragment with the prescription fragment id as the page whose unsaved changes
 * the base activity checks.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.PRESCRIPTIONS_LIST)
public class PrescriptionListActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescriptions);

       installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null when no fragment has this id. A fragment that does not implement
        // UnsavedChangesPage makes the cast throw ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.prescription_fragment);
    }
}
