/*
 * Hosts the health condition edit screen and is registered under EDIT_HEALTH_CONDITION. It sets
 * its layout and the citizen-context toolbars, and hands its unsaved-changes handling to the
 * fragment found in that layout.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EDIT_HEALTH_CONDITION)
public class HealthConditionEditActivity extends ActivityBase{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_health_condition);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Looks up the fragment by its layout id and casts it to UnsavedChangesPage.
        // HealthConditionEditFragment implements that interface, so the base activity reaches the
        // fragment's view model this way.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.edit_health_condition_fragment);
    }

}
