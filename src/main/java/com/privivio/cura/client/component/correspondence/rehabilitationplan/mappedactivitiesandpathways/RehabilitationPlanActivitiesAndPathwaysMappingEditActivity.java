/*
 * Hosts the rehabilitation plan activity-and-pathway mapping fragment under a navigation name,
 * sets up the citizen-context toolbar, and exposes the fragment for unsaved-changes handling. When
 * a result comes back for the one request code it watches and carries a mapped-resource result, it
 * hands that result to the fragment's createMapping and closes itself.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.MappedResourceAndCreatedResourceResultDTO;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REHABILITATION_PLAN_PATHWAYS_AND_ACTIVITIES_MAPPING)
public class RehabilitationPlanActivitiesAndPathwaysMappingEditActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rehabilitation_plan_activities_and_pathways_mapping_edit_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment is attached under that id, and throws ClassCastException if
        // the fragment there does not implement UnsavedChangesPage.
        return  (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.rehabilitation_plan_activities_and_pathways_mapping_edit_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Looked up before super runs; it may be null, which is checked before use below.
        RehabilitationPlanActivitiesAndPathwaysMappingEditFragment rehabilitationPlanActivitiesAndPathwaysMappingEditFragment = (RehabilitationPlanActivitiesAndPathwaysMappingEditFragment) getSupportFragmentManager().findFragmentById(R.id.rehabilitation_plan_activities_and_pathways_mapping_edit_fragment);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only this request code is handled; every other code gets just the base-class
            // handling from super.
            case 91745:
                if(resultCode == Activity.RESULT_OK && data != null) {
                    MappedResourceAndCreatedResourceResultDTO mappedResourceAndCreatedResourceResultDTO = (MappedResourceAndCreatedResourceResultDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                    if(mappedResourceAndCreatedResourceResultDTO != null && rehabilitationPlanActivitiesAndPathwaysMappingEditFragment != null) {
                        rehabilitationPlanActivitiesAndPathwaysMappingEditFragment.createMapping(mappedResourceAndCreatedResourceResultDTO);
                        // Closes the activity only after a mapping was handed over; a cancelled
                        // result, a missing extra or a missing fragment leaves it open.
                        finish();
                    }
                }
        }
    }
}
