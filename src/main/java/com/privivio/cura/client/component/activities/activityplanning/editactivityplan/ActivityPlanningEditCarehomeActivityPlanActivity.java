/*
 * Android screen that shows the carehome activity-plan edit layout, installs the citizen-context
 * toolbar, and reports the fragment in its placeholder as the page that tracks unsaved changes.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(value = NavigationNameValue.ACTIVITY_PLANNING_EDIT_CAREHOME_ACTIVITY_PLAN)
public class ActivityPlanningEditCarehomeActivityPlanActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_planning_edit_carehome_activity_plan_activity);
        // Runs after setContentView because both toolbar ids must already exist in the inflated
        // layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment()
    {
        // Returns null if no fragment is attached to the placeholder. It throws ClassCastException
        // if the attached fragment does not implement UnsavedChangesPage.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.activity_planning_edit_carehome_activity_plan_fragment_placeholder);
    }
}
