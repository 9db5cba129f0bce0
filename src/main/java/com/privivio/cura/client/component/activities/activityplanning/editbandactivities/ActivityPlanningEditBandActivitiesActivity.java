/*
 * Hosts the edit-band-activities screen by inflating the layout that holds its fragment,
 * installing the citizen-context toolbar, and handing that fragment to the base class as its
 * unsaved-changes page.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(value = NavigationNameValue.ACTIVITY_PLANNING_EDIT_BAND_ACTIVITIES)
public class ActivityPlanningEditBandActivitiesActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_edit_band_activities_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast relies on the fragment at the placeholder id implementing UnsavedChangesPage;
        // before a fragment is attached, findFragmentById yields null, which the cast passes
        // through.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(
                R.id.activity_planning_edit_band_fragment_placeholder);
    }
}
