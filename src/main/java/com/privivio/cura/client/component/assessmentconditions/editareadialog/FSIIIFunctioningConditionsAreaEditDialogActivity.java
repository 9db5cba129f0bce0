/*
 * Activity registered under a navigation name that reuses the generic area edit dialog activity
 * with the functioning layout and fragment id.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_AREA_EDIT_DIALOG)
public class FSIIIFunctioningConditionsAreaEditDialogActivity extends AssessmentConditionsAreaEditDialogActivity {

    public FSIIIFunctioningConditionsAreaEditDialogActivity() {
        super(R.layout.assessment_conditions_edit_area_functioning_activity, R.id.fsiii_functioning_conditions_area_edit_fragment);
    }
}
