/*
 * Tags the activity with a navigation name and gives the base
 * AssessmentConditionsEditDialogActivity the health-condition layout and a view id; any further
 * behaviour comes from that base class.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_HEALTH_CONDITIONS_EDIT_DIALOG)
public class FSIIIHealthConditionsEditDialogActivity extends AssessmentConditionsEditDialogActivity {
    public FSIIIHealthConditionsEditDialogActivity() {
        super(R.layout.assessment_conditions_edit_condition_health_activity,
                R.id.fsiii_health_conditions_edit_fragment);
    }
}
