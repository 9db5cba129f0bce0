/*
 * Hosts the FSIII training-conditions edit dialog under its navigation name. It hands the base
 * activity the training layout and the id of the fragment placed in it.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_TRAINING_CONDITIONS_EDIT_DIALOG)
public class FSIIITrainingConditionsEditDialogActivity extends AssessmentConditionsEditDialogActivity {

    public FSIIITrainingConditionsEditDialogActivity() {
        super(R.layout.assessment_conditions_edit_condition_training_activity, R.id.fsiii_training_conditions_edit_fragment);
    }

}
