/*
 * Hosts the alternative-name fragment under its navigation name, sets the screen layout and
 * installs the toolbar context from the two toolbar ids.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ACTIVITY_PLANNING_ALTERNATIVE_NAME)
public class ActivityPlanningAlternativeNameActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_alternative_name_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Looks the fragment up by its placeholder id so that unsaved-change handling reaches the
        // fragment's view model; the cast fails if a fragment of another type sits there.
        return (UnsavedChangesPage) getSupportFragmentManager()
                .findFragmentById(R.id.activity_planning_alternative_name_fragment_placeholder);
    }

}
