/*
 * Declares the screen host for the preventive conditions overview and registers it under its
 * navigation name. It only passes its layout and the id of the container that holds the overview
 * fragment to the shared base activity.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.preventive;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewActivity;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_OVERVIEW)
public class FSIIIPreventiveConditionsOverviewActivity extends AssessmentConditionsOverviewActivity {
	public FSIIIPreventiveConditionsOverviewActivity() {
		super(R.layout.assessment_conditions_overview_preventive_activity,
				R.id.assessment_conditions_overview_fragment);
	}
}
