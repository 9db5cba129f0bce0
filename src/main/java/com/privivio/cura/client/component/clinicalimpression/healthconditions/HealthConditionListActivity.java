/*
 * Hosts the health condition list fragment and forwards the result of an
 * add-activity-from-condition request to the fragment's list data model. On RESULT_OK for that
 * request code, the mapped and created resource ids from the returned DTO are passed to
 * mapConditionToActivity.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.MappedResourceAndCreatedResourceResultDTO;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActions;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.HEALTH_CONDITION_LIST)
public class HealthConditionListActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_conditions_list);

        installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
    }

    /**
     * Finds the fragment by its layout id and casts it, so a fragment of any other type there
     * would throw ClassCastException.
     */
    private HealthConditionListDataModel extractDataModel(){
        HealthConditionListFragment  fragment = (HealthConditionListFragment)
                getSupportFragmentManager().findFragmentById(R.id.health_condition_overview_list_fragment);

        return fragment.getListDataModelFromFragment();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ADD_ACTIVITY_FROM_CONDITION_SUCCESS is the request code of the call reviewing the activity mapping of this condition
        if (resultCode == RESULT_OK && requestCode == AssessmentConditionsPopupActions.ADD_ACTIVITY_FROM_CONDITION_SUCCESS) {
            // The DTO is read from the Intent.EXTRA_RETURN_RESULT extra. Other request or result
            // codes do nothing here beyond the super call.
            final MappedResourceAndCreatedResourceResultDTO resultAtActivity =
                    (MappedResourceAndCreatedResourceResultDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);

            extractDataModel().mapConditionToActivity(resultAtActivity.mappedResourceId, resultAtActivity.createdResourceId);
        }
    }
}
