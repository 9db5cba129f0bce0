/*
 * Android screen that shows the single-visit layout, adds the citizen-context toolbar, and exposes
 * the embedded single-visit fragment as the page checked for unsaved changes.
 */
package com.privivio.cura.client.component.singlevisit;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * This activity contains the fragment, responsible for
 * visualizing single visits.
 */
@NavigationName(NavigationNameValue.SINGLE_VISIT)
public class SingleVisitActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The base activity must finish its setup before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_visit);
        // Runs after setContentView so that both toolbar ids can be found in the inflated layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment holds that id. The cast fails at runtime if the fragment
        // does not implement UnsavedChangesPage.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.single_visit_fragment);
    }
}
