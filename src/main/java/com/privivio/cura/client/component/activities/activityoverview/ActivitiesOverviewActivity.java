/*
 * Hosts the activities overview screen reached by the ACTIVITIES_OVERVIEW navigation name. It sets
 * the layout, installs the citizen-context toolbars, takes its view model from the fragment
 * declared in the layout, and routes back presses to that view model.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.ACTIVITIES_OVERVIEW)
public class ActivitiesOverviewActivity extends ActivityBase {


    private ActivitiesOverviewViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_overview_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        // The fragment comes from the layout inflated above, so this lookup relies on
        // setContentView having run first.
        ActivitiesOverviewFragment fragment = (ActivitiesOverviewFragment) getSupportFragmentManager().findFragmentById(R.id.order_activity_fragment);
        viewModel = fragment.getViewModel();
        // The callback is registered as enabled and tied to this activity's lifecycle. Back
        // presses reach the view model instead of the default back handling while the activity is
        // at least started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.onBackPressedCallbackAction();
            }
        });

    }
}
