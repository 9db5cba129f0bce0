/*
 * Tags this dialog with the FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG navigation name and fixes its
 * layout and fragment id, leaving all behaviour to AssessmentConditionsEditDialogActivity.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG)
public class FSIIIFunctioningConditionsEditDialogActivity extends AssessmentConditionsEditDialogActivity {

    public FSIIIFunctioningConditionsEditDialogActivity(){
        super(R.layout.assessment_conditions_edit_condition_functioning_activity, R.id.fsiii_functioning_conditions_edit_fragment);
    }
}
