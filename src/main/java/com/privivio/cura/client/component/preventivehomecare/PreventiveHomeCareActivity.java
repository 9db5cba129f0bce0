/*
 * Android screen for preventive home care, registered under the PREVENTIVE_HOME_CARE navigation
 * name that the card item's content button targets. It inflates its layout, installs the
 * citizen-context toolbar and exposes its fragment for the unsaved-changes check.
 */
package com.privivio.cura.client.component.preventivehomecare;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.PREVENTIVE_HOME_CARE)
public class PreventiveHomeCareActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preventive_home_care_activity);
        // Runs after setContentView, because the toolbar ids must already exist in the inflated
        // layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The fragment in the preventive_home_care_fragment slot must implement
        // UnsavedChangesPage, or this cast throws a ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.preventive_home_care_fragment);
    }
}
