/*
 * Activity opened under the EDIT_POTENTIAL_PROBLEMS navigation name. It shows the potential
 * problems layout and sets up the citizen context toolbars. For unsaved-change handling it casts
 * the fragment with id edit_potential_problems_fragment to UnsavedChangesPage, so that fragment
 * must implement it, or a ClassCastException is thrown.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EDIT_POTENTIAL_PROBLEMS)
public class HealthAreaEditPotentialProblemsActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_potential_problems);
        // Comes after setContentView because the toolbar ids must exist in the inflated layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.edit_potential_problems_fragment);
    }
}
