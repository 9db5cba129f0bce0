/*
 * Hosts the screen for editing which activities are mapped to a condition. It sets the layout,
 * installs the citizen-context toolbar and takes its view model from the fragment declared in that
 * layout. The same fragment is returned as the unsaved-changes page. An activity edited from the
 * mapping list reports back through onActivityResult, which passes the edited activity's id to the
 * view model.
 */
package com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping;

import android.content.Intent;
import android.os.Bundle;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CONDITION_ACTIVITIES_MAPPING)
public class ConditionActivitiesMappingEditActivity extends ActivityBase {

    private ConditionActivitiesMappingEditViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_condition_activities_mapping);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        // The fragment must be declared in the layout under this id. getViewModelFromFragment
        // returns null until the fragment's onCreateView has assigned the model.
        ConditionActivitiesMappingEditFragment fragment = (ConditionActivitiesMappingEditFragment) getSupportFragmentManager().findFragmentById(R.id.condition_activities_mapping_edit_fragment);
        viewModel = fragment.getViewModelFromFragment();
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires the fragment under this id to implement UnsavedChangesPage, which
        // ConditionActivitiesMappingEditFragment does.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.condition_activities_mapping_edit_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EDIT_ACTIVITY_FROM_CONDITION_SUCCESS: request code of the activity edit started from the mapping list
        if (resultCode == RESULT_OK && requestCode == ConditionActivitiesMappingEditViewModel.EDIT_ACTIVITY_FROM_CONDITION_SUCCESS) {
            // The cast assumes the returning screen stored an IdDt under
            // Intent.EXTRA_RETURN_RESULT.
            IdDt activity = (IdDt) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            viewModel.onActivityEdited(activity);
        }
        // super runs for every result, including the one handled above, so FragmentActivity's
        // usual dispatch to fragments still takes place.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
