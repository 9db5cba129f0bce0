package com.privivio.cura.client.component.assessmentconditions.overviews.training;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewActivity;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Registered under the same navigation name that the condition view model uses as its return
 * target after the mapped activities screen, so both must change together.
 */
@NavigationName(NavigationNameValue.FSIII_TRAINING_CONDITIONS_OVERVIEW)
public class FSIIITrainingConditionsOverviewActivity extends AssessmentConditionsOverviewActivity {
	/**
	 * Supplies the training layout and the id of the container the overview fragment is placed
	 * in to the shared overview activity.
	 */
	public FSIIITrainingConditionsOverviewActivity() {
		// The fragment container id must exist in this activity layout, because the shared base
		// places the overview fragment into it.
		super(R.layout.assessment_conditions_overview_training_activity,
				R.id.assessment_conditions_overview_fragment);
	}
}
