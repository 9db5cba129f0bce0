/*
 * Hosts the screen for editing a functioning condition: onCreate sets a layout containing the
 * editing fragment and installs the citizen context toolbars, and getUnsavedChangesFragment gives
 * that fragment to the base class.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Edit activity for {@link com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition}
 */
@NavigationName(NavigationNameValue.EDIT_FUNCTIONING_CONDITION)
public class FunctioningConditionEditActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_functioning_condition);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The fragment declared under this id must implement UnsavedChangesPage or the cast
        // throws; if no fragment has that id, null is returned.
        return (UnsavedChangesPage) getSupportFragmentManager()
                .findFragmentById(R.id.edit_functioning_condition_fragment);
    }
}
