package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Only overrides area creation, so every area in the health list is a health area view
 * model as the adapter requires.
 */
public class FSIIIHealthConditionsOverviewListViewModel extends AssessmentConditionsOverviewListViewModel {
    /**
     * Each call returns a new health area built with the given resource manager, and nothing is
     * cached here.
     */
    @Override
    public AssessmentConditionsOverviewAreaViewModel createNewArea(ResourceManager resourceManager) {
        return new FSIIIHealthConditionsOverviewAreaViewModel(resourceManager);
    }
}
