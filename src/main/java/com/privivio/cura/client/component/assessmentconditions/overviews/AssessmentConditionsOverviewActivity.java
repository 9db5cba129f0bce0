/*
 * Hosts an assessment conditions overview fragment inside a layout chosen by the subclass and
 * forwards two kinds of incoming events to it. Results from the resource mapping screen go to the
 * fragment's view model as a mapped/created ID pair, and new intents carrying a navigation
 * parameter make the fragment reload its data. Both paths find the fragment by the fragmentId
 * given to the constructor.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.MappedResourceAndCreatedResourceResultDTO;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;

import java.io.Serializable;

/**
 * Abstract assessment conditions overview activity class that extends {@link ActivityBase}.
 */
public abstract class AssessmentConditionsOverviewActivity extends ActivityBase {

    private final int layoutId;
    private final int fragmentId;

    /**
     * Subclasses supply the layout to inflate and the ID under which that layout holds the
     * overview fragment.
     */
    protected AssessmentConditionsOverviewActivity(int layoutId, int fragmentId) {
        this.layoutId = layoutId;
        this.fragmentId = fragmentId;
    }

    /** Extracts the {@link AssessmentConditionsOverviewViewModel}. */
    protected AssessmentConditionsOverviewViewModel extractViewModel() {
        // Precondition: a fragment of type AssessmentConditionsOverviewFragment must be present
        // under fragmentId, or the cast or the following call fails.
        AssessmentConditionsOverviewFragment fragment = (AssessmentConditionsOverviewFragment) getSupportFragmentManager().findFragmentById(fragmentId);
        return fragment.getViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // Runs after setContentView so the two toolbar IDs refer to views in the inflated layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ADD_ACTIVITY_FROM_CONDITION_SUCCESS is the request code of the resource mapping activity
        if(resultCode == RESULT_OK && requestCode == AssessmentConditionsPopupActions.ADD_ACTIVITY_FROM_CONDITION_SUCCESS){
            // The mapping screen returns a serializable DTO under EXTRA_RETURN_RESULT; its mapped
            // ID and created ID are handed on in that order.
            MappedResourceAndCreatedResourceResultDTO resultDTO = (MappedResourceAndCreatedResourceResultDTO)data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            AssessmentConditionsOverviewViewModel viewModel = extractViewModel();
            viewModel.mapConditionToActivity(resultDTO.mappedResourceId, resultDTO.createdResourceId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Serializable navigationParam = intent.getSerializableExtra("NavigationParameter");
        // Uses the fragmentId given to the constructor, as extractViewModel does.
        Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentId);

        // A missing or differently typed extra, or a fragment of another type, leaves the new
        // intent with only the base handling.
        if(navigationParam instanceof NavigationParameter && fragment instanceof AssessmentConditionsOverviewFragment){
            AssessmentConditionsOverviewFragment conditionsFragment = (AssessmentConditionsOverviewFragment)fragment;
            conditionsFragment.refreshData((NavigationParameter)navigationParam);
        }
    }
}
