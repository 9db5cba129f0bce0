/*
 * Binds the generic closeable conditions overview fragment to the preventive condition types:
 * value sets, resources, DTOs and the two domain services. It supplies the preventive fragment
 * layout, a preventive list adapter and the overview view model, and leaves the rest of the work
 * to the base class.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.preventive;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsOverviewFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;

/**
 * After the two view model types, the type arguments match those of
 * FSIIIPreventiveConditionsOverviewPopupActions one for one, so both work on the same value-set,
 * resource, DTO and service types.
 */
public class FSIIIPreventiveConditionsOverviewFragment extends CloseableAssessmentConditionsOverviewFragment<FSIIIPreventiveConditionsOverviewConditionViewModel, FSIIIPreventiveConditionsOverviewViewModel, FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveCondition, FSIIIPreventiveConditionArea, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO>, FSIIIPreventiveConditionsService, FSIIIPreventiveConditionsAreaService> {

	public FSIIIPreventiveConditionsOverviewFragment() {
		super(R.layout.assessment_conditions_overview_preventive_fragment);
	}

	@Override
	protected AssessmentConditionsOverviewListAdapter getOverviewListAdapter() {
		// Returns a fresh adapter on every call, so a caller that wants one shared adapter has to
		// keep the result.
		return new FSIIIPreventiveConditionsOverviewListAdapter();
	}

	@Override
	protected FSIIIPreventiveConditionsOverviewViewModel getViewModel() {
		// Looked up from the service locator instead of being created here; whether repeated calls
		// return the same instance depends on the locator.
		return ServiceLocator.get().getFSIIIPreventiveConditionsOverviewViewModel();
	}
}
