package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Hosts the band picker. It is started for a result and closes with a BandSelectedEvent, or a
 * PlanMovedEvent when a plan or resource is moved.
 */
@NavigationName(NavigationNameValue.ACTIVITY_PLANNING_ADD_BAND)
public class ActivityPlanningBandPickerActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Android requires, before the layout and the
        // citizen-context toolbar are set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_band_picker_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
