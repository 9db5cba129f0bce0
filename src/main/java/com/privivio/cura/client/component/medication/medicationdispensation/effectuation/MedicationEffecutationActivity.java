/*
 * Shows the medication effectuation screen: it inflates the effectuation layout with the
 * citizen-context toolbars and, for unsaved-changes handling, exposes the fragment hosted in that
 * layout.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.MEDICATION_EFFECTUATION)
public class MedicationEffecutationActivity extends ActivityBase{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view
        setContentView(R.layout.activity_medication_effectuation);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);


    }

    /**
     * The cast assumes the fragment found under fragment_medication_effectuation implements
     * UnsavedChangesPage; if it does not, a ClassCastException is thrown, and if no fragment has
     * that id, null is returned.
     */
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.fragment_medication_effectuation);
    }

}
