/*
 * Shows the FFB conditions overview by plugging the FFB types into the generic overview fragment.
 * It inflates its own layout, uses the FFB list adapter to draw areas and conditions, and takes
 * its view model from the service locator.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewFragment;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;

/**
 * The type arguments bind the generic fragment to the FFB condition, level, theme, category, DTO
 * and service types, and they must match the ones used by the FFB popup actions and view models.
 */
public class FFBConditionsOverviewFragment
        extends AssessmentConditionsOverviewFragment<FFBConditionsOverviewConditionViewModel,
        FFBConditionsOverviewViewModel,
        FFBCondition,
        FFBConditionLevel1,
        FFBConditionLevel2,
        FFBTheme,
        FFBCategory,
        FFBConditionAreaDTO,
        FFBConditionDTO,
        FFBConditionsService,
        FFBConditionsAreaService> {


    public FFBConditionsOverviewFragment() {
        super(R.layout.assessment_conditions_overview_ffb_fragment);
    }

    @Override
    protected AssessmentConditionsOverviewListAdapter getOverviewListAdapter() {
        // A new adapter is returned on each call, and it lays out rows with the FFB area and
        // condition layouts.
        return new FFBConditionsOverviewListAdapter();
    }

    @Override
    protected FFBConditionsOverviewViewModel getViewModel() {
        // The view model is looked up through the service locator on each call instead of being
        // stored in the fragment.
        return ServiceLocator.get().getFFBConditionsOverviewViewModel();
    }

}
