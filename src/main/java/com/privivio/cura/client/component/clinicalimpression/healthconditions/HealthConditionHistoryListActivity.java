/*
 * Hosts the health condition history list and is registered under HEALTH_CONDITION_HISTORY_LIST.
 * It only sets its layout and installs the citizen-context top and action toolbars.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.HEALTH_CONDITION_HISTORY_LIST)
public class HealthConditionHistoryListActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_conditions_history_list);

        installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
    }


}
