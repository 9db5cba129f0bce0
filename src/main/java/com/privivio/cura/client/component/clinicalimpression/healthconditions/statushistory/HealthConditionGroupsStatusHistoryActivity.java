/*
 * Hosts the status history screen under its navigation name: it sets the screen layout and then
 * installs the citizen context toolbar.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.HEALTH_CONDITION_GROUPS_STATUS_HISTORY)
public class  HealthConditionGroupsStatusHistoryActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.health_condition_groups_status_history_activity);

        // This runs after setContentView so that the two toolbar ids passed here belong to the
        // layout that was just set.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
