/*
 * Activity opened under the EDIT_HEALTH_AREA navigation name. It shows the health area edit layout
 * and sets up the citizen context toolbars. For unsaved-change handling it looks up the fragment
 * by id and casts it, so the fragment with id edit_health_area_fragment must implement
 * UnsavedChangesPage, or the cast throws ClassCastException.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EDIT_HEALTH_AREA)
public class HealthAreaEditActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_health_area);
        // Runs after setContentView because the toolbars are looked up by id in the layout that
        // was just set.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.edit_health_area_fragment);
    }
}
