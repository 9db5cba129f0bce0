/*
 * Hosts the medication on-behalf-of screen. onCreate loads the layout that holds the on-behalf-of
 * fragment and installs the toolbar without a citizen context. getUnsavedChangesFragment hands
 * that fragment to the unsaved-changes handling in ActivityBase.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.MEDICATION_ON_BEHALF_OF)
public class OnBehalfOfActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the toolbar is installed and before the fragment is looked
        // up by id, since both need its views.
        setContentView(R.layout.medication_on_behalf_of_activity);

        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment sits at that id. The cast fails if the fragment there does
        // not implement UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.medication_on_behalf_of_fragment);
    }

}
