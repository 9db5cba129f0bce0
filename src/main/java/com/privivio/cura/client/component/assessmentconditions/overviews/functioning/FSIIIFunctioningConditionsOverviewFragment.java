/*
 * Fragment that fixes the generic CloseableAssessmentConditionsOverviewFragment to the FSIII
 * functioning types: the value set and its two levels, the wrapped condition and area, their DTOs
 * and the two domain services. It supplies three things to the base. These are the functioning
 * fragment layout, a list adapter that knows the functioning area and condition rows, and the view
 * model obtained from the ServiceLocator.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsOverviewFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;

/**
 * The type arguments must stay consistent with each other: the overview condition DTO is
 * parameterised with the same value set, level types and condition DTO listed before it.
 */
public class FSIIIFunctioningConditionsOverviewFragment extends
		CloseableAssessmentConditionsOverviewFragment<
				FSIIIFunctioningConditionsOverviewConditionViewModel,
				FSIIIFunctioningConditionsOverviewViewModel,
				FSIIIFunctioningConditionValueSet,
				FSIIIFunctioningConditionValueSetLevel1,
				FSIIIFunctioningConditionValueSetLevel2,
				FSIIIFunctioningCondition,
				FSIIIFunctioningConditionArea,
				FSIIIFunctioningConditionAreaDTO,
				FSIIIFunctioningConditionDTO,
				AssessmentConditionsOverviewConditionDTO<
						FSIIIFunctioningConditionValueSet,
						FSIIIFunctioningConditionValueSetLevel1,
						FSIIIFunctioningConditionValueSetLevel2,
						FSIIIFunctioningConditionDTO>,
				FSIIIFunctioningConditionsService,
				FSIIIFunctioningConditionsAreaService> {

	/**
	 * Only the layout is passed up; every other functioning-specific piece comes through the
	 * overrides below.
	 */
	public FSIIIFunctioningConditionsOverviewFragment() {
		super(R.layout.assessment_conditions_overview_functioning_fragment);
	}

	/**
	 * Returns a fresh adapter on each call, so adapter state is not shared between calls.
	 */
	@Override
	protected AssessmentConditionsOverviewListAdapter getOverviewListAdapter() {
		return new FSIIIFunctioningConditionsOverviewListAdapter();
	}

	/**
	 * The view model comes from the ServiceLocator rather than being created here; the locator
	 * decides whether it is shared across fragments.
	 */
	@Override
	protected FSIIIFunctioningConditionsOverviewViewModel getViewModel() {
		return ServiceLocator.get().getFSIIIFunctioningConditionsOverviewViewModel();
	}
}
