/*
 * Screen for ordering pathway activities: onCreate inflates the layout and installs the
 * citizen-context toolbar, and the unsaved-changes check is handed to the fragment placed in that
 * layout.
 */
package com.privivio.cura.client.component.ordering;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ORDER_PATHWAY_ACTIVITIES)
public class OrderPathwayActivitiesActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordering_pathway_activities_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Looks the fragment up by its container id and casts it; a fragment there that does not
        // implement UnsavedChangesPage throws ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.ordering_pathway_activities);
    }
}
