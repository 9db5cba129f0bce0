/*
 * Activity registered under the training-conditions area edit-dialog navigation name; it hands its
 * layout and fragment id to the shared base activity.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_TRAINING_CONDITIONS_AREA_EDIT_DIALOG)
public class FSIIITrainingConditionsAreaEditDialogActivity extends AssessmentConditionsAreaEditDialogActivity {

    public FSIIITrainingConditionsAreaEditDialogActivity() {
        // Passes the training-specific layout and fragment id.
        super(R.layout.assessment_conditions_edit_area_training_activity, R.id.fsiii_training_conditions_area_edit_fragment);
    }
}
