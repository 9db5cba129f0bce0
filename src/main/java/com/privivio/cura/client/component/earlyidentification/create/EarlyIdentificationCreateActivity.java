/*
 * Hosts the early identification create screen. onCreate inflates its layout and wires the citizen
 * context toolbar, and getUnsavedChangesFragment hands ActivityBase the fragment that this layout
 * declares.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EARLY_IDENTIFICATION_CREATE)
public class EarlyIdentificationCreateActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earlyidentification_create_activity);
        // Must come after setContentView, since both toolbar ids are looked up in the inflated
        // layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if the layout holds no fragment with this id, and the cast throws
        // ClassCastException if that fragment does not implement UnsavedChangesPage.
        UnsavedChangesPage fragment = (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.earlyidentification_create_fragment);
        return fragment;
    }

}
