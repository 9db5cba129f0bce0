/*
 * Hosts the allergy overview layout, whose fragment does the editing, and installs the citizen
 * context toolbars. When asked for the page that owns unsaved changes, it looks up that fragment
 * by its id and returns it as an UnsavedChangesPage.
 */
package com.privivio.cura.client.component.allergies;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Registers this screen under the edit allergy navigation name so navigation can open it by
 * that name.
 */
@NavigationName(NavigationNameValue.EDIT_ALLERGY)
public class AllergiesActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the toolbars are installed, and before
        // getUnsavedChangesFragment can find the fragment by its id.
        setContentView(R.layout.activity_allergy_overview);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null when no fragment has that id. It throws ClassCastException if the fragment
        // there is not an UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.allergy_overview_fragment);
    }
}
