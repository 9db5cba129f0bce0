package com.privivio.cura.client.component.treepicker;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Hosts the tree picker fragment. It is started for a result with a TreePickerNavigationParameter
 * and closes with the picked codes as TreePickerData.
 */
@NavigationName(NavigationNameValue.TREE_PICKER)
public class TreePickerActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tree_picker_activity);
        // Runs after setContentView so the toolbar views with these ids exist.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Throws ClassCastException if the fragment is not an UnsavedChangesPage; a missing
        // fragment returns null.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.tree_picker_fragment);
    }
}
