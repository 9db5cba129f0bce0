package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * This navigation name is how the activity is found when navigating to it.
 */
@NavigationName(NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_AREA_EDIT_DIALOG)
public class FSIIIPreventiveConditionsAreaEditDialogActivity extends AssessmentConditionsAreaEditDialogActivity {

    /**
     * Android creates activities through a public no-argument constructor, so the layout choice is
     * made here and not in a parameter.
     */
    public FSIIIPreventiveConditionsAreaEditDialogActivity() {
        // Supplies the preventive layout and the id of the fragment inside it to the shared activity
        // base class; the two must refer to the same layout.
        super(R.layout.assessment_conditions_edit_area_preventive_activity, R.id.fsiii_preventive_conditions_area_edit_fragment);
    }
}
