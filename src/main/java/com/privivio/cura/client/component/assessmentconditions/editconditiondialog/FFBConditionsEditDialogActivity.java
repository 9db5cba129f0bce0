/*
 * Activity registered under the FFB conditions edit dialog navigation name; it passes its own
 * layout and fragment container id to the shared activity base.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(value = NavigationNameValue.FFB_CONDITIONS_EDIT_DIALOG)
public class FFBConditionsEditDialogActivity extends AssessmentConditionsEditDialogActivity {
	public FFBConditionsEditDialogActivity() {
		super(R.layout.assessment_conditions_edit_condition_ffb_activity, R.id.ffb_conditions_edit_fragment);
	}
}
