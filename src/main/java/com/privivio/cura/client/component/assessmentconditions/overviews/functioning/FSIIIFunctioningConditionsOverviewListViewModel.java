/*
 * Overview list model whose only change to the base is that each new area it creates is a
 * FSIIIFunctioningConditionsOverviewAreaViewModel, which the functioning list adapter's cast
 * relies on.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;

public class FSIIIFunctioningConditionsOverviewListViewModel extends AssessmentConditionsOverviewListViewModel {
	@Override
	public AssessmentConditionsOverviewAreaViewModel createNewArea(ResourceManager resourceManager) {
		return new FSIIIFunctioningConditionsOverviewAreaViewModel(resourceManager);
	}
}
