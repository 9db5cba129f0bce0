/*
 * Supplies the screen host for the FFB conditions overview by giving the shared overview activity
 * this type's layout and the id of the container that holds the overview fragment.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewActivity;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FFB_CONDITIONS_OVERVIEW)
public class FFBConditionsOverviewActivity extends AssessmentConditionsOverviewActivity {

    public FFBConditionsOverviewActivity() {
        // The first id is the whole activity layout and the second is the view inside it where the
        // overview fragment lives, so both must come from the same layout.
        super(R.layout.assessment_conditions_overview_ffb_activity, R.id.assessment_conditions_overview_fragment);
    }

}
