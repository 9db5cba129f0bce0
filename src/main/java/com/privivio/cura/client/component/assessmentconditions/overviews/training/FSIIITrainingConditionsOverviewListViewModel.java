package com.privivio.cura.client.component.assessmentconditions.overviews.training;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Only overrides area creation, so every area in the training list is a training area view
 * model as the adapter requires.
 */
public class FSIIITrainingConditionsOverviewListViewModel extends AssessmentConditionsOverviewListViewModel {
    /**
     * Each call returns a new training area built with the given resource manager, and nothing is
     * cached here.
     */
    @Override
    public AssessmentConditionsOverviewAreaViewModel createNewArea(ResourceManager resourceManager) {
        return new FSIIITrainingConditionsOverviewAreaViewModel(resourceManager);
    }
}
