/*
 * Hosts the activities mapping edit page, registered for navigation under
 * ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING. The layout supplies the edit fragment, and the
 * citizen-context toolbar is installed only after that layout is set.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING)
public class AssessmentConditionsActivitiesMappingEditActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assessment_conditions_activities_edit_mapping_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns the fragment in the mapping slot as the page that handles unsaved changes. The
        // cast fails if that fragment does not implement UnsavedChangesPage, and an empty slot
        // yields null.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.assessment_conditions_activities_mapping_edit_fragment);
    }
}
