/*
 * Registers the health-conditions area edit dialog under its navigation name and gives the shared
 * conditions dialog activity the health layout and the health fragment's view id.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_HEALTH_CONDITIONS_AREA_EDIT_DIALOG)
public class FSIIIHealthConditionsAreaEditDialogActivity extends AssessmentConditionsAreaEditDialogActivity {

	public FSIIIHealthConditionsAreaEditDialogActivity() {
		// Both ids are resources from the androidcomponents R class; the parent activity receives
		// them at construction.
		super(R.layout.assessment_conditions_edit_area_health_activity, R.id.fsiii_health_conditions_area_edit_fragment);
	}
	
}
