/*
 * Makes the overview list build preventive area view models. These in turn create preventive
 * condition view models, which keeps the list adapter's casts valid.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.preventive;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;

public class FSIIIPreventiveConditionsOverviewListViewModel extends AssessmentConditionsOverviewListViewModel {
    @Override
    public AssessmentConditionsOverviewAreaViewModel createNewArea(ResourceManager resourceManager) {
        return new FSIIIPreventiveConditionsOverviewAreaViewModel(resourceManager);
    }
}
