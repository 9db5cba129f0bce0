/*
 * Hosts the screen for editing a planned activity: onCreate sets the layout and adds the
 * citizen-context toolbar, and the unsaved-changes lookup goes to the fragment in the layout's
 * placeholder.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ACTIVITY_PLANNING_EDIT_ACTIVITY_PLAN)
public class ActivityPlanningEditActivityPlanActivity extends ActivityBase
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_edit_activity_plan_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    /**
     * Returns whatever fragment sits in the placeholder, cast for unsaved-changes handling; it is
     * null if no fragment is attached there, and the cast throws ClassCastException if that
     * fragment does not implement UnsavedChangesPage.
     */
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment()
    {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.activity_planning_edit_band_fragment_placeholder);
    }
}
