/*
 * Hosts the pathway details screen, whose fragment is declared in the layout, and sends back
 * presses to that fragment's view model. The activity has no view model of its own; it borrows the
 * one the fragment obtained.
 */
package com.privivio.cura.client.component.activities.pathwaydetails;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.PATHWAY_DETAILS)
public class PathwayDetailsActivity extends ActivityBase {

    /**
     * Holds the same view model instance the fragment uses, so back-press handling works on the
     * state the screen shows.
     */
    PathwayDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pathway_details_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        // The fragment is found by id in the layout just set, so this lookup must come after
        // setContentView; getViewModel returns whatever the fragment stored in its onCreateView.
        PathwayDetailsFragment detailsFragment = (PathwayDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.pathway_details_fragment);
        viewModel = detailsFragment.getViewModel();
    }

    @Override
    public void onBackPressedCallbackAction() {
        // Back handling is left entirely to the view model; this assumes onCreate has already set
        // viewModel.
        viewModel.onBackPressedCallbackAction();
    }
}
