/*
 * Shows the citizen master data screen. It inflates its layout, installs the citizen context
 * toolbars, and tells the base class which fragment tracks unsaved changes.
 */
package com.privivio.cura.client.component.citizeninfo.activity;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CITIZEN_MASTERDATA)
public class CitizenMasterdataActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_the_citizen);

        // Both toolbar ids belong to the layout just set, so this call must come after
        // setContentView.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast assumes the fragment at about_the_citizen_fragment implements
        // UnsavedChangesPage. If no fragment has that id, null is returned.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.about_the_citizen_fragment);
    }

}
