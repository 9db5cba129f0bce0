/*
 * Abstract holder for the observable list of area view models that the overview list adapter turns
 * into RecyclerView rows. The list starts empty, and subclasses build each area through
 * createNewArea with a ResourceManager.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;

public abstract class AssessmentConditionsOverviewListViewModel
{
    private final ObservableArrayList<AssessmentConditionsOverviewAreaViewModel> areaViewModels;

    protected AssessmentConditionsOverviewListViewModel()
    {
        this.areaViewModels = new ObservableArrayList<>();
    }

    public ObservableArrayList<AssessmentConditionsOverviewAreaViewModel> getAreaViewModels()
    {
        return areaViewModels;
    }

    public abstract AssessmentConditionsOverviewAreaViewModel createNewArea(ResourceManager resourceManager);
}
