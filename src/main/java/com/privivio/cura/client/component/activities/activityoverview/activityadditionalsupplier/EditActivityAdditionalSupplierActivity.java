/*
 * Android screen registered under the EDIT_ACTIVITY_ADDITIONAL_SUPPLIER navigation name. It
 * inflates a layout that holds the editing fragment and installs the citizen-context toolbar. It
 * exposes that fragment as the page that handles unsaved changes.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Edit activity additional supplier activity.
 */
@NavigationName(NavigationNameValue.EDIT_ACTIVITY_ADDITIONAL_SUPPLIER)
public class EditActivityAdditionalSupplierActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_additional_supplier_activity);

        // Runs after setContentView because both toolbar ids have to exist in the inflated layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Looks the fragment up by id in the layout. The cast fails if a fragment there does not
        // implement UnsavedChangesPage, and it yields null if no fragment is found.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.edit_activity_additional_supplier_fragment);
    }
}
