/*
 * Plugs the training pieces into the shared closeable overview fragment. The constructor gives it
 * the training fragment layout, getOverviewListAdapter supplies the adapter that binds training
 * rows, and getViewModel fetches the training overview view model from the service locator.
 * Because that adapter casts every row to the training area and condition view model types, rows
 * shown by this fragment must be of those types. The long generic argument list must stay in step
 * with the training popup actions and services.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.training;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsOverviewFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;

/**
 * The generic arguments tie the shared closeable overview to the training value sets, resources,
 * DTOs and services; they must match those used by the popup actions.
 */
public class FSIIITrainingConditionsOverviewFragment extends CloseableAssessmentConditionsOverviewFragment<FSIIITrainingConditionsOverviewConditionViewModel, FSIIITrainingConditionsOverviewViewModel, FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingCondition, FSIIITrainingConditionArea, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO>, FSIIITrainingConditionsService, FSIIITrainingConditionsAreaService> {

	public FSIIITrainingConditionsOverviewFragment() {
		// The training fragment layout is passed to the base fragment, which receives the id only
		// through this call.
		super(R.layout.assessment_conditions_overview_training_fragment);
	}

	@Override
	protected AssessmentConditionsOverviewListAdapter getOverviewListAdapter() {
		// Each call creates a new adapter instance; none is cached in this class.
		return new FSIIITrainingConditionsOverviewListAdapter();
	}

	@Override
	protected FSIIITrainingConditionsOverviewViewModel getViewModel() {
		// Looked up on every call instead of being stored in a field; whether the same instance
		// comes back each time depends on the service locator.
		return ServiceLocator.get().getFSIIITrainingConditionsOverviewViewModel();
	}
}
