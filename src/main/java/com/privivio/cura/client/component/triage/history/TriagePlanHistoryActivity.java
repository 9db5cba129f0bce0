/*
 * Hosts the triage plan history screen under its navigation name. onCreate runs the base activity
 * setup, inflates the history layout, and then installs the citizen-context toolbar into two
 * toolbar views from that layout.
 */
package com.privivio.cura.client.component.triage.history;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.TRIAGE_PLAN_HISTORY_DIALOG)
public class TriagePlanHistoryActivity extends ActivityBase
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triage_plan_history_activity);
        // Comes after setContentView so that both toolbar ids refer to views in the layout that
        // was just inflated.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
