/*
 * Android activity for the FSIII functioning conditions overview that hands its functioning layout
 * and the assessment_conditions_overview_fragment view id to AssessmentConditionsOverviewActivity.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewActivity;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * The annotation registers the class under FSIII_FUNCTIONING_CONDITIONS_OVERVIEW, the same name
 * the condition view model uses as its return target after mapping activities.
 */
@NavigationName(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_OVERVIEW)
public class FSIIIFunctioningConditionsOverviewActivity extends AssessmentConditionsOverviewActivity {
    public FSIIIFunctioningConditionsOverviewActivity() {
        super(R.layout.assessment_conditions_overview_functioning_activity,
                R.id.assessment_conditions_overview_fragment);
    }
}
