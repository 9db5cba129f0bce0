/*
 * Activity for the FSIII preventive conditions edit dialog, registered under that navigation name;
 * it only hands its layout and fragment container id to the shared base activity.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_EDIT_DIALOG)
public class FSIIIPreventiveConditionsEditDialogActivity extends AssessmentConditionsEditDialogActivity {
    public FSIIIPreventiveConditionsEditDialogActivity() {
        super(R.layout.assessment_conditions_edit_condition_preventive_activity,
                R.id.fsiii_preventive_conditions_edit_fragment);
    }
}
