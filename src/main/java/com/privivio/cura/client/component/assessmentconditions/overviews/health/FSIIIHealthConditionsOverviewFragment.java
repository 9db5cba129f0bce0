/*
 * Health-conditions overview screen: passes the health layout to the shared closeable overview,
 * supplies a health list adapter and takes its view model from the service locator.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsOverviewFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;

/**
 * The generic arguments tie the shared closeable overview to the health value sets, resources,
 * DTOs and services; they must match those used by the popup actions.
 */
public class FSIIIHealthConditionsOverviewFragment extends CloseableAssessmentConditionsOverviewFragment<FSIIIHealthConditionsOverviewConditionViewModel, FSIIIHealthConditionsOverviewViewModel, FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthCondition, FSIIIHealthConditionArea, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO>, FSIIIHealthConditionsService, FSIIIHealthConditionsAreaService> {

	public FSIIIHealthConditionsOverviewFragment() {
		// The health overview layout is the only constructor argument the base receives.
		super(R.layout.assessment_conditions_overview_health_fragment);
	}

	@Override
	protected AssessmentConditionsOverviewListAdapter getOverviewListAdapter() {
		// Returns a new adapter object on every call rather than a shared one.
		return new FSIIIHealthConditionsOverviewListAdapter();
	}

	@Override
	protected FSIIIHealthConditionsOverviewViewModel getViewModel() {
		// Fetched from the service locator; the returned type must match the view model argument
		// in the generic list above.
		return ServiceLocator.get().getFSIIIHealthConditionsOverviewViewModel();
	}
}
