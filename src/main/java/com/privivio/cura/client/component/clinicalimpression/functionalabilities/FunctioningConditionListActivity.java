/*
 * Screen for the functioning condition list that hosts FunctioningConditionListFragment and
 * applies the result of adding an activity from a condition. When that result arrives, it fetches
 * the fragment's data model and maps the condition to the newly created activity.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.MappedResourceAndCreatedResourceResultDTO;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActions;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListDataModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FUNCTIONING_CONDITION_LIST)
public class FunctioningConditionListActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functioning_conditions_list);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    private FunctioningConditionListDataModel extractDataModel() {
        // Relies on the layout hosting a FunctioningConditionListFragment under this id; the data
        // model comes from the fragment, not from the activity.
        FunctioningConditionListFragment fragment = (FunctioningConditionListFragment) getSupportFragmentManager().findFragmentById(R.id.functioning_condition_overview_list_fragment);
        return fragment.getListDataModelFromFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the add-activity request is handled; every other result is
        // ignored apart from the call to super.
        if (resultCode == RESULT_OK && requestCode == AssessmentConditionsPopupActions.ADD_ACTIVITY_FROM_CONDITION_SUCCESS) {
            // The result travels in the intent's EXTRA_RETURN_RESULT and carries both the id of
            // the mapped condition and the id of the created activity.
            MappedResourceAndCreatedResourceResultDTO result = (MappedResourceAndCreatedResourceResultDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            FunctioningConditionListDataModel dataModel = extractDataModel();
            // Links the condition identified by mappedResourceId to the new activity identified by
            // createdResourceId.
            dataModel.mapConditionToActivity(result.mappedResourceId, result.createdResourceId);
        }
    }
}
