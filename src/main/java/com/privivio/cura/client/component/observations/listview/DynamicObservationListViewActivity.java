/*
 * Screen reached through the DYNAMIC_OBSERVATION_LIST_VIEW navigation name. It only inflates its
 * layout and sets up the toolbars.
 */
package com.privivio.cura.client.component.observations.listview;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.DYNAMIC_OBSERVATION_LIST_VIEW)
public class DynamicObservationListViewActivity extends ActivityBase {
    private DynamicObservationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_observation_list_view);
        // This must run after setContentView, because both toolbar ids are looked up in the layout
        // just inflated.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
