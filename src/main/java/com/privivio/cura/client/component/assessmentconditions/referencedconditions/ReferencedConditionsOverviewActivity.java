/*
 * An activity, registered under its navigation name, that shows the referenced conditions overview
 * layout with a citizen-context toolbar on top.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.REFERENCED_CONDITIONS_OVERVIEW)
public class ReferencedConditionsOverviewActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referenced_conditions_overview_activity);
        // This runs after setContentView because both toolbar ids belong to the layout inflated
        // there.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
