/*
 * Hosts the screen for editing a functional area: onCreate sets a layout that holds the editing
 * fragment and installs the citizen context toolbars, and getUnsavedChangesFragment hands that
 * fragment to the base class so it can deal with unsaved changes.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Edit activity for {@link com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup}
 */
@NavigationName(NavigationNameValue.EDIT_FUNCTIONAL_AREA)
public class FunctionalAreaEditActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_functional_area);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Looks the page up by its layout id, so the layout must declare the fragment under that
        // id, and the fragment must implement UnsavedChangesPage or the cast throws.
        return (UnsavedChangesPage) getSupportFragmentManager()
                .findFragmentById(R.id.edit_functional_area_fragment);
    }
}
