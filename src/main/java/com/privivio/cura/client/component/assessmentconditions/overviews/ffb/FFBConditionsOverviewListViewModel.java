/*
 * Makes the overview list create FFB area view models, which the FFB list adapter casts to.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;

public class FFBConditionsOverviewListViewModel extends AssessmentConditionsOverviewListViewModel {
    @Override
    public AssessmentConditionsOverviewAreaViewModel createNewArea(ResourceManager resourceManager) {
        // A new area model is built for each call, and each one starts with its area row hidden.
        return new FFBConditionsOverviewAreaViewModel(resourceManager);
    }
}
